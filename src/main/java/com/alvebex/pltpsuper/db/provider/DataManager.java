/*
 * Process-wide manager for user and common storage: shared preferences, data directories, file
 * streams and a user-database change notification. initialize must be called with a context before
 * getInstance returns anything but null. Listeners kept in a synchronized set are called in turn
 * whenever either setCurrentLoginName overload runs. The static prefsOfCommon opens the same
 * common preferences file without needing the instance.
 */
package com.alvebex.pltpsuper.db.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.alvebex.pltpsuper.config.SharePrefsKeys;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 数据管理器
 *
 */
public class DataManager {
	private static final String TAG = "DataManager";
	
	private static DataManager instance;
	private SQLiteDatabase currentUserDb; // 当前用户的db
	private String currentLoginName;
	private Context context;
	private Set<OnUserDbChangedListener> onUserDbChangedListeners;
	
	public static interface OnUserDbChangedListener {
		/**
		 * 当前用户及数据库已切换时回调
		 */
		void onUserDbChanged();
	}
	
	/**
	 * Each call replaces the singleton, dropping the listeners and state held by the previous
	 * instance.
	 */
	public static void initialize(Context context) {
		instance = new DataManager(context);
	}
	
	/**
	 * Returns null until initialize has been called.
	 */
	public static DataManager getInstance() {
		return instance;
	}

	private DataManager(Context context) {
		// Synchronized so registering, unregistering and notifying can happen on different
		// threads.
		this.onUserDbChangedListeners = Collections.synchronizedSet(new HashSet<OnUserDbChangedListener>());
		this.context = context;
	}

	/**
	 * 设置当前用户登录名称，并进行数据库切换回调
	 * @param loginName 当前的用户登录名称
	 */
	public synchronized void setCurrentLoginName(String loginName) {
		this.setCurrentLoginName(loginName, false);
	}
	
	public synchronized void setCurrentLoginName(String loginName, boolean isForce) {
		// Notifies every registered listener synchronously on the calling thread while this
		// object's lock is held.
		onUserDbChanged();
	}
	
	/**
	 * 获取当前用户的数据库
	 *
	 * @return 当前用户的数据库
	 */
	public synchronized SQLiteDatabase getUserDb() {
		return null;
	}
	
	/**
	 * 获取通用Preferences
	 * @return 通用的Preferences
	 */
	public SharedPreferences getCommonSharedPreference() {
		// Same file as the static prefsOfCommon, named by SharePrefsKeys.FILE_NAME.
		return context.getSharedPreferences(SharePrefsKeys.FILE_NAME, Context.MODE_PRIVATE);
	}
	
	/**
	 * 获取当前 user 的 SharedPreference，会随着当前用户的变化而变化
	 * @return 当前 user 的 SharedPreference
	 */
	public SharedPreferences getUserSharedPreferences() {
		return context.getSharedPreferences(currentLoginName, Context.MODE_PRIVATE);
	}
	
	private File getDataDir(String loginName) {
		File file =null;
		return file;
	}
	
	/**
	 * 获取当前用户的文件夹
	 * @return 当前用户的文件夹
	 */
	public File getUserDir() {
		return getDataDir(currentLoginName);
	}
	
	/**
	 * 获取通用文件夹
	 * @return 通用文件夹
	 */
	public File getCommonDir() {
		return getDataDir(null);
	}

	public InputStream openUserFileInput(String name) throws FileNotFoundException {
		File file = new File(getUserDir(), name);
		return new FileInputStream(file);
	}
	
	public InputStream openCommonFileInput(String name) throws FileNotFoundException {
		File file = new File(getCommonDir(), name);
		return new FileInputStream(file);
	}

	public OutputStream openUserFileOutput(String name, int mode) throws
			FileNotFoundException {
		// Only the MODE_APPEND bit matters: with it new bytes go after existing content, while
		// MODE_PRIVATE (0) truncates the file.
		boolean append = (mode & Context.MODE_APPEND) != 0;
		File f = new File(getUserDir(), name);
		File parent = f.getParentFile();
		// mkdir creates a single directory level and its result is not checked, so a missing
		// grandparent makes the stream constructor throw FileNotFoundException.
		parent.mkdir();
		FileOutputStream fos = new FileOutputStream(f, append);
		return fos;
	}

	public OutputStream openCommonFileOutput(String name, int mode) throws
			FileNotFoundException {
		boolean append = (mode & Context.MODE_APPEND) != 0;
		File f = new File(getCommonDir(), name);
		File parent = f.getParentFile();
		parent.mkdir();
		FileOutputStream fos = new FileOutputStream(f, append);
		return fos;
	}
	
	private void onUserDbChanged() {
		// Iterates over an array copy so a listener may register or unregister during the callback
		// without a ConcurrentModificationException.
		for(OnUserDbChangedListener listener : onUserDbChangedListeners.toArray(new OnUserDbChangedListener[0])) {
			listener.onUserDbChanged();
		}
	}
	
	/**
	 * 注册数据库切换监听器
	 * @param listener 数据库切换监听器
	 */
	public void registerOnUserDbChangedListener(OnUserDbChangedListener listener) {
		this.onUserDbChangedListeners.add(listener);
	}
	
	/**
	 * 反注册数据库切换监听器
	 * @param listener 数据库切换监听器
	 */
	public void unRegisterOnUserDbChangedListener(OnUserDbChangedListener listener) {
		this.onUserDbChangedListeners.remove(listener);
	}
	
	/**
	 * 是否支持WAL模式读取数据库
	 * @return true 支持，否则不支持
	 */
	private boolean enableWAL(SQLiteOpenHelper db) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		}
		// Returns false on every SDK level, so WAL is reported as unsupported.
		return false;
	}

	public static void yeildSafely(SQLiteDatabase db) {
	}
	
	/**
	 * 获取通用的 SharedPreferences
	 */
	public static synchronized SharedPreferences prefsOfCommon(Context context) {
		// Static, null-tolerant variant: a null context gives null instead of throwing, and the
		// class-level lock serialises callers.
		return context == null ? null : context.getSharedPreferences(SharePrefsKeys.FILE_NAME, Context.MODE_PRIVATE);
	}
}
