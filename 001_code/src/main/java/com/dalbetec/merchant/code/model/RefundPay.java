/*
 * Adds three refund fields to the common payment fields: the refund's own serial number, a reason,
 * and the serial number of the payment being refunded. Currency and transaction code are fixed
 * from ContextStatic. The constructor validates the base fields first through the superclass, then
 * the three refund fields. So a bad base field throws before any refund field is examined.
 */
package com.dalbetec.merchant.code.model;

import com.dalbetec.merchant.code.common.ContextStatic;
import com.dalbetec.merchant.code.util.StringUtil;

import org.apache.log4j.Logger;

public class RefundPay extends BasePay {

	/**
	 * BasePay's logger is private, so errors in the refund fields are logged under this class.
	 */
	private static Logger logger = Logger.getLogger(RefundPay.class);

	public RefundPay(String merchantNo, String tranDate, String tranTime, String amount, String remark, String ext1,
			String ext2, String yUL1, String yUL2, String yUL3,
			String tranSerialNum,String refundReason,String oldTranSerialNum) throws Exception {
		super(merchantNo, tranDate, tranTime,amount, remark, ext1, ext2, yUL1, yUL2, yUL3);
		this.setTranSerialNum(tranSerialNum);
		this.setRefundReason(refundReason);
		this.setOldTranSerialNum(oldTranSerialNum);
	}

	public String getCurrency() {
		return currency;
	}

	public String getTranCode() {
		return tranCode;
	}

	public String getTranSerialNum() {
		return tranSerialNum;
	}

	public void setTranSerialNum(String tranSerialNum) throws Exception {
		if (StringUtil.checkIsNull(tranSerialNum)) {
			int length = tranSerialNum.length();
			// Length is checked before content. A 40-character value fails on length whatever it
			// contains. A 10-character value reaches StringUtil.isNumberAndletter and throws if
			// that check returns false.
			if (length > 32) {
				logger.error("交易流水号的最大长度为32");
				throw new Exception("交易流水号的最大长度为32");
			} else {
				boolean isNumberAndletter = StringUtil.isNumberAndletter(tranSerialNum);
				if (isNumberAndletter) {
					this.tranSerialNum = tranSerialNum;
				} else {
					logger.error("交易流水号仅支持数字和字母");
					throw new Exception("交易流水号仅支持数字和字母");
				}

			}
		} else {
			logger.error("交易流水号不能为空");
			throw new Exception("交易流水号不能为空");
		}
	}

	public String getRefundReason() {
		return refundReason;
	}

	public void setRefundReason(String refundReason) throws Exception {
		if (StringUtil.checkIsNull(refundReason)) {
			int length = refundReason.length();
			if (length > 100) {
				logger.error("退款说明的最大长度为100");
				throw new Exception("退款说明的最大长度为100");
			} else {
				this.refundReason = refundReason;
			}
		} else {
			logger.error("退款说明不能为空");
			throw new Exception("退款说明不能为空");
		}
		
	}

	public String getOldTranSerialNum() {
		return oldTranSerialNum;
	}

	public void setOldTranSerialNum(String oldTranSerialNum) throws Exception {
		if (StringUtil.checkIsNull(oldTranSerialNum)) {
			int length = oldTranSerialNum.length();
			// The original payment serial number gets only the empty test and the 32-character
			// limit, with no character check.
			if (length > 32) {
				logger.error("原商户支付流水号的最大长度为32");
				throw new Exception("原商户支付流水号的最大长度为32");
			} else {
				this.oldTranSerialNum = oldTranSerialNum;
			}
		} else {
			logger.error("原商户支付流水号不能为空");
			throw new Exception("原商户支付流水号不能为空");
		}
	}

	private String tranSerialNum;

	private String refundReason;

	private String oldTranSerialNum;

	private String currency = ContextStatic.CURRENCY;

	/**
	 * BasePay declares no transaction code. This one is fixed per refund and has no setter.
	 */
	private String tranCode = ContextStatic.REFUND_TRANCODE;

}
