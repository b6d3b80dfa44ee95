/*
 * A ListView with a pull-to-refresh header at position 0 and a load-more footer. onTouchEvent
 * turns vertical drags at the top into header height and drags at the bottom into footer bottom
 * margin, both damped by OFFSET_RADIO. On release it starts a refresh or a load-more once a
 * threshold is passed, then animates back through one shared Scroller. computeScroll applies that
 * animation to whichever part mScrollBackHeader names. Header and footer states drive the arrow,
 * progress and hint text, and callers end each operation with stopRefresh or stopLoadMore.
 */
package com.alvebex.pltpsuper.ext_widget.xlistview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.utils.DisplayUtil;
import com.alvebex.pltpsuper.utils.StringUtil;

/**
 * 下拉刷新、上拉加载更多的 ListView.
 * <p>
 * 列表头(位置 0)是刷新头: 在列表顶部下拉超过其高度后松手即开始刷新, 调用 {@link IXListViewListener#onRefresh()},
 * 直到 {@link #stopRefresh()}. 列表尾是加载更多: 在底部上拉超过一定距离后松手或点击它,
 * 调用 {@link IXListViewListener#onLoadMore()}, 直到 {@link #stopLoadMore()}.
 * 设置监听时(列表打开)会在主线程随后调用一次 {@link IXListViewListener#onOpen(int)}, 让页面加载第一页.
 */
public class XListView extends ListView {

	/** 下拉/上拉的阻尼 */
	private static final float OFFSET_RADIO = 1.8f;
	/** 上拉超过此距离(dp)松手即加载更多 */
	private static final int PULL_LOAD_MORE_DELTA = 50;
	/**
	 * Duration in milliseconds of every Scroller animation back to rest.
	 */
	private static final int SCROLL_DURATION = 300;

	/**
	 * These states are shared by header and footer: NORMAL before the threshold, READY past it,
	 * and LOADING until stopRefresh or stopLoadMore.
	 */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;

	/**
	 * Bound to the main looper, so onOpen runs on the UI thread whichever thread sets the
	 * listener.
	 */
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	private IXListViewListener mListViewListener;
	private Scroller mScroller;
	/**
	 * -1 means no gesture is in progress; onTouchEvent seeds it from the first event when no DOWN
	 * was seen.
	 */
	private float mLastY = -1;
	/** 正在复位的是刷新头(true)还是列表尾(false) */
	private boolean mScrollBackHeader;

	// 刷新头
	private LinearLayout mHeaderView;
	private View mHeaderContent;
	private View mHeaderArrow;
	private View mHeaderProgress;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	/**
	 * The full header content height, measured once in init. Pulling past it arms a refresh, and
	 * the header rests at it while refreshing.
	 */
	private int mHeaderHeight;
	private int mHeaderState = STATE_NORMAL;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;

	// 加载更多
	private LinearLayout mFooterView;
	private View mFooterContent;
	private View mFooterProgress;
	private TextView mFooterHint;
	private boolean mEnablePullLoad = false;
	private boolean mPullLoading = false;
	private boolean mFooterAdded = false;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mScroller = new Scroller(context, new DecelerateInterpolator());
		LayoutInflater inflater = LayoutInflater.from(context);

		mHeaderView = (LinearLayout) inflater.inflate(R.layout.xlistview_header, this, false);
		mHeaderContent = mHeaderView.findViewById(R.id.xlistview_header_content);
		mHeaderArrow = mHeaderView.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = mHeaderView.findViewById(R.id.xlistview_header_progressbar);
		mHeaderHint = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderTime = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
		// Measured without constraints because the header is not laid out yet; mHeaderHeight comes
		// from this result.
		mHeaderContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		mHeaderHeight = mHeaderContent.getMeasuredHeight();
		// The header starts at height 0, and adding it as not selectable keeps it out of item
		// clicks.
		setHeaderVisibleHeight(0);
		addHeaderView(mHeaderView, null, false);

