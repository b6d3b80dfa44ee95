/*
 * Helpers for the vehicle form. One adds an input filter that upper-cases typed letters. Four pick
 * dialogs fill a TextView from a string-array resource, all through the shared showPick.
 */
package com.pelmelix.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alvebex.pltpsuper.R;

/**
 * 车辆资料的输入：车牌字母转大写，车牌省份、车型、载重、车长的选择框（选中项写入 TextView）
 */
public class VehicleStringTool {

	/**
	 * 输入的字母转成大写
	 */
	public static void lower2UpperCase(EditText editText) {
		// Existing filters, such as a length limit, are copied into an array one longer, so
		// AllCaps is added rather than replacing them.
		InputFilter[] filters = editText.getFilters();
		InputFilter[] all = new InputFilter[filters.length + 1];
		System.arraycopy(filters, 0, all, 0, filters.length);
		all[filters.length] = new InputFilter.AllCaps();
		editText.setFilters(all);
	}

	/** 车牌省份简称 */
	public static void showPopCityForShort(Activity activity, TextView textView, String title) {
		showPick(activity, textView, title, R.array.province_shortname_item);
	}

	/** 车型 */
	public static void showPopuType(Activity activity, TextView textView, String title) {
		showPick(activity, textView, title, R.array.car_style_2);
	}

	/** 载重，如 "10吨" */
	public static void showPopuWeight(Activity activity, TextView textView, String title) {
		showPick(activity, textView, title, R.array.vehicle_load_2);
	}

	/** 车长，如 "9.6米" */
	public static void showPopuCarLength(Activity activity, TextView textView, String title) {
		showPick(activity, textView, title, R.array.vehicle_length_2);
	}

	private static void showPick(Activity activity, final TextView textView, String title, int arrayId) {
		// Items come straight from the resource, and the chosen text is written to textView as it
		// is, e.g. "9.6米" for length.
		final String[] items = activity.getResources().getStringArray(arrayId);
		new AlertDialog.Builder(activity).setTitle(title)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// setItems closes the dialog after a tap, so no dismiss call is needed;
						// which indexes items directly.
						textView.setText(items[which]);
					}
				}).show();
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
