/*
 * Checks a scan-pay request's fields and stores them. The constructor hands the shared fields to
 * BasePay, then sends every other argument through its own setter. Each setter checks the value
 * against a maximum length and either stores it or logs the error and throws a plain Exception, so
 * a bad argument means no object is made. Eight fields are required and three are optional. The
 * transaction code is fixed and has no setter. The other utilities later read the object through
 * its getters, and BuyerInfoUtil writes encrypted buyer data back through the setters.
 */
package com.dalbetec.merchant.code.model;

import com.dalbetec.merchant.code.common.ContextStatic;
import com.dalbetec.merchant.code.util.StringUtil;

import org.apache.log4j.Logger;

/**
 * 扫码支付请求数据的检验类，此类中含交易数据的基本检验
 * 例: 交易流水、支付类型、商品信息、买家信息等的长度与格式
 * 当交易数据错误时抛出异常
 */
public class ScanPay extends BasePay {
    
    private static Logger logger = Logger.getLogger(ScanPay.class);
    
    /**
     * Taken from ContextStatic.SCAN_TRANCODE and never changed, because there is no setter, so
     * every instance reports the same code.
     */
    private String tranCode=ContextStatic.SCAN_TRANCODE;//交易代码
    private String tranFlow;//交易流水 最大长度32
    private String payType;//支付类型 最大长度2
    private String bindId;//入驻ID 最大长度32
    private String notifyUrl;//结果通知地址 最大长度100
    private String bizType;//业务代码 最大长度5
    private String goodsName;//商品名称 100 
    /**
     * The optional fields start as "", so a getter returns an empty string, not null, when the
     * caller passed null or "".
     */
    private String goodsInfo="";//商品信息  100
    private String goodsNum="";//商品数量  100 
    private String buyerName;//买家名称 256 
    private String contact="";//买家联系方式 256
    private String buyerId; //买家ID 最大长度100

    public ScanPay(String merchantNo,String tranDate,String tranTime,String amount,String remark,String ext1,
                   String ext2, String YUL1, String YUL2, String YUL3, String tranFlow,String payType,String bindId,
                   String notifyUrl,String bizType,String goodsName,String goodsInfo,String goodsNum,String buyerName,
                   String contact,String buyerId)throws Exception{
        // The base fields are checked first, then each setter runs in the order below. The first
        // setter that fails throws, so later fields are never checked. For example, a 33-character
        // tranFlow together with a null payType reports only the tranFlow error.
        super(merchantNo,tranDate, tranTime, amount,remark,ext1,ext2,YUL1,YUL2,YUL3);
        setTranFlow(tranFlow);
        setPayType(payType);
        setBindId(bindId);
        setNotifyUrl(notifyUrl);
        setBizType(bizType);
        setGoodsName(goodsName);
        setGoodsInfo(goodsInfo);
        setGoodsNum(goodsNum);
        setBuyerName(buyerName);
        setContact(contact);
        setBuyerId(buyerId);
    }
    public String getTranCode() {
		return tranCode;
	}
    public String getTranFlow() {
        return tranFlow;
    }

