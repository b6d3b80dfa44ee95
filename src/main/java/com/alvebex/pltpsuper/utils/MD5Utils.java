/*
 * Turns text into its MD5 digest written as 32 lowercase hex characters; Md5 simply hands its
 * argument to getDefaultMd5String.
 */
package com.alvebex.pltpsuper.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为 32 位小写十六进制（密码与请求签名用）
 */
public class MD5Utils {

	/**
	 * 密码摘要
	 */
	public static String Md5(String str) {
		return getDefaultMd5String(str);
	}

	/**
	 * 文本按 UTF-8 取 MD5；null 按空串计算
	 */
	public static String getDefaultMd5String(String str) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest((str == null ? "" : str).getBytes(Charset.forName("UTF-8")));
			StringBuilder sb = new StringBuilder(32);
			for (byte b : digest) {
				// Each byte becomes two hex digits, high nibble first; masking with 0xf drops the
				// sign extension, so byte -1 gives "ff" rather than a negative digit.
				sb.append(Character.forDigit((b >> 4) & 0xf, 16));
				sb.append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
