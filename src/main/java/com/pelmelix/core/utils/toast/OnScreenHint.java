/*
 * A Toast with a custom centred view, built only through makeText; its text can be changed with
 * setText before each showToast.
 */
package com.pelmelix.core.utils.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alvebex.pltpsuper.R;

/**
 * 屏幕中间的提示（布局 onscreen_hint）。同一个实例可以换文字后再次显示。
 */
public class OnScreenHint {

	private final Toast mToast;
	private final TextView mMessage;

	private OnScreenHint(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.onscreen_hint, null);
		mMessage = (TextView) view.findViewById(R.id.message);
		// The Toast is tied to the application context, while its view is inflated from the passed
		// context.
		mToast = new Toast(context.getApplicationContext());
		mToast.setView(view);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.setDuration(Toast.LENGTH_SHORT);
	}

	public static OnScreenHint makeText(Context context, CharSequence text) {
		OnScreenHint hint = new OnScreenHint(context);
		hint.setText(text);
		return hint;
	}

	public void setText(CharSequence text) {
		mMessage.setText(text);
	}

	public void showToast() {
		mToast.show();
	}
}
