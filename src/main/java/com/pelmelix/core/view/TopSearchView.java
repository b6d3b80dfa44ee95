/*
 * Search bar for finding goods. It tracks the chosen origin and destination codes plus three sheet
 * values and reports each change through SelectedValuesListener. Clicking a city box starts
 * SelectedCitiesActivity for result, and the host page must forward its onActivityResult here,
 * where the code and name are stored and the listener is fired. The swap button exchanges codes
 * and texts after asking ExChangeCityLis, while each sheet adds a no-limit row and redraws through
 * refreshSheets. The display-text setters must run before the init methods that read them.
 */
package com.pelmelix.core.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.cities.treeview.Element;
import com.alvebex.pltpsuper.findgoods.SelectedCitiesActivity;
import com.pelmelix.core.business.CitiesManager;
import com.pelmelix.core.utils.NumberUtils;

/**
 * 找货的搜索条：始发地、目的地（点击打开城市选择页）、交换按钮，车型、车长、货重三个条件（点击弹出选择框），
 * 以及结果总数（布局 item_top_condition）。
 * <p>
 * 城市选择页的结果由页面的 onActivityResult 交给本控件的 onActivityResult。每次条件改变都回调
 * SelectedValuesListener：城市为编码（"0" 为全国），车型为车型名，车长、货重为选中的文字（如 "6-9米"、"10吨以上"），
 * 选“不限”为 ""。
 */
public class TopSearchView extends LinearLayout implements View.OnClickListener {

	public enum SEARCH_CONDITION {
		CITY_FROM, CITY_TO, VEHICLE_TYPE, VEHICLE_LENGTH, VEHICLE_LOAD
	}

	public interface SelectedValuesListener {
		void onChanged(SEARCH_CONDITION searchCondition, String value);
	}

	/**
	 * 点交换按钮时询问：isChange 为始发地与目的地是否不同；返回 true 才交换显示
	 */
	public interface ExChangeCityLis {
		/**
		 * When no listener is set, the cities are swapped whenever the two codes differ.
		 */
		boolean ifChange(boolean isChange, String fromcity, String tocity);
	}

	/** 选择城市的请求码 */
	private static final int REQUEST_FROM_CITY = 10001;
	/**
	 * The request codes have the same values as the PICK_ types but play separate roles: one
	 * matches the reply, the other is sent as the type extra.
	 */
	private static final int REQUEST_TO_CITY = 10002;
	/** 城市选择页的类型：10001 始发地，10002 目的地（带“不限”一行，编码 "0"） */
	private static final int PICK_WITHOUT_ALL = 10001;
	private static final int PICK_WITH_ALL = 10002;
	/** 全国的编码 */
	private static final String ALL_CODE = "0";
	/**
	 * Row placed at index 0 of each sheet; choosing it stores and reports "".
	 */
	private static final String ANY = "不限";

	private EditText mFromKeyWord;
	private EditText mToKeyWord;
	private TextView mCarType;
	private TextView mCarLength;
	private TextView mCarLoad;
	private TextView mTotal;

	/**
	 * Null until an init call or a pick; codeOrAll reads null or "" as the all-country code "0".
	 */
	private String mFromCode;
	private String mToCode;
	private String mFromDIS = "";
	private String mToDIS = "";
	/**
	 * Decide which picker type pickCity requests for each box.
	 */
	private boolean mFromAllProvince;
	private boolean mToAllProvince;
	/** 三个条件的标题：车型、车长、货重 */
	private String[] mSheetTitles = new String[3];
	/** 三个条件选中的值，null 为未选 */
	private String[] mSheetValues = new String[3];

	private SelectedValuesListener mSelectedValuesListener;
	private ExChangeCityLis mExChangeCityLis;

