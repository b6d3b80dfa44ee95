package com.alvebex.pltpsuper.common;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * 功能描述 : 数据变化监听<p>
 * 注册的 Uri 数据变化时在 Handler 的线程上调用 notifyDataSetChanged(), 由子类重写以刷新页面.
 */
public class BaseObserver extends ContentObserver {

	public BaseObserver(Handler handler) {
		super(handler);
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		notifyDataSetChanged();
	}

	/**
	 * 数据已变化, 子类在此刷新
	 */
	public void notifyDataSetChanged() {
	}
}
