/*
 * Shows the detail screen for one intercity road, taking the title and a combined time string from
 * intent extras and the road data from the static CityRoadCache. When the cache holds a full
 * traffic record, its getFroad and getRroad segments fill the drawing view and upper list, and its
 * ydRoad segments fill the lower list or give way to an all-clear text. Otherwise a single cached
 * segment feeds the drawing view, the upper list and the detail text. Two header rows toggle a
 * frame sized to the lower half of the screen.
 */
package com.alvebex.pltpsuper.highway.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.highway.activity.widget.GraphicsHighWayInfoView;
import com.alvebex.pltpsuper.highway.cache.CityRoadCache;
import com.alvebex.pltpsuper.highway.data.bean.HighWayInfoBean;
import com.alvebex.pltpsuper.highway.data.prefence.HighWayCityPrefence;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.duohuo.dhroid.activity.BaseActivity;
import net.duohuo.dhroid.ioc.annotation.Inject;
import net.duohuo.dhroid.ioc.annotation.InjectExtra;
import net.duohuo.dhroid.ioc.annotation.InjectView;

@SuppressLint("ResourceAsColor")
public class IntercityTrafficInfoActivity extends BaseActivity implements View.OnClickListener {

	@InjectExtra(name = "title")
	String titleStr;
	@InjectExtra(name = "time")
	String time;
	@InjectView(id = R.id.appTitle)
	TextView appTitle;
	 
	@InjectView(id = R.id.screen)
	GraphicsHighWayInfoView screen;
	@InjectView(id = R.id.traffice_detail_img)
	ImageView trafficDetailImg;
	@InjectView(id = R.id.traffice_detail_img2)
	ImageView trafficDetailImg2;
	 

	/**
	 * Looked up in onCreate inside the included status row rather than injected, like
	 * trafficStatusFirstLayout and trafficFirstStatus.
	 */
	TextView trafficeFirstContent ;
	
	@InjectView(id = R.id.traffic_detail_content)
	TextView trafficeDetailContent;
	 
	@InjectView(id = R.id.traffic_status_updateTime_layout)
	RelativeLayout trafficeStatusUpdateTimeLayout;
	
	@InjectView(id = R.id.traffic_status_updateTime_layout2)
	RelativeLayout trafficStatusUpdateTimeLayout2;
	 
	@InjectView(id = R.id.traffic_frame_layout)
	LinearLayout trafficeFrameLayout;
	
	@InjectView(id = R.id.status)
	View status;
	
	@InjectView(id = R.id.dti)
	TextView dti;
	
	@InjectView(id = R.id.update_time)
	TextView updateTimeView;
	@InjectView(id = R.id.update_time2)
	TextView updateTimeView2;
	SimpleDateFormat dtiFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
	@InjectView(id = R.id.traffic_detail_listview)
	ListView traffic_detail_listview;
	@Inject
	HighWayCityPrefence cityPrefence;
	@InjectView(id = R.id.traffic_detail_listview2)
	ListView traffic_detail_listview2;
	