		mFooterView = (LinearLayout) inflater.inflate(R.layout.xlistview_footer, this, false);
		mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
		mFooterProgress = mFooterView.findViewById(R.id.xlistview_footer_progressbar);
		mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
		// Footer content stays hidden until setPullLoadEnable(true), which matches
		// mEnablePullLoad's default of false.
		mFooterContent.setVisibility(View.GONE);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 列表尾只加一次, 且在设置适配器之前
		if (!mFooterAdded) {
			mFooterAdded = true;
			addFooterView(mFooterView, null, false);
		}
		super.setAdapter(adapter);
	}

	/**
	 * 是否可下拉刷新
	 */
	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		// INVISIBLE keeps the content's size. Disabling also drops a running refresh and collapses
		// the header at once, without animation.
		mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
		if (!enable) {
			mPullRefreshing = false;
			setHeaderVisibleHeight(0);
		}
	}

	/**
	 * 是否可上拉(或点击列表尾)加载更多
	 */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (enable) {
			// Enabling clears the loading flag and resets the footer to its normal hint.
			mPullLoading = false;
			mFooterContent.setVisibility(View.VISIBLE);
			setFooterState(STATE_NORMAL);
			mFooterView.setClickable(true);
		} else {
			mFooterContent.setVisibility(View.GONE);
			mFooterView.setClickable(false);
		}
	}

	/**
	 * 设置监听, 随后在主线程调用一次 onOpen(1)
	 */
	public void setXListViewListener(final IXListViewListener listener) {
		mListViewListener = listener;
		if (listener != null) {
			// Posted rather than called, so onOpen(1) runs after this method returns. The identity
			// check drops the call when another listener was set in between, so only the latest
			// listener gets it.
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (mListViewListener == listener) {
						listener.onOpen(1);
					}
				}
			});
		}
	}

	/**
	 * 结束刷新, 收起刷新头
	 */
	public void stopRefresh() {
		// The header height is reset only if a refresh was running; the state reset is ignored
		// when the state is already NORMAL.
		if (mPullRefreshing) {
			mPullRefreshing = false;
			resetHeaderHeight();
		}
		setHeaderState(STATE_NORMAL);
	}

	/**
	 * 结束加载更多
	 */
	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
		}
		// The footer hint returns to normal even when no load was running.
		setFooterState(STATE_NORMAL);
	}

	/**
	 * 刷新头的"上次更新时间"文字
	 */
	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	/**
	 * 上次更新的时间戳(毫秒数的文字), 显示为日期时间; 不是数字时原样显示
	 */
	public void setTimeStr(String millis) {
		setRefreshTime(StringUtil.getDateFormatToSecond(millis));
	}

	/**
	 * 展开刷新头并显示"加载中", 不调用 onRefresh(由调用者自行请求数据, 完成后 stopRefresh)
	 */
	public void refreshAnimation() {
		if (!mEnablePullRefresh) {
			return;
		}
		mPullRefreshing = true;
		setHeaderState(STATE_LOADING);
		int height = getHeaderVisibleHeight();
		mScrollBackHeader = true;
		// Animates from the current height to the full height, for example from 0 to mHeaderHeight
		// over 300 ms; setSelection(0) scrolls the header into view.
		mScroller.startScroll(0, height, 0, mHeaderHeight - height, SCROLL_DURATION);
		setSelection(0);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers gestures whose DOWN never arrived, so the first MOVE gets a baseline and a delta
		// of 0.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// The header branch is checked first. At the top, a downward move, or any move while
			// the header is partly shown, changes its height, so pulling back up shrinks it.
			// Example: an 18 px drag adds 10 px.
			if (mEnablePullRefresh && getFirstVisiblePosition() == 0
					&& (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
				// 顶部下拉: 露出刷新头
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (mEnablePullLoad && mFooterAdded
					&& getLastVisiblePosition() == getCount() - 1
					&& (getFooterBottomMargin() > 0 || deltaY < 0)) {
				// 底部上拉
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			// Release at the top: a refresh starts only if enabled, not already refreshing, and
			// pulled past mHeaderHeight. resetHeaderHeight then settles the header at full height
			// while refreshing, or at 0 otherwise.
			if (getFirstVisiblePosition() == 0) {
				if (mEnablePullRefresh && !mPullRefreshing && getHeaderVisibleHeight() > mHeaderHeight) {
					mPullRefreshing = true;
					setHeaderState(STATE_LOADING);
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				}
				resetHeaderHeight();
			}
			if (getLastVisiblePosition() == getCount() - 1) {
				// Release at the bottom: load-more starts when the footer margin exceeds
				// PULL_LOAD_MORE_DELTA converted by dip2px, and the margin then animates back to
				// 0.
				if (mEnablePullLoad && getFooterBottomMargin() > DisplayUtil.dip2px(getContext(), PULL_LOAD_MORE_DELTA)) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		default:
			break;
		}
		// Every event also reaches ListView, so normal scrolling and clicks keep working during
		// pulls.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// Each frame writes the Scroller's current y to the header height or the footer margin; a
		// new startScroll replaces any animation still running.
		if (mScroller.computeScrollOffset()) {
			if (mScrollBackHeader) {
				setHeaderVisibleHeight(mScroller.getCurrY());
			} else {
				setFooterBottomMargin(mScroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	private void startLoadMore() {
		// Guards against a second trigger from a release or a footer click; mPullLoading stays
		// true until stopLoadMore.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		setFooterState(STATE_LOADING);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	// ---------------- 刷新头 ----------------

	private int getHeaderVisibleHeight() {
		// Null params count as 0, and so do negative heights such as WRAP_CONTENT.
		return mHeaderView.getLayoutParams() == null ? 0 : Math.max(0, mHeaderView.getLayoutParams().height);
	}

	private void setHeaderVisibleHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
		if (lp == null) {
			// Only needed before the first call; list children take AbsListView.LayoutParams.
			lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
		}
		lp.height = Math.max(0, height);
		mHeaderView.setLayoutParams(lp);
	}

	private void updateHeaderHeight(float delta) {
		// The damped delta is truncated to int, so a 1.5 px move (0.83 after damping) changes
		// nothing.
		setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
		if (!mPullRefreshing) {
			setHeaderState(getHeaderVisibleHeight() > mHeaderHeight ? STATE_READY : STATE_NORMAL);
		}
		// Keeps the list pinned to the top so the growing header stays in view.
		setSelection(0);
	}

	/**
	 * 收起刷新头: 正在刷新时停在完整高度, 否则收起
	 */
	private void resetHeaderHeight() {
		int height = getHeaderVisibleHeight();
		// Nothing to animate when the header is hidden, or when refreshing and not taller than
		// full height. Example: refreshing at 1.5 × mHeaderHeight animates down to mHeaderHeight.
		if (height == 0 || (mPullRefreshing && height <= mHeaderHeight)) {
			return;
		}
		int finalHeight = mPullRefreshing ? mHeaderHeight : 0;
		mScrollBackHeader = true;
		mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void setHeaderState(int state) {
		// Repeated calls with the same state are ignored, so the arrow and hint are not redone on
		// every move.
		if (state == mHeaderState) {
			return;
		}
		if (state == STATE_LOADING) {
			mHeaderArrow.setVisibility(View.INVISIBLE);
			mHeaderProgress.setVisibility(View.VISIBLE);
			mHeaderHint.setText(R.string.xlistview_header_hint_loading);
		} else {
			mHeaderArrow.setVisibility(View.VISIBLE);
			mHeaderProgress.setVisibility(View.INVISIBLE);
			// 箭头: 松手即刷新时朝上, 否则朝下
			mHeaderArrow.setRotation(state == STATE_READY ? 180f : 0f);
			mHeaderHint.setText(state == STATE_READY ? R.string.xlistview_header_hint_ready
					: R.string.xlistview_header_hint_normal);
		}
		mHeaderState = state;
	}

	// ---------------- 加载更多 ----------------

	private int getFooterBottomMargin() {
		// The pull distance is stored as the content's bottom margin; the cast requires
		// LinearLayout params.
		return ((LinearLayout.LayoutParams) mFooterContent.getLayoutParams()).bottomMargin;
	}

	private void setFooterBottomMargin(int margin) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterContent.getLayoutParams();
		lp.bottomMargin = Math.max(0, margin);
		mFooterContent.setLayoutParams(lp);
	}

	private void updateFooterHeight(float delta) {
		// READY or NORMAL is chosen from the unclamped margin, before setFooterBottomMargin clamps
		// it to 0 or more.
		int margin = getFooterBottomMargin() + (int) delta;
		if (!mPullLoading) {
			setFooterState(margin > DisplayUtil.dip2px(getContext(), PULL_LOAD_MORE_DELTA) ? STATE_READY : STATE_NORMAL);
		}
		setFooterBottomMargin(margin);
	}

	private void resetFooterHeight() {
		int margin = getFooterBottomMargin();
		// Animates from the current margin to 0; at 0 there is nothing to do.
		if (margin > 0) {
			mScrollBackHeader = false;
			mScroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
			invalidate();
		}
	}

	private void setFooterState(int state) {
		// Unlike setHeaderState, this applies on every call. The READY text shows only for READY,
		// and the hint is hidden while LOADING.
		mFooterProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		mFooterHint.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		mFooterHint.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
				: R.string.xlistview_footer_hint_normal);
	}

	/**
	 * 列表事件
	 */
	public interface IXListViewListener {
		/** 下拉刷新 */
		void onRefresh();

		/** 加载更多 */
		void onLoadMore();

		/** 列表已打开(设置监听后), pageid 为要加载的页 */
		void onOpen(int pageid);
	}
}
