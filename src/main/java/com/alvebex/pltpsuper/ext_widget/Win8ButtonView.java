/*
 * An ImageView that plays a shrink animation when pressed and a grow-back animation when released.
 * onTouchEvent tracks whether a press is active, so each press gives at most one release
 * animation, whether the finger lifts or slides out of bounds. Touch events are still passed to
 * ImageView, so normal click handling is kept.
 */
package com.alvebex.pltpsuper.ext_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class Win8ButtonView extends ImageView{
	
	public Win8ButtonView(Context context) {
		super(context);
		initial();
		
	}
	public Win8ButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initial();
	}
	public Win8ButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initial();
	}
	
	private ScaleAnimation mAnim_click, mAnim_release;
	private float zero;
	private boolean mTouched;
	
	/**
	 * Every constructor calls this. The view shrinks to 95% about its center on
	 * press and grows back on release, each over 200 ms.
	 */
	private void initial() {
		// zero is 1 dp in pixels, used as a tolerance margin around the bounds; at a density of 3
		// it is 3 px.
		zero = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, getResources().getDisplayMetrics());

		ScaleAnimation ai = new ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
		// setFillAfter keeps the end scale, so the view stays at 95% until the release animation
		// runs.
		ai.setFillAfter(true);
		ai.setDuration(200);
		mAnim_click = ai;

		ai = new ScaleAnimation(0.95f, 1f, 0.95f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
		ai.setFillAfter(true);
		ai.setDuration(200);
		mAnim_release = ai;
	}
	
	private boolean checkRange(MotionEvent e) {
		int i = (int) e.getX(), j = (int) e.getY();
		// With width 100 and zero 3, an x from -3 up to 102 counts as inside. The int cast
		// truncates toward zero, so x=-3.5 becomes -3 and still passes.
		if (i < -zero || j < -zero || i >= (zero + getWidth())
                || j >= (zero + getHeight()))
			return false;

		return true;
	}
	
	private void Enlarge() {
		startAnimation(mAnim_click);
	}

	private void Narraw() {
		startAnimation(mAnim_release);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mTouched = true;
			Enlarge();
			break;
		case MotionEvent.ACTION_MOVE:
			// Sliding out of range plays the release animation once and clears mTouched. Returning
			// does not shrink the view again, and the later UP plays nothing.
			if (!checkRange(e) && mTouched) {
				Narraw();
				mTouched = false;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_CANCEL:
			if (mTouched)
				Narraw();
			mTouched = false;
			break;
		}

		// The superclass result is returned, so click and long-click handling run independently of
		// the animation.
		return super.onTouchEvent(e);
	}
	
	

}
