package com.dalbetec.merchant.code.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * 报文参数工具类：生成待签名字符串，解析返回报文
 */
public class ParamUtil {

	/**
	 * The text to sign: k=v pairs joined by '&' in the map's own order, leaving out pairs whose
	 * value is null or "". Callers pass a TreeMap, so the order is by key.
	 */
	public static String getSignMsg(Map<String, String> map) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			if (StringUtil.checkIsNull(entry.getValue())) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(entry.getKey()).append('=').append(entry.getValue());
			}
		}
		return sb.toString();
	}

	/**
	 * Parses a k=v&k=v reply, each value URL-decoded in the charset, into a map in key order.
	 */
	public static Map<String, String> getParamsMap(String reply, String charset)
			throws UnsupportedEncodingException {
		Map<String, String> map = new TreeMap<String, String>();
		for (String pair : reply.trim().split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), charset));
			}
		}
		return map;
	}
}
