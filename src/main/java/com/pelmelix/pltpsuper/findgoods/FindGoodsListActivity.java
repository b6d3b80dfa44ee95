/*
 * Shows a paged list of cargo listings from the server, filtered by origin and destination codes
 * and by the vehicle length, load and type picked in the TopSearchView. Each request goes through
 * reqGoodsList, and buildRequest turns the current filters and mPage into a GoodsListRequest. On
 * success every GoodsListResponse becomes a map in mData, the list the SimpleAdapterExt reads, and
 * the view binder in initXListData formats those maps. An empty page fetches recommendations into
 * five fallback TextViews, whose tags carry a province code that can start a new search. The grab
 * button posts a GrabRequest and marks the row as grabbed locally, and login, refresh, load-more,
 * city swap and a broadcast each start a reload.
 */
package com.pelmelix.pltpsuper.findgoods;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;
import com.alvebex.pltpsuper.ext_widget.SimpleAdapterExt;
import com.pelmelix.core.business.CitiesManager;
import com.pelmelix.core.business.DataManager;
import com.pelmelix.core.business.LocationManager;
import com.alvebex.pltpsuper.cities.treeview.Element;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.goods.request.GoodsListRequest;
import com.pelmelix.core.net.model.goods.request.GrabRequest;
import com.pelmelix.core.net.model.goods.request.RecommendGoodsListRequest;
import com.pelmelix.core.net.model.goods.response.GoodsListResponse;
import com.pelmelix.core.net.model.goods.response.RecommendGoodsListResponse;
import com.pelmelix.core.net.model.user.request.VehicleViewRequest;
import com.pelmelix.core.net.model.user.response.VehicleResponse;
import com.pelmelix.core.utils.CitisUtils;
import com.pelmelix.core.utils.NumberUtils;
import com.alvebex.pltpsuper.common.Page;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.Utils;
import com.pelmelix.core.utils.logs.PltpLogs;
import com.alvebex.pltpsuper.utils.UIUtil;
import com.pelmelix.core.utils.toast.OnScreenHint;
import com.pelmelix.core.view.TopSearchView;
import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;
import com.pelmelix.pltpsuper.getjob.MyDrivedVehicleFragmentActivity;
import com.pelmelix.pltpsuper.getjob.StoreActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：找货
 **/
public class FindGoodsListActivity extends BaseFragmentActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, XListView.IXListViewListener, TopSearchView.SelectedValuesListener {

    private static final String TAG = "FindGoodsActivity";

    public static final int CALL_RECORD_RESP_SUCCESS = 3;
    public static final int CALL_RECORD_RESP_FAITUE = -3;
    public static final int NOT_DATA_RESP_SUCCESS = 2;
    public static final int RESP_SUCCESS = 1;
    public static final int RESP_FAILUE = -1;

    /** 货源详情页的请求码 */
    public static int CHANGE_ITEM = 1002;

    private TextView mleftBack; // 左边放回文字
    private TextView middleContent; // 标题
    private TextView rightContent; // 右边文字
    private TopSearchView topSearchView;
    private XListView goodsListView;
    private SimpleAdapterExt mAdapter = null;
    /**
     * Backing list handed to the adapter in initAdapter, so the adapter reads it directly and
     * every change needs a notifyDataSetChanged call. Each map is one row keyed by
     * GoodsResponseConstants.
     */
    private ArrayList<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
    private ArrayList<Map<String, Object>> mNotData = new ArrayList<Map<String, Object>>();

    /**
     * Decides whether a successful list response replaces mData (SEARCH or DOWN) or is appended to
     * it (UP, set by onLoadMore for the next page).
     */
    REF_STATE refState = REF_STATE.SEARCH;
    CLEAR_STATE clearState = CLEAR_STATE.DO;
    /**
     * Initial origin filter until initLoca overrides it; buildRequest sends it and changeCode
     * swaps it with destinationCode.
     */
    private String originCode = "11";
    private String defaultOriginCodeText = "北京市";
    private String destinationCode;
    /**
     * Supplies the rows per request and the page index to buildRequest and takes the total from
     * each response. init() resets it whenever a fresh search starts.
     */
    private Page mPage = new Page(10,0);
    /**
     * True while the last list response was empty and recommendations are showing. The first
     * recommendation tap then clears the other filters once through reInitParam.
     */
    private boolean hasReInitData = true;
    /**
     * Unit and bound suffixes that buildRequest strips from the filter text and the view binder
     * appends for display.
     */
    static final String TONE_UNIT = "吨";
    static final String MITER_UNIT = "米";
    static final String LESS_THAN_UNIT = "以下";
    static final String GREATHER_THAN_UNIT = "以上";
    private Context mContext;
    /**
     * Raw filter strings stored by onChanged; null or empty means that filter is not applied in
     * buildRequest.
     */
    private String sLen;
    private String sType;
    private String sWeight;
    private View nodataV;
    private TextView tv_findgoods_nodata_layer_1;
    private TextView tv_findgoods_nodata_layer_2;
    private TextView tv_findgoods_nodata_layer_3;
    private TextView tv_findgoods_nodata_layer_4;
    private TextView tv_findgoods_nodata_layer_5;
    private XListView goodsList;
    /**
     * Registered in onCreate through initBroadcaseReceiver and unregistered in onDestroy.
     */
    private InitLoginStateBroadcastReceiver innerBroadcastReceiver;
    /**
     * Holds only the most recently parsed page and is replaced on every list response.
     */
    List<GoodsListResponse> mList = new ArrayList<GoodsListResponse>();
    private boolean hasMyVehcle = false;

    private ApplicationCache applicationCache;
    /**
     * Created on the first showToastCen call and reused after that, with only its text replaced.
     */
    private OnScreenHint mRotateToast;

    /**
     * Keys shared by the row maps, intent extras and recommendation tag maps. The keys listed in
     * initAdapter are also the adapter's "from" columns.
     */
    public static interface GoodsResponseConstants {

        String FINDGOODS_cargoId = "cargoId";
        String FINDGOODS_serviceTime = "serviceTime";
        String FINDGOODS_callCount = "callCount";
        String FINDGOODS_telephone = "telephone";

