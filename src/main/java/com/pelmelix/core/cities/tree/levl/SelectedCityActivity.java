/*
 * Shows provinces in a left list and, after one is tapped, that province's cities in a right list.
 * Both lists are drawn by the same adapter class over two backing lists. Launch extras fix the
 * mode once in onCreate. In multi-select mode, taps toggle entries in the selected list, which
 * refreshSelected mirrors as removable chips on top and as check marks on the right. In single
 * mode, the first qualifying tap returns a name and code and closes the page.
 */
package com.pelmelix.core.cities.tree.levl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.cities.treeview.Element;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.net.business.UserManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 两级(省 → 市)城市选择. 左列为省, 右列为所点省的市.
 * <ul>
 * <li>SELECTED_TAG "SHOW_OFTEN_SELECTED": 常跑城市多选. 传入/返回 "selected_cities"(List&lt;Element&gt;,
 * 整省的 parendId 为 -1), 右列首行为整省; 已选城市显示在顶部, 点击即去掉; "完成" 以 RESULT_OK 返回.</li>
 * <li>SELECTED_TAG "SHOW_LEVEL_SELECTED": 单选, 点中即返回 "selected_city_key"(名称),
 * "selected_cityCode_key"(编码, "0" 为 SELECTED_DEFAULT_DIS 所示的全国), "selected_provinceName"
 * (选市时为省名, 选整省或全国时为 null). SELECTED_ALL_PROVINCE_DIS 为 true 时右列首行为整省;
 * SELECT_DATA 为当前选中的名称.</li>
 * </ul>
 * 返回键不带数据返回.
 */
public class SelectedCityActivity extends SubPageActivity {

	public static final String SHOW_OFTEN_SELECTED = "SHOW_OFTEN_SELECTED";

	/**
	 * True only when SELECTED_TAG equals SHOW_OFTEN_SELECTED; any other tag, or none, means
	 * single-select mode.
	 */
	private boolean often;
	private String defaultDis;
	private boolean allProvince;
	private String selectData;

	/** 左列: 省(单选模式下可带"全国"行, 其 id 为 0) */
	private final List<Element> provinces = new ArrayList<Element>();
	/** 右列: 当前省的整省行(如有)和市 */
	private final List<Element> cityRows = new ArrayList<Element>();
	/** 常跑城市模式的已选列表 */
	private ArrayList<Element> selected = new ArrayList<Element>();
	/**
	 * The province whose cities fill the right list. It is null until the first province tap and
	 * is compared by reference to highlight the left row.
	 */
	private Element currentProvince;

	private CityAdapter provinceAdapter;
	private CityAdapter cityAdapter;
	private LinearLayout ll_selected;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		often = SHOW_OFTEN_SELECTED.equals(intent.getStringExtra("SELECTED_TAG"));
		defaultDis = intent.getStringExtra("SELECTED_DEFAULT_DIS");
		allProvince = intent.getBooleanExtra("SELECTED_ALL_PROVINCE_DIS", false);
		selectData = intent.getStringExtra("SELECT_DATA");
		List<Element> in = (List<Element>) intent.getSerializableExtra("selected_cities");
		if (in != null) {
			selected.addAll(in);
		}

		setContentLayout(R.layout.selected_city_layout, intent.getStringExtra("title"), null);
		setLeftView(R.drawable.top_back_bg);
		if (often) {
			setRightView(R.drawable.bg_button_active, "完成");
		}

		if (!often && !TextUtils.isEmpty(defaultDis)) {
			// The nationwide row is added only in single mode and only for a non-empty label. Its
			// id of 0 is what onProvinceClick tests to return it at once.
			provinces.add(new Element(defaultDis, 0, 0, -1, false, false, false));
		}
		// 省市数据由 UserManager 从 assets 读入; 只取省级且编码有效的行
		for (Element e : UserManager.getInstance().getProvince()) {
			// Keeps only rows with level 0, parendId -1 and a positive id, each rebuilt as a new
			// Element. For example, a row with id 11 passes and one with id 0 does not, so no
			// province can share id 0 with the nationwide row.
			if (e.getLevel() == 0 && e.getParendId() == -1 && e.getId() > 0) {
				provinces.add(new Element(e.getName(), 0, e.getId(), -1, true, false, false));
			}
		}

