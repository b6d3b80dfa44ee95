/*
 * Lets the user pick a province, or a city within a province, from a two-level tree list and
 * returns the pick to the calling activity as its result. onCreate reads the "type" extra to set
 * the title and fill the static lists: province rows in elements, city rows in elementsData. In
 * origin or destination mode it also expands and marks the value passed in. The adapter and click
 * listener get this activity as CitySelectCallback; execute stores the chosen text and code, and
 * the "完成" button puts them in the result Intent.
 */
package com.alvebex.pltpsuper.findgoods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.cities.treeview.CitySelectCallback;
import com.alvebex.pltpsuper.cities.treeview.Element;
import com.alvebex.pltpsuper.cities.treeview.TreeViewAdapter;
import com.alvebex.pltpsuper.cities.treeview.TreeViewItemClickListener;
import com.alvebex.pltpsuper.net.business.UserManager;

import java.util.ArrayList;

public class SelectedCitiesActivity extends FragmentActivity implements CitySelectCallback {
	/**
	 * Static, so both lists outlive a single activity instance; obtainData points them at the
	 * lists UserManager returns, then removes from and inserts into those same lists.
	 */
	private static ArrayList<Element> elements = new ArrayList<Element>();
	private static ArrayList<Element> elementsData = new ArrayList<Element>();
 
