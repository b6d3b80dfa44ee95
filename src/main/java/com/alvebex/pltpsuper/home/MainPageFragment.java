package com.alvebex.pltpsuper.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.pelmelix.carloc.net.CarlocNetDataHelp;
import com.alvebex.pltpsuper.common.AppConst;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.BaseFragment;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.user_info.ServiceStationsActivity;
import com.pelmelix.core.business.DataManager;
import com.pelmelix.core.business.LocationManager;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.model.PLTPRequest;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.goods.request.UpdateJobStatusRequest;
import com.pelmelix.core.net.model.goods.response.UpdateJobStatusResponse;
import com.alvebex.pltpsuper.net.protocol.bean.request.BaseBeanReq;
import com.pelmelix.core.net.model.user.request.GetJobStatusRequest;
import com.pelmelix.core.net.model.user.response.BannerInfo;
import com.pelmelix.core.net.model.user.response.GetJobStatusResponse;
import com.alvebex.pltpsuper.utils.DecorUtil;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.LXUtil;
import com.pelmelix.core.utils.SingleLoginStateUtils;
import com.alvebex.pltpsuper.config.Version;
import com.alvebex.pltpsuper.utils.Utils;
import com.pelmelix.oil.oil_main.OilMainPageActivity;
import com.pelmelix.oil.oil_utils.UIUtil;
import com.pelmelix.pltpsuper.findgoods.FindGoodsListActivity;
import com.pelmelix.pltpsuper.getjob.GetJobActivity;
import com.pelmelix.pltpsuper.getjob.GetJobSettingActivity;
import com.pelmelix.pltpsuper.getjob.MyDrivedVehicleFragmentActivity;
import com.pelmelix.pltpsuper.map_highway.traffic.GoodsStationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * {@link MainPageFragment#newInstance} factory method to create an instance of this
 * fragment.
 */
/**
 * 首页fragment
 * 
 */
public class MainPageFragment extends BaseFragment implements View.OnClickListener {

	public static final String TAG = "HomeFragment";

	/**
	 * 由首页切换底部标签的页面(MainActivity)实现. onState(true) 表示回到了首页: 此后未登录时点订单标签会打开登录页.
	 */
	public interface ChangeTipBarListener {
		void changeTipBar(String position);

		void onState(boolean state);
	}

	/** 未读消息数, 由 NetUtil.getUnreadMessageCount 的广播更新 */
	private static String unreadCount = "0";
	private TextView tv_message_num;

	/**
	 * 清零未读消息数(登录、注册、退出时), 新的数目随后由广播送来
	 */
	public static void resetUnreadCount() {
		unreadCount = "0";
	}

	/**
	 * 标志位
	 */
	private boolean isContinue = true;
	/**
	 * Index of the current banner page. It is written by the carousel thread and by onPageSelected
	 * on the main thread, so it must be atomic.
	 */
	private AtomicInteger atomicInteger = new AtomicInteger(0);
	private ImageView[] imageViews;
	private ImageView pointImageView;
	private InnerBroadcastReceiver innerBroadcastReceiver;
	private TextView progressbar_mapsend;
	private Activity mActivity;
	private List<View> pageViews;
	List<BannerInfo> infos;
	/**
	 * 广告图
	 */
	private ViewPager viewViewPager;

	private RelativeLayout acceptRl;
	// 货源
	private RelativeLayout findGoods;
	private RelativeLayout contactIv;
	private RelativeLayout driverIv;
	// 路况
	private RelativeLayout mHighwayConditionIv;

	private RelativeLayout tv_chargeOil;
	private ConnectivityReceiver connectivityReceiver;
	private LinearLayout pagerLayout;
	private LinearLayout userRl;
	private TextView tv_login;
	private AdPageAdapter adapter;
	private TextView weatherDescription;
	private TextView circleProgressView;
	private LinearLayout weatherLL;
	private LocationManager locationManager = LocationManager.getInstance();
	private int getJobStatus = 0;
	private ImageView home_navigation;

	/**
	 * Created with the fragment, so it is bound to the looper of the constructing thread. msg.what
	 * carries the target page index from the carousel thread.
	 */
	private final Handler viewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			viewViewPager.setCurrentItem(msg.what);
			super.handleMessage(msg);
		}
	};

	public static MainPageFragment newInstance() {
		MainPageFragment fragment = new MainPageFragment();
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered here and unregistered in onDestroy, so the receiver lives as long as the
		// fragment.
		connectivityReceiver = new ConnectivityReceiver(getActivity());
		if (connectivityReceiver != null) {
			registerConnectivityReceiver();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment__home, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		initViewPager();
		setMiddleHeight();
		initBroadcaseReceiver();
		initCircleView(view);
		// When offline at startup, the banner request is left to ConnectivityReceiver, which fires
		// once a connection appears.
		if (NetUtil.isNetworkAvailable(getActivity())) {
			// A view made again on a return to the tab asks again for the banners it has had.
			reqBannerImgs(flagReqBanner || infos != null);

		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Shows cached weather as early as possible. onResume then refreshes it or fetches it from
		// the network.
		refreshWeatherUI();
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.e("HomeFragment", "onResume");
		String suffixCity = suffixCity();
		initWeather(suffixCity);
		getJobSetting();
		showUnreadCount();
		if (getActivity() instanceof ChangeTipBarListener) {
			((ChangeTipBarListener) getActivity()).onState(true);
		}
	}

	private void showUnreadCount() {
		boolean none = TextUtils.isEmpty(unreadCount) || "0".equals(unreadCount);
		tv_message_num.setText(unreadCount);
		tv_message_num.setVisibility(none ? View.GONE : View.VISIBLE);
	}

	private void initViews(View view) {
		acceptRl = (RelativeLayout) getView().findViewById(R.id.acceptRl);
		findGoods = (RelativeLayout) getView().findViewById(R.id.findGoods);
		contactIv = (RelativeLayout) getView().findViewById(R.id.rl_contactIv);
		driverIv = (RelativeLayout) getView().findViewById(R.id.rl_driverIv);
		tv_chargeOil = (RelativeLayout) getView().findViewById(R.id.rl_chargeOil);// 加油
		mHighwayConditionIv = (RelativeLayout) getView().findViewById(R.id.rl_highway_real_condition);
		pagerLayout = (LinearLayout) getView().findViewById(R.id.view_pager_content);
		tv_login = (TextView) getView().findViewById(com.alvebex.pltpsuper.R.id.tv_login);// 登录
		weatherDescription = (TextView) getView().findViewById(R.id.weatherDescription);// 天气描述
		weatherLL = (LinearLayout) getView().findViewById(R.id.weatherLL);// 天气布局
		progressbar_mapsend = (TextView) getView().findViewById(R.id.progressbar_mapsend);// 加载
																							// 文本
																							// 提示
		progressbar_mapsend.setVisibility(View.VISIBLE);
		tv_message_num = (TextView) getView().findViewById(R.id.tv_message_num);
		pagerLayout.setVisibility(View.VISIBLE);
		if (checkGuide()) {
			DecorUtil.addGuide(getActivity(), DecorUtil.Guide.add_vehicle);
			mDataManager.setFirstStartSupernatant(Version.getVersionCode());
		}
		acceptRl.setOnClickListener(this);
		findGoods.setOnClickListener(this);
		contactIv.setOnClickListener(this);
		driverIv.setOnClickListener(this);
		mHighwayConditionIv.setOnClickListener(this);
		tv_chargeOil.setOnClickListener(this);
		tv_login.setOnClickListener(this);
	}

	/**
	 * 动态调整中间布局的高度
	 */
	private void setMiddleHeight() {
		// UNSPECIFIED lets each view report its natural height, unconstrained by its parent.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		LXUtil.windowHeight(getActivity());
		View fl_container = getView().findViewById(R.id.fl_container);
		fl_container.measure(w, h);
		fl_container.getMeasuredHeight();

		View titleView = getView().findViewById(R.id.homeTopLL);
		titleView.measure(w, h);
		titleView.getMeasuredHeight();
		// Space left for the middle area: window minus the ad area, title and tab bar. For
		// example, 1920 - 600 - 150 - 120 = 1050 px, halved to 525.
		int height = getWindowHeight() - getGridHeight() - getTitleHeight() - ApplicationCache.tabHeight;
		int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (identifier > 0) {
			getResources().getDimensionPixelSize(identifier);
		}

		RelativeLayout bottom_onTabLL = (RelativeLayout) getView().findViewById(R.id.rl_chargeOil);
		bottom_onTabLL.measure(w, height / 2);
		LinearLayout middleRl = (LinearLayout) getView().findViewById(com.alvebex.pltpsuper.R.id.topLL);
		middleRl.measure(w, height / 2);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (innerBroadcastReceiver != null) {
			getActivity().unregisterReceiver(innerBroadcastReceiver);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		carouselStarted = false;
		viewHandler.removeCallbacksAndMessages(null);
		if (connectivityReceiver != null) {
			unregisterConnectivityReceiver();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 24 pairs with startActivityForResult in the rl_driverIv branch. A successful login then
		// continues straight into the carloc login.
		if (24 == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				CarlocNetDataHelp.carlocLogin(getActivity(), this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.alvebex.pltpsuper.R.id.tv_login:
			SingleLoginStateUtils.getInstance();
			SingleLoginStateUtils.showCarResure(getActivity());
			break;
		case R.id.rl_chargeOil:// 加油
			Intent intent = new Intent(getActivity(), OilMainPageActivity.class);
			startActivity(intent);
			break;
		case R.id.findGoods:// 货源
			Intent goodsSouece = new Intent(getActivity(), FindGoodsListActivity.class);
			startActivity(goodsSouece);
			break;
		case R.id.acceptRl:
			if (DataManager.getInstance().isLogin()) {
				// A haveMyCar value of "0" sends the user to the vehicle screen first, before any
				// job screen.
				if("0".equals(DataManager.getInstance().getmLoginBeanRsp().getHaveMyCar())){
					Bundle bundle = new Bundle();
					bundle.putInt("total", 0);
					bundle.putInt("start", 0);
					bundle.putInt("enter_module", 1);
					openActivity(MyDrivedVehicleFragmentActivity.class, bundle);
				}else{
					// getJobStatus stays 0 until getJobSetting gets a response. Until then this
					// branch opens GetJobActivity.
					if (getJobStatus == 3) {
						Intent goSetting = new Intent(getActivity(), GetJobSettingActivity.class);
						goSetting.putExtra("start", 1);
						startActivity(goSetting);
					} else {
						Intent getJob = new Intent(getActivity(), GetJobActivity.class);
						startActivity(getJob);
					}
				}
			} else {
				Intent toLogin = new Intent(getActivity(), LoginActivity.class);
				startActivity(toLogin);
			}

			break;
		case R.id.rl_driverIv:
			if (mDataManager.isLogin()) {
				CarlocNetDataHelp.carlocLogin(getActivity(), this);
			} else {
				Intent intent2 = new Intent(getActivity(), LoginActivity.class);
				startActivityForResult(intent2, 24);
			}

			break;
		case R.id.rl_contactIv:
			openActivity(ServiceStationsActivity.class);
			break;
		case R.id.rl_highway_real_condition:// 路况
			GoodsStationUtils.enterToHighWayInfo(getActivity());
			break;
		default:
			break;
		}
		// Applied after every click, including the login dialog and unmatched ids.
		getActivity().overridePendingTransition(com.alvebex.pltpsuper.R.anim.in_from_right, com.alvebex.pltpsuper.R.anim.out_to_left);
	}

	private void initViewPager() {
		viewViewPager = new ViewPager(getActivity());
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The pager spans the full screen width and takes its height from a fixed dimension.
		int height = (int) getResources().getDimension(com.alvebex.pltpsuper.R.dimen.MainActivity_middle_height);
		viewViewPager.setLayoutParams(new RelativeLayout.LayoutParams(dm.widthPixels, height));
		pagerLayout.addView(viewViewPager);
		initPageAdapter();
		viewViewPager.setAdapter(adapter);
	}

	/**
	 * 启动定时轮播
	 */
	private void atomicOption() {
		atomicInteger.incrementAndGet();
		// Keeps the carousel index in 0..length-1. With 3 banners, index 2 increments to 3 and
		// wraps back to 0, so the pages cycle 0, 1, 2, 0.
		if (atomicInteger.get() > imageViews.length - 1) {
			atomicInteger.getAndAdd(-imageViews.length);
		}
		try {
			// This runs on the carousel thread, never on the main thread. The sleep sets the
			// 3-second interval between page changes.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * 初始化默认广告图的适配器
	 */
	private void initPageAdapter() {
		// A single placeholder page stands in until banner data arrives and replaces this adapter.
		pageViews = new ArrayList<>();
		ImageView img1 = new ImageView(getActivity());
		img1.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.home_ad_normal);
		pageViews.add(img1);
		adapter = new AdPageAdapter(pageViews);
	}

	/**
	 * 底部的圆点
	 */
	private void initCirclePoint() {
		// The tab host destroys this view when another tab is chosen; the banners may arrive after that.
		ViewGroup group = (ViewGroup) pagerLayout.getRootView().findViewById(R.id.viewGroup);
		// One dot per page. atomicOption wraps by this same length.
		imageViews = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			pointImageView = new ImageView(getActivity());
			imageViews[i] = pointImageView;
			if (i == 0) {
				// 默认选中第一张图片
				imageViews[i].setBackgroundResource(com.alvebex.pltpsuper.R.drawable.home_point_hover);
			} else {
				// 其他图片都设置未选中状态
				imageViews[i].setBackgroundResource(com.alvebex.pltpsuper.R.drawable.home_point_normal);
			}

			if (pageViews.size() == 1) {
				// 只有一个页面的时候不显示底部的小圆点
				imageViews[i].setVisibility(View.INVISIBLE);
			}
			group.addView(imageViews[i]);
		}
	}

	/**
	 * 刷新 城市信息 天气信息
	 */
	private void refreshWeatherUI() {
		String supernatant = getCacheCityJSON();
		long firstSupernatant = getCacheCityUpdateTime();
		// Shows cached weather only if it is under an hour old. Otherwise this waits for
		// initWeather in onResume to fetch it.
		if (supernatant != null && !"".equals(supernatant) && System.currentTimeMillis() - firstSupernatant < (1000 * 60 * 60)) {
			Log.e("HomeFragment", "updateWeather LOCAL ");
			updateWeather(supernatant);
		} else {
			Log.e("HomeFragment", "updateWeather NET ");
		}
	}

	/**
	 * 截取 省@市 直辖市 展示 市@ 区县
	 */
	private String suffixCity() {
		StringBuffer sb = new StringBuffer();
		String city = locationManager.getCurrentCity();
		String province = locationManager.getProvince();
		String county = locationManager.getCurrentDistrict();
		Log.e("HomeFragment", "onReceive  province:" + province + "  city: " + city + " district: " + county);
		String cityName = null;
		// Any missing location part yields null, and obtainWeather then sends no request.
		if (city == null || province == null || county == null) {
			cityName = null;
		} else {
			// For these four cities, province and city are at the same level. The key therefore
			// becomes city@district instead of province@city.
			if ("北京市".equals(province) || "天津市".equals(province) || "上海市".equals(province) || "重庆市".equals(province)) {
				sb.append(city);
				sb.append("@");
				sb.append(county);
			} else {
				sb.append(province);
				sb.append("@");
				sb.append(city);
			}
			cityName = sb.toString();
		}

		return cityName;
	}

	private void initWeatherText() {
		weatherDescription.setVisibility(View.GONE);
		progressbar_mapsend.setText("未获取到位置");
	}

	/**
	 * 更新 城市天气信息
	 * 
	 * @param body
	 */
	private void updateWeather(String body) {
		try {
			progressbar_mapsend.setVisibility(View.GONE);
			weatherLL.setVisibility(View.VISIBLE);
			weatherDescription.setVisibility(View.VISIBLE);
			JSONObject obj = new JSONObject(body);
			locationManager.getCurrentCity();
			locationManager.getCurrentDistrict();
			String cityName = obj.optString("cityName");
			if (cityName == null) {
				weatherDescription.setText("定位中...");
			} else {
				weatherDescription.setText(cityName + "\n" + obj.optString("weaInfo") + " " + obj.optString("tem"));
			}
		} catch (Exception e) {
			Log.e("HomeFragment", "obtianWeather error " + e.toString());
		}
	}

	private static final String CITY_KEY = "CITY_KEY";
	private static final String CITY_UPDATE_DATE_KEY = "CITY_UPDATE_DATE_KEY";

	/**
	 * 缓存城市天气信息 一小时刷新
	 * 
	 * @param body
	 */
	private void cacheCity(String body) {
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putString(CITY_KEY, body);
		edit.putLong(CITY_UPDATE_DATE_KEY, System.currentTimeMillis());
		String currentCity = locationManager.getCurrentCity();
		String currentDis = locationManager.getCurrentDistrict();
		// Stores city and district joined with no separator under "currentDistrict".
		edit.putString("currentDistrict", currentCity + currentDis);
		edit.commit();
	}

	private void clearCacheCity() {
		SharedPreferences.Editor edit = sharedPreferences.edit();
		// An empty body with timestamp 0 makes both freshness checks fail until cacheCity writes
		// again.
		edit.putString(CITY_KEY, "");
		edit.putLong(CITY_UPDATE_DATE_KEY, 0);
		edit.commit();
	}

	private String getCacheCityJSON() {
		// Returns null when nothing has been cached yet.
		return sharedPreferences.getString(CITY_KEY, null);
	}

	private long getCacheCityUpdateTime() {
		return sharedPreferences.getLong(CITY_UPDATE_DATE_KEY, 0);
	}

	private void initWeather(String suffixCity) {
		Log.e("HomeFragment", "initWeather: " + suffixCity);
		String supernatant = getCacheCityJSON();
		long firstSupernatant = getCacheCityUpdateTime();
		// The cache counts as fresh for one hour, 1000 * 60 * 60 = 3,600,000 ms. An empty or
		// missing body always counts as stale.
		if (supernatant != null && !"".equals(supernatant) && System.currentTimeMillis() - firstSupernatant < (1000 * 60 * 60)) {
			Log.e("HomeFragment", "updateWeather LOCAL ");
			updateWeather(supernatant);
		} else {
			Log.e("HomeFragment", "updateWeather NET ");
			// Cleared before fetching, so a failed fetch leaves no older entry for later calls to
			// reuse.
			clearCacheCity();
			obtainWeather(suffixCity);
		}
	}

	private void obtainWeather(String suffixCity) {
		if (suffixCity != null && !"".equals(suffixCity)) {
			WeatherParam req = new WeatherParam();
			req.setCityName(suffixCity);
			req.OPERATION_CODE = pltpConfig.loadOtherAPIURL("/weather/weatherApi/weatherForecast");
			BuildRequestFactory.getInstance().createRequestSessionPOST(req, new BuildRequestFactory.IPLTPResponse() {
				@Override
				public void onSuccess(PLTPResponse resp) {
					String body = resp.returnData;
					Log.e("HomeFragment", "body: " + body);
					JSONArray jsonArray = null;
					try {
						jsonArray = new JSONArray(body);
						if (jsonArray != null && jsonArray.length() > 0) {
							JSONObject jsonObject1 = jsonArray.getJSONObject(0);
							String body1 = jsonObject1.toString();
							// Only a forecast whose tem contains "~" is cached. Any other forecast
							// is still displayed but is fetched again next time.
							boolean validJSON = validJSON(body1);
							if (validJSON) {
								cacheCity(body1);
							}
							updateWeather(body1);
						} else {
							// An empty array means no forecast for this city.
							initWeatherText();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError(String resp) {
					Log.e("HomeFragment", "******upload location failure*******");
				}
			}, PLTPResponse.class);
		} else {
			boolean connectivity = NetUtil.isNetworkAvailable(getActivity());
			// With no location, the fallback text appears only when offline. When online, the
			// loading text stays until a later weather broadcast.
			if (!connectivity) {
				initWeatherText();
			}
		}
	}

	private boolean validJSON(String body1) {
		boolean flag = false;
		try {
			JSONObject jsonObject1 = new JSONObject(body1);
			String tem = jsonObject1.optString("tem");
			// Returns false for a missing or empty tem, for a tem without "~", and for unparsable
			// input.
			if (TextUtils.isEmpty(tem) || !tem.contains("~")) {
				flag = false;
			} else {
				flag = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return flag;
	}

	private void initBroadcaseReceiver() {
		if (innerBroadcastReceiver == null) {
			innerBroadcastReceiver = new InnerBroadcastReceiver();
		}
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.alvebex.pltpsuper.common.weather");
		intentFilter.addAction("com.pelmelix.core.main.init_ami");
		intentFilter.addAction(AppConst.UPDATE_UNREAD_NUM);
		getActivity().registerReceiver(innerBroadcastReceiver, intentFilter);
	}

	private void startProgress() {
		// The tag must already hold an Integer set by initCircleView, or the unboxing throws. A
		// tag of 0 means idle and 1 means taking jobs.
		int tag = (int) circleProgressView.getTag();
		if (tag == 0) {
			circleProgressView.setTag(1);
			Intent intent = new Intent(getActivity(), GetJobActivity.class);
			startActivity(intent);
		} else {
			circleProgressView.setTag(0);
			initCircleViewState();
		}
	}

	/**
	 * 初始化接活按钮
	 * @param view
	 */
	private void initCircleView(View view) {
		circleProgressView = (TextView) view.findViewById(R.id.circleProgressView);
		circleProgressView.setTag(0);
	}

	/**
	 * 初始化 按钮状态
	 */
	private void initCircleViewState() {
		// Only tags 0 and 1 change the text. Any other value leaves it as it was.
		int tag = (int) circleProgressView.getTag();
		if (tag == 0) {
			circleProgressView.setText("接活");
		} else if (tag == 1) {
			circleProgressView.setText("接活中");
		}
	}

	private BannerInfo bannerInfo;
	boolean flagReqBanner = true;
	private volatile boolean carouselStarted;

	/**
	 * Gate for banner requests from onViewCreated and from the connectivity receiver. Only the
	 * first call with the flag still true issues a request, and a view made again once banners
	 * have come.
	 */
	private synchronized void reqBannerImgs(boolean flagReqBanner) {
		if (flagReqBanner) {
			reqBannerImgs();
		}
	}

	/**
	 * 请求广告图片
	 */
	private void reqBannerImgs() {
		// Cleared before the request is sent. Later calls through reqBannerImgs(boolean), such as
		// from connectivity broadcasts, then do nothing, even if this request fails.
		flagReqBanner = false;

		BannerImgs req = new BannerImgs();
		req.OPERATION_CODE = pltpConfig.loadOtherAPIURL("/bannerImg/bannerImgApi/bannerImgType");
		req.imageType = "5";
		BuildRequestFactory.getInstance().createRequestSessionPOST(req, new BuildRequestFactory.IPLTPResponse() {
			@Override
			public void onSuccess(PLTPResponse resp) {
				String body = resp.returnData;
				Log.e("HomeFragment", "body: " + body);
				infos = JSON.parseArray(body, BannerInfo.class);
				if (infos != null) {
					// showOrder is compared by length and then as text, so "2" sorts before "10".
					Collections.sort(infos, new BannerInfoSort());
				}
				if (getActivity() == null)
					return;
				pageViews = new ArrayList<View>();
				if (infos != null && infos.size() > 0) {
					int len = infos.size();
					for (int i = 0; i < len; i++) {
						BannerInfo info = infos.get(i);
						String url = info.getUrl();
						// A url without the "http:" prefix is treated as relative and joined onto
						// imageUrl.
						if (url != null && !url.startsWith("http:") && !url.startsWith("https:")) {
							url = info.getImageUrl() + info.getUrl();
						}
						if (null != url && !"".equals(url)) {
							final ImageView img1 = new ImageView(getActivity());
							ImageLoader.getInstance().loadImage(url, options, new SimpleImageLoadingListener() {
								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
									img1.setBackgroundDrawable(new BitmapDrawable(loadedImage));
								}

								@Override
								public void onLoadingCancelled(String imageUri, View view) {
									img1.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.home_ad_normal);
								}

								@Override
								public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
									img1.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.home_ad_normal);
								}

								@Override
								public void onLoadingStarted(String imageUri, View view) {
									// Shows the default banner until the bitmap arrives. Cancel
									// and failure fall back to the same image.
									img1.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.home_ad_normal);
								}
							});
							// Only entries with a non-empty url become pages, so pageViews may
							// hold fewer items than infos.
							pageViews.add(img1);
						}
					}
					adapter = new AdPageAdapter(pageViews);
					// Must run before the page-change listener is attached. onPageSelected indexes
					// imageViews, which is sized from the new pageViews.
					initCirclePoint();
					viewViewPager.setAdapter(adapter);
					viewViewPager.setOnPageChangeListener(new AdPageChangeListener());
					// 启动广告轮播线程 (once: a view made again turns on the running one)
					if (carouselStarted)
						return;
					carouselStarted = true;
					new Thread(new Runnable() {
						@Override
						public void run() {
							// Sends the current index to viewHandler, which turns the page on the
							// main thread. Then it advances the index and sleeps. While isContinue
							// is false, the loop keeps spinning without posting.
							while (carouselStarted) {
								if (isContinue) {
									viewHandler.sendEmptyMessage(atomicInteger.get());
									atomicOption();
								}
							}
						}
					}).start();
				}
			}

			@Override
			public void onError(String resp) {
			}
		}, PLTPResponse.class);
	}

	final class BannerImgs extends PLTPRequest {
		/**
		 * 图片类型
		 */
		public String imageType;
	}

	private void getJobSetting() {
		GetJobStatusRequest request = new GetJobStatusRequest();
		// Without a login record, the button is reset to idle and no request is sent.
		if (DataManager.getInstance().getmLoginBeanRsp() == null) {
			circleProgressView.setTag(0);
			initCircleViewState();
		} else {
			request.setUserId(DataManager.getInstance().getmLoginBeanRsp().getId());
			request.OPERATION_CODE = pltpConfig.loadPLTPGetJobURL("/jobStatus/getStatus");
			BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {
				@Override
				public void onSuccess(PLTPResponse response) {
					List<GetJobStatusResponse> result = JSON.parseArray(response.returnData, GetJobStatusResponse.class);
					// Expects at least one element. An empty or null returnData throws here.
					GetJobStatusResponse getJobStatusResponse = result.get(0);
					getJobStatus = getJobStatusResponse.getJobStatus();
					int status = mDataManager.getStatusFromGetJob();
					// When the stored get-job status is 1, job statuses 3 and 0 both mean idle and
					// anything else means working. Otherwise only 0 and 1 change the tag, and
					// other values keep the current state.
					if (status == 1) {
						if(getJobStatus ==3 || getJobStatus == 0){
							circleProgressView.setTag(0);
						}else{
							circleProgressView.setTag(1);
						}
					} else {
						if (getJobStatus == 0) {
							circleProgressView.setTag(0);
						} else if (getJobStatus == 1) {
							circleProgressView.setTag(1);
						}
					}
					initCircleViewState();
				}

				@Override
				public void onError(String resp) {

				}
			}, PLTPResponse.class);
		}
	}

	private final class AdPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Syncs the shared index with a manual swipe, so automatic paging continues from the
			// page the user chose.
			atomicInteger.getAndSet(position);
			for (int i = 0; i < imageViews.length; i++) {
				imageViews[position].setBackgroundResource(com.alvebex.pltpsuper.R.drawable.home_point_hover);
				if (position != i) {
					imageViews[i].setBackgroundResource(com.alvebex.pltpsuper.R.drawable.home_point_normal);
				}
			}
		}
	}

	private final class AdPageAdapter extends PagerAdapter {
		private List<View> views = null;

		public AdPageAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// Attaches the click handler when the page is created. The page position is used
			// directly as the index into infos.
			bannerClick(views, position);
			((ViewPager) container).addView(views.get(position), 0);
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is its own view, so identity comparison is enough.
			return view == object;
		}
	}

	protected class InnerBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.alvebex.pltpsuper.common.weather".equalsIgnoreCase(action)) {
				if (!TextUtils.isEmpty(action)) {
					if ("com.alvebex.pltpsuper.common.weather".equals(action)) {
						String suffixCity = suffixCity();
						// 更新天气信息
						initWeather(suffixCity);
					}
				}
			} else if (AppConst.UPDATE_UNREAD_NUM.equals(action)) {
				unreadCount = intent.getStringExtra(AppConst.UNREAD_MESSAGE_COUNT);
				showUnreadCount();
			} else if ("com.pelmelix.core.main.init_ami".equalsIgnoreCase(action)) {
				// Resets the button to idle first, then asks the server for the real status.
				circleProgressView.setTag(0);
				initCircleViewState();
				getJobSetting();
			}

		}
	}

	/**
	 * 获取标题布局高度
	 * 
	 * @return 标题高度
	 */
	private int getTitleHeight() {
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		View titleView = getView().findViewById(R.id.homeTopLL);
		titleView.measure(w, h);
		int titleViewHeight = titleView.getMeasuredHeight();
		return titleViewHeight;
	}

	/**
	 * 广告布局高度
	 * 
	 * @return 广告布局高度
	 */
	private int getGridHeight() {
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		View fl_container = getView().findViewById(R.id.fl_container);
		fl_container.measure(w, h);
		int adviewHeight = fl_container.getMeasuredHeight();
		return adviewHeight;
	}

	/**
	 * 窗口总高度
	 * 
	 * @return 窗口总高度
	 */
	private int getWindowHeight() {
		View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int totalHeight = LXUtil.windowHeight(getActivity());
		return totalHeight;
	}

	public void setHeight() {
		int height = getWindowHeight() - getGridHeight() - getTitleHeight() - ApplicationCache.tabHeight;
		View titleView = getView().findViewById(R.id.homeTopLL);
		titleView.measure(height/4, height/4);
	}

	private void bannerClick(List<View> views, int position) {
		if (infos == null || infos.size() == 0)
			return;
		for (int i = 0; i < infos.size(); i++) {
			if (position == i) {
				final View view = views.get(i);
				final int index = i;
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (infos == null || infos.size() == 0)
							return;
						// 跳转页面
						if (!TextUtils.isEmpty(infos.get(index).getForwardUrl())) {
							UIUtil.startSubPageActivity(getActivity(), infos.get(index).getDescription(), infos.get(index).getForwardUrl(), true,
									infos.get(index));
						}
						getActivity().overridePendingTransition(com.alvebex.pltpsuper.R.anim.in_from_right, com.alvebex.pltpsuper.R.anim.out_to_left);
					}
				});
			}
		}
	}

	private boolean checkGuide() {
		return mDataManager.getFirstSupernatant().equals(Version.getVersionCode()) ? false : true;
	}

	final class BannerInfoSort implements Comparator<BannerInfo> {

		@Override
		public int compare(BannerInfo oldInfo, BannerInfo newInfo) {
			String showOrder = oldInfo.getShowOrder() == null ? "" : oldInfo.getShowOrder();
			String showOrder2 = newInfo.getShowOrder() == null ? "" : newInfo.getShowOrder();
			int result = showOrder.length() != showOrder2.length() ? showOrder.length() - showOrder2.length() : showOrder.compareTo(showOrder2);
			return result;
		}
	}

	private void registerConnectivityReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		getActivity().registerReceiver(connectivityReceiver, filter);
	}

	private void unregisterConnectivityReceiver() {
		getActivity().unregisterReceiver(connectivityReceiver);
	}

	class ConnectivityReceiver extends BroadcastReceiver {
		private Context mcontext;

		public ConnectivityReceiver(Context context) {
			this.mcontext = context;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getAction();
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
			if (activeNetInfo != null && activeNetInfo.isConnected()) {
				// network available
				reqBannerImgs(flagReqBanner);
			}
		}
	}

	/**
	 * cityName carries the key built by suffixCity, such as province@city.
	 */
	private class WeatherParam extends BaseBeanReq {
		private String cityName;

		public String getCityName() {
			return cityName;
		}

		public void setCityName(String cityName) {
			this.cityName = cityName;
		}

	}

	private void updateGetJobStatus() {
		UpdateJobStatusRequest request = new UpdateJobStatusRequest();
		request.setJobStatus(1);
		// Requires a login record. Without one, getmLoginBeanRsp().getId() throws.
		request.setUserId(DataManager.getInstance().getmLoginBeanRsp().getId());
		request.OPERATION_CODE = pltpConfig.loadPLTPGetJobURL("/jobStatus/updateStatus");
		BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {
			@Override
			public void onSuccess(PLTPResponse resp) {
				List<UpdateJobStatusResponse> result = JSON.parseArray(resp.returnData, UpdateJobStatusResponse.class);
			}

			@Override
			public void onError(String resp) {

			}
		}, PLTPResponse.class);
	}

}
