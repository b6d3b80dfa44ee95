/*
 * onCreate first lets the subclass fill the picture list and callback through setImageResource,
 * then attaches an adapter that makes one full-size ImageView per picture. A page-change listener
 * tracks each drag: DRAGGING clears mScrolled and SETTLING sets it. Reaching IDLE on the last page
 * with mScrolled still false fires the end action, at most once because of mEnded.
 */
package com.pelmelix.core.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页模板: 全屏 ViewPager 依次显示子类在 {@link #setImageResource()} 中添加的图片,
 * 在最后一页继续向后滑动时调用 {@link ISlidingEndEvent#slidingEndAction()}.
 */
public abstract class GuideTempletActivity extends BaseFragmentActivity {

	/** 最后一页继续滑动的回调 */
	public interface ISlidingEndEvent {
		void slidingEndAction();
	}

	private final List<Integer> mPictures = new ArrayList<Integer>();
	private ISlidingEndEvent mSlidingEvent;
	private ViewPager mViewPager;
	/** 本次拖动是否让页面真正滚动过(滚动过则不是"滑出最后一页") */
	private boolean mScrolled = true;
	private boolean mEnded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, as Android requires for
		// window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_guide);
		// Pictures are added before the adapter is set, so getCount already sees the full list.
		setImageResource();
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		mViewPager.setAdapter(new GuidePagerAdapter());
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
				if (state == ViewPager.SCROLL_STATE_DRAGGING) {
					mScrolled = false;
				} else if (state == ViewPager.SCROLL_STATE_SETTLING) {
					mScrolled = true;
				} else if (state == ViewPager.SCROLL_STATE_IDLE) {
					// 在最后一页拖动而页面没有动: 用户想滑出最后一页
					if (!mScrolled && mViewPager.getCurrentItem() == mPictures.size() - 1) {
						// Reached when a drag on the last page goes from DRAGGING straight to IDLE
						// without SETTLING; with an empty list size() - 1 is -1, so this never
						// runs.
						slidingEnd();
					}
					// Reset so the next gesture starts from the settled state.
					mScrolled = true;
				}
			}
		});
	}

	/**
	 * 子类在这里调用 addGuidePicture 和 setSlidingEvent
	 */
	protected abstract void setImageResource();

	/**
	 * 添加一页引导图
	 */
	protected void addGuidePicture(int drawable) {
		mPictures.add(drawable);
	}

	/**
	 * 设置滑出最后一页时的动作
	 */
	protected void setSlidingEvent(ISlidingEndEvent event) {
		mSlidingEvent = event;
	}

	private void slidingEnd() {
		if (!mEnded && mSlidingEvent != null) {
			mEnded = true;
			mSlidingEvent.slidingEndAction();
		}
	}

	private class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mPictures.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key, so identity comparison
			// is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(GuideTempletActivity.this);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(mPictures.get(position));
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
