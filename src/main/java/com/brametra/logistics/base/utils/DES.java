/*
 * Encrypts a string with DES/ECB/PKCS5 under a key that DESKeySpec derives from the UTF-8 bytes of
 * KEY, and returns the result as one-line Base64.
 */
package com.brametra.logistics.base.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding 加密后Base64，同一输入得到同一密文（密码以此形式发送并保存）
 */
public class DES {

	private static final String KEY = "brametra";

	public String getEncString(String str) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE,
					SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes("UTF-8"))));
			return Base64.encodeToString(cipher.doFinal(str.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			// Any failure becomes an unchecked exception, so callers never receive null.
			throw new IllegalStateException(e);
		}
	}
}
