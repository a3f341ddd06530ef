/*
 * Constants copied into request objects as field defaults: protocol version, channel number, one
 * transaction code per request type, and currency.
 */
package com.dalbetec.merchant.df.common;

public class Config {
	public static final String VERSION = "v1";//版本号
	public static final String CHANNELNO = "04";//渠道号
	public static final String TRANCODE_PAY = "1001";//代付代码
	public static final String TRANCODE_ACCOUNT = "H10001";//代付账户余额查询
	public static final String TRANCODE_RESULT = "1004";//代付结果查询代码
	public static final String CURRENCY = "RMB"; //币种
}
