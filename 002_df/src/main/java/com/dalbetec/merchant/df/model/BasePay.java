/*
 * Common header shared by payout and query requests: merchant number, fixed version and channel,
 * flow number, date, time and signature. Each checking setter accepts a value only when
 * StringUtil.checkIsNull returns true, then applies a length or format rule; otherwise it logs the
 * message and throws a checked Exception with the same text. The four-argument constructor runs
 * these setters in order, so the first bad field aborts construction. No constructor sets the
 * signature, so it must be added afterwards through setSign.
 */
package com.dalbetec.merchant.df.model;

import com.dalbetec.merchant.df.common.Config;
import com.dalbetec.merchant.code.util.StringUtil;

import org.apache.log4j.Logger;

public class BasePay {

	private static Logger logger = Logger.getLogger(BasePay.class);

	private String merchantNo;// 商户编号

	/**
	 * Version and channel have no setters, so every instance carries the Config values.
	 */
	private String version = Config.VERSION;// 版本号

	private String channelNo = Config.CHANNELNO;// 接入渠道

	private String tranFlow;// 交易流水号

	private String tranDate; // 交易日期

	private String tranTime;// 交易时间

	private String sign;// 交易签名

	/**
	 * Checks run merchant number, date, time, then flow; a 17-character merchant number throws
	 * before the date is examined.
	 */
	public BasePay(String merchantNo, String tranDate, String tranTime,
			String tranFlow) throws Exception {

		this.setMerchantNo(merchantNo);
		this.setTranDate(tranDate);
		this.setTranTime(tranTime);
		this.setTranFlow(tranFlow);

	}

	/**
	 * Assigns the merchant number directly without the 16-character check and leaves date, time
	 * and flow null.
	 */
	public BasePay(String merchantNo) {
		this.merchantNo = merchantNo;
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

	public String getVersion() {
		return version;
	}
	public String getChannelNo() {
		return channelNo;
	}

	public String getTranDate() {
		return tranDate;
	}

	public void setTranDate(String tranDate) throws Exception {
		if (StringUtil.checkIsNull(tranDate)) {
			if (StringUtil.isValidDate(tranDate)) {
				this.tranDate = tranDate;
			} else {
				logger.error("交易日期格式不正确");
				throw new Exception("交易日期格式不正确");
			}
		} else {
			logger.error("交易日期不能为空");
			throw new Exception("交易日期不能为空");
		}
	}

	public String getTranTime() {
		return tranTime;
	}

	public void setTranTime(String tranTime) throws Exception {
		if (StringUtil.checkIsNull(tranTime)) {
			if (StringUtil.isValidHour(tranTime)) {
				this.tranTime = tranTime;
			} else {
				logger.error("交易时间格式不正确");
				throw new Exception("交易时间格式不正确");
			}
		} else {
			logger.error("交易时间不能为空");
			throw new Exception("交易时间不能为空");
		}
	}

	public String getTranFlow() {
		return tranFlow;
	}

	public void setTranFlow(String tranFlow) throws Exception {
		if (StringUtil.checkIsNull(tranFlow)) {
			int length = tranFlow.length();
			if (length > 32) {
				logger.error("交易流水号的最大长度为32");
				throw new Exception("交易流水号的最大长度为32");
			} else {
				this.tranFlow = tranFlow;
			}
		} else {
			logger.error("交易流水号不能为空");
			throw new Exception("交易流水号不能为空");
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

}
