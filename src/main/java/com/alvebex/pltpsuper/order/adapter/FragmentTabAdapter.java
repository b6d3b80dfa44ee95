package com.alvebex.pltpsuper.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.alvebex.pltpsuper.common.listener.OnPageSelectedListener;

import java.util.ArrayList;

/**
 * 把 TabHost、ViewPager 和 RadioGroup 连在一起: 每个 Tab 对应 ViewPager 的一页(一个 Fragment),
 * 切换 Tab 翻到对应页, 滑动翻页时同步选中 Tab 和单选按钮, 并把下划线移到该页下方.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter implements
		TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

	private final Context mContext;
	private final TabHost mTabHost;
	private final ViewPager mViewPager;
	private final RadioGroup mRadioGroup;
	private final OnPageSelectedListener mPageSelectedListener;
	private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();

	/** 下划线 */
	private ImageView mImageView;
	/** 下划线两侧留白之和 */
	private int mOffSet;
	/** 一页对应的下划线移动距离 */
	private int mOneDistance;

	static final class TabInfo {
		final Class<?> clss;
		final Bundle args;

		TabInfo(Class<?> clss, Bundle args) {
			this.clss = clss;
			this.args = args;
		}
	}

	/** Tab 本身不显示内容, 内容在 ViewPager 中 */
	static class DummyTabFactory implements TabHost.TabContentFactory {
		private final Context mContext;

		DummyTabFactory(Context context) {
			mContext = context;
		}

		@Override
		public View createTabContent(String tag) {
			View v = new View(mContext);
			v.setMinimumWidth(0);
			v.setMinimumHeight(0);
			return v;
		}
	}

	public FragmentTabAdapter(FragmentActivity activity, TabHost tabHost, ViewPager pager,
			RadioGroup radioGroup, OnPageSelectedListener pageSelectedListener) {
		super(activity.getSupportFragmentManager());
		mContext = activity;
		mTabHost = tabHost;
		mViewPager = pager;
		mRadioGroup = radioGroup;
		mPageSelectedListener = pageSelectedListener;
		mTabHost.setOnTabChangedListener(this);
		mViewPager.setAdapter(this);
		mViewPager.addOnPageChangeListener(this);
	}

	/**
	 * 加一个 Tab 及其页面
	 */
	public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
		tabSpec.setContent(new DummyTabFactory(mContext));
		mTabs.add(new TabInfo(clss, args));
		mTabHost.addTab(tabSpec);
		notifyDataSetChanged();
	}

	public void setImageView(ImageView imageView) {
		mImageView = imageView;
		moveCursor(mViewPager.getCurrentItem(), 0f);
	}

	public void setOffSet(int offSet) {
		mOffSet = offSet;
		moveCursor(mViewPager.getCurrentItem(), 0f);
	}

	public void setOneDistance(int oneDistance) {
		mOneDistance = oneDistance;
		moveCursor(mViewPager.getCurrentItem(), 0f);
	}

	@Override
	public Fragment getItem(int position) {
		TabInfo info = mTabs.get(position);
		return Fragment.instantiate(mContext, info.clss.getName(), info.args);
	}

	@Override
	public int getCount() {
		return mTabs.size();
	}

	@Override
	public void onTabChanged(String tabId) {
		mViewPager.setCurrentItem(mTabHost.getCurrentTab());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		moveCursor(position, positionOffset);
	}

	@Override
	public void onPageSelected(int position) {
		mTabHost.setCurrentTab(position);
		if (position < mRadioGroup.getChildCount()) {
			View child = mRadioGroup.getChildAt(position);
			if (child instanceof RadioButton) {
				((RadioButton) child).setChecked(true);
			}
		}
		moveCursor(position, 0f);
		if (mPageSelectedListener != null) {
			mPageSelectedListener.execute(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * 下划线跟随页面: 图片靠 ImageMatrix 留出起始空白; 没有图片(只有背景色)时在此留出一半留白
	 */
	private void moveCursor(int position, float positionOffset) {
		if (mImageView == null) {
			return;
		}
		float start = mImageView.getDrawable() == null ? mOffSet / 2f : 0f;
		mImageView.setTranslationX(start + (position + positionOffset) * mOneDistance);
	}
}
