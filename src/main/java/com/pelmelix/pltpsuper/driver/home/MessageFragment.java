/*
 * Shows the signed-in user's inbox messages in a list that supports pull-to-refresh, paging and
 * swipe-to-delete, and opens a target screen when a row is tapped. onResume, onRefresh and onOpen
 * reset page to 1 and call initDate(REFRESH), which replaces the list. onLoadMore increments page
 * and calls initDate(MORE), which appends, while isLoadMore decides whether another page is
 * requested at all. Tapping an unread row also posts a status update. The row's message type then
 * chooses one of three routes: executeShareMessageRequest, a NotificationUtil target class, or
 * MessageEnum. A list of key ids is persisted to SharedPreferences through saveArray and
 * loadArray.
 */
package com.pelmelix.pltpsuper.driver.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmelix.core.BaseFragment;
import com.pelmelix.core.PLTPConfig;
import com.pelmelix.core.activity.BoundVehicleActivity;
import com.pelmelix.core.activity.LoginActivity;
import com.pelmelix.core.adapter.MessageAdapter;
import com.pelmelix.core.baidupush.NotificationUtil;
import com.pelmelix.core.business.DataManager;
import com.pelmelix.core.business.UnReadMessageManager;
import com.pelmelix.core.message_enum.MessageEnum;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.message.request.MessageDeleteReq;
import com.pelmelix.core.net.model.message.request.MessageInsideInfoReq;
import com.pelmelix.core.net.model.message.request.MessageShareDataReq;
import com.pelmelix.core.net.model.message.response.MessageInsideInfoRsp;
import com.pelmelix.core.net.model.message.response.MessageInsideStatusInfoRsp;
import com.pelmelix.core.net.model.user.response.BannerInfo;
import com.pelmelix.core.utils.StringUtil;
import com.pelmelix.core.view.swipe.SwipeMenu;
import com.pelmelix.core.view.swipe.SwipeMenuCreator;
import com.pelmelix.core.view.swipe.SwipeMenuItem;
import com.pelmelix.core.view.swipe.SwipeMenuListView;
import com.pelmelix.core.view.xlistview.XListView;
import com.pelmelix.oil.R;
import com.pelmelix.oil.oil_utils.UIUtil;
import com.pelmelix.pltpsuper.bean.request.OrderOwnerOperateRequest;
import com.pelmelix.pltpsuper.bean.response.OrderDriverPageResponse;
import com.pelmelix.pltpsuper.bean.response.OrderQueryStatusResponse;
import com.pelmelix.pltpsuper.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @class 消息
 */

public class MessageFragment extends BaseFragment implements XListView.IXListViewListener {

    /**
     * keyId and insideId take the ids of the last tapped LOCATION_SHARE row; keyId is what
     * onActivityResult appends to the saved list.
     */
    String keyId, insideId;
    /**
     * In-memory copy of the id strings persisted under "Status_" keys; loadArray clears it and
     * refills it from SharedPreferences, and saveArray writes it back.
     */
    ArrayList<String> list = new ArrayList<String>();
    private View mView;
    private TextView mTitle, mMore;
    private MessageAdapter mAdapter;
    private final String TAG = "MessageFragment";
    private SwipeMenuListView mListView;
    /**
     * Type codes compared as exact strings against the text of a row's type view and against
     * getMessageType().
     */
    private final String LOCATION_SHARE = "60000";
    private final String GOODS_DETAIL_ONE = "30000";
    private final String GOODS_DETAIL_TWO = "50000";
    private final String GOODS_DETAIL_THREE = "50001";
    private final String ORDER_DETAIL_TWO = "30001";
    private final String ORDER_DETAIL_FIVE = "50002";
    private final String ORDER_DETAIL_SIX = "70002";
    private final String ORDER_DETAIL_COMMEN = "60005";
    /**
     * One-based page number sent with each list request; every refresh resets it to 1 and every
     * allowed load-more increments it.
     */
    private int page = 1;
    /**
     * Rows requested per page; the short-page check in initDate compares against a literal 10
     * rather than this field.
     */
    private int pageSize = 10;
    /**
     * Backing data for mAdapter. A REFRESH swaps in the parsed list as a new reference and hands
     * it over with updateAdapter, while MORE appends to the current list.
     */
    private List<MessageInsideInfoRsp> mList = new ArrayList<>();
    /**
     * Set to false after a short or empty MORE page, and back to true by any non-empty REFRESH.
     */
    boolean isLoadMore = true;//是否可以加载更多

