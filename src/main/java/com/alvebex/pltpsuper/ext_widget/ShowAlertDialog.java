/*
 * Static helpers that show a custom-layout alert dialog, all built on showAlert. showAlert
 * inflates the layout on the outermost parent activity and sizes the window to a share of the
 * display. The OK button runs the callback's execute and then cancels the dialog; the cancel
 * button runs an optional second callback and then cancels. The public variants pass callbacks
 * whose initViewData fills the title, content and icon, and whose empty execute makes OK simply
 * close. The tip, success and fail variants also hide the cancel button.
 */
package com.alvebex.pltpsuper.ext_widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.net.protocol.CallInterface;

/*************************************************************
 * <dl><dd>类名：ShowAlertDialog.java</dd>
 * <dd>包名： com.alvebex.pltpsuper.ext_widget</dd>
 * <dd>类描述：开发工具类</dd>
 ************************************************************/
public class ShowAlertDialog {

	/**
	 * With no cancel callback passed, the cancel button here only closes the dialog.
	 */
	public static void showExitGameAlert(Activity ctx,CallInterface cjkInterface) {
		showAlert(ctx, cjkInterface, null);
	}

	/**
	 * Two buttons: the left one runs leftInterface, the right one rightInterface, and either then
	 * closes the dialog. The right callback's initViewData runs after the texts are set.
	 */
	public static void showPromptAlertDialog(Activity ctx, final String text, final String leftText,
			final String rightText, CallInterface leftInterface, final CallInterface rightInterface) {
		showAlert(ctx, new CallInterface() {
			@Override
			public void initViewData(TextView title, TextView content, View ok, View cancel, ImageView imageTip) {
				content.setText(text);
				((Button) cancel).setText(leftText);
				((Button) ok).setText(rightText);
				// It runs after the defaults are set, so the right callback can overwrite the
				// message or button texts.
				rightInterface.initViewData(title, content, ok, cancel, imageTip);
			}

			@Override
			public void execute() {
				rightInterface.execute();
			}
		}, leftInterface);
	}

	private static void showAlert(Activity ctx, final CallInterface cjkInterface, final CallInterface cancelInterface) {
		// Nothing is shown for a null or finishing activity; the call returns silently.
		if (ctx == null||ctx.isFinishing())
			return;
		Activity activity = ctx;
		// Climbs to the top parent, so an activity hosted inside another builds the dialog on the
		// outermost activity.
		while (activity.getParent() != null) {
			activity = activity.getParent();
		}

		WindowManager windowManager = activity.getWindowManager();
		Display display = windowManager.getDefaultDisplay();

		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		// The custom layout is set after show, so the dialog's own first-show content setup does
		// not replace it.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_show_alert);
		
		WindowManager.LayoutParams lp = window.getAttributes();
		// On a 1080x1920 display this gives a 972x1344 px window.
		lp.height = (int) (display.getHeight() * 0.7);
		lp.width = (int) (display.getWidth() * 0.9);
		window.setAttributes(lp);
		window.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView tv_dialog_title =  (TextView) window
				.findViewById(R.id.tv_dialog_title);
		TextView tv_vehile_status =  (TextView) window.findViewById(R.id.tv_vehile_status);
		Button ok  = (Button) window.findViewById(R.id.btn_dialog_ok);
		Button cancel =  (Button) window.findViewById(R.id.btn_dialog_cancel);
		ImageView imageType = (ImageView) window.findViewById(R.id.iv_dialog_type);
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cjkInterface.execute();
				dialog.cancel();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cancelInterface != null) {
					cancelInterface.execute();
				}
				dialog.cancel();
			}
		});
		// Called after the listeners are attached, so the callback sees fully wired views and may
		// hide or relabel them.
		cjkInterface.initViewData(tv_dialog_title,tv_vehile_status,ok,cancel,imageType);
	}
	
	public static void showDialogAlert(Activity ctx , final String text, final String strTitle) {
		showExitGameAlert(ctx,new CallInterface() {
			
			@Override
			public void initViewData(TextView title, TextView content, View ok,
					View cancel, ImageView dialogTip) {
				
				title.setText(strTitle);
				content.setText(text);
				// Long messages are left-aligned once laid out; single-line ones keep the layout's
				// gravity.
				ShowAlertDialog.over2LineGravityLeft(content);
				dialogTip.setImageResource(R.drawable.icon_dialog_alert);
			}
			
			@Override
			public void execute() {
			}
		});
	}
	
	public static void showDialogAlert(Activity ctx , final String text) {
		// Uses the fixed string "提示" as the default title.
		showDialogAlert(ctx, text, "提示");
	}

	public static void showDialogTip(Activity ctx , final String text) {
		showExitGameAlert(ctx,new CallInterface() {
			
			@Override
			public void initViewData(TextView title, TextView content, View ok,
					View cancel, ImageView dialogTip) {
				
				title.setText("提示");
				content.setText(text);
				ShowAlertDialog.over2LineGravityLeft(content);
				dialogTip.setImageResource(R.drawable.icon_dialog_alert);
				// With cancel gone and an empty execute, OK is the only action and it just closes
				// the dialog.
				cancel.setVisibility(View.GONE);
			}
			
			@Override
			public void execute() {
			}
		});
	}
	
	public static void showDialogSuccess(Activity ctx , final String strContent , final String strTitle) {
		showExitGameAlert(ctx,new CallInterface() {
			
			@Override
			public void initViewData(TextView title, TextView content, View okBtn,
					View cancelBtn,ImageView imageTip) {
				
				title.setText(strTitle);
				content.setText(strContent);
				ShowAlertDialog.over2LineGravityLeft(content);
				imageTip.setImageResource(R.drawable.icon_dialog_success);
				cancelBtn.setVisibility(View.GONE);
			}
			
			@Override
			public void execute() {
			}
		});
	}
	public static void showDialogSuccess(Activity ctx , final String strContent ) {
		showDialogSuccess(ctx, strContent, "提示");
	}

	public static void showDialogFail(Activity ctx , final String strContent , final String strTitle) {
		showExitGameAlert(ctx,new CallInterface() {
			
			@Override
			public void initViewData(TextView title, TextView content, View okBtn,
					View cancelBtn,ImageView imageTip) {
				
				title.setText(strTitle);
				content.setText(strContent);
				ShowAlertDialog.over2LineGravityLeft(content);
				imageTip.setImageResource(R.drawable.icon_dialog_fail);
				cancelBtn.setVisibility(View.GONE);
			}
			
			@Override
			public void execute() {
			}
		});
	}
	
	public static void showDialogFail(Activity ctx , final String text) {
		showDialogFail(ctx, text, "提示");
	}
	
	public static void over2LineGravityLeft(final TextView content) {
		content.post(new Runnable() {
			
			@Override
			public void run() {
				// Run through post, so the check happens after layout, when getLineCount reflects
				// the wrapped text. A message that wraps to 3 lines becomes left-aligned, while a
				// 1-line message is left unchanged.
				if (content.getLineCount() > 1) {
					content.setGravity(Gravity.LEFT);
				}
			}
		});
	}
}
