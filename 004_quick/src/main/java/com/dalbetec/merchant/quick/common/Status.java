package com.dalbetec.merchant.quick.common;

/**
 * 接口状态值
 */
public class Status {
	/**
	 * Codes are kept as strings so leading zeros survive. The request entities take their
	 * version, channel, currency and tranCode defaults from the constants below.
	 */
	public static final String STATUS_0023 		="0023";				//0023,卡号\身份信息与银行存留信息预留手机号不匹配,接口版本的验证码已经失效,请重新获取
	public static final String STATUS_0038 		="0038";				//0038,输入验证码错误
	
	public static final String STATUS_0002 		="0002";				//0002,交易失败,请重试
	public static final String STATUS_0041 		="0041";				//0041,商户没有开通快捷支付
	
	//接口版本
	public static final String version			= "v1.1";
	//快捷accessType 01 表示商户接入  02:通道商接入
	public static final String channelNo		= "01";
	//币种
	public static  final String currency		= "CNY";
	//绑定并支付
	public static final String bind_and_pay_trancode	= "YS1002";
	//绑定卡
	public static final String bind_trancode		= "YS3001";
	//发送验证码
	public static final String send_code_trancode	= "YS3003";
	//验证验证码接口
	public static final String verify_code_trancode	= "YS3004";
	//绑定卡解绑接口
	public static final String unbind_trancode	= "YS3005";
	//支付接口
	public static final String pay_trancode	= "YS1001";
	//快捷退款接口
	public static final String refund_trancode	= "YS9001";
	//快捷查询交易接口
	public static final String query_trancode	= "YS2002";
	
	
	//处理成功
	public static final String SUCCESS = "0000";
}
