/*
 * Stores encrypted copies of a DfPay's account name and number back onto the same object, using
 * the caller's CertUtil.
 */
package com.dalbetec.merchant.df.util.http;

import com.dalbetec.merchant.df.model.DfPay;
import com.dalbetec.merchant.df.sercret.CertUtil;

import org.apache.log4j.Logger;

public class BankInfoUtil {

    private static Logger logger = Logger.getLogger(BankInfoUtil.class);

    public static void encry(CertUtil cerutil, Object obj) throws Exception {
        String accNo;
        String accName;

        // Null is rejected with an Exception, while a non-null object of any other type is left
        // unchanged; accName is encrypted first, so if that fails neither encrypted field is set.
        if (obj != null) {
            if (obj instanceof DfPay) {
                DfPay entry = (DfPay) obj;
                accNo = entry.getAccNo();//银行账号
                accName = entry.getAccName();//银行户名
                entry.setCerAccName(cerutil.encrypt(accName));
                entry.setCerAccNo(cerutil.encrypt(accNo));
            } //其他情况可补充 
        } else {
            logger.error("要加密的银行信息不存在");
            throw new Exception("要加密的银行信息不存在");
        }
    }
}
