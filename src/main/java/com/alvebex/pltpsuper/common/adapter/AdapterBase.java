/*
 * Base list adapter that keeps the data list by reference and counts from it; subclasses supply
 * getView. setmList replaces the list, setaddmList appends or just refreshes, and clear empties
 * it, and each of these calls notifyDataSetChanged.
 */
package com.alvebex.pltpsuper.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 功能描述 : 列表适配器基类<p>
 * 持有数据列表和上下文, 子类只需实现 getView.
 */
public abstract class AdapterBase extends BaseAdapter {

	protected List<Object> mList;
	protected Context context;
	protected LayoutInflater inflater;

	@SuppressWarnings("unchecked")
	public AdapterBase(List<?> mList, Context context) {
		// Unchecked cast of the caller's own list; no copy is made, so later changes the caller
		// makes show on the next refresh.
		this.mList = (List<Object>) mList;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * 换成新的数据列表并刷新
	 */
	@SuppressWarnings("unchecked")
	public void setmList(List<?> list) {
		this.mList = (List<Object>) list;
		notifyDataSetChanged();
	}

	/**
	 * 加载更多后刷新. 调用者传入的是已追加了新数据的列表: 它就是本适配器的列表时只刷新,
	 * 否则把它的数据追加到本适配器的列表.
	 */
	@SuppressWarnings("unchecked")
	public void setaddmList(List<?> list) {
		// Example: adapter holding list A of 10 items; passing A after the caller added 10 more
		// only refreshes, while passing a separate list B of 10 grows A to 20.
		if (mList == null) {
			mList = (List<Object>) list;
		} else if (list != null && list != mList) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * 清空数据并刷新
	 */
	public void clear() {
		if (mList != null) {
			mList.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty rather than failing.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
