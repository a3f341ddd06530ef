/*
 * Turns a payout reply string into a map and strips its sign field. The remaining fields, in key
 * order, are checked against that sign with the platform certificate. A reply without a sign
 * passes through only when its rtnCode is not the success code; a signed reply must always verify.
 */
package com.dalbetec.merchant.df.util;

import com.dalbetec.merchant.code.common.ContextStatic;
import com.dalbetec.merchant.code.util.ParamUtil;
import com.dalbetec.merchant.df.sercret.CertUtil;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 解析代付返回报文并验签
 */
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
		// getParamsMap returns a TreeMap, which gives getSignMsg the key order the signature was
		// made over.
		Map<String, String> transMap = ParamUtil.getParamsMap(response, "utf-8");
		logger.info("代付交易结果返回为" + transMap);

		// The sign itself is not part of the signed text, so it must be removed before the text is
		// rebuilt.
		String sign = transMap.remove("sign");
		if (sign != null) {
			// Form decoding turns + into a space, so this restores the Base64 before verifying.
			sign = sign.replaceAll(" ", "+");
		}
		String rtnCode = transMap.get("rtnCode");
		String merchantNo = transMap.get("merchantNo");
		if (sign == null || "".equals(sign)) {
			// An unsigned success reply is refused; an unsigned failure is returned as is.
			if (ContextStatic.SUCCESS.equals(rtnCode)) {
				logger.error("商务编号为:" + merchantNo + "的返回报文信息错误");
				throw new Exception("商务编号为:" + merchantNo + "的返回报文信息错误");
			}
			return transMap;
		}
		if (!cerutil.verify(ParamUtil.getSignMsg(transMap), sign)) {
			logger.error("商户编号为:" + merchantNo + "验签失败");
			throw new Exception("商户编号为:" + merchantNo + "验签失败");
		}
		logger.info("验签成功");
		return transMap;
	}

	/**
	 * 解析余额查询返回报文，与 parseResponse 相同。
	 */
	public static Map<String, String> parseResponseAccount(String response, CertUtil cerutil) throws Exception {
		// Balance replies follow the same rules.
		return parseResponse(response, cerutil);
	}
}
