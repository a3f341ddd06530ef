/*
 * Wraps RSA operations around the two keys a SecretConfig holds. Encrypt and verify use the public
 * key, and decrypt and sign use the private key. Text is always handled as UTF-8 bytes, and
 * ciphertext and signatures are carried as Base64 strings. Each call builds a fresh Cipher or
 * Signature, so an instance keeps no state beyond its config.
 */
package com.dalbetec.merchant.code.sercret;

import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA 加密、解密、签名与验签：以配置中的公钥加密与验签，以私钥解密与签名
 */
public class Secret {

	/**
	 * PKCS#1 v1.5 padding limits one plaintext to the key length in bytes minus 11, so a longer
	 * string fails in doFinal.
	 */
	private static final String CIPHER = "RSA/ECB/PKCS1Padding";

	private static final String SIGNATURE = "SHA256withRSA";

	private final SecretConfig sc;

	public Secret(SecretConfig sc) {
		this.sc = sc;
	}

	/**
	 * UTF-8 text in, Base64 ciphertext out.
	 */
	public String encrypt(String data) throws Exception {
		Cipher cipher = Cipher.getInstance(CIPHER);
		cipher.init(Cipher.ENCRYPT_MODE, sc.getPublicKey());
		// Each call adds fresh random padding, so encrypting the same text twice gives different
		// Base64.
		return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
	}

	public String decrypt(String data) throws Exception {
		Cipher cipher = Cipher.getInstance(CIPHER);
		cipher.init(Cipher.DECRYPT_MODE, sc.getPrivateKey());
		// The basic Base64 decoder rejects spaces and line breaks, so data must arrive exactly as
		// encrypt produced it.
		return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
	}

	public String sign(String data) throws Exception {
		Signature signature = Signature.getInstance(SIGNATURE);
		signature.initSign(sc.getPrivateKey());
		// The signature covers the UTF-8 bytes of data, so verify must see the same exact string.
		signature.update(data.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(signature.sign());
	}

	public boolean verify(String data, String sign) throws Exception {
		Signature signature = Signature.getInstance(SIGNATURE);
		signature.initVerify(sc.getPublicKey());
		signature.update(data.getBytes(StandardCharsets.UTF_8));
		return signature.verify(Base64.getDecoder().decode(sign));
	}
}
