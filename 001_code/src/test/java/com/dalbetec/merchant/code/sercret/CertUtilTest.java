/*
 * Builds CertUtil objects from key files three ways: file paths, open streams and Base64 strings.
 * It checks that each form interoperates, with the merchant encrypting and signing for the
 * platform and the platform signing back. It also checks that a missing file surfaces as an
 * IllegalStateException.
 */
package com.dalbetec.merchant.code.sercret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import org.junit.Test;

public class CertUtilTest {

	private static final String KEYS = "stubs/keys/";

	private static String base64(String file) throws Exception {
		// Encodes the raw file bytes, which is the text form the Base64 constructor expects.
		return Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(KEYS + file)));
	}

	@Test
	public void keysFromFilesStringsAndStreamsEncryptDecryptSignAndVerify() throws Exception {
		// The merchant holds the platform's certificate and its own keystore; the platform the reverse.
		CertUtil merchantFromFiles = new CertUtil(KEYS + "platform.cer", KEYS + "merchant.pfx", "123456", true);
		CertUtil merchantFromStreams = new CertUtil(new FileInputStream(KEYS + "platform.cer"),
				new FileInputStream(KEYS + "merchant.pfx"), "123456");
		CertUtil platformFromStrings = new CertUtil(base64("merchant.cer"), base64("platform.pfx"), "123456", false);

		// Text the merchant encrypts with the platform certificate opens only with the platform
		// keystore.
		assertEquals("张三", platformFromStrings.decrypt(merchantFromFiles.encrypt("张三")));
		assertEquals("13800138000", platformFromStrings.decrypt(merchantFromStreams.encrypt("13800138000")));
		// The merchant's own keystore can't open what it encrypted for the platform, so decrypt
		// throws.
		assertThrows(Exception.class, () -> merchantFromFiles.decrypt(merchantFromFiles.encrypt("张三")));

		String sign = merchantFromStreams.sign("amount=1.00&tranFlow=T1");
		assertTrue(platformFromStrings.verify("amount=1.00&tranFlow=T1", sign));
		// A changed message makes verify return false rather than throw.
		assertFalse(platformFromStrings.verify("amount=9.00&tranFlow=T1", sign));
		// The reverse direction also works: a platform signature verifies under the merchant's
		// copy of the platform certificate.
		assertTrue(merchantFromFiles.verify("rtnCode=0000", platformFromStrings.sign("rtnCode=0000")));
	}

	@Test
	public void aKeyFileThatDoesNotExistThrows() {
		assertThrows(IllegalStateException.class,
				() -> new CertUtil(KEYS + "none.cer", KEYS + "merchant.pfx", "123456", true));
	}
}
