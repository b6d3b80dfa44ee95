/*
 * Exposes a private SQLite database of goods and goods-call records as a content provider.
 * onCreate runs first: it rebuilds the authority from the app's package name, takes the database
 * version from the package's version code and creates a helper holding the two table creation
 * statements. Each query, insert, update and delete then takes its table name from the first path
 * segment of the URI, so URIs built by the static helpers map straight onto tables.
 */
package com.alvebex.pltpsuper.db.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.alvebex.pltpsuper.findgoods.db.FindGoods;
import com.alvebex.pltpsuper.findgoods.db.FindGoodsCall;
import com.alvebex.pltpsuper.utils.LXUtil;

/**
 * 联信平台私有数据库数据
 */
public class DataBaseOfCloudProvider extends ContentProvider{
	/** 数据库名称 */
	public static final String DBName = "pelmelix-pltp-goods.db";
	/** 用于LIMIT查询 */
	public static final String KEY_LIMIT = "limit";
	
	/** AUTHORITY后缀 */
	public static final String AUTHORITY_SUFFIX = ".pltp.provider";
	
	/**
	 * onCreate overwrites this with the running package name plus AUTHORITY_SUFFIX, so uri() and
	 * the Uri helpers follow the installed package.
	 */
	public static String AUTHORITY = "com.alvebex.pltpsuper.pltp.provider";
	
	/**
	 * Built once at class load from the default AUTHORITY, so it does not follow the value
	 * onCreate assigns; uri() reads the current value instead.
	 */
	@Deprecated
	public static final String URI = "content://" + AUTHORITY + "/";
	
	/** 数据库版本号 */
	public static int DBVersion = 1;
	
	public static final String uri() {
		return "content://" + AUTHORITY + "/";
	}
	public static Uri getFindGoodsUri(){
		return Uri.parse(uri() + FindGoods.TABLE_NAME);
	}
	
	public static Uri getFindGoodsCallUri(){
		return Uri.parse(uri() + FindGoodsCall.TABLE_NAME);
	}
	
	/** 数据库操作帮助类 */
	protected SQLiteHelper mHelper;
	/** 数据库连接 */
	protected SQLiteDatabase db;

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		LXUtil.v("delete!!! uri = " + uri);
		String table = uri.getPathSegments().get(0);
		int affectRowCount = 0;
		db = mHelper.getWritableDatabase();
		if(db != null && db.isOpen()) {
			affectRowCount = db.delete(table, selection, selectionArgs);
		}
		return affectRowCount;
	}
	@Override
	public String getType(Uri uri) {
		LXUtil.v("getType!!!");
		return null;
	}
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		LXUtil.v("insert!!! uri = " + uri);
		long rowId = 0;
		Uri returnURI = null;
		String table = uri.getPathSegments().get(0);
		SQLiteDatabase db = mHelper.getWritableDatabase();
		if(db != null && db.isOpen()) {
			rowId = db.insert(table, null, values);
			// SQLiteDatabase.insert returns -1 on failure, so a failed insert still yields a URI
			// ending in -1.
			returnURI = ContentUris.withAppendedId(uri, rowId);
		}
		return returnURI;
	}
	@Override
	public boolean onCreate() {
		LXUtil.v("provider create!!!");
		LXUtil.v("context!!!" + getContext());
		LXUtil.v("app context!!!" + getContext().getApplicationContext());
		AUTHORITY = getContext().getApplicationInfo().packageName + AUTHORITY_SUFFIX;
		try {
			PackageInfo pinfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 16384);
			// Ties the helper's schema version to the app's version code; if the lookup throws,
			// DBVersion keeps its previous value, 1 on first run.
			DBVersion = pinfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		mHelper = new SQLiteHelper(getContext().getApplicationContext(),DBName, null, DBVersion) {
			@Override
			public String[] createTableSQL() {
				String[] sql = {
						FindGoods.CreateTable,
						FindGoodsCall.CreateTable,
						};
				return sql;
			}
			
			@Override
			public String[] dropTableSql() {
				String[] sql = {
						"DROP TABLE IF EXISTS " + DBName,
						};
				return sql;
			}
		};
		return true;
	}
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		LXUtil.v("query!!! uri = " + uri);
		Cursor c = null;
		// An optional limit query parameter, e.g. ?limit=20, is handed to SQLite's LIMIT clause;
		// an absent or empty value means no row cap.
		String limit = uri.getQueryParameter(KEY_LIMIT);
		String table = uri.getPathSegments().get(0);
		SQLiteDatabase db = mHelper.getReadableDatabase();
		if(db != null && db.isOpen()) {
			if(limit != null && !"".equals(limit)) {
				c = db.query(table, projection, selection, selectionArgs, null, null, sortOrder, limit);
			} else {
				c = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
			}
		}
		return c;
	}
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		LXUtil.v("update!!! uri = " + uri);
		int affectRowCount = 0;
		String table = uri.getPathSegments().get(0);
		SQLiteDatabase db = mHelper.getWritableDatabase();
		if(db != null && db.isOpen()) {
			affectRowCount = db.update(table, values, selection, selectionArgs);
		}
		return affectRowCount;
	}
}
