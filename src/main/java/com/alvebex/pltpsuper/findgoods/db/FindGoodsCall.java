/*
 * Schema of the table that records dialled phone numbers. CALLING_TIME is declared LONG and holds
 * the milliseconds written by insertCall, and uri() appends the table name to the provider's base
 * uri.
 */
package com.alvebex.pltpsuper.findgoods.db;

import android.net.Uri;

import com.alvebex.pltpsuper.db.provider.DataBaseOfCloudProvider;

public class FindGoodsCall {
	/**
	 * 表名
	 */
	public static final String TABLE_NAME = FindGoodsCall.class.getSimpleName();
	/**
	 * ID
	 */
	public static final String TABCOL_ID = "_ID";

	/**
	 * 电话
	 */
	public static final String TABCOL_PHONE_NO= "PHONE_NO";	

	/**
	 * 上一次拨打的时间
	 */
	public static final String TABCOL_CALLING_TIME = "CALLING_TIME";
	
	public static final String CTablePrefix1 = "CREATE TABLE IF NOT EXISTS ";
	public static final String CTablePrefix2 = " ( _ID INTEGER PRIMARY KEY AUTOINCREMENT ,"
		+"PHONE_NO TEXT,"
		+"CALLING_TIME LONG";
		
	public static final String CTableSuffix = " );";
	
	public static final String CreateTable = CTablePrefix1 +TABLE_NAME+CTablePrefix2+ CTableSuffix; 
	
	public static final Uri uri() {
		return Uri.parse(DataBaseOfCloudProvider.uri() + TABLE_NAME);
	}
}
