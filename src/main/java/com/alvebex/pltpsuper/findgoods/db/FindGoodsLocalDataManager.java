/*
 * Reads and writes two provider tables through the ContentResolver: the goods cache at the uri
 * field and the call log at getFindGoodsCallUri(). Goods are filtered by type, length and weight,
 * written in bulk, or all cleared. insertCall keeps one row per phone number by updating the time
 * of an existing row, and queryCall lists calls newest first with formatted times. Each row is
 * returned as a map keyed by column name.
 */
package com.alvebex.pltpsuper.findgoods.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.alvebex.pltpsuper.db.provider.DataBaseOfCloudProvider;
import com.alvebex.pltpsuper.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地数据操作.
 */
public class FindGoodsLocalDataManager {
	Context context;
	/**
	 * Used only for goods operations; call-log operations fetch their uri on every call.
	 */
	Uri uri;

	public FindGoodsLocalDataManager(Context context) {
		this.context = context;
		uri = DataBaseOfCloudProvider.getFindGoodsUri();
	}

	/**
	 * 按车型、车长、载重查询Goods.
	 * 
	 * @return ArrayList<Map<String,Object>> 列表数据
	 */
	public ArrayList<Map<String, Object>> queryGoods(String sType, String sLen,
			String sWeight) {
		ArrayList<Map<String, Object>> mCacheData = new ArrayList<Map<String, Object>>();
		StringBuffer sb = new StringBuffer();
		// A clause that is always true, so each filter can append " and ..." without checking
		// whether another filter came first. With no filters the query matches every row.
		sb.append("1 = 1");

		// Only null skips this filter; an empty string still filters on CAR_TYPE = ''.
		if (sType != null) {
			// Doubling quotes keeps the value inside the SQL literal: O'Neil becomes 'O''Neil'.
			sb.append(" and " + FindGoods.TABCOL_CAR_TYPE + " ='" + sType.replace("'", "''") + "'");
		}
		if (sLen != null && !"".equals(sLen)) {
			// The exact string "23" flips the comparison: "23" gives CAR_LEN >= 23.0, while "9.6"
			// gives CAR_LEN <= 9.6. Text that is not a number throws NumberFormatException.
			if("23".equals(sLen)){
				sb.append(" and " + FindGoods.TABCOL_CAR_LEN + " >= "
						+ Double.valueOf(sLen));				
			}else{
				sb.append(" and " + FindGoods.TABCOL_CAR_LEN + " <= "
						+ Double.valueOf(sLen));				
			}

		}
		if (sWeight != null && !"".equals(sWeight)) {
			sb.append(" and " + FindGoods.TABCOL_CAR_WEIGHT + " <= "
					+ Double.valueOf(sWeight));
		}

		String where = sb.toString();
		String orderBy = FindGoods.TABCOL_CALLING_TIME + "  DESC";
		Cursor cursor = context.getContentResolver().query(uri, null, where,
				null, orderBy);
		// The finally closes the cursor even when getColumnIndexOrThrow throws for a missing
		// column.
		try {
			while (cursor.moveToNext()) {
				Map<String, Object> datamap = new HashMap<String, Object>();
				datamap.put(
						FindGoods.TABCOL_ID,
						cursor.getInt(cursor
								.getColumnIndexOrThrow(FindGoods.TABCOL_ID)));
				datamap.put(
						FindGoods.TABCOL_CALLING_TIME,
						cursor.getString(cursor
								.getColumnIndexOrThrow(FindGoods.TABCOL_CALLING_TIME)));
				datamap.put(
						FindGoods.TABCOL_CAR_LEN,
						cursor.getDouble(cursor
								.getColumnIndexOrThrow(FindGoods.TABCOL_CAR_LEN)));
				datamap.put(
						FindGoods.TABCOL_CAR_WEIGHT,
						cursor.getDouble(cursor
								.getColumnIndexOrThrow(FindGoods.TABCOL_CAR_WEIGHT)));
				datamap.put(
						FindGoods.TABCOL_CAR_TYPE,
						cursor.getString(cursor
								.getColumnIndexOrThrow(FindGoods.TABCOL_CAR_TYPE)));
				datamap.put(
						FindGoods.TABCOL_GOODS_FROM,
						cursor.getString(cursor
								.getColumnIndexOrThrow(FindGoods.TABCOL_GOODS_FROM)));
				datamap.put(
						FindGoods.TABCOL_GOODS_TO,
						cursor.getString(cursor
								.getColumnIndexOrThrow(FindGoods.TABCOL_GOODS_TO)));
				datamap.put(
						FindGoods.TABCOL_PHONE_NO,
						cursor.getString(cursor
								.getColumnIndexOrThrow(FindGoods.TABCOL_PHONE_NO)));
				datamap.put(
						FindGoods.TABCOL_GOODS_REMARK,
						cursor.getString(cursor
								.getColumnIndexOrThrow(FindGoods.TABCOL_GOODS_REMARK)));
				mCacheData.add(datamap);
			}
		} finally {
			cursor.close();
		}

		return mCacheData;
	}

