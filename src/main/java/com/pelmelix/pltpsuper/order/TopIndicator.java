/*
 * Builds a horizontal bar with one tab per TITLES entry, each inflated from top_indicator_item and
 * given an equal share of the width. The title and underline views sit in two lists indexed like
 * TITLES. setTabsDisplay recolours every tab from those lists and remembers the chosen index in
 * mCurrent. A tab click recolours first and then tells the listener the index. setBackgroudColor
 * changes only the unselected underline colour and redraws around mCurrent.
 */
package com.pelmelix.pltpsuper.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单页顶部的两个标签(进行中 / 历史), 选中的标签文字和下划线为红色.
 */
public class TopIndicator extends LinearLayout {

	public interface OnTopIndicatorListener {
		void onIndicatorSelected(int index);
	}

	private static final String[] TITLES = {"进行中", "历史"};
	/**
	 * Fully opaque ARGB. It is used for both the selected title text and the selected underline.
	 */
	private static final int SELECTED_COLOR = 0xFFFF5122;
	private static final int NORMAL_TEXT_COLOR = 0xFF666666;

	/**
	 * Index i in this list and in mLineViews belongs to TITLES[i]. setTabsDisplay depends on the
	 * two lists being the same length.
	 */
	private final List<TextView> mTitleViews = new ArrayList<TextView>();
	private final List<View> mLineViews = new ArrayList<View>();
	private OnTopIndicatorListener mListener;
	/** 未选中标签的下划线颜色 */
	private int mLineColor = 0xFFDDDDDD;
	/**
	 * Last index given to setTabsDisplay. It starts at 0 because the constructor selects the first
	 * tab.
	 */
	private int mCurrent = 0;

	public TopIndicator(Context context) {
		this(context, null);
	}

	public TopIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < TITLES.length; i++) {
			// A final copy of the loop index, so each click listener reports its own tab rather
			// than the loop's final value.
			final int index = i;
			// The tab is inflated against this layout but not attached, so that addView below can
			// attach it with explicit weighted params.
			View tab = inflater.inflate(R.layout.top_indicator_item, this, false);
			TextView title = (TextView) tab.findViewById(R.id.tv_top_indicator_title);
			title.setText(TITLES[i]);
			mTitleViews.add(title);
			mLineViews.add(tab.findViewById(R.id.v_top_indicator_line));
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// This also runs when the already-selected tab is clicked, so the listener can
					// receive the same index twice in a row.
					setTabsDisplay(getContext(), index);
					if (mListener != null) {
						mListener.onIndicatorSelected(index);
					}
				}
			});
			// Width 0 with weight 1 splits the bar equally: with two titles, each tab gets half.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// The first tab starts selected without calling any listener, and none is set yet at this
		// point anyway.
		setTabsDisplay(context, 0);
	}

	public void setOnTopIndicatorListener(OnTopIndicatorListener listener) {
		mListener = listener;
	}

	/**
	 * 未选中标签的下划线颜色
	 */
	public void setBackgroudColor(int color) {
		mLineColor = color;
		// Redraws right away, so the new underline colour appears without waiting for a click.
		setTabsDisplay(getContext(), mCurrent);
	}

	/**
	 * 显示第 index 个标签为选中
	 */
	public void setTabsDisplay(Context context, int index) {
		// The index is not range-checked. A value outside 0 to 1 is stored and leaves every tab
		// drawn as unselected.
		mCurrent = index;
		for (int i = 0; i < mTitleViews.size(); i++) {
			boolean selected = i == index;
			mTitleViews.get(i).setTextColor(selected ? SELECTED_COLOR : NORMAL_TEXT_COLOR);
			mLineViews.get(i).setBackgroundColor(selected ? SELECTED_COLOR : mLineColor);
		}
	}
}
