/*
 * Encodes with the basic Base64 encoder, which adds no line breaks, and decodes with the MIME
 * decoder; the byte overload first maps each byte to one char through ISO-8859-1.
 */
package com.spring.common.ccb.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64编码与解码; 解码时忽略换行, 密钥文件末尾可带换行
 */
public class ConvertBase64 {

	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decodeBase64(String data) {
		return Base64.getMimeDecoder().decode(data);
	}

	public static byte[] decodeBase64(byte[] data) {
		return decodeBase64(new String(data, StandardCharsets.ISO_8859_1));
	}
}
