/*
 * Wraps a ListAdapter, passes every data call and observer through to it, and on each getView
 * finds a toggle and an expandable area in the row. Open state lives in a BitSet keyed by data
 * position plus lastOpenPosition, so a recycled row shows the state of the position it now
 * displays. A weak map from area view to its current position lets click handlers and expand find
 * the right rows after recycling. expand closes the previously open position first, and both
 * transitions notify the optional listener.
 */
package com.alvebex.pltpsuper.ext_widget.slideexpandable;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.BitSet;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 包装另一个 ListAdapter: 每行有一个展开按钮和一块可展开区域(默认收起), 点展开按钮打开或收起该区域.
 * 同一时间只展开一行, 打开一行时收起之前展开的行. 展开状态按数据位置保存, 行被复用时恢复.
 */
public abstract class AbstractSlideExpandableListAdapter extends BaseAdapter {

	protected final ListAdapter wrapped;
	/** 已展开的数据位置 */
	private final BitSet openItems = new BitSet();
	/** 最后展开的位置, 无则 -1 */
	private int lastOpenPosition = -1;
	/** 每个可展开区域当前显示的数据位置 */
	private final Map<View, Integer> targetPositions = new WeakHashMap<View, Integer>();
	private OnItemExpandCollapseListener expandCollapseListener;

	public AbstractSlideExpandableListAdapter(ListAdapter wrapped) {
		this.wrapped = wrapped;
	}

	/** 行中的展开按钮 */
	public abstract View getExpandToggleButton(View parent);

	/** 行中的可展开区域 */
	public abstract View getExpandableView(View parent);

	public void setItemExpandCollapseListener(OnItemExpandCollapseListener listener) {
		expandCollapseListener = listener;
	}

	/**
	 * 展开按钮被点击并已切换展开状态后调用, 子类可附加处理
	 */
	protected void onToggleClicked(View itemView, View toggleButton, int position) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = wrapped.getView(position, convertView, parent);
		enableFor(view, position);
		return view;
	}

	private void enableFor(final View itemView, final int position) {
		final View toggle = getExpandToggleButton(itemView);
		final View target = getExpandableView(itemView);
		if (toggle == null || target == null) {
			return;
		}
		targetPositions.put(target, position);
		// Visibility is restored from the BitSet on every bind, because a recycled area may still
		// show the state of its previous row.
		target.setVisibility(openItems.get(position) ? View.VISIBLE : View.GONE);
		toggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at click time, in case the area was rebound to another position; the
				// captured position is used only when no entry exists.
				Integer current = targetPositions.get(target);
				int pos = current == null ? position : current;
				// The area's current visibility, not the BitSet, decides whether this click
				// expands or collapses.
				if (target.getVisibility() == View.VISIBLE) {
					collapse(target, pos);
				} else {
					expand(target, pos);
				}
				onToggleClicked(itemView, toggle, pos);
			}
		});
	}

	private void expand(View target, int position) {
		// Example: row 2 is open and row 5 is clicked. Bit 2 is cleared and any visible area still
		// mapped to 2 is collapsed, which fires onCollapse. Then bit 5 is set and 5 becomes
		// lastOpenPosition.
		if (lastOpenPosition != -1 && lastOpenPosition != position) {
			int last = lastOpenPosition;
			openItems.clear(last);
			lastOpenPosition = -1;
			// 之前展开的行还在屏幕上就收起它
			for (Map.Entry<View, Integer> entry : targetPositions.entrySet()) {
				// The Integer value is unboxed against the int, so positions compare by value.
				if (entry.getValue() == last && entry.getKey().getVisibility() == View.VISIBLE) {
					collapse(entry.getKey(), last);
				}
			}
		}
		openItems.set(position);
		lastOpenPosition = position;
		target.setVisibility(View.VISIBLE);
		if (expandCollapseListener != null) {
			expandCollapseListener.onExpand(target, position);
		}
	}

	private void collapse(View target, int position) {
		openItems.clear(position);
		// lastOpenPosition is cleared only when it equals this position, so collapsing one row
		// does not forget another open row.
		if (lastOpenPosition == position) {
			lastOpenPosition = -1;
		}
		target.setVisibility(View.GONE);
		if (expandCollapseListener != null) {
			expandCollapseListener.onCollapse(target, position);
		}
	}

	// ---- 其余都交给被包装的适配器 ----

	@Override
	public int getCount() {
		return wrapped.getCount();
	}

	@Override
	public Object getItem(int position) {
		return wrapped.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return wrapped.getItemId(position);
	}

	@Override
	public boolean hasStableIds() {
		return wrapped.hasStableIds();
	}

	@Override
	public int getViewTypeCount() {
		return wrapped.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return wrapped.getItemViewType(position);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return wrapped.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return wrapped.isEnabled(position);
	}

	@Override
	public boolean isEmpty() {
		return wrapped.isEmpty();
	}

	/** 被包装的适配器数据变化时, 列表收到通知 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// Registered on both adapters, so change notifications from either one reach the list.
		super.registerDataSetObserver(observer);
		wrapped.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		super.unregisterDataSetObserver(observer);
		wrapped.unregisterDataSetObserver(observer);
	}

	/**
	 * 行展开/收起的回调, itemView 为可展开区域
	 */
	public interface OnItemExpandCollapseListener {
		void onExpand(View itemView, int position);

		void onCollapse(View itemView, int position);
	}
}
