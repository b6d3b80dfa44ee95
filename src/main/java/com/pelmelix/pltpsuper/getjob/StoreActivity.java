/*
 * Shows the current user's grabbed cargo records in a paged pull-to-refresh list, opens a record's
 * detail screen on tap, and can clear every record on the server. onCreate wires the views and at
 * once requests page 1. After that, XListView callbacks drive refreshes and page loads through
 * getStoreList, whose type argument sends the reply to processRefreshData or processLoadMoreData.
 * The page counter and the isLoadMore flag are shared state: onLoadMore advances page only while
 * isLoadMore is true, and the reply handlers set or clear that flag. The static callUrl is filled
 * in init so StoreAdapter can log calls made from a row.
 */
package com.pelmelix.pltpsuper.getjob;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.model.PLTPRequest;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.goods.request.GrabSearchRecordListByUserIdRequest;
import com.pelmelix.core.net.model.goods.response.GrabbedResponse;
import com.alvebex.pltpsuper.utils.UIUtil;
import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;
import com.pelmelix.pltpsuper.findgoods.FindGoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends BaseFragmentActivity implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * Request type codes for getStoreList; any value other than REFRESH is handled as a page
     * append.
     */
    public final int MORE = 1, REFRESH = 2;
    private TextView mBack, mTitle, mClear;
    private XListView mListView;
    private StoreAdapter mAdapter;
    private List<GrabbedResponse> mList = new ArrayList<GrabbedResponse>();
    /**
     * page is the 1-based page number sent to the server; pageSize is the row count requested each
     * time.
     */
    private int page = 1, pageSize = 50;
    /**
     * Static so StoreAdapter can read it when logging a call; it holds the call-log address only
     * after init has run in an instance of this activity.
     */
    public static String callUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getjob_store);

        // init must run before setDate, because the request callbacks use mListView, mAdapter,
        // mClear and the prompt view that init assigns.
        init();
        setDate();
    }

    private void init() {
        callUrl = pltpConfig.loadPLTPGoodsURL("/goods/callLogs/save");
        mBack = (TextView) findViewById(R.id.leftContent);
        mBack.setOnClickListener(this);
        mBack.setVisibility(View.VISIBLE);
        mTitle = (TextView) findViewById(R.id.middleContent);
        mClear = (TextView) findViewById(R.id.rightContent);
        mTitle.setText(R.string.getjob_has_fighted);
        mClear.setText(R.string.clear);
        mClear.setOnClickListener(this);

        mListView = (XListView) findViewById(com.alvebex.pltpsuper.R.id.listview_id);
        // Both pull gestures stay enabled; onLoadMore itself refuses to fetch once isLoadMore is
        // false.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        // The adapter starts with the same list object as mList; later data reaches it only
        // through updateAdapter.
        mAdapter = new StoreAdapter(mList, this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StoreActivity.this, FindGoodsDetailActivity.class);
                intent.putExtra("cargoId", mList.get(position - 1).getCargoId());//因为这个ListView添加了表头，所以postion-1才是真正的下标

                startActivity(intent);
            }
        });
        initNoStorePrompt();
    }

    private TextView mNoStorePromptTv;

    private void initNoStorePrompt() {
        mNoStorePromptTv = (TextView) findViewById(R.id.tv_no_store_hint);
        mStorePromptClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty-state prompt leaves the screen the same way the back key does.
                onBackPressed();
            }
        };
        mNoStorePromptTv.setOnClickListener(mStorePromptClickListener);
    }

    private View.OnClickListener mStorePromptClickListener;

    private void displayNoStorePrompt() {
        mNoStorePromptTv.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.INVISIBLE);
    }

    private void displayStoreList() {
        mListView.setVisibility(View.VISIBLE);
        mNoStorePromptTv.setVisibility(View.INVISIBLE);
    }

    private void setDate() {
        // The first load uses REFRESH with page still at its initial value of 1.
        getStoreList(REFRESH);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftContent:
                finish();
                break;
            case R.id.rightContent:
                // Clearing goes to the server first; the local list is emptied only in the success
                // callback.
                clearStoreList();
                break;
        }
    }

    /**
     * type 刷新2，加载更多1
     */
    private void getStoreList(final int type) {
        GrabSearchRecordListByUserIdRequest pltpRequest = new GrabSearchRecordListByUserIdRequest();
        pltpRequest.OPERATION_CODE = pltpConfig.loadPLTPGoodsURL("/goods/grabbed");
        pltpRequest.setPage(page);
        pltpRequest.setRows(pageSize);
        showNetStateAlert();
        BuildRequestFactory.getInstance().createRequestSessionPOST(pltpRequest, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(PLTPResponse response) {
                hiddenNetStateAlert();
                // Both indicators are stopped on every reply, since the same request serves either
                // gesture.
                mListView.stopLoadMore();
                mListView.stopRefresh();
                if (type == REFRESH) {
                    processRefreshData(response);
                } else {
                    processLoadMoreData(response);
                }
            }

            @Override
            public void onError(String response) {
                hiddenNetStateAlert();
                mListView.stopLoadMore();
                mListView.stopRefresh();
                // A failed page load rolls page back, so the next load-more asks for the same page
                // again; a failed refresh leaves page at 1.
                if (type != REFRESH) {
                    page -= 1;
                }
                if (!TextUtils.isEmpty(response) && !"".equals(response)) {
                    showToast(response);
                }
            }
        }, PLTPResponse.class);
    }

    private void processRefreshData(PLTPResponse response) {
        if (null != response) {
            String data = response.returnData;
            if (!TextUtils.isEmpty(data)) {
                List<GrabbedResponse> result = JSON.parseArray(response.returnData, GrabbedResponse.class);
                // A null or empty parsed array is handled like no data: the prompt covers the list
                // while mList keeps its old rows.
                if (result == null || result.size() <= 0) {
                    displayNoStore();
                    return;
                }
                mClear.setVisibility(View.VISIBLE);
                // A non-empty first page turns paging back on even if an earlier load had turned
                // it off.
                isLoadMore = true;
                mList.clear();
                // Records with status 2 are dropped in place; i steps back after each removal so
                // the element shifted into slot i is checked too. For example, statuses [2, 2, 1]
                // leave only the status-1 record.
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).getStatus() == 2) {
                        result.remove(i);
                        i--;
                    }
                }
                // mList now refers to the filtered reply itself and the adapter is given that same
                // list, so later appends in processLoadMoreData reach both.
                mList = result;
                mListView.stopRefresh();
                mAdapter.updateAdapter(mList);
                mListView.setSelection(0);
                // The adapter passes this server time with each grab time to
                // StringUtil.formatDATE.
                mAdapter.setServerTime(response.serviceTime);
            } else {
                displayNoStore();
            }
        } else {
            displayNoStore();
        }
    }

    private void displayNoStore() {
        // Clearing isLoadMore stops onLoadMore from requesting pages until a non-empty refresh
        // sets it again.
        isLoadMore = false;
        displayNoStorePrompt();
        mClear.setVisibility(View.GONE);
        showToast("\u6ca1\u6709\u5df2\u62a2\u4fe1\u606f\u54e6~");
    }

    private void processLoadMoreData(PLTPResponse response) {
        if (null != response) {
            String returnData = response.returnData;
            if (!TextUtils.isEmpty(returnData)) {
                List<GrabbedResponse> result = JSON.parseArray(response.returnData, GrabbedResponse.class);
                if (result == null || result.size() <= 0) {
                    showNoMoreDataToast();
                    return;
                } else {
                    // A page with fewer than 10 rows is still appended but ends paging; with 10 or
                    // more paging stays on. The count is taken before status-2 records are
                    // filtered out, so a page of 12 rows with 5 of status 2 keeps paging on.
                    if (result.size() < 10) {
                        showNoMoreDataToast();
                    } else {
                        isLoadMore = true;
                    }
                }
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).getStatus() == 2) {
                        result.remove(i);
                        i--;
                    }
                }
                // Appends to the list object the adapter already holds, then has it redraw.
                mList.addAll(result);
                mAdapter.updateAdapter(mList);
                mAdapter.setServerTime(response.serviceTime);
            } else {
                showNoMoreDataToast();
            }
        } else {
            showNoMoreDataToast();
        }
    }

    private void showNoMoreDataToast() {
        // Every no-more path in processLoadMoreData passes through here, so this is where paging
        // gets switched off.
        isLoadMore = false;
        UIUtil.showMessageTextSingle(this, "\u4eb2,\u5df2\u7ecf\u6ca1\u6709\u66f4\u591a\u4e86");
    }

    void clearStoreList() {
        PLTPRequest pltpRequest = new PLTPRequest();
        pltpRequest.OPERATION_CODE = pltpConfig.loadPLTPGoodsURL("/goods/cleangrabbed");
        showNetStateAlert();
        BuildRequestFactory.getInstance().createRequestSessionPOST(pltpRequest, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(PLTPResponse response) {
                hiddenNetStateAlert();
                showToast("\u64cd\u4f5c\u6210\u529f");
                // After a successful clear the rows are emptied, the clear action is hidden and
                // the prompt replaces the list; isLoadMore is left unchanged.
                mList.clear();
                mAdapter.updateAdapter(mList);
                mClear.setVisibility(View.GONE);
                displayNoStorePrompt();
            }

            @Override
            public void onError(String response) {
                hiddenNetStateAlert();
                if (!TextUtils.isEmpty(response) && !"".equals(response)) {
                    showToast(response);
                }
            }
        }, PLTPResponse.class);
    }

    /**
     * Gate read by onLoadMore; set by a non-empty refresh or a page of at least 10 rows, cleared
     * by displayNoStore and showNoMoreDataToast.
     */
    private boolean isLoadMore = true;

    @Override
    public void onRefresh() {
        // A pull-to-refresh always restarts from page 1.
        page = 1;
        getStoreList(REFRESH);
    }

    /**
     * Required by the listener interface; this screen does nothing here.
     */
    @Override
    public void onOpen(int pageid) {

    }

    @Override
    public void onLoadMore() {
        if (isLoadMore) {
            page += 1;
            getStoreList(MORE);
        } else {
            // With paging off the footer's loading indicator is stopped straight away and no
            // request is sent.
            mListView.stopLoadMore();
        }
    }
}
