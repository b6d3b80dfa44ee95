/*
 * An XListView whose setAdapter wraps the given adapter in a SlideExpandableListAdapter found by
 * view ids. Rows can also report clicks on buttons chosen by id. Each getView attaches click
 * handlers to the chosen buttons in the row. If the toggle itself is among them, its click first
 * toggles the area and then reaches the listener through onToggleClicked. Positions are those
 * passed to the wrapped adapter, so the refresh header is not counted.
 */
package com.alvebex.pltpsuper.ext_widget.slideexpandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;

/**
 * 行可展开的 XListView: 展开区域中的按钮(按 id 指定)被点击时回调 {@link OnActionClickListener},
 * 位置为数据位置(不含刷新头).
 */
public class ActionSlideExpandableListView extends XListView {

	private OnActionClickListener actionListener;
	private int[] buttonIds;
	private SlideExpandableListAdapter slideAdapter;

	public ActionSlideExpandableListView(Context context) {
		super(context);
	}

	public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActionSlideExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 行中的展开按钮 id 为 expandable_toggle_button, 可展开区域 id 为 expandable
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		// Rows lacking views with these ids get no expansion.
		setAdapter(adapter, R.id.expandable_toggle_button, R.id.expandable);
	}

	/**
	 * @param toggleButtonId 行中展开按钮的 id
	 * @param expandableViewId 行中可展开区域的 id
	 */
	public void setAdapter(ListAdapter adapter, int toggleButtonId, int expandableViewId) {
		// A new wrapper is built on each call, so expansion state from an earlier adapter does not
		// carry over.
		slideAdapter = new SlideExpandableListAdapter(adapter, toggleButtonId, expandableViewId) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View itemView = super.getView(position, convertView, parent);
				// Runs after super.getView, so the handlers bind to the returned row; passing the
				// toggle lets bindActions skip it.
				bindActions(itemView, getExpandToggleButton(itemView), position);
				return itemView;
			}

			@Override
			protected void onToggleClicked(View itemView, View toggleButton, int position) {
				// The toggle's own click is reported only when its id is in buttonIds and a
				// listener is set.
				if (isActionId(toggleButton.getId()) && actionListener != null) {
					actionListener.onClick(itemView, toggleButton, position);
				}
			}
		};
		super.setAdapter(slideAdapter);
	}

	/**
	 * 设置行内按钮的点击回调
	 */
	public void setItemActionListener(OnActionClickListener listener, int... buttonIds) {
		this.actionListener = listener;
		this.buttonIds = buttonIds;
		if (slideAdapter != null) {
			// Rebinds the visible rows so that their buttons get handlers for the new id list.
			slideAdapter.notifyDataSetChanged();
		}
	}

	private boolean isActionId(int id) {
		if (buttonIds != null) {
			for (int buttonId : buttonIds) {
				if (buttonId == id) {
					return true;
				}
			}
		}
		return false;
	}

	private void bindActions(final View itemView, View toggleButton, final int position) {
		if (buttonIds == null) {
			return;
		}
		for (int id : buttonIds) {
			View button = itemView.findViewById(id);
			// 展开按钮自己的点击先切换展开, 再经 onToggleClicked 回调
			if (button == null || button == toggleButton) {
				continue;
			}
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (actionListener != null) {
						// Reports the position captured at bind time; rebinding a recycled row
						// replaces this listener with one holding the new position.
						actionListener.onClick(itemView, v, position);
					}
				}
			});
		}
	}

	/**
	 * 行内按钮点击
	 */
	public interface OnActionClickListener {
		/**
		 * @param itemView 所在行
		 * @param clickedView 被点的按钮
		 * @param position 数据位置
		 */
		void onClick(View itemView, View clickedView, int position);
	}
}
