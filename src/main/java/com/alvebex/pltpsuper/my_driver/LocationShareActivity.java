/*
 * Shows one shared-location message and lets the user accept or refuse it. onCreate builds the
 * page, reads the "insideId" extra and asks for the message details. Replies arrive on mHandler:
 * code 320 fills the holder, and codes 1, 2 and 321 open a dialog. Accept and refuse clicks reach
 * onFragmentClickListener, which sends the PositionLocalReq stored on the clicked button's tag,
 * and that reply also comes back through mHandler. A dialog opened with key 11 closes the page
 * once confirmed.
 */
package com.alvebex.pltpsuper.my_driver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.common.listener.fragemntOnClickListener;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.my_car.DriverRequestTool;
import com.alvebex.pltpsuper.my_driver.event.DriverHttpTools;
import com.alvebex.pltpsuper.my_driver.event.LocationShareHolder;
import com.alvebex.pltpsuper.net.protocol.CallInterface;
import com.alvebex.pltpsuper.net.protocol.bean.request.PositionLocalReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.MessageInsideInfoRsp;

/**
 * Title: 位置分享
 */
public class LocationShareActivity extends SubPageActivity implements fragemntOnClickListener{
	
	/** 消息页面 **/
	private LocationShareHolder mHolder;
	
	/**
	 * Message id taken from the launching intent's "insideId" extra. It stays null when the intent
	 * has no extras, and then no details request is sent.
	 */
	private String msgId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftView(R.drawable.top_back_bg);
		setContentLayout(R.layout.activity_share_location_layout,
				"位置分享", null);
		initDataView();
	}
	
	@SuppressLint("NewApi")
	private void initDataView() {
		// The holder is built on the content view, so setContentLayout in onCreate must run first;
		// it also receives this activity, which implements fragemntOnClickListener.
		mHolder = new LocationShareHolder(view,this);
		mHolder.setmApplication(mCommonApplication);
		
		Bundle b = this.getIntent().getExtras();
		if(b != null){
			msgId = b.getString("insideId");
			// mHandler answers this request: code 320 passes a MessageInsideInfoRsp to the holder,
			// and 321 shows a server-error dialog.
			DriverHttpTools.getMsgInfoRsp(mContext, DriverRequestTool.msgInfoBeanReq(mCommonApplication, msgId), mHandler);
		}
		
	}
	@Override
	public void setLeftViewOnClick(View view) {
		super.setLeftViewOnClick(view);
		finish();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		onFragmentClickListener(view);
	}
	
	
	/**
	 * Codes 1 and 2 use key 11, so confirming their dialog finishes the page. Code 2 shows the
	 * text carried in msg.obj. Code 321 uses key -1, which shows the error icon and leaves the
	 * page open. Any other code is ignored.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				showDialogAlert(LocationShareActivity.this, "提示", "操作成功！", 11);
				break;
			case 2:
				showDialogAlert(LocationShareActivity.this, "提示", (String)msg.obj, 11);
				break;
			case 320:
				mHolder.initData((MessageInsideInfoRsp) msg.obj);
				break;
			case 321:
				showDialogAlert(LocationShareActivity.this, "提示", "服务器异常，读取数据失败！", -1);
				break;
				
			}

		}
	};
	
	/**
	 * key picks the dialog's form. -1 hides cancel and sets the error image. 11 hides cancel and
	 * makes execute finish the activity. Any other key keeps both buttons, and execute does
	 * nothing.
	 */
	public void showDialogAlert(final Activity context,final String titleText,final String contentText,final int key){
		ShowAlertDialog.showExitGameAlert(context, new CallInterface() {
			@Override
			public void initViewData(TextView title, TextView content,
					View okBtn, final View cancelBtn, ImageView imageTip) {
				title.setText(titleText);
				content.setText(contentText);
				
				if(key == -1){
					cancelBtn.setVisibility(View.GONE);
					imageTip.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_error));
				}
				if(key == 11){
					cancelBtn.setVisibility(View.GONE);
				}
				
			}
			
			@Override
			public void execute() {
				
				if(key == 11){
					finish();
				}
				
			}
		});
		
		
	}

	@Override
	public void onFragmentClickListener(View v) {
		switch (v.getId()) {
		case R.id.btn_refuse://拒绝
			// Both buttons take the same path and differ only in the PositionLocalReq held in
			// their tag, plus the log line on agree. A missing tag would pass null to the request.
			PositionLocalReq posLocalReq = (PositionLocalReq) v.getTag();
			DriverHttpTools.getPositionLocalRsp(mContext, posLocalReq,mHandler);
			break;
		case R.id.btn_agree:
			PositionLocalReq posLocalReq1 = (PositionLocalReq) v.getTag();
			Log.i("dubo", posLocalReq1.toString());
			DriverHttpTools.getPositionLocalRsp(mContext, posLocalReq1,mHandler);
			break;
		}
	}

}
