/*
 * Turns a text into a deterministic Base64 3DES ciphertext under a string key.
 */
package com.core.sys.util;

import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES 加密: 密钥取前24字节(不足补0), ECB 模式, 结果以 Base64 表示, 同一明文得到同一密文
 */
public class Endecrypt {

	public String get3DESEncrypt(String text, String key) throws Exception {
		// Arrays.copyOf both cuts and pads. A 30-byte key loses its last 6 bytes, and a 10-byte
		// key gets 14 zero bytes.
		byte[] keyBytes = Arrays.copyOf(key.getBytes("UTF-8"), 24);
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DESede"));
		// The UTF-8 bytes are PKCS5-padded before encryption. A null text or key throws
		// NullPointerException.
		return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
	}
}