	boolean isFirst = true;
	private TextView tv_top_bar_title;
	private TextView rightTv;
	private String cityText;// 选中城市名字
	private String provinceName;// 当前选择省名字
	private String sendInCity;// 传进来的城市名字参数
	private String cityCode;// 选中城市的编码
	int type;// 10001 出发地，10002 目的地，其他 找货车进来
	/**
	 * A "no limit" pseudo row; only destination mode (type 10002) puts it at index 0, and every
	 * other mode takes it off.
	 */
	public static String DEFAULT_DIS="目的地不限";
	private TextView leftBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cities);
		tv_top_bar_title = (TextView) findViewById(R.id.tv_top_bar_title);
		 // A missing extra gives 0, which falls through to the plain city-selection branch.
		 type = getIntent().getIntExtra("type", 0);
		if (10001 == type) {// 出发地
			tv_top_bar_title.setText("选择始发地");
			sendInCity = getIntent().getStringExtra("data");
			obtainData(sendInCity);
		} else if (10002 == type) {// 目的
			tv_top_bar_title.setText("选择目的地");
			sendInCity = getIntent().getStringExtra("data");
			obtainData(sendInCity);
		} else {// 找货车过来
			tv_top_bar_title.setText("选择城市");
			obtainData();
		}

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		ListView treeview = (ListView) findViewById(R.id.treeview);
		TreeViewAdapter treeViewAdapter = new TreeViewAdapter(elements,
				elementsData, inflater);
		// 添加点击
		TreeViewItemClickListener treeViewItemClickListener = new TreeViewItemClickListener(
				treeViewAdapter, this);
		treeview.setAdapter(treeViewAdapter);
		treeview.setOnItemClickListener(treeViewItemClickListener);
		initTitle();
	}

	/**
	 * Leaves only level-0 rows as collapsed, unselected parents that can be expanded, and clears
	 * the selection flag on every city row. elements.get(0) below assumes the province list is not
	 * empty.
	 */
	private void obtainData() {// 选择城市
		elements = UserManager.getInstance().getProvince();
		removeCitys(elements);// 删除市
		for (int i = 0; i < elements.size(); i++) {
			elements.get(i).setHasChildren(true);
			elements.get(i).setExpanded(false);
			elements.get(i).setHasSelected(false);
		}
		elementsData = UserManager.getInstance().getCitys();
		for (int i = 0; i < elementsData.size(); i++) {
			elementsData.get(i).setHasSelected(false);
		}
		
		if (10002 == type) {// 目的地选择
			// The name check keeps the pseudo row from being added twice to a list that already
			// has it.
			if(!elements.get(0).getName().equals(DEFAULT_DIS)){
				Element mElement = new Element(DEFAULT_DIS, 0, 0, -1, false, false,
						false);
				elements.add(0, mElement);
			}
			}else {
				if(elements.get(0).getName().equals(DEFAULT_DIS)){
					elements.remove(0);
				}
			}
	}

	/**
	 * selectCity is "province" or "province city", split on one space, the same form execute
	 * builds. For "广东 深圳" the province whose short name is 广东 is expanded, clones of its cities
	 * are inserted right after it, and the clone named 深圳 is marked selected. For "广东" only the
	 * province whose full name matches is marked.
	 */
	public void obtainData(String selectCity) {// 选择出发地或目的地
		obtainData();
		String province = "";
		String city = "";
		String s[] = selectCity != null ? selectCity.split(" ") : new String[0];

		if (selectCity != null) {
			if (s != null && s.length == 1) {// 如果选择的是省级
				province = s[0];
			} else if (s != null && s.length == 2) {// 如果选择的是市级
				province = s[0];
				city = s[1];
			}
		}
		// Any token count other than one lands here. With null or three or more tokens, province
		// stays "" and only a row whose short name is "" would be expanded.
		if (s.length != 1) {// 如果选择的是市级
			for (int i = 0; i < elements.size(); i++) {
				// k is the insertion point, so children follow their parent in elementsData order.
				int k = i;
				Element e = elements.get(i);
				int index = e.getId();
				if (province.equals(e.getShortName())) {
					e.setExpanded(true);
					for (int j = 0; j < elementsData.size(); j++) {
						Element cs = elementsData.get(j);
						// Marking and inserting the clone puts the selection flag on the copy that
						// sits in elements.
						Element cs_copy = (Element) cs.clone();
						int parendId = cs_copy.getParendId();
						if (index == parendId) {
							if (cs_copy.getName().equals(city)) {
								cs_copy.setHasSelected(true);
							}
							elements.add(++k, cs_copy);
						}
					}
					// Only the first matching province is expanded, and leaving the outer loop
					// stops it from walking over the rows just inserted.
					break;
				}
			}
		} else {
			for (int i = 0; i < elements.size(); i++) {
				if (province.equals(elements.get(i).getName())) {
					elements.get(i).setHasSelected(true);

				}

			}
		}

		if (10002 == type) {// 目的地选择
			if (!elements.get(0).getName().equals(DEFAULT_DIS)) {
				Element mElement = new Element(DEFAULT_DIS, 0, 0, -1, false, false, false);
				elements.add(0, mElement);
			}
			// In destination mode an empty or "no limit" province preselects the pseudo row at
			// index 0.
			if (province.equals("")||province.equals(DEFAULT_DIS)) {
				 Element me = elements.get(0);
				 me.setHasSelected(true);
				 elements.set(0, me);
			}
		} else {
			if (elements.get(0).getName().equals(DEFAULT_DIS)) {
				elements.remove(0);
			}
		}

	}

	/**
	 * Removes the first row whose level is not 0, then rescans from the start. Recursion depth
	 * equals the number of rows removed, and afterwards only level-0 rows remain.
	 */
	private void removeCitys(ArrayList<Element> elements) {
		for (int i = 0; i < elements.size(); i++) {
			if (elements.get(i).getLevel() != 0) {
				elements.remove(i);
				removeCitys(elements);
				break;
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true but adds no menu items.
		return true;
	}

	@Override
	public void execute(Element selectedElement) {
		// A parent id of -1 marks a top-level row. Its own name and id become the result, and
		// provinceName keeps its earlier value.
		if (selectedElement.getParendId() == -1) {
			cityText = selectedElement.getName();
			cityCode = String.valueOf(selectedElement.getId());

		} else {
			Element parentElement = UserManager.getInstance().getParentByID(
					selectedElement.getParendId());
			// Short name plus city, such as "广东 深圳", for display and for obtainData(String).
			// provinceName uses the full province name instead.
			cityText = parentElement.getShortName() + " "
					+ selectedElement.getName();
			provinceName= parentElement.getName() + " "
					+ selectedElement.getName();
			cityCode = String.valueOf(selectedElement.getId());
		}

	}

	/**
	 * 初始标题
	 */
	private void initTitle() {
		findViewById(R.id.ck_switch_mode).setVisibility(View.GONE);
		findViewById(R.id.iv_add_car).setVisibility(View.GONE);
		rightTv = (TextView) findViewById(R.id.rightContent);
		rightTv.setBackgroundResource(R.drawable.bg_button_active);
		rightTv.setText("完成");
		rightTv.setVisibility(View.VISIBLE);
		rightTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// If execute never ran, the text passed in is returned unchanged. A selected row
				// then supplies cityCode when it is still null, as for a province preselected by
				// obtainData; the last such row wins.
				Intent data = new Intent();
				if (cityText == null || "".equals(cityText)) {
					cityText = sendInCity;
				}
				for (int i = 0; i < elements.size(); i++) {
					Element e = elements.get(i);
					if (e.isHasSelected()) {
						if (cityText == null || cityCode == null) {
							Log.d("Ta", "id: " + e.getId());
							// 选择的是省级
							cityCode = String.valueOf(e.getId());

						}
					}
				}
				data.putExtra("selected_city_key", cityText);
				data.putExtra("selected_cityCode_key", cityCode);
				data.putExtra("selected_provinceName", provinceName);
				SelectedCitiesActivity.this.setResult(RESULT_OK, data);
				SelectedCitiesActivity.this.finish();
			}
		});
		leftBack = (TextView) findViewById(R.id.leftBack);
		leftBack.setVisibility(View.VISIBLE);
		leftBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// No result is set, so the caller receives RESULT_CANCELED.
				SelectedCitiesActivity.this.onBackPressed();
			}
		});
	}
}