	HighWayInfoBean data;
	
	 
	LinearLayout trafficStatusFirstLayout;
	TextView trafficFirstStatus;
	/**
	 * Backing list for the lower list's adapter, filled from ydRoad.
	 */
	List<HighWayInfoBean.Segment> traffic_data_2 = new ArrayList<HighWayInfoBean.Segment>();
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intercitytraffic_detail);
		appTitle.setText(titleStr);
		trafficStatusFirstLayout = (LinearLayout)findViewById(R.id.item_highway_trafficstatus_layout);
		trafficFirstStatus = (TextView)trafficStatusFirstLayout.findViewById(R.id.traffic_status);
		trafficeFirstContent = (TextView)trafficStatusFirstLayout.findViewById(R.id.content);
		
		// Expects dash-separated parts: for "08:30-12" the dti view shows "12" and both
		// update-time labels format "08:30"; a time without a dash leaves all three untouched.
		if(!TextUtils.isEmpty(time) && time.contains("-")){
			dti.setText(time.split("-")[1]);
			updateTimeView.setText(getResources().getString(R.string.last_update_time, time.split("-")[0]));
			updateTimeView2.setText(getResources().getString(R.string.last_update_time, time.split("-")[0]));
		}
		// The full traffic record takes priority; the single segment is used only when no record
		// is cached.
		if(CityRoadCache.getTrafficInfo() != null){
			screen.setHighWayInfoData(CityRoadCache.getTrafficInfo());
			System.out.println("trafficInfo..");
		}else if(CityRoadCache.getSegment() != null){
			System.out.println("segment...");
			screen.setSegmentData(CityRoadCache.getSegment());
		}
		 
		if(CityRoadCache.getTrafficInfo()!=null){
			// getFroad entries come first, then getRroad entries, in the upper list.
			segmentList.addAll(CityRoadCache.getTrafficInfo().getFroad());
			segmentList.addAll(CityRoadCache.getTrafficInfo().getRroad());
			List<HighWayInfoBean.Segment> yRoadList =  CityRoadCache.getTrafficInfo().ydRoad;
		     // An empty non-null ydRoad shows the all-clear text in place of the lower list; a
		     // null ydRoad falls to the else branch and shows the lower list with no rows.
		     if((yRoadList != null)&&(yRoadList.size() == 0)) {
		    	   trafficeDetailContent.setText("全程畅通");
		    	   trafficeDetailContent.setVisibility(View.VISIBLE);
		    	   trafficStatusFirstLayout.setVisibility(View.GONE);
		    	   traffic_detail_listview2.setVisibility(View.GONE);
		    	   
		       }else{
		    	   trafficeDetailContent.setVisibility(View.GONE);
		    	   trafficStatusFirstLayout.setVisibility(View.VISIBLE);
			       traffic_detail_listview2.setVisibility(View.VISIBLE);
			       if(yRoadList != null){
			    	   traffic_data_2.addAll(yRoadList);
			       }
			       traffic_detail_listview2.setAdapter(new IntercityTrafficeInfoAdapter(this, traffic_data_2));
		       }
		}else if(CityRoadCache.getSegment() != null){
			List<HighWayInfoBean.Segment> list = new ArrayList<HighWayInfoBean.Segment>();
			list.add(CityRoadCache.getSegment());
			segmentList.addAll(list);
			// A null trafficView works here because getSegment() is non-null, so
			// setTrafficStaticView takes the branch that touches trafficView only after a null
			// check.
			setTrafficStaticView(segmentList.get(0), trafficeDetailContent, null);
			trafficeDetailContent.setVisibility(View.VISIBLE);
		}
		
		trafficeStatusUpdateTimeLayout.setOnClickListener(this);
		trafficStatusUpdateTimeLayout2.setOnClickListener(this);
		// When neither cache value is set, segmentList stays empty and the list shows nothing.
		traffic_detail_listview.setAdapter(new IntercityTrafficeInfoAdapter(this, segmentList));
		
		DisplayMetrics dm = new DisplayMetrics();
		dm = getApplicationContext().getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// Full width and half height, pushed down by half height: on a 1080x1920 display the frame
		// is 1080x960 with a 960 top margin, so it fills the lower half.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight/2 );
		params.topMargin = screenHeight/2 ;
		trafficeFrameLayout.setLayoutParams(params);
	}
	 
	 
	/**
	 * Writes one segment's start--end text into contentView and a status label into trafficView.
	 * With a cached single segment, the label is always the congested one and the text gets a
	 * leading colon. Otherwise the label comes from the segment's trafficlist: any "a" status,
	 * compared case-insensitively, means congested; failing that, any "b" means slow; failing
	 * that, clear. So statuses [b, a, c] give congested and [c, b] give slow. The label also picks
	 * the traffic_status_a, _b or _c color, and in this branch trafficView must be non-null.
	 */
	private  void setTrafficStaticView(HighWayInfoBean.Segment item,TextView contentView,TextView trafficView) {
		 
		if(CityRoadCache.getSegment() != null){
			if(trafficView != null){
				trafficView.setText("拥堵:");
			}
			contentView.setText(":"+item.getStartname()+"--"+item.getEndname());
		}else{
			String trafficContent="畅通:";
			for(HighWayInfoBean.Segment.Traffic traffic:item.trafficlist){
				if(traffic.getTraffic_status().equalsIgnoreCase("a")){
					trafficContent="拥堵:";
					continue;
				}
				// The guard keeps a congested label from being downgraded by a later "b" entry.
				if(!trafficContent.equals("拥堵:")&&traffic.getTraffic_status().equalsIgnoreCase("b")){
					trafficContent="缓行:";
				}
			}
			trafficView.setText(trafficContent);
			contentView.setText(item.getStartname()+"--"+item.getEndname());
			if(trafficContent.equalsIgnoreCase("畅通:")){
				trafficView.setTextColor(getResources().getColor(R.color.traffic_status_c));
			}else if(trafficContent.equals("拥堵:")){
				trafficView.setTextColor(getResources().getColor(R.color.traffic_status_a));
			}else{
				trafficView.setTextColor(getResources().getColor(R.color.traffic_status_b));
			}
		} 
	}

	/**
	 * The field initializer runs at construction, so the list exists before onCreate fills it; it
	 * backs the upper list's adapter.
	 */
	List<HighWayInfoBean.Segment> segmentList = new ArrayList<HighWayInfoBean.Segment>();
	

	

	public void back(View v) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			// On the first Back press the drawing view's bitmap is recycled and cleared before
			// finishing; the event is still passed to the superclass.
			if(screen.bitmap!=null && !screen.bitmap.isRecycled()){
				screen.bitmap.recycle();
				screen.bitmap = null;
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	

	/**
	 * Adapter over the given segment list; each row reuses a Holder stored in the view tag and is
	 * labeled through setTrafficStaticView.
	 */
	class IntercityTrafficeInfoAdapter extends BaseAdapter{
		private LayoutInflater inflater;
		private List<HighWayInfoBean.Segment> segmentListItems;
		
 		public IntercityTrafficeInfoAdapter(Context context,List<HighWayInfoBean.Segment> lists){
 			inflater  = LayoutInflater.from(context);
 			segmentListItems = lists;
 		}
 		
		@Override
		public int getCount() {
			return segmentListItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			if(convertView == null){
				holder = new Holder();
				convertView = inflater.inflate(R.layout.item_highwaycity_trafficstatus, null);
				holder.content = (TextView)convertView.findViewById(R.id.content);
				holder.trafficStatus = (TextView)convertView.findViewById(R.id.traffic_status);
				convertView.setTag(holder);
			}else{
				holder = (Holder)convertView.getTag();
			}
			HighWayInfoBean.Segment item = segmentListItems.get(position);
			// Skips labeling when the inflated row lacks the content view.
			if(holder !=null && holder.content!=null){
				setTrafficStaticView(item,holder.content,holder.trafficStatus);
			}
			return convertView;
		}
	}
	
	class Holder{
		TextView content;
		TextView trafficStatus;
	}


	@Override
	public void onClick(View v) {
		// The two headers form an expand/collapse pair: the first hides itself and shows the
		// lower-half frame, and the second shows the first header again and hides the frame.
		switch (v.getId()) {
		case R.id.traffic_status_updateTime_layout:
			trafficDetailImg.setImageResource(R.drawable.abs_ic_list_expanded);
			trafficDetailImg2.setImageResource(R.drawable.abs_ic_list_closed);
			trafficeStatusUpdateTimeLayout.setVisibility(View.GONE);
			trafficeFrameLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.traffic_status_updateTime_layout2:
			trafficDetailImg2.setImageResource(R.drawable.abs_ic_list_expanded);
			trafficDetailImg.setImageResource(R.drawable.abs_ic_list_expanded);
			trafficeStatusUpdateTimeLayout.setVisibility(View.VISIBLE);
			trafficeFrameLayout.setVisibility(View.GONE);
			break;
		}
	}
}
