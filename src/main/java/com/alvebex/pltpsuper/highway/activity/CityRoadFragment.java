/*
 * Shows highways as an expandable list, each highway a group and its road segments the children,
 * and opens a traffic screen for a chosen segment. On start the saved list in cityPrefence is
 * shown if it has entries; only when it is empty is the zipped XML list downloaded through Volley,
 * then parsed, sorted and saved by LoadDataTask. Search filters the saved list into datas, the
 * list the adapter reads, on a background task. Tapping a segment stores its indices in firstP and
 * secondP and requests its traffic. ReadXmlTask parses the reply, hangs a "view all" entry plus
 * one entry per jammed segment under it, caches the info in CityRoadCache and starts
 * IntercityTrafficInfoActivity.
 */
package com.alvebex.pltpsuper.highway.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.ext_widget.ClearEditText;
import com.alvebex.pltpsuper.ext_widget.NoDataView;
import com.alvebex.pltpsuper.highway.activity.widget.HighwayIconView;
import com.alvebex.pltpsuper.highway.cache.CityRoadCache;
import com.alvebex.pltpsuper.highway.data.bean.HighWayCityBean;
import com.alvebex.pltpsuper.highway.data.bean.HighWayCityBean.SegmentInfo;
import com.alvebex.pltpsuper.highway.data.bean.HighWayCityBean.SegmentInfo.SegmentInfoTree;
import com.alvebex.pltpsuper.highway.data.bean.HighWayInfoBean;
import com.alvebex.pltpsuper.highway.data.bean.HighWayInfoBean.Segment;
import com.alvebex.pltpsuper.highway.data.bean.HighWayInfoBean.Segment.Traffic;
import com.alvebex.pltpsuper.highway.data.prefence.HighWayCityPrefence;
import com.alvebex.pltpsuper.highway.protocrol.MyUrlUtils;
import com.alvebex.pltpsuper.highway.protocrol.ProtocolDef;
import com.alvebex.pltpsuper.highway.utils.AbsTractRequestQueue;
import com.alvebex.pltpsuper.highway.utils.AbstructCommonPaser;
import com.alvebex.pltpsuper.highway.utils.MyByteRequest;
import com.alvebex.pltpsuper.highway.utils.ZipUtils;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.UIUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.duohuo.dhroid.dialog.IDialog;
import net.duohuo.dhroid.ioc.InjectUtil;
import net.duohuo.dhroid.ioc.annotation.Inject;
import net.duohuo.dhroid.ioc.annotation.InjectView;

public class CityRoadFragment extends Fragment implements OnClickListener {

	private static final  String TAG = CityRoadFragment.class.getSimpleName();
	/**
	 * Built in onActivityCreated; every row it draws comes from datas by position.
	 */
	HighWayCityAdapter mAdapter;
	/**
	 * The rows shown: the whole saved list, or the matches of the last search.
	 */
	List<HighWayCityBean> datas = new ArrayList<HighWayCityBean>();
	MyByteRequest jsonRequest;
	TextView navTitle;
	Button navBtnRight;
	ProgressBar navStatus;
	@InjectView(id = R.id.listview)
	ExpandableListView listview;
	@Inject
	HighWayCityPrefence cityPrefence;
	@Inject
	IDialog mToast;
	/**
	 * Both HH:mm fields format the same Date, so the range starts and ends at the moment of
	 * formatting.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm - HH:mm");
	private LinearLayout frag_highway_search_layout;
	private ClearEditText filter_edit;
	private Button btn_search;
	private NoDataView noDataView;
	/**
	 * Called from the no-data view when there is no license; null when built with the no-argument
	 * constructor.
	 */
	private RefreshRegister register;
	/**
	 * Created in refreshDownloadData and reused for the segment traffic requests; it cannot be
	 * cancelled, so while it is shown no other segment can be tapped.
	 */
	private ProgressDialog dialog = null;
	/**
	 * The segment whose traffic tree ReadXmlTask built last.
	 */
	private HighWayCityBean.SegmentInfo bean;
	/**
	 * Set by the first search so that clearing the text afterwards restores the full list.
	 */
	private boolean isSearched = false;

	public CityRoadFragment() {
	}

