/*
 * Shows the province/city tree as a flat list. elements is the live list of visible rows, which
 * the click listener edits in place before calling notifyDataSetChanged, while elementsData is the
 * full child list used to find rows to insert. Each row is indented by its level and shows an
 * expand marker and a selected mark taken from the Element flags.
 */
package com.alvebex.pltpsuper.cities.treeview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.utils.DisplayUtil;

import java.util.ArrayList;

/**
 * 省市树适配器: elements 为当前显示的行(省及已展开省的市), elementsData 为全部市, 展开时从中取下级.
 */
public class TreeViewAdapter extends BaseAdapter {

	/**
	 * Returned by reference through getElements; adding or removing rows here changes what the
	 * list shows on the next refresh.
	 */
	private ArrayList<Element> elements;
	private ArrayList<Element> elementsData;
	private LayoutInflater inflater;
	/** 每级的缩进(像素) */
	private final int indent;

	public TreeViewAdapter(ArrayList<Element> elements, ArrayList<Element> elementsData,
			LayoutInflater inflater) {
		this.elements = elements;
		this.elementsData = elementsData;
		this.inflater = inflater;
		// Converted once from 24dp; for example, at density 2 this is 48 px, so a level 1 city
		// starts 48 px in and a province starts at 0.
		this.indent = DisplayUtil.dip2px(inflater.getContext(), 24);
	}

	public ArrayList<Element> getElements() {
		return elements;
	}

	public ArrayList<Element> getElementsData() {
		return elementsData;
	}

	@Override
	public int getCount() {
		return elements.size();
	}

	@Override
	public Element getItem(int position) {
		return elements.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as id, so ids change whenever rows are inserted or removed above.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled rows reuse their ViewHolder, so every visible property is reset below and none
		// may be left over from a previous row.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.treeview_item, parent, false);
			holder = new ViewHolder();
			holder.indicator = (TextView) convertView.findViewById(R.id.textview_indicator);
			holder.name = (TextView) convertView.findViewById(R.id.tv_city);
			holder.selected = convertView.findViewById(R.id.selectedImg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Element element = elements.get(position);
		// Only the left padding changes; top, right and bottom keep the layout's values.
		convertView.setPadding(indent * element.getLevel(), convertView.getPaddingTop(),
				convertView.getPaddingRight(), convertView.getPaddingBottom());
		holder.name.setText(element.getName());
		// 有下级的行显示展开(-)/收起(+)标记
		if (element.isHasChildren()) {
			holder.indicator.setVisibility(View.VISIBLE);
			holder.indicator.setText(element.isExpanded() ? "-" : "+");
		} else {
			// INVISIBLE rather than GONE keeps the marker's space, so names at the same level stay
			// aligned.
			holder.indicator.setVisibility(View.INVISIBLE);
		}
		holder.selected.setVisibility(element.isHasSelected() ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}

	static final class ViewHolder {
		TextView indicator;
		TextView name;
		View selected;
	}
}
