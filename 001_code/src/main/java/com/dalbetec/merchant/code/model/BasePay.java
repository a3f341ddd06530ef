/*
 * Holds the common fields of a payment request and validates each field as it is set. The
 * constructor calls the setters in a fixed order: merchant number, date, time, amount, remark, the
 * two extension fields, then the three reserved fields. The first invalid argument logs an error
 * and throws a plain Exception with the same message, so no object is returned. Version and
 * channel number come from ContextStatic and have no setters. The signature is not a constructor
 * argument and stays null until setSign is called.
 */
package com.dalbetec.merchant.code.model;

import com.dalbetec.merchant.code.common.ContextStatic;
import com.dalbetec.merchant.code.util.StringUtil;

import org.apache.log4j.Logger;

public class BasePay {

	private static Logger logger = Logger.getLogger(BasePay.class);

	/**
	 * Field initializers run before this body, so the optional fields already hold "" when their
	 * setters choose to leave them unchanged.
	 */
	public BasePay(String merchantNo, String tranDate, String tranTime,String amount, String remark, String ext1, String ext2, String yUL1,
			String yUL2, String yUL3) throws Exception {
		this.setMerchantNo(merchantNo);
		this.setTranDate(tranDate);
		this.setTranTime(tranTime);
		this.setAmount(amount);
		this.setRemark(remark);
		this.setExt1(ext1);
		this.setExt2(ext2);
		this.setYUL1(yUL1);
		this.setYUL2(yUL2);
		this.setYUL3(yUL3);
	}

	public String getMerchantNo() {
		return merchantNo;
	}

	public void setMerchantNo(String merchantNo) throws Exception {
		// A false result from StringUtil.checkIsNull counts as a missing value and is rejected.
		// Otherwise only the length is checked, so a 16-character number is kept and a
		// 17-character one throws.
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

	/**
	 * 设置交易日期
	 */
	public void setTranDate(String tranDate) throws Exception {
		if (StringUtil.checkIsNull(tranDate)) {
			// StringUtil.isValidDate decides the format. This setter adds only the empty check and
			// stores the caller's string as passed.
			boolean isValidDate = StringUtil.isValidDate(tranDate);
			if (isValidDate) {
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

	/**
	 * 设置交易时间
	 */
	public void setTranTime(String tranTime) throws Exception {
		if (StringUtil.checkIsNull(tranTime)) {
			// StringUtil.isValidHour decides the format, and the stored value is the string
			// exactly as given.
			boolean isValidHour = StringUtil.isValidHour(tranTime);
			if (isValidHour) {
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

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) throws Exception {
		if (StringUtil.checkIsNull(amount)) {
			int length = amount.length();
			// The numeric test runs before the length test. So a 20-character non-numeric string
			// is reported as a bad format, not as too long. The amount stays a string of at most
			// 16 characters.
			boolean isNumber = StringUtil.isNumber(amount);
			if (isNumber) {
				if (length > 16) {
					logger.error("交易金额的最大长度为16");
					throw new Exception("交易金额的最大长度为16");
				} else {
					this.amount = amount;
				}
			} else {
				logger.error("交易金额格式不正确");
				throw new Exception("交易金额格式不正确");
			}

		} else {
			logger.error("交易金额不能为空");
			throw new Exception("交易金额不能为空");
		}
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) throws Exception {
		// The remark is required here, unlike ext1, ext2 and the first two reserved fields.
		if (StringUtil.checkIsNull(remark)) {
			int length = remark.length();
			if (length > 100) {
				logger.error("付款摘要的最大长度为100");
				throw new Exception("付款摘要的最大长度为100");
			} else {
				this.remark = remark;
			}
		} else {
			logger.error("付款摘要不能为空");
			throw new Exception("付款摘要不能为空");
		}
	}

	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) throws Exception {
		// Null or "" is accepted silently and leaves the field unchanged: the "" default, or a
		// value stored by an earlier call.
		if (ext1 != null && !"".equals(ext1)) {
			int length = ext1.length();
			if (length > 100) {
				logger.error("商户拓展字段的最大长度为100");
				throw new Exception("商户拓展字段的最大长度为100");
			} else {
				this.ext1 = ext1;
			}
		}
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) throws Exception {
		if (ext2 != null && !"".equals(ext2)) {
			int length = ext2.length();
			if (length > 100) {
				logger.error("商户拓展字段的最大长度为100");
				throw new Exception("商户拓展字段的最大长度为100");
			} else {
				this.ext2 = ext2;
			}
		}
	}

	public String getYUL1() {
		return YUL1;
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

	public String getYUL2() {
		return YUL2;
	}

	public void setYUL2(String yUL2) throws Exception {
		if (yUL2 != null && !"".equals(yUL2)) {
			int length = yUL2.length();
			if (length > 100) {
				logger.error("平台预留的最大长度为100");
				throw new Exception("平台预留的最大长度为100");
			} else {
				YUL2 = yUL2;
			}

		}

	}

	public String getYUL3() {
		return YUL3;
	}

	public void setYUL3(String yUL3) throws Exception {
		// The third reserved field is mandatory and is checked as the user device's public IP,
		// with a limit of 100 characters.
		if (StringUtil.checkIsNull(yUL3)) {
			int length = yUL3.length();
			if (length > 100) {
				logger.error("用户设备外网 IP的最大长度为100");
				throw new Exception("用户设备外网 IP的最大长度为100");
			} else {
				YUL3 = yUL3;
			}
		} else {
			logger.error("用户设备外网 IP不能为空");
			throw new Exception("用户设备外网 IP不能为空");
		}
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) throws Exception {
		// Up to 512 characters are accepted, and an empty signature throws instead of clearing the
		// field.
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

	/**
	 * This is fixed at construction and has no setter, so every instance carries
	 * ContextStatic.VERSION.
	 */
	private String version = ContextStatic.VERSION;

	private String channelNo = ContextStatic.CHANNELNO;

	private String tranDate;

	private String tranTime;

	private String amount;

	private String remark = "";

	private String ext1 = "";

	private String ext2 = "";

	private String YUL1 = "";

	private String YUL2 = "";

	private String YUL3 = "";

	/**
	 * The constructor never sets this field, so it stays null until setSign succeeds.
	 */
	private String sign;
}
