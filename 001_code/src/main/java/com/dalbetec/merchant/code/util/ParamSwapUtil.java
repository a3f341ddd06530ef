/*
 * Turns request objects into sorted maps of key to value, one overload per request type: barcode,
 * account query, scan pay and refund. Most overloads copy getters straight across. The scan-pay
 * overload also enforces field rules that depend on the payment type and throws before returning
 * if one is broken.
 */
package com.dalbetec.merchant.code.util;

import com.dalbetec.merchant.code.model.Barcode;
import com.dalbetec.merchant.code.model.QueryAccount;
import com.dalbetec.merchant.code.model.RefundPay;
import com.dalbetec.merchant.code.model.ScanPay;

import java.util.TreeMap;

import org.apache.log4j.Logger;

public class ParamSwapUtil {

    private static Logger logger = Logger.getLogger(ParamSwapUtil.class);
    
    public static TreeMap<String,String> getEntrySwapTreeMap(Barcode barcode)
    {
    	// A TreeMap orders keys by String natural order, so uppercase keys sort before lowercase
    	// ones. For example, "YUL1" comes before "amount". Values that are null are stored as they
    	// are.
    	TreeMap<String,String> entrys=new TreeMap<String,String>();
    	
		entrys.put("merchantNo", barcode.getMerchantNo());
		entrys.put("version", barcode.getVersion());
		entrys.put("channelNo", barcode.getChannelNo());
		entrys.put("tranCode", barcode.getTranCode());
		entrys.put("tranFlow", barcode.getTranFlow());
		entrys.put("tranDate", barcode.getTranDate());
		entrys.put("tranTime", barcode.getTranTime());
		entrys.put("buyerName", barcode.getBuyerName());
		entrys.put("contact", barcode.getContact());
		entrys.put("amount", barcode.getAmount());
		entrys.put("bindId", barcode.getBindId());
		entrys.put("bizType", barcode.getBizType());
		entrys.put("buyerId", barcode.getBuyerId());
		entrys.put("ext1", barcode.getExt1());
		entrys.put("ext2", barcode.getExt2());
		entrys.put("goodsInfo", barcode.getGoodsInfo());
		entrys.put("goodsName", barcode.getGoodsName());
		entrys.put("goodsNum", barcode.getGoodsNum());
		entrys.put("notifyUrl", barcode.getNotifyUrl());
		entrys.put("payType", barcode.getPayType());
		entrys.put("remark", barcode.getRemark());
		entrys.put("YUL1", barcode.getYUL1());
		entrys.put("YUL2", barcode.getYUL2());
		entrys.put("YUL3", barcode.getYUL3());
		// Only the barcode map carries authCode and scene.
		entrys.put("authCode", barcode.getAuthCode());
		entrys.put("scene", barcode.getScene());
    	
    	return entrys;    	
    }
    
    public static TreeMap<String,String> getEntrySwapTreeMap(QueryAccount accountTransaction)
    {
    	// The query map holds only these seven keys, with no date, time or amount.
    	TreeMap<String,String> entrys=new TreeMap<String,String>();
		entrys.put("merchantNo", accountTransaction.getMerchantNo());
		entrys.put("version", accountTransaction.getVersion());
		entrys.put("channelNo", accountTransaction.getChannelNo());
		entrys.put("tranCode", accountTransaction.getTranCode());
		entrys.put("remark", accountTransaction.getRemark());
		entrys.put("YUL1", accountTransaction.getYUL1());
		entrys.put("tranSerialNumY", accountTransaction.getTranSerialNumY());
        return entrys;
    }
    