	public CityRoadFragment(RefreshRegister register) {
		this.register = register;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_highway, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Injection has to run first, because listview, cityPrefence and mToast are set by it and
		// used just below.
		InjectUtil.inject(this);
		navTitle = (TextView) getActivity().findViewById(R.id.navTitle);
		navTitle.setText(R.string.nav_highway);
		navBtnRight = (Button) getActivity().findViewById(R.id.navBtnRight);
		navBtnRight.setVisibility(View.INVISIBLE);
		navStatus = (ProgressBar) getActivity().findViewById(R.id.navStatus);

		frag_highway_search_layout = (LinearLayout) getActivity().findViewById(R.id.frag_highway_search_layout);
		filter_edit = (ClearEditText) frag_highway_search_layout.findViewById(R.id.filter_edit);
		filter_edit.setHint(getActivity().getResources().getString(R.string.query_highway_hint));
		// Limits the search text to 20 characters.
		InputFilter[] filters = {new InputFilter.LengthFilter(20)};
		filter_edit.setFilters(filters);
		btn_search = (Button) frag_highway_search_layout.findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		noDataView = (NoDataView) getActivity().findViewById(R.id.noDataView);
		noDataView.setTextViewText("手机网络关闭，请打开网络");
		noDataView.setImageResource(R.drawable.no_network_img);
		noDataView.setOnClickListener(this);

		mAdapter = new HighWayCityAdapter(getActivity());
		listview.setAdapter(mAdapter);
		listview.setGroupIndicator(null);
		filter_edit.addTextChangedListener(watcher);
		// The saved list must be loaded before refreshDownloadData, which decides from it whether
		// to download.
		cityPrefence.load();
		refreshDownloadData();
	}

	/**
	 * true shows the search bar and list and hides the no-data view; false does the reverse.
	 */
	private void setView(boolean flag) {
		this.noDataView.setVisibility(flag ? View.GONE : View.VISIBLE);
		this.frag_highway_search_layout.setVisibility(flag ? View.VISIBLE : View.GONE);
		this.listview.setVisibility(flag ? View.VISIBLE : View.GONE);
	}

	/**
	 * Without network or license, a toast is shown; with an empty saved list the no-data view is
	 * shown and nothing is requested, but with saved entries the method goes on and shows them.
	 */
	private void refreshDownloadData() {
		boolean isNetWorkAvailable = NetUtil.isNetworkAvailable(getActivity());
		// 网络不可用或没有 license 时，如果也没有缓存就直接显示网络错误
		if (!isNetWorkAvailable || TextUtils.isEmpty(ProtocolDef.cache.strLicense)) {
			UIUtil.showToastForTwoSecond(getActivity(), getResources().getString(R.string.network_closed_tips));
			if (cityPrefence.getList() == null || cityPrefence.getList().size() == 0) {
				setView(false);
				return;

			}
		}
		// The dialog is built before the cache check so the segment click handler can reuse it
		// even when no download happens.
		dialog = new ProgressDialog(getActivity());
		dialog.setCancelable(false);
		dialog.setMessage(getActivity().getResources().getString(R.string.city_road_get_highway_title));
		// A non-empty saved list is shown as it is, so only an empty list leads to the request
		// below.
		if (cityPrefence.getList() == null || cityPrefence.list.size() > 0) {
			
			datas.clear();
			datas.addAll(cityPrefence.list);
			mAdapter.notifyDataSetChanged();
			setView(true);
			return;
		}

		dialog.show();
		AbsTractRequestQueue.instance(getActivity()).start();
		// The reply is handled by listener, which parses it in LoadDataTask; failures go to
		// getCityRoadErrorListener.
		jsonRequest = new MyByteRequest(MyUrlUtils.getHighWayCityListUrl(), null, listener, getCityRoadErrorListener);
		AbsTractRequestQueue.instance(getActivity()).add(jsonRequest);
	}

