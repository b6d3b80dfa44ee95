/*
 * Drives a paged list screen. A subclass calls initList with its row layout mapping and a request
 * object, and this class then posts that request for successive pages of PAGE_SIZE records through
 * the shared Volley queue. Each answer goes to addRows, which appends rows to the shared rows list
 * and returns the server's total; that total decides whether the list footer may load again. The
 * same request object is reused, and only its page fields change between loads.
 */
package com.pelmelix.oil.base;

import android.view.View;
import android.widget.SimpleAdapter;

import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelmelix.oil.oil_data.bean.OilPageReq;
import com.pelmelix.oil.oil_net.FastJsonRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 油卡模块的分页列表页：列表（XListView）打开时请求第一页，上拉或点列表尾时请求下一页，每页 PAGE_SIZE 条。
 * 子类把应答里本页的记录转成行（addRows）；还有没加载的记录时列表尾才可加载下一页。
 */
public abstract class PageListActivity<T> extends SubPageActivity implements XListView.IXListViewListener {

	private static final int PAGE_SIZE = 10;

	/** 列表的行，键为 initList 的 from */
	protected final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();

	private final String servCode;
	private final Class<T> rspClass;
	private final String failText;
	private OilPageReq request;
	private SimpleAdapter adapter;
	private XListView listView;

	/**
	 * @param servCode 接口编码
	 * @param rspClass 应答 body 的类型
	 * @param failText 请求失败时的提示
	 */
	protected PageListActivity(String servCode, Class<T> rspClass, String failText) {
		this.servCode = servCode;
		this.rspClass = rspClass;
		this.failText = failText;
	}

	/**
	 * 列表 listId 的行用 itemLayout 显示（行的键 from 显示在控件 to 上），按 request 的条件分页查询
	 */
	protected void initList(int listId, int itemLayout, String[] from, int[] to, OilPageReq request) {
		// loadPage writes page and pageSize into this same object on every load, so any filter
		// fields the subclass set stay in place.
		this.request = request;
		adapter = new SimpleAdapter(this, rows, itemLayout, from, to);
		listView = (XListView) findViewById(listId);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(false);
		// 设置监听后列表调用 onOpen 加载第一页
		listView.setXListViewListener(this);
	}

	/**
	 * 把应答里本页的记录转成行加进 rows，返回记录总数
	 */
	protected abstract int addRows(T response);

	@Override
	public void onOpen(int pageid) {
		loadPage();
	}

	@Override
	public void onLoadMore() {
		loadPage();
	}

	@Override
	public void onRefresh() {
	}

	private void loadPage() {
		// 已加载的都是整页，下一页由条数算出
		request.setPage(rows.size() / PAGE_SIZE + 1);
		request.setPageSize(PAGE_SIZE);
		FastJsonRequest<T> page = new FastJsonRequest<T>(Request.Method.POST, ProtocolDef.getOilAbsoluteUri(), request,
				servCode, rspClass, new Response.Listener<T>() {
					@Override
					public void onResponse(T response) {
						// The footer is reset before either branch runs, so a null answer does not
						// leave it loading.
						listView.stopLoadMore();
						if (response == null) {
							showToast(failText);
							return;
						}
						// This is the row count before the page, compared afterwards. With a total
						// of 25, loads give 10, 20, then 25 rows; the third leaves 25, which is
						// not below 25, so loading stops.
						int loaded = rows.size();
						int totalNum = addRows(response);
						adapter.notifyDataSetChanged();
						// 本页没有记录或已全部加载时不再加载下一页
						listView.setPullLoadEnable(rows.size() > loaded && rows.size() < totalNum);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						listView.stopLoadMore();
						showToast(failText);
					}
				}, this);
		OilBaseApplication.getInstance().addToRequestQueue(page, "TAG", null, true);
	}

	@Override
	public void setLeftViewOnClick(View view) {
		super.setLeftViewOnClick(view);
		finish();
	}
}
