/*
 * Downloads one file over HTTP into saveDir. The constructor makes a first GET only to read
 * Content-Length, and fails when the size is unknown. download then opens a second GET, streams
 * the body to disk in 8 KB chunks and compares the byte count with that size. exit, called from
 * another thread, sets a volatile flag that ends the loop and stops progress reports.
 */
package com.alvebex.pltpsuper.utils.filedownload;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载（升级安装包）：构造时取得文件大小，download 阻塞直到下载完成或 exit，
 * 期间经 DownloadProgressListener 报告已下载的字节数。文件保存为 saveDir/appName。
 */
public class FileDownloader {

	private static final int TIMEOUT = 10 * 1000;

	/** 最近一次下载的文件名（取自下载地址的最后一段） */
	public static String appName = "pltpsuper.apk";

	private final String downloadUrl;
	private final File saveFile;
	private final int fileSize;

	private volatile boolean exited;

	/**
	 * @param threadNum 调用者都传 1：文件按一个连接顺序下载
	 */
	public FileDownloader(Context context, String downloadUrl, File saveDir, int threadNum) throws IOException {
		this.downloadUrl = downloadUrl;
		String path = new URL(downloadUrl).getPath();
		// Takes the last path segment, e.g. "/files/app.apk" gives "app.apk"; a path ending in "/"
		// gives an empty name and keeps the previous static appName, which each construction may
		// overwrite.
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (name.length() > 0) {
			appName = name;
		}
		if (!saveDir.exists()) {
			saveDir.mkdirs();
		}
		this.saveFile = new File(saveDir, appName);

		HttpURLConnection conn = open();
		try {
			long length = conn.getContentLength();
			if (length <= 0) {
				throw new IOException("unknown file size");
			}
			// Sizes above Integer.MAX_VALUE are capped; getContentLength returns -1 when the
			// header is missing, which the check above rejects.
			this.fileSize = (int) Math.min(length, Integer.MAX_VALUE);
		} finally {
			conn.disconnect();
		}
	}

	/** 发出 GET，应答不是 200 时抛出 IOException */
	private HttpURLConnection open() throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setRequestMethod("GET");
		int code = conn.getResponseCode();
		if (code != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			throw new IOException("server response " + code);
		}
		return conn;
	}

	/**
	 * 文件大小（字节）
	 */
	public int getFileSize() {
		return fileSize;
	}

	/**
	 * 停止下载
	 */
	public void exit() {
		exited = true;
	}

	/**
	 * 下载文件，阻塞到完成或 exit；每读到一块就报告已下载的字节数，失败时抛出 IOException
	 */
	public void download(DownloadProgressListener listener) throws Exception {
		HttpURLConnection conn = open();
		InputStream in = null;
		OutputStream out = null;
		try {
			in = conn.getInputStream();
			out = new FileOutputStream(saveFile);
			byte[] buffer = new byte[8192];
			int size = 0;
			int len;
			while (!exited && (len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				size += len;
				if (listener != null && !exited) {
					listener.onDownloadSize(size);
				}
			}
			// After exit the partial file is left and no error is raised; otherwise a stream that
			// ends before fileSize bytes counts as a failure.
			if (!exited && size < fileSize) {
				throw new IOException("connection closed early");
			}
		} finally {
			if (in != null) in.close();
			if (out != null) out.close();
			conn.disconnect();
		}
	}
}
