/*
 * Shows the driver's history waybills in a pull-to-refresh, paged XListView and opens an order's
 * details when a row is tapped. Refresh, initial open and load-more all go through getTheWayBill,
 * which posts a page request built from one shared OilPage and handles the JSON reply in a
 * callback. The callback appends rows to mList, switches between the list and an empty-state
 * layout, and updates whether more pages remain. On the initial load it also broadcasts to
 * OrderActivity whether any history exists. A static flag in OrderActivity makes onResume re-run
 * the refresh.
 */
package com.pelmelix.pltpsuper.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragment;
import com.pelmelix.core.PLTPConfig;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.VolleyNetManager;
import com.pelmelix.core.net.model.PLTPResponse;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;
import com.pelmelix.pltpsuper.bean.request.OrderDriverPageRequest;
import com.pelmelix.pltpsuper.bean.response.OrderDriverPageResponse;
import com.pelmelix.pltpsuper.findgoods.FindGoodsListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史运单
 */
public class HistoryOrderFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, XListView.IXListViewListener,
        View.OnClickListener {
    /**
     * Empty-state layout, looked up in init; its find-goods button is wired to onClick only when
     * the list turns out empty.
     */
    private View activity_order_no_tips_layout;
    
    /***
     * 运单列表数据
     */
    private List<OrderDriverPageResponse> mList = new ArrayList<OrderDriverPageResponse>();
    /**
     * Built over mList in init; every response changes mList first and then calls
     * notifyDataSetChanged on this adapter.
     */
    private OrderAdapter mAdapter;
    private XListView mListView;
    /**
     * OrderActivity's pager adapter sets this to the tab index, which is 1 for this fragment;
     * nothing in this class reads it besides getPosition.
     */
    private int position = 0;
    private String TAG = "UnderwayOrderFragment.java";
    
    public int getPosition() {
        return position;
    }
    
    public void setPosition(int position) {
        this.position = position;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }
    
    /**
     * Single paging object shared by every load: refresh and onResume reset it to page 1,
     * load-more advances it, and a failed load-more steps it back.
     */
    private OilPage page = null;
    
    /**
     * Stays true while an initial or load-more request is in flight, and also after load-more
     * finds no next page; in both cases further load-more pulls are only stopped.
     */
    private boolean isLoadingMore = false;
    /**
     * Sent as the order status filter, so this tab's requests differ from the underway tab's only
     * by this value.
     */
    private String orderType = "67"; // 历史运单
    
    /***
     * 获取历史运单
     */
    private void getTheWayBill(final OilPage.STUTUS type, final OilPage page) {
        // Page number and size come from the page object at call time, so callers must advance or
        // reset it before calling.
        OrderDriverPageRequest request = new OrderDriverPageRequest();
        request.setOrderStatus(orderType);
        request.setPageNo(page.getCurrentIndex());
        request.setPageSize(page.getPageSize());
        // This flag blocks onLoadMore while the first load or a load-more is in flight. onSuccess
        // and onError clear it again.
        if (type == OilPage.STUTUS.ONLOADMORE || type == OilPage.STUTUS.INIT) {
            isLoadingMore = true;
        }
        showNetStateAlert();
        request.OPERATION_CODE = PLTPConfig.getInstance().loadPLTPOrderURL(
                "/order/driverApi/page/");
        
        // 发送POST请求
        BuildRequestFactory.getInstance().createRequestSessionPOST(request,
                new BuildRequestFactory.IPLTPResponse() {
                    
                    @Override
                    public void onSuccess(PLTPResponse response) {
                        hiddenNetStateAlert();
                        if (response != null) {
                            // An empty body only shows a toast; parsing still runs, and a null or
                            // empty list then falls through to the empty-state branch below.
                            if (StringUtil.isEmpty(response.returnData)) {
                                showToast("没有数据");
                            }
                            List<OrderDriverPageResponse> list = JSON.parseArray(
                                    response.returnData,
                                    OrderDriverPageResponse.class);
                            // Only the initial load reports to OrderActivity: an empty list sends
                            // the no-history action and a non-empty one sends the has-history
                            // action. A null list sends nothing.
                            if(type == OilPage.STUTUS.INIT){
                                if(list != null){
                                    if(list.size() == 0){
                                        if (!TextUtils.isEmpty(OrderActivity.historyOrderNumberAction) && getActivity() != null) {
                                            getActivity().sendBroadcast(new Intent(OrderActivity.historyOrderNumberAction));
                                        }
                                    } else {
                                        if(!TextUtils.isEmpty(OrderActivity.historyOrderHasNumberAction) && getActivity() != null) {
                                            getActivity().sendBroadcast(new Intent(OrderActivity.historyOrderHasNumberAction));
                                        }
                                    }
                                }
                            }
                            // A refresh drops the old rows before the new page is appended, so an
                            // empty refresh result leads to the empty-state layout.
                            if (type == OilPage.STUTUS.ONREFRESH) {
                                Log.e(TAG, "清除list数据");
                                mList.clear();
                                stopRefresh();
                            } else {
                                stopLoadMore();
                            }
                            isLoadingMore = false;
                            // The list stays visible if this page or the rows already held have
                            // data. hasNext comes from this response alone: with OilPage's default
                            // size of 10, ten rows keep load-more open and seven close it.
                            if ((list != null && list.size() != 0)
                                    || (mList != null && mList.size() != 0)) {
                                mListView.setVisibility(View.VISIBLE);
                                activity_order_no_tips_layout.setVisibility(View.GONE);
                                // 判断是否还有下一页数据
                                page.setHasNext(list != null && list.size() >= page
                                        .getPageSize() ? true : false);
                                if (list != null) {
                                    mList.addAll(list);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Reached only when nothing is held and nothing arrived; the
                                // find-goods button is hooked up here on each such response.
                                mListView.setVisibility(View.GONE);
                                activity_order_no_tips_layout.setVisibility(View.VISIBLE);
                                activity_order_no_tips_layout.findViewById(R.id.no_order_findorder).setOnClickListener(HistoryOrderFragment.this);
                            }
                        } else {
                            showToast("出错");
                        }
                        
                    }
                    
                    @Override
                    public void onError(String error) {
                        hiddenNetStateAlert();
                        showToast(error);
                        isLoadingMore = false;
                        // Only a load-more has advanced the page, so only that case is rolled
                        // back; from page 3 a failure returns to page 2, and the next pull
                        // requests 3 again.
                        if (type == OilPage.STUTUS.ONLOADMORE) {
                            page.goBack();
                        }
                        stopAll();
                        // After an error the list is shown even if it holds no rows, rather than
                        // the empty-state layout.
                        mListView.setVisibility(View.VISIBLE);
                        activity_order_no_tips_layout.setVisibility(View.GONE);
                    }
                }, PLTPResponse.class);
    }
    
    /***
     * ListView初始化方法
     */
    private void init() {
        // Runs from onActivityCreated because getView() is only available once onCreateView has
        // returned the inflated layout.
        page = new OilPage();
        page.init();
        mListView = (XListView) getView().findViewById(
                com.alvebex.pltpsuper.R.id.listview_id);
        mAdapter = new OrderAdapter(mList, getActivity(),
                0);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        activity_order_no_tips_layout = getView().findViewById(R.id.activity_order_no_tips_layout);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        Bundle b = new Bundle();
        // The clicked position is reduced by one before the adapter lookup, so a click reported at
        // position 1 opens the first entry of mList.
        OrderDriverPageResponse response = (OrderDriverPageResponse)mAdapter.getItem(position - 1);
        b.putSerializable("orderItem", response);
        intent.putExtras(b);
        startActivity(intent);
    }
    
    /***
     * 需要时刷新历史运单
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request so that later resumes do not refresh again until
        // OrderActivity's receiver sets it once more.
        if (OrderActivity.isNeedRefreshHistory) {
            OrderActivity.isNeedRefreshHistory = false;
            page.init();
            getTheWayBill(OilPage.STUTUS.ONREFRESH, page);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 and re-enables hasNext; the ONREFRESH type makes the callback clear
        // mList before it appends.
        page.init();
        getTheWayBill(OilPage.STUTUS.ONREFRESH, page);
    }
    
    @Override
    public void onOpen(int pageid) {
        // Loads the page the shared object currently points to without resetting it, using INIT so
        // the has-history broadcast is sent.
        getTheWayBill(OilPage.STUTUS.INIT, page);
    }
    
    @Override
    public void onLoadMore() {
        // 还需要判断是否还有下一页信息
        if (isLoadingMore) {
            // A request is already running, so only the footer animation is stopped.
            stopLoadMore();
            Log.e(TAG, "正在加载......");
        } else {
            Log.e(TAG, "onLoadMore......");
            if (page.isHasNext()) {
                Log.e(TAG, "有最新的,开始请求");
                // add() advances the shared page object before the request, so its index stays on
                // the new page afterwards; a failed load-more steps it back.
                getTheWayBill(OilPage.STUTUS.ONLOADMORE, page.add());
                
            } else {
                // With no next page, the flag is set to true so later pulls only stop the footer.
                // Only a successful response clears it again, and in practice that means a
                // refresh.
                stopLoadMore();
                Toast.makeText(getActivity(), "数据已加载完毕", Toast.LENGTH_SHORT)
                        .show();
                isLoadingMore = true;
                Log.e(TAG, "已经没有最新了亲");
            }
            
        }
    }
    
    public void stopRefresh() {
        if (mListView != null) {
            mListView.stopRefresh();
            mListView.setRefreshTime("刚刚");
        }
    }
    
    public void stopLoadMore() {
        if (mListView != null) {
            mListView.stopLoadMore();
        }
    }
    
    public void refreshAnimation() {
        mListView.refreshAnimation();
    }

    public void stopAll() {
        stopLoadMore();
        stopRefresh();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_order_findorder:
                // 去货源大厅找货
                Intent intent = new Intent(getActivity(), FindGoodsListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests queued under the tag string "TAG" and hides any network-state alert
        // still shown by getTheWayBill.
        VolleyNetManager.getInstance().cancelPendingRequests("TAG");
        hiddenNetStateAlert();
    }
}
