/*
 * EditText that shows a clear icon in the right compound-drawable slot only while it has focus and
 * holds text. Focus and text changes switch the icon on and off, and a touch released over the
 * icon empties the field. The icon comes from the layout's right drawable or a default resource.
 */
package com.alvebex.pltpsuper.ext_widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alvebex.pltpsuper.R;

/**
 * 带清除按钮的输入框: 有焦点且有文字时右侧显示清除图标, 点它清空文字.
 * 图标取布局中的 drawableRight, 没有时用 clear_content_button.
 */
public class ClearEditText extends EditText {

	private Drawable mClearDrawable;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Index 2 is the right drawable; it is kept here and then removed from the view until
		// there is text.
		mClearDrawable = getCompoundDrawables()[2];
		if (mClearDrawable == null) {
			mClearDrawable = getResources().getDrawable(R.drawable.clear_content_button);
		}
		// setCompoundDrawables needs bounds set on the drawable, unlike the WithIntrinsicBounds
		// variant.
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
		setClearIconVisible(false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only acts while the icon is visible, checked through the right drawable slot.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
			// 点在清除图标范围内
			boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
					&& event.getX() < (getWidth() - getPaddingRight());
			if (touchable) {
				setText("");
				// Consuming the event stops the normal handling, so tapping the icon does not move
				// the cursor.
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		setClearIconVisible(focused && length() > 0);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Overridden methods can run from the superclass constructor, before mClearDrawable is
		// assigned; the null check covers that call.
		if (mClearDrawable != null) {
			setClearIconVisible(hasFocus() && text.length() > 0);
		}
	}

	private void setClearIconVisible(boolean visible) {
		Drawable[] drawables = getCompoundDrawables();
		// Keeps the left, top and bottom drawables as they are and only swaps the right one.
		setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
	}
}
