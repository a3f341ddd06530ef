/*
 * Sends payout, balance and result-query models through ModelPayUtil.sendModelPay to an in-process
 * PlatformGateway on loopback. It also checks that a balance reply signed with the wrong key
 * throws, and that an overlong bank id is refused while the model is built. One gateway serves the
 * whole class, and the balance it reports depends on the payouts recorded so far.
 */
package com.dalbetec.merchant.df.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.dalbetec.merchant.df.model.DfPay;
import com.dalbetec.merchant.df.model.QueryAccount;
import com.dalbetec.merchant.df.model.QueryResult;
import com.dalbetec.merchant.df.sercret.CertUtil;

import gateway.PlatformGateway;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ModelPayUtilTest {

	/**
	 * The merchant side holds the platform certificate and the merchant keystore.
	 */
	private static final CertUtil MERCHANT = new CertUtil("stubs/keys/platform.cer", "stubs/keys/merchant.pfx",
			"123456", true);

	private static PlatformGateway gateway;

	@BeforeClass
	public static void startGateway() throws Exception {
		gateway = PlatformGateway.start(0);
	}

	@AfterClass
	public static void stopGateway() {
		gateway.stop();
	}

	private static DfPay dfPay(String tranFlow, String bankAgentId) throws Exception {
		// Only the serial and bank agent id vary. The 100.50 amount drives the balance and result
		// checks.
		return new DfPay("M0001", tranFlow, "20231201", "101010", "6222020000000000001", "王五", bankAgentId, "工商银行",
				"100.50", "工资", null, null, null, null, null, null);
	}

	@Test
	public void payoutThenBalanceAndResultQueries() throws Exception {
		Map<String, String> payout = ModelPayUtil.sendModelPay(MERCHANT, dfPay("DF0001", "102100000001"), gateway.url());
		assertEquals("0000", payout.get("rtnCode"));

		Map<String, String> balance = ModelPayUtil.sendModelPay(MERCHANT, new QueryAccount("M0001"), gateway.url());
		assertEquals("0000", balance.get("rtnCode"));
		// The gateway takes recorded payouts from its 100000.00 opening balance: 100000.00 −
		// 100.50 = 99899.50. This holds only while DF0001 is the only payout made on this gateway.
		assertEquals("99899.50", balance.get("balance"));

		Map<String, String> result = ModelPayUtil.sendModelPay(MERCHANT,
				new QueryResult("M0001", "DFQ0001", "20231201", "101500", "DF0001", "20231201"), gateway.url());
		assertEquals("0000", result.get("rtnCode"));
		// The result query looks up the payout by its original serial, DF0001, and returns its
		// amount.
		assertEquals("100.50", result.get("amount"));

		assertEquals("0002", ModelPayUtil.sendModelPay(MERCHANT,
				new QueryResult("M0001", "DFQ0002", "20231201", "101500", "DF9999", "20231201"), gateway.url())
				.get("rtnCode"));
	}

	@Test
	public void aBalanceReplySignedWithAnotherKeyThrows() throws Exception {
		// The gateway takes the code module's CertUtil. This one signs with the merchant's own
		// key, which MERCHANT can't verify.
		PlatformGateway impostor = new PlatformGateway(new com.dalbetec.merchant.code.sercret.CertUtil(
				"stubs/keys/merchant.cer", "stubs/keys/merchant.pfx", "123456", true), 0);
		try {
			// This is the message ResponseUtil.parseResponse throws when verification fails.
			assertEquals("商户编号为:M0001验签失败", assertThrows(Exception.class,
					() -> ModelPayUtil.sendModelPay(MERCHANT, new QueryAccount("M0001"), impostor.url())).getMessage());
		} finally {
			impostor.stop();
		}
	}

	@Test
	public void aBankAgentIdOver12CharactersThrowsBeforeAnythingIsSent() {
		// 1021000000012 has 13 characters, and the DfPay constructor throws before any request
		// exists.
		assertEquals("账户联行号的最大长度为12",
				assertThrows(Exception.class, () -> dfPay("DF0002", "1021000000012")).getMessage());
	}
}
