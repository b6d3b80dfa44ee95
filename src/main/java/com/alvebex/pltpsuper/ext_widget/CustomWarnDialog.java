/*
 * Wraps a caller-supplied view in a themed dialog and keeps a static reference to the dialog most
 * recently created or started. Builder.create makes the dialog, records it in that reference, and
 * attaches the view as content. It sizes the window to wrap its content and wires the view's ok
 * and cancel buttons to the listeners given to the builder. onStart and onStop then keep the
 * static reference in step with whichever dialog is showing.
 */
package com.alvebex.pltpsuper.ext_widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.alvebex.pltpsuper.R;

/******************************************************
 * @文件名称 : CustomWarnDialog.java
 * @包路径 : com.alvebex.pltpsuper.ext_widget
 * @描述：自定义带标题的盒子
 ******************************************************/
public class CustomWarnDialog extends Dialog {
	public static CustomWarnDialog dialog;

	public CustomWarnDialog(Context context) {
		super(context);
	}

	public CustomWarnDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onStart() {
		super.onStart();
		dialog = this;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cleared only when the stopping dialog is still the one held, so an older dialog stopping
		// after a newer one has started leaves the newer reference in place.
		if (dialog == this) {
			dialog = null;
		}
	}


	public static View layout;

	public static class Builder {
		private Context context;

		private DialogInterface.OnClickListener negativeButtonClickListener;
		private DialogInterface.OnClickListener positiveButtonClickListener;

		private View convertView;

		/**
		 * If listeners are set, the view must contain buttons with ids btn_ok and btn_cancle;
		 * create looks them up and casts them to Button.
		 */
		public Builder(Context context,View view) {
			this.context = context;
			this.convertView = view;
		}

		/**
		 * Set the positive button listener
		 * @return
		 */
		public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the negative button listener
		 * @return
		 */
		public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
			this.negativeButtonClickListener = listener;
			return this;
		}

		public CustomWarnDialog create() {
			final CustomWarnDialog created = new CustomWarnDialog(context,R.style.Dialog);
			dialog = created;
			// setContentView at the end of create sets the window content to this same view again.
			dialog.addContentView(convertView, new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);// 设置水平居中
			dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);// 设置dialog的宽高为包裹内容
			// set the confirm button
			if (positiveButtonClickListener != null) {
				((Button) convertView.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The click passes the created dialog and BUTTON_POSITIVE to the listener
						// and does not dismiss anything itself, so closing is up to the listener.
						positiveButtonClickListener.onClick(created,
								DialogInterface.BUTTON_POSITIVE);
					}
				});
			}
			// set the cancel button
			if (negativeButtonClickListener != null) {
				((Button) convertView.findViewById(R.id.btn_cancle)).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// As with the positive button, the listener gets the dialog and
						// BUTTON_NEGATIVE and must dismiss it itself if it should close.
						negativeButtonClickListener.onClick(created,
								DialogInterface.BUTTON_NEGATIVE);
					}
				});
			}

			created.setContentView(convertView);
			return created;
		}
	}
}
