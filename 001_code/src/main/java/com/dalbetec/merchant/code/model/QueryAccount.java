/*
 * Carries the fields of an account query: merchant number, the serial number of the transaction to
 * look up, an optional remark and a reserved field. Version, channel number and transaction code
 * are fixed from ContextStatic. The constructor stores its four arguments as given. The setters
 * apply the empty and length checks, logging and throwing a plain Exception on failure. The
 * signature is set separately through setSign.
 */
package com.dalbetec.merchant.code.model;

import com.dalbetec.merchant.code.common.ContextStatic;
import com.dalbetec.merchant.code.util.StringUtil;

import org.apache.log4j.Logger;

public class QueryAccount {

	private static Logger logger = Logger.getLogger(QueryAccount.class);

	/**
	 * No checks run here, so a null remark or reserved argument replaces the "" default. An
	 * over-long value is stored as is.
	 */
	public QueryAccount(String merchantNo, String tranSerialNumY, String remark, String yUL1) {
		this.merchantNo = merchantNo;
		this.tranSerialNumY = tranSerialNumY;
		this.remark = remark;
		YUL1 = yUL1;
	}

	public String getMerchantNo() {
		return merchantNo;
	}

	public void setMerchantNo(String merchantNo) throws Exception {
		if (StringUtil.checkIsNull(merchantNo)) {
			int length = merchantNo.length();
			if (length > 16) {
				logger.error("商户编号的最大长度为16");
				throw new Exception("商户编号的最大长度为16");
			} else {
				this.merchantNo = merchantNo;
			}
		} else {
			logger.error("商户编号不能为空");
			throw new Exception("商户编号不能为空");
		}

	}

	public String getTranSerialNumY() {
		return tranSerialNumY;
	}

	public void setTranSerialNumY(String tranSerialNumY) throws Exception {
		// The original serial number is required and limited to 32 characters. A 33-character
		// value throws before anything is stored.
		if (StringUtil.checkIsNull(tranSerialNumY)) {
			int length = tranSerialNumY.length();
			if (length > 32) {
				logger.error("原交易流水号的最大长度为32");
				throw new Exception("原交易流水号的最大长度为32");
			} else {
				this.tranSerialNumY = tranSerialNumY;
			}
		} else {
			logger.error("原交易流水号不能为空");
			throw new Exception("原交易流水号不能为空");
		}
	}

	public String getTranCode() {
		return tranCode;
	}

	public String getVersion() {
		return version;
	}

	public String getChannelNo() {
		return channelNo;
	}

	public String getYUL1() {
		return YUL1;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) throws Exception {
		// Null or "" leaves the current remark untouched. Only non-empty values longer than 100
		// characters are rejected.
		if (remark != null && !"".equals(remark)) {
			int length = remark.length();
			if (length > 100) {
				logger.error("付款摘要的最大长度为100");
				throw new Exception("付款摘要的最大长度为100");
			} else {
				this.remark = remark;
			}
		}
	}

	public void setYUL1(String yUL1) throws Exception {
		if (yUL1 != null && !"".equals(yUL1)) {
			int length = yUL1.length();
			if (length > 100) {
				logger.error("平台预留的最大长度为100");
				throw new Exception("平台预留的最大长度为100");
			} else {
				YUL1 = yUL1;
			}

		}
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) throws Exception {
		if (StringUtil.checkIsNull(sign)) {
			int length = sign.length();
			if (length > 512) {
				logger.error("交易签名的最大长度为512");
				throw new Exception("交易签名的最大长度为512");
			} else {
				this.sign = sign;
			}

		} else {
			logger.error("交易签名不能为空");
			throw new Exception("交易签名不能为空");
		}
	}

	private String merchantNo;

	private String tranSerialNumY;

	private String remark = "";

	private String YUL1 = "";

	private String sign;

	private String version = ContextStatic.VERSION;

	private String channelNo = ContextStatic.CHANNELNO;

	/**
	 * This has no setter, so every query carries ContextStatic.ACCOUNT_TRANCODE.
	 */
	private String tranCode = ContextStatic.ACCOUNT_TRANCODE;

}
