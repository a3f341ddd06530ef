/*
 * Flattens each quick-payment request entity into a TreeMap of field name to string value, with
 * one static builder per request type, reading every field through the entity's getters and
 * storing it under a fixed key. All the maps share merchantNo, version, channelNo and tranCode,
 * then add the fields of their own request. Nothing is filtered: a getter returning null or an
 * empty string still produces an entry, so the key set depends only on the request type. Values
 * are read at call time, so the map reflects whatever the entity holds then, including fields
 * already replaced by QuickEncryptionUtil.encry.
 */
package com.dalbetec.merchant.quick.util;

import com.dalbetec.merchant.quick.entity.BindCard;
import com.dalbetec.merchant.quick.entity.Pay;
import com.dalbetec.merchant.quick.entity.PayNotCard;
import com.dalbetec.merchant.quick.entity.QueryPay;
import com.dalbetec.merchant.quick.entity.Refund;
import com.dalbetec.merchant.quick.entity.VerifyCode;

import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * 
 * <br>
 * <b>功能：</b>交易参数map<br>
 */
public class ParamTextUtil {

	private static Logger logger = Logger.getLogger(ParamTextUtil.class);

	/**
	 * Builds the bind-card map with 22 entries: card holder identity (card number, name,
	 * certificate type and number, mobile), the card checks valid and cvn2, userId, the notify
	 * URL, and the optional remark, ext and YUL fields.
	 */
	public static TreeMap<String, String> getBindCardTreeMap(
			BindCard bindCard) {
		// A TreeMap orders keys by String.compareTo, which is case-sensitive, so the upper-case
		// YUL keys sort ahead of every lower-case key; for a bind card the order runs YUL1, YUL2,
		// YUL3, cardNum, certificateNum, certificateType, channelNo, cvn2, and so on to valid and
		// version.
		TreeMap<String, String> transMap = new TreeMap<String, String>();
		transMap.put("merchantNo", bindCard.getMerchantNo());
		transMap.put("version", bindCard.getVersion());
		transMap.put("channelNo", bindCard.getChannelNo());
		transMap.put("tranCode", bindCard.getTranCode());
		transMap.put("tranSerialNum", bindCard.getTranSerialNum());
		transMap.put("tranDate", bindCard.getTranDate());
		transMap.put("tranTime", bindCard.getTranTime());
		transMap.put("cardNum", bindCard.getCardNum());
		transMap.put("userName", bindCard.getUserName());
		transMap.put("certificateType", bindCard.getCertificateType());
		transMap.put("certificateNum", bindCard.getCertificateNum());
		transMap.put("mobile", bindCard.getMobile());
		transMap.put("userId", bindCard.getUserId());
		transMap.put("valid", bindCard.getValid());
		transMap.put("cvn2", bindCard.getCvn2());
		transMap.put("notifyUrl", bindCard.getNotifyUrl());
		transMap.put("remark", bindCard.getRemark());
		transMap.put("ext1", bindCard.getExt1());
		transMap.put("ext2", bindCard.getExt2());
		transMap.put("YUL1", bindCard.getYUL1());
		transMap.put("YUL2", bindCard.getYUL2());
		transMap.put("YUL3", bindCard.getYUL3());
		return transMap;

	}

	/**
	 * Builds the verification-code map with 11 entries; besides the shared header fields it
	 * carries oriTranCode and phoneCode, and only YUL1 and YUL2, with no YUL3.
	 */
	public static TreeMap<String, String> getVerifyCodeTreeMap(
			VerifyCode verifyCode) {
		TreeMap<String, String> transMap = new TreeMap<String, String>();
		transMap.put("merchantNo", verifyCode.getMerchantNo());
		transMap.put("version", verifyCode.getVersion());
		transMap.put("channelNo", verifyCode.getChannelNo());
		transMap.put("tranCode", verifyCode.getTranCode());
		transMap.put("oriTranCode", verifyCode.getOriTranCode());
		transMap.put("tranSerialNum", verifyCode.getTranSerialNum());
		transMap.put("tranDate", verifyCode.getTranDate());
		transMap.put("tranTime", verifyCode.getTranTime());
		transMap.put("phoneCode", verifyCode.getPhoneCode());
		transMap.put("YUL1", verifyCode.getYUL1());
		transMap.put("YUL2", verifyCode.getYUL2());
		return transMap;
	}

	/**
	 * Builds the pay map with 24 entries; it identifies the card by bindId rather than by card
	 * number, and adds currency, amount, bizType, goods and buyer fields.
	 */
	public static TreeMap<String, String> getPayTreeMap(Pay pay) {
		TreeMap<String, String> transMap = new TreeMap<String, String>();
		transMap.put("merchantNo", pay.getMerchantNo());
		transMap.put("version", pay.getVersion());
		transMap.put("channelNo", pay.getChannelNo());
		transMap.put("tranCode", pay.getTranCode());
		transMap.put("tranSerialNum", pay.getTranSerialNum());
		transMap.put("tranDate", pay.getTranDate());
		transMap.put("tranTime", pay.getTranTime());
		transMap.put("bindId", pay.getBindId());
		transMap.put("currency", pay.getCurrency());
		transMap.put("amount", pay.getAmount());
		transMap.put("bizType", pay.getBizType());
		transMap.put("valid", pay.getValid());
		transMap.put("cvn2", pay.getCvn2());
		transMap.put("goodsName", pay.getGoodsName());
		transMap.put("goodsInfo", pay.getGoodsInfo());
		transMap.put("notifyUrl", pay.getNotifyUrl());
		transMap.put("buyerName", pay.getBuyerName());
		transMap.put("contact", pay.getContact());
		transMap.put("remark", pay.getRemark());
		transMap.put("ext1", pay.getExt1());
		transMap.put("ext2", pay.getExt2());
		transMap.put("YUL1", pay.getYUL1());
		transMap.put("YUL2", pay.getYUL2());
		transMap.put("YUL3", pay.getYUL3());
		return transMap;
	}

