/*
 * Builds a payment entity on top of the shared QuickPay fields. It adds the cardholder, card,
 * amount, goods and notification fields and checks each one as it is set. The constructor first
 * hands the nine shared fields to the QuickPay constructor. It then passes each of its own fields
 * through its setter after turning null into an empty string, so the first rule that fails aborts
 * construction with an Exception. Each checked setter needs StringUtil.checkIsNull to return true
 * and the length to stay within the field's limit. Each failure is logged at error level with the
 * same text as the Exception. The transaction code and currency are not taken by the constructor
 * and keep their Status defaults unless their plain setters are called.
 */
package com.dalbetec.merchant.quick.entity;

import com.dalbetec.merchant.code.util.StringUtil;
import com.dalbetec.merchant.quick.common.Status;

import org.apache.log4j.Logger;

	/**
	 * 无卡支付实体
	 * @param merchantNo 商户编号
	 * @param version 版本 默认v1.1
	 * @param channelNo 渠道号 默认01
	 * @param tranCode YS1002
	 * @param tranSerialNum 交易流水号
	 * @param tranDate 交易日期
	 * @param tranTime 交易时间
	 * @param userId 用户 ID
	 * @param cardNum 银行账号
	 * @param userName 账户名称
	 * @param certificateType 证件类型
	 * @param certificateNum 证件号码
	 * @param mobile 银行预留手机号
	 * @param currency 币种
	 * @param amount 交易金额
	 * @param bizType 业务代码
	 * @param valid 有效期
	 * @param cvn2 校验码
	 * @param goodsName 商品名称
	 * @param goodsInfo 商品信息
	 * @param notifyUrl 结果通知地址
	 * @param buyerName 买家姓名
	 * @param contact 收货人联系方式
	 * @param remark 商户备注
	 * @param ext1 商户Ext1
	 * @param ext2 商户Ext2
	 * @param YUL1 平台预留YUL1
	 * @param YUL2 平台预留YUL2
	 * @param YUL3 平台预留YUL3 
	 * @param sign 交易签名
	 *
	 */

public class PayNotCard extends QuickPay {
	/**
	 * 日志
	 */
	private static Logger logger = Logger.getLogger(PayNotCard.class);
	/**
	 * 交易码 YS1002
	 */
	private String tranCode = Status.bind_and_pay_trancode;
	/**
	 * 交易流水号，最大32
	 */
	private String tranSerialNum;
	/**
	 * 用户ID，最大100
	 */
	private String userId;
	/**
	 * 银行账号，最大256
	 */
	private String cardNum;
	/**
	 * 账户名称，最大256
	 */
	private String userName;
	/**
	 * 证件类型，最大4
	 */
	private String certificateType;
	/**
	 * 证件号码，最大256
	 */
	private String certificateNum;
	/**
	 * 银行预留手机号，最大256
	 */
	private String mobile;
	/**
	 * 币种，默认 “CNY” 
	 */
	private String currency = Status.currency;
	/**
	 * 交易金额，最大16
	 */
	private String amount;
	/**
	 * 业务代码，最大25
	 */
	private String bizType;
	/**
	 * 有效期
	 */
	private String valid;
	/**
	 * CVN2校验码
	 */
	private String cvn2;
	/**
	 * 商品名称，最大100
	 */
	private String goodsName;
	/**
	 * 商品信息，不限制长度
	 */
	private String goodsInfo;
	/**
	 * 结果通知地址，最大100
	 */
	private String notifyUrl;
	/**
	 * 买家姓名，最大256
	 */
	private String buyerName;
	/**
	 * 收货人联系方式，不限制长度
	 */
	private String contact;
	
	
	/**
	 * Takes the shared QuickPay fields first and this class's own fields after; tranCode and
	 * currency are not among the parameters and stay at their defaults. Any parameter may be null,
	 * since each is swapped for an empty string before its setter runs.
	 */
	public PayNotCard(String merchantNo,  String tranDate, String tranTime, String remark, String ext1, String ext2, String YUL1, String YUL2, String YUL3, 
			String tranSerialNum, String userId, String cardNum, 
			String userName, String certificateType, String certificateNum, String mobile, 
			
			String amount, String bizType, 
			String valid, String cvn2, String goodsName, String goodsInfo, 
			String notifyUrl, String buyerName, String contact) throws Exception {
		// The shared fields are validated first, so a bad merchant number, date or time fails
		// before any field of this class is looked at.
		super(merchantNo, tranDate, tranTime, remark, ext1, ext2, YUL1, YUL2, YUL3);
		// The setters run one after another and the first failing one throws; for example, an
		// amount that fails StringUtil.isNumber stops construction before bizType is ever checked.
		this.setTranSerialNum(tranSerialNum==null?"":tranSerialNum);
		this.setUserId(userId==null?"":userId);
		this.setCardNum(cardNum==null?"":cardNum);
		this.setUserName(userName==null?"":userName);
		this.setCertificateType(certificateType==null?"":certificateType);
		this.setCertificateNum(certificateNum==null?"":certificateNum);
		this.setMobile(mobile==null?"":mobile);
		this.setAmount(amount==null?"":amount);
		this.setBizType(bizType==null?"":bizType);
		// valid, cvn2, goodsInfo and contact have unchecked setters, so here a null argument
		// simply ends up stored as an empty string.
		this.setValid(valid==null?"":valid);
		this.setCvn2(cvn2==null?"":cvn2);
		this.setGoodsName(goodsName==null?"":goodsName);
		this.setGoodsInfo(goodsInfo==null?"":goodsInfo);
		this.setNotifyUrl(notifyUrl==null?"":notifyUrl);
		this.setBuyerName(buyerName==null?"":buyerName);
		this.setContact(contact==null?"":contact);
	}

