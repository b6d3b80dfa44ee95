/*
 * Deletes a file or a directory tree, going depth-first because File.delete fails on a directory
 * that still has entries.
 */
package com.alvebex.pltpsuper.Log.utils;

import java.io.File;

/**
 * 日志文件操作
 */
public class FileUtils {

	/**
	 * 删除文件；是目录时连同其中的内容一起删除
	 */
	public static boolean delete(File file) {
		// Returns false for null or for a path that does not exist; only the top-level delete
		// decides the result.
		if (file == null || !file.exists()) return false;
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					delete(child);
				}
			}
		}
		return file.delete();
	}
}