    public void setTranFlow(String tranFlow)throws Exception {
        // This is the pattern for required fields. If StringUtil.checkIsNull returns true, the
        // length is compared to the limit: 32 characters is accepted and 33 is rejected. Otherwise
        // the value counts as missing and is rejected. The setters below for bindId, payType,
        // notifyUrl, bizType, goodsName, buyerName and buyerId repeat it with their own limits.
        if (StringUtil.checkIsNull(tranFlow)){
            int length = tranFlow.length();
            if (length > 32) {
                logger.error("交易流水号的最大长度为32");
                throw new Exception("交易流水号的最大长度为32");
            }
            this.tranFlow = tranFlow;
        }else{
            logger.error("交易流水号不能为空");
            throw new Exception("交易流水号不能为空");
        }

    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId)throws Exception {
        if (StringUtil.checkIsNull(bindId)){
            int length = bindId.length();
            if (length > 32) {
                logger.error("入驻ID的最大长度为32");
                throw new Exception("入驻ID的最大长度为32");
            }
            this.bindId = bindId;
        }else{
            logger.error("入驻ID不能为空");
            throw new Exception("入驻ID不能为空");
        }
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) throws Exception{
        if (StringUtil.checkIsNull(payType)){
            int length = payType.length();
            // With a limit of 2, a code like "13" is accepted and "131" throws.
            if (length > 2) {
                logger.error("支付类型的最大长度为2");
                throw new Exception("支付类型的最大长度为2");
            }
            this.payType = payType;
        }else{
            logger.error("支付类型不能为空");
            throw new Exception("支付类型不能为空");
        }
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) throws Exception{
        if (StringUtil.checkIsNull(notifyUrl)) {
            int length = notifyUrl.length();
            if (length > 100) {
                logger.error("结果通知地址的最大长度为100");
                throw new Exception("结果通知地址的最大长度为100");
            }
            this.notifyUrl = notifyUrl;
        }else{
            logger.error("结果通知地址不能为空");
            throw new Exception("结果通知地址不能为空");
        }
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) throws Exception{
        if (StringUtil.checkIsNull(bizType)) {
            int length = bizType.length();
            if (length > 5) {
                logger.error("业务代码的最大长度为5");
                throw new Exception("业务代码的最大长度为5");
            }
            this.bizType = bizType;
        }else{
            logger.error("业务代码不能为空");
            throw new Exception("业务代码不能为空");
        }
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) throws Exception{
        if (StringUtil.checkIsNull(goodsName)) {
            int length = goodsName.length();
            if (length > 100) {
                logger.error("商品名称的最大长度为100");
                throw new Exception("商品名称的最大长度为100");
            }
            this.goodsName = goodsName;
        }else{
            logger.error("商品名称不能为空");
            throw new Exception("商品名称不能为空");
        }
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) throws Exception{
        // This is the pattern for optional fields. Null or "" skips both the check and the
        // assignment, so no exception is thrown and the field keeps its current value, which is ""
        // right after construction.
        if (goodsInfo!=null&&!"".equals(goodsInfo)){
            int length = goodsInfo.length();
            if (length > 100) {
                logger.error("商品信息的最大长度为100");
                throw new Exception("商品信息的最大长度为100");
            }
            this.goodsInfo = goodsInfo;
        }
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) throws Exception{
        if (goodsNum != null && !"".equals(goodsNum)) {
            int length = goodsNum.length();
            if (length > 100) {
                logger.error("商品数量的最大长度为100");
                throw new Exception("商品数量的最大长度为100");
            }
            // The number check runs only after the length check passes. What counts as a number is
            // decided by StringUtil.isNumber.
            boolean isNumber = StringUtil.isNumber(goodsNum);
            if (!isNumber){
                logger.error("商品数量格式不正确");
                throw new Exception("商品数量格式不正确");
            }
            this.goodsNum = goodsNum;
        }
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) throws Exception{
        // BuyerInfoUtil.encry writes the encrypted name back through this setter, so the
        // ciphertext must also fit in 256 characters or this throws.
        if (StringUtil.checkIsNull(buyerName)) {
            int length = buyerName.length();
            if (length > 256) {
                logger.error("买家姓名的最大长度为256");
                throw new Exception("买家姓名的最大长度为256");
            }
            this.buyerName = buyerName;
        }else{
            logger.error("买家姓名不能为空");
            throw new Exception("买家姓名不能为空");
        }
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) throws Exception{
        // The encrypted contact also comes back through this setter, so ciphertext over 256
        // characters throws here.
        if (contact != null && !"".equals(contact)){
            int length = contact.length();
            if (length > 256) {
                logger.error("买家的联系方式的最大长度为256");
                throw new Exception("买家的联系方式的最大长度为256");
            }
            this.contact = contact;
        }
    }
    
    public String getBuyerId() {
        return buyerId;
    }
    
    public void setBuyerId(String buyerId) throws Exception {
        if (StringUtil.checkIsNull(buyerId)) {
            int length = buyerId.length();
            if (length > 100) {
                logger.error("买家ID的最大长度为100");
                throw new Exception("买家ID的最大长度为100");
            }
            this.buyerId = buyerId;
        }else{
            logger.error("买家ID不能为空");
            throw new Exception("买家ID不能为空");
        }

    }
}
