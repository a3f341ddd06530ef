/*
 * Encrypts the buyer name, and the contact when one is present, on a Barcode or ScanPay object in
 * place. It uses the given CertUtil and stores the results back through the object's setters.
 */
package com.dalbetec.merchant.code.util;

import com.dalbetec.merchant.code.model.Barcode;
import com.dalbetec.merchant.code.model.ScanPay;
import com.dalbetec.merchant.code.sercret.CertUtil;

import org.apache.log4j.Logger;

/**
 * 扫码支付和条码支付的BuyerName和Contact数据需要进行加密<br>
 * 此类对数据进行加密
 */
public class BuyerInfoUtil {
	private static Logger logger = Logger.getLogger(BuyerInfoUtil.class);
	
	public static void encry(CertUtil cerutil,Object obj)throws Exception{
		if(obj!=null){
			if(obj instanceof Barcode){	
				Barcode barcode = (Barcode)obj;
				String buyerName = barcode.getBuyerName();
				String contact = barcode.getContact();
				// The contact is optional and is encrypted only when it is non-empty. The buyer
				// name below is always encrypted.
				if(contact!=null&&!"".equals(contact)){
					contact = cerutil.encrypt(contact);
					barcode.setContact(contact);
				}
				buyerName = cerutil.encrypt(buyerName);
				barcode.setBuyerName(buyerName);
			}else{
				// Any object that is not a Barcode is cast to ScanPay.
				ScanPay scanpay = (ScanPay)obj;
				String buyerName = scanpay.getBuyerName();
				String contact = scanpay.getContact();
				if(contact!=null&&!"".equals(contact)){
					contact = cerutil.encrypt(contact);
					scanpay.setContact(contact);
				}
				buyerName = cerutil.encrypt(buyerName);
				scanpay.setBuyerName(buyerName);				
			}
		}else{
			logger.error("要加密的用户信息不存在");
			throw new Exception("要加密的用户信息不存在");
		}
	}
}
