/*
 * Loads the key pair that Secret uses: a public key from an X.509 certificate and a private key
 * from a PKCS#12 keystore opened with keyPass. The keys can come from file paths, from Base64 text
 * or from streams, and each form ends in readPublicKey followed by readPrivateKey. Any failure
 * surfaces as an IllegalStateException carrying its cause. Both keys are fixed once construction
 * succeeds.
 */
package com.dalbetec.merchant.code.sercret;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.Enumeration;

/**
 * 密钥配置：支付平台的公钥（X.509 证书）与商户的私钥（PKCS#12 证书，以 keyPass 打开）。
 * A key that can't be read throws IllegalStateException with its cause, since CertUtil's
 * constructors declare no exception.
 */
public class SecretConfig {

	private final PublicKey publicKey;

	private final PrivateKey privateKey;

	/**
	 * Reads both keys from files. The last argument only tells this form from the Base64 one.
	 */
	public SecretConfig(String certPath, String pfxPath, String keyPass, boolean unused) {
		// Try-with-resources closes both files even when a key fails to load. The stream
		// constructor leaves closing to its caller.
		try (InputStream cert = new FileInputStream(certPath); InputStream pfx = new FileInputStream(pfxPath)) {
			publicKey = readPublicKey(cert);
			privateKey = readPrivateKey(pfx, keyPass);
		} catch (IOException e) {
			throw new IllegalStateException("证书文件读取失败", e);
		}
	}

	/**
	 * The same two files' bytes as Base64 text.
	 */
	public SecretConfig(String certBase64, String pfxBase64, String keyPass) {
		// Both strings are decoded before either key is read, so bad Base64 in the second string
		// throws before the certificate is parsed.
		this(new ByteArrayInputStream(decode(certBase64)), new ByteArrayInputStream(decode(pfxBase64)), keyPass);
	}

	public SecretConfig(InputStream cert, InputStream pfx, String keyPass) {
		publicKey = readPublicKey(cert);
		privateKey = readPrivateKey(pfx, keyPass);
	}

	public PublicKey getPublicKey() {
		return publicKey;
	}

	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	private static byte[] decode(String base64) {
		try {
			// The MIME decoder skips line breaks and other characters outside the Base64 alphabet,
			// so text wrapped at 76 columns still decodes.
			return Base64.getMimeDecoder().decode(base64);
		} catch (RuntimeException e) {
			throw new IllegalStateException("证书内容不是有效的Base64", e);
		}
	}

	private static PublicKey readPublicKey(InputStream cert) {
		try {
			// generateCertificate reads only the first certificate in the stream.
			return CertificateFactory.getInstance("X.509").generateCertificate(cert).getPublicKey();
		} catch (Exception e) {
			throw new IllegalStateException("公钥证书读取失败", e);
		}
	}

	private static PrivateKey readPrivateKey(InputStream pfx, String keyPass) {
		try {
			// A null keyPass throws a NullPointerException here, which the catch below rewraps
			// like any other failure.
			char[] pass = keyPass.toCharArray();
			KeyStore store = KeyStore.getInstance("PKCS12");
			store.load(pfx, pass);
			Enumeration<String> aliases = store.aliases();
			while (aliases.hasMoreElements()) {
				String alias = aliases.nextElement();
				if (store.isKeyEntry(alias)) {
					// The same password opens both the keystore and the key. The first key entry
					// the alias enumeration yields is taken.
					return (PrivateKey) store.getKey(alias, pass);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("私钥证书读取失败", e);
		}
		// This is reached only when the keystore loads but holds no key entry, for example a store
		// holding only certificates.
		throw new IllegalStateException("私钥证书中没有私钥");
	}
}