		ll_selected = (LinearLayout) findViewById(R.id.ll_selected_cities);
		ll_selected.setVisibility(often ? View.VISIBLE : View.GONE);
		ListView lv1 = (ListView) findViewById(R.id.lv1);
		ListView lv2 = (ListView) findViewById(R.id.lv2);
		provinceAdapter = new CityAdapter(provinces, false);
		cityAdapter = new CityAdapter(cityRows, true);
		lv1.setAdapter(provinceAdapter);
		lv2.setAdapter(cityAdapter);
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onProvinceClick(provinces.get(position));
			}
		});
		lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onCityClick(cityRows.get(position));
			}
		});
		refreshSelected();
	}

	private void onProvinceClick(Element province) {
		if (province.getId() == 0) {
			// 全国
			returnLevel(province.getName(), "0", null);
			return;
		}
		currentProvince = province;
		cityRows.clear();
		// The whole-province row is the province Element itself. Its id is therefore the province
		// code and its parendId is -1, which is how later code tells it apart from cities.
		if (often || allProvince) {
			cityRows.add(province);
		}
		for (Element c : UserManager.getInstance().getCitys()) {
			if (c.getParendId() == province.getId()) {
				cityRows.add(new Element(c.getName(), 1, c.getId(), province.getId(), false, false, false));
			}
		}
		provinceAdapter.notifyDataSetChanged();
		cityAdapter.notifyDataSetChanged();
	}

	private void onCityClick(Element e) {
		if (!often) {
			// parendId -1 marks the whole-province row, which returns with a null province name. A
			// city also sends the name of the province currently open.
			if (e.getParendId() == -1) {
				returnLevel(e.getName(), String.valueOf(e.getId()), null);
			} else {
				returnLevel(e.getName(), String.valueOf(e.getId()), currentProvince.getName());
			}
			return;
		}
		// Lookup is by id, so tapping any row whose id is already in the list removes that entry.
		Element found = findSelected(e.getId());
		if (found != null) {
			selected.remove(found);
		} else {
			// 整省与该省下的市不同时保留
			for (Iterator<Element> it = selected.iterator(); it.hasNext();) {
				Element s = it.next();
				// Choosing a whole province drops its cities already chosen, and choosing a city
				// drops its whole province. For example, with 11 selected, tapping 1101 removes 11
				// and adds 1101; tapping 11 afterwards removes 1101 and adds 11.
				if (e.getParendId() == -1 ? s.getParendId() == e.getId() : s.getId() == e.getParendId()) {
					it.remove();
				}
			}
			selected.add(e);
		}
		refreshSelected();
	}

	private Element findSelected(int id) {
		for (Element s : selected) {
			if (s.getId() == id) {
				return s;
			}
		}
		return null;
	}

	/**
	 * 刷新顶部已选城市和右列勾选状态
	 */
	private void refreshSelected() {
		if (often) {
			ll_selected.removeAllViews();
			LayoutInflater inflater = LayoutInflater.from(this);
			for (final Element s : selected) {
				TextView chip = (TextView) inflater.inflate(R.layout.item_selected_city, ll_selected, false);
				chip.setText(s.getName());
				chip.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selected.remove(s);
						refreshSelected();
					}
				});
				ll_selected.addView(chip);
			}
		}
		// Right-list check marks are worked out in getView, so this notify is what redraws them
		// after any change to selected.
		cityAdapter.notifyDataSetChanged();
	}

	private void returnLevel(String city, String cityCode, String provinceName) {
		Intent data = new Intent();
		data.putExtra("selected_city_key", city);
		data.putExtra("selected_cityCode_key", cityCode);
		data.putExtra("selected_provinceName", provinceName);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void setLeftViewOnClick(View view) {
		super.setLeftViewOnClick(view);
		finish();
	}

	@Override
	public void setRightViewOnClick(View view) {
		super.setRightViewOnClick(view);
		Intent data = new Intent();
		// Sent back as a Serializable extra, the same form onCreate reads; an empty list still
		// returns with RESULT_OK.
		data.putExtra("selected_cities", selected);
		setResult(RESULT_OK, data);
		finish();
	}

	private class CityAdapter extends BaseAdapter {

		private final List<Element> rows;
		/** 右列: 整省行显示为"全部", 勾选表示已选(常跑)或当前值(单选) */
		private final boolean cityColumn;

		CityAdapter(List<Element> rows, boolean cityColumn) {
			this.rows = rows;
			this.cityColumn = cityColumn;
		}

		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public Object getItem(int position) {
			return rows.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each adapter serves its own ListView, so a recycled row always comes from the same
			// column and only needs the fields that column sets.
			CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
					: LayoutInflater.from(SelectedCityActivity.this).inflate(R.layout.selected_city_list_item, parent, false));
			Element e = rows.get(position);
			if (cityColumn) {
				row.setText(e.getParendId() == -1 ? e.getName() + "(全部)" : e.getName());
				// Multi mode checks by id via findSelected. Single mode compares the row name with
				// SELECT_DATA, and a null SELECT_DATA checks no row.
				row.setChecked(often ? findSelected(e.getId()) != null : e.getName().equals(selectData));
			} else {
				// 左列不显示勾选框, 当前打开的省以白底标出
				row.setCheckMarkDrawable(null);
				row.setText(e.getName());
				// Opaque white for the open province and fully transparent otherwise; the reset
				// matters because rows are recycled.
				row.setBackgroundColor(e == currentProvince ? 0xFFFFFFFF : 0x00000000);
			}
			return row;
		}
	}
}
