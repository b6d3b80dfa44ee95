/*
 * A waiting dialog with a custom layout and style that shows its message in progressTv.
 */
package com.pelmelix.core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;

/**
 * 等待框（布局 net_wait_dialog），标题显示为等待说明
 */
public class NetStateAlert extends Dialog {

	private final TextView mText;

	public NetStateAlert(Context context) {
		super(context, R.style.progress_dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.net_wait_dialog, null);
		mText = (TextView) view.findViewById(R.id.progressTv);
		setContentView(view);
		setCanceledOnTouchOutside(false);
	}

	/**
	 * Overridden so setTitle text goes to progressTv instead of a dialog title bar.
	 */
	@Override
	public void setTitle(CharSequence title) {
		mText.setText(title);
	}
}