	/**
	 * Builds the map for a payment without a bound card, with 29 entries. It combines the card
	 * holder fields of the bind-card map with the amount, goods and buyer fields of the pay map,
	 * but has no bindId.
	 */
	public static TreeMap<String, String> getPayNotCardTreeMap(
			PayNotCard payNotCard) {
		TreeMap<String, String> transMap = new TreeMap<String, String>();
		transMap.put("merchantNo", payNotCard.getMerchantNo());
		transMap.put("version", payNotCard.getVersion());
		transMap.put("channelNo", payNotCard.getChannelNo());
		transMap.put("tranCode", payNotCard.getTranCode());
		transMap.put("tranSerialNum", payNotCard.getTranSerialNum());
		transMap.put("userId", payNotCard.getUserId());
		transMap.put("tranDate", payNotCard.getTranDate());
		transMap.put("tranTime", payNotCard.getTranTime());
		transMap.put("cardNum", payNotCard.getCardNum());
		transMap.put("userName", payNotCard.getUserName());
		transMap.put("certificateType", payNotCard.getCertificateType());
		transMap.put("certificateNum", payNotCard.getCertificateNum());
		transMap.put("mobile", payNotCard.getMobile());
		transMap.put("notifyUrl", payNotCard.getNotifyUrl());
		transMap.put("currency", payNotCard.getCurrency());
		transMap.put("amount", payNotCard.getAmount());
		transMap.put("bizType", payNotCard.getBizType());
		transMap.put("valid", payNotCard.getValid());
		transMap.put("cvn2", payNotCard.getCvn2());
		transMap.put("goodsName", payNotCard.getGoodsName());
		transMap.put("goodsInfo", payNotCard.getGoodsInfo());
		transMap.put("buyerName", payNotCard.getBuyerName());
		transMap.put("contact", payNotCard.getContact());
		transMap.put("remark", payNotCard.getRemark());
		transMap.put("ext1", payNotCard.getExt1());
		transMap.put("ext2", payNotCard.getExt2());
		transMap.put("YUL1", payNotCard.getYUL1());
		transMap.put("YUL2", payNotCard.getYUL2());
		transMap.put("YUL3", payNotCard.getYUL3());
		return transMap;
	}
	
	/**
	 * Builds the refund map with 17 entries; it carries oldTranSerialNum next to its own
	 * tranSerialNum, together with amount, currency and refundReason.
	 */
	public static TreeMap<String, String> getRefundTreeMap(Refund refund) {
		TreeMap<String, String> transMap = new TreeMap<String, String>();
		transMap.put("merchantNo", refund.getMerchantNo());
		transMap.put("version", refund.getVersion());
		transMap.put("channelNo", refund.getChannelNo());
		transMap.put("tranCode", refund.getTranCode());
		transMap.put("tranSerialNum", refund.getTranSerialNum());
		transMap.put("tranDate", refund.getTranDate());
		transMap.put("tranTime", refund.getTranTime());
		transMap.put("amount", refund.getAmount());
		transMap.put("refundReason", refund.getRefundReason());
		transMap.put("oldTranSerialNum", refund.getOldTranSerialNum());
		transMap.put("currency", refund.getCurrency());
		transMap.put("remark", refund.getRemark());
		transMap.put("ext1", refund.getExt1());
		transMap.put("ext2", refund.getExt2());
		transMap.put("YUL1", refund.getYUL1());
		transMap.put("YUL2", refund.getYUL2());
		transMap.put("YUL3", refund.getYUL3());
		return transMap;
	}
	
	/**
	 * Builds the query map with 7 entries; unlike the other builders it stores no tranSerialNum,
	 * tranDate or tranTime, and puts getTranSerialNumY under the key tranSerialNumY.
	 */
	public static TreeMap<String, String> getQueryPayTreeMap(QueryPay queryPay) {
		TreeMap<String, String> transMap = new TreeMap<String, String>();
		transMap.put("merchantNo", queryPay.getMerchantNo());
		transMap.put("version", queryPay.getVersion());
		transMap.put("channelNo", queryPay.getChannelNo());
		transMap.put("tranCode", queryPay.getTranCode());
		transMap.put("tranSerialNumY", queryPay.getTranSerialNumY());
		transMap.put("remark", queryPay.getRemark());
		transMap.put("YUL1", queryPay.getYUL1());
		return transMap;
	}



}
