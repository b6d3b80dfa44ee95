package com.alvebex.pltpsuper.utils.filedownload;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载（升级安装包）：构造时取得文件大小，download 阻塞直到下载完成或 exit，
 * 期间经 DownloadProgressListener 报告已下载的字节数；threadNum 大于 1 时按 Range 分段并行下载。
 * 文件保存为 saveDir/appName。
 */
public class FileDownloader {

	private static final int TIMEOUT = 10 * 1000;

	/** 最近一次下载的文件名（取自下载地址的最后一段） */
	public static String appName = "pltpsuper.apk";

	private final String downloadUrl;
	private final File saveFile;
	private final int threadNum;
	private final int fileSize;

	private volatile boolean exited;
	private volatile IOException failure;
	private int downloadSize;

	public FileDownloader(Context context, String downloadUrl, File saveDir, int threadNum) throws IOException {
		this.downloadUrl = downloadUrl;
		this.threadNum = threadNum < 1 ? 1 : threadNum;
		String path = new URL(downloadUrl).getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (name.length() > 0) {
			appName = name;
		}
		if (!saveDir.exists()) {
			saveDir.mkdirs();
		}
		this.saveFile = new File(saveDir, appName);

		HttpURLConnection conn = open(-1, -1);
		try {
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("server response " + code);
			}
			long length = conn.getContentLength();
			if (length <= 0) {
				throw new IOException("unknown file size");
			}
			this.fileSize = (int) Math.min(length, Integer.MAX_VALUE);
		} finally {
			conn.disconnect();
		}
	}

	private HttpURLConnection open(long start, long end) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setRequestMethod("GET");
		if (start >= 0) {
			conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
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

	private synchronized void append(int size) {
		downloadSize += size;
	}

	private synchronized int downloaded() {
		return downloadSize;
	}

	/**
	 * 下载文件，阻塞到完成；失败时抛出 IOException
	 */
	public void download(DownloadProgressListener listener) throws Exception {
		RandomAccessFile raf = new RandomAccessFile(saveFile, "rw");
		raf.setLength(fileSize);
		raf.close();

		int block = (fileSize + threadNum - 1) / threadNum;
		Thread[] threads = new Thread[threadNum];
		for (int i = 0; i < threadNum; i++) {
			final long start = (long) i * block;
			final long end = Math.min(fileSize, start + block) - 1;
			threads[i] = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						fetch(start, end);
					} catch (IOException e) {
						failure = e;
					}
				}
			});
			threads[i].start();
		}

		boolean running = true;
		while (running) {
			running = false;
			for (Thread t : threads) {
				t.join(500);
				if (t.isAlive()) {
					running = true;
					break;
				}
			}
			if (failure != null) {
				exited = true;
				for (Thread t : threads) {
					t.join();
				}
				throw failure;
			}
			if (listener != null && !exited) {
				listener.onDownloadSize(downloaded());
			}
		}
	}

	private void fetch(long start, long end) throws IOException {
		if (start > end) return;
		HttpURLConnection conn = open(threadNum > 1 ? start : -1, end);
		InputStream in = null;
		RandomAccessFile raf = null;
		try {
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
				throw new IOException("server response " + code);
			}
			in = conn.getInputStream();
			// 服务器不支持 Range 时返回整个文件，先跳过本段之前的部分
			for (long skip = code == HttpURLConnection.HTTP_OK ? start : 0; skip > 0; ) {
				long n = in.skip(skip);
				if (n <= 0) throw new IOException("connection closed early");
				skip -= n;
			}
			raf = new RandomAccessFile(saveFile, "rw");
			raf.seek(start);
			byte[] buffer = new byte[8192];
			long remain = end - start + 1;
			int len;
			while (!exited && remain > 0 && (len = in.read(buffer, 0, (int) Math.min(buffer.length, remain))) != -1) {
				raf.write(buffer, 0, len);
				remain -= len;
				append(len);
			}
			if (!exited && remain > 0) {
				throw new IOException("connection closed early");
			}
		} finally {
			if (in != null) in.close();
			if (raf != null) raf.close();
			conn.disconnect();
		}
	}
}
