/*
 * Payout request built on BasePay, adding the payee account number and name, bank code, bank name,
 * amount, remark, two extension fields, three reserved fields and a notification URL. The
 * constructor first runs the BasePay checks and then the checking setters for its own fields, so
 * any invalid value aborts construction with the logged message. Required fields throw when
 * StringUtil.checkIsNull returns false, while ext1, ext2 and the notification URL are skipped when
 * null or empty. The transaction code and currency come from Config and have no setters.
 */
package com.dalbetec.merchant.df.model;

import com.dalbetec.merchant.df.common.Config;
import com.dalbetec.merchant.code.util.StringUtil;

import org.apache.log4j.Logger;

public class DfPay extends BasePay {

	private static Logger logger = Logger.getLogger(DfPay.class);

	private String tranCode = Config.TRANCODE_PAY;

	private String accNo; // 银行账号

	private String accName; // 账户名称

	private String bankAgentId; // 账户联行号

	private String currency = Config.CURRENCY; // 币种

	private String bankName; // 开户行名称

	private String amount;

	private String remark;

	/**
	 * Initialised to empty so that a null or empty ext1 or ext2, which the setters skip, still
	 * reads as "" rather than null.
	 */
	private String ext1 = "";

	private String ext2 = "";

	private String YUL1 = "";

	private String YUL2 = "";

	private String YUL3 = "";

	public DfPay(String merchantNo,

	String tranFlow,

	String tranDate,

	String tranTime,

	String accNo,

	String accName,

	String bankAgentId,

	String bankName,

	String amount,

	String remark,

	String ext1,

	String ext2,

	String yUL1, String yUL2, String yUL3, String NOTICEURL) throws Exception {
		// The super call reorders the arguments into BasePay's merchant, date, time, flow order,
		// so the positional mapping must be kept in step if either parameter list changes.
		super(merchantNo, tranDate, tranTime, tranFlow);

		this.setAccNo(accNo);
		this.setAccName(accName);
		this.setBankAgentId(bankAgentId);
		this.setBankName(bankName);
		this.setAmount(amount);
		this.setRemark(remark);
		this.setExt1(ext1);
		this.setExt2(ext2);
		this.setNOTICEURL(NOTICEURL);
		// The reserved fields are assigned directly, bypassing setYUL1 to setYUL3, so their
		// 100-character limit is not applied here and a null argument replaces the "" default.
		YUL1 = yUL1;
		YUL2 = yUL2;
		YUL3 = yUL3;
	}

	/**
	 * No initializer, so it stays null when no notification URL is supplied.
	 */
	private String NOTICEURL;

	public String getNOTICEURL() {
		return NOTICEURL;
	}

	public void setNOTICEURL(String nOTICEURL) throws Exception {
		// Unlike the required setters this one tests for null and empty itself; an empty string
		// leaves the field unchanged instead of throwing.
		if (nOTICEURL!=null && !"".equals(nOTICEURL)) {
			int length = nOTICEURL.length();
			if (length > 100) {
				logger.error("后台通知地址的最大长度为100");
				throw new Exception("后台通知地址的最大长度为100");
			} else {
				NOTICEURL = nOTICEURL;
			}
		}
	}

	public String getAccNo() {
		return accNo;
	}

	public String getTranCode() {
		return tranCode;
	}

	public void setAccNo(String accNo) throws Exception {
		if (StringUtil.checkIsNull(accNo)) {
			int length = accNo.length();
			if (length > 128) {
				logger.error("银行账号的最大长度为128");
				throw new Exception("银行账号的最大长度为128");
			} else {
				this.accNo = accNo;
			}
		} else {
			logger.error("银行账号不能为空");
			throw new Exception("银行账号不能为空");
		}

	}

	/**
	 * Sets the account number with no emptiness or 128-character check.
	 */
	public void setCerAccNo(String accNo) {
		this.accNo = accNo;
	}

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) throws Exception {
		if (StringUtil.checkIsNull(accName)) {
			int length = accName.length();
			if (length > 128) {
				logger.error("账户名称的最大长度为128");
				// Unlike the log line, the thrown message has the rejected name appended.
				throw new Exception("账户名称的最大长度为128" + accName);
			} else {
				this.accName = accName;
			}
		} else {
			logger.error("账户名称不能为空");
			throw new Exception("账户名称不能为空");
		}

	}

	/**
	 * Same as setCerAccNo but for the account name.
	 */
	public void setCerAccName(String accName) {
		this.accName = accName;
	}

	public String getBankAgentId() {
		return bankAgentId;
	}

	public void setBankAgentId(String bankAgentId) throws Exception {
		if (StringUtil.checkIsNull(bankAgentId)) {
			int length = bankAgentId.length();
			if (length > 12) {
				logger.error("账户联行号的最大长度为12");
				throw new Exception("账户联行号的最大长度为12");
			} else {
				this.bankAgentId = bankAgentId;
			}
		} else {
			logger.error("账户联行号不能为空");
			throw new Exception("账户联行号不能为空");
		}

	}

	public String getCurrency() {
		return currency;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) throws Exception {
		if (StringUtil.checkIsNull(bankName)) {
			int length = bankName.length();
			if (length > 128) {
				logger.error("银行名称的最大长度为128");
				throw new Exception("银行名称的最大长度为128");
			} else {
				this.bankName = bankName;
			}
		} else {
			logger.error("银行名称不能为空");
			throw new Exception("银行名称不能为空");
		}

	}

	public String getAmount() {
		return amount;
	}

	/**
	 * The isNumber check comes before the length check, so a non-numeric value reports a format
	 * error at any length; only a numeric string longer than 16 characters hits the length error.
	 */
	public void setAmount(String amount) throws Exception {
		if (StringUtil.checkIsNull(amount)) {

			int length = amount.length();
			if (StringUtil.isNumber(amount)) {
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
		if (StringUtil.checkIsNull(remark)) {
			int length = remark.length();
			if (length > 100) {
				logger.error("客户流水摘要的最大长度为100");
				throw new Exception("客户流水摘要的最大长度为100");
			} else {
				this.remark = remark;
			}
		} else {
			logger.error("客户流水摘要不能为空");
			throw new Exception("客户流水摘要不能为空");
		}

	}

	public String getExt1() {
		return ext1;
	}

	/**
	 * An over-long ext1 throws, but null or empty input keeps the current value, which is "" by
	 * default.
	 */
	public void setExt1(String ext1) throws Exception {
		if (ext1!=null && !"".equals(ext1)) {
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
		if (ext2!=null && !"".equals(ext2)) {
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

	/**
	 * Checked setter for the reserved fields, not used by the constructor; null or empty input
	 * keeps the current value.
	 */
	public void setYUL1(String yUL1) throws Exception {
		if (yUL1!=null && !"".equals(yUL1)) {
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
		if (yUL2!=null && !"".equals(yUL2)) {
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
		if (yUL3!=null && !"".equals(yUL3)) {
			int length = yUL3.length();
			if (length > 100) {
				logger.error("平台预留的最大长度为100");
				throw new Exception("平台预留的最大长度为100");
			} else {
				YUL3 = yUL3;
			}
		} 
	}

}
