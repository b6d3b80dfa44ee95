/*
 * Abstract base for order list fragments that puts a pull-to-refresh XListView into a shared
 * layout. onAttach stores the context and inflater. onCreateView inflates the list and registers
 * the activity with ActivityMgr, and onDestroy removes it again. Every onResume calls the
 * subclass's initListView, which is expected to fetch data and call setTransationAdaptersd. That
 * method attaches the adapter and makes this fragment the refresh and load-more listener, whose
 * default handlers do nothing. Subclasses close the spinners with stopRefresh and stopLoadMore.
 */
package com.alvebex.pltpsuper.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragment;
import com.alvebex.pltpsuper.common.adapter.AdapterBase;
import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;
import com.alvebex.pltpsuper.utils.ActivityMgr;

public abstract class OrderBaseFragment extends BaseFragment implements XListView.IXListViewListener{
	
	/**
	 * Set to true on construction and never changed in this class, so subclasses decide when it
	 * means the first load.
	 */
	protected boolean first;
	
	protected Context context;
	protected LayoutInflater layoutInflater;
	protected boolean isInit;
	protected XListView xlist;		//自定义ListView
	AdapterBase adapter;
	protected LinearLayout topLayout;
	protected View view;
	
	public OrderBaseFragment() {
		first = true;
	}
	
	/**
	 * 列表点击事件
	 * @param pos
	 */
	protected abstract void setItemClickListener(AdapterView<?> parent, View view, int pos);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		ActivityMgr.getActivityManager().pushActivity(getActivity());
		
		view = inflater.inflate(R.layout.order_listview, container, false);
		
		topLayout = (LinearLayout) view.findViewById(R.id.order_xlistview_top);
		xlist = (XListView) view.findViewById(R.id.xListView);
		xlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// A click at position 0 is dropped. Subclasses get only positions from 1 upward,
				// still counted from that first slot.
				if (pos >= 1)
					setItemClickListener(parent, view, pos);
			}
		});
		// Load-more is turned on from the start, so the footer can fire onLoadMore once a listener
		// is set.
		xlist.setPullLoadEnable(true);
		return view;
	}
	
	protected abstract void initListView();
	
	/**
	 * xlist is assigned in onCreateView, so calling this earlier fails. It replaces the adapter
	 * field that subclasses read.
	 */
	public <T extends AdapterBase> void setTransationAdaptersd(T adapter){
		this.adapter = adapter;
		xlist.setAdapter(adapter);
		xlist.setXListViewListener(this);
	}
	
	public void stopRefresh() {
		if (xlist != null) {
			xlist.stopRefresh();
			// The "last refreshed" label is always set to "just now" in Chinese, not to a measured
			// time.
			xlist.setRefreshTime("刚刚");
		}
	}

	public void stopLoadMore() {
		if (xlist != null)
			xlist.stopLoadMore();
	}
	
	/**
	 * Has no null check, unlike stopRefresh, so it needs onCreateView to have run first.
	 */
	public void refreshAnimation(){
		xlist.refreshAnimation();
	}
	
	@Override
	public void onRefresh() {}

	@Override
	public void onLoadMore(){}
	
	@Override public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so initListView can reload the list each time
		// the fragment comes back into view.
		initListView();
	}
	
	@Override public void onDestroy() {
		super.onDestroy();
		ActivityMgr.getActivityManager().popActivity(getActivity());
	}
	
	public void showToast(String showString){
		Toast.makeText(getActivity(), showString, Toast.LENGTH_SHORT).show();
	}
	public void showToast(int resId){
		Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
	}

	protected void openActivity(Class<?> pClass){
		openActivity(pClass, null);
	}

	/**
	 * A null bundle starts the activity without extras.
	 */
	protected void openActivity(Class<?> pClass, Bundle pBundle){
		Intent intent = new Intent(getActivity(), pClass);
		if(pBundle != null){
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}
	
	protected void openActivity(String pAction){
		openActivity(pAction, null);
	}
	
	protected void openActivity(String pAction, Bundle pBundle){
		Intent intent = new Intent(pAction);
		if(pBundle != null){
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}
}
