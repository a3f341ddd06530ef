/*
 * Runs the scan, barcode, query and refund models through ModelPay.sendModelPay against an
 * in-process PlatformGateway listening on loopback. The merchant side uses the platform
 * certificate with the merchant keystore. The gateway uses the mirror pair, so each side can check
 * the other's signatures and decrypt what the other encrypted. One gateway serves every test in
 * the class and keeps its payment records in memory, so each test uses its own serials. Two tests
 * swap in wrong key pairs to show how a bad signature or an undecryptable field surfaces on each
 * side.
 */
package com.dalbetec.merchant.code.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.dalbetec.merchant.code.model.Barcode;
import com.dalbetec.merchant.code.model.QueryAccount;
import com.dalbetec.merchant.code.model.RefundPay;
import com.dalbetec.merchant.code.model.ScanPay;
import com.dalbetec.merchant.code.sercret.CertUtil;
import com.dalbetec.merchant.code.util.ParamUtil;
import com.dalbetec.merchant.code.util.ResponseUtil;

import gateway.PlatformGateway;

import java.util.Map;
import java.util.TreeMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ModelPayTest {

	/**
	 * Paths are resolved against the working directory, so the tests must run where stubs/keys can
	 * be found.
	 */
	private static final String KEYS = "stubs/keys/";

	private static PlatformGateway gateway;

	private static CertUtil certUtil(String cer, String pfx) {
		// Every stub keystore opens with 123456. The true flag selects the file-path constructor,
		// while CertUtilTest passes false for Base64 text.
		return new CertUtil(KEYS + cer, KEYS + pfx, "123456", true);
	}

	/** The merchant's side: the platform's certificate and the merchant's keystore. */
	private static final CertUtil MERCHANT = certUtil("platform.cer", "merchant.pfx");

	/**
	 * PLATFORM is the mirror of MERCHANT, so a signature it makes verifies under MERCHANT's
	 * certificate.
	 */
	private static final CertUtil PLATFORM = certUtil("merchant.cer", "platform.pfx");

	@BeforeClass
	public static void startGateway() throws Exception {
		// Port 0 lets the system pick a free port; url() reports the one chosen.
		gateway = PlatformGateway.start(0);
	}

	@AfterClass
	public static void stopGateway() {
		gateway.stop();
	}

	private static ScanPay scanPay(String tranFlow, String payType, String ext1, String yUL1, String yUL2)
			throws Exception {
		// Only the serial, pay type, ext1 and the two yUL fields vary between calls. The 8.80
		// amount is what the later query and refund read back.
		return new ScanPay("M0001", "20231201", "101010", "8.80", "扫码", ext1, null, yUL1, yUL2, "127.0.0.1",
				tranFlow, payType, "B0001", "http://merchant.example/notify", "B01", "咖啡", null, "1", "张三",
				"13800138000", "U0001");
	}

	@Test
	public void barcodePaymentGoesAsBarcodePayment() throws Exception {
		Barcode barcode = new Barcode("M0001", "20231201", "101010", "3.50", "条码", null, null, null, null,
				"127.0.0.1", "BAR0001", "1", "B0001", "1", "280000000000000000", "http://merchant.example/notify",
				"B01", "面包", null, null, "李四", null, "U0002");
		Map<String, String> reply = ModelPay.sendModelPay(MERCHANT, barcode, gateway.url());
		assertEquals("0000", reply.get("rtnCode"));
		// The gateway echoes the request's tranCode, so this proves the barcode model went out as
		// YS1004.
		assertEquals("YS1004", reply.get("tranCode"));
	}

	@Test
	public void scanPaymentThenRefundAndQueryOfItsSerial() throws Exception {
		assertEquals("0000", ModelPay.sendModelPay(MERCHANT, scanPay("SCAN0001", "1", null, null, null),
				gateway.url()).get("rtnCode"));

		// The gateway answers the query from the record kept for SCAN0001, which is where the 8.80
		// comes from.
		Map<String, String> query = ModelPay.sendModelPay(MERCHANT,
				new QueryAccount("M0001", "SCAN0001", "", ""), gateway.url());
		assertEquals("0000", query.get("rtnCode"));
		assertEquals("8.80", query.get("amount"));

		assertEquals("0000", ModelPay.sendModelPay(MERCHANT, refund("SCAN0001"), gateway.url()).get("rtnCode"));
		// An unknown original serial gets a signed 0002 reply, returned as a map rather than
		// thrown.
		assertEquals("0002", ModelPay.sendModelPay(MERCHANT, refund("NEVER0001"), gateway.url()).get("rtnCode"));
	}

	private static RefundPay refund(String oldTranSerialNum) throws Exception {
		// The refund's own serial is R plus the original, for example RSCAN0001.
		return new RefundPay("M0001", "20231202", "090000", "8.80", "退款", null, null, null, null, "127.0.0.1",
				"R" + oldTranSerialNum, "不想要了", oldTranSerialNum);
	}

	@Test
	public void scanPayTypeRulesThrowBeforeAnythingIsSent() {
		// The URL is closed: a request that went out would fail with a connection error instead.
		String closed = "http://127.0.0.1:1/";
		// assertThrows returns the exception, so its exact message is compared.
		assertEquals("当支付类型为微信公众号支付或支付宝服务窗支付，拓展字段不允许为空", assertThrows(Exception.class,
				() -> ModelPay.sendModelPay(MERCHANT, scanPay("SCAN0002", "3", null, "http://m/front", null), closed))
				.getMessage());
		assertEquals("当支付类型为微信H5/WAP支付或微信APP支付或支付宝APP支付，终端类型不允许为空", assertThrows(Exception.class,
				() -> ModelPay.sendModelPay(MERCHANT, scanPay("SCAN0003", "8", null, "http://m/front", null), closed))
				.getMessage());
	}

	@Test
	public void notificationIsCheckedAgainstThePlatformsSign() throws Exception {
		Map<String, String> notice = new TreeMap<String, String>();
		notice.put("merchantNo", "M0001");
		notice.put("rtnCode", "0000");
		notice.put("tranFlow", "SCAN0001");
		notice.put("amount", "8.80");
		// The notice is signed over its key-sorted k=v text, the same form the gateway signs.
		String sign = PLATFORM.sign(ParamUtil.getSignMsg(notice));

		Map<String, String> signed = new TreeMap<String, String>(notice);
		// Plus signs turned into spaces, as form decoding does, must still verify.
		signed.put("sign", sign.replace('+', ' '));
		// The result equals the notice without its sign field.
		assertEquals(notice, ResponseUtil.parseResponse(signed, MERCHANT));

		Map<String, String> changed = new TreeMap<String, String>(notice);
		changed.put("amount", "0.01");
		changed.put("sign", sign);
		// Changing the amount after signing must fail verification.
		assertThrows(Exception.class, () -> ResponseUtil.parseResponse(changed, MERCHANT));
		assertThrows(Exception.class, () -> ResponseUtil.parseResponse(new TreeMap<String, String>(notice), MERCHANT));
		Map<String, String> unsignedFailure = new TreeMap<String, String>(notice);
		unsignedFailure.put("rtnCode", "0002");
		// Here a missing sign throws even when rtnCode is 0002, unlike the payout module's
		// ResponseUtil.
		assertThrows(Exception.class, () -> ResponseUtil.parseResponse(unsignedFailure, MERCHANT));
	}

	@Test
	public void aReplySignedWithAnotherKeyThrows() throws Exception {
		// The impostor verifies the request with merchant.cer as usual, but signs its reply with
		// the merchant's own key, which the platform certificate can't verify.
		PlatformGateway impostor = new PlatformGateway(certUtil("merchant.cer", "merchant.pfx"), 0);
		try {
			Exception e = assertThrows(Exception.class,
					() -> ModelPay.sendModelPay(MERCHANT, new QueryAccount("M0001", "SCAN0001", "", ""), impostor.url()));
			assertEquals("商户编号为:M0001验签失败", e.getMessage());
		} finally {
			impostor.stop();
		}
	}

	@Test
	public void theGatewayRefusesAnUndecryptableBuyerNameOrABadSign() throws Exception {
		// Buyer name encrypted with the merchant's own certificate: the platform's key can't open it.
		Map<String, String> reply = ModelPay.sendModelPay(certUtil("merchant.cer", "merchant.pfx"),
				scanPay("SCAN0004", "1", null, null, null), gateway.url());
		assertEquals("0002", reply.get("rtnCode"));
		assertEquals("buyerName解密失败", reply.get("rtnMsg"));
		assertFalse(reply.containsKey("sign"));

		// Signed with the platform's key instead of the merchant's.
		reply = ModelPay.sendModelPay(certUtil("platform.cer", "platform.pfx"),
				scanPay("SCAN0005", "1", null, null, null), gateway.url());
		assertEquals("0002", reply.get("rtnCode"));
		assertEquals("验签失败", reply.get("rtnMsg"));
	}
}