        String RESPONSE_CODE = "code", RETURN_CODE = "returnData";
        String RETURN_CODE_SUCCESS = "0";
        String TABCOL_CARGONAME = "TABCOL_CARGONAME";
        String TABCOL_CALLING_TIME = "CALLING_TIME";
        String TABCOL_TYPE = "GOODS_TYPE";
        String TABCOL_GOODS_FROM = "GOODS_FROM";
        String TABCOL_GOODS_TO = "GOODS_TO";
        String TABCOL_GOODS_REMARK = "GOODS_REMARK";
        String TABCOL_PHONE_NO = "PHONE_NO";
        String TABCOL_CAR_LEN = "CAR_LEN";
        String TABCOL_CAR_WEIGHT = "CAR_WEIGHT";
        String TABCOL_CAR_TYPE = "CAR_TYPE";
        String TABCOL_AUTHORSTATE = "GOODS_AUTHORSTATE";
        String TABCOL_ID = "_ID";
        String TABCOL_CALLED = "TABCOL_CALLED";
        String SHOW_GET_GOODS = "showGetGoods";
        String CALLING_IMG = "CALLING_IMG";
        /**
         * Keys of the small maps built in reqNoGoodsList and stored as tags on the fallback
         * TextViews.
         */
        String NOT_DATA_oriProvince = "oriProvince";
        String NOT_DATA_count = "count";

        String NOT_DATA_oriProvinceCode = "oriProvinceCode";
        String NOT_DATA_remark = "remark";

        String publishScope = "publishScope";
        String cargoWeight = "cargoWeight";

