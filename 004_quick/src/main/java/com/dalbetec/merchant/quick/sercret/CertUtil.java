/*
 * Wraps a SecretConfig built from key material and its password, and exposes encrypt, decrypt,
 * sign and verify over strings by creating a fresh Secret from that shared config on each call.
 * Every operation logs its failure and rethrows it wrapped in a plain Exception that keeps the
 * original as its cause.
 */
package com.dalbetec.merchant.quick.sercret;

import com.dalbetec.merchant.code.sercret.Secret;
import com.dalbetec.merchant.code.sercret.SecretConfig;

import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * 
 * <br>
 * <b>功能：</b>对外暴露接口的类<br>
 */
public class CertUtil {

	private static Logger logger = Logger.getLogger(CertUtil.class);
	private SecretConfig sc;

	/**
	 * 
	 * @param publicKey
	 *            公钥
	 * @param privateKey
	 *            私钥
	 * @param keyPass
	 *            密码
	 * @param isFile
	 *            公、私钥地址是否为文件地址true表示是，false表示为字符串
	 */
	public CertUtil(String publicKey, String privateKey, String keyPass,
			Boolean isFile) {
		// isFile is a Boolean, so a null value throws NullPointerException when it is unboxed
		// here; true selects the four-argument SecretConfig constructor with false as its last
		// argument.
		if (isFile) {
			sc = new SecretConfig(publicKey, privateKey, keyPass, false);
		} else {
			sc = new SecretConfig(publicKey, privateKey, keyPass);
		}
	}

	public CertUtil(InputStream publicKey, InputStream privateKey, String keyPass) {
		sc = new SecretConfig(publicKey, privateKey, keyPass);

	}

	/**
	 * 加密
	 * 
	 * @param content
	 * @return
	 * @throws Exception 
	 */
	public String encrypt(String content) throws Exception {
		try {
			// A new Secret is made on every call, so no Secret state carries over between
			// operations; only sc is shared.
			Secret secret = new Secret(sc);
			return secret.encrypt(content);
		} catch (Exception e) {
			logger.error("加密失败", e);
			throw new Exception(e);
		}
	}

	/**
	 * 解密
	 * 
	 * @param content
	 * @return
	 */
	public String decrypt(String content) throws Exception{
		try {
			Secret secret = new Secret(sc);
			return secret.decrypt(content);
		} catch (Exception e) {
			logger.error("解密失败", e);
			throw new Exception(e);
		}
	}

	public String sign(String content) throws Exception {
		try {
			Secret secret = new Secret(sc);
			return secret.sign(content);
		} catch (Exception e) {
			logger.error("签名失败", e);
			throw new Exception(e);
		}
	}

	public boolean verify(String content, String sign) throws Exception{

		try {
			Secret secret = new Secret(sc);
			return secret.verify(content, sign);
		} catch (Exception e) {
			logger.error("验签失败", e);
			throw new Exception(e);
		}

	}

}
