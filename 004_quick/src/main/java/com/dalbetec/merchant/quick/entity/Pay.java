/*
 * Holds the request fields for a card payment against a bind ID, on top of the common QuickPay
 * fields. The constructor passes the shared fields up first, converts each null argument to an
 * empty string, and runs the setters in order, so the first invalid field throws and no instance
 * is produced. The checked setters combine the checkIsNull test with a length limit, and amount
 * adds a numeric test. tranCode and currency come from Status defaults and are never set by the
 * constructor.
 */
package com.dalbetec.merchant.quick.entity;

import com.dalbetec.merchant.code.util.StringUtil;
import com.dalbetec.merchant.quick.common.Status;

import org.apache.log4j.Logger;

/**
 * 支付文档
 */
public class Pay extends QuickPay {
	
	/**
	 * This is a per-class static logger. Every rejection is logged with the exact message of the
	 * exception that is then thrown.
	 */
	private static Logger logger = Logger.getLogger(Pay.class);
	/**
	 * 交易码
	 */
	private String tranCode = Status.pay_trancode;
	/**
	 * 交易流水号
	 * 交易流水号的最大长度为32
	 */
	private String tranSerialNum;
	/**
	 * 绑卡ID
	 * 绑卡ID的最大长度为32
	 */
	private String bindId;
	/**
	 * 货币代码
	 * 货币代码为CNY
	 */
	private String currency = Status.currency;
	/**
	 * 交易金额
	 * 交易金额的最大长度为16
	 */
	private String amount;
	/**
	 *  业务代码
	 *  业务代码的最大长度为25
	 */
	private String bizType;
	/**
	 * 有效期
	 */
	private String valid;
	/**
	 * 卡片验证码
	 */
	private String cvn2;
	/**
	 * 商品名称
	 * 商品名称的最大长度为100
	 */
	private String goodsName;
	/**
	 * 商品描述
	 */
	private String goodsInfo;
	/**
	 * 结果通知地址
	 * 最大长度为100
	 */
	private String notifyUrl;
	/**
	 * 买家姓名
	 * 最大长度为256
	 */
	private String buyerName;
	/**
	 * 联系方式
	 */
	private String contact;

	public Pay(String merchantNo, String tranDate, String tranTime, String remark, String ext1, String ext2,
			String YUL1, String YUL2, String YUL3, String tranSerialNum, String bindId, String amount, String bizType,
			String valid, String cvn2, String goodsName, String goodsInfo, String notifyUrl, String buyerName,
			String contact) throws Exception {
		super(merchantNo, tranDate, tranTime, remark, ext1, ext2, YUL1, YUL2, YUL3);
		
		// The serial number limit here is 32, tighter than the 100 that BindCard allows. A serial
		// that BindCard accepts can still be rejected here.
		this.setTranSerialNum((tranSerialNum == null ? "": tranSerialNum));
		this.setBindId((bindId == null ? "": bindId));
		// The amount is passed as a string, and setAmount decides whether it is accepted.
		this.setAmount((amount == null ? "": amount));
		this.setBizType((bizType == null ? "": bizType));
		// valid, cvn2, goodsInfo and contact go through unchecked setters, so only the
		// null-to-empty conversion applies to them.
		this.setValid((valid == null ? "": valid));
		this.setCvn2((cvn2 == null ? "": cvn2));
		this.setGoodsName((goodsName == null ? "": goodsName));
		this.setGoodsInfo((goodsInfo == null ? "": goodsInfo));
		this.setNotifyUrl((notifyUrl == null ? "": notifyUrl));
		this.setBuyerName((buyerName == null ? "": buyerName));
		this.setContact((contact == null ? "": contact));
	
	}
	public String getTranCode() {
		return tranCode;
	}
	/**
	 * The default is Status.pay_trancode (YS1001). This setter replaces it with no check.
	 */
	public void setTranCode(String tranCode) {
		this.tranCode = tranCode;
	}
	public String getTranSerialNum() {
		return tranSerialNum;
	}
	public void setTranSerialNum(String tranSerialNum) throws Exception {
		// The limit is inclusive: 32 characters pass and 33 throw. A value that fails checkIsNull
		// throws before its length is read.
		if(StringUtil.checkIsNull(tranSerialNum)){
			int tranLen = tranSerialNum.length();
			if(tranLen>32){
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
	public String getBindId() {
		return bindId;
	}
	public void setBindId(String bindId) throws Exception {

		if(StringUtil.checkIsNull(bindId)){
			int bindIdLen = bindId.length();
			if(bindIdLen>32){
				logger.error("绑卡ID的最大长度为32");
				throw new Exception("绑卡ID的最大长度为32");
			}else{
				this.bindId = bindId;
			}
		}else{
			logger.error("绑卡ID不能为空");
			throw new Exception("绑卡ID不能为空");
		}
		
	}
	public String getCurrency() {
		return currency;
	}
	/**
	 * The default is Status.currency (CNY). The constructor never sets currency, and this setter
	 * accepts any value, including null.
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) throws Exception {
		// The checks run in three stages: checkIsNull, then StringUtil.isNumber, then length.
		// Because the format test comes first, a long value that fails isNumber reports a format
		// error rather than a length error.
		if(StringUtil.checkIsNull(amount)){
			int amountLen = amount.length();
			if(StringUtil.isNumber(amount)){
				// The length counts every character that isNumber let through. A 16-character
				// value is stored, and a 17-character one throws.
				if(amountLen>16){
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
			int bizTypeLen = bizType.length();
			// The business code is capped at 25 characters, and 26 throws.
			if(bizTypeLen>25){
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
	 * Unchecked. A direct caller may store null or a value of any length here.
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
	 * The goods name is required and capped at 100, while goodsInfo below has no checks at all.
	 */
	public void setGoodsName(String goodsName) throws Exception {
		if(StringUtil.checkIsNull(goodsName)){
			int goodsNameLen = goodsName.length();
			if(goodsNameLen>100){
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
	public void setNotifyUrl(String notifyUrl) throws Exception {
		if(StringUtil.checkIsNull(notifyUrl)){
			int notifyUrlLen = notifyUrl.length();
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
	public String getBuyerName() {
		return buyerName;
	}
	/**
	 * The buyer name allows 256 characters, the widest bound in this class.
	 */
	public void setBuyerName(String buyerName) throws Exception {
		if(StringUtil.checkIsNull(buyerName)){
			int buyerNameLen = buyerName.length();
			if(buyerNameLen>256){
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
	 * Unchecked like goodsInfo. Only the constructor guarantees a non-null value.
	 */
	public void setContact(String contact) {
		this.contact = contact;
	}

}
