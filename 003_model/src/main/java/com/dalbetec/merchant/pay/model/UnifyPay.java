/*
 * Holds and checks the parameters of a unified-acquiring payment request, adding its own fields to
 * the common ones handled by BasePay. The constructor passes the shared fields to BasePay first,
 * then runs every other value through its setter in a fixed order. The first value that breaks a
 * rule logs an error and throws an Exception, which stops construction. Required fields throw when
 * StringUtil.checkIsNull does not accept the value or when it is over a maximum length. The
 * optional goods and contact fields keep their empty-string default when given null or "", and the
 * rest are stored as given. The transaction code is fixed when the object is created.
 */
package com.dalbetec.merchant.pay.model;

import com.dalbetec.merchant.code.common.ContextStatic;
import com.dalbetec.merchant.code.model.BasePay;
import com.dalbetec.merchant.code.util.StringUtil;

import org.apache.log4j.Logger;

/* ================================================= 
 * Title:          统一收单参数封装类
 ==================================================*/
public class UnifyPay extends BasePay {
	private static Logger logger = Logger.getLogger(UnifyPay.class);
	
	/**
	 * Every instance takes ContextStatic.SCAN_TRANCODE, and there is only a getter, so this value
	 * cannot change after construction.
	 */
	private String tranCode = ContextStatic.SCAN_TRANCODE; //交易代码
	
	private String tranFlow; //交易流水号
	
	private String payType; //支付类型
	
	private String bindId; //绑定标识
	
	private String notifyUrl; //结果通知地址
	
	private String returnUrl; //返回url
	
	private String bizType; //业务代码
	
	private String goodsName; //商品名称
	
	/**
	 * Starts as "" so that an omitted optional value reads as an empty string, not null;
	 * setGoodsInfo leaves this default alone when handed null or "".
	 */
	private String goodsInfo = ""; //商品信息
	
	/**
	 * Defaults to "" for the same reason as goodsInfo; setGoodsNum replaces it only with a
	 * non-empty numeric string.
	 */
	private String goodsNum = ""; //商品数量
	
	private String buyerName; //买家姓名
	
	/**
	 * Defaults to "" and, like goodsInfo, is left unchanged when setContact gets null or "".
	 */
	private String contact = ""; //联系方式
	
	private String buyerId; //买家编号
	
	private String limitCredit; //限制信用卡
	
	private String bankId; //银行id
	
	private String cardType; //卡类型
	
	private String valid; //valid
	
	private String referer; //referer
	
