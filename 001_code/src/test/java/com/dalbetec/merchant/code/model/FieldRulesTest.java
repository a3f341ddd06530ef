/*
 * Builds RefundPay objects that change one field at a time to check the StringUtil rules the
 * setters enforce. Good values must be kept as given, and bad ones must throw a message naming the
 * field and the rule.
 */
package com.dalbetec.merchant.code.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * The StringUtil rules, as the model setters apply them.
 */
public class FieldRulesTest {

	private static RefundPay refund(String tranDate, String tranTime, String amount, String tranSerialNum)
			throws Exception {
		return new RefundPay("M0001", tranDate, tranTime, amount, "退款", null, null, null, null, "127.0.0.1",
				tranSerialNum, "不想要了", "T0001");
	}

	@Test
	public void goodValuesAreKept() throws Exception {
		// 20240229 is a real leap day and 235959 is the last second of the day, so both edges are
		// accepted.
		RefundPay refund = refund("20240229", "235959", "12345.67", "R2024a01");
		assertEquals("20240229", refund.getTranDate());
		assertEquals("235959", refund.getTranTime());
		assertEquals("12345.67", refund.getAmount());
		assertEquals("R2024a01", refund.getTranSerialNum());
	}

	@Test
	public void badDatesTimesAmountsAndSerialsAreRefused() {
		assertEquals("交易日期格式不正确",
				assertThrows(Exception.class, () -> refund("20231301", "120000", "1", "R1")).getMessage());
		// 2023 is not a leap year, so strict resolving refuses 0229 even though the month and day
		// digits fit.
		assertEquals("交易日期格式不正确",
				assertThrows(Exception.class, () -> refund("20230229", "120000", "1", "R1")).getMessage());
		assertEquals("交易时间格式不正确",
				assertThrows(Exception.class, () -> refund("20231201", "246000", "1", "R1")).getMessage());
		assertEquals("交易金额格式不正确",
				assertThrows(Exception.class, () -> refund("20231201", "120000", "12.3.4", "R1")).getMessage());
		assertEquals("交易流水号仅支持数字和字母",
				assertThrows(Exception.class, () -> refund("20231201", "120000", "1", "R-1")).getMessage());
		assertEquals("交易日期不能为空",
				assertThrows(Exception.class, () -> refund("", "120000", "1", "R1")).getMessage());
	}
}
