/*
 * Base activity for the order screens. It shows tabbed fragments in a TabHost and ViewPager,
 * switched by a RadioGroup with a sliding underline. A subclass's initData must fill titles,
 * fragments and bundles; onCreate calls it before initViewWidget, which builds tabs and buttons
 * from those lists. While the activity is in front, a StateAlert receives ClientSession's default
 * error and state callbacks, and the activity is pushed to and popped from ActivityMgr over its
 * lifetime.
 */
package com.alvebex.pltpsuper.order.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import cm.framework.net.ClientSession;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;
import com.alvebex.pltpsuper.common.listener.OnPageSelectedListener;
import com.alvebex.pltpsuper.ext_widget.StateAlert;
import com.alvebex.pltpsuper.order.adapter.FragmentTabAdapter;
import com.alvebex.pltpsuper.utils.ActivityMgr;
import com.alvebex.pltpsuper.utils.DisplayUtil;
import com.alvebex.pltpsuper.utils.log.CrashHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class OrderBaseFragmentActivity extends BaseFragmentActivity
		implements RadioGroup.OnCheckedChangeListener{

	protected LinearLayout topView,bottomView;
	
	protected ImageView imageView;
	
	protected StateAlert mStateAlert = null;

	/**
	 * 当前行驶的订单状态
	 */
	public String orderStatus="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContext = this;
		
		mStateAlert = new StateAlert(this);
		mStateAlert.setTitle("提示");
		
		mCommonApplication = ApplicationCache.instance();
		if (mCommonApplication == null) {
			mCommonApplication = (ApplicationCache)this.getApplication();
		}
		
		ClientSession.getInstance().setDefErrorReceiver(mStateAlert);
		
		ClientSession.getInstance().setDefStateReceiver(mStateAlert);
		
		setContentView(R.layout.fragment_activity_main);
		// Must run before initViewWidget, because addHotsTab and the single-title check read the
		// lists that initData fills.
		initData();
		initViewWidget();

		// Done after the tabs exist, because the tag saved in onSaveInstanceState ("0", "1", …)
		// must match a tab that was added.
		if (savedInstanceState != null) {
			mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
		}	
		
		ActivityMgr.getActivityManager().pushActivity(this);

		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(mContext);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Receivers are set again on each resume and cleared in onPause, so only the activity in
		// front receives ClientSession's default error and state callbacks.
		ClientSession.getInstance().setDefErrorReceiver(mStateAlert);
		ClientSession.getInstance().setDefStateReceiver(mStateAlert);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ClientSession.getInstance().setDefErrorReceiver(null);
		ClientSession.getInstance().setDefStateReceiver(null);
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mStateAlert.cancel();
		ActivityMgr.getActivityManager().popActivity(this);
	}

	private void initViewWidget() {
		topView = (LinearLayout) findViewById(R.id.layout_top);
		bottomView = (LinearLayout) findViewById(R.id.il_bottom);
		imageView = (ImageView) findViewById(R.id.main_tabline); //显示下划线
		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup();
		mViewPager = (ViewPager) findViewById(R.id.main_viewPager);
		// ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept.
		mViewPager.setOffscreenPageLimit(0);//最多缓存数量 
		mRadioGroup = (RadioGroup) findViewById(R.id.main_radioGroup);
		mRadioGroup.setOnCheckedChangeListener(this);
		mAdapter = new FragmentTabAdapter(this, mTabHost, mViewPager,
				mRadioGroup,pSelectedListener);
		addHotsTab();
		
		// With a single title no radio buttons or underline are built, so setLineView and the
		// adapter's underline settings are skipped.
		if(titles.size()==1){
			mRadioGroup.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
		}else{
			addRadioButton();
			setLineView();
		}
	}
	
	public ApplicationCache mCommonApplication;
	
	/**
	 * Example: a 1080 px screen with 3 titles and a 10 dp offset of 30 px at density 3 gives an
	 * underline 360 − 30 = 330 px wide, shifted 15 px so it sits centred in the first tab, and a
	 * step of 360 px per tab.
	 */
	private void setLineView() {
		int screenwidth = getWindowManager().getDefaultDisplay().getWidth();
		int offset = DisplayUtil.dip2px(mContext, 10);
		ViewGroup.LayoutParams param = imageView.getLayoutParams();
		param.width = screenwidth/ titles.size() - offset;
		imageView.setLayoutParams(param);

		Matrix matrix = new Matrix();
		matrix.postTranslate(offset/2, 0); // 初始化位置
		imageView.setImageMatrix(matrix);
		mAdapter.setOneDistance(screenwidth / titles.size());
		mAdapter.setImageView(imageView);
		mAdapter.setOffSet(offset);
	}
	
	public OnPageSelectedListener pSelectedListener = new OnPageSelectedListener() {
	};
	
	protected void goHome() {
		
	}

	protected abstract void initData();
	
	protected TabHost mTabHost;
	protected ViewPager mViewPager;
	private RadioGroup mRadioGroup;
	public FragmentTabAdapter mAdapter;

	public Context mContext;
	public List<String> titles = new ArrayList<String>();
	protected List<Fragment> fragments = new ArrayList<Fragment>();
	protected List<Bundle> bundles = new ArrayList<Bundle>();

	private void addRadioButton() {
		// Each button's id is its index, so the checkedId given to onCheckedChanged is the tab
		// index. The first button starts checked.
		for (int i = 0; i < titles.size(); i++) {
			RadioButton radioBtn = (RadioButton) LayoutInflater.from(this)
					.inflate(R.layout.radiobutton_fragment, mRadioGroup, false);
			if (i == 0) {
				radioBtn.setChecked(true);
			}
			radioBtn.setId(i);
			radioBtn.setText(titles.get(i));
			mRadioGroup.addView(radioBtn);
		}
	}

	private void addHotsTab() {

		for (int i = 0; i < fragments.size(); i++) {
			// bundles may be shorter than fragments. Any fragment without a bundle at the same
			// index gets null arguments, and only its class is passed, so the adapter gets no
			// instance.
			if (bundles.size() - 1 >= i) {
				mAdapter.addTab(mTabHost.newTabSpec("" + i).setIndicator(""+i),
						fragments.get(i).getClass(), bundles.get(i));
			} else {
				mAdapter.addTab(mTabHost.newTabSpec("" + i).setIndicator(""+i),
						fragments.get(i).getClass(), null);
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Also records the index in ApplicationCache, where OrderAMapFragment reads it to decide
		// whether to show its no-location toast.
		mTabHost.setCurrentTab(checkedId);
		
		mCommonApplication = ApplicationCache.instance();
		if (mCommonApplication == null) {
			mCommonApplication = (ApplicationCache)this.getApplication();
		}
		mCommonApplication.setOrderBaseAcitvityCurPage(checkedId);
	}

	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("tab", mTabHost.getCurrentTabTag());
	}
	
	
	protected void setTopBarLayout(View topLayout) {
		// Replaces whatever the bar held before rather than adding to it.
		topView.removeAllViews();
		topView.addView(topLayout);
	}

	protected void setBottomBarLayout(View bottomLayout) {
		bottomView.removeAllViews();
		bottomView.addView(bottomLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
