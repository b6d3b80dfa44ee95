/*
 * Extends SimpleAdapter so that every value binding passes through one internal binder. getView
 * records the row map being bound. The internal binder first offers the value and that row to an
 * optional custom binder, and falls back to bindDefault when no binder is set or it returns false.
 * bindDefault handles the GONE marker, Checkable booleans, images given by resource id or through
 * ImageLoader, and text. The row field is filled only while getView runs.
 */
package com.alvebex.pltpsuper.ext_widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * SimpleAdapter 的扩展:
 * <ul>
 * <li>{@link ViewBinder} 还收到整行的 Map, 返回 false 时再按下面的默认规则绑定;</li>
 * <li>值为 {@link #GONE} 时隐藏该控件, 其他值显示它;</li>
 * <li>ImageView 的值可以是图片资源 id, 也可以是图片地址(http://, file://, drawable:// 等, 由 ImageLoader 加载);</li>
 * <li>Checkable 的 Boolean 值设置选中; 行中没有的键不改动按钮的文字, 普通文本清空.</li>
 * </ul>
 */
public class SimpleAdapterExt extends SimpleAdapter {

	/** 隐藏控件的值 */
	public static final String GONE = "SimpleAdapterExt://gone";

	/**
	 * This is the same list passed to super, kept so that getView can look up the row map at a
	 * position.
	 */
	private final List<? extends Map<String, ?>> mData;
	private ViewBinder mViewBinder;
	/** 正在绑定的行 */
	private Map<String, ?> mBindingRow;

	public SimpleAdapterExt(Context context, List<? extends Map<String, ?>> data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
		mData = data;
		// 所有绑定都经过这里, 由本类决定如何绑定
		super.setViewBinder(new SimpleAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Object data, String textRepresentation) {
				// Returning true on every path tells SimpleAdapter the view is handled, so its own
				// binding never runs. A custom binder that returns false gets the defaults
				// instead.
				if (mViewBinder == null
						|| !mViewBinder.setViewValue(view, data, textRepresentation, mBindingRow)) {
					bindDefault(view, data, textRepresentation);
				}
				return true;
			}
		});
	}

	public void setViewBinder(ViewBinder viewBinder) {
		mViewBinder = viewBinder;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The try/finally clears the row even when super.getView throws, so no stale row is left
		// for a later call.
		mBindingRow = mData.get(position);
		try {
			return super.getView(position, convertView, parent);
		} finally {
			mBindingRow = null;
		}
	}

	private void bindDefault(View view, Object data, String text) {
		// GONE is checked first, so the marker string is never shown as text. Any other value,
		// including null, makes the view visible again, which a recycled row that was hidden
		// before needs.
		if (GONE.equals(data)) {
			view.setVisibility(View.GONE);
			return;
		}
		view.setVisibility(View.VISIBLE);
		if (view instanceof Checkable && data instanceof Boolean) {
			((Checkable) view).setChecked((Boolean) data);
		} else if (view instanceof ImageView) {
			bindImage((ImageView) view, data, text);
		} else if (view instanceof TextView) {
			// A Button whose key is absent from the row (data null) keeps its layout text. Other
			// TextViews always get the text, which SimpleAdapter passes as "" for null.
			if (data != null || !(view instanceof Button)) {
				((TextView) view).setText(text);
			}
		}
	}

	private void bindImage(ImageView view, Object data, String text) {
		if (data == null) {
			return;
		}
		if (data instanceof Integer) {
			view.setImageResource((Integer) data);
			return;
		}
		// Text such as "123" parses to a resource id; non-numeric text, such as a URI, goes to
		// ImageLoader instead.
		try {
			view.setImageResource(Integer.parseInt(text));
		} catch (NumberFormatException e) {
			ImageLoader.getInstance().displayImage(text, view);
		}
	}

	/**
	 * 行数据绑定, 比 SimpleAdapter.ViewBinder 多了整行的数据
	 */
	public interface ViewBinder {
		/**
		 * @return true 表示已绑定, false 则按默认规则绑定
		 */
		boolean setViewValue(View view, Object data, String textRepresentation, Map dataMap);
	}
}
