/*
 * Reads the first entry of an in-memory zip into a UTF-8 string and ignores any further entries.
 */
package com.alvebex.pltpsuper.highway.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipInputStream;

/**
 * 路况服务的数据是只含一个文件的 zip 包，文件内容为 UTF-8 的 XML。
 */
public class ZipUtils {

	/**
	 * 解压 zip 包中的第一个文件，返回其文本；包中没有文件时返回 null。
	 */
	public static String unZip(byte[] data) throws IOException {
		ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(data));
		try {
			// getNextEntry positions the stream at this entry's data, so the read loop below ends
			// at the entry's end, not the archive's.
			if (zis.getNextEntry() == null) {
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = zis.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toString("UTF-8");
		} finally {
			// Also runs when reading fails, for example when a corrupt archive raises a
			// ZipException, which is an IOException.
			zis.close();
		}
	}
}