	public static TreeMap<String,String> getEntrySwapTreeMap(ScanPay scanPay)
			throws Exception {
		TreeMap<String, String> entrys = new TreeMap<String, String>();
		
		// These are read first because the rules below decide by them.
		String yul1 = scanPay.getYUL1();
		String yul2 = scanPay.getYUL2();
		String payType = scanPay.getPayType();
		String ext1 = scanPay.getExt1();
		
		entrys.put("merchantNo", scanPay.getMerchantNo());
		entrys.put("version", scanPay.getVersion());
		entrys.put("channelNo", scanPay.getChannelNo());
		entrys.put("tranCode", scanPay.getTranCode());
		entrys.put("tranFlow", scanPay.getTranFlow());
		entrys.put("tranDate", scanPay.getTranDate());
		entrys.put("tranTime", scanPay.getTranTime());
		entrys.put("buyerName", scanPay.getBuyerName());
		entrys.put("contact", scanPay.getContact());
		entrys.put("amount", scanPay.getAmount());
		entrys.put("bindId", scanPay.getBindId());
		entrys.put("bizType", scanPay.getBizType());
		entrys.put("buyerId", scanPay.getBuyerId());
		entrys.put("ext2", scanPay.getExt2());
		entrys.put("goodsInfo", scanPay.getGoodsInfo());
		entrys.put("goodsName", scanPay.getGoodsName());
		entrys.put("goodsNum", scanPay.getGoodsNum());
		entrys.put("notifyUrl", scanPay.getNotifyUrl());
		entrys.put("payType", payType);
		entrys.put("remark", scanPay.getRemark());
		// 当支付类型为微信公众号或支付宝服务窗时，拓展字段不能为空
		if ("3".equals(payType) || "4".equals(payType)) {
			if (StringUtil.checkIsNull(ext1)) {
				entrys.put("ext1", scanPay.getExt1());
			} else {
				logger.error("当支付类型为微信公众号支付或支付宝服务窗支付，拓展字段不允许为空");
				throw new Exception("当支付类型为微信公众号支付或支付宝服务窗支付，拓展字段不允许为空");
			}
		} else {
			entrys.put("ext1", scanPay.getExt1());
		}

		// The rules overlap. For example, payType "8" requires both YUL1 and YUL2 but not ext1.
		if ("3".equals(payType) || "4".equals(payType) || "8".equals(payType)
				|| "13".equals(payType)) {
			if (StringUtil.checkIsNull(yul1)) {
				entrys.put("YUL1", scanPay.getYUL1());
			} else {
				logger.error("当支付类型为微信公众号支付或支付宝服务窗支付或微信H5/WAP支付或QQ钱包WAP支付，前台通知地址不允许为空");
				throw new Exception(
						"当支付类型为微信公众号支付或支付宝服务窗支付或微信H5/WAP支付或QQ钱包WAP支付，前台通知地址不允许为空");
			}
		} else {
			entrys.put("YUL1", scanPay.getYUL1());
		}

		if ("8".equals(payType) || "10".equals(payType) || "12".equals(payType)) {
			if (StringUtil.checkIsNull(yul2)) {
				entrys.put("YUL2", scanPay.getYUL2());
			} else {
				logger.error("当支付类型为微信H5/WAP支付或微信APP支付或支付宝APP支付，终端类型不允许为空");
				throw new Exception("当支付类型为微信H5/WAP支付或微信APP支付或支付宝APP支付，终端类型不允许为空");
			}
		} else {
			entrys.put("YUL2", scanPay.getYUL2());
		}
		entrys.put("YUL3", scanPay.getYUL3());

		// Any broken rule throws before this point, so a caller never gets a partly filled map.
		return entrys;
	}

	public static TreeMap<String, String> getEntrySwapTreeMap(
			RefundPay refundPay) {
		TreeMap<String, String> entrys = new TreeMap<String, String>();
		
		entrys.put("merchantNo", refundPay.getMerchantNo());
		entrys.put("version", refundPay.getVersion());
		entrys.put("channelNo", refundPay.getChannelNo());
		entrys.put("tranCode", refundPay.getTranCode());
		entrys.put("tranDate", refundPay.getTranDate());
		entrys.put("tranTime", refundPay.getTranTime());
		entrys.put("amount", refundPay.getAmount());
		entrys.put("ext1", refundPay.getExt1());
		entrys.put("ext2", refundPay.getExt2());
		entrys.put("remark", refundPay.getRemark());
		entrys.put("YUL1", refundPay.getYUL1());
		entrys.put("YUL2", refundPay.getYUL2());
		entrys.put("YUL3", refundPay.getYUL3());
		// The refund map has no tranFlow. It identifies transactions with tranSerialNum and
		// oldTranSerialNum instead.
		entrys.put("tranSerialNum", refundPay.getTranSerialNum());
		entrys.put("refundReason", refundPay.getRefundReason());
		entrys.put("oldTranSerialNum", refundPay.getOldTranSerialNum());
		entrys.put("currency", refundPay.getCurrency());

		return entrys;
	}
}