	private void setGroupClickListener() {
		listview.setOnGroupExpandListener(new OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
				System.out.println("点击的grouppostion-" + groupPosition);
				// 如果不是点击的就合并
				for (int i = 0; i < mAdapter.getGroupCount(); i++) {
					if (groupPosition != i) {
						listview.collapseGroup(i);
					}
				}
			}

		});
		
	}

	int lastClick;
	private OnGroupClickListener onGroupClickListener = new OnGroupClickListener() {

		@Override
		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
			if (lastClick == -1) {
				listview.expandGroup(groupPosition);
			}

			if (lastClick != -1 && lastClick != groupPosition) {
				listview.collapseGroup(lastClick);
				listview.expandGroup(groupPosition);
			} else if (lastClick == groupPosition) {
				if (listview.isGroupExpanded(groupPosition)) {
					listview.collapseGroup(groupPosition);
				} else if (!listview.isGroupExpanded(groupPosition)) {
					listview.expandGroup(groupPosition);
				}
			}
			lastClick = groupPosition;
			return true;
		}
	};

	Listener<byte[]> listener = new Listener<byte[]>() {

		@Override
		public void onResponse(byte[] response) {
			// Unzipping and parsing are moved off the main thread.
			new LoadDataTask().execute(response);

		}

	};

	/**
	 * 获取城际路况数据错误监听
	 * */
	Response.ErrorListener getCityRoadErrorListener = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			// The whole list failed, so the no-data view replaces the list and offers a retry.
			mToast.showToastLong(getActivity(), getResources().getString(R.string.traffic_isbusy));
			dialog.dismiss();
			setView(false);
		}
	};

	/**
	 * 城际某一条高速数据错误监听
	 * */
	Response.ErrorListener getHighWayPartErrorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError arg0) {
			Log.e(TAG,"getHighWayPartErrorListener(), onErrorResponse.");
			UIUtil.showToastForTwoSecond(getActivity(), getResources().getString(R.string.traffic_isbusy));
			// Only one segment failed, so the list stays visible.
			dialog.dismiss();
		}
	};

	/**
	 * Group and child index of the segment last tapped; ReadXmlTask, the tree click listeners and
	 * getItemTitle all read them, so each tap points them at its own segment.
	 */
	int firstP = 0, secondP = 0;
	Listener<byte[]> questInfolistener = new Response.Listener<byte[]>() {

		@Override
		public void onResponse(byte[] response) {
			// A null reply is dropped without parsing.
			if (response != null) {
				new ReadXmlTask().execute(response);
			} 
			
		}
	};

	class LoadDataTask extends AsyncTask<byte[], Void, Boolean> {

		@Override
		protected Boolean doInBackground(byte[]... params) {
			try {
				cityPrefence.load();
				cityPrefence.list.clear();
				List<HighWayCityBean> cityLists = (List<HighWayCityBean>) AbstructCommonPaser.readXml(ZipUtils.unZip(params[0]),
						HighWayCityBean.class);
				if (cityLists == null) {
					// An empty parse result is kept as an empty list, so the code below needs no
					// null checks.
					cityLists = new ArrayList<HighWayCityBean>();
				}
				Collections.sort(cityLists, new Comparator<HighWayCityBean>() {

					@Override
					public int compare(HighWayCityBean t1, HighWayCityBean t2) {
						// Ids compare as strings, so "G15" sorts before "G2", because '1' is less
						// than '2'.
						return t1.getId().compareTo(t2.getId());
					}
				});
				cityPrefence.list.addAll(cityLists);
				// The list is saved together with the current license.
				cityPrefence.account = "highway_city";
				cityPrefence.setLicense(ProtocolDef.cache.strLicense);
				cityPrefence.commit();
				return true;

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean success) {
			setView(true);
			datas.clear();
			datas.addAll(cityPrefence.list);

			mAdapter.notifyDataSetChanged();

			dialog.dismiss();
		}
	}

	class HighWayCityAdapter extends BaseExpandableListAdapter implements OnClickListener {
		LayoutInflater mInflater;

		public HighWayCityAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
			// One dp in pixels, rounded: density 1.5 gives 1.5 + 0.5 = 2, and density 2 gives 2.5,
			// cut to 2.
			lineHeight = (int) (1 * getResources().getDisplayMetrics().density + 0.5);

		}
		int lineHeight = 0;

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return null;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		ChildView childView;

		@Override
		public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			// Holders are reused through the view tag; a recycled row only has its contents
			// rebound.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_highwaycity_child, null);
				childView = new ChildView();
				childView.secondParent = (View) convertView.findViewById(R.id.secondParent);
				childView.thridParent = (LinearLayout) convertView.findViewById(R.id.thridParent);
				childView.content = (TextView) convertView.findViewById(R.id.content);
				childView.tips = (ImageView) convertView.findViewById(R.id.tips);
				childView.status = (ProgressBar) convertView.findViewById(R.id.list_status);
				convertView.setTag(childView);
			} else {
				childView = (ChildView) convertView.getTag();
			}

			// Children are the segments of the highway at the same index in datas.
			HighWayCityBean.SegmentInfo segment = datas.get(groupPosition).segmentlist.get(childPosition);
			childView.content.setText(segment.segmentname);

			// These tags carry the group index, child index and segment id to
			// secondParentClickListener, which has no other way to tell which row was tapped.
			childView.secondParent.setTag(R.id.tag1, groupPosition);
			childView.secondParent.setTag(R.id.tag2, childPosition);
			childView.secondParent.setTag(R.id.tag3, segment.segmentid);
			childView.secondParent.setOnClickListener(secondParentClickListener);
			// The arrow follows the segment's own isOpened flag, not the list's expand state.
			childView.tips.setImageResource(segment.isOpened ? R.drawable.abs_ic_list_expanded
					: R.drawable.abs_ic_list_closed);

			return convertView;
		}

		/**
		 * 高速三级条目
		 */
		private View createView(SegmentInfoTree oneTree, OnClickListener l, int rloadPosition, int froadPosition) {
			View view = mInflater.inflate(R.layout.item_highwaycity_tree, null);
			 
			View parent = view.findViewById(R.id.parent); 
			ImageView icon = (ImageView) view.findViewById(R.id.tips);
			 TextView content = (TextView) view.findViewById(R.id.content);
			 
			content.setText(oneTree.roadName);
			icon.setImageResource(oneTree.icon);
			parent.setTag(oneTree.data);
			parent.setOnClickListener(l);
			parent.setTag(R.id.tag1, rloadPosition);
			parent.setTag(R.id.tag2, froadPosition);

			return view;
		}

		/**
		 * 分隔线
		 */
		private View createSeparatorView() {
			// A full-width line lineHeight pixels tall in a light grey.
			View view = new View(getActivity());
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.height = lineHeight;//1dp
			view.setLayoutParams(lp);
			view.setBackgroundColor(0xffd7d7d7);
			return view;
		}

		/**
		 * 二级菜单单击事件，请求该路段的路况
		 */
		private OnClickListener secondParentClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d(TAG,"secondParentClickListener, onClick().");
				
				// Without network only a toast is shown and the indices stay unchanged.
				if (!NetUtil.isNetworkAvailable(getActivity())) {
					mToast.showToastLong(getActivity(), getResources().getString(R.string.set_network_enable));
				} else {
					// The indices are saved to the fragment before the request, because the reply
					// handler reads them to find the segment.
					firstP = Integer.valueOf(v.getTag(R.id.tag1).toString());
					secondP = Integer.valueOf(v.getTag(R.id.tag2).toString());
					String segmentname = datas.get(firstP).segmentlist.get(secondP).segmentname;
					dialog.setMessage(getActivity().getResources().getString(R.string.get_highway_part_info));
					dialog.show();
					MyByteRequest request = new MyByteRequest(MyUrlUtils.getHighWayinfoUrl(v.getTag(R.id.tag3).toString()), null,
							questInfolistener, getHighWayPartErrorListener);
					AbsTractRequestQueue.instance(getActivity()).add(request);

				}

			}
		};

		/**
		 * 点击“查看全部路况”
		 */
		private OnClickListener viewAllListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				firstP = Integer.valueOf(v.getTag(R.id.tag1).toString());
				secondP = Integer.valueOf(v.getTag(R.id.tag2).toString());
				Intent intent = new Intent(getActivity(), IntercityTrafficInfoActivity.class);
				// The key-less tag set in createView holds the traffic info here; the cache then
				// holds the info and a null segment.
				HighWayInfoBean bean = (HighWayInfoBean) v.getTag();
				CityRoadCache.saveTrafficInfo(bean);
				CityRoadCache.saveSegment(null);
				intent.putExtra("time", bean.timeStamp);
				intent.putExtra("title", getItemTitle());
				startActivity(intent);
			}
		};

		/**
		 * 点击某一路段
		 */

		private OnClickListener thridParentClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				firstP = Integer.valueOf(v.getTag(R.id.tag1).toString());
				secondP = Integer.valueOf(v.getTag(R.id.tag2).toString());
				Intent intent = new Intent(getActivity(), IntercityTrafficInfoActivity.class);
				// Here the tag holds one jammed Segment, so the cache gets the segment and a null
				// traffic info, the reverse of viewAllListener.
				Segment segment = (Segment) v.getTag();
				CityRoadCache.saveTrafficInfo(null);
				CityRoadCache.saveSegment(segment);
				intent.putExtra("time", segment.time);
				intent.putExtra("title", getItemTitle());
				startActivity(intent);
			}
		};

		@Override
		public int getChildrenCount(int groupPosition) {

			// Both counts come straight from datas, so they change as soon as datas is refilled
			// and the adapter is notified.
			return datas.get(groupPosition).segmentlist.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return null;
		}

		@Override
		public int getGroupCount() {
			return datas.size();
		}

		@Override
		public long getGroupId(int groupPosition) {

			return 0;
		}

		GroupView groupView;

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_highwaycity_group, null);
				groupView = new GroupView();
				groupView.content = (TextView) convertView.findViewById(R.id.content);
				groupView.icon = (HighwayIconView) convertView.findViewById(R.id.icon);
				groupView.describle = (TextView) convertView.findViewById(R.id.describle);
				groupView.tips = (ImageView) convertView.findViewById(R.id.tips);
				convertView.setTag(groupView);
			} else {
				groupView = (GroupView) convertView.getTag();
			}
			HighWayCityBean bean = datas.get(groupPosition);
			// The label reads id, a dash, then name, for example "G15-Name".
			groupView.icon.setText(bean.id, bean.name);
			groupView.content.setText(bean.id + "-" + bean.name);
			groupView.describle.setText(bean.sename);
			// The arrow follows the list's own expand state for the group.
			groupView.tips.setImageResource(isExpanded ? R.drawable.abs_ic_list_expanded : R.drawable.abs_ic_list_closed);

			return convertView;

		}

		@Override
		public boolean hasStableIds() {

			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {

			return false;
		}

		class GroupView {
			TextView content;
			HighwayIconView icon;
			TextView describle;
			ImageView tips;
		}

		class ChildView {

			View secondParent;
			LinearLayout thridParent;
			TextView content;
			ImageView tips;
			ProgressBar status;
		}

		@Override
		public void onClick(View v) {
			// Unlike the other listeners, this one reads tag1 as a segment id and tag2 as the
			// title and passes both as extras.
			Intent intent = new Intent(getActivity(), IntercityTrafficInfoActivity.class);
			intent.putExtra("segmentid", v.getTag(R.id.tag1).toString());
			intent.putExtra("title", v.getTag(R.id.tag2).toString());
			startActivity(intent);

		}

	}

	/**
	 * 获取 高速编号 + 路段名称
	 */
	String getItemTitle() {
		String title = datas.get(firstP).id + "-" + datas.get(firstP).segmentlist.get(secondP).segmentname;
		if (title.indexOf("（") > 0) {
			title = title.substring(0, title.indexOf("（"));
		}
		return title;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			// Nothing is searched before a list has been loaded.
			if (cityPrefence.list == null || cityPrefence.list.size() == 0)
				return;
			isSearched = true;
			String s = filter_edit.getText().toString();
			// An empty or blank query restores the full list without a background task.
			if (TextUtils.isEmpty(s.toString().trim())) {
				datas.clear();
				datas.addAll(cityPrefence.list);
				mAdapter.notifyDataSetChanged();
			} else {
				// The query is trimmed and upper-cased; matching is case-sensitive, so only ids
				// and names containing the upper-case text match.
				new SearchRoadTask().execute(s.toString().trim().toUpperCase());
			}

			break;
		case R.id.no_data_tips_layout:
			// With no license and a register callback the callback is asked to register; otherwise
			// the load is simply retried.
			if (register != null && TextUtils.isEmpty(ProtocolDef.cache.strLicense)) {
				noDataView.setVisibility(View.GONE);
				register.register();
			} else {
				refreshDownloadData();
			}
			break;

		default:
			break;
		}
	}

	class SearchRoadTask extends AsyncTask<String, Void, List<HighWayCityBean>> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected List<HighWayCityBean> doInBackground(String... params) {

			// The matches are collected here; datas, which the list reads, changes only in onPostExecute.
			List<HighWayCityBean> found = new ArrayList<HighWayCityBean>();
			for (HighWayCityBean item : cityPrefence.list) {
				// A highway matches when its id or its name contains the query, for example the
				// query "G1" matches both "G15" and "G1".
				if (item.id.contains(params[0]) || item.name.contains(params[0])) {
					found.add(item);
				}
			}

			return found;
		}

		@Override
		protected void onPostExecute(List<HighWayCityBean> found) {
			// datas is swapped on the main thread just before the adapter is notified.
			datas.clear();
			datas.addAll(found);
			navStatus.setVisibility(View.INVISIBLE);
			 if (datas == null || datas.size() == 0) {
			 UIUtil.showToastForTwoSecond(getActivity(),
			 getActivity().getResources().getString(R.string.no_search_data_tips));
			 }
			mAdapter.notifyDataSetChanged();
		}
	}

	TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (cityPrefence.list == null || cityPrefence.list.size() == 0)
				return;
			// After a search, emptying the box brings back the whole list; before any search the
			// list already shows everything.
			if (isSearched && TextUtils.isEmpty(s.toString().trim())) {
				datas.clear();
				datas.addAll(cityPrefence.list);
				mAdapter.notifyDataSetChanged();
			}

		}
	};

	class ReadXmlTask extends AsyncTask<byte[], Void, Boolean> {
		@Override
		protected Boolean doInBackground(byte[]... params) {

			try {
				// Only the first parsed entry is used; an empty reply throws here, is caught below
				// and returns false.
				HighWayInfoBean info = ((List<HighWayInfoBean>) AbstructCommonPaser.readXml(ZipUtils.unZip(params[0]),
						HighWayInfoBean.class)).get(0);
				checkSpaceRoad(info);
				String time = timeFormat.format(new Date());
				// The result is attached to the segment named by firstP and secondP at parse time.
				SegmentInfo bean = datas.get(firstP).segmentlist.get(secondP);
				bean.info = info;
				bean.info.timeStamp = time;
				// The tree is rebuilt from scratch, so a repeated tap does not stack old entries.
				bean.clearTree();
				SegmentInfoTree item = new HighWayCityBean.SegmentInfo.SegmentInfoTree();
				item.icon = R.drawable.image_highway_allroad;
				item.roadName = "查看全部路况";
				item.data = bean.info;
				// 查看全部路况
				bean.addTree(item);

				// ydRoad was filled by checkSpaceRoad above, so it must run first.
				int len = bean.info.ydRoad.size();
				// 有拥堵的路况
				for (int i = 0; i < len; i++) {
					item = new HighWayCityBean.SegmentInfo.SegmentInfoTree();
					item.icon = R.drawable.image_highway_jam;
					item.roadName = bean.info.ydRoad.get(i).startname + "-" + bean.info.ydRoad.get(i).endname;
					bean.info.ydRoad.get(i).time = time;
					item.data = bean.info.ydRoad.get(i);
					bean.addTree(item);
				}

				CityRoadFragment.this.bean = bean;
				return true;

			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG,"解析路况报的异常-" +  e.toString());
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			dialog.dismiss();
			Intent intent = new Intent(getActivity(), IntercityTrafficInfoActivity.class);
			HighWayInfoBean bean = datas.get(firstP).segmentlist.get(secondP).info;
			CityRoadCache.saveTrafficInfo(bean);
			CityRoadCache.saveSegment(null);
			intent.putExtra("time", bean.timeStamp);
			intent.putExtra("title", getItemTitle());
			startActivity(intent);

		}

		/**
		 * 判断哪些是拥堵路段
		 * 
		 * @param bean
		 */
		private void checkSpaceRoad(HighWayInfoBean bean) {
			try {
				if (bean == null) {
					return;
				}
				bean.ydRoad.clear();
				List<Traffic> traffics = new ArrayList<HighWayInfoBean.Segment.Traffic>();
				List<Segment> rAndfroad = new ArrayList<HighWayInfoBean.Segment>();
				for (Segment item : bean.froad) {
					traffics = item.trafficlist;
					for (Traffic traffic : traffics) {
						if ("a".equals(traffic.traffic_status.trim().toLowerCase())) {
							bean.addYDRroad(item);
						} else if ("b".equals(traffic.traffic_status.trim().toLowerCase())) {
							bean.addYDRroad(item);
						}
					}
				}

				for (Segment item : bean.rroad) {
					traffics = item.trafficlist;
					for (Traffic traffic : traffics) {
						if ("a".equals(traffic.traffic_status.trim().toLowerCase())) {
							bean.addYDRroad(item);
						} else if ("b".equals(traffic.traffic_status.trim().toLowerCase())) {
							bean.addYDRroad(item);
						}
					}
				}

			} catch (Exception e) {
			}

		}
	}

}
