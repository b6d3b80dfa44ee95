/*
 * Records uncaught exceptions to a timestamped dump file and then passes each exception on to the
 * next handler, if one was set through setUncaughtHandler. Crash output goes through getOutput,
 * which opens a new file in the directory chosen by getDir. That directory is a "dump" folder
 * under external storage when LXUtil reports the card online, and otherwise the app's private
 * "dump" directory. uncaughtLog, uncaughtLogEnd and wakeup each append one line to a fixed-name
 * text file in that same directory. getLogs lists whatever the directory holds.
 */
package com.alvebex.pltpsuper.common;

import android.content.Context;
import android.os.Environment;

import com.alvebex.pltpsuper.utils.LXUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能描述 : 日志文件写入<p>
 * 记录系统抛出的崩溃信息，并交付给下一个崩溃处理者
 */
public class LogUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Printed before and after each crash report to mark where it starts and ends.
	 */
	private static final String LINE_SEPERATOR_MARK = "========================================\n"
			+ "========================================";
	private static final String DUMP_DIR = "dump";

	/**
	 * Next handler in the chain; while it is null, the exception is only logged here and goes no
	 * further.
	 */
	private Thread.UncaughtExceptionHandler uncaughtHandler;

	private Context context;

	/**
	 * Created lazily by getDataFormat and reused for every dump file name.
	 */
	private SimpleDateFormat format;

	public LogUncaughtExceptionHandler(Context context) {
		this.context = context;
	}

	public Thread.UncaughtExceptionHandler getUncaughtHandler() {
		return uncaughtHandler;
	}

	public void setUncaughtHandler(
			Thread.UncaughtExceptionHandler uncaughtHandler) {
		this.uncaughtHandler = uncaughtHandler;
	}

	/* (non-Javadoc)
	 * @see java.lang.Thread.UncaughtExceptionHandler#uncaughtException(java.lang.Thread, java.lang.Throwable)
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// getOutput returns null when the file cannot be opened; the report is then skipped, but
		// the exception is still forwarded below.
		PrintWriter pw = getOutput();
		if(pw != null) {
			pw.println(LINE_SEPERATOR_MARK);
			writeTitle(pw);
			ex.printStackTrace(pw);
			pw.println(LINE_SEPERATOR_MARK);
			// Five blank lines close the report after the end mark.
			for(int i =0; i < 5; i++) pw.println();
			
			// The PrintWriter has no auto-flush, so this close is what flushes the buffered report
			// to the file.
			pw.close();
		}
		
		// Forwarding comes after the close, so the report is already on disk when the next handler
		// runs.
		if(uncaughtHandler != null) uncaughtHandler.uncaughtException(thread, ex);
	}

	/**
	 * 追加一行到 log_start66.txt
	 * 
	 * @param textLine
	 */
	public void uncaughtLog(String textLine) {
		// 写到log文件中
		PrintWriter output = null;
		try {
			File logFile = new File(getDir(), "log_start66.txt");
			// The second argument true opens the file in append mode, so each call adds a line
			// instead of replacing the file.
			FileWriter fw = new FileWriter(logFile, true);
			output = new PrintWriter(fw);
			output.println(textLine);
		} catch (IOException exc) {
			// Failures are only printed, and the caller gets no signal that the line was lost.
			System.out.println(exc.toString());
		} finally {
			if (output != null) {
				output.close();
			}
		}
	}

	/**
	 * 追加一行到 log_end.txt
	 * 
	 * @param textLine
	 */
	public void uncaughtLogEnd(String textLine) {
		// 写到log文件中
		PrintWriter output = null;
		try {
			File logFile = new File(getDir(), "log_end.txt");
			FileWriter fw = new FileWriter(logFile, true);
			output = new PrintWriter(fw);
			output.println(textLine);
		} catch (IOException exc) {
			System.out.println(exc.toString());
		} finally {
			if (output != null) {
				output.close();
			}
		}
	}

	/**
	 * 追加一行到 log_wakeup.txt
	 * 
	 * @param textLine
	 */
	public void wakeup(String textLine) {
		// 写到log文件中
		PrintWriter output = null;
		try {
			File logFile = new File(getDir(), "log_wakeup.txt");
			FileWriter fw = new FileWriter(logFile, true);
			output = new PrintWriter(fw);
			output.println(textLine);
		} catch (IOException exc) {
			System.out.println(exc.toString());
		} finally {
			if (output != null) {
				output.close();
			}
		}
	}

	private String getFileName() {
		// The name carries year, month, day, hour, minute and second joined by underscores, so the
		// name changes once per second.
		return "dump_pltp_" + getDataFormat().format(new Date()) + ".log";
	}

	private SimpleDateFormat getDataFormat() {
		if (format == null) {
			format = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss");
		}
		return format;
	}

	private PrintWriter getOutput() {
		PrintWriter output = null;
		try {
			File logFile = new File(getDir(), getFileName());
			// Without an append flag this creates the file, or truncates it if a file of that name
			// exists.
			FileOutputStream fos = new FileOutputStream(logFile);
			output = new PrintWriter(fos);
		} catch (Throwable th) {
			th.printStackTrace();
		}
		return output;
	}

	private File getDir() {
		File file = null;
		if (LXUtil.sdcardIsOnline()) {
			file = new File(Environment.getExternalStorageDirectory() + "/pltp",
					DUMP_DIR);
			try {
				// The directory is used when it already exists or when mkdirs creates it and any
				// missing parents.
				if (file.exists() || file.mkdirs()) {
					return file;
				}
				if (file.createNewFile()) {
					return file;
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}

		}
		// Fallback when the card is offline or the external path could not be prepared;
		// Context.getDir creates the private directory if needed.
		file = context.getDir(DUMP_DIR, Context.MODE_PRIVATE);
		return file;
	}

	/**
	 * 写入文件头
	 * @param out
	 */
	private void writeTitle(PrintWriter out) {
		// Header labels are written with no values after them.
		out.println("os:");
		out.println("");
		out.println("union-platform:");
		out.println("server: ");
		out.println("svn:");
		out.println();
	}

	/**
	 * 提供给其他调用者
	 */
	public File[] getLogs() {
		File file = getDir();
		// File.listFiles returns null rather than an empty array when the path is not a readable
		// directory, so callers must check for null.
		File[] files = file.listFiles();

		return files;
	}

}
