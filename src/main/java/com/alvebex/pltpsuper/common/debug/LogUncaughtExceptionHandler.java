package com.alvebex.pltpsuper.common.debug;

import android.content.Context;
import android.os.Environment;

import com.alvebex.pltpsuper.config.ResourceConfig.PATH;
import com.alvebex.pltpsuper.utils.LXUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 记录系统抛出的崩溃信息，并交付给下一个崩溃处理者
 * 
 */
public class LogUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
	
	/** 分割线 **/
	private static final String LINE_SEPERATOR_MARK = "========================================" +
			"\n========================================";
	
	private static final String DUMP_DIR = "dump";
	
	private Thread.UncaughtExceptionHandler uncaughtHandler;
	private Context context;
	private SimpleDateFormat format;
	
	public LogUncaughtExceptionHandler(Context context) {
		this.context = context;
	}

	public Thread.UncaughtExceptionHandler getUncaughtHandler() {
		return uncaughtHandler;
	}

	public void setUncaughtHandler(Thread.UncaughtExceptionHandler uncaughtHandler) {
		this.uncaughtHandler = uncaughtHandler;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Thread.UncaughtExceptionHandler#uncaughtException(java.lang.Thread, java.lang.Throwable)
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// getOutput returns null when the log file cannot be opened; the crash is then not written
		// but is still passed on below.
		PrintWriter pw = getOutput();
		if(pw != null) {
			pw.println(LINE_SEPERATOR_MARK);
			writeTitle(pw);
			ex.printStackTrace(pw);
			pw.println(LINE_SEPERATOR_MARK);
			for(int i =0; i < 5; i++) pw.println();
			
			pw.close();
		}
		
		// This runs only after the writer is closed, so the log is on disk before the next handler
		// runs, which may end the process. With no handler set, nothing is chained.
		if(uncaughtHandler != null) uncaughtHandler.uncaughtException(thread, ex);
	}

	/**
	 * 获取崩溃文件名
	 * @return 文件名
	 */
	private String getFileName() {
		// The name has one-second resolution, and the stream is opened without append, so two
		// crashes in the same second write to the same file and the later one replaces it.
		return "dump_users_" + getDataFormat().format(new Date()) + ".log";
	}
	
	/**
	 * 获取时间格式
	 * @return 时间格式
	 */
	private SimpleDateFormat getDataFormat() {
		// The format object is created once on first use and then reused.
		if(format == null) format = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss");
		return format;
	}
	
	/**
	 * 获取崩溃日志 PrintWriter
	 * @return PrintWriter，创建失败时为 null
	 */
	private PrintWriter getOutput() {
		PrintWriter writer = null;
		try {
			File logFile = new File(getDir(), getFileName());
			FileOutputStream os = new FileOutputStream(logFile);
			writer = new PrintWriter(os);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return writer;
	}
	
	/**
	 * 获取dump文件夹
	 * @return dump文件夹
	 */
	private File getDir() {
		// 首先保存在sd卡中
		File file = null;
		// External storage is tried first. The app-private "dump" directory is used when the card
		// is offline or the directory cannot be made there.
		if(LXUtil.sdcardIsOnline()) {
			file = new File(Environment.getExternalStorageDirectory() + PATH.ROOT_SD, DUMP_DIR);
			try {
				if(file.exists() || file.mkdirs()) {
					return file;
				}
				if(file.createNewFile()) {
					return file;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// sd卡不可用，直接保存在程序里面
		file = context.getDir(DUMP_DIR, Context.MODE_PRIVATE); 
		return file;
	}
	
	/**
	 * 写入文件头
	 * @param out
	 */
	private void writeTitle(PrintWriter out) {
		out.println("os:");
		out.println("");
		out.println("union-platform:");
		out.println("server: ");
		out.println("svn:");
		out.println();
	}
	
	/**
	 * 获取所有dump 日志文件
	 * @return dump 日志文件
	 */
	public File[] getLogs() {
		File dir = getDir();
		// File.listFiles returns null if the path is not a directory or cannot be read, so callers
		// must handle null as well as an empty array.
		return dir.listFiles();
	}
}
