/*
 * Checks that getSignMsg follows the map's own iteration order and drops null and empty values.
 * Also checks that getParamsMap URL-decodes values into a key-sorted map.
 */
package com.dalbetec.merchant.code.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class ParamUtilTest {

	@Test
	public void signMsgKeepsTheMapsOrderAndLeavesOutNullAndEmptyValues() {
		// A LinkedHashMap keeps insertion order, which shows getSignMsg does no sorting of its
		// own.
		Map<String, String> inserted = new LinkedHashMap<String, String>();
		inserted.put("tranFlow", "T1");
		inserted.put("amount", "1.00");
		inserted.put("ext1", null);
		inserted.put("ext2", "");
		assertEquals("tranFlow=T1&amount=1.00", ParamUtil.getSignMsg(inserted));

		Map<String, String> sorted = new TreeMap<String, String>(inserted);
		sorted.put("YUL1", "y");
		// TreeMap sorts by char code, so the uppercase YUL1 (Y is 0x59) comes before amount (a is
		// 0x61).
		assertEquals("YUL1=y&amount=1.00&tranFlow=T1", ParamUtil.getSignMsg(sorted));
	}

	@Test
	public void paramsMapDecodesValuesIntoKeyOrder() throws Exception {
		Map<String, String> map = ParamUtil.getParamsMap(
				"tranFlow=T1&sign=ab%2Bc%3D%3D&rtnMsg=%E4%BA%A4%E6%98%93%E6%88%90%E5%8A%9F&amount=1.00", "utf-8");
		assertEquals(Arrays.asList("amount", "rtnMsg", "sign", "tranFlow"), Arrays.asList(map.keySet().toArray()));
		// %2B decodes to + and %3D to =.
		assertEquals("ab+c==", map.get("sign"));
		assertEquals("交易成功", map.get("rtnMsg"));
		map.remove("sign");
		// The rebuilt text holds decoded values, so signatures are checked against decoded text.
		assertEquals("amount=1.00&rtnMsg=交易成功&tranFlow=T1", ParamUtil.getSignMsg(map));
	}
}
