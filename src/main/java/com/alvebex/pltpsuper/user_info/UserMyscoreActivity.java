/*
 * Shows the logged-in user's point records as a paged, pull-to-refresh list, along with the user's
 * total. Pages are requested by sending a PointServiceReq through NetUtil. The callback stores the
 * reported record count and total, then posts the page's rows to ScoreHandler. ScoreHandler stops
 * the list's refresh and load-more indicators and hands the rows to loadSuccess, which merges them
 * into mScoreList, re-sorts newest first and notifies ScoreAdapter, which reads that same list.
 * onRefresh restarts at page 1 and marks the rows for replacement, while onLoadMore advances mPage
 * only while it stays within geTotalPage; failure or error hides the list and shows the failure
 * text.
 */
package com.alvebex.pltpsuper.user_info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.ext_widget.StateAlert;
import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.user_info.bean.PointItem;
import com.alvebex.pltpsuper.user_info.bean.PointServiceReq;
import com.alvebex.pltpsuper.user_info.bean.PointServiceRsp;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 
 * 我的旺银币
 */
public class UserMyscoreActivity extends SubPageActivity implements
		XListView.IXListViewListener {
	private XListView xlist = null;
	private static final int MSG_SUCCESS = 1;
	private static final int MSG_FAILURE = 2;
	private static final int MSG_ERROR = 3;
	/**
	 * Sent as the currency code of every request built by getPointServiceReq.
	 */
	public static final String SCORE_CODE = "A0010";

	private StateAlert mStateScore = null;
	private ScoreHandler mScoreHandler;
	private List<PointItem> mScoreList;
	private TextView load_failure, total_score;
	private View score_line;
	public int httpType = 0;
	/**
	 * Reset to true by getScoreData at the start of each request and set false when a reply brings
	 * fewer than mPageSize rows or none; while false, onLoadMore only closes the footer.
	 */
	public boolean isLoadMore = true;
	private ApplicationCache mApplication;
	private ScoreAdapter mAdapter;
	/**
	 * 1-based number of the page last asked for; onRefresh resets it to 1, and onLoadMore
	 * increments it before comparing with geTotalPage.
	 */
	private int mPage = 1;
	private final int mPageSize = 10;
	/**
	 * Record count from the last reply; geTotalPage derives the page count from it, so it stays 0
	 * until the first reply arrives.
	 */
	private int mTotalNum = 0;
	private int totalPage = 0;
	private String totalScore = "";
	/**
	 * Only the first successful reply after a refresh clears the list, because loadSuccess turns
	 * this back to false after clearing.
	 */
	private boolean mReplaceOnLoad = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_user_myscore, "我的旺银币", null);
		setLeftView(R.drawable.top_back_bg);
		initView();
		// The handler keeps only a weak reference to this activity, so queued replies do not keep
		// a finished screen alive; handleMessage skips everything once the activity is gone.
		if(mScoreHandler == null){
			mScoreHandler = new ScoreHandler(UserMyscoreActivity.this);
		}
		if (mScoreList == null) {
			mScoreList = new ArrayList<PointItem>();
		}
		mStateScore = new StateAlert(this);
		mStateScore.setTitle(getResString(R.string.app_name));

		// 对列表进行排序
		if (mScoreList.size() > 2) {
			Collections.sort(mScoreList, new CompratorByFileSize());
		}
		// The adapter holds this same list instance, so loadSuccess can change mScoreList and only
		// needs notifyDataSetChanged.
		mAdapter = new ScoreAdapter(this, mScoreList);
		xlist.setAdapter(mAdapter);
		xlist.setPullLoadEnable(true);
		// 获取总分
		mApplication = ApplicationCache.instance();
		// Shows the total cached at login until a reply brings a fresh one; without a login bean
		// the view keeps its layout text.
		if (mApplication.getmLoginBeanRsp() != null) {
			total_score.setText(mApplication.getmLoginBeanRsp().getTotalScore());
		}

	}

	private void initView() {
		load_failure = (TextView) findViewById(R.id.load_failure);
		xlist = (XListView) findViewById(R.id.scoreListView);
		total_score = (TextView) findViewById(R.id.total_score);
		score_line = (View) findViewById(R.id.score_line);
		xlist.setXListViewListener(this);
	}
	
	
	// 请求 请求参数
		private PointServiceReq getPointServiceReq(int page, int pagesize,
				String isincludedetail) {
			// Reads the cached login bean without a null check, so a user must be logged in;
			// onRefresh checks for this before building a request.
			PointServiceReq bean = new PointServiceReq();
			bean.setUserId(mApplication.getmLoginBeanRsp().getId());
			bean.setLoginName(mApplication.getmLoginBeanRsp().getLoginName());
			bean.setPage(page);
			bean.setPageSize(pagesize);
			bean.setCurrencyCode(SCORE_CODE);
			bean.setIsIncludeDetail(isincludedetail);
			return bean;
		}
		
		@Override
		public void onClick(View v) {
			super.onClick(v);
		}

		public void setLeftViewOnClick(View v) {
			super.setLeftViewOnClick(v);
			finish();
		}

		public void onRefresh() {
			Log.i("applog", "onRefresh...........");
			if (mApplication.getmLoginBeanRsp() == null) {
				stopRefresh();
				return;
			}
			// A refresh restarts at page 1 and marks the list for replacement, so the first
			// successful reply replaces the rows instead of appending to them.
			mPage = 1;
			mReplaceOnLoad = true;
			PointServiceReq bean = getPointServiceReq(mPage, mPageSize, "1");
			getScoreData(bean);
		}

		public void onLoadMore() {
			Log.i("applog", "onLoadMore...........");
			if (isLoadMore) {
				// mPage is advanced before the check: with 25 records (3 pages), a load-more while
				// on page 3 moves mPage to 4 and shows the all-loaded toast instead of sending a
				// request.
				int totalPage = geTotalPage();
				mPage++;
				if (mPage <= totalPage) {
					PointServiceReq bean = getPointServiceReq(mPage, mPageSize, "1");
					getScoreData(bean);
				} else {
					showToast("数据已全部加载完毕");
					stopLoadMore();
				}
			}else{
				stopLoadMore();
			}
		}

		/**
		 * Ceiling division of mTotalNum by mPageSize, also stored in totalPage. Example: 25
		 * records give 25 / 10 = 2 with remainder 5, so 3 pages; 20 give exactly 2; 0 or less
		 * gives 1.
		 */
		public int geTotalPage() {
			if (mTotalNum > 0) {
				totalPage = mTotalNum % mPageSize == 0 ? mTotalNum / mPageSize
						: mTotalNum / mPageSize + 1;
			} else {
				totalPage = 1;
			}
			return totalPage;

		}

		public void onOpen(int pageid) {
			// Requests the current mPage without setting mReplaceOnLoad, so the rows it returns
			// are appended to the list.
			PointServiceReq bean = getPointServiceReq(mPage, mPageSize, "1");
			getScoreData(bean);
		}

		public void stopRefresh() {
			if (xlist != null) {
				xlist.stopRefresh();
				xlist.setRefreshTime("刚刚");
			}
		}

		public void stopLoadMore() {
			if (xlist != null) {
				xlist.stopLoadMore();
			}
		}

		public void refreshAnimation() {
			xlist.refreshAnimation();
		}

		/**
		 * Caches a row's four TextViews in the row's tag, so recycled rows skip findViewById.
		 */
		class Holder {
			TextView scoreDate;
			TextView scoreDirection;
			TextView scoreNumber;
			TextView scoreNote;
		}

		private class ScoreAdapter extends BaseAdapter {
			private Context mContext;
			private List<PointItem> scoreList;

			/**
			 * Keeps the activity's own list instance; loadSuccess changes it directly and then
			 * notifies.
			 */
			public ScoreAdapter(Context context, List<PointItem> scoreList) {
				this.scoreList = scoreList;
				this.mContext = context;
			}

			@Override
			public int getCount() {
				return scoreList.size();
			}

			@Override
			public PointItem getItem(int position) {
				return scoreList.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				Holder holder;
				if (convertView == null) {
					holder = new Holder();
					convertView = LayoutInflater.from(mContext).inflate(
							R.layout.activity_user_myscore_item, parent, false);
					holder.scoreDate = (TextView) convertView
							.findViewById(R.id.holer_date);
					holder.scoreDirection = (TextView) convertView
							.findViewById(R.id.holer_direction);
					holder.scoreNumber = (TextView) convertView
							.findViewById(R.id.holer_count);
					holder.scoreNote = (TextView) convertView
							.findViewById(R.id.holer_note);
					convertView.setTag(holder);
				} else {
					holder = (Holder) convertView.getTag();
				}
				PointItem bean = getItem(position);
				// The deal time is read as a long and formatted as a date by
				// StringUtil.formatDateD.
				holder.scoreDate.setText(StringUtil.formatDateD(Long.valueOf(bean
						.getDealTime()).longValue()));
				holder.scoreDirection.setText(bean.getSide());
				holder.scoreNumber.setText(bean.getDeltaValue());
				// A null or empty rule name falls back to a fixed label.
				if ((bean.getRuleName() != null) && (bean.getRuleName().length() > 0)) {
					holder.scoreNote.setText(bean.getRuleName());
					Log.i("applog", bean.getRuleName());
				} else {
					holder.scoreNote.setText("客服手动发放");
					Log.i("applog", ("dddddddddddddddddddd"));
				}
				return convertView;
			}

		}

		/**
		 * A null list leaves the rows and view visibility untouched, but the total text is still
		 * refreshed. Sorting after every append keeps pages merged newest first: rows with times
		 * [300, 200] plus a page with [250, 100] become [300, 250, 200, 100].
		 */
		private void loadSuccess(List<PointItem> list) {
			if (list != null) {
				if (mReplaceOnLoad) {
					mScoreList.clear();
					mReplaceOnLoad = false;
				}
				mScoreList.addAll(list);
				// 对列表进行排序
				if (mScoreList.size() > 1) {
					Collections.sort(mScoreList, new CompratorByFileSize());
				}
				mAdapter.notifyDataSetChanged();
				// A successful page undoes the hidden state left by loadFailure or loadError.
				load_failure.setVisibility(View.GONE);
				xlist.setVisibility(View.VISIBLE);
				score_line.setVisibility(View.VISIBLE);

			}
			// An empty or null total keeps whatever the view already shows.
			if ((totalScore != null) && (totalScore.length() > 0)) {
				total_score.setText(totalScore);
			}
		}

		private void loadFailure() {
			load_failure.setVisibility(View.VISIBLE);
			xlist.setVisibility(View.GONE);
			score_line.setVisibility(View.GONE);
		}

		private void loadError() {
			load_failure.setVisibility(View.VISIBLE);
			xlist.setVisibility(View.GONE);
			score_line.setVisibility(View.GONE);
		}

		// 请求积分数据
		private void getScoreData(PointServiceReq bean) {
			// Each request starts with load-more allowed; the reply may turn it off.
			isLoadMore = true;
			NetUtil.execute(mContext, bean, "S100023",
					new InterfaceClass() {

						@Override
						public void onSucceed(CommonResponseBean mCommonResponseBean) {
							super.onSucceed(mCommonResponseBean);
							if ((mCommonResponseBean != null)
									&& (mCommonResponseBean.getBody() != null)) {
								PointServiceRsp result = JSON.parseObject(
										mCommonResponseBean.getBody(),
										PointServiceRsp.class);
								Log.i("applog", String.valueOf(result));
								if (result != null) {
									// These fields are set directly in the callback, before any
									// message is posted, so geTotalPage sees the new count by the
									// next load-more.
									mTotalNum = result.getTotalNum();
									totalScore = result.getTotalScore();
									// Also writes the new total into the login bean, so the next
									// time this screen opens, onCreate starts from it.
									if ((mApplication.getmLoginBeanRsp() != null)
											&& (result.getTotalScore() != null)) {
										mApplication.getmLoginBeanRsp().setTotalScore(
												result.getTotalScore());
									}

									// A page shorter than mPageSize (for example 7 rows) means no
									// later page exists. An empty page disables load-more and
									// sends what=6, which only shows the all-loaded toast.
									if (result.getList().size() > 0) {
										if (result.getList().size() < mPageSize) {
											isLoadMore = false;
										}
										Message msg = new Message();
										msg.what = MSG_SUCCESS;
										msg.obj = result.getList();
										mScoreHandler.sendMessage(msg);
									} else {
										isLoadMore = false;
										mScoreHandler.sendEmptyMessage(6);
									}

								}
							}

						}

						@Override
						public void onFailure() {
							super.onFailure();
							// Failure and error both end up hiding the list in favour of the
							// failure text.
							mScoreHandler.sendEmptyMessage(MSG_FAILURE);
							Log.i("applog", ("onFailure"));
						}

						@Override
						public void onError(String errorMsg) {
							super.onError(errorMsg);
							mScoreHandler.sendEmptyMessage(MSG_ERROR);
							Log.i("applog", ("onError"));
						}

					});
		}

		/**
		 * 按交易时间倒序排列
		 */
		private class CompratorByFileSize implements Comparator<PointItem> {

			@Override
			public boolean equals(Object object) {
				return true;
			}

			@Override
			public int compare(PointItem lhs, PointItem rhs) {
				// Orders by deal time, newest first: a later lhs returns -1, equal times return 0
				// and an earlier lhs returns 1, so times 100 and 300 sort as 300 then 100.
				return Long.valueOf(lhs.getDealTime()) > Long.valueOf(rhs
						.getDealTime()) ? -1 : Long.valueOf(lhs.getDealTime()).longValue() == Long
						.valueOf((rhs.getDealTime())).longValue() ? 0 : 1;
			}

		}

		/**
		 * Static so that it holds no hidden reference to the activity; the activity is reached
		 * only through mAct.
		 */
		private static class ScoreHandler extends Handler {
			private WeakReference<Activity> mAct;

			public ScoreHandler(Activity act) {
				this.mAct = new WeakReference<Activity>(act);
			}

			@SuppressWarnings("unchecked")
			public void handleMessage(Message msg) {
				UserMyscoreActivity msgSearch = (UserMyscoreActivity) mAct.get();
				if (msgSearch != null) {
					// Both list indicators are stopped on every message before it is dispatched,
					// whatever the outcome.
					msgSearch.stopRefresh();
					msgSearch.stopLoadMore();
					super.handleMessage(msg);
					switch (msg.what) {
					case MSG_SUCCESS:
						if (msg.obj != null) {
							List<PointItem> scoreList = (List<PointItem>) msg.obj;
							msgSearch.loadSuccess(scoreList);
						}
						break;
					case MSG_FAILURE:
						msgSearch.loadFailure();
						break;
					case MSG_ERROR:
						msgSearch.loadError();
						break;
					case 5:
						msgSearch.stopLoadMore();
						// Stops load-more and redraws the current rows without changing any data.
						msgSearch.mAdapter.notifyDataSetChanged();
						break;
					case 6:
						msgSearch.showToast("数据已全部加载完毕");
						break;

					}
				}
			}

		}
}
