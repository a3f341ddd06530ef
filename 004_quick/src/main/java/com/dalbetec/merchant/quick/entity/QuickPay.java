/*
 * Holds the fields shared by payment requests and checks the required ones as they are set;
 * PayNotCard extends it. The constructor routes every argument through its setter after turning
 * null into an empty string. Merchant number, date and time must pass their checks or construction
 * throws, while remark and the ext and YUL fields are stored as given. Version and channel number
 * come from Status and have getters only, and the signature is set afterwards through setSign.
 */
package com.dalbetec.merchant.quick.entity;

import com.dalbetec.merchant.code.util.StringUtil;
import com.dalbetec.merchant.quick.common.Status;

import org.apache.log4j.Logger;

	/**
	 * 支付公用字段实体
	 * @param merchantNo 商户编号
	 * @param version 版本 默认v1.1
	 * @param channelNo 渠道号 默认01
	 * @param tranDate 交易日期
	 * @param tranTime 交易时间
	 * @param remark 商户备注
	 * @param ext1 商户Ext1
	 * @param ext2 商户Ext2
	 * @param YUL1 平台预留YUL1
	 * @param YUL2 平台预留YUL2
	 * @param YUL3 平台预留YUL3 
	 * @param sign 交易签名
	 *
	 */

public class QuickPay {
	/**
	 * 日志
	 */
	private static Logger logger = Logger.getLogger(QuickPay.class);
	/**
	 * 商户编号，最大16
	 */
	private String merchantNo;
	/**
	 * 版本 默认v1.1
	 */
	private String version = Status.version;
	/**
	 * 渠道号 默认01
	 */
	private String channelNo = Status.channelNo;
	/**
	 * 交易日期
	 */
	private String tranDate;
	/**
	 * 交易时间
	 */
	private String tranTime;
	/**
	 * 商户备注
	 */
	private String remark = "";
	/**
	 *商户字段 1
	 */
	private String ext1 = "";
	/**
	 * 商户字段 2
	 */
	private String ext2 = "";
	/**
	 * 平台预留YUL1
	 */
	private String YUL1 = "";
	/**
	 * 平台预留YUL2
	 */
	private String YUL2 = "";
	/**
	 * 平台预留YUL3
	 */
	private String YUL3 = "";
	/**
	 * 交易签名，最大512
	 */
	private String sign;
	
	
	/**
	 * Fields are set in parameter order, so when both the merchant number and the date are bad,
	 * only the merchant-number error is logged and thrown.
	 */
	public QuickPay(String merchantNo, String tranDate, String tranTime, String remark, 
			String ext1, String ext2, String YUL1, String YUL2, String YUL3) throws Exception {
		this.setMerchantNo(merchantNo==null?"":merchantNo);
		this.setTranDate(tranDate==null?"":tranDate);
		this.setTranTime(tranTime==null?"":tranTime);
		this.setRemark(remark==null?"":remark);
		this.setExt1(ext1==null?"":ext1);
		this.setExt2(ext2==null?"":ext2);
		this.setYUL1(YUL1==null?"":YUL1);
		this.setYUL2(YUL2==null?"":YUL2);
		this.setYUL3(YUL3==null?"":YUL3);
	}
	public String getMerchantNo() {
		return merchantNo;
	}
	/**
	 * Accepts at most 16 characters: a 16-character number is stored, a 17-character one throws;
	 * when StringUtil.checkIsNull returns false, the cannot-be-empty message is thrown instead.
	 */
	public void setMerchantNo(String merchantNo) throws Exception {
		if(StringUtil.checkIsNull(merchantNo)){
			int length = merchantNo.length();
			if(length > 16){
				logger.error("商户编号的最大长度为16");
				throw new Exception("商户编号的最大长度为16");
			}else{
				this.merchantNo = merchantNo;
			}
		}else{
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
	 * Whether the format is right is decided entirely by StringUtil.isValidDate; no separate
	 * length check is made here.
	 */
	public void setTranDate(String tranDate) throws Exception {
		if(StringUtil.checkIsNull(tranDate)){
			if(StringUtil.isValidDate(tranDate)){
				this.tranDate = tranDate;
			}else{
				logger.error("交易日期格式不正确");
				throw new Exception("交易日期格式不正确");
			}
			
		}else{
			logger.error("交易日期不能为空");
			throw new Exception("交易日期不能为空");
		}
	}
	public String getTranTime() {
		return tranTime;
	}
	/**
	 * Uses StringUtil.isValidHour for the format, in the same two-step pattern as setTranDate.
	 */
	public void setTranTime(String tranTime) throws Exception {
		if(StringUtil.checkIsNull(tranTime)){
			if(StringUtil.isValidHour(tranTime)){
				this.tranTime = tranTime;
			}else{
				logger.error("交易时间格式不正确");
				throw new Exception("交易时间格式不正确");
			}
		}else{
			logger.error("交易时间不能为空");
			throw new Exception("交易时间不能为空");
		}
	}
	public String getRemark() {
		return remark;
	}
	/**
	 * Declared to throw Exception, but stores any value, null included, without a check.
	 */
	public void setRemark(String remark) throws Exception {
		this.remark = remark;
	}
	public String getExt1() {
		return ext1;
	}
	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}
	public String getExt2() {
		return ext2;
	}
	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}
	public String getYUL1() {
		return YUL1;
	}
	/**
	 * The YUL setters here store any value unchecked; QueryPay has its own YUL1 rule with a length
	 * limit.
	 */
	public void setYUL1(String yUL1) {
		YUL1 = yUL1;
	}
	public String getYUL2() {
		return YUL2;
	}
	public void setYUL2(String yUL2) {
		YUL2 = yUL2;
	}
	public String getYUL3() {
		return YUL3;
	}
	public void setYUL3(String yUL3) {
		YUL3 = yUL3;
	}
	public String getSign() {
		return sign;
	}
	/**
	 * Not called by the constructor; a value that fails either check leaves sign unchanged, and
	 * the method logs and throws.
	 */
	public void setSign(String sign) throws Exception {
		if(StringUtil.checkIsNull(sign)){
			int length = sign.length();
			if(length > 512){
				logger.error("交易签名的最大长度为512");
				throw new Exception("交易签名的最大长度为512");
			}else{
				this.sign = sign;
			}
		}else{
			logger.error("交易签名不能为空");
			throw new Exception("交易签名不能为空");
		}
	}
	
	
}
