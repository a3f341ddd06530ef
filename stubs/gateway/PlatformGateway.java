/*
 * PlatformGateway: a small working replacement of the payment platform's gateway, for tests and
 * local tries only. The real gateway is a server that can't be had here. It listens on 127.0.0.1,
 * checks each request's sign with the merchant's certificate, decrypts the encrypted fields with the
 * platform's keystore, keeps its records in memory and signs its replies with the platform's key.
 * It handles only the tranCodes the SDK sends. Start it with the port as its argument (see README).
 */
package gateway;

import com.dalbetec.merchant.code.sercret.CertUtil;
import com.dalbetec.merchant.code.util.ParamUtil;
import com.dalbetec.merchant.code.util.StringUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class PlatformGateway {

	/** Request fields that the SDK encrypts with the platform's public key. */
	private static final String[] ENCRYPTED = { "buyerName", "contact", "accNo", "accName", "cardNum", "userName",
			"certificateNum", "mobile", "valid", "cvn2", "phoneCode" };

	/** Request fields that carry a request's serial, echoed in the reply. */
	private static final String[] SERIALS = { "tranFlow", "tranSerialNum", "tranSerialNumY" };

	/** The payout account's starting balance; the balance query answers it less the payouts recorded. */
	private static final BigDecimal OPENING_BALANCE = new BigDecimal("100000.00");

	private final CertUtil certUtil;

	private final HttpServer server;

	/** Paid payments by their serial, each the decrypted request. */
	private final Map<String, Map<String, String>> paid = new HashMap<String, Map<String, String>>();

	/** Quick binds and payments waiting for their SMS code, by their serial. */
	private final Map<String, Map<String, String>> waiting = new HashMap<String, Map<String, String>>();

	/** The SMS code sent for each waiting serial. */
	private final Map<String, String> smsCodes = new HashMap<String, String>();

	private final SecureRandom random = new SecureRandom();

	/**
	 * @param certUtil the merchant's certificate with the platform's keystore
	 * @param port the loopback port to listen on, 0 for any free one
	 */
	public PlatformGateway(CertUtil certUtil, int port) throws IOException {
		this.certUtil = certUtil;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The gateway with the merchant's certificate and the platform's keystore from stubs/keys. */
	public static PlatformGateway start(int port) throws IOException {
		return new PlatformGateway(new CertUtil("stubs/keys/merchant.cer", "stubs/keys/platform.pfx", "123456", true),
				port);
	}

	public static void main(String[] args) throws IOException {
		System.out.println("gateway listening on " + start(Integer.parseInt(args[0])).url());
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	/** The SMS code last sent for a serial, as the cardholder's phone would show it. */
	public synchronized String smsCode(String tranSerialNum) {
		return smsCodes.get(tranSerialNum);
	}

	private void handle(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;) {
			body.write(buf, 0, n);
		}
		byte[] reply;
		try {
			reply = answer(ParamUtil.getParamsMap(body.toString("UTF-8"), "UTF-8")).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, reply.length);
		} catch (Exception e) {
			reply = String.valueOf(e).getBytes("UTF-8");
			exchange.sendResponseHeaders(500, reply.length);
		}
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}

	private synchronized String answer(Map<String, String> request) throws Exception {
		String sign = request.remove("sign");
		Map<String, String> reply = new TreeMap<String, String>();
		reply.put("merchantNo", request.get("merchantNo"));
		reply.put("tranCode", request.get("tranCode"));
		for (String serial : SERIALS) {
			reply.put(serial, request.get(serial));
		}
		if (sign == null || !verifies(ParamUtil.getSignMsg(request), sign.replace(' ', '+'))) {
			return encode(result(reply, "0002", "验签失败"));
		}
		Map<String, String> plain = new TreeMap<String, String>(request);
		for (String field : ENCRYPTED) {
			String value = request.get(field);
			if (StringUtil.checkIsNull(value)) {
				try {
					plain.put(field, certUtil.decrypt(value));
				} catch (Exception e) {
					return encode(result(reply, "0002", field + "解密失败"));
				}
			}
		}
		process(plain, reply);
		reply.put("sign", certUtil.sign(ParamUtil.getSignMsg(reply)));
		return encode(reply);
	}

	private void process(Map<String, String> request, Map<String, String> reply) {
		String tranCode = request.get("tranCode");
		if ("YS1003".equals(tranCode) || "YS1004".equals(tranCode) || "1001".equals(tranCode)) {
			paid.put(request.get("tranFlow"), request);
			result(reply, "0000", "交易成功").put("amount", request.get("amount"));
		} else if ("YS2002".equals(tranCode)) {
			found(paid.get(request.get("tranSerialNumY")), reply);
		} else if ("1004".equals(tranCode)) {
			found(paid.get(request.get("oriTranFlow")), reply);
		} else if ("H10001".equals(tranCode)) {
			BigDecimal balance = OPENING_BALANCE;
			for (Map<String, String> record : paid.values()) {
				if ("1001".equals(record.get("tranCode"))) {
					balance = balance.subtract(new BigDecimal(record.get("amount")));
				}
			}
			result(reply, "0000", "交易成功").put("balance", balance.toPlainString());
		} else if ("YS9001".equals(tranCode)) {
			if (found(paid.get(request.get("oldTranSerialNum")), reply)) {
				reply.put("amount", request.get("amount"));
			}
		} else if ("YS3001".equals(tranCode) || "YS1001".equals(tranCode) || "YS1002".equals(tranCode)) {
			waiting.put(request.get("tranSerialNum"), request);
			result(reply, "0023", "请获取短信验证码");
		} else if ("YS3003".equals(tranCode)) {
			sendSmsCode(request.get("tranSerialNum"), reply);
		} else if ("YS3004".equals(tranCode)) {
			verifySmsCode(request.get("tranSerialNum"), request.get("phoneCode"), reply);
		} else {
			result(reply, "0002", "不支持的交易类型:" + tranCode);
		}
	}

	private void sendSmsCode(String serial, Map<String, String> reply) {
		if (!waiting.containsKey(serial)) {
			result(reply, "0002", "原交易不存在");
			return;
		}
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(serial, code);
		System.out.println("SMS code for " + serial + ": " + code);
		result(reply, "0000", "验证码已发送");
	}

	/** A right code completes the waiting request: a bind gets a bindId, a payment is recorded as paid. */
	private void verifySmsCode(String serial, String phoneCode, Map<String, String> reply) {
		String code = smsCodes.get(serial);
		if (code == null) {
			result(reply, "0002", "请先获取短信验证码");
		} else if (!code.equals(phoneCode)) {
			result(reply, "0038", "输入验证码错误");
		} else {
			smsCodes.remove(serial);
			Map<String, String> request = waiting.remove(serial);
			result(reply, "0000", "交易成功");
			if ("YS3001".equals(request.get("tranCode"))) {
				reply.put("bindId", UUID.randomUUID().toString().replace("-", ""));
			} else {
				paid.put(serial, request);
				reply.put("amount", request.get("amount"));
			}
		}
	}

	/** Answers from a record: 0000 with its amount, or 0002 when there is none. */
	private static boolean found(Map<String, String> record, Map<String, String> reply) {
		if (record == null) {
			result(reply, "0002", "原交易不存在");
			return false;
		}
		result(reply, "0000", "交易成功").put("amount", record.get("amount"));
		return true;
	}

	private static Map<String, String> result(Map<String, String> reply, String rtnCode, String rtnMsg) {
		reply.put("rtnCode", rtnCode);
		reply.put("rtnMsg", rtnMsg);
		return reply;
	}

	private boolean verifies(String data, String sign) {
		try {
			return certUtil.verify(data, sign);
		} catch (Exception e) {
			return false;
		}
	}

	private static String encode(Map<String, String> reply) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : reply.entrySet()) {
			if (entry.getValue() != null) {
				sb.append(sb.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
						.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		}
		return sb.toString();
	}
}
