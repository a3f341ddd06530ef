/*
 * Holds the request fields for binding a bank card, on top of the common fields handled by
 * QuickPay. The constructor passes the shared fields to the superclass, turns each null argument
 * of its own into an empty string, then sends each one through its setter in declaration order.
 * Most setters apply StringUtil.checkIsNull and a maximum length, and on the first failure they
 * log and throw a plain Exception, so invalid input never yields an instance. tranCode starts from
 * Status.bind_trancode and is not a constructor argument.
 */
package com.dalbetec.merchant.quick.entity;

import com.dalbetec.merchant.code.util.StringUtil;
import com.dalbetec.merchant.quick.common.Status;

import org.apache.log4j.Logger;

/**
 * 绑卡文档
 */
public class BindCard extends QuickPay {

	/**
	 * Shared by every instance. Each rejection is logged here with the same text as the exception
	 * that follows it.
	 */
	private static Logger logger = Logger.getLogger(BindCard.class);
	/**
	 * 交易代码
	 */
	private String tranCode = Status.bind_trancode;
	/**
	 * 交易流水号
	 * 交易流水号的最大长度为100
	 */
	private String tranSerialNum;
	
	/**
	 * 银行卡号
	 * 最大长度为256
	 */
	private String cardNum;
	/**
	 * 账户名称
	 * 最大长度为256
	 */
	private String userName;
	/**
	 * 证件类型
	 * 最大长度为100
	 */
	private String certificateType;
	/**
	 * 证件号码
	 * 最大长度为256
	 */
	private String certificateNum;
	/**
	 * 银行预留手机号
	 * 最大长度为256
	 */
	private String mobile;
	/**
	 * 有效期
	 */
	private String valid;
	/**
	 * 卡片验证码
	 */
	private String cvn2;
	/**
	 * 通知地址
	 * 最大长度为100
	 */
	private String notifyUrl;
	/**
	 * 用户ID	
	 * 最大长度为100
	 */
	private String userId;
	
	
	public BindCard(String merchantNo, String tranDate, String tranTime, String remark, String ext1, String ext2,
			String YUL1, String YUL2, String YUL3, String tranSerialNum, String cardNum, String userName,
			String certificateType, String certificateNum, String mobile, String valid, String cvn2, String notifyUrl,
			String userId) throws Exception {
		// The superclass runs first, so a failure in the common fields is thrown before any card
		// field is examined.
		super(merchantNo, tranDate, tranTime, remark, ext1, ext2, YUL1, YUL2, YUL3);
		// Null becomes an empty string, so the setters never call length() on null. The empty
		// string is then judged by StringUtil.checkIsNull like any other value. The setters run in
		// this order, and the first one that throws ends construction.
		this.setTranSerialNum((tranSerialNum == null ? "": tranSerialNum));
		this.setCardNum((cardNum == null ? "": cardNum));
		this.setUserName((userName == null ? "": userName));
		this.setCertificateType((certificateType == null ? "": certificateType));
		this.setCertificateNum((certificateNum == null ? "": certificateNum));
		this.setMobile((mobile == null ? "": mobile));
		// valid and cvn2 have unchecked setters, so a null argument is stored here as an empty
		// string with no further test.
		this.setValid((valid == null ? "": valid));
		this.setCvn2((cvn2 == null ? "": cvn2));
		this.setNotifyUrl((notifyUrl == null ? "": notifyUrl));
		this.setUserId((userId == null ? "": userId));
	}
	
	public String getTranCode() {
		return tranCode;
	}
	/**
	 * The default is Status.bind_trancode (YS3001). This setter replaces it with no check.
	 */
	public void setTranCode(String tranCode) {
		this.tranCode = tranCode;
	}
	public String getTranSerialNum() {
		return tranSerialNum;
	}
	public void setTranSerialNum(String tranSerialNum) throws Exception {
		// Only the branch where checkIsNull returns true reaches the length test. The other branch
		// throws the cannot-be-empty error and leaves the field untouched.
		if(StringUtil.checkIsNull(tranSerialNum)){
			int tranLen = tranSerialNum.length();
			// The limit is inclusive: a 100-character serial number is stored, and a 101-character
			// one throws.
			if(tranLen>100){
				logger.error("交易流水号的最大长度为100");
				throw new Exception("交易流水号的最大长度为100");
			}else{
				this.tranSerialNum = tranSerialNum;
			}
		}else{
			logger.error("交易流水号不能为空");
			throw new Exception("交易流水号不能为空");
		}
	}
	public String getCardNum() {
		return cardNum;
	}
	public void setCardNum(String cardNum) throws Exception {
		if(StringUtil.checkIsNull(cardNum)){
			int cardLen = cardNum.length();
			// Same pattern with a bound of 256: 256 characters pass and 257 throw. The next four
			// setters repeat it with their own limits.
			if(cardLen>256){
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
			int userNameLen = userName.length();
			if(userNameLen>256){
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
	public void setCertificateType(String certificateType) throws Exception {
		if(StringUtil.checkIsNull(certificateType)){
			int certificateTypeLen = certificateType.length();
			// Certificate type is capped at 100, while the certificate number beside it allows
			// 256.
			if(certificateTypeLen>100){
				logger.error("证件类型的最大长度为100");
				throw new Exception("证件类型的最大长度为100");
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
			int certificateNumLen = certificateNum.length();
			if(certificateNumLen>256){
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
			int mobileLen = mobile.length();
			if(mobileLen>256){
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
	public String getValid() {
		return valid;
	}
	/**
	 * There is no emptiness or length check. A direct caller can store null or a value of any
	 * length, unlike through the constructor.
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
	public String getNotifyUrl() {
		return notifyUrl;
	}
	public void setNotifyUrl(String notifyUrl) throws Exception {
		if(StringUtil.checkIsNull(notifyUrl)){
			int notifyUrlLen = notifyUrl.length();
			// The notify address is limited to 100 characters, as is the user ID below, and both
			// must pass checkIsNull.
			if(notifyUrlLen>100){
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
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) throws Exception {
		if(StringUtil.checkIsNull(userId)){
			int userIdLen = userId.length();
			if(userIdLen>100){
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
}
