/*
 * Keeps the three keys as plain fields with no validation or copying, so each getter returns null
 * until its setter runs and afterwards returns the very object last set.
 */
package com.spring.common.ccb.util;

import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.SecretKey;

/**
 * 一个商户的密钥: 验签公钥, 签名私钥, 加解密密钥
 */
public class CertStore {

	private PublicKey publicKey;

	private PrivateKey privateKey;

	private SecretKey secretKey;

	public PublicKey getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(PublicKey publicKey) {
		this.publicKey = publicKey;
	}

	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(PrivateKey privateKey) {
		this.privateKey = privateKey;
	}

	public SecretKey getSecretKey() {
		return secretKey;
	}

	public void setSecretKey(SecretKey secretKey) {
		this.secretKey = secretKey;
	}
}
