/*
 * Holds and checks the fields of a verification-code request, standing alone rather than extending
 * QuickPay. The constructor maps null arguments to empty strings and passes each one through its
 * setter in order, so the first rejected value stops construction with a logged Exception.
 * Version, channel number and transaction code come preset from Status. The two reserved YUL
 * fields are stored without checks, and the signature stays null until setSign is called
 * separately.
 */
package com.dalbetec.merchant.quick.entity;

import com.dalbetec.merchant.code.util.StringUtil;
import com.dalbetec.merchant.quick.common.Status;

import org.apache.log4j.Logger;

/**
 * 验证码类 用于YS3004接口请求数据的封装
 */
public class VerifyCode {
    private static Logger logger = Logger.getLogger(VerifyCode.class); // 日志

    private String merchantNo; // 商户编号

    /**
     * Defaults from Status; version, channelNo and tranCode are not validated when they are
     * changed.
     */
    private String version = Status.version; // 版本号

    private String channelNo = Status.channelNo; // 渠道编号

    private String tranCode = Status.verify_code_trancode; // 交易码

    private String oriTranCode; //原交易码

    private String tranSerialNum;

    private String tranDate;

    private String tranTime;

    private String phoneCode;

    /**
     * Both start as empty strings; the constructor overwrites them, turning null into an empty
     * string.
     */
    private String YUL1 = "";

    private String YUL2 = "";

    /**
     * Not filled by the constructor, so it stays null until setSign is called.
     */
    private String sign; // 交易签名

    /**
     * merchantNo is validated first, so an invalid merchant number is reported even when later
     * arguments are also bad.
     */
    public VerifyCode(String merchantNo, String oriTranCode, String tranSerialNum,
                      String tranDate, String tranTime, String phoneCode, String yUL1, String yUL2) throws Exception {

        this.setMerchantNo(merchantNo == null ? "" : merchantNo);
        this.setOriTranCode(oriTranCode == null ? "" : oriTranCode);
        this.setTranSerialNum(tranSerialNum == null ? "" : tranSerialNum);
        this.setTranDate(tranDate == null ? "" : tranDate);
        this.setTranTime(tranTime == null ? "" : tranTime);
        this.setPhoneCode(phoneCode == null ? "" : phoneCode);
        this.setYUL1(yUL1 == null ? "" : yUL1);
        this.setYUL2(yUL2 == null ? "" : yUL2);
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) throws Exception {
        if (!StringUtil.checkIsNull(merchantNo)) {
            logger.error("商户编号不能为空");
            throw new Exception("商户编号不能为空");
        }

        int length = merchantNo.length();
        // Merchant numbers longer than 16 characters are refused; a 17-character value throws.
        if (length > 16) {
            logger.error("商户编号的最大长度为16");
            throw new Exception("商户编号的最大长度为16");
        }

        this.merchantNo = merchantNo;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getTranCode() {
        return tranCode;
    }

    public void setTranCode(String tranCode) {
        this.tranCode = tranCode;
    }

    public String getYUL1() {
        return YUL1;
    }

    public void setYUL1(String yUL1) {
        YUL1 = yUL1;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Requires a value that passes StringUtil.checkIsNull and is at most 512 characters; anything
     * else is logged and thrown instead of stored.
     */
    public void setSign(String sign) throws Exception {
        if (!StringUtil.checkIsNull(sign)) {
            logger.error("交易签名不能为空");
            throw new Exception("交易签名不能为空");
        }

        int length = sign.length();
        if (length > 512) {
            logger.error("交易签名的最大长度为512");
            throw new Exception("交易签名的最大长度为512");
        }

        this.sign = sign;
    }

    public String getOriTranCode() {
        return oriTranCode;
    }
    public void setOriTranCode(String oriTranCode) throws Exception {
        if (!StringUtil.checkIsNull(oriTranCode)) {
            logger.error("交易签名不能为空");
            throw new Exception("交易签名不能为空");
        }

        int length = oriTranCode.length();
        // The enforced limit is 100 characters: a 101-character original transaction code throws,
        // while 100 characters are stored.
        if (length > 100) {
            logger.error("交易签名的最大长度为512");
            throw new Exception("交易签名的最大长度为512");
        }

        this.oriTranCode = oriTranCode;
    }
    public String getTranSerialNum() {
        return tranSerialNum;
    }
    /**
     * Same pattern as the other required fields: checkIsNull must pass, and then the value may be
     * at most 100 characters.
     */
    public void setTranSerialNum(String tranSerialNum) throws Exception {
        if (!StringUtil.checkIsNull(tranSerialNum)) {
            logger.error("交易签名不能为空");
            throw new Exception("交易签名不能为空");
        }

        int length = tranSerialNum.length();
        if (length > 100) {
            logger.error("交易签名的最大长度为512");
            throw new Exception("交易签名的最大长度为512");
        }

        this.tranSerialNum = tranSerialNum;
    }
    public String getTranDate() {
        return tranDate;
    }

    /**
     * Date and time are checked only for presence and a 100-character maximum; their format is not
     * examined here.
     */
    public void setTranDate(String tranDate) throws Exception {
        if (!StringUtil.checkIsNull(tranDate)) {
            logger.error("交易签名不能为空");
            throw new Exception("交易签名不能为空");
        }

        int length = tranDate.length();
        if (length > 100) {
            logger.error("交易签名的最大长度为512");
            throw new Exception("交易签名的最大长度为512");
        }
        this.tranDate = tranDate;
    }

    public String getTranTime() {
        return tranTime;
    }
    public void setTranTime(String tranTime) throws Exception {
        if (!StringUtil.checkIsNull(tranTime)) {
            logger.error("交易签名不能为空");
            throw new Exception("交易签名不能为空");
        }

        int length = tranTime.length();
        if (length > 100) {
            logger.error("交易签名的最大长度为512");
            throw new Exception("交易签名的最大长度为512");
        }
        this.tranTime = tranTime;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) throws Exception {
        if (!StringUtil.checkIsNull(phoneCode)) {
            logger.error("交易签名不能为空");
            throw new Exception("交易签名不能为空");
        }

        int length = phoneCode.length();
        // The phone code accepts up to 512 characters, the same limit as the signature.
        if (length > 512) {
            logger.error("交易签名的最大长度为512");
            throw new Exception("交易签名的最大长度为512");
        }

        this.phoneCode = phoneCode;
    }

    public String getYUL2() {
        return YUL2;
    }
    /**
     * Stores the value as given, with no emptiness or length check, unlike the required fields.
     */
    public void setYUL2(String yUL2) {
        YUL2 = yUL2;
    }
}