    SwipeMenuCreator mSwipeMenuCreator;
    SwipeMenuListView.OnMenuItemClickListener mOnMenuItemClickListener;

    /**
     * Arguments for initDate: REFRESH replaces the rows from page 1, MORE appends the rows of the
     * current page.
     */
    public static final int REFRESH = 2;
    public static final int MORE = 1;

    /**
     * Codes checked in onActivityResult; RESULT_OK here is this class's own value 202, a separate
     * constant from Activity.RESULT_OK.
     */
    public final static int REQUEST_CODE = 101;
    public final static int RESULT_OK = 202;
    public final static int RESULT_CANCLE = 222;
    /**
     * Filled from the tapped row's keyId and vehicleId when its type is one of the ORDER_DETAIL
     * codes; both start as empty strings.
     */
    private String mOrderId = "";
    private String mVehicleId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept so init() can look up child views once onActivityCreated runs.
        mView = inflater.inflate(R.layout.fragment_message, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init() runs before the login check, so the list, adapter and listeners exist even when
        // the login screen is opened.
        init();
        if (!DataManager.getInstance().isLogin()) {
            openActivity(LoginActivity.class);
        }
    }

    private void init() {
        // Title and right-hand views are looked up through the pltpsuper R class, while the list
        // view and row views use the oil R class.
        mTitle = (TextView) mView.findViewById(com.alvebex.pltpsuper.R.id.middleContent);
        mTitle.setText("车信");
        mMore = (TextView) mView.findViewById(com.alvebex.pltpsuper.R.id.rightContent);
        mMore.setVisibility(View.INVISIBLE);
        mListView = (SwipeMenuListView) mView.findViewById(R.id.listview_id);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Views are read from the tapped row itself; when the row has no type view, the
                // whole tap is ignored.
                TextView tv_message = (TextView) view.findViewById(R.id.tv_user_mess_item_content);
                TextView tv_type = (TextView) view.findViewById(R.id.tv_user_mess_item_type);
                final TextView tv_insideId = (TextView) view.findViewById(R.id.tv_user_mess_item_insideId);

                if(tv_type != null) {
                    // Click positions are one ahead of mList indexes, so a tap at position 3 reads
                    // mList.get(2).
                    MessageInsideInfoRsp res = mList.get(position-1);
                    Intent intent2 = new Intent();
                    // The routing below runs only when position is between 1 and mList.size()
                    // inclusive.
                    if (mList != null && mList.size() >= position && position >= 1 ) {
                        //当消息未读的时候，请求后台修改消息的状态
                        if(res != null && res.getStatus().equals("1") && DataManager.getInstance().isLogin()){
                            updateUnreadCount(getActivity(),res);
                        }
                        //判断是车巡行轨迹分享还是仅车信(由后台返回的messageType决定)
                        if(res != null) {
                            String messageType = res.getMessageType();
                            // Types 210000 and 220000 fetch share data and open a sub page,
                            // returning before any other routing.
                            if ("210000".equals(messageType) || "220000".equals(messageType)) {
                                executeShareMessageRequest(res.getInfoCode(),position);
                                return;
                            } else if(NotificationUtil.getTargetClassz(res.getMessageType()) != null){
                                intent2.setClass(mContext, NotificationUtil
                                        .getTargetClassz(res.getMessageType()));
                                if (!TextUtils.isEmpty(res.getMessageType()) && LOCATION_SHARE.equals(res.getMessageType()))
                                    intent2.putExtra(NotificationUtil.KID, res.getInsideId());
                                else
                                    intent2.putExtra(NotificationUtil.KID, res.getKeyId());
                                // Both extras mark the launch as coming from this message list,
                                // not from a system notification tap.
                                intent2.putExtra(NotificationUtil.FROM_NOTIFICATION, true);
                                intent2.putExtra("isFromMessage", true);
                                startActivity(intent2);
                                return;
                            }
                        }
                    }

                    // Fallback routing reads the code shown in the row's type view rather than the
                    // list item. For LOCATION_SHARE it records the row's ids and reloads the saved
                    // id list.
                    if (tv_type.getText().toString().equals(LOCATION_SHARE)) {
                        if (mList != null && mList.size() >= position && position >= 1 ) {

                            keyId = mList.get(position - 1).getKeyId();
                            insideId = mList.get(position - 1).getInsideId();
                            loadArray(mContext);

                            Intent intent = new Intent(getActivity(), BoundVehicleActivity.class);
                            intent.putExtra("insideId", tv_insideId.getText().toString());
                        }
                    }

                    // The ORDER_DETAIL codes record the row's ids into the fields. Every type that
                    // reaches this point is then passed to MessageEnum.messageCodeToStartActivity.
                    String type = tv_type.getText().toString();
                    tv_message.getText().toString();
                    if (type.equals(ORDER_DETAIL_TWO) || type.equals(ORDER_DETAIL_FIVE) || type.equals(ORDER_DETAIL_SIX) || type.equals(ORDER_DETAIL_COMMEN) ) {
                        mOrderId = mList.get(position-1).getKeyId() ;
                        mVehicleId = mList.get(position-1).getVehicleId();
                    }
                    if (type.equals(GOODS_DETAIL_ONE)) {
                    }

                    if (type.equals(GOODS_DETAIL_TWO)) {

                    }

                    if (type.equals(GOODS_DETAIL_THREE)) {
                    }
                    MessageEnum.messageCodeToStartActivity(getActivity(), type);
                    // Applies a slide-from-right transition to the activity start just requested.
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
            }
        });
        // Both pull directions are enabled, and the list view calls back onRefresh and onLoadMore
        // on this fragment.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);

        //SwipeMenuCreator
        mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {

                //add delete item for listview
                initSwipeMenuDeleteItem(menu);

            }
        };


        mListView.setMenuCreator(mSwipeMenuCreator);
        // The adapter is built over mList. Because a REFRESH replaces that reference, initDate
        // passes the new list through updateAdapter instead of only notifying.
        mAdapter = new MessageAdapter(mList, getActivity());
        mListView.setAdapter(mAdapter);

        //OnMenuItemClickListener信息删除事件处理
        mOnMenuItemClickListener = new SwipeMenuListView.OnMenuItemClickListener(){

            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {

                // The swipe position is passed straight to mAdapter.getItem, with no offset of one
                // as in the click handler.
                final MessageInsideInfoRsp message = (MessageInsideInfoRsp)mAdapter.getItem(position);

                Log.e(TAG,"message inside id = "+message.getInsideId());

                // The position travels with the request so that the success callback can check the
                // same row again.
                executeDeleteMessageRequest(message.getInsideId(),position);
            }
        };

        mListView.setOnMenuItemClickListener(mOnMenuItemClickListener);
    }

    /**
     * Posts a delete for one message id, with the busy indicator shown until either callback
     * fires. On success the row at position is read again and removed only if its insideId still
     * equals the id that was sent. Deleting an unread row (status "1") also asks
     * UnReadMessageManager to recount.
     */
    private void executeDeleteMessageRequest(final String messageInsideId,final int position){

        showNetStateAlert();
        MessageDeleteReq bodyRequest = new MessageDeleteReq();
        bodyRequest.setId(messageInsideId);
        // The endpoint is resolved against the user-service base URL from PLTPConfig.
        bodyRequest.OPERATION_CODE = PLTPConfig.getInstance().loadPLTPUserURL(
                "/appweb/member/message/messageInsideDel.json");

        BuildRequestFactory.getInstance().createRequestSessionPOST(bodyRequest, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(PLTPResponse response) {

                hiddenNetStateAlert();
                final MessageInsideInfoRsp message = (MessageInsideInfoRsp)mAdapter.getItem(position);
                if(message.getInsideId().equals(messageInsideId)){
                    if("1".equals(message.getStatus())){//删除未读消息时，更新未读消息的数量
                        UnReadMessageManager.getInstance().unReadMessageNumber();
                    }

                    // Removing the object from mList and notifying redraws the list from the
                    // shared backing data.
                    mList.remove(message);
                    mAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(String response) {
                hiddenNetStateAlert();
                // Error text is toasted only when the server sent a non-empty message.
                if (!TextUtils.isEmpty(response))
                    showToast(response);
            }
        }, PLTPResponse.class, "delete_message");
    }

    /**
     * Builds the delete item: an RGB(249, 63, 37) background, a width taken from a dimension
     * resource and passed through dp2px, and a white title at size 18.
     */
    private void initSwipeMenuDeleteItem(SwipeMenu menu){

        SwipeMenuItem deleteItem = new SwipeMenuItem(
                getActivity());
        // set item background
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        // set item width
        deleteItem.setWidth(dp2px((int)getResources().getDimension(R.dimen.width_message_swipe_delete_item)));
        // The delete label comes from the pltpsuper string resources.
        deleteItem.setTitle(getResources().getString(com.alvebex.pltpsuper.R.string.str_swipe_menu_item_delete));
        // set item title font size
        deleteItem.setTitleSize(18);
        // set item title font color
        deleteItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(deleteItem);
    }

    /**
     * Scales dp by the display density and truncates to int; on a density 2.0 screen, dp2px(40)
     * returns 80.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_CODE together with this class's RESULT_OK (202) appends keyId, the id kept
        // from the last LOCATION_SHARE tap, and persists the whole list.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {

            list.add(keyId);
            saveArray(mContext);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 and asks UnReadMessageManager to query the unread count
        // again.
        page = 1;
        initDate(REFRESH);
        //查询未读消息数量
        UnReadMessageManager.getInstance().unReadMessageNumber();
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh always restarts from page 1 and replaces the rows.
        page = 1;
        initDate(REFRESH);

    }

    @Override
    public void onOpen(int pageid) {
        // pageid is ignored; this behaves exactly like onRefresh.
        page = 1;
        initDate(REFRESH);
    }

    @Override
    public void onLoadMore() {
        // Once paging has ended, a pull-up makes no request and only closes the footer.
        if (isLoadMore) {
            page++;
            //  加载下载的数据
            initDate(MORE);
        } else {
            mListView.stopLoadMore();
        }
    }

    /**
     * Posts a request for page `page` of messages and applies the reply according to type. The
     * busy indicator is shown only while mList is empty, so a refresh over existing rows shows
     * only the pull header. When signed out, no request is made and the list is emptied instead.
     */
    public void initDate(final int type) {
        if(DataManager.getInstance().isLogin()){
            if (mList != null && mList.size() == 0) { //列表判空
                showNetStateAlert();
            }

            MessageInsideInfoReq req = new MessageInsideInfoReq();
            req.setPage(page);
            req.setPageSize(pageSize);
            req.OPERATION_CODE = pltpConfig.loadPLTPUserURL("/appweb/member/message/messageInsideList_v1.json");
            BuildRequestFactory.getInstance().createRequestSessionPOST(req,
                                                                       new BuildRequestFactory.IPLTPResponse() {
                                                                           @Override
                                                                           public void onSuccess(
                                                                                   PLTPResponse response) {
                                                                               // returnData is parsed as a JSON array of
                                                                               // MessageInsideInfoRsp. A null or empty result takes
                                                                               // the "no data" branch.
                                                                               String data = response.returnData;
                                                                               List<MessageInsideInfoRsp> result = JSON
                                                                                       .parseArray(data,
                                                                                                   MessageInsideInfoRsp.class);
                                                                               if (result != null && result.size() > 0) {
                                                                                   // REFRESH discards the old rows, turns paging back
                                                                                   // on, closes the header and scrolls to the top.
                                                                                   if (type == REFRESH) {
                                                                                       mList.clear();
                                                                                       isLoadMore = true;
                                                                                       mList = result;
                                                                                       mListView.stopRefresh();
                                                                                       mAdapter.updateAdapter(mList);
                                                                                       mListView.setSelection(0);
                                                                                   } else {
                                                                                       // A short page ends paging. With pageSize 10, a page
                                                                                       // of 7 sets isLoadMore to false, and later pull-ups
                                                                                       // only stop the footer until a refresh turns paging
                                                                                       // on again. The literal 10 here must match pageSize.
                                                                                       if (result.size() < 10)
                                                                                       {
                                                                                           isLoadMore = false;
                                                                                           UIUtil.showMessageTextSingle(getActivity(), "亲,已经没有更多了");
                                                                                       }
                                                                                       else
                                                                                           isLoadMore = true;
                                                                                       // The new page is appended to the rows already
                                                                                       // shown, and the footer is closed.
                                                                                       mList.addAll(result);
                                                                                       mAdapter.updateAdapter(mList);
                                                                                       mListView.stopLoadMore();
                                                                                   }
                                                                               }else {
                                                                                   // An empty MORE page turns paging off and shows a
                                                                                   // toast; page keeps its incremented value (for
                                                                                   // example 3) until the next refresh resets it to 1.
                                                                                   // An empty REFRESH only closes the header and leaves
                                                                                   // the current rows in place.
                                                                                   if (type == MORE) {
                                                                                       isLoadMore = false;
                                                                                       UIUtil.showMessageTextSingle(getActivity(), "亲,已经没有更多了");
                                                                                       mListView.stopLoadMore();
                                                                                   }
                                                                                   else
                                                                                       mListView.stopRefresh();
                                                                               }

                                                                               // The busy indicator is hidden after every success,
                                                                               // whichever branch ran.
                                                                               hiddenNetStateAlert();
                                                                           }

                                                                           @Override
                                                                           public void onError(String response) {
                                                                               hiddenNetStateAlert();
                                                                               // Either indicator may be running, so both are
                                                                               // stopped before the error text is toasted.
                                                                               if (mListView != null) {
                                                                                   mListView.stopLoadMore();
                                                                                   mListView.stopRefresh();
                                                                               }
                                                                               showToast(response);
                                                                           }
                                                                       }, PLTPResponse.class);
        }else {
            // Signed-out path: clears the rows, closes both indicators and shows an empty list
            // scrolled to the top.
            hiddenNetStateAlert();
            mList.clear();
            mListView.stopRefresh();
            mListView.stopLoadMore();
            mAdapter.updateAdapter(mList);
            mListView.setSelection(0);
        }
    }


    //当用户点击查看消息详情的时候，请求后台更新消息的未读/已读状态
    private void updateUnreadCount(Context context, final MessageInsideInfoRsp rep) {
        // Returns without a request when the row or its insideId is missing.
        MessageInsideInfoReq request = new MessageInsideInfoReq();
        if (rep == null || StringUtil.isEmpty(rep.getInsideId()))
            return;
        request.setId(rep.getInsideId());
        request.OPERATION_CODE = pltpConfig.loadPLTPUserURL("/appweb/member/message/messageInsideUpdateStatus.json");
        BuildRequestFactory.getInstance().createRequestSessionPOST(request,
                                                                   new BuildRequestFactory.IPLTPResponse() {
                                                                       @Override
                                                                       public void onSuccess(
                                                                               PLTPResponse response) {
                                                                           // Only the first parsed element is checked. An
                                                                           // updateStatus of "1" marks the row read in place
                                                                           // ("2"), redraws it and refreshes the unread count,
                                                                           // while errors are ignored silently.
                                                                           if (response != null && response.returnData != null) {
                                                                               List<MessageInsideStatusInfoRsp> messageInsideNumResponse = JSON
                                                                                       .parseArray(response.returnData,
                                                                                                   MessageInsideStatusInfoRsp.class);
                                                                               if (messageInsideNumResponse != null && messageInsideNumResponse.size() > 0 && messageInsideNumResponse.get(0).getUpdateStatus().equals("1")) {
                                                                                   rep.setStatus("2");
                                                                                   if (mAdapter != null) {
                                                                                       mAdapter.notifyDataSetChanged();
                                                                                   }
                                                                                   //更新未读消息数量
                                                                                   UnReadMessageManager.getInstance().unReadMessageNumber();
                                                                               }
                                                                           }

                                                                       }

                                                                       @Override
                                                                       public void onError(String msg) {

                                                                       }
                                                                   },
                                                                   PLTPResponse.class);
    }

    private void jumpOrderRequest(String orderId) {
        OrderOwnerOperateRequest request = new OrderOwnerOperateRequest();
        request.setOrderId(orderId);
        request.OPERATION_CODE = pltpConfig.loadPLTPOrderURL("/order/ownerApi/queryStatus/");
        BuildRequestFactory.getInstance().createRequestSessionPOST(request,
                new BuildRequestFactory.IPLTPResponse() {
                    @Override
                    public void onSuccess(
                            PLTPResponse response) {
                        if (response != null && response.returnData != null) {
                            List<OrderQueryStatusResponse> result = JSON
                                    .parseArray(response.returnData,
                                            OrderQueryStatusResponse.class);
                            if (result.size() == 0)
                                return;
                            OrderQueryStatusResponse orderQueryStatusResponse = result.get(0);
                            String type = ""+orderQueryStatusResponse.getOrderType();
                            String orderId = orderQueryStatusResponse.getId();
                            String orderStatu = orderQueryStatusResponse.getOrderStatus();
                            if ("4".equals(orderStatu) || "5".equals(orderStatu)) {
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                                OrderDriverPageResponse orderOwnerOperateRequest = new OrderDriverPageResponse();
                                orderOwnerOperateRequest.setOrderId(orderId);
                                orderOwnerOperateRequest.setOrderType(type);
                                bundle.putSerializable("orderItem", orderOwnerOperateRequest);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }

                    }

                    @Override
                    public void onError(String msg) {

                    }
                },
                PLTPResponse.class);
    }

    /**
     * Rebuilds list from "Status_0" through "Status_{n-1}", where n is the saved "Status_size".
     * With nothing saved n is 0 and the list ends up empty, and any missing entry is added as
     * null.
     */
    public void loadArray(Context context) {

        SharedPreferences mSharedPreference1 = context.getSharedPreferences("MessageFragment", 0);
        list.clear();
        int size = mSharedPreference1.getInt("Status_size", 0);

        for (int i = 0; i < size; i++) {
            list.add(mSharedPreference1.getString("Status_" + i, null));
        }
    }

    /**
     * Writes the list size and each entry under its index, then commits synchronously; for example
     * ["a","b"] becomes Status_size=2, Status_0="a", Status_1="b".
     */
    public void saveArray(Context context) {
        SharedPreferences sp = context.getSharedPreferences("MessageFragment", 0);
        SharedPreferences.Editor mEdit = sp.edit();
        mEdit.putInt("Status_size", list.size());
        for (int i = 0; i < list.size(); i++) {
            mEdit.remove("Status_" + i);
            mEdit.putString("Status_" + i, list.get(i));
        }
        mEdit.commit();
    }

    private boolean search(String id,String insertId) {
        boolean flagSearch = false;
        boolean flagInsert = false;
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i))){
                flagSearch = true;
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (insertId.equals(list.get(i))){
                flagInsert = true;
            }
        }
        boolean flag = flagSearch&&flagInsert;
        return flag;
    }

    /**
     * Posts the message's infoCode as feed_id to the share endpoint and opens a sub page on
     * success. The row is read by position-1, matching the click handler's offset.
     */
    private void executeShareMessageRequest(String feed_id,int position){

        showNetStateAlert();
        final MessageInsideInfoRsp res = mList.get(position-1);
        MessageShareDataReq bodyRequest = new MessageShareDataReq();
        bodyRequest.setFeed_id(feed_id);
        bodyRequest.OPERATION_CODE = "";

        // The share URL is passed as its own argument, with OPERATION_CODE left empty.
        BuildRequestFactory.getInstance().createRequestSessionPOST(bodyRequest,pltpConfig.loadPLTPGetMessageShareURL("/weibo/news/Index/shareData.json"), new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(PLTPResponse response) {
                hiddenNetStateAlert();
                String data = response.returnData;
                // On non-empty data, the reply is parsed into a BannerInfo tagged with fromKey
                // "Message". The sub page then opens with the row's forward URL, titled "详情" for
                // the two share types and otherwise with the row's infoTitle.
                if (!StringUtil.isEmpty(data)) {
                    BannerInfo result = JSON.parseObject(data, BannerInfo.class);
                    result.setFromKey("Message");
                    String title = res.getInfoTitle();
                    if ("210000".equals(res.getMessageType()) || "220000".equals(res.getMessageType()))
                    	title = "详情";
                    UIUtil.startSubPageActivity(getActivity(), title, res.getInfoForwardUrl(), true, result);
                }
            }
            @Override
            public void onError(String response) {
                hiddenNetStateAlert();
                // As with delete, errors produce a toast only when the server text is non-empty.
                if (!TextUtils.isEmpty(response))
                    showToast(response);
            }
        }, PLTPResponse.class, "delete_message");
    }
}
