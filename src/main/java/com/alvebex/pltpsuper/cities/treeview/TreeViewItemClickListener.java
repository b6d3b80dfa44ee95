/*
 * Handles clicks on the tree by editing the adapter's visible list in place. Clicking a row with
 * children toggles isExpanded and removes or inserts the rows below it. Clicking a leaf moves the
 * single selection to it, remembers it in selected, and reports it through the callback. Every
 * click ends with notifyDataSetChanged.
 */
package com.alvebex.pltpsuper.cities.treeview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

/**
 * 省市树点击: 点有下级的行(省)展开或收起它的市; 点没有下级的行(市或"不限")选中它,
 * 取消其他行的选中, 并交给 CitySelectCallback.
 */
public class TreeViewItemClickListener implements OnItemClickListener {

	private TreeViewAdapter treeViewAdapter;
	private CitySelectCallback callback;
	/** 最后选中的行, 重新展开时给它的拷贝加上选中标记 */
	private Element selected;

	public TreeViewItemClickListener(TreeViewAdapter treeViewAdapter, CitySelectCallback callback) {
		this.treeViewAdapter = treeViewAdapter;
		this.callback = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList<Element> elements = treeViewAdapter.getElements();
		Element element = treeViewAdapter.getItem(position);
		if (element.isHasChildren()) {
			if (element.isExpanded()) {
				element.setExpanded(false);
				// 删掉紧跟其后的下级行
				while (position + 1 < elements.size()
						&& elements.get(position + 1).getLevel() > element.getLevel()) {
					elements.remove(position + 1);
				}
			} else {
				element.setExpanded(true);
				int insert = position;
				// 插入下级的拷贝, 选中标记只落在显示的拷贝上
				for (Element child : treeViewAdapter.getElementsData()) {
					if (child.getParendId() == element.getId()) {
						Element copy = child.clone();
						// Matching on both id and parendId restores the tick only on the copy that
						// stands for the last chosen city.
						copy.setHasSelected(selected != null && selected.getId() == copy.getId()
								&& selected.getParendId() == copy.getParendId());
						elements.add(++insert, copy);
					}
				}
			}
		} else {
			// Only visible rows are cleared; hidden rows hold no flag because they are made again
			// on expand.
			for (Element e : elements) {
				e.setHasSelected(false);
			}
			element.setHasSelected(true);
			selected = element;
			callback.execute(element);
		}
		treeViewAdapter.notifyDataSetChanged();
	}
}
