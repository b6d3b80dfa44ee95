package com.alvebex.pltpsuper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 首次进入页面时的操作引导遮罩：每种引导只显示一次，点击任意处关闭
 */
public class DecorUtil {

	private static final String PREFS = "decor_guide";

	public enum Guide {
		binder_driver("绑定司机：填写司机手机号和姓名后保存"),
		add_driver("添加司机：填写手机号、姓名并上传证件照片"),
		vehicle_list("点击车辆查看详情，右上角可添加车辆"),
		modify_driver("修改车辆：可更换司机或修改车辆资料"),
		add_vehicle("添加车辆：填写车牌号、车型并上传照片"),
		driver_list("点击司机查看详情，可查看司机位置");

		private final String tip;

		Guide(String tip) {
			this.tip = tip;
		}
	}

	public static void addGuide(Activity activity, Guide guide) {
		if (activity == null || guide == null) return;
		final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		if (prefs.getBoolean(guide.name(), false)) return;
		View decor = activity.getWindow().getDecorView();
		if (!(decor instanceof ViewGroup)) return;
		final ViewGroup root = (ViewGroup) decor;

		final TextView mask = new TextView(activity);
		mask.setBackgroundColor(Color.argb(0xb0, 0, 0, 0));
		mask.setTextColor(Color.WHITE);
		mask.setTextSize(18);
		mask.setGravity(Gravity.CENTER);
		mask.setPadding(40, 40, 40, 40);
		mask.setText(guide.tip + "\n\n（点击任意处关闭）");
		mask.setClickable(true);
		mask.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				root.removeView(mask);
			}
		});
		root.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		prefs.edit().putBoolean(guide.name(), true).commit();
	}
}
