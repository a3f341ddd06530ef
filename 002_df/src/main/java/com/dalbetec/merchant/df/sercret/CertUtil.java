/*
 * Wraps a SecretConfig built either from two key strings plus a password or from two key streams
 * plus a password, and exposes encryption, decryption, signing and signature checking over it.
 * Each operation builds a fresh Secret from the shared config, so the instance holds no per-call
 * state. Any failure is logged and rethrown wrapped in a plain Exception.
 */
package com.dalbetec.merchant.df.sercret;

import com.dalbetec.merchant.code.sercret.Secret;
import com.dalbetec.merchant.code.sercret.SecretConfig;

import java.io.InputStream;

import org.apache.log4j.Logger;

public class CertUtil {
    private static Logger logger = Logger.getLogger(CertUtil.class);

    /**
     * Set once by whichever constructor runs and then read by every operation; it is never
     * reassigned.
     */
    private SecretConfig sc;

    /**
     * @param publicKey
     *            公钥证书
     * @param privateKey
     *            私钥证书路径
     * @param keyPass
     *            证书密码
     * @param isFile
     *            是否为文件路径
     */
    public CertUtil(String publicKey, String privateKey, String keyPass, Boolean isFile) {

        // isFile is a boxed Boolean, so passing null throws NullPointerException here during
        // unboxing; true selects the four-argument SecretConfig constructor, false the
        // three-argument one.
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
     */
    public String encrypt(String str) throws Exception {
        try {
            Secret secret = new Secret(sc);
            return secret.encrypt(str);
        } catch (Exception e) {
            logger.error("加密失败", e);
            // The original exception is kept as the cause, so callers can still reach the
            // underlying error; decrypt, sign and verify follow the same pattern.
            throw new Exception(e);

        }

    }

    /**
     * 解密
     */
    public String decrypt(String str) throws Exception {
        try {
            Secret secret = new Secret(sc);
            return secret.decrypt(str);
        } catch (Exception e) {

            logger.error("解密失败", e);
            throw new Exception(e);
        }
    }

    /**
     * 签名
     */
    public String sign(String str) throws Exception {
        try {
            Secret secret = new Secret(sc);
            return secret.sign(str);
        } catch (Exception e) {
            logger.error("签名失败", e);
            throw new Exception(e);
        }
    }

    /**
     * 验签
     */
    public boolean verify(String str, String sign) throws Exception {
        try {
            Secret secret = new Secret(sc);
            return secret.verify(str, sign);
        } catch (Exception e) {
            logger.error("验签失败", e);
            throw new Exception(e);
        }
    }
}
