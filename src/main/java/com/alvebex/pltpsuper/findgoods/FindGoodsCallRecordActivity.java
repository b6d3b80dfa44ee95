/*
 * Screen listing stored call records with their phone number and call time; tapping a row opens
 * the dialer with that number. onCreate sets up the list and title, then creates dataManager and
 * the adapter. obtainData then fills mData from dataManager.queryCall and refreshes the adapter,
 * so the adapter has to exist before obtainData runs.
 */
package com.alvebex.pltpsuper.findgoods;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;
import com.alvebex.pltpsuper.ext_widget.SimpleAdapterExt;
import com.alvebex.pltpsuper.findgoods.db.FindGoodsLocalDataManager;
import com.alvebex.pltpsuper.utils.LXUtil;
import com.alvebex.pltpsuper.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.Map;

public class FindGoodsCallRecordActivity extends BaseFragmentActivity {
	
	private ListView listView;
	private TextView leftBack,rightTv;
	private SimpleAdapterExt mAdapter;
	private ArrayList<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	private FindGoodsLocalDataManager dataManager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findgoods_call);
		listView = (ListView)findViewById(R.id.message_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position indexes mData directly, because mData is the list bound to the
				// adapter.
				Map<String, Object> data = mData.get(position);
				if(data != null){
					String phoneNo = data.get("PHONE_NO").toString();
					// ACTION_DIAL only fills in the dialer; unlike the dial in FindGoodsActivity,
					// this one does not store a new record.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ phoneNo));
					LXUtil.startIntentActivity(FindGoodsCallRecordActivity.this,intent);
				}
			}
			
		});
		initTitle();
		initGoodsDataManager();
		initAdapter();
		obtainData();
	}
	
	private void initAdapter(){
		mAdapter = new SimpleAdapterExt(this, mData, R.layout.item_findgoods_call, new String[]{"PHONE_NO", "CALLING_TIME"}, new int[]{R.id.tv_phone_number, R.id.tv_dial_time});
		listView.setAdapter(mAdapter);
	}
	
	private void initGoodsDataManager(){
		this.dataManager = new FindGoodsLocalDataManager(this);
	}
	
	private void obtainData(){
		ThreadUtil.execUi(new ThreadUtil.IThreadTask() {
			private ArrayList<Map<String, Object>> mNewData = new ArrayList<Map<String, Object>>();
			
			@Override
			public void didCommand() {
				Log.e("Ta","didCommand");
				// Loads the records in didCommand; the next callback appends them to mData and
				// refreshes the list.
				mNewData = dataManager.queryCall();
			}
			
			@Override
			public void didCommandFinishInvokeMainThread() {
				Log.e("Ta","didCommandFinishInvokeMainThread");
				// Appends rather than replaces; obtainData runs once, from onCreate, so mData
				// starts empty.
				mData.addAll(mNewData);
				mAdapter.notifyDataSetChanged();
				mNewData = null;
			}
		});
	}
	private void initTitle() {
		findViewById(R.id.ck_switch_mode).setVisibility(View.GONE);
		((TextView)findViewById(R.id.tv_top_bar_title)).setText("通话记录");
		findViewById(R.id.iv_add_car).setVisibility(View.GONE);
		leftBack = (TextView) findViewById(R.id.leftBack);
		leftBack.setVisibility(View.VISIBLE);
		leftBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	
}
