/*
 * Carries the parameters of a transaction query: merchant number, the flow number of the original
 * transaction, remark, reserved field and signature. It also holds a version taken from
 * ContextStatic.VERSION and a fixed channel number. The constructor stores its arguments directly,
 * so the length and non-empty checks apply only to values passed to the setters afterwards. The
 * signature is not a constructor argument, so callers supply it through setSign after building the
 * object.
 */
package com.dalbetec.merchant.pay.model;

import com.dalbetec.merchant.code.common.ContextStatic;
import com.dalbetec.merchant.code.util.StringUtil;

import org.apache.log4j.Logger;

/* ================================================= 
 * Title:          交易查询参数封装类
 ==================================================*/
public class UnifyQuery {
	private static Logger logger = Logger.getLogger(UnifyQuery.class);
	
	private String version = ContextStatic.VERSION; //版本号
	
	/**
	 * Fixed at "03" for every query; no setter changes it.
	 */
	private String channelNo = "03"; //报文渠道号
	
	private String merchantNo; //商户编号
    
    private String tranSerialNum; //原交易流水号
	
    private String remark = ""; //付款摘要
    
    private String YUL1 = ""; //平台预留
    
    private String sign; //交易签名
    
    /**
     * @param merchantNo                      商户编号
     * @param tranSerialNum                原交易流水号
     * @param remark                                  付款摘要
     * @param YUL1                                       平台预留
     */
	public UnifyQuery(String merchantNo, String tranSerialNum,String remark,String YUL1) throws Exception {
		// Plain assignment bypasses the setters. A null remark or YUL1 replaces the "" defaults,
		// and a 40-character tranSerialNum is stored even though setTranSerialNumY accepts at most
		// 32.
		this.merchantNo = merchantNo;
		this.tranSerialNum = tranSerialNum;
		this.remark = remark;
		this.YUL1 = YUL1;
	}

	public String getMerchantNo() {
		return merchantNo;
	}

	/**
	 * Merchant numbers are limited to 16 characters, and values that StringUtil.checkIsNull
	 * rejects throw after logging.
	 */
	public void setMerchantNo(String merchantNo) throws Exception {
		if(StringUtil.checkIsNull(merchantNo)){
			int length = merchantNo.length();
			if(length>16){
				logger.error("商户编号的最大长度为"+16);
				throw new Exception("商户编号的最大长度为"+16);
			}
			this.merchantNo = merchantNo;
		}else{
			logger.error("商户编号不能为空");
			throw new Exception("商户编号不能为空");
		}
	}

	public String getTranSerialNum() {
		return tranSerialNum;
	}

	/**
	 * Follows the same rule as setMerchantNo, with a limit of 32 characters.
	 */
	public void setTranSerialNumY(String tranSerialNum) throws Exception {
		if(StringUtil.checkIsNull(tranSerialNum)){
			int length = tranSerialNum.length();
			if(length>32){
				logger.error("原交易流水号的最大长度为"+32);
				throw new Exception("原交易流水号的最大长度为"+32);
			}
			this.tranSerialNum = tranSerialNum;
		}else{
			logger.error("原交易流水号不能为空");
			throw new Exception("原交易流水号不能为空");
		}
	}

	public String getVersion() {
		return version;
	}

	public String getChannelNo() {
		return channelNo;
	}

	public String getYUL1() {
		return YUL1;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) throws Exception {
		// Null or "" is ignored and keeps the current value; a non-empty value of up to 100
		// characters replaces it.
		if(remark!=null&&!"".equals(remark)){
			int length = remark.length();
			if(length>100){
				logger.error("付款摘要的最大长度为"+100);
				throw new Exception("付款摘要的最大长度为"+100);
			}
			this.remark = remark;
		}
	}

	public void setYUL1(String yUL1) throws Exception {
		// Behaves like setRemark: an empty value leaves YUL1 unchanged, and more than 100
		// characters throws.
		if(yUL1!=null&&!"".equals(yUL1)){
			int length = yUL1.length();
			if(length>100){
				logger.error("平台预留的最大长度为"+100);
				throw new Exception("平台预留的最大长度为"+100);
			}
			YUL1 = yUL1;
		}
	}

	public String getSign() {
		return sign;
	}

	/**
	 * The signature may be up to 512 characters; a value that StringUtil.checkIsNull rejects
	 * throws as missing.
	 */
	public void setSign(String sign) throws Exception {
		if(StringUtil.checkIsNull(sign)){
			int length = sign.length();
			if(length>512){
				logger.error("交易签名的最大长度为"+512);
				throw new Exception("交易签名的最大长度为"+512);
			}
			this.sign = sign;
		}else{
			logger.error("交易签名不能为空");
			throw new Exception("交易签名不能为空");
		}
	}

}