	public String getTranCode() {
		return tranCode;
	}

	/**
	 * Overwrites the Status default with no check; the constructor never calls it.
	 */
	public void setTranCode(String tranCode) {
		this.tranCode = tranCode;
	}

	public String getTranSerialNum() {
		return tranSerialNum;
	}

	/**
	 * Accepts at most 32 characters as counted by String.length: a 32-character serial is stored,
	 * a 33-character one is logged and rejected. When any check fails, the field keeps its
	 * previous value because assignment happens only in the success branch.
	 */
	public void setTranSerialNum(String tranSerialNum) throws Exception {
		if(StringUtil.checkIsNull(tranSerialNum)){
			int length = tranSerialNum.length();
			if(length > 32){
				logger.error("交易流水号的最大长度为32");
				throw new Exception("交易流水号的最大长度为32");
			}else{
				this.tranSerialNum = tranSerialNum;
			}
		}else{
			logger.error("交易流水号不能为空");
			throw new Exception("交易流水号不能为空");
		}
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Same two-step pattern as setTranSerialNum, with a limit of 100 characters.
	 */
	public void setUserId(String userId) throws Exception {
		if(StringUtil.checkIsNull(userId)){
			int length = userId.length();
			if(length > 100){
				logger.error("用户 ID的最大长度为100");
				throw new Exception("用户 ID的最大长度为100");
			}else{
				this.userId = userId;
			}
		}else{
			logger.error("用户 ID不能为空");
			throw new Exception("用户 ID不能为空");
		}
	}

	public String getCardNum() {
		return cardNum;
	}

	/**
	 * Limit 256, the same limit used by the user name, certificate number, mobile and buyer name
	 * setters; length is counted in chars, not bytes.
	 */
	public void setCardNum(String cardNum) throws Exception {
		if(StringUtil.checkIsNull(cardNum)){
			int length = cardNum.length();
			if(length > 256){
				logger.error("银行账号的最大长度为256");
				throw new Exception("银行账号的最大长度为256");
			}else{
				this.cardNum = cardNum;
			}
		}else{
			logger.error("银行账号不能为空");
			throw new Exception("银行账号不能为空");
		}
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) throws Exception {
		if(StringUtil.checkIsNull(userName)){
			int length = userName.length();
			if(length > 256){
				logger.error("账户名称的最大长度为256");
				throw new Exception("账户名称的最大长度为256");
			}else{
				this.userName = userName;
			}
		}else{
			logger.error("账户名称不能为空");
			throw new Exception("账户名称不能为空");
		}
	}

	public String getCertificateType() {
		return certificateType;
	}

	/**
	 * The tightest limit in the class: a four-character type passes, a five-character one throws.
	 */
	public void setCertificateType(String certificateType) throws Exception {
		if(StringUtil.checkIsNull(certificateType)){
			int length = certificateType.length();
			if(length > 4){
				logger.error("证件类型的最大长度为4");
				throw new Exception("证件类型的最大长度为4");
			}else{
				this.certificateType = certificateType;
			}
		}else{
			logger.error("证件类型不能为空");
			throw new Exception("证件类型不能为空");
		}
	}

	public String getCertificateNum() {
		return certificateNum;
	}

	public void setCertificateNum(String certificateNum) throws Exception {
		if(StringUtil.checkIsNull(certificateNum)){
			int length = certificateNum.length();
			if(length > 256){
				logger.error("证件号码的最大长度为256");
				throw new Exception("证件号码的最大长度为256");
			}else{
				this.certificateNum = certificateNum;
			}
		}else{
			logger.error("证件号码不能为空");
			throw new Exception("证件号码不能为空");
		}
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) throws Exception {
		if(StringUtil.checkIsNull(mobile)){
			int length = mobile.length();
			if(length > 256){
				logger.error("银行预留手机号的最大长度为256");
				throw new Exception("银行预留手机号的最大长度为256");
			}else{
				this.mobile = mobile;
			}
		}else{
			logger.error("银行预留手机号不能为空");
			throw new Exception("银行预留手机号不能为空");
		}
	}

	public String getCurrency() {
		return currency;
	}

	/**
	 * Assigns without any check, so this is the only way to replace the Status currency default,
	 * and a null is stored as given.
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getAmount() {
		return amount;
	}

	/**
	 * Checks run in three steps: StringUtil.checkIsNull, then StringUtil.isNumber, then a length
	 * of at most 16. A non-numeric 20-character value therefore reports the format error, not the
	 * length error, while a numeric 17-character value reports the length error.
	 */
	public void setAmount(String amount) throws Exception {
		if(StringUtil.checkIsNull(amount)){
			int length = amount.length();
			if(StringUtil.isNumber(amount)){
				if(length > 16){
					logger.error("交易金额的最大长度为16");
					throw new Exception("交易金额的最大长度为16");
				}else{
					this.amount = amount;
				}
			}else{
				logger.error("交易金额格式不正确");
				throw new Exception("交易金额格式不正确");
			}
		}else{
			logger.error("交易金额不能为空");
			throw new Exception("交易金额不能为空");
		}
	}

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) throws Exception {
		if(StringUtil.checkIsNull(bizType)){
			int length = bizType.length();
			if(length > 25){
				logger.error("业务代码的最大长度为25");
				throw new Exception("业务代码的最大长度为25");
			}else{
				this.bizType = bizType;
			}
		}else{
			logger.error("业务代码不能为空");
			throw new Exception("业务代码不能为空");
		}
	}

