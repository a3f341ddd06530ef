/*
 * Builds the request data for a refund call on top of QuickPay's common fields, checking each
 * refund field as it is stored. The constructor passes the shared fields to QuickPay, turns null
 * refund arguments into empty strings and then runs them through the validating setters. A bad
 * value therefore stops construction with a logged Exception. The transaction code and currency
 * start from Status constants and are never checked.
 */
package com.dalbetec.merchant.quick.entity;

import com.dalbetec.merchant.code.util.StringUtil;
import com.dalbetec.merchant.quick.common.Status;

import org.apache.log4j.Logger;

/**
 * 退款类（继承QuickPay） 用于YS9001接口请求数据的封装
 */
public class Refund extends QuickPay {
    private static Logger logger = Logger.getLogger(Refund.class); // 日志

    /**
     * Preset from Status rather than passed in; setTranCode can overwrite it without any check.
     */
    private String tranCode = Status.refund_trancode; // 交易码
    private String tranSerialNum; // 交易流水号
    private String currency = Status.currency; // 币种
    private String amount; // 退款金额
    private String refundReason; // 退款原因
    private String oldTranSerialNum; // 原支付交易流水号

    /**
     * The setters run in field order after the superclass constructor, so the first invalid
     * argument decides which error is thrown. Null becomes an empty string so that the emptiness
     * check, not a NullPointerException on length(), handles it.
     */
    public Refund(String merchantNo, String tranDate, String tranTime, String remark, String ext1,
                  String ext2, String yUL1, String yUL2, String yUL3, String tranSerialNum,
                  String amount, String refundReason, String oldTranSerialNum) throws Exception {
        super(merchantNo, tranDate, tranTime, remark, ext1, ext2, yUL1, yUL2, yUL3);
        this.setTranSerialNum(tranSerialNum == null ? "" : tranSerialNum);
        this.setAmount(amount == null ? "" : amount);
        this.setRefundReason(refundReason == null ? "" : refundReason);
        this.setOldTranSerialNum(oldTranSerialNum == null ? "" : oldTranSerialNum);
    }

    public String getTranCode() {
        return tranCode;
    }

    public void setTranCode(String tranCode) {
        this.tranCode = tranCode;
    }

    public String getTranSerialNum() {
        return tranSerialNum;
    }

    public void setTranSerialNum(String tranSerialNum) throws Exception {
        // The value is rejected when StringUtil.checkIsNull returns false. Only then is the length
        // limit applied: a 33-character serial number throws, while 32 characters are accepted.
        if (!StringUtil.checkIsNull(tranSerialNum)) {
            logger.error("交易流水号不能为空");
            throw new Exception("交易流水号不能为空");
        }

        int length = tranSerialNum.length();
        if (length > 32) {
            logger.error("交易流水号的最大长度为32");
            throw new Exception("交易流水号的最大长度为32");
        }

        this.tranSerialNum = tranSerialNum;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) throws Exception {
        if (!StringUtil.checkIsNull(amount)) {
            logger.error("退款金额不能为空");
            throw new Exception("退款金额不能为空");
        }

        // The length is read before the format test but compared after it, so a 17-character value
        // that fails isNumber reports the format error rather than the length error.
        int length = amount.length();
        if (!StringUtil.isNumber(amount)) {
            logger.error("退款金额格式不正确");
            throw new Exception("退款金额格式不正确");
        }
        if (length > 16) {
            logger.error("退款金额的最大长度为16");
            throw new Exception("退款金额的最大长度为16");
        }

        this.amount = amount;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) throws Exception {
        if (!StringUtil.checkIsNull(refundReason)) {
            logger.error("退款说明不能为空");
            throw new Exception("退款说明不能为空");
        }

        int length = refundReason.length();
        if (length > 100) {
            logger.error("退款说明的最大长度为100");
            throw new Exception("退款说明的最大长度为100");
        }

        this.refundReason = refundReason;
    }

    public String getOldTranSerialNum() {
        return oldTranSerialNum;
    }

    public void setOldTranSerialNum(String oldTranSerialNum) throws Exception {
        if (!StringUtil.checkIsNull(oldTranSerialNum)) {
            logger.error("原支付交易流水号不能为空");
            throw new Exception("原支付交易流水号不能为空");
        }

        int length = oldTranSerialNum.length();
        // The original payment's serial number may be up to 100 characters, unlike the
        // 32-character limit on this refund's own serial number.
        if (length > 100) {
            logger.error("原支付交易流水号的最大长度为100");
            throw new Exception("原支付交易流水号的最大长度为100");
        }

        this.oldTranSerialNum = oldTranSerialNum;
    }

}
