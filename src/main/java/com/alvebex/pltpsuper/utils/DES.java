package com.alvebex.pltpsuper.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密：本地保存的登录数据与密码用它加密（DES/ECB/PKCS5Padding，结果为 Base64 文本）
 */
public class DES {

	private static final String ALGORITHM = "DES/ECB/PKCS5Padding";

	/** 8 字节密钥 */
	private static final byte[] KEY = "pltp@key".getBytes(Charset.forName("UTF-8"));

	private static Cipher cipher(int mode) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)));
		return cipher;
	}

	/**
	 * 加密；data 为 null 或加密失败时返回 null
	 */
	public static String encrypt(String data) {
		if (data == null) return null;
		try {
			byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(Charset.forName("UTF-8")));
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 解密；data 为空或不是本类加密的文本时返回 null
	 */
	public static String decrypt(String data) {
		if (data == null || data.length() == 0) return null;
		try {
			byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.NO_WRAP));
			return new String(out, Charset.forName("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
