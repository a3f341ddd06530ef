/*
 * Encrypts the sensitive fields of a request entity in place through a CertUtil, choosing the
 * fields by the entity's runtime type: BindCard, Pay, VerifyCode, or anything else treated as
 * PayNotCard. Nothing is returned, because the caller's object itself now holds the ciphertext.
 * Maps built from the entity afterwards therefore carry encrypted values, and a second call would
 * encrypt those values again.
 */
package com.dalbetec.merchant.quick.util;

import com.dalbetec.merchant.quick.entity.BindCard;
import com.dalbetec.merchant.quick.entity.Pay;
import com.dalbetec.merchant.quick.entity.PayNotCard;
import com.dalbetec.merchant.quick.entity.VerifyCode;
import com.dalbetec.merchant.quick.sercret.CertUtil;

import org.apache.log4j.Logger;

/**
 * <br>
 * <b>功能：</b>快捷支付加密需要加密的数据<br>
 */
public class QuickEncryptionUtil {
	private static Logger logger = Logger.getLogger(QuickEncryptionUtil.class);

	public static void encry(CertUtil cerutil, Object obj) throws Exception{
		if (obj != null) {
			if (obj instanceof BindCard) {
				BindCard bindCard = (BindCard) obj;
				String cardNum = bindCard.getCardNum();
				String userName = bindCard.getUserName();
				String certificateNum = bindCard.getCertificateNum();
				String mobile = bindCard.getMobile();
				String valid = bindCard.getValid();
				String cvn2 = bindCard.getCvn2();
				// Card number, name, certificate number and mobile are encrypted unconditionally;
				// valid and cvn2 are encrypted only when non-null and non-empty, so a bind card
				// without them keeps its null or empty value.
				bindCard.setCardNum(cerutil.encrypt(cardNum));
				bindCard.setUserName(cerutil.encrypt(userName));
				bindCard.setCertificateNum(cerutil.encrypt(certificateNum));
				bindCard.setMobile(cerutil.encrypt(mobile));
				if (valid != null && !"".equals(valid)) {
					bindCard.setValid(cerutil.encrypt(valid));
				}
				if (cvn2 != null && !"".equals(cvn2)) {
					bindCard.setCvn2(cerutil.encrypt(cvn2));
				}
			} else if (obj instanceof Pay) {
				Pay pay = (Pay) obj;
				String valid = pay.getValid();
				String cvn2 = pay.getCvn2();
				String buyerName = pay.getBuyerName();
				String contact = pay.getContact();
				if (valid != null && !"".equals(valid)) {
					pay.setValid(cerutil.encrypt(valid));
				}
				if (cvn2 != null && !"".equals(cvn2)) {
					pay.setCvn2(cerutil.encrypt(cvn2));
				}
				// buyerName is encrypted unconditionally, while valid, cvn2 and contact are left
				// as they are when null or empty.
				pay.setBuyerName(cerutil.encrypt(buyerName));
				if (contact != null && !"".equals(contact)) {
					pay.setContact(cerutil.encrypt(contact));
				}
			} else if (obj instanceof VerifyCode){
				VerifyCode verifyCode = (VerifyCode)obj;
				String phoneCode = verifyCode.getPhoneCode();
				if(phoneCode != null && !"".equals(phoneCode)){
					verifyCode.setPhoneCode(cerutil.encrypt(phoneCode));
				}
			} else {
				// Any object that is not one of the three types above reaches this cast, so a type
				// other than PayNotCard throws ClassCastException.
				PayNotCard payNotCard = (PayNotCard) obj;
				String cardNum = payNotCard.getCardNum();
				String userName = payNotCard.getUserName();
				String certificateNum = payNotCard.getCertificateNum();
				String mobile = payNotCard.getMobile();
				String valid = payNotCard.getValid();
				String cvn2 = payNotCard.getCvn2();
				String buyerName = payNotCard.getBuyerName();
				String contact = payNotCard.getContact();
				payNotCard.setCardNum(cerutil.encrypt(cardNum));
				payNotCard.setUserName(cerutil.encrypt(userName));
				payNotCard.setCertificateNum(cerutil.encrypt(certificateNum));
				payNotCard.setMobile(cerutil.encrypt(mobile));
				if (valid != null && !"".equals(valid)) {
					payNotCard.setValid(cerutil.encrypt(valid));
				}
				if (cvn2 != null && !"".equals(cvn2)) {
					payNotCard.setCvn2(cerutil.encrypt(cvn2));
				}
				// As in the Pay branch, buyerName always goes through encrypt, while contact is
				// encrypted only when it is non-empty.
				payNotCard.setBuyerName(cerutil.encrypt(buyerName));
				if (contact != null && !"".equals(contact)) {
					payNotCard.setContact(cerutil.encrypt(contact));
				}

			}
		} else {
			logger.error("要加密的用户信息不存在");
			throw new Exception("要加密的用户信息不存在");
		}

	}
}
