/*
 * Screen that lists freight offers from a remote search and lets the user phone the shipper.
 * onCreate wires views, binds mData to the list adapter, resolves the start city and its code,
 * turns the filter labels into request values, and then runs a first search. Filter and city
 * pickers return through onActivityResult, which updates originCode, destinationCode, sType, sLen
 * and sWeight; buildRequest reads those fields for each search. The network callback posts a
 * delayed Message to mHandler, which parses the JSON into mData and refreshes the adapter. Call
 * records and the visibility of the title's right-hand link come from FindGoodsLocalDataManager.
 */
package com.alvebex.pltpsuper.findgoods;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.cities.treeview.Element;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.OnResponseCallBack;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.ext_widget.SimpleAdapterExt;
import com.alvebex.pltpsuper.findgoods.db.FindGoodsLocalDataManager;
import com.alvebex.pltpsuper.findgoods.db.FindGoodsRequest;
import com.alvebex.pltpsuper.my_car.VehicleSelectActivity;
import com.alvebex.pltpsuper.net.business.PltpOpCode;
import com.alvebex.pltpsuper.net.business.UserManager;
import com.alvebex.pltpsuper.net.protocol.CallInterface;
import com.alvebex.pltpsuper.utils.LXUtil;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.ThreadUtil;
import com.alvebex.pltpsuper.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindGoodsActivity extends FragmentActivity implements View.OnClickListener{
	
	static final String TAG = "FindGoodsActivity";
	public final static String SELECT_PROVINCENAME = "selected_provinceName";
	public final static String SELECT_CITY_BUNDLE = "selected_city_key";
	public final static String SELECT_CITYCODE_BUNDLE = "selected_cityCode_key";
	
	public final static int SELECT_FROMCITY_REQ = 10001;
	public final static int SELECT_TOCITY_REQ = 10002;
	public final static int SELECT_DIRECT_REQ = 111;
	
	private ListView goodsListView;
	private SimpleAdapterExt mAdapter = null;
	private Button findGoodsBtn;
	/**
	 * Rows bound to the list adapter; the same list object is cleared and refilled in place so the
	 * adapter keeps seeing it.
	 */
	private ArrayList<Map<String, Object>> mData = new ArrayList<Map<String,Object>>();
	private ArrayList<Map<String, Object>> mCacheData = new ArrayList<Map<String,Object>>();
	private TextView fromKeyWord, toKeyWord;
	private TextView goodsWeight;
	private TextView carType;
	private TextView carLength;
	private TextView rightContent;
	/**
	 * Placeholder labels shown when a filter is unset; intSearchTExt treats a label equal to one
	 * of these as no filter (null).
	 */
	private String sDType = "车辆类型";
	private String sDLen = "车辆长度";
	private String sDWeight = "货物重量";
	private String sType;
	private String sLen;
	private String sWeight;
	/**
	 * Open-ended length choice; it keeps its text without the unit suffix and buildRequest sends
	 * it as "M23".
	 */
	private String dLenThen = "23米及以上";
	private TextView leftBack;
	private View nodataV;
	private Context mContext;
	private ApplicationCache applicationCache;
	private UserManager userManager;
	/**
	 * Origin city code used when the current city has no code from UserManager; replaced by
	 * initText or by a city picker result.
	 */
	private String originCode = "11";
	/**
	 * Stays null, meaning no destination filter, until a destination is picked; a picked code of
	 * "0" resets it to null.
	 */
	private String destinationCode;
	private String defaultOriginCodeText = "北京市";//默认起点城市
	private ProgressBar progressBar;
	private FindGoodsLocalDataManager dataManager;
	private void initGoodsDataManager(){
		this.dataManager = new FindGoodsLocalDataManager(this);
	}
	/**
	 * 生命周期
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order of the init calls matters: the title needs dataManager, reqGetGoodsList needs
		// mAdapter from initXListData, and initText needs applicationCache and userManager from
		// initApp.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findgoods);
		//对象
		initGoodsDataManager();
		//控件
		init();
		//标题
		initTitle();
		//控件及数据绑定
		initXListData();
		//应用数据及接口
		initApp();
		//起点文本及筛选条件
		initText();
		//获取更新数据
		reqGetGoodsList();
	}
	
	//控件
	private void init(){
		mContext = this;
		goodsListView = (ListView) findViewById(R.id.goodsList);
		findGoodsBtn = (Button) findViewById(R.id.btn_search);
		fromKeyWord = (TextView) findViewById(R.id.fromKeyWord);
		toKeyWord = (TextView) findViewById(R.id.toKeyWord);
		goodsWeight = (TextView) findViewById(R.id.goodsWeight);
		carType = (TextView) findViewById(R.id.carType);
		carLength = (TextView) findViewById(R.id.carLength);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		nodataV = findViewById(R.id.noDataRl);
		// Starts with the empty-state view shown and registered as the list's empty view.
		noDataEmpty(true);
		findGoodsBtn.setOnClickListener(this);
		goodsWeight.setOnClickListener(this);
		carType.setOnClickListener(this);
		carLength.setOnClickListener(this);
		fromKeyWord.setOnClickListener(this);
		toKeyWord.setOnClickListener(this);
	}
	
	private void initTitle() {
		findViewById(R.id.ck_switch_mode).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_top_bar_title)).setText("最新货源");
		findViewById(R.id.iv_add_car).setVisibility(View.GONE);
		this.rightContent = (TextView) findViewById(R.id.rightContent);
		rightContent.setText("通话记录");
		this.leftBack = (TextView) findViewById(R.id.leftBack);
		leftBack.setBackgroundResource(R.drawable.left_back_white);
		leftBack.setVisibility(View.VISIBLE);
		leftBack.setOnClickListener(this);
		rightContent.setOnClickListener(this);
		// Shows the call-record link only when dataManager reports stored calls.
		visibleRightContent();
	}
	
	private void visibleRightContent() {
		ThreadUtil.execUi(new ThreadUtil.IThreadTask() {
			boolean hasVis;
			@Override
			public void didCommand() {
				Log.e(TAG, "didCommand visibleRightContent");
				// Runs the lookup in didCommand; the next callback applies the result to the view.
				hasVis = dataManager.hasCallVisiable();
			}

			@Override
			public void didCommandFinishInvokeMainThread() {
				Log.e(TAG, "didCommandFinishInvokeMainThread visibleRightContent");
				if (hasVis) rightContent.setVisibility(View.VISIBLE);
				else rightContent.setVisibility(View.GONE);
			}
		});
	}
	
	private void initAdapter(ArrayList<Map<String, Object>> mData){
		// The empty last key maps to the call button, so that view gets no value and is handled
		// only by the ViewBinder set in initXListData.
		mAdapter = new SimpleAdapterExt(mContext, mData,
				R.layout.item_tree_members, new String[] {  
			"GOODS_FROM", "GOODS_TO", "GOODS_REMARK", "CALLING_TIME", ""},
				new int[] {R.id.goodsFrom, R.id.goodsTo, R.id.goodsRemark, R.id.callingTime, R.id.findGoodsCall});
		goodsListView.setAdapter(mAdapter);
	}
	
	/**
	 * 给列表赋值 以及监听
	 */
	private void initXListData(){
		initAdapter(mData);
		mAdapter.setViewBinder(new SimpleAdapterExt.ViewBinder() {
			
			@Override
			public boolean setViewValue(View view, Object data,
					String textRepresentation, final Map dataMap) {
				switch (view.getId()) {
				case R.id.findGoodsCall:
					// Attaches the click handler during binding so each row's button captures that
					// row's map and its PHONE_NO and GOODS_AUTHORSTATE.
					view.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
							Log.e("Ta","onClick: " + dataMap.get("PHONE_NO"));
							final String phoneNo = dataMap.get("PHONE_NO").toString();
							final String authorState = dataMap.get("GOODS_AUTHORSTATE").toString();
							ShowAlertDialog.showExitGameAlert(FindGoodsActivity.this, new CallInterface() {
								
								@Override
								public void initViewData(TextView title, TextView content, View okBtn,
										View cancelBtn, ImageView imageTip) {
									imageTip.setVisibility(View.GONE);
									((Button)okBtn).setText("立即拨打");
									((Button)cancelBtn).setText("以后再说");
									title.setText("联系货主");
									StringBuffer sb = new StringBuffer();
									sb.append("来自：");
									// An auth state of "0" selects the unverified wording, both
									// here and in the warning line below; any other value selects
									// the verified wording.
									sb.append(("0".equals(authorState))?"未认证用户":"已认证用户");
									sb.append("\n");
									sb.append("电话:"+phoneNo);
									sb.append("\n");
									sb.append(("0".equals(authorState))?"发货人信息未认证，请认真核查":"发货人信息已认证");
									content.setText(sb.toString());
								}
								
								@Override
								public void execute() {
									// Stores the number before opening the dialer, so it appears
									// in FindGoodsCallRecordActivity. ACTION_DIAL only fills in
									// the dialer and does not place the call.
									dataManager.insertCall(phoneNo);
									Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ phoneNo));
									LXUtil.startIntentActivity(FindGoodsActivity.this,intent);
								}
							});
						}
					});
					break;
				}
				// Returning false lets the adapter go on with its own binding for this view.
				return false;
			}
		});
	}
	
	private void initApp(){
		applicationCache = (ApplicationCache) getApplication();
		userManager = UserManager.getInstance();
	}
	
	private void initText(){
		//起点位置
		String city = applicationCache.getCurrentCity();
		// A null or empty current city falls back to the default start city, and the field is then
		// overwritten with the city actually used.
		if(city == null || "".equals(city)){
			city =defaultOriginCodeText;
		}
		this.defaultOriginCodeText = city;
		fromKeyWord.setText(defaultOriginCodeText);
		Element element = userManager.getCode(city);
		// When UserManager has no element for the city, originCode keeps its earlier value.
		if(element != null){
			originCode = String.valueOf(element.getId());
		}
		//筛选按钮宽度设置
		int wwidth = LXUtil.windowWidth(this);
		// Each of the three filter buttons takes one third of the window width.
		goodsWeight.setWidth(wwidth/3);
		carLength.setWidth(wwidth/3);
		carType.setWidth(wwidth/3);
		intSearchTExt();
	}
	
	/**
	 * Turns the filter labels into request values. A placeholder label becomes null, and "吨" is
	 * stripped from the weight. "米" is stripped from the length unless it equals dLenThen, so a
	 * label of "13米" gives sLen "13".
	 */
	private void intSearchTExt(){
		this.sLen = carLength.getText().toString();
		if(sDLen.equals(this.sLen)){
			this.sLen = null;//默认文本
		}else if(!dLenThen.equals(this.sLen)){
			this.sLen = this.sLen.replace("米", "");
		}
		this.sType = carType.getText().toString();
		if(sDType.equals(this.sType)){
			this.sType = null;
		}
		this.sWeight = goodsWeight.getText().toString();
		if(sDWeight.equals(this.sWeight)){
			this.sWeight = null;
		}else{
			this.sWeight = this.sWeight.replace("吨", "");
		}
	}
	
	private void sortCacheData(final String sType,final String sLen, final String sWeight){
		ThreadUtil.execUi(new ThreadUtil.IThreadTask() {
			
			ArrayList<Map<String,Object>> mLocalNewData = new ArrayList<Map<String,Object>>();
			
			@Override
			public void didCommand() {
				Log.e(TAG, "didCommand" );
				mLocalNewData = dataManager.queryGoods(sType, sLen, sWeight);
			}
			
			@Override
			public void didCommandFinishInvokeMainThread() {
				Log.e(TAG, "didCommandFinishInvokeMainThread" );
				// Replaces the contents of mData in place, then toggles the empty view by the new
				// size.
				mData.clear();
				mData.addAll(mLocalNewData);
				notifyDataSetChanged();
				noDataEmpty(mData.size() <= 0);
				mLocalNewData = null;
			}
		});
	}
	
	private void noDataEmpty(boolean b){
		// The list's empty view is only set here, never cleared; the explicit visibility below
		// also hides it when there are rows.
		if(b)
			goodsListView.setEmptyView(nodataV);
		nodataV.setVisibility((b)?View.VISIBLE:View.GONE);
	}
	
	private void notifyDataSetChanged() {
		mAdapter.notifyDataSetChanged();
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftBack:
			onBackPressed();
			break;
		case R.id.rightContent:
			toCallActivity();
			break;
		case R.id.btn_search:
			reqGetGoodsList();
			break;
		case R.id.fromKeyWord:
			// The current label goes to the picker as "data", and the request code also serves as
			// the "type" extra.
			String fromcity = fromKeyWord.getText().toString();
			toCitiesActivity(SELECT_FROMCITY_REQ, fromcity);
			break;
		case R.id.toKeyWord:
			String tocity = toKeyWord.getText().toString();
			toCitiesActivity(SELECT_TOCITY_REQ, tocity);
			break;
		case R.id.carType:
			// Each filter sends its own id number with its current request value; a null or empty
			// value is left out of the intent.
			toDirectActivity(5,this.sType);
			break;
		case R.id.carLength:
			toDirectActivity(12,this.sLen);
			break;
		case R.id.goodsWeight:
			toDirectActivity(11,this.sWeight);
			break;
		default:
			break;
		}
		
	}
	
	private void toCitiesActivity(int type, String city) {
		Intent intent = new Intent(mContext, SelectedCitiesActivity.class);
		intent.putExtra("data", city);
		intent.putExtra("type", type);
		startActivityForResult(intent, type);
	}

	private void toDirectActivity(int intentType,String strType) {
		Intent intent = new Intent(mContext, VehicleSelectActivity.class);
		intent.putExtra("id", intentType);
		intent.putExtra("from", "goods");
		if(!TextUtils.isEmpty(strType)){
			intent.putExtra("data", strType);
		}
		// Every filter picker shares SELECT_DIRECT_REQ; handleResult uses the result code to tell
		// which filter came back.
		startActivityForResult(intent, SELECT_DIRECT_REQ);
	}
	
	/**
	 * 通话记录
	 */
	private void toCallActivity(){
		Intent intent = new Intent(mContext, FindGoodsCallRecordActivity.class);
		startActivity(intent);
	}
	
	private FindGoodsRequest buildRequest(){
		FindGoodsRequest request = new FindGoodsRequest();
		request.setOriginCode(this.originCode);
		request.setDestinationCode(this.destinationCode);
		// The open-ended length label is sent as "M23"; any other length is sent as the numeric
		// text, or null when unset.
		request.setVehicleLength(dLenThen.equals(this.sLen)?"M23":this.sLen);
		request.setVehicleRatifyLoad(this.sWeight);
		request.setVehicleType(Utils.getCarType(this.sType));
		return request;
	}
	
	/**
	 * 获取货源信息
	 */
	private void reqGetGoodsList(){
		String req = PltpOpCode.findGoodsURL();
		// Skips the search when the URL string begins with "null", leaving the list and spinner as
		// they were.
		if(req.startsWith("null"))return;
		// Clears the old rows and hides the empty view before the spinner shows, so stale results
		// are not shown during the request.
		mData.clear();
		mAdapter.notifyDataSetChanged();
		noDataEmpty(false);
		progressBarHidden(true);
		Log.i("findgoods_net", "url======================"+ req);
		NetUtil.execRequest(this, buildRequest(), PltpOpCode.findGoodsURL(), new OnResponseCallBack() {
			@Override
			public void onSucceed(String response) {
				// Success posts the raw body as what 1; failure and error both post what -1 with
				// no body.
				sendObjMsg(response, 1);
				Log.i("findgoods_net", "response=================="+ response);
			}
			@Override
			public void onFailure() {
				Log.i("findgoods_net", "response=================="+ "onFailure");
				sendObjMsg(null, -1);
			}
			@Override
			public void onError(String errorMsg) {
				Log.i("findgoods_net", "response=================="+ "onError");
				sendObjMsg(null, -1);
			}
		});
	}
	
	private void sendObjMsg(String body,int what){
		Message msg = Message.obtain();
		msg.obj = body;
		msg.what = what;
		// Every outcome reaches mHandler 500 ms later, where the spinner is hidden and the body is
		// parsed.
		mHandler.sendMessageDelayed(msg, 500);
	
	}
	/**
	 * Built during activity construction without a Looper argument, so messages are handled on the
	 * thread that created the activity, where views may be touched.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case -1:
				//无数据 进度条
				progressBarHidden(false);
				break;
			case 1:
				progressBarHidden(false);
				Object args = msg.obj;
				if(args != null){
						JSONObject json;
						try {
							json = new JSONObject(args.toString());
							// Only a "code" of "0" fills rows; any other code leaves mData as
							// cleared by reqGetGoodsList, and the adapter is refreshed either way.
							if("0".equals(json.getString("code"))){
								mData.clear();
								JSONArray jsonArray = json.getJSONArray("returnData");
								for (int i = 0; i < jsonArray.length(); i++) {
									// Each item must carry every key read below. org.json's get
									// throws JSONException for a missing key, which skips the
									// remaining items.
									JSONObject jsonObject = (JSONObject)jsonArray.get(i);
									Map<String, Object> datamap = new HashMap<String, Object>();
									datamap.put("GOODS_FROM", jsonObject.get("origin"));
									datamap.put("GOODS_TO", jsonObject.get("destination"));
									datamap.put("GOODS_REMARK", jsonObject.get("remark"));
									Object timeObjet = jsonObject.get("timestamp");
									if(timeObjet != null){
										// The timestamp is converted with Utils.getStandardDate
										// before it is stored for display as CALLING_TIME.
										datamap.put("CALLING_TIME", Utils.getStandardDate(String.valueOf(timeObjet)));
									}
									datamap.put("PHONE_NO", jsonObject.get("telephone"));
									datamap.put("CAR_LEN", jsonObject.get("vehicleLength"));
									datamap.put("CAR_WEIGHT", jsonObject.get("vehicleRatifyLoad"));
									datamap.put("CAR_TYPE", jsonObject.get("vehicleType"));
									// The same call icon resource goes into every row.
									datamap.put("CALLING_IMG", R.drawable.findgoods_call_s);
									datamap.put("GOODS_AUTHORSTATE", jsonObject.get("authState"));
									mData.add(datamap);
								}
							}
							notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
							// Rows added before the failing item stay in mData and are shown by
							// this refresh.
							notifyDataSetChanged();
						}
				}
				break;
			default:
				break;
			}
		};
	};
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Origin text and code are each replaced only when the picker returns a non-null value.
		// Picking a city does not start a search; the search button does.
		if (requestCode == SELECT_FROMCITY_REQ && resultCode == RESULT_OK) {
			String city = data.getStringExtra(SELECT_CITY_BUNDLE);
			if (city != null) {
				fromKeyWord.setText(city);
			}
			String code = data.getStringExtra(SELECT_CITYCODE_BUNDLE);
			if (code != null) {
				this.originCode = code;
			}
		}else if (requestCode == SELECT_TOCITY_REQ && resultCode == RESULT_OK) {
			String city = data.getStringExtra(SELECT_CITY_BUNDLE);
			toKeyWord.setText(city);
			String code = data.getStringExtra(SELECT_CITYCODE_BUNDLE);
			// A returned code of "0" clears the destination filter.
			if("0".equals(code)){
				this.destinationCode = null;
			}else{
				this.destinationCode = data.getStringExtra(SELECT_CITYCODE_BUNDLE);
			}
		}else if(requestCode == SELECT_DIRECT_REQ){
			handleResult(data, resultCode);
			intSearchTExt();
			reqGetGoodsList();
		}
	}
	
	private void  handleResult(Intent data,int resultCode){
		if(data!= null){
			Bundle mbundle= data.getExtras();
			if(mbundle!= null){
				// A missing "resault" extra becomes "", and an empty result resets that filter to
				// its placeholder label.
				String resault = StringUtil.isEmptyByStr(mbundle.getString("resault"), "");
				switch (resultCode) {
				case 222://车辆类型
					this.sType = ("".equals(resault))?sDType:resault;
					carType.setText(sType);
					break;
				case 555://车辆长短
					this.sLen = ("".equals(resault))?this.sDLen:resault;
					// The unit is added for display only when the value is neither the placeholder
					// nor dLenThen; for example, "13" shows as "13米" and intSearchTExt later
					// strips it back to "13".
					carLength.setText((!dLenThen.equals(this.sLen) && !sDLen.equals(this.sLen))?this.sLen+"米":this.sLen);
					break;
				case 666://货物重量
					this.sWeight= ("".equals(resault))?sDWeight:resault;
					// Weight gets "吨" unless it is the placeholder, mirroring the strip in
					// intSearchTExt.
					goodsWeight.setText(sDWeight.equals(this.sWeight)?this.sWeight:this.sWeight+"吨");
					break;  
				}
				Log.e("Ta", "this.sType: " + this.sType + " this.sLen: " +this.sLen + " this.sWeight: " + sWeight);
			}
		}
	}
	protected void onResume() {
		super.onResume();
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// dataManager is released here; the tasks in visibleRightContent and sortCacheData read
		// this field when they run.
		dataManager = null;
	}
	
	private void progressBarHidden(boolean b){
		progressBar.setVisibility(b?View.VISIBLE:View.GONE);
	}
}
