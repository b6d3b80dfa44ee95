/*
 * Concrete expandable adapter that finds the toggle and the expandable area in each row by the two
 * view ids given at construction. A row lacking either id yields null, and the base class then
 * leaves that row without expansion.
 */
package com.alvebex.pltpsuper.ext_widget.slideexpandable;

import android.view.View;
import android.widget.ListAdapter;

/**
 * 按 id 在每行中找展开按钮和可展开区域的 {@link AbstractSlideExpandableListAdapter}.
 */
public class SlideExpandableListAdapter extends AbstractSlideExpandableListAdapter {

	private final int toggleButtonId;
	private final int expandableViewId;

	public SlideExpandableListAdapter(ListAdapter wrapped, int toggleButtonId, int expandableViewId) {
		super(wrapped);
		this.toggleButtonId = toggleButtonId;
		this.expandableViewId = expandableViewId;
	}

	@Override
	public View getExpandToggleButton(View parent) {
		return parent.findViewById(toggleButtonId);
	}

	@Override
	public View getExpandableView(View parent) {
		return parent.findViewById(expandableViewId);
	}
}
