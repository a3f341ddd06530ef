/*
 * Runs the quick-payment entities through QuickEntityPay.sendModelPay against an in-process
 * PlatformGateway. Each bind or payment waits for an SMS code, which the test reads from
 * gateway.smsCode and sends back with VerifyCode. Only a right code yields a bindId or records a
 * payment, and query and refund then work from that record. A pay-without-card flow follows the
 * same steps, and an overlong certificate type is refused when the entity is built.
 */
package com.dalbetec.merchant.quick.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.dalbetec.merchant.quick.entity.BindCard;
import com.dalbetec.merchant.quick.entity.Pay;
import com.dalbetec.merchant.quick.entity.PayNotCard;
import com.dalbetec.merchant.quick.entity.QueryPay;
import com.dalbetec.merchant.quick.entity.Refund;
import com.dalbetec.merchant.quick.entity.VerifyCode;
import com.dalbetec.merchant.quick.sercret.CertUtil;

import gateway.PlatformGateway;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class QuickEntityPayTest {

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

	private static Map<String, String> send(Object model) throws Exception {
		return QuickEntityPay.sendModelPay(MERCHANT, model, gateway.url());
	}

	private static Map<String, String> verify(String oriTranCode, String serial, String phoneCode) throws Exception {
		// The code is matched by serial; oriTranCode tells the gateway whether a bind or a payment
		// is being completed.
		return send(new VerifyCode("M0001", oriTranCode, serial, "20231201", "101100", phoneCode, null, null));
	}

	private static PayNotCard payNotCard(String serial, String certificateType) throws Exception {
		// Only the serial and certificate type vary; 66.00 is the amount the later query reads
		// back.
		return new PayNotCard("M0001", "20231201", "103000", "无卡支付", null, null, null, null, null, serial, "U0001",
				"6222020000000000002", "赵六", certificateType, "110101199001011234", "13900139000", "66.00", "B01",
				"1228", "123", "耳机", null, "http://merchant.example/notify", "赵六", null);
	}

	@Test
	public void bindCardWithItsCodeThenPayQueryAndRefund() throws Exception {
		// The first reply is 0023, so sendModelPay asks for the SMS code (YS3003) itself.
		Map<String, String> bind = send(new BindCard("M0001", "20231201", "101000", "绑卡", null, null, null, null,
				null, "BIND0001", "6222020000000000001", "张三", "01", "110101199001011234", "13800138000", "1228",
				"123", "http://merchant.example/notify", "U0001"));
		assertEquals("0000", bind.get("rtnCode"));
		// The reply is the one for the code request, so its tranCode is YS3003.
		assertEquals("YS3003", bind.get("tranCode"));

		String code = gateway.smsCode("BIND0001");
		// This picks a code sure to differ from the real one: 111111 if the code is 000000,
		// otherwise 000000. A wrong code answers 0038 but leaves the waiting request and its code
		// in place, so the next try can still succeed.
		assertEquals("0038", verify("YS3001", "BIND0001", code.equals("000000") ? "111111" : "000000").get("rtnCode"));
		Map<String, String> bound = verify("YS3001", "BIND0001", code);
		assertEquals("0000", bound.get("rtnCode"));
		// Only a completed bind gets a bindId, and the payment below uses it.
		String bindId = bound.get("bindId");

		assertEquals("0000", send(new Pay("M0001", "20231201", "102000", "支付", null, null, null, null, null,
				"PAY0001", bindId, "88.00", "B01", null, null, "键盘", null, "http://merchant.example/notify", "张三",
				null)).get("rtnCode"));
		// Until its code is verified the payment is only waiting, so the query finds no record.
		assertEquals("0002", send(new QueryPay("M0001", "PAY0001", null, null)).get("rtnCode"));
		// Verifying under YS1001 records PAY0001 as paid.
		assertEquals("0000", verify("YS1001", "PAY0001", gateway.smsCode("PAY0001")).get("rtnCode"));

		Map<String, String> query = send(new QueryPay("M0001", "PAY0001", null, null));
		assertEquals("0000", query.get("rtnCode"));
		assertEquals("88.00", query.get("amount"));
		// A serial that never paid answers 0002.
		assertEquals("0002", send(new QueryPay("M0001", "NEVER0001", null, null)).get("rtnCode"));

		Map<String, String> refund = send(new Refund("M0001", "20231202", "090000", "退款", null, null, null, null,
				null, "RPAY0001", "88.00", "不想要了", "PAY0001"));
		// The refund finds PAY0001's record, so it succeeds.
		assertEquals("0000", refund.get("rtnCode"));
		assertEquals("交易成功", refund.get("rtnMsg"));
	}

	@Test
	public void bindAndPayWithItsCode() throws Exception {
		assertEquals("0000", send(payNotCard("PNC0001", "01")).get("rtnCode"));
		// Verifying under YS1002 completes the pay-without-card request and records it.
		assertEquals("0000", verify("YS1002", "PNC0001", gateway.smsCode("PNC0001")).get("rtnCode"));
		assertEquals("66.00", send(new QueryPay("M0001", "PNC0001", null, null)).get("amount"));
	}

	@Test
	public void aCertificateTypeOver4CharactersThrowsBeforeAnythingIsSent() {
		// 01234 has five characters, and the PayNotCard constructor throws before anything is
		// sent.
		assertEquals("证件类型的最大长度为4",
				assertThrows(Exception.class, () -> payNotCard("PNC0002", "01234")).getMessage());
	}
}
