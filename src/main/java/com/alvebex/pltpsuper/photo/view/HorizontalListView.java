package com.alvebex.pltpsuper.photo.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * 横向滚动的列表(图片条): 按适配器的顺序从左到右排列各项, 可拖动和快速滑动, 点某项回调 OnItemClickListener.
 * 只创建屏幕内可见的项, 移出的项复用.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	/** 第一个子 View 左边的那一项的位置 */
	private int mLeftViewIndex = -1;
	/** 最后一个子 View 右边的那一项的位置 */
	private int mRightViewIndex = 0;
	/** 当前滚动位置 */
	private int mCurrentX;
	/** 目标滚动位置 */
	private int mNextX;
	private int mMaxX = Integer.MAX_VALUE;
	/** 第一个子 View 的左边相对本控件左边的位置 */
	private int mDisplayOffset = 0;
	private boolean mDataChanged = false;
	private final LinkedList<View> mRemovedViewQueue = new LinkedList<View>();
	private final Scroller mScroller;
	private final GestureDetector mGesture;

	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			invalidate();
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			reset();
			invalidate();
			requestLayout();
		}
	};

	private final Runnable mRequestLayout = new Runnable() {
		@Override
		public void run() {
			requestLayout();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				mScroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				ViewParent parent = getParent();
				if (parent != null) {
					parent.requestDisallowInterceptTouchEvent(true);
				}
				mNextX += (int) distanceX;
				requestLayout();
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				Rect rect = new Rect();
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					child.getHitRect(rect);
					if (rect.contains((int) e.getX(), (int) e.getY())) {
						int position = mLeftViewIndex + 1 + i;
						performItemClick(child, position, mAdapter.getItemId(position));
						break;
					}
				}
				return true;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		reset();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	/**
	 * 滚动到使该项位于最左边(按第一个子 View 的宽度估算)
	 */
	@Override
	public void setSelection(int position) {
		int width = getChildCount() > 0 ? getChildAt(0).getWidth() : 0;
		mScroller.forceFinished(true);
		mNextX = position * width;
		requestLayout();
	}

	private synchronized void reset() {
		mLeftViewIndex = -1;
		mRightViewIndex = 0;
		mDisplayOffset = 0;
		mCurrentX = 0;
		mNextX = 0;
		mMaxX = Integer.MAX_VALUE;
		mRemovedViewQueue.clear();
		removeAllViewsInLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 高度不固定时取第一项的高度
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mAdapter != null
				&& mAdapter.getCount() > 0) {
			View child = getChildCount() > 0 ? getChildAt(0) : mAdapter.getView(0, null, this);
			measureItem(child, MeasureSpec.getSize(widthMeasureSpec), 0);
			int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
				height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
			}
			setMeasuredDimension(getMeasuredWidth(), height);
		}
	}

	/**
	 * 按子项的 LayoutParams 测量; maxWidth/maxHeight 为 0 时不限
	 */
	private void measureItem(View child, int maxWidth, int maxHeight) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		int widthSpec = params != null && params.width > 0
				? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(maxWidth, maxWidth > 0 ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED);
		int heightSpec;
		if (params != null && params.height > 0) {
			heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
		} else if (params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT && maxHeight > 0) {
			heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
		} else {
			heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, maxHeight > 0 ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED);
		}
		child.measure(widthSpec, heightSpec);
	}

	private void addAndMeasureChild(View child, int viewPos) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		addViewInLayout(child, viewPos, params, true);
		measureItem(child, getWidth(), getHeight() - getPaddingTop() - getPaddingBottom());
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) {
			return;
		}
		if (mDataChanged) {
			int oldCurrentX = mCurrentX;
			reset();
			mNextX = oldCurrentX;
			mDataChanged = false;
		}
		if (mScroller.computeScrollOffset()) {
			mNextX = mScroller.getCurrX();
		}
		if (mNextX <= 0) {
			mNextX = 0;
			mScroller.forceFinished(true);
		}
		if (mNextX >= mMaxX) {
			mNextX = mMaxX;
			mScroller.forceFinished(true);
		}

		int dx = mCurrentX - mNextX;
		removeNonVisibleItems(dx);
		fillList(dx);
		positionItems(dx);
		mCurrentX = mNextX;

		if (!mScroller.isFinished()) {
			post(mRequestLayout);
		}
	}

	private void fillList(int dx) {
		int edge = 0;
		View child = getChildAt(getChildCount() - 1);
		if (child != null) {
			edge = child.getRight();
		}
		fillListRight(edge, dx);

		edge = 0;
		child = getChildAt(0);
		if (child != null) {
			edge = child.getLeft();
		}
		fillListLeft(edge, dx);
	}

	private void fillListRight(int rightEdge, int dx) {
		while (rightEdge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
			View child = mAdapter.getView(mRightViewIndex, mRemovedViewQueue.poll(), this);
			addAndMeasureChild(child, -1);
			rightEdge += child.getMeasuredWidth();
			if (mRightViewIndex == mAdapter.getCount() - 1) {
				mMaxX = Math.max(0, mCurrentX + rightEdge - getWidth());
			}
			mRightViewIndex++;
		}
	}

	private void fillListLeft(int leftEdge, int dx) {
		while (leftEdge + dx > 0 && mLeftViewIndex >= 0) {
			View child = mAdapter.getView(mLeftViewIndex, mRemovedViewQueue.poll(), this);
			addAndMeasureChild(child, 0);
			leftEdge -= child.getMeasuredWidth();
			mLeftViewIndex--;
			mDisplayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeNonVisibleItems(int dx) {
		View child = getChildAt(0);
		while (child != null && child.getRight() + dx <= 0) {
			mDisplayOffset += child.getMeasuredWidth();
			mRemovedViewQueue.offer(child);
			removeViewInLayout(child);
			mLeftViewIndex++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= getWidth()) {
			mRemovedViewQueue.offer(child);
			removeViewInLayout(child);
			mRightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionItems(int dx) {
		if (getChildCount() > 0) {
			mDisplayOffset += dx;
			int left = mDisplayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int width = child.getMeasuredWidth();
				child.layout(left, getPaddingTop(), left + width, getPaddingTop() + child.getMeasuredHeight());
				left += width;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= mGesture.onTouchEvent(ev);
		return handled;
	}
}