	public TopSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Inflated with attach set to true, so the layout's views become children of this
		// LinearLayout and findViewById finds them.
		LayoutInflater.from(context).inflate(R.layout.item_top_condition, this, true);
		mFromKeyWord = (EditText) findViewById(R.id.fromKeyWord);
		mToKeyWord = (EditText) findViewById(R.id.toKeyWord);
		mCarType = (TextView) findViewById(R.id.carType);
		mCarLength = (TextView) findViewById(R.id.carLength);
		mCarLoad = (TextView) findViewById(R.id.carLoad);
		mTotal = (TextView) findViewById(R.id.tv_total);
		mFromKeyWord.setOnClickListener(this);
		mToKeyWord.setOnClickListener(this);
		findViewById(R.id.btn_exchange).setOnClickListener(this);
		mCarType.setOnClickListener(this);
		mCarLength.setOnClickListener(this);
		mCarLoad.setOnClickListener(this);
	}

	public void setmSelectedValuesListener(SelectedValuesListener listener) {
		mSelectedValuesListener = listener;
	}

	public void setOnExChangeCityListener(ExChangeCityLis listener) {
		mExChangeCityLis = listener;
	}

	/**
	 * 城市输入框的输入类型（InputType 的值）。"0"（TYPE_NULL）为不能打字，点击打开城市选择页
	 */
	public void setInputType(String inputType) {
		// When the parsed value is TYPE_NULL (0), both boxes become unfocusable, so a tap reaches
		// onClick and opens the picker. A value such as TYPE_CLASS_TEXT (1) lets them take focus
		// and accept typing.
		int type = NumberUtils.parseInt(inputType);
		boolean typing = type != InputType.TYPE_NULL;
		for (EditText editText : new EditText[] { mFromKeyWord, mToKeyWord }) {
			editText.setInputType(type);
			editText.setFocusable(typing);
			editText.setFocusableInTouchMode(typing);
		}
	}

	/** 始发地为全国时显示的文字 */
	public void setFromDIS(String text) {
		mFromDIS = text;
	}

	/** 目的地为全国（或未选）时显示的文字 */
	public void setToDIS(String text) {
		mToDIS = text;
	}

	/** 始发地能否选全国 */
	public void setFromAll_Province(boolean all) {
		mFromAllProvince = all;
	}

	/** 目的地能否选全国 */
	public void setToAll_Province(boolean all) {
		mToAllProvince = all;
	}

	/**
	 * Sets the code and shown name without calling the listener; a null or "0" code shows
	 * mFromDIS, so set that first.
	 */
	public void initFromCityText(String code) {
		mFromCode = code;
		mFromKeyWord.setText(cityName(code, mFromDIS));
	}

	public void initToCityText(String code) {
		mToCode = code;
		mToKeyWord.setText(cityName(code, mToDIS));
	}

	/**
	 * 车型、车长、货重三个条件的标题
	 */
	public void setSheetTitle(String[] titles) {
		// The array needs at least three entries, since refreshSheets reads indices 0 to 2 at
		// once.
		mSheetTitles = titles;
		refreshSheets();
	}

	public void setTotalText(int total) {
		mTotal.setText("共" + total + "条货源");
	}

	public void setTotalViewVisibility(int visibility) {
		mTotal.setVisibility(visibility);
	}

	/**
	 * 改始发地并按它重新搜索
	 */
	public void reIniEditText(String code) {
		// Unlike initFromCityText, this also fires CITY_FROM so the host searches again.
		initFromCityText(code);
		notifyChanged(SEARCH_CONDITION.CITY_FROM, code);
	}

	/**
	 * 清除目的地和三个条件（不回调）
	 */
	public void reInitText() {
		// A null code shows mToDIS, the three sheets fall back to their titles, and the listener
		// is not told.
		initToCityText(null);
		mSheetValues = new String[3];
		refreshSheets();
	}

	/**
	 * 城市选择页的结果
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignores replies meant for the page itself, cancelled picks and empty data.
		if ((requestCode != REQUEST_FROM_CITY && requestCode != REQUEST_TO_CITY)
				|| resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		String code = data.getStringExtra("selected_cityCode_key");
		if (code == null) {
			return;
		}
		String name = data.getStringExtra("selected_city_key");
		if (requestCode == REQUEST_FROM_CITY) {
			mFromCode = code;
			mFromKeyWord.setText(pickedName(name, code, mFromDIS));
			notifyChanged(SEARCH_CONDITION.CITY_FROM, code);
		} else {
			mToCode = code;
			mToKeyWord.setText(pickedName(name, code, mToDIS));
			notifyChanged(SEARCH_CONDITION.CITY_TO, code);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.fromKeyWord) {
			pickCity(REQUEST_FROM_CITY, mFromAllProvince);
		} else if (id == R.id.toKeyWord) {
			pickCity(REQUEST_TO_CITY, mToAllProvince);
		} else if (id == R.id.btn_exchange) {
			exchangeCity();
		} else if (id == R.id.carType) {
			showSheet(0, R.array.car_style_2, SEARCH_CONDITION.VEHICLE_TYPE);
		} else if (id == R.id.carLength) {
			showSheet(1, R.array.vehicle_length_3, SEARCH_CONDITION.VEHICLE_LENGTH);
		} else if (id == R.id.carLoad) {
			showSheet(2, R.array.goods_weight_range, SEARCH_CONDITION.VEHICLE_LOAD);
		}
	}

	private void pickCity(int requestCode, boolean withAll) {
		// Only an Activity can start the picker for result; with any other context the tap does
		// nothing.
		if (getContext() instanceof Activity) {
			Intent intent = new Intent(getContext(), SelectedCitiesActivity.class);
			intent.putExtra("type", withAll ? PICK_WITH_ALL : PICK_WITHOUT_ALL);
			((Activity) getContext()).startActivityForResult(intent, requestCode);
		}
	}

	private void exchangeCity() {
		String from = mFromKeyWord.getText().toString();
		String to = mToKeyWord.getText().toString();
		// Compares codes, not texts: with both unset it compares "0" with "0", so there is no
		// swap, while "11" against "0" may swap.
		boolean isChange = !codeOrAll(mFromCode).equals(codeOrAll(mToCode));
		boolean change = mExChangeCityLis == null ? isChange : mExChangeCityLis.ifChange(isChange, from, to);
		// Both must hold. Only codes and texts are swapped and no onChanged is sent, so any new
		// search is left to the caller.
		if (isChange && change) {
			String code = mFromCode;
			mFromCode = mToCode;
			mToCode = code;
			mFromKeyWord.setText(to);
			mToKeyWord.setText(from);
		}
	}

	private void showSheet(final int index, int arrayId, final SEARCH_CONDITION condition) {
		String[] values = getResources().getStringArray(arrayId);
		// E.g. a length array of "6米","9.6米" becomes "不限","6米","9.6米", so which 0 means no limit
		// and which n is values[n-1].
		final String[] items = new String[values.length + 1];
		items[0] = ANY;
		System.arraycopy(values, 0, items, 1, values.length);
		new AlertDialog.Builder(getContext()).setTitle(mSheetTitles[index])
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String value = which == 0 ? "" : items[which];
						// Stored before refreshSheets so the view shows the pick, or the title for
						// "".
						mSheetValues[index] = value;
						refreshSheets();
						notifyChanged(condition, value);
					}
				}).show();
	}

	/** 条件选了值时显示值，否则显示标题 */
	private void refreshSheets() {
		TextView[] views = { mCarType, mCarLength, mCarLoad };
		for (int i = 0; i < views.length; i++) {
			String value = mSheetValues[i];
			views[i].setText(value == null || "".equals(value) ? mSheetTitles[i] : value);
		}
	}

	private void notifyChanged(SEARCH_CONDITION condition, String value) {
		if (mSelectedValuesListener != null) {
			mSelectedValuesListener.onChanged(condition, value);
		}
	}

	private static String codeOrAll(String code) {
		return code == null || "".equals(code) ? ALL_CODE : code;
	}

	/**
	 * 编码对应的省名或市名；全国（或没有编码）显示 allText，查不到显示编码本身
	 */
	private static String cityName(String code, String allText) {
		if (ALL_CODE.equals(codeOrAll(code))) {
			return allText;
		}
		// The code is parsed to an int for the lookups. getParentByID is tried first, then
		// getCityElementByCode, and the raw code is shown if both return null.
		int id = NumberUtils.parseInt(code);
		Element element = CitiesManager.getInstance().getParentByID(id);
		if (element == null) {
			element = CitiesManager.getInstance().getCityElementByCode(id);
		}
		return element == null ? code : element.getName();
	}

	private static String pickedName(String name, String code, String allText) {
		// The picker's name is used except for code "0", which shows allText, and for blank names,
		// which are rebuilt from the code.
		if (ALL_CODE.equals(code) || name == null || "".equals(name)) {
			return cityName(code, allText);
		}
		return name;
	}
}