	/**
	 * @param merchantNo  商户编号
	 * @param tranDate    交易日期
	 * @param tranTime    交易时间
	 * @param amount      订单金额
	 * @param remark      付款摘要
	 * @param yUL1        平台预留
	 * @param tranFlow    交易流水号
	 * @param payType     支付类型
	 * @param bindId      绑定标识
	 * @param notifyUrl   结果通知地址
	 * @param bizType     业务代码
	 * @param goodsName   商品名称
	 * @param goodsInfo   商品信息
	 * @param goodsNum    商品数量
	 * @param buyerName   买家姓名
	 * @param contact     联系方式
	 * @param buyerId     买家编号
	 */
	public UnifyPay(String merchantNo, String tranDate, String tranTime, String amount, String remark, String ext1,String ext2,String yUL1,String yUL2,String yUL3,
			String tranFlow, String payType, String bindId, String notifyUrl,String returnUrl,
			String bizType,String goodsName,String goodsInfo,String goodsNum,String buyerName,
			String contact,String buyerId,String limitCredit,String bankId,String cardType,String valid,String referer) 
			throws Exception {
		// The shared fields go to BasePay before any check in this class runs. The setters below
		// then validate in the order written, so the first failure wins: with both payType and
		// goodsName empty, the payType error is the one thrown.
		super(merchantNo, tranDate, tranTime, amount, remark, ext1, ext2, yUL1, yUL2, yUL3);
		setTranFlow(tranFlow);
		setPayType(payType);
		setBindId(bindId);
		setNotifyUrl(notifyUrl);
		setReturnUrl(returnUrl);
		setBizType(bizType);
		setGoodsName(goodsName);
		setGoodsInfo(goodsInfo);
		setGoodsNum(goodsNum);
		setBuyerName(buyerName);
		setContact(contact);
		setBuyerId(buyerId);
		setLimitCredit(limitCredit);
		setBankId(bankId);
		setCardType(cardType);
		setValid(valid);
		setReferer(referer);
	}
	
	
	public String getReturnUrl() {
		return returnUrl;
	}


	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}


	public String getValid() {
		return valid;
	}

	public void setValid(String valid) {
		this.valid = valid;
	}

	public String getReferer() {
		return referer;
	}

	public void setReferer(String referer) {
		this.referer = referer;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}


	public String getLimitCredit() {
		return limitCredit;
	}


	public void setLimitCredit(String limitCredit) {
		this.limitCredit = limitCredit;
	}


	public String getTranCode() {
		return tranCode;
	}

	
	public String getTranFlow() {
		return tranFlow;
	}

	/**
	 * Shows the pattern every required setter here follows. The value must pass
	 * StringUtil.checkIsNull and then fit a length limit. For example, a 32-character flow number
	 * is stored, a 33-character one logs and throws, and a rejected value is reported as missing.
	 */
	public void setTranFlow(String tranFlow) throws Exception {
		if(StringUtil.checkIsNull(tranFlow)){
			int length = tranFlow.length();
			if(length>32){
				logger.error("交易流水号的最大长度为"+32);
				throw new Exception("交易流水号的最大长度为"+32);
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

	/**
	 * Stored without any check, so null is kept as null. The same holds for returnUrl, valid,
	 * referer, bankId, cardType and limitCredit.
	 */
	public void setBindId(String bindId) {
		this.bindId = bindId;
	}

	public String getPayType() {
		return payType;
	}

	/**
	 * The limit is 2 characters, so "01" is stored and "001" throws.
	 */
	public void setPayType(String payType) throws Exception {
		if(StringUtil.checkIsNull(payType)){
			int length = payType.length();
			if(length>2){
				logger.error("支付类型的最大长度为"+2);
				throw new Exception("支付类型的最大长度为"+2);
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

	/**
	 * The notify address may be up to 100 characters long; a value of 101 characters is logged and
	 * throws.
	 */
	public void setNotifyUrl(String notifyUrl) throws Exception {
		if(StringUtil.checkIsNull(notifyUrl)){
			int length = notifyUrl.length();
			if(length>100){
				logger.error("结果通知地址的最大长度为"+100);
				throw new Exception("结果通知地址的最大长度为"+100);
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

	/**
	 * The business code is limited to 5 characters, the tightest limit after payType.
	 */
	public void setBizType(String bizType) throws Exception {
		if(StringUtil.checkIsNull(bizType)){
			int length = bizType.length();
			if(length>5){
				logger.error("业务代码的最大长度为"+5);
				throw new Exception("业务代码的最大长度为"+5);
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

	public void setGoodsName(String goodsName) throws Exception {
		if(StringUtil.checkIsNull(goodsName)){
			int length = goodsName.length();
			if(length>100){
				logger.error("商品名称的最大长度为"+100);
				throw new Exception("商品名称的最大长度为"+100);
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

	/**
	 * Null or "" is skipped without error and leaves the current value as it is, so this setter
	 * cannot clear a value set earlier. Anything up to 100 characters replaces it.
	 */
	public void setGoodsInfo(String goodsInfo) throws Exception {
		if(goodsInfo!=null&&!"".equals(goodsInfo)){
			int length = goodsInfo.length();
			if(length>100){
				logger.error("商品信息的最大长度为"+100);
				throw new Exception("商品信息的最大长度为"+100);
			}
			this.goodsInfo = goodsInfo;
		}
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(String goodsNum) throws Exception {
		if(goodsNum!=null&&!"".equals(goodsNum)){
			int length = goodsNum.length();
			if(length>100){
				logger.error("商品数量的最大长度为"+100);
				throw new Exception("商品数量的最大长度为"+100);
			}
			// The numeric check runs only after the length check passes; a value such as "abc"
			// throws here, while "3" is stored.
			if(!StringUtil.isNumber(goodsNum)){
				logger.error("商品数量格式不正确");
				throw new Exception("商品数量格式不正确");
			}
			this.goodsNum = goodsNum;
		}
	}

	public String getBuyerName() {
		return buyerName;
	}

	/**
	 * The buyer name may be up to 256 characters, more than the 100 allowed for buyerId.
	 */
	public void setBuyerName(String buyerName) throws Exception {
		if(StringUtil.checkIsNull(buyerName)){
			int length = buyerName.length();
			if(length>256){
				logger.error("买家姓名的最大长度为"+256);
				throw new Exception("买家姓名的最大长度为"+256);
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

	/**
	 * Optional like goodsInfo: null or "" is ignored, and anything up to 256 characters is stored.
	 */
	public void setContact(String contact) throws Exception {
		if(contact!=null&&!"".equals(contact)){
			int length = contact.length();
			if(length>256){
				logger.error("买家的联系方式的最大长度为"+256);
				throw new Exception("买家的联系方式的最大长度为"+256);
			}
			this.contact = contact;
		}
	}

	public String getBuyerId() {
		return buyerId;
	}

	public void setBuyerId(String buyerId) throws Exception {
		if(StringUtil.checkIsNull(buyerId)){
			int length = buyerId.length();
			if(length>100){
				logger.error("买家ID的最大长度为"+100);
				throw new Exception("买家ID的最大长度为"+100);
			}
			this.buyerId = buyerId;
		}else{
			logger.error("买家ID不能为空");
			throw new Exception("买家ID不能为空");
		}
	}

}
