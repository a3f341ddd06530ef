/*
 * Parses a response string into a parameter map, removes and checks its signature with
 * CertUtil.verify, and returns the remaining fields. A successful rtnCode must come with a
 * signature, while an unsuccessful response without a signature is returned unverified.
 */
package com.dalbetec.merchant.quick.util;

import com.dalbetec.merchant.code.util.ParamUtil;
import com.dalbetec.merchant.quick.common.Status;
import com.dalbetec.merchant.quick.sercret.CertUtil;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 *
 * <b>功能：</b>解析返回报文<br>
 */
public class ResponseUtil {
    private static Logger logger = Logger.getLogger(ResponseUtil.class);

    public static Map<String,String> parseResponse(String response , CertUtil cerutil) throws Exception {
        Map<String, String> transMap = ParamUtil.getParamsMap(response, "utf-8");
        logger.info("合付宝交易结果返回为" + transMap);
        String sign = transMap.get("sign");
        if (sign != null) {
            // Turns each space back into '+', the character that form URL decoding maps to a
            // space.
            sign = sign.replaceAll(" ", "+");
        }
        // sign is removed before getSignMsg so that the signature is not part of the text it is
        // checked against.
        transMap.remove("sign");// 移除sign
        String rtnCode = transMap.get("rtnCode");
        String merchantNo = transMap.get("merchantNo");
        if(Status.SUCCESS.equals(rtnCode)&&(sign == null || "".equals(sign))){
            logger.error("商务编号为:" + merchantNo + "的返回报文信息错误");
            throw new Exception("商务编号为:" + merchantNo + "的返回报文信息错误");
        }
        if(sign != null && !"".equals(sign)){
            //验签
            String transData = ParamUtil.getSignMsg(transMap);
            boolean result = false;
            try {
                // An exception from verify is only printed; result stays false, so it ends in the
                // same failure Exception as a bad signature.
                result = cerutil.verify(transData,sign);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(!result){
                logger.error("商户编号为:" + merchantNo + "验签失败");
                throw new Exception("商户编号为:" + merchantNo + "验签失败");
            }
            logger.info("验签成功");
            if(Status.SUCCESS.equals(rtnCode)){
                transMap.put("rtnMsg", "交易成功");
            }
        }
        return transMap;
    }
}