	/**
	 * 插入新的Goods.
	 * 
	 * @param data
	 */
	public void insertGood(ArrayList<Map<String, Object>> data) {
		// Each map becomes one row, with every value turned into a string. _ID comes from
		// AUTOINCREMENT, and GOODS_AUTHORSTATE is not written here.
		for (Map<String, Object> map : data) {
			ContentValues values = new ContentValues();
			values.put(FindGoods.TABCOL_GOODS_FROM, "" + map.get(FindGoods.TABCOL_GOODS_FROM));
			values.put(FindGoods.TABCOL_GOODS_TO, "" + map.get(FindGoods.TABCOL_GOODS_TO));
			values.put(FindGoods.TABCOL_GOODS_REMARK, "" + map.get(FindGoods.TABCOL_GOODS_REMARK));
			values.put(FindGoods.TABCOL_CALLING_TIME, "" + map.get(FindGoods.TABCOL_CALLING_TIME));
			values.put(FindGoods.TABCOL_CAR_LEN, "" + map.get(FindGoods.TABCOL_CAR_LEN));
			values.put(FindGoods.TABCOL_CAR_WEIGHT, "" + map.get(FindGoods.TABCOL_CAR_WEIGHT));
			values.put(FindGoods.TABCOL_CAR_TYPE, "" + map.get(FindGoods.TABCOL_CAR_TYPE));
			values.put(FindGoods.TABCOL_PHONE_NO, "" + map.get(FindGoods.TABCOL_PHONE_NO));

			context.getContentResolver().insert(uri, values);
		}
	}
	
	/**
	 * 清理所有货源
	 */
	public void deleteAllGoods() {
		String where = null;
		// A null selection passes no filter to the provider's delete.
		context.getContentResolver().delete(uri, where, null);
	}

	/**
	 * 查询所有的call.
	 * 
	 * @return ArrayList<Map<String,Object>> 列表数据
	 */
	public ArrayList<Map<String, Object>> queryCall() {
		ArrayList<Map<String, Object>> mCacheData = new ArrayList<Map<String, Object>>();
		String orderBy = FindGoodsCall.TABCOL_CALLING_TIME + "  DESC";
		Cursor cursor = context
				.getContentResolver()
				.query(DataBaseOfCloudProvider.getFindGoodsCallUri(), null,
						null, null, orderBy);
		try {
			while (cursor.moveToNext()) {
				Map<String, Object> datamap = new HashMap<String, Object>();
				datamap.put(
						FindGoodsCall.TABCOL_ID,
						cursor.getInt(cursor
								.getColumnIndexOrThrow(FindGoodsCall.TABCOL_ID)));
				// The stored milliseconds are read as a long, turned into text and formatted by
				// Utils.getStandardDate, under the same key as the column.
				datamap.put("CALLING_TIME", Utils.getStandardDate(""
						+ cursor.getLong(cursor
								.getColumnIndexOrThrow(FindGoodsCall.TABCOL_CALLING_TIME))));
				datamap.put(
						FindGoodsCall.TABCOL_PHONE_NO,
						cursor.getString(cursor
								.getColumnIndexOrThrow(FindGoodsCall.TABCOL_PHONE_NO)));

				mCacheData.add(datamap);
			}
		} finally {
			cursor.close();
		}

		return mCacheData;
	}

	/**
	 * 插入新的Call，已有该电话时更新拨打时间.
	 */
	public void insertCall(String phoneNo) {
		// A null number writes nothing.
		if (phoneNo != null) {

			ContentValues values = new ContentValues();
			values.put(FindGoodsCall.TABCOL_PHONE_NO, phoneNo);
			values.put(FindGoodsCall.TABCOL_CALLING_TIME, System.currentTimeMillis());

			// If a row for this number exists, only the first one has its time updated, chosen by
			// _ID. Otherwise a new row is inserted.
			Cursor subCursor = hasCallInDb(phoneNo);
			if (subCursor != null && subCursor.moveToFirst()) {
				int callId = subCursor
						.getInt(subCursor
								.getColumnIndexOrThrow(FindGoodsCall.TABCOL_ID));// 获得记录id
				String where = FindGoodsCall.TABCOL_ID + " = " + callId;
				context.getContentResolver().update(
						DataBaseOfCloudProvider.getFindGoodsCallUri(), values,
						where, null);				
			} else {
				context.getContentResolver().insert(
						DataBaseOfCloudProvider.getFindGoodsCallUri(), values);
			}
			subCursor.close();
		}
	}

	/**
	 * Exact match on the escaped number, sorted by CALLING_TIME ascending, so the first row is the
	 * oldest one.
	 */
	private Cursor hasCallInDb(String phoneNo) {
		Cursor cursor = context.getContentResolver().query(
				DataBaseOfCloudProvider.getFindGoodsCallUri(), null,
				FindGoodsCall.TABCOL_PHONE_NO + " = '" + phoneNo.replace("'", "''") + "'", null,
				FindGoodsCall.TABCOL_CALLING_TIME);
		return cursor;
	}

	/**
	 * Builds the full call list only to test whether it holds any rows.
	 */
	public boolean hasCallVisiable() {
		return queryCall().size() > 0;
	};
}
