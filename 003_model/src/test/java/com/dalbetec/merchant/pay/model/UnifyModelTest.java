/*
 * Checks the validation done by the UnifyPay and UnifyQuery models alone, with no gateway. A valid
 * order must fill its fixed tranCode and version. Bad fields must throw the models' own messages,
 * and the query's original serial is capped at 32 characters.
 */
package com.dalbetec.merchant.pay.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class UnifyModelTest {

	private static UnifyPay unifyPay(String tranDate, String tranFlow, String payType) throws Exception {
		// Only tranDate, tranFlow and payType vary; the other arguments stay fixed.
		return new UnifyPay("M0001", tranDate, "101010", "8.80", "订单", null, null, null, null, "127.0.0.1",
				tranFlow, payType, null, "http://merchant.example/notify", null, "B0001", "咖啡", null, "1", "张三",
				null, "U0001", null, null, null, null, null);
	}

	@Test
	public void aValidUnifiedOrderBuilds() throws Exception {
		UnifyPay pay = unifyPay("20231201", "U20231201001", "8");
		// The test supplies no tranCode or version, so the model sets YS1003 and v1 itself.
		assertEquals("YS1003", pay.getTranCode());
		assertEquals("U20231201001", pay.getTranFlow());
		assertEquals("8.80", pay.getAmount());
		assertEquals("v1", pay.getVersion());
	}

	@Test
	public void aUnifiedOrderThrowsTheModelsOwnMessage() {
		assertEquals("交易流水号不能为空",
				assertThrows(Exception.class, () -> unifyPay("20231201", null, "8")).getMessage());
		// 123 has three characters, one over the limit of two.
		assertEquals("支付类型的最大长度为2",
				assertThrows(Exception.class, () -> unifyPay("20231201", "U1", "123")).getMessage());
		// Dashes fail the eight-digit date format.
		assertEquals("交易日期格式不正确",
				assertThrows(Exception.class, () -> unifyPay("2023-12-01", "U1", "8")).getMessage());
	}

	@Test
	public void aUnifiedQueryRefusesASerialOver32Characters() throws Exception {
		UnifyQuery query = new UnifyQuery("M0001", "U1", "", "");
		// 32 characters are accepted, and the value reads back through getTranSerialNum.
		query.setTranSerialNumY("U2023120100000000000000000000001");
		assertEquals("U2023120100000000000000000000001", query.getTranSerialNum());
		assertEquals("原交易流水号的最大长度为32", assertThrows(Exception.class,
				() -> query.setTranSerialNumY("U20231201000000000000000000000001")).getMessage());
	}
}
