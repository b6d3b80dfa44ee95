/*
 * Base SQLiteOpenHelper whose subclasses supply the create and drop statements. The platform calls
 * onCreate on first open and onUpgrade when the version goes up. Upgrade ignores both version
 * numbers: it drops, then re-runs onCreate, so any data in the dropped tables is lost.
 */
package com.alvebex.pltpsuper.db.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助类: 建库时执行 createTableSQL() 的每条语句, 升级时先执行 dropTableSql() 再重新建表.
 */
public abstract class SQLiteHelper extends SQLiteOpenHelper {

	public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/** 建表语句 */
	public abstract String[] createTableSQL();

	/** 删表语句 */
	public abstract String[] dropTableSql();

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Statements run in array order, so a table must come before anything that refers to it.
		for (String sql : createTableSQL()) {
			db.execSQL(sql);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (String sql : dropTableSql()) {
			db.execSQL(sql);
		}
		onCreate(db);
	}
}
