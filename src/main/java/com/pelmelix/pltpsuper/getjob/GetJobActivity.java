/*
 * Drives the job-grabbing screen: it keeps a server-side job status on or off, fetches and sorts
 * the list of offered goods, and refreshes it every five minutes while grabbing is on. On
 * creation, setDate either resumes grabbing at once when the DataManager status is 1, or asks the
 * server via getJobSetting. The button label doubles as the running flag: several paths check
 * whether it holds the pause word before refreshing. A background thread and mHandler share isRun,
 * so the periodic refresh stops when isRun is cleared. finish writes the status and list back to
 * DataManager for the next visit.
 */
package com.pelmelix.pltpsuper.getjob;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.pelmelix.core.business.DataManager;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.model.PLTPRequest;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.goods.response.ReceivesGoodsListResponse;
import com.pelmelix.core.utils.ComparatorGetJob;
import com.pelmelix.pltpsuper.findgoods.FindGoodsDetailActivity;
import com.pelmelix.pltpsuper.getjob.bean.request.GetJobStatusRequest;
import com.pelmelix.pltpsuper.getjob.bean.request.UpdateJobStatusRequest;
import com.pelmelix.pltpsuper.getjob.bean.response.GetJobStatusResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** * 类描述：抢活 */
public class GetJobActivity extends BaseFragmentActivity implements View.OnClickListener,
    AdapterView.OnItemClickListener {

	private TextView mBack;

	private TextView mTitle;
	
	private TextView mSetting;

	private ListView mListView;

	private Button mGetjobBtn;

	private GetJobAdapter mAdapter;

	/**
	 * Holds the goods shown by mAdapter; getJobList and getJobSetting replace the reference, and
	 * finish hands it to DataManager.
	 */
	private List<ReceivesGoodsListResponse> mList = new ArrayList<ReceivesGoodsListResponse>();

	private ImageView mRoundMove;
	
	/**
	 * Filled from config in init on each creation and public so other code can read the grab
	 * endpoint.
	 */
	public static String grabGoUrl = "";
	
	private LinearLayout mStoreLayout;
	
	private LinearLayout mPackUpLayout;

	private LinearLayout mGoodsHint;
	
	private TextView mFirstLine;
	
	private TextView mSecondLine;	

	/**
	 * Reused for every status update; onClick and setDate set the job status, and
	 * updateGetJobStatus adds the user id before sending.
	 */
	UpdateJobStatusRequest request = new UpdateJobStatusRequest();
	
	/**
	 * Read by TaskThread and mHandler; when false, the loop exits after its current sleep and a
	 * queued tick is ignored.
	 */
	private boolean isRun = false;      //标记线程   

	private Thread mTaskThread;
	
	ComparatorGetJob comparator = new ComparatorGetJob();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getjob);
		init();
		setDate();
	}

	private void init() {
		mFirstLine = (TextView) findViewById(R.id.tv_first_line);
		mSecondLine = (TextView) findViewById(R.id.tv_second_line);
		grabGoUrl = pltpConfig.loadPLTPGoodsURL("/goods/grab");
		mRoundMove = (ImageView) findViewById(R.id.iv_round_move);
		mRoundMove.setVisibility(View.GONE);
		mGoodsHint = (LinearLayout) findViewById(R.id.goods_hint);
		mGetjobBtn = (Button) findViewById(R.id.btn_start_and_stop);
		mBack = (TextView) findViewById(R.id.leftContent);
		mTitle = (TextView) findViewById(R.id.middleContent);
		mSetting = (TextView) findViewById(R.id.rightContent);
		mStoreLayout = (LinearLayout) findViewById(R.id.layout_store);
		mPackUpLayout = (LinearLayout) findViewById(R.id.layout_pack_up);
		mBack.setVisibility(View.VISIBLE);
		mSetting.setOnClickListener(this);
		mBack.setOnClickListener(this);
		mGetjobBtn.setOnClickListener(this);
		mStoreLayout.setOnClickListener(this);
		mPackUpLayout.setOnClickListener(this);
		mListView = (ListView) findViewById(com.alvebex.pltpsuper.R.id.listview_id);
		mAdapter = new GetJobAdapter(mList, this);
		mListView.setAdapter(mAdapter);
		mTitle.setText(R.string.getjob_ing);
		mSetting.setText(R.string.getjob_setting);
		mListView.setOnItemClickListener(this);
		mListView.setVisibility(View.GONE);
		mGoodsHint.setVisibility(View.VISIBLE);
	}

	private void setDate(){
		// Status 1 means grabbing was already on, so the server query is skipped and polling
		// resumes directly.
		if(mDataManager.getStatusFromGetJob() == 1){
			Animation anim = AnimationUtils.loadAnimation(this, com.alvebex.pltpsuper.R.anim.imageview_rotate);
			LinearInterpolator lir = new LinearInterpolator();
			anim.setInterpolator(lir);
			mRoundMove.setVisibility(View.VISIBLE);
			mRoundMove.startAnimation(anim);
			mGetjobBtn.setText(R.string.getjob_pause_work);
			request.setJobStatus(1);
			updateGetJobStatus(request);
			getJobList();
			startTask();
		}else{
			getJobSetting();
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the loop and makes any tick still queued in mHandler do nothing, but the thread
		// may sleep up to five more minutes first.
		isRun = false;
	}

	@Override
	public void finish() {
		super.finish();
		// Status 2 plus the saved list let a later visit in the stopped state redisplay these
		// goods through getJobSetting without a fetch.
		mDataManager.setStatusFromGetJob(2);
		mDataManager.setList(mList);
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		switch (arg0) {
		// 21 is the request code used when the settings screen is opened from the right title
		// button.
		case 21:
			switch (arg1) {
			case RESULT_OK:
				// Refetch only while the label shows the pause text, that is, while grabbing is
				// running; new settings do not restart a stopped session.
				if(mGetjobBtn.getText().toString().contains("暂停")){
					getJobList();
				}
				break;
			default:
				break;
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {

		case R.id.layout_store: {
			Intent intent = new Intent(this, StoreActivity.class);
			startActivity(intent);
			break;
		}

		case R.id.btn_start_and_stop:
			// The start label means grabbing is off, so this branch turns it on; the else branch
			// turns it off.
			if(mGetjobBtn.getText().toString().contains("开始")){
				getJobList();
				// startTask reuses a thread still sleeping from an earlier pause, because isRun is
				// set true before its alive check.
				startTask();
				mGetjobBtn.setText(R.string.getjob_pause_work);
				request.setJobStatus(1);
				mTitle.setText(R.string.getjob_ing);
				Animation anim = AnimationUtils.loadAnimation(this, com.alvebex.pltpsuper.R.anim.imageview_rotate);
				LinearInterpolator lir = new LinearInterpolator();
				anim.setInterpolator(lir);
				mRoundMove.setVisibility(View.VISIBLE);
				mRoundMove.startAnimation(anim);
				mGetjobBtn.setText(R.string.getjob_pause_work);
			}else{
				// The thread ends after its sleep; until then mHandler's isRun check drops any
				// refresh.
				isRun = false;
				mGetjobBtn.setText(R.string.getjob_start_work);
				// An empty list switches to the rest hint; a non-empty list stays visible after
				// pausing.
				if(mList.size()== 0){
					mListView.setVisibility(View.GONE);
					mGoodsHint.setVisibility(View.VISIBLE);
					mFirstLine.setText("休息一下");
					mSecondLine.setText("车旺的大波货源时刻为您准备着...");
				}
				request.setJobStatus(0);
				mTitle.setText(R.string.getjob_no);
				mRoundMove.setVisibility(View.GONE);
				mRoundMove.clearAnimation();
				mGetjobBtn.setText(R.string.getjob_start_work);
			}
			// Runs for both branches, sending status 1 or 0 as set above.
			updateGetJobStatus(request);
			break;

		case R.id.leftContent:
			finish();
			break;

		case R.id.layout_pack_up:
			finish();
			// 添加上划关闭的动画
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			break;

		case R.id.rightContent: {
			Intent intent = new Intent(this, GetJobSettingActivity.class);
			intent.putExtra("start", 2);
			startActivityForResult(intent, 21);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Status 2 shows a toast instead of opening the detail screen.
		if(mList.get(position).getStatus() == 2){
			showToast("该货源已被货主删除，请看看其他货源。");
		}else{
			Intent intent = new Intent(this, FindGoodsDetailActivity.class);
			intent.putExtra("cargoId", mList.get(position).getCargoId());
			// The grab count is passed as a string, not as a number.
			intent.putExtra("GrabsCount", String.valueOf(mList.get(position).getGrabsCount()));
			startActivity(intent);
		}
	}

	private void  updateGetJobStatus(UpdateJobStatusRequest request) {
		// No request is sent when no login response is stored, so the server status then stays
		// unchanged.
		if (DataManager.getInstance().getmLoginBeanRsp() != null) {
			request.setUserId(DataManager.getInstance().getmLoginBeanRsp().getId());
			request.OPERATION_CODE = pltpConfig.loadPLTPGetJobURL("/jobStatus/updateStatus");
			BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse(){

				// The response body is ignored; only failures reach the user.
				@Override
				public void onSuccess(PLTPResponse response) {
					
				}

				@Override
				public void onError(String response) {
					// Prefer the server's error text, falling back to a fixed message when it is
					// empty.
					if(!TextUtils.isEmpty(response)){
						showToast(response);
					}else{
						showToast("更新接活状态失败");
					}
				}
				
			}, PLTPResponse.class);
		}
	}

	private void getJobList() {
		PLTPRequest pltpRequest = new PLTPRequest();
		pltpRequest.OPERATION_CODE = pltpConfig.loadPLTPGoodsURL("/findGoods/receivesGoodsList");
		showNetStateAlert();
		BuildRequestFactory.getInstance().createRequestSessionPOST(pltpRequest, new BuildRequestFactory.IPLTPResponse(){

			@Override
			public void onSuccess(PLTPResponse response) {
				hiddenNetStateAlert();
				if(response!=null){
					List<ReceivesGoodsListResponse> result = JSON.parseArray(response.returnData, ReceivesGoodsListResponse.class);
					// An empty result leaves mList's previous contents in place but hides the list
					// and shows the searching hint.
					if(result.size()!=0){
						mList.clear();
						mList = result;
						// Sorting happens before the adapter update so the rows appear in
						// comparator order.
						Collections.sort(mList, comparator);
						// The server time goes to the adapter and is stored in DataManager, where
						// getJobSetting later reads it back for the saved list.
						mAdapter.setServerTime(response.serviceTime);
						mAdapter.updateAdapter(mList);
						mDataManager.setServiceTime(response.serviceTime);
						mGoodsHint.setVisibility(View.GONE);
						mListView.setVisibility(View.VISIBLE);
					}else{
						mGoodsHint.setVisibility(View.VISIBLE);
						mListView.setVisibility(View.GONE);
						mFirstLine.setText("大波货源正朝您奔来");
						mSecondLine.setText("车旺正在为您疯狂找货");
					}
				}
			}

			@Override
			public void onError(String response) {
				hiddenNetStateAlert();
				if(!TextUtils.isEmpty(response) && !"".equals(response)){
					showToast(response);
				}
			}
			
		}, PLTPResponse.class);
	}

	private void getJobSetting() {
		GetJobStatusRequest req = new GetJobStatusRequest();
		// Unlike updateGetJobStatus, this reads the login response without a null check.
		req.setUserId(DataManager.getInstance().getmLoginBeanRsp().getId());
		req.OPERATION_CODE = pltpConfig.loadPLTPGetJobURL("/jobStatus/getStatus");
		BuildRequestFactory.getInstance().createRequestSessionPOST(req, new BuildRequestFactory.IPLTPResponse(){
			
			@Override
			public void onSuccess(PLTPResponse response) {
				List<GetJobStatusResponse> result = JSON.parseArray(response.returnData, GetJobStatusResponse.class);
				// Only the first status entry in the returned array is used.
				GetJobStatusResponse getJobStatusResponse = result.get(0);
				if(getJobStatusResponse.getJobStatus() == 1){
					getJobList();
					mGetjobBtn.setText(R.string.getjob_pause_work);
					mTitle.setText(R.string.getjob_ing);
					Animation anim = AnimationUtils.loadAnimation(GetJobActivity.this, com.alvebex.pltpsuper.R.anim.imageview_rotate);
					LinearInterpolator lir = new LinearInterpolator();
					anim.setInterpolator(lir);
					mRoundMove.setVisibility(View.VISIBLE);
					mRoundMove.startAnimation(anim);
				}else{
					mGetjobBtn.setText(R.string.getjob_start_work);
					mTitle.setText(R.string.getjob_no);
					mRoundMove.setVisibility(View.GONE);
					mRoundMove.clearAnimation();
					// With no list saved by finish, the rest hint is shown; otherwise the saved
					// list and its stored server time are redisplayed.
					if(mDataManager.getList()==null || mDataManager.getList().size() == 0){
						mFirstLine.setText("休息一下");
						mSecondLine.setText("车旺的大波货源时刻为您准备着...");	
					}else{
						mListView.setVisibility(View.VISIBLE);
						mGoodsHint.setVisibility(View.GONE);
						mList = mDataManager.getList();
						mAdapter.setServerTime(mDataManager.getServiceTime());
						mAdapter.updateAdapter(mList);
					}
				}
				// Runs in both states; while stopped the ticks still arrive, but mHandler
				// refetches only when the label shows the pause text.
				startTask();
			}
			
			@Override
			public void onError(String response) {
				showToast("获取接活设置失败");
			}
		}, PLTPResponse.class);
	}

	void startTask(){
		isRun=true;
		// A second thread is started only if none exists or the last one has ended, so repeated
		// starts do not stack loops.
		if(mTaskThread == null || !mTaskThread.isAlive()){
			mTaskThread = new Thread(new TaskThread());
			mTaskThread.start();
		}
	}
	
	class TaskThread implements Runnable{
		@Override    
		public void run() {
			while(isRun){
			  try{
			   // 300000 ms is 5 minutes (300000 / 1000 / 60).
			   Thread.sleep(300000);	//5分执行一次
			   Message message = new Message();
			   message.what=1;
			   // The thread never touches views itself; the message hands the refresh to mHandler.
			   mHandler.sendMessage(message);    				   
			  }catch(InterruptedException e){
				  e.printStackTrace();
			  }   			  
			}
		}		
	}
	
	/**
	 * Created with the activity on the UI thread, so handleMessage may update views and start
	 * network calls there.
	 */
	@SuppressLint("HandlerLeak")   
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Both checks are needed: isRun covers pause and destroy, while the label covers the
			// stopped state after getJobSetting starts the task.
			if(msg.what==1 && isRun){
				if(mGetjobBtn.getText().toString().contains("暂停")){
					getJobList();
				}
			}
		}
	};
}