	public String getValid() {
		return valid;
	}

	/**
	 * valid and cvn2 take any value, null included, with no length or format check.
	 */
	public void setValid(String valid) {
		this.valid = valid;
	}

	public String getCvn2() {
		return cvn2;
	}

	public void setCvn2(String cvn2) {
		this.cvn2 = cvn2;
	}

	public String getGoodsName() {
		return goodsName;
	}

	/**
	 * Limit 100; unlike goodsInfo, a goods name that fails StringUtil.checkIsNull is rejected.
	 */
	public void setGoodsName(String goodsName) throws Exception {
		if(StringUtil.checkIsNull(goodsName)){
			int length = goodsName.length();
			if(length > 100){
				logger.error("商品名称的最大长度为100");
				throw new Exception("商品名称的最大长度为100");
			}else{
				this.goodsName = goodsName;
			}
		}else{
			logger.error("商品名称不能为空");
			throw new Exception("商品名称不能为空");
		}
	}

	public String getGoodsInfo() {
		return goodsInfo;
	}

	public void setGoodsInfo(String goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	/**
	 * Only presence and a 100-character limit are checked; the content is not checked in any other
	 * way.
	 */
	public void setNotifyUrl(String notifyUrl) throws Exception {
		if(StringUtil.checkIsNull(notifyUrl)){
			int length = notifyUrl.length();
			if(length > 100){
				logger.error("结果通知地址的最大长度为100");
				throw new Exception("结果通知地址的最大长度为100");
			}else{
				this.notifyUrl = notifyUrl;
			}
		}else{
			logger.error("结果通知地址不能为空");
			throw new Exception("结果通知地址不能为空");
		}
	}

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerName(String buyerName) throws Exception {
		if(StringUtil.checkIsNull(buyerName)){
			int length = buyerName.length();
			if(length > 256){
				logger.error("买家姓名的最大长度为256");
				throw new Exception("买家姓名的最大长度为256");
			}else{
				this.buyerName = buyerName;
			}
		}else{
			logger.error("买家姓名不能为空");
			throw new Exception("买家姓名不能为空");
		}
		
	}

	public String getContact() {
		return contact;
	}

	/**
	 * Unchecked like goodsInfo; through the constructor a null becomes an empty string.
	 */
	public void setContact(String contact) {
		this.contact = contact;
	}
	
	
	
}