        String grabsCount = "grabsCount";
        String MetricType = "MetricType";
        String cargoSize = "cargoSize";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findgoods_list);
        // Order matters: initLoca must set the codes before the search view shows them, init must
        // find the views before initAdapter uses mContext and goodsListView, and the adapter must
        // exist before initXListData sets its binder and before any response calls
        // notifyDataSetChanged.
        initLoca();
        initTitle();
        init();
        initAdapter();
        initXListData();
        topSearchView.setInputType("0");
        topSearchView.setmSelectedValuesListener(this);
        topSearchView.setOnExChangeCityListener(exChangeCityLis);//交换城市的回调
        // 8 is the value of View.GONE, so the total count view starts hidden.
        topSearchView.setTotalViewVisibility(8);
        topSearchView.initFromCityText(originCode);
        topSearchView.initToCityText(destinationCode);
        // First load, using the codes resolved by initLoca and no vehicle filters.
        reqGoodsList();
        String[] sTitles = { "车辆类型", "车辆长度", "货物重量" };
        topSearchView.setSheetTitle(sTitles);
        // Registered last; onDestroy unregisters it.
        initBroadcaseReceiver();
    }
    /**
     * 初始化地址
     * 
     */
    public void initLoca() {
    	// Precedence for the origin: a code saved in DataManager by an earlier buildRequest, then
    	// the located city, then the located province, then the field defaults. The destination
    	// falls back to the literal "0" when nothing is saved.
    	String startCode = DataManager.getInstance().getOriginCode();
    	String endCode = DataManager.getInstance().getDestinationCode();
    	if(!TextUtils.isEmpty(startCode)){
    		originCode=startCode;
    	}else{
    		if(TextUtils.isEmpty(LocationManager.getInstance().getCurrentCity())&&TextUtils.isEmpty(LocationManager.getInstance().getProvince())){
    			// Neither a city nor a province is known, so the defaults are restored explicitly.
    			originCode = "11";
    			defaultOriginCodeText = "北京市";
    		}else if(!TextUtils.isEmpty(LocationManager.getInstance().getCurrentCity())){
    			// If CitiesManager finds no element for the city name, originCode keeps its
    			// previous value.
    			Element e=	CitiesManager.getInstance().getCode(LocationManager.getInstance().getCurrentCity());
    			if(e!=null)
    				setNorOriginCode(String.valueOf(e.getId()));
    		}else{
    			// Reached only when the city is empty but the province is not.
    			Element e=CitiesManager.getInstance().getCode(LocationManager.getInstance().getProvince());
    			if(e!=null)
    			setNorOriginCode(String.valueOf(e.getId()));
    		}
    	}
    	if(!TextUtils.isEmpty(endCode)){
    		destinationCode=endCode;
    	}else{
    		destinationCode="0";
    	}
    
   	}
    private void setNorOriginCode(String originCode)
    {
    	this.originCode=originCode;
    }
    private void setNorDestinationCode(String destinationCode)
    {
    	this.destinationCode=destinationCode;
    }
    /**
     * 
     * 组装请求参数
     * 
     * @return
     */
    private GoodsListRequest buildRequest() {
        // Builds the list request from the current filters; it rewrites sLen and sWeight in place,
        // so their unit suffix is gone once the method has run.
        Log.e("pltp_log", " reqGetGoodsList originCode :" + originCode + " destinationCode: "
                + destinationCode + "  sLen: " + sLen + " sWeight:" + sWeight
                + " sType:" + sType);
        // Saving the codes here is what lets initLoca restore the last search on the next launch.
        DataManager.getInstance().setOriginCode(originCode);
        DataManager.getInstance().setDestinationCode(destinationCode);
        GoodsListRequest request = new GoodsListRequest();
        request.setOriginCode(originCode);
        request.setDestinationCode(destinationCode);
        // Three length formats are accepted once the unit is stripped. For example "13米以上" becomes
        // "13以上" and sets only the minimum 13, a value ending in 以下 sets only the maximum, and
        // "6.8-9.6米" splits into a minimum of 6.8 and a maximum of 9.6. A leading dash (indexOf
        // 0), no dash, or more than two parts sets neither bound.
        if(!TextUtils.isEmpty(sLen)){
        	sLen = sLen.replaceAll(MITER_UNIT, "");
            if (sLen.contains(GREATHER_THAN_UNIT)) {
                String wNewStr = sLen.replaceAll(GREATHER_THAN_UNIT, "");
                request.setVehicleMinLength(NumberUtils.parseDouble(wNewStr));
            } else if (sLen.contains(LESS_THAN_UNIT)) {
                String wNewStr = sLen.replaceAll(LESS_THAN_UNIT, "");
                request.setVehicleMaxLength(NumberUtils.parseDouble(wNewStr));
            } else {
                String wNewStr = sLen;
                if (wNewStr.indexOf("-") > 0) {
                    String[] wSps = wNewStr.split("-");
                    if (wSps.length == 2) {
                        request.setVehicleMinLength(NumberUtils.parseDouble(wSps[0]));
                        request.setVehicleMaxLength(NumberUtils.parseDouble(wSps[1]));
                    }
                }
            }
        }
        // Same parsing as length but with the ton unit; for example "10-20吨" gives a minimum of 10
        // and a maximum of 20, and "30吨以上" gives only a minimum of 30.
        if(!TextUtils.isEmpty(sWeight)){
        	 sWeight = sWeight.replaceAll(TONE_UNIT, "");
             if (sWeight.contains(GREATHER_THAN_UNIT)) {
                 String wNewStr = sWeight.replaceAll(GREATHER_THAN_UNIT, "");
                 request.setCargoWeightMin(NumberUtils.parseDouble(wNewStr));
             } else if (sWeight.contains(LESS_THAN_UNIT)) {
                 String wNewStr = sWeight.replaceAll(LESS_THAN_UNIT, "");
                 request.setCargoWeightMax(NumberUtils.parseDouble(wNewStr));
             } else {
                 String wNewStr = sWeight;
                 if (wNewStr.indexOf("-") > 0) {
                     String[] wSps = wNewStr.split("-");
                     if (wSps.length == 2) {
                         request.setCargoWeightMin(NumberUtils.parseDouble(wSps[0]));
                         request.setCargoWeightMax(NumberUtils.parseDouble(wSps[1]));
                     }
                 }
             }
        }
       
        // The type text is always passed through Utils.getCarType, whether or not a type was
        // picked.
        request.setVehicleType(Utils.getCarType(sType));
        // Page size and current index come from mPage, so load-more only needs to advance mPage
        // before calling this again.
        request.setRows(mPage.getPageSize());
        request.setPage(mPage.getCurrentIndex());
        return request;
    }

    /**
     * Single entry point for every list load: creation, filter change, pull refresh, load-more,
     * login result, the broadcast and the city swap.
     */
    private void reqGoodsList() {
        initReqGoodsList();
    }

    private void initReqGoodsList() {
        // Hides the no-data panel before the new results arrive.
        noDataEmpty(false);
        GoodsListRequest request = buildRequest();
        request.OPERATION_CODE = pltpConfig.loadPLTPGoodsURL("/findGoods/goodsList");
        // The alert shown here is hidden by reqEndInitConds on every path: directly on error, on a
        // null parse or a non-empty page, and in reqNoGoodsList's callbacks when the page is
        // empty.
        showNetStateAlert();
        BuildRequestFactory.getInstance().createRequestSessionPOST(request,
                new BuildRequestFactory.IPLTPResponse() {

                    @Override
                    public void onSuccess(PLTPResponse response) {
                        boolean hasLogin = mDataManager.isLogin();
                        String data = response.returnData;
                        // During load-more (UP) the earlier pages stay and the new rows are
                        // appended; otherwise the list is replaced.
                        if (refState != REF_STATE.UP) {
                            mData.clear();
                        }
                        List<GoodsListResponse> list = JSON.parseArray(
                                data, GoodsListResponse.class);
                        mList = list;
                        if (list != null) {
                            // The server total drives the count in the search bar and lets
                            // mPage.isLastIndex stop load-more.
                            int total = response.total;
                            topSearchView.setTotalText(total);
                            mPage.setTotalNum(total);
                            long serviceTime = response.serviceTime;
                            int size = list.size();
                            // An empty page leaves the loading indicators running until the
                            // recommendation request finishes, and arms hasReInitData for the
                            // first recommendation tap.
                            if (size <= 0) {
                                hasReInitData = true;
                                reqNoGoodsList();
                            } else {
                                reqEndInitConds();
                                // Results exist, so a later recommendation tap must not wipe the
                                // current filters.
                                hasReInitData = false;
                                Map<String, Object> datamap;
                                for (int i = 0; i < size; i++) {
                                    GoodsListResponse goodsListResponse = list.get(i);
                                    datamap = new HashMap<>();
                                    datamap.put(GoodsResponseConstants.FINDGOODS_cargoId,
                                            goodsListResponse.getCargoId());
                                    datamap.put(GoodsResponseConstants.TABCOL_CARGONAME,
                                            goodsListResponse.getCargoName());
                                    datamap.put(GoodsResponseConstants.TABCOL_GOODS_FROM,
                                            CitisUtils.simpleProvince(goodsListResponse
                                                    .getOrigin()));
                                    datamap.put(GoodsResponseConstants.TABCOL_GOODS_TO,
                                            CitisUtils.simpleProvince(goodsListResponse
                                                    .getDestination()));
                                    datamap.put(GoodsResponseConstants.TABCOL_GOODS_REMARK,
                                            goodsListResponse.getRemark());
                                    // The posting time is formatted relative to the server's
                                    // serviceTime, and both values are passed as strings.
                                    long timestamp = goodsListResponse.getTimestamp();
                                    datamap.put(
                                            GoodsResponseConstants.TABCOL_CALLING_TIME,
                                            StringUtil.formatDATE(timestamp + "",
                                                    serviceTime + ""));
                                    datamap.put(GoodsResponseConstants.TABCOL_PHONE_NO,
                                            goodsListResponse.getTelephone());
                                    datamap.put(GoodsResponseConstants.TABCOL_CAR_LEN,
                                            goodsListResponse.getVehicleLength());
                                    datamap.put(GoodsResponseConstants.TABCOL_CAR_WEIGHT,
                                            goodsListResponse.getVehicleRatifyLoad());
                                    datamap.put(GoodsResponseConstants.TABCOL_CAR_TYPE,
                                            goodsListResponse.getVehicleType());
                                    // The grabbed drawable is used only when the user is logged in
                                    // and grabsCount is above zero; logged-out users always see
                                    // the grab drawable.
                                    if (hasLogin) {
                                        int grabsCount = goodsListResponse.getGrabsCount();
                                        if (grabsCount > 0) {
                                            datamap.put(GoodsResponseConstants.CALLING_IMG,
                                                    com.alvebex.pltpsuper.R.drawable.tv_has_fight_bg);
                                        } else {
                                            datamap.put(GoodsResponseConstants.CALLING_IMG,
                                                    com.alvebex.pltpsuper.R.drawable.tv_fight_bg);
                                        }
                                    } else {
                                        datamap.put(GoodsResponseConstants.CALLING_IMG,
                                                com.alvebex.pltpsuper.R.drawable.tv_fight_bg);
                                    }
                                    datamap.put(GoodsResponseConstants.TABCOL_AUTHORSTATE,
                                            goodsListResponse.getAuthState());
                                    String cargoType = goodsListResponse.getCargoType();
                                    // A null or blank cargo type is shown as "其它".
                                    if (cargoType == null || "".equals(cargoType)) {
                                        cargoType = "其它";
                                    }
                                    datamap.put(GoodsResponseConstants.TABCOL_TYPE, cargoType);

                                    datamap.put(GoodsResponseConstants.publishScope,
                                            goodsListResponse.getPublishScope());
                                    datamap.put(GoodsResponseConstants.cargoWeight,
                                            goodsListResponse.getCargoWeight());

                                    // Stored as a boxed int; changeGrabGoodsStatusById casts it
                                    // back to Integer, and the binder parses it from its string
                                    // form.
                                    datamap.put(GoodsResponseConstants.grabsCount,
                                            goodsListResponse.getGrabsCount());

                                    // MetricType and cargoSize are not adapter columns; the binder
                                    // reads them from dataMap to choose between weight in tons and
                                    // size in 方.
                                    datamap.put(GoodsResponseConstants.MetricType,
                                            goodsListResponse.getMetricType());
                                    datamap.put(GoodsResponseConstants.cargoSize,
                                            goodsListResponse.getCargoSize());

                                    mData.add(datamap);
                                }
                            }
                        } else {
                            reqEndInitConds();
                        }
                        // One refresh after all rows are added, and also after the data is cleared
                        // on an empty or null page.
                        mAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(String response) {
                        // Stops loading, then shows the server message only when it is non-empty.
                        reqEndInitConds();
                        if (!TextUtils.isEmpty(response) && !"".equals(response)) {
                            showToast(response);
                        }
                    }
                }, PLTPResponse.class);
    }

    private void reqNoGoodsList() {
        // Recommendation request filtered only by the current origin code; it runs only after an
        // empty list page.
        RecommendGoodsListRequest request = new RecommendGoodsListRequest();
        request.OPERATION_CODE = pltpConfig.loadPLTPGoodsURL("/findGoods/recommendGoodsList");
        request.setOriginCode(originCode);
        BuildRequestFactory.getInstance().createRequestSessionPOST(request,
                new BuildRequestFactory.IPLTPResponse() {

                    @Override
                    public void onSuccess(PLTPResponse response) {
                        // Ends the loading state that initReqGoodsList left open when its page was
                        // empty.
                        reqEndInitConds();
                            String data = response.returnData;
                            List<RecommendGoodsListResponse> list = JSON.parseArray(data,
                                    RecommendGoodsListResponse.class);
                            if (list != null) {
                                // Cleared on each response; the per-entry maps go into the
                                // TextView tags, not into this list.
                                mNotData.clear();
                                int size = list.size();
                                Map<String, String> datamap = null;
                                // Entry i fills fallback view i+1, so entries past the fifth are
                                // ignored. With fewer than five entries, the higher views keep any
                                // text and tag from an earlier response.
                                for (int i = 0; i < size; i++) {
                                    RecommendGoodsListResponse recommendGoodsListResponse = list
                                            .get(i);
                                    datamap = new HashMap<String, String>();
                                    datamap.put(GoodsResponseConstants.NOT_DATA_oriProvince,
                                            recommendGoodsListResponse.getOp());
                                    datamap.put(
                                            GoodsResponseConstants.NOT_DATA_count,
                                            String.valueOf(recommendGoodsListResponse
                                                    .getCount()));
                                    datamap.put(
                                            GoodsResponseConstants.NOT_DATA_oriProvinceCode,
                                            recommendGoodsListResponse.getOpc());
                                    // Label is the province, a space, the count and 条; for example
                                    // a count of 12 gives "<province> 12条".
                                    StringBuffer sb = new StringBuffer();
                                    sb.append(datamap
                                            .get(GoodsResponseConstants.NOT_DATA_oriProvince))
                                            .append(" ");
                                    sb.append(datamap
                                            .get(GoodsResponseConstants.NOT_DATA_count))
                                            .append("条");
                                    if (i == 0) {
                                        tv_findgoods_nodata_layer_1.setText(sb.toString());
                                        // The tag carries the whole map so reIniEditText can read
                                        // the province code when the view is tapped.
                                        tv_findgoods_nodata_layer_1.setTag(datamap);
                                    } else if (i == 1) {
                                        tv_findgoods_nodata_layer_2.setText(sb.toString());
                                        tv_findgoods_nodata_layer_2.setTag(datamap);
                                    } else if (i == 2) {
                                        tv_findgoods_nodata_layer_3.setText(sb.toString());
                                        tv_findgoods_nodata_layer_3.setTag(datamap);
                                    } else if (i == 3) {
                                        tv_findgoods_nodata_layer_4.setText(sb.toString());
                                        tv_findgoods_nodata_layer_4.setTag(datamap);
                                    } else if (i == 4) {
                                        tv_findgoods_nodata_layer_5.setText(sb.toString());
                                        tv_findgoods_nodata_layer_5.setTag(datamap);
                                    }
                                }
                            }
                    }

                    @Override
                    public void onError(String response) {
                        reqEndInitConds();
                        if (!TextUtils.isEmpty(response) && !"".equals(response)) {
                            showToast(response);
                        }

                    }
                }, PLTPResponse.class);
    }

    /**
     * 抢货
     * 
     * @param cargoId
     */
    private void reqGrabGoods(final String cargoId) {
        // Posts a grab for one cargo. On success it shows a centred toast and updates the row
        // locally instead of reloading the list.
        GrabRequest request = new GrabRequest();
        request.OPERATION_CODE = pltpConfig.loadPLTPGoodsURL("/goods/grab");
        request.setCargoId(cargoId);
        showNetStateAlert();
        BuildRequestFactory.getInstance().createRequestSessionPOST(request,
                new BuildRequestFactory.IPLTPResponse() {

                    @Override
                    public void onSuccess(PLTPResponse response) {
                        reqEndInitConds();
                        showToastCen(mContext.getResources().getString(
                                com.alvebex.pltpsuper.R.string.findgoods_msg));
                        // Flips this row to the grabbed state, as onActivityResult does for a grab
                        // made on the detail page.
                        changeGrabGoodsStatusById(cargoId);
                    }

                    @Override
                    public void onError(String response) {
                        reqEndInitConds();
                        if (!TextUtils.isEmpty(response) && !"".equals(response)) {
                            showToast(response);
                        }
                    }
                }, PLTPResponse.class);
    }

    /**
     * 找货，已接单。
     * 
     * @param cargoId
     */
    private void changeGrabGoodsStatusById(final String cargoId) {
        // Changes the first row with a matching cargoId whose grabsCount is still 0. It sets the
        // count to 1 and the grabbed drawable, then stops; a matching row that is already grabbed
        // is skipped.
        for (Map<String, Object> data : mData) {
            if (!data.get(GoodsResponseConstants.FINDGOODS_cargoId).equals(cargoId)) {
                continue;
            }
            // The cast relies on onSuccess having stored grabsCount as a boxed int.
            int grabsCount = (Integer) data.get(GoodsResponseConstants.grabsCount);
            if (grabsCount == 0) {
                PltpLogs.d(TAG, "changeGrabGoodsStatus(), cargoId = " + cargoId);
                data.put(GoodsResponseConstants.grabsCount, 1);
                data.put(GoodsResponseConstants.CALLING_IMG, com.alvebex.pltpsuper.R.drawable.tv_has_fight_bg);
                break;
            }
        }
        // The adapter is refreshed even when no row matched.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail page returns the grabbed cargoId as an extra; an empty id changes nothing.
        if (CHANGE_ITEM == requestCode && resultCode == RESULT_OK) {
            String cargoId = data.getStringExtra(GoodsResponseConstants.FINDGOODS_cargoId);
            if (!TextUtils.isEmpty(cargoId)) {
                changeGrabGoodsStatusById(cargoId);
            }
        }
        // Every result is also forwarded to the search view for its own pickers.
        topSearchView.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the title button's login and opens the store. Code 8 comes from the
        // grab button's login and reloads from the first page, so the grab states match the now
        // logged-in user.
        if (1 == requestCode && resultCode == RESULT_OK) {
            startStoreActivity();
        }else if(8==requestCode&&resultCode==RESULT_OK)
        {
        	mData.clear();
           mPage.init();
           reqGoodsList();
        }
    }

    private void startStoreActivity() {
        // Opened from the right title button when logged in, or after a successful login with
        // request code 1.
        Intent intent = new Intent(this, StoreActivity.class);
        startActivity(intent);
    }

    private void init() {
        // Looks up the list, the no-data panel and its five recommendation views. All five route
        // their clicks to onClick.
        mContext = this;
        goodsListView = (XListView) findViewById(R.id.goodsList);
        nodataV = findViewById(R.id.noDataRl);
        tv_findgoods_nodata_layer_1 = (TextView) findViewById(R.id.tv_findgoods_nodata_layer_1);
        tv_findgoods_nodata_layer_2 = (TextView) findViewById(R.id.tv_findgoods_nodata_layer_2);
        tv_findgoods_nodata_layer_3 = (TextView) findViewById(R.id.tv_findgoods_nodata_layer_3);
        tv_findgoods_nodata_layer_4 = (TextView) findViewById(R.id.tv_findgoods_nodata_layer_4);
        tv_findgoods_nodata_layer_5 = (TextView) findViewById(R.id.tv_findgoods_nodata_layer_5);
        // Registers the no-data panel as the list's empty view and shows it until the first
        // request hides it.
        noDataEmpty(true);
        topSearchView = (TopSearchView) findViewById(R.id.topSearchView);
        tv_findgoods_nodata_layer_1.setOnClickListener(this);
        tv_findgoods_nodata_layer_2.setOnClickListener(this);
        tv_findgoods_nodata_layer_3.setOnClickListener(this);
        tv_findgoods_nodata_layer_4.setOnClickListener(this);
        tv_findgoods_nodata_layer_5.setOnClickListener(this);
        goodsListView.setOnItemClickListener(this);
    }

    private void initAdapter() {
        // Columns and view ids are paired by position, 11 of each: the cargo type goes to
        // tv_goods_name, CALLING_IMG to the getGoods button, publishScope to tv_vehicle_style2 and
        // cargoWeight to tv_goods_weight. Any change to one array must keep the other aligned.
        mAdapter = new SimpleAdapterExt(mContext, mData, com.alvebex.pltpsuper.R.layout.item_goods,
                new String[] { GoodsResponseConstants.TABCOL_TYPE,
                        GoodsResponseConstants.TABCOL_GOODS_FROM,
                        GoodsResponseConstants.TABCOL_GOODS_TO,
                        GoodsResponseConstants.TABCOL_GOODS_REMARK,
                        GoodsResponseConstants.TABCOL_CALLING_TIME,
                        GoodsResponseConstants.TABCOL_CAR_TYPE,
                        GoodsResponseConstants.TABCOL_CAR_LEN,
                        GoodsResponseConstants.CALLING_IMG,
                        GoodsResponseConstants.TABCOL_AUTHORSTATE,
                        GoodsResponseConstants.publishScope,
                        GoodsResponseConstants.cargoWeight }, new int[] {
                        com.alvebex.pltpsuper.R.id.tv_goods_name, com.alvebex.pltpsuper.R.id.tv_start,
                        com.alvebex.pltpsuper.R.id.tv_end, com.alvebex.pltpsuper.R.id.tv_remark,
                        com.alvebex.pltpsuper.R.id.tv_data, com.alvebex.pltpsuper.R.id.tv_vehicle_style,
                        com.alvebex.pltpsuper.R.id.tv_vehicle_length, com.alvebex.pltpsuper.R.id.getGoods,
                        com.alvebex.pltpsuper.R.id.iv_approve, com.alvebex.pltpsuper.R.id.tv_vehicle_style2,
                        com.alvebex.pltpsuper.R.id.tv_goods_weight });
        goodsListView.setAdapter(mAdapter);
        // Enables pull-up loading; this activity receives onRefresh and onLoadMore.
        goodsListView.setPullLoadEnable(true);
        goodsListView.setXListViewListener(this);

    }

    // 初始化title
    private void initTitle() {
        // Sets up the title bar: the left view goes back, the middle shows the title, and the
        // right view ("已抢") opens the store or asks for login.
        mleftBack = (TextView) findViewById(R.id.leftContent);
        middleContent = (TextView) findViewById(R.id.middleContent);
        rightContent = (TextView) findViewById(R.id.rightContent);
        middleContent.setVisibility(View.VISIBLE);
        mleftBack.setVisibility(View.VISIBLE);
        mleftBack.setOnClickListener(this);
        middleContent.setText("找货");

        rightContent.setOnClickListener(this);
        rightContent.setText("已抢");
        // A local lookup because initTitle runs before init assigns the topSearchView field. Both
        // sides start labelled "全国" with whole-province selection allowed.
        TopSearchView topSearchView = (TopSearchView) findViewById(R.id.topSearchView);
        topSearchView.setFromDIS("全国");
        topSearchView.setToDIS("全国");
        topSearchView.setFromAll_Province(true);
        topSearchView.setToAll_Province(true);

    }

    private void noDataEmpty(boolean b) {
        // true registers the panel as the list's empty view and shows it; false only hides it.
        if (b) {
            goodsListView.setEmptyView(nodataV);
        }
        nodataV.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches title-bar and recommendation clicks by view id.
        switch (v.getId()) {
        case R.id.leftContent:
            onBackPressed();
            break;
        case R.id.tv_findgoods_nodata_layer_1:
            reIniEditText(tv_findgoods_nodata_layer_1);
            break;
        case R.id.tv_findgoods_nodata_layer_2:
            reIniEditText(tv_findgoods_nodata_layer_2);
            break;
        case R.id.tv_findgoods_nodata_layer_3:
            reIniEditText(tv_findgoods_nodata_layer_3);
            break;
        case R.id.tv_findgoods_nodata_layer_4:
            reIniEditText(tv_findgoods_nodata_layer_4);
            break;
        case R.id.tv_findgoods_nodata_layer_5:
            reIniEditText(tv_findgoods_nodata_layer_5);
            break;
        case R.id.rightContent:
            // A logged-out user is sent to login with request code 1, and onActivityResult then
            // opens the store.
            if (mDataManager.isLogin()) {
            	 startStoreActivity();	
            } else {
                loginIntentForResult(1);
            }
            break;
        default:
            break;
        }
    }

    @SuppressWarnings("unchecked")
    private void reIniEditText(TextView tv) {
        // A view whose tag was never filled by reqNoGoodsList does nothing.
        Object o = tv.getTag();
        if (o != null) {
            // Only the first tap after an empty search clears the destination and vehicle filters;
            // later taps only change the origin.
            if (hasReInitData) {
                reInitParam();
                hasReInitData = false;
            }
            String code = (String) ((Map<String, String>) o)
                    .get(GoodsResponseConstants.NOT_DATA_oriProvinceCode);
            // Hands the recommended province code to the search view.
            topSearchView.reIniEditText(code);
            Log.e("Ta", "reIniEditText : " + code);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the row through the parent's adapter, not by indexing mData.
        Map<String, Object> itemMap = (Map<String, Object>) parent.getAdapter().getItem(
                position);
        Intent intent = new Intent(this, FindGoodsDetailActivity.class);
        if (itemMap != null) {
            intent.putExtra(GoodsResponseConstants.SHOW_GET_GOODS, true);
            // Both extras are built by string concatenation, so a missing value arrives as the
            // text "null".
            intent.putExtra("GrabsCount",
                    "" + itemMap.get(GoodsResponseConstants.grabsCount));
            intent.putExtra(GoodsResponseConstants.FINDGOODS_cargoId,
                    "" + itemMap.get(GoodsResponseConstants.FINDGOODS_cargoId));
            startActivityForResult(intent, CHANGE_ITEM);
        }
    }

    @Override
    public void onRefresh() {
        Log.e(TAG, "onRefresh");
        // DOWN makes the next response replace mData, and the page starts over.
        refState = REF_STATE.DOWN;
        mPage.init();
        reqGoodsList();
    }

    @Override
    public void onOpen(int pageid) {

    }

    @Override
    public void onLoadMore() {
        Log.e(TAG, "onLoadMore.....");
        Log.e(TAG, "index=" + mPage.getCurrentIndex() + " total " + mPage.geTotalPage()
                + " pageSize: " + mPage.getPageSize());

        // refState is set to UP before the last-page check, so it stays UP even when no request is
        // sent.
        refState = REF_STATE.UP;
        // On the last page both indicators are stopped and a message is shown instead of a
        // request.
        if (mPage.isLastIndex()) {
            goodsListView.stopRefresh();
            goodsListView.stopLoadMore();
            UIUtil.showMessageTextSingle(this, "亲,已经没有更多了");
        } else {
            // A request is sent only when mPage.next() returns true.
            if (mPage.next()) {
                reqGoodsList();
            }
        }
    }

    /**
     * 描述：这里是获取到选择后的值，有两种情况, 一种为城市代码， 一种为多个值用“-”隔开
     * 
     */
    @Override
    public void onChanged(TopSearchView.SEARCH_CONDITION searchCondition, String value) {
        // Any filter change empties the list, switches to SEARCH and resets the page before the
        // single changed value is stored and the list is reloaded. Conditions not listed here
        // still trigger the reload.
        initConds();
        if (TopSearchView.SEARCH_CONDITION.CITY_FROM == searchCondition) {
            originCode = value;
        } else if (TopSearchView.SEARCH_CONDITION.CITY_TO == searchCondition) {
            destinationCode = value;
        } else if (TopSearchView.SEARCH_CONDITION.VEHICLE_LENGTH == searchCondition) {
            sLen = value;
        } else if (TopSearchView.SEARCH_CONDITION.VEHICLE_LOAD == searchCondition) {
            sWeight = value;
        } else if (TopSearchView.SEARCH_CONDITION.VEHICLE_TYPE == searchCondition) {
            sType = value;
        }
        reqGoodsList();
    }

    void reInitParam() {
        // Resets the search view text and clears every filter except the origin, which the
        // recommendation tap sets next.
        topSearchView.reInitText();
        destinationCode = null;
        sLen = null;
        sWeight = null;
        sType = null;
    }

    private void initConds() {
        // Empties the list right away, before the response arrives, so stale rows are not shown
        // under new filters.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        refState = REF_STATE.SEARCH;
        mPage.init();
    }

    private void reqEndInitConds() {
        // Shared teardown for every network callback: hide the alert and stop both list
        // indicators.
        hiddenNetStateAlert();
        stopRefresh();
        stopLoadMore();
    }

    private void stopRefresh() {

        if (goodsListView != null) {
            goodsListView.stopRefresh();
            // Marks the refresh time as "刚刚".
            goodsListView.setRefreshTime("刚刚");
        }
    }

    private void stopLoadMore() {
        if (goodsListView != null) {
            goodsListView.stopLoadMore();
        }
    }

    private boolean hasLogin() {
        // Reads login state from the DataManager singleton; the grab click uses this.
        return DataManager.getInstance().isLogin();
    }

    private void initXListData() {

        // Every case returns true except getGoods, which breaks out and returns false like the
        // default case.
        mAdapter.setViewBinder(new SimpleAdapterExt.ViewBinder() {

            @SuppressWarnings("rawtypes")
            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation,
                    final Map dataMap) {
                switch (view.getId()) {
                case com.alvebex.pltpsuper.R.id.tv_vehicle_style:

                    // A non-empty type code is shown as its name from Utils.getCarName; an empty
                    // one shows "车型不限". The view is visible either way.
                    if (!TextUtils.isEmpty(textRepresentation)
                            && !"".equals(textRepresentation)) {
                        ((TextView) view).setText(Utils.getCarName(textRepresentation));
                        view.setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) view).setText("车型不限");
                        view.setVisibility(View.VISIBLE);
                    }
                    return true;
                case com.alvebex.pltpsuper.R.id.tv_vehicle_length:
                    // Appends the meter unit, so "9.6" shows as "9.6米"; an empty length shows
                    // "车长不限".
                    if (!TextUtils.isEmpty(textRepresentation)
                            && !"".equals(textRepresentation)) {
                        ((TextView) view).setText(textRepresentation + MITER_UNIT);
                        view.setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) view).setText("车长不限");
                        view.setVisibility(View.VISIBLE);
                    }
                    return true;
                case com.alvebex.pltpsuper.R.id.iv_approve:
                    // Auth states "5" and "6" each show their own approval icon; any other value
                    // hides the icon.
                    if ("5".equals(textRepresentation)) {
                        ((ImageView) view)
                                .setImageDrawable(getResources().getDrawable(
                                        com.alvebex.pltpsuper.R.drawable.icon_approve_person));
                        view.setVisibility(View.VISIBLE);
                    } else if ("6".equals(textRepresentation)) {
                        ((ImageView) view)
                                .setImageDrawable(getResources().getDrawable(
                                        com.alvebex.pltpsuper.R.drawable.icon_approve_company));
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                    return true;
                case com.alvebex.pltpsuper.R.id.tv_goods_weight:
                    // Only a boxed Integer 1 selects the weight branch, so a MetricType of "1" as
                    // a String or as a Long would fall through to the size branch.
                    Object oMetricType = dataMap.get(GoodsResponseConstants.MetricType);
                    if (Integer.valueOf(1).equals(oMetricType)) {
                        if (!TextUtils.isEmpty(textRepresentation)
                                && !"".equals(textRepresentation)) {
                            ((TextView) view).setText(StringUtil.splitStr(textRepresentation,
                                    "\\.0")
                                    + TONE_UNIT);
                            view.setVisibility(View.VISIBLE);
                            double gDWeight = 0;
                            // A weight that parses to zero, such as "0.0", hides the view again
                            // after it was shown.
                            if ((gDWeight = Double.valueOf(textRepresentation)) == 0) {
                                view.setVisibility(View.GONE);
                            }
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    } else {
                        // Non-weight rows show cargoSize with the 方 unit, and a zero size is also
                        // hidden.
                        Object ocargoSize = dataMap.get(GoodsResponseConstants.cargoSize);
                        if (ocargoSize != null && !"".equals(ocargoSize)) {
                            ((TextView) view).setText(StringUtil.splitStr(
                                    String.valueOf(ocargoSize), "\\.0")
                                    + "方");
                            view.setVisibility(View.VISIBLE);
                            double gDWeight = 0;
                            if ((gDWeight = Double.valueOf(String.valueOf(ocargoSize))) == 0) {
                                view.setVisibility(View.GONE);
                            }
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                    return true;
                case com.alvebex.pltpsuper.R.id.tv_vehicle_style2:
                    // 登录后发布范围为1时显示“熟”
                    if (!TextUtils.isEmpty(textRepresentation)
                            && !"".equals(textRepresentation)) {
                        // The "熟" mark is shown only to logged-in users and only when publishScope
                        // parses to 1; a parse failure hides it.
                        if (mDataManager.isLogin()) {
                            try {
                                int publishScope = Integer.valueOf(textRepresentation);
                                ((TextView) view).setText(1 == publishScope ? "熟" : "");
                                view.setVisibility(1 == publishScope ? View.VISIBLE
                                        : View.GONE);
                            } catch (Exception e) {
                                view.setVisibility(View.GONE);
                            }
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    } else {
                        view.setVisibility(View.GONE);
                    }
                    return true;
                case com.alvebex.pltpsuper.R.id.getGoods:
                    // The listener is set again on each bind so that it captures this row's
                    // dataMap. Logged in with haveMyCar "1" grabs; logged in without it opens the
                    // driven-vehicle screen with total 0, start 1 and enter_module 1; logged out
                    // starts login with code 8.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String cargoId = String.valueOf(dataMap
                                    .get(GoodsResponseConstants.FINDGOODS_cargoId));
                            Log.e(TAG,
                                    "onClick: "
                                            + String.valueOf(dataMap
                                                    .get(GoodsResponseConstants.FINDGOODS_cargoId)));
                            if (hasLogin()) {
                            	String hasMyCar= mDataManager.getmLoginBeanRsp().getHaveMyCar();
                            	if("1".equals(hasMyCar))
                            	{
                            		reqGrabGoods(cargoId);
                            	}else{
                            		  Bundle bundle = new Bundle();
                                      bundle.putInt("total", 0);
                                      bundle.putInt("start", 1);
                                      bundle.putInt("enter_module", 1);
                                      Intent intent = new Intent(FindGoodsListActivity.this,
                                              MyDrivedVehicleFragmentActivity.class);
                                      intent.putExtras(bundle);
                                      startActivity(intent);
                            	}
                            } else {
                                loginIntentForResult(8);
                            }
                        }
                    });
                    // Logged in and already grabbed makes the button grey and not clickable;
                    // otherwise it is orange and clickable. A non-numeric count counts as 0, and a
                    // missing count leaves the recycled view's previous look in place.
                    boolean hasLogin = mDataManager.isLogin();
                    Object o = dataMap.get(GoodsResponseConstants.grabsCount);
                    if (o != null) {
                        int grabsCount = 0;
                        try {
                            grabsCount = Integer.valueOf(String.valueOf(o));
                        } catch (NumberFormatException e) {
                        }
                        if (hasLogin) {
                            if (grabsCount > 0) {
                                view.setBackgroundColor(getResources().getColor(
                                        R.color.color_999999));
                                view.setClickable(false);
                            } else {
                                view.setBackgroundColor(getResources().getColor(
                                        com.alvebex.pltpsuper.R.color.color_ff6C00));
                                view.setClickable(true);
                            }
                        } else {
                            view.setBackgroundColor(getResources().getColor(
                                    com.alvebex.pltpsuper.R.color.color_ff6C00));
                            view.setClickable(true);
                        }
                    }
                    break;
                default:
                    break;
                }
                return false;
            }
        });

    }

    /**
     * 
     * 查询用户是否添加过车辆
     * 
     */
    public void vehicleQueryDetail() {
        // Sets hasMyVehcle from whether the driven-vehicle list is non-empty; an error leaves the
        // flag as it was.
        VehicleViewRequest request = new VehicleViewRequest();
        request.OPERATION_CODE = pltpConfig
                .loadPLTPFleetUrl("/vehicleApi/vehicle/drived/vehicleInfo");
        BuildRequestFactory.getInstance().createRequestSessionPOST(request,
                new BuildRequestFactory.IPLTPResponse() {
                    @Override
                    public void onSuccess(PLTPResponse response) {
                        List<VehicleResponse> result = JSON
                                .parseArray(response.returnData, VehicleResponse.class);
                        if (result != null && result.size() > 0) {
                            hasMyVehcle = true;
                        } else {
                            hasMyVehcle = false;
                        }
                    }

                    @Override
                    public void onError(String response) {
                    }
                }, PLTPResponse.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        unregisterReceiver(innerBroadcastReceiver);
    }

    private void initBroadcaseReceiver() {
        // Reuses an existing receiver instance and listens for the single action that
        // InitLoginStateBroadcastReceiver checks.
        if (innerBroadcastReceiver == null) {
            innerBroadcastReceiver = new InitLoginStateBroadcastReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pelmelix.core.main.init_ami");
        registerReceiver(innerBroadcastReceiver, intentFilter);
    }

    public void showToastCen(String message) {
        // A null message is ignored; otherwise the one hint instance gets the new text and is
        // shown.
        if (message != null) {
            if (mRotateToast == null) {
                mRotateToast = OnScreenHint.makeText(mContext, message);
            } else {
                mRotateToast.setText(message);
            }
            mRotateToast.showToast();
        }
    }

    protected class InitLoginStateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reloads with the current filters and page, without resetting refState or mData
            // first.
            if ("com.pelmelix.core.main.init_ami".equalsIgnoreCase(action)) {
                reqGoodsList();
            }
        }
    }
    
    
    /**
     * When the search view reports a swap, clears the rows, resets the page, swaps the two codes
     * and reloads; the city names passed in are not used. The flag is returned unchanged.
     */
    TopSearchView.ExChangeCityLis exChangeCityLis = new TopSearchView.ExChangeCityLis() {
		
		@Override
		public boolean ifChange(boolean isChange, String fromcity, String tocity) {
			if(isChange){
				mData.clear();
		        mPage.init();
		        changeCode();
		        reqGoodsList();
			}
			return isChange;
		}
	};
	/**
	 * Temporary holder for the swap; for example origin "11" and destination "0" become origin "0"
	 * and destination "11".
	 */
	String flagCode = "";

	public void changeCode() {
		flagCode = originCode;
		originCode = destinationCode;
		destinationCode = flagCode;
	}

    enum ReInitREQ {
        NORMAL, REINIT;
    }

    /**
     * UP is load-more (append), DOWN is pull refresh and SEARCH is a new filter or initial load;
     * the last two replace the list.
     */
    enum REF_STATE {
        UP, DOWN, SEARCH;
    }

    enum CLEAR_STATE {
        DO, CLEAR;
    }

}
