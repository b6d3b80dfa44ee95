/*
 * Column names and the CREATE TABLE statement for the local goods cache table. The table name is
 * the class's simple name, "FindGoods". uri() builds the content uri for the table by appending
 * that name to the provider's base uri string, with no separator added here.
 */
package com.alvebex.pltpsuper.findgoods.db;

import android.net.Uri;

import com.alvebex.pltpsuper.db.provider.DataBaseOfCloudProvider;

public class FindGoods {
	/**
	 * 表名
	 */
	public static final String TABLE_NAME = FindGoods.class.getSimpleName();
	/**
	 * ID
	 */
	public static final String TABCOL_ID = "_ID";
	/**
	 * 货源地
	 */
	public static final String TABCOL_GOODS_FROM = "GOODS_FROM";
	/**
	 * 目的地
	 */
	public static final String TABCOL_GOODS_TO = "GOODS_TO";
	/**
	 * 货物备注
	 */
	public static final String TABCOL_GOODS_REMARK = "GOODS_REMARK";
	
	/**
	 * 车辆authorstate
	 */
	public static final String TABCOL_AUTHORSTATE = "GOODS_AUTHORSTATE";
	/**
	 * 车长
	 */
	public static final String TABCOL_CAR_LEN = "CAR_LEN";	
	/**
	 * 车载重
	 */
	public static final String TABCOL_CAR_WEIGHT = "CAR_WEIGHT";	
	/**
	 * 车型
	 */
	public static final String TABCOL_CAR_TYPE= "CAR_TYPE";	
		
	/**
	 * 电话
	 */
	public static final String TABCOL_PHONE_NO= "PHONE_NO";	

	/**
	 * 上一次拨打的时间
	 */
	public static final String TABCOL_CALLING_TIME = "CALLING_TIME";
	
	public static final String CTablePrefix1 = "CREATE TABLE IF NOT EXISTS ";
	/**
	 * CAR_LEN and CAR_WEIGHT are DOUBLE, so the range filters in queryGoods compare numbers.
	 * CALLING_TIME is TEXT in this table.
	 */
	public static final String CTablePrefix2 = " ( _ID INTEGER PRIMARY KEY AUTOINCREMENT ,"
		+"GOODS_FROM TEXT, "
		+"GOODS_TO TEXT, "
		+"GOODS_REMARK TEXT,"
		+"CAR_LEN DOUBLE, "
		+"CAR_WEIGHT DOUBLE, "
		+"CAR_TYPE TEXT, "
		+"PHONE_NO TEXT,"
		+"CALLING_TIME TEXT, "
		+"GOODS_AUTHORSTATE TEXT";
		
	public static final String CTableSuffix = " );";
	
	/**
	 * IF NOT EXISTS means that running it again leaves an existing table and its rows unchanged.
	 */
	public static final String CreateTable = CTablePrefix1 +TABLE_NAME+CTablePrefix2+ CTableSuffix; 
	
	public static final Uri uri() {
		return Uri.parse(DataBaseOfCloudProvider.uri() + TABLE_NAME);
	}
}
