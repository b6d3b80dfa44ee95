/*
 * Dialog built from a fixed layout with a title, a framed content area and two buttons. Builder
 * collects the text, content view and listeners, and create inflates the layout and fills or hides
 * each part. Buttons call their listener with the dialog and which, or dismiss the dialog when no
 * listener is set.
 */
package com.alvebex.pltpsuper.ext_widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;

/**
 * 自定义对话框: 标题、任意内容 View、确定和取消按钮. 由 {@link Builder} 创建.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private final Context context;
		private String title;
		private View contentView;
		private String positiveButtonText;
		private String negativeButtonText;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * 对话框中部的内容
		 */
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = text;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = text;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * 创建对话框. 没有设置的按钮不显示; 按钮点击不自动关闭对话框, 由监听处理.
		 */
		public CustomDialog create() {
			// The custom theme is passed to the Dialog constructor, so it is fixed for every
			// dialog the builder makes.
			final CustomDialog dialog = new CustomDialog(context, R.style.CustomDialogTheme);
			// Inflated with no parent because it becomes the dialog's content view below.
			View layout = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
			TextView titleView = (TextView) layout.findViewById(R.id.tv_dialog_title);
			// With no title set, the title view is removed from the layout entirely.
			if (title == null) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setText(title);
			}
			if (contentView != null) {
				// A View can have only one parent, and addView throws otherwise; detaching first
				// lets the same view be reused after a previous dialog.
				if (contentView.getParent() != null) {
					((ViewGroup) contentView.getParent()).removeView(contentView);
				}
				((FrameLayout) layout.findViewById(R.id.custom_dialog_content)).addView(contentView,
						new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// The positive button uses BUTTON_POSITIVE and the negative one BUTTON_NEGATIVE, so
			// one shared listener can tell them apart.
			bindButton(dialog, (Button) layout.findViewById(R.id.btn_dialog_ok), positiveButtonText,
					positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
			bindButton(dialog, (Button) layout.findViewById(R.id.btn_dialog_cancel), negativeButtonText,
					negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
			dialog.setContentView(layout);
			return dialog;
		}

		private void bindButton(final CustomDialog dialog, Button button, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			// Button text decides visibility; a listener without text is ignored.
			if (text == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// With a listener set, the dialog stays open until the listener dismisses
						// it.
						listener.onClick(dialog, which);
					} else {
						dialog.dismiss();
					}
				}
			});
		}
	}
}
