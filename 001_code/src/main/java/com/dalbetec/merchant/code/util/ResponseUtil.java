/*
 * Turns payment-platform replies and notifications into parameter maps and checks their
 * signatures. Both methods take "sign" out of the map, turn spaces in it back into '+', rebuild
 * the signed text with ParamUtil.getSignMsg and verify it with the given CertUtil. They differ on
 * a missing signature: the string form returns the map unverified unless rtnCode equals
 * ContextStatic.SUCCESS, while the map form always throws.
 */
package com.dalbetec.merchant.code.util;

import com.dalbetec.merchant.code.common.ContextStatic;
import com.dalbetec.merchant.code.sercret.CertUtil;

import java.util.Map;

import org.apache.log4j.Logger;

public class ResponseUtil {
	private static Logger logger = Logger.getLogger(ResponseUtil.class);

	/**
	 * 解析返回报文。
	 * 
	 * @param response 返回报文字符串
	 * @param cerutil 验签工具
	 * @return 去掉 sign 后的参数
	 * @throws Exception 报文缺少签名或验签失败时
	 */
	public static Map<String, String> parseResponse(String response, CertUtil cerutil) throws Exception {
		Map<String, String> transMap = ParamUtil.getParamsMap(response,"utf-8");
		logger.info("合付宝交易结果返回为" + transMap);

		String sign = transMap.get("sign");
		if (sign != null) {
			// A form-encoded '+' can arrive decoded as a space, and verification would fail unless
			// it is restored.
			sign = sign.replaceAll(" ", "+");
		}
		// sign is removed first so getSignMsg builds the text from the other parameters only.
		transMap.remove("sign");
		String rtnCode = transMap.get("rtnCode");
		String merchantNo = transMap.get("merchantNo");
		// A success reply without a signature is rejected; an unsigned non-success reply is
		// returned unverified below.
		if (ContextStatic.SUCCESS.equals(rtnCode) && (sign == null || "".equals(sign))) {

			logger.error("商务编号为:" + merchantNo + "的返回报文信息错误");
			throw new Exception("商务编号为:" + merchantNo + "的返回报文信息错误");
		}

		if (sign == null || "".equals(sign)) {
			return transMap;
		} else {
			/* 待验证签名字符串 */
			String transData = ParamUtil.getSignMsg(transMap);

			boolean result = cerutil.verify(transData, sign);
			if (!result) {
				logger.error("商户编号为:" + merchantNo + "验签失败");
				throw new Exception("商户编号为:" + merchantNo + "验签失败");
			}
			logger.info("验签成功");
		}
		return transMap;
	}

	/**
	 * 解析通知参数并验签。
	 * 
	 * @param transMap 通知参数，sign 会被移除
	 * @param cerutil 验签工具
	 * @return 去掉 sign 后的参数
	 * @throws Exception 报文缺少签名或验签失败时
	 */
	public static Map<String, String> parseResponse(Map<String, String> transMap, CertUtil cerutil) throws Exception {
		
		logger.info("合付宝通知交易结果返回为" + transMap);

		String sign = transMap.get("sign");
		if (sign != null) {
			sign = sign.replaceAll(" ", "+");
		}
		// The caller's map is changed in place and no longer holds sign afterwards.
		transMap.remove("sign");
		String rtnCode = transMap.get("rtnCode");
		String merchantNo = transMap.get("merchantNo");
		if (ContextStatic.SUCCESS.equals(rtnCode) && (sign == null || "".equals(sign))) {

			logger.error("商务编号为:" + merchantNo + "的返回报文信息错误");
			throw new Exception("商务编号为:" + merchantNo + "的返回报文信息错误");
		}

		// Notifications must be signed whatever their rtnCode.
		if (sign == null || "".equals(sign)) {
			logger.error("商务编号为:" + merchantNo + "的通知报文缺少签名");
			throw new Exception("商务编号为:" + merchantNo + "的通知报文缺少签名");
		} else {
			/* 待验证签名字符串 */
			String transData = ParamUtil.getSignMsg(transMap);

			boolean result = cerutil.verify(transData, sign);
			if (!result) {
				logger.error("商户编号为:" + merchantNo + "验签失败");
				throw new Exception("商户编号为:" + merchantNo + "验签失败");
			}
			logger.info("验签成功");
		}
		return transMap;
	}

}
