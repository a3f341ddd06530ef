/*
 * Holds a query for the result of an earlier payment, identified by that payment's serial number,
 * and checks the fields as they are set. It does not extend QuickPay and repeats that class's
 * merchant number and signature rules on its own fields. Version, channel number and transaction
 * code start from Status defaults. The signature is not part of the constructor, so it stays null
 * until setSign succeeds.
 */
package com.dalbetec.merchant.quick.entity;

import com.dalbetec.merchant.code.util.StringUtil;
import com.dalbetec.merchant.quick.common.Status;

import org.apache.log4j.Logger;

	/**
	 * 交易结果查询实体
	 * @param merchantNo 商户编号
	 * @param version 版本 默认v1.1
	 * @param channelNo 渠道号 默认01
	 * @param tranCode YS2002
	 * @param tranSerialNumY 原支付交易流水号
	 * @param remark 商户备注
	 * @param YUL1 平台预留YUL1
	 * @param sign 交易签名
	 *
	 */

public class QueryPay {
	/**
	 * 日志
	 */
	private static Logger logger = Logger.getLogger(QueryPay.class);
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
	 *交易码  YS2002
	 */
	private String tranCode = Status.query_trancode;
	/**
	 * 原支付交易流水号，最大100
	 */
	private String tranSerialNumY;
	/**
	 * 商户备注
	 */
	private String remark = "";
	/**
	 * 平台预留YUL1，最大100
	 */
	private String YUL1 = "";
	/**
	 * 交易签名，最大512
	 */
	private String sign;
	
	
	/**
	 * Null arguments become empty strings before the setters run. A merchant number or original
	 * serial number that fails its check makes construction throw, while an empty YUL1 leaves that
	 * field at its default.
	 */
	public QueryPay(String merchantNo, String tranSerialNumY, String remark, String YUL1) throws Exception {
		this.setMerchantNo(merchantNo==null?"":merchantNo);
		this.setTranSerialNumY(tranSerialNumY==null?"":tranSerialNumY);
		this.setRemark(remark==null?"":remark);
		this.setYUL1(YUL1==null?"":YUL1);
	}
	public String getMerchantNo() {
		return merchantNo;
	}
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
	public String getTranSerialNumY() {
		return tranSerialNumY;
	}
	/**
	 * The limit here is 100 characters, unlike the 32 that PayNotCard allows for its own serial
	 * number.
	 */
	public void setTranSerialNumY(String tranSerialNumY) throws Exception {
		if(StringUtil.checkIsNull(tranSerialNumY)){
			int length = tranSerialNumY.length();
			if(length > 100){
				logger.error("原支付交易流水号的最大长度为100");
				throw new Exception("原支付交易流水号的最大长度为100");
			}else{
				this.tranSerialNumY = tranSerialNumY;
			}
		}else{
			logger.error("原支付交易流水号不能为空");
			throw new Exception("原支付交易流水号不能为空");
		}
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) throws Exception {
		this.remark = remark;
	}
	public String getYUL1() {
		return YUL1;
	}
	/**
	 * Unlike QuickPay.setYUL1, this setter rejects values over 100 characters. A null or empty
	 * argument is ignored, so the field keeps what it held, which right after construction is the
	 * empty-string default.
	 */
	public void setYUL1(String yUL1) throws Exception {
		// 为空时保留原值
		if(yUL1==null || "".equals(yUL1)){
			
		}else{
			int length = yUL1.length();
			if(length > 100){
				logger.error("平台预留的最大长度为100");
				throw new Exception("平台预留的最大长度为100");
			}else{
				YUL1 = yUL1;
			}
		}
		
	}
	public String getSign() {
		return sign;
	}
	/**
	 * Same rule as QuickPay.setSign: StringUtil.checkIsNull must pass and the value may have at
	 * most 512 characters.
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
