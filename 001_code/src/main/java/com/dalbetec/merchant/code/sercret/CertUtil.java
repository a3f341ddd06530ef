/*
 * Wraps encryption, decryption, signing and verification around a SecretConfig that is built once
 * in a constructor, from either strings or input streams, and then shared. Each operation creates
 * a new Secret from that config, calls the matching method, and on failure logs it and throws a
 * new Exception with the original failure as its cause.
 */
package com.dalbetec.merchant.code.sercret;

import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * 加密、解密、签名与验签工具类
 */
public class CertUtil {

    private static Logger logger = Logger.getLogger(CertUtil.class);

    private SecretConfig sc;
    public CertUtil(String publicKey,String privateKey,String keyPass,Boolean isFile){
        // isFile only chooses which SecretConfig constructor runs: the four-argument form with
        // false, or the three-argument form. It is a Boolean, so passing null fails with a
        // NullPointerException when it is unboxed.
        if (isFile){
            sc = new SecretConfig(publicKey,privateKey,keyPass,false);
        }else{
            sc = new SecretConfig(publicKey,privateKey,keyPass);
        }
    }
    public CertUtil(InputStream publicKey,InputStream privateKey,
                    String keyPass) {
        sc = new SecretConfig(publicKey,privateKey,keyPass);
    }

    public String encrypt(String data)throws Exception{
        try {
            // A new Secret is made on every call, so no Secret is shared between calls. Only sc is
            // kept.
            Secret secret = new Secret(sc);
            return secret.encrypt(data);
        } catch (Exception e) {
            logger.error("加密失败",e);
            throw new Exception(e);
        }
    }
    public String decrypt(String data) throws Exception{
        try {
            Secret secret = new Secret(sc);
            return secret.decrypt(data);
        } catch (Exception e) {
            logger.error("解密失败",e);
            throw new Exception(e);
        }
    }
    public String sign(String data) throws Exception{
        try {
            Secret secret = new Secret(sc);
            return secret.sign(data);
        } catch (Exception e) {
            logger.error("签名失败",e);
            throw new Exception(e);
        }
    }

    public boolean verify(String data, String signature) throws Exception{
        try {
            Secret secret = new Secret(sc);
            return secret.verify(data, signature);
        } catch (Exception e) {
            logger.error("验签失败",e);
            throw new Exception(e);
        }
    }
}
