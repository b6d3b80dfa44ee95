/*
 * A ViewPager whose touch interception depends on the current page. On page 0 it intercepts only
 * when both the pager and a gesture detector agree; the detector reports a scroll as horizontal
 * when its x distance exceeds its y distance. On page 2 it intercepts a rightward drag that began
 * within the left quarter of the screen width. Every other page uses the default pager behaviour.
 */
package com.alvebex.pltpsuper.ext_widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 
 * 重写ViewPager组件，解决ViewPager和ListView的手势冲突问题
 * 
 */
public class MyViewPager extends ViewPager {
	int mOffset = 0;
	final String TAG = "MyViewPager";
	float fristX =0;
	private GestureDetector mGestureDetector;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The context must be an Activity, or this cast throws; the display width sets the edge
		// zone used on page 2.
		Display display = ((Activity) context).getWindow().getWindowManager()
				.getDefaultDisplay();
		int width = display.getWidth();
		// For example, a width of 1080 px gives an mOffset of 270 px.
		mOffset = width / 4;
		// YScrollDetector设置了ViewPager中Listview上下滑动的灵敏度。
		mGestureDetector = new GestureDetector(new YScrollDetector());
	}

	public MyViewPager(Context context) {
		super(context);
		// This constructor leaves mOffset at 0, so the page-2 edge rule only fires when the down x
		// is negative.
		mGestureDetector = new GestureDetector(new YScrollDetector());
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean b = false;
		switch (this.getCurrentItem()) {
			case 0:
				// The non-short-circuit & makes the gesture detector see every event, even when
				// the pager itself declines to intercept.
				b = super.onInterceptTouchEvent(ev)
						& mGestureDetector.onTouchEvent(ev);

				break;
			case 2:// 特殊页面右滑返回true

				return onInterceptTouchEventMapFragment(ev);
			default:
				b = super.onInterceptTouchEvent(ev);
				break;
		}
		return b;
	}

	public boolean onInterceptTouchEventMapFragment(MotionEvent ev) {
		boolean b = false;
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// No break here, so ACTION_DOWN also falls into the default branch and the pager
				// still sees the down event.
				fristX = ev.getX();
			default:
				b = super.onInterceptTouchEvent(ev);
				break;
			case MotionEvent.ACTION_MOVE:
				// For example, with mOffset 270, a down at x=100 followed by a move to x=150 is
				// intercepted. A move that starts at x=400 is not, and move events never reach the
				// superclass here.
				if(fristX<ev.getX()&& fristX <mOffset){
					b=true;
				}
				break;
		}
		return b;
	}

	// Return false if we‘re scrolling in the y direction
	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			// For a scroll step with dx=10 and dy=3 this returns true, so on page 0 the pager may
			// take the gesture; when vertical movement dominates, the child keeps it.
			return Math.abs(distanceX) > Math.abs(distanceY);
		}
	}
}
