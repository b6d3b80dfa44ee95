/*
 * Lists the driver's orders with status "4" or "5" in an XListView, with pull-to-refresh and
 * load-more. OilPage holds the page number, page size and hasNext flag. getTheWayBill posts one
 * page request, and its callback either replaces mList (refresh) or appends to it (first load,
 * more), then toggles between the list and the empty-state layout. isLoading keeps a second
 * load-more from starting while a request is in flight. onResume reloads from page one when
 * OrderActivity has raised isNeedRefreshUnderway. Tapping a row opens OrderDetailActivity with
 * that row.
 */
package com.pelmelix.pltpsuper.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragment;
import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.pelmelix.core.PLTPConfig;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.VolleyNetManager;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.pltpsuper.bean.request.OrderDriverPageRequest;
import com.pelmelix.pltpsuper.bean.response.OrderDriverPageResponse;
import com.pelmelix.pltpsuper.findgoods.FindGoodsListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 进行中运单(待成交 4 和已成交 5), 与历史运单同一接口, 按 orderStatus "45" 查询.
 */
public class UnderwayOrderFragment extends BaseFragment
		implements AdapterView.OnItemClickListener, XListView.IXListViewListener, View.OnClickListener {

	/** 进行中运单 */
	private static final String ORDER_STATUS = "45";

	/**
	 * The adapter is built over this same list, so every change here must be followed by
	 * notifyDataSetChanged.
	 */
	private final List<OrderDriverPageResponse> mList = new ArrayList<OrderDriverPageResponse>();
	private OrderAdapter mAdapter;
	private XListView mListView;
	private View activity_order_no_tips_layout;
	/**
	 * Created in onActivityCreated and null before that, which is why onResume checks it.
	 */
	private OilPage page;
	/** 请求进行中时不再发加载更多 */
	private boolean isLoading = false;
	private int position = 0;

	public int getPosition() {
		return position;
	}

	/**
	 * OrderActivity 的分页适配器设为标签序号, 进行中为 0
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_order, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		page = new OilPage();
		page.init();
		mListView = (XListView) getView().findViewById(R.id.listview_id);
		// The last argument is the list kind. OrderAdapter ignores it.
		mAdapter = new OrderAdapter(mList, getActivity(), 0);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setPullLoadEnable(true);
		// 设置监听后列表会调用 onOpen 加载第一页
		mListView.setXListViewListener(this);
		activity_order_no_tips_layout = getView().findViewById(R.id.activity_order_no_tips_layout);
	}

	/**
	 * 获取进行中运单
	 */
	private void getTheWayBill(final OilPage.STUTUS type) {
		OrderDriverPageRequest request = new OrderDriverPageRequest();
		request.setOrderStatus(ORDER_STATUS);
		request.setPageNo(page.getCurrentIndex());
		request.setPageSize(page.getPageSize());
		request.OPERATION_CODE = PLTPConfig.getInstance().loadPLTPOrderURL("/order/driverApi/page/");
		// Both callbacks clear this again, and onLoadMore reads it to avoid overlapping requests.
		isLoading = true;
		showNetStateAlert();
		BuildRequestFactory.getInstance().createRequestSessionPOST(request,
				new BuildRequestFactory.IPLTPResponse() {

					@Override
					public void onSuccess(PLTPResponse response) {
						isLoading = false;
						hiddenNetStateAlert();
						// Once the fragment has detached, the callback returns before touching any
						// view. isLoading has already been cleared by then.
						if (getActivity() == null) {
							return;
						}
						if (response == null) {
							showToast("出错");
							return;
						}
						// An empty or null returnData gives a null list instead of being handed to
						// the parser.
						List<OrderDriverPageResponse> list = StringUtil.isEmpty(response.returnData) ? null
								: JSON.parseArray(response.returnData, OrderDriverPageResponse.class);
						// 第一页为空时通知 OrderActivity, 历史运单也为空时它显示整页的找货提示
						if (type == OilPage.STUTUS.INIT && (list == null || list.isEmpty())) {
							getActivity().sendBroadcast(new Intent(OrderActivity.underwayOrderNumberAction));
						}
						// Only a refresh clears the old rows. INIT and ONLOADMORE append, and INIT
						// starts from an empty list.
						if (type == OilPage.STUTUS.ONREFRESH) {
							mList.clear();
							mListView.stopRefresh();
							mListView.setRefreshTime("刚刚");
						} else {
							mListView.stopLoadMore();
						}
						if (list != null) {
							mList.addAll(list);
						}
						// Only a full page means more may follow. With a page size of 10, 10 rows
						// set hasNext and 7 rows clear it. When the last page is exactly full, one
						// more request returns empty and then clears the flag.
						page.setHasNext(list != null && list.size() >= page.getPageSize());
						if (mList.isEmpty()) {
							mListView.setVisibility(View.GONE);
							activity_order_no_tips_layout.setVisibility(View.VISIBLE);
							// The click listener is set again on each empty result. Setting it
							// again only replaces the same listener.
							activity_order_no_tips_layout.findViewById(R.id.no_order_findorder)
									.setOnClickListener(UnderwayOrderFragment.this);
						} else {
							mListView.setVisibility(View.VISIBLE);
							activity_order_no_tips_layout.setVisibility(View.GONE);
						}
						mAdapter.notifyDataSetChanged();
					}

					@Override
					public void onError(String error) {
						isLoading = false;
						if (type == OilPage.STUTUS.ONLOADMORE) {
							// Undoes the page.add done in onLoadMore, so the next attempt asks for
							// the same page. This runs even when the fragment is gone.
							page.goBack();
						}
						hiddenNetStateAlert();
						if (getActivity() == null) {
							return;
						}
						// Both footers are stopped whatever the request type, so neither spinner
						// is left running after an error.
						mListView.stopRefresh();
						mListView.stopLoadMore();
						if (!StringUtil.isEmpty(error)) {
							showToast(error);
						}
					}
				}, PLTPResponse.class);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表头占第 0 行
		if (position < 1 || position > mList.size()) {
			return;
		}
		Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
		intent.putExtra("orderItem", mList.get(position - 1));
		startActivity(intent);
	}

	/**
	 * 详情页接受运单或确认到货后, OrderActivity 收到广播置位, 回到本页时从第一页重新加载
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (OrderActivity.isNeedRefreshUnderway && page != null) {
			// The flag is cleared before reloading, so each broadcast triggers at most one
			// refresh.
			OrderActivity.isNeedRefreshUnderway = false;
			onRefresh();
		}
	}

	@Override
	public void onOpen(int pageid) {
		// The page id is unused. The first load always asks for whatever page OilPage currently
		// holds.
		getTheWayBill(OilPage.STUTUS.INIT);
	}

	@Override
	public void onRefresh() {
		// Resets paging before an ONREFRESH load, so the result replaces the list from page one.
		page.init();
		getTheWayBill(OilPage.STUTUS.ONREFRESH);
	}

	@Override
	public void onLoadMore() {
		// While a request is in flight, this only stops the footer, so page.add cannot run twice
		// for one page.
		if (isLoading) {
			mListView.stopLoadMore();
		} else if (page.isHasNext()) {
			// The page number is advanced before the request is sent, and onError rolls it back if
			// the load fails.
			page.add();
			getTheWayBill(OilPage.STUTUS.ONLOADMORE);
		} else {
			mListView.stopLoadMore();
			showToast("数据已加载完毕");
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.no_order_findorder) {
			// 去货源大厅找货
			startActivity(new Intent(getActivity(), FindGoodsListActivity.class));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels requests that VolleyNetManager holds under the tag "TAG". A callback that still
		// arrives is stopped by its getActivity() check.
		VolleyNetManager.getInstance().cancelPendingRequests("TAG");
		hiddenNetStateAlert();
	}
}
