/*
 * Sends a map of parameters as an HTTP POST through Httpz and returns the response body as a
 * string. The request and the response are both logged.
 */
package com.dalbetec.merchant.code.util;

import com.dalbetec.merchant.code.sercret.CertUtil;
import com.dalbetec.merchant.code.util.http.Httpz;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 此类发送Http POST请求<br>
 * 内容为Map<String,String> <br>
 * 编码为UTF-8
 */
public class MessageSend {
	
	private static Logger logger = Logger.getLogger(CertUtil.class);
	
	
    public static String send(String url, Map<String,String> params) throws Exception {
    	
		logger.info("请求报文："+params);

        // A new Httpz is created on every call, so no client object is reused between requests.
        Httpz httpz = new Httpz("utf-8", 30000, 30000);

        String response = httpz.post(url, params);
        
        logger.info("返回报文："+response);

       return response;

    }
}
