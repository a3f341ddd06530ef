/*
 * Holds string constants shared by payment requests: a version, a channel number, a currency, the
 * transaction codes for barcode, scan, refund and account requests, and a success code.
 */
package com.dalbetec.merchant.code.common;

/**
 * 
 *  全局静态类
 */
public class ContextStatic 
{
	public static final String VERSION = "v1";  //版本号
	public static final String CHANNELNO = "05"; //渠道号
	public static final String BAR_TRANCODE = "YS1004"; 
	public static final String CURRENCY = "CNY";
	public static final String REFUND_TRANCODE = "YS9001";
	public static final String SCAN_TRANCODE = "YS1003";
	public static final String ACCOUNT_TRANCODE = "YS2002";
	public static final String SUCCESS = "0000";
}
