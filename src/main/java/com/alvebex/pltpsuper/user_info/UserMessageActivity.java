/*
 * Shows the signed-in user's in-app messages as a paged list with pull-to-refresh and load-more,
 * and turns a tap into a read receipt plus navigation. initDate requests one page of eight
 * messages, and its network callbacks post the result to mhandler. mhandler appends to or replaces
 * the shared list and stops the list's loading indicators. Tapping an unread item asks the server
 * to mark it read. A location-share message then opens a reply screen, while an order message
 * fetches the order status before opening its detail screen. The page counter, the message list
 * and the current order and vehicle ids are shared by the click listener, the network callbacks
 * and mhandler.
 */
package com.alvebex.pltpsuper.user_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.my_driver.LocationShareActivity;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.MessageInsideInfoReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.OrderInfoReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.OrderStatusRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.MessageInsideInfoRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.MessageInsideListRsp;
import com.alvebex.pltpsuper.order.ui.OrderDetailStateActivity;
import com.alvebex.pltpsuper.user_info.adapter.UserMessageAdapter;
import com.alvebex.pltpsuper.user_info.bean.MessageInsideNumResponse;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 * @extends: SubPageActivity
 * @ClassName: UserMessageActivity
 * @Description: 消息中心（展示用户的站内消息列表）
 * 
 */
public class UserMessageActivity extends SubPageActivity implements XListView.IXListViewListener{

	private final String LOCATION_SHARE = "10403";					//位置分享通知
	private final String ORDER_CONFIRM = "10210";					//订单确认通知
	private final String ORDER_ACCOUNT = "10211";					//订单结算通知
	private final String ORDER_SHIPPER_COMMENT = "10112";			//托运人评价通知
	private final String ORDER_OWNER_COMMENT = "10212";			//车主评价通知

	/**
	 * MORE and REFRESH are both the type passed to initDate and the message code mhandler switches
	 * on, so each reply is applied the same way it was requested.
	 */
	public final int MORE = 1;										//加载更多
	public final int REFRESH = 2;									//刷新
	/**
	 * Posted after the server confirms a message was marked read; the handler redraws the list and
	 * broadcasts an unread-count change.
	 */
	public final int UPDATE_STATUS = 4;					
	public final int NET_WORK_ERROR = 6;							//网路错误
	private XListView listview; 									//消息列表
	UserMessageAdapter adapter;										//消息列表适配器
	/**
	 * Number of the last page merged into the list; it starts at 1, and only the MORE branch of
	 * mhandler advances it.
	 */
	private int page = 1; 											//请求页码
	private List<MessageInsideInfoRsp> list = new ArrayList<MessageInsideInfoRsp>(); //消息列表
	/**
	 * Set false when a page returns fewer than eight items; after that, onLoadMore only stops the
	 * footer instead of sending a request.
	 */
	boolean isLoadMore = true;										//是否加载更多
	/**
	 * Taken from the last tapped order message; jumpOrderRequest matches its response against this
	 * id, and startOrderActivity reads it together with mVehicleId.
	 */
	private String mOrderId = "";								//当前订单id
	private String mVehicleId = "";								//当前订单车辆id
	private ApplicationCache mApplication;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication = (ApplicationCache) getApplication();
		setContentLayout(R.layout.activity_user_message, "消息中心", null);
		setLeftView(R.drawable.top_back_bg);
		initialView();
	}
	
	/**
	 * @Title: initialView
	 * @Description: 初始化View
	 * 
	 */
	private void initialView() {
		listview = (XListView) findViewById(R.id.xListView);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() { //点击消息：标记已读并按类型跳转
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				System.out.println("***************" + position + "--id=" + id);
				TextView tv_message = (TextView) view.findViewById(R.id.tv_user_mess_item_content);
				TextView tv_type = (TextView) view.findViewById(R.id.tv_user_mess_item_type);
				TextView tv_insideId = (TextView) view.findViewById(R.id.tv_user_mess_item_insideId);

				if(tv_type != null) {
					
					/*未读消息标记为已读*/
					if(list != null && list.size() >= position && position >= 1) {
						// The click position is one higher than the list index, so position 1
						// reads list item 0; the bounds check above keeps position - 1 inside the
						// list.
						MessageInsideInfoRsp res = list.get(position - 1);
						// Only messages with status "1" are sent to be marked read; the rest skip
						// the request.
						if(res != null && res.getStatus().equals("1")) {
							updateUnreadCount(UserMessageActivity.this, res);
						}
					}
					
					/*判断消息类型：1.位置分享*/
					if(tv_type.getText().toString().equals(LOCATION_SHARE)) {
						if(list != null && list.size() >= position && position >= 1) {
							Log.i("dubo", "IsReply========"+list.get(position - 1).getIsReply());
							// An IsReply value other than "0" means the share was already
							// answered, so a toast is shown and the tap ends here, skipping the
							// order check below.
							if(!list.get(position - 1).getIsReply().equals("0")){
								Toast.makeText(UserMessageActivity.this, "您已经回复", Toast.LENGTH_SHORT).show();
								return ;
							} 
							
							Intent intent = new Intent(UserMessageActivity.this, LocationShareActivity.class);
							intent.putExtra("insideId", tv_insideId.getText().toString());
							startActivity(intent);
						}
					}
					
					String type = tv_type.getText().toString();
					String messageString = tv_message.getText().toString();
					// Confirm, settlement and both review notices lead to the order detail screen
					// unless the text contains "完成评价". The ids are stored before the request so
					// that its response can be matched to this tap.
					if ((type.equals(ORDER_CONFIRM) || type.equals(ORDER_ACCOUNT) || type.equals(ORDER_SHIPPER_COMMENT) || type.equals(ORDER_OWNER_COMMENT)) && !messageString.contains("完成评价")) {
							
						mOrderId = list.get(position - 1).getKeyId();
						mVehicleId = list.get(position - 1).getVehicleId();
						jumpOrderRequest(UserMessageActivity.this, mOrderId);
						
					} 

					
				}
			}	
		});
		listview.setXListViewListener(this);		

		adapter = new UserMessageAdapter(list, this);
		listview.setAdapter(adapter);
		listview.setPullLoadEnable(true);
	}
	
	/**
	 * @Title: setLeftViewOnClick
	 * @Description: 触发顶部返回按钮，结束当前activity
	 * 
	 */
	@Override
	public void setLeftViewOnClick(View view) {
		super.setLeftViewOnClick(view);
		finish();
	}
	
	/**
	 * @Title: onResume
	 * @Description: 重新显示时刷新
	 * 
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The list is loaded here rather than in onCreate, so it is fetched on first display and
		// reloaded from page 1 whenever the screen comes back to the foreground.
		page = 1;
		initDate(REFRESH);
	}

	@Override
	public void onRefresh() {
		page = 1;
		initDate(REFRESH);
	}

	/**
	 * @Title: initDate
	 * @Description: 获取会员消息列表
	 * 
	 */
	private void initDate(final int type) {

		LoginBeanRsp loginBean = mApplication.getmLoginBeanRsp();
		// Without a logged-in user id, the login screen is opened with no history entry and no
		// request is made.
		if (loginBean == null || loginBean.getId() == null) {
			Intent intent = new Intent(UserMessageActivity.this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(intent);
			return;
		}

		MessageInsideInfoReq req = new MessageInsideInfoReq();
		if(mApplication != null && mApplication.getmLoginBeanRsp() != null && !StringUtil.isEmpty(mApplication.getmLoginBeanRsp().getId())){
			req.setUserId(mApplication.getmLoginBeanRsp().getId());
			// Load more asks for the page after the current one; for example, with page 2 it
			// requests page 3. Refresh asks for page itself, which its callers set to 1 first.
			req.setPage(type == MORE ? page + 1 : page);
			req.setPageSize(8);
			NetUtil.execute(mContext, req, "S100016", new InterfaceClass() {
				@Override
				public void onSucceed(CommonResponseBean mCommonResponseBean) {
					super.onSucceed(mCommonResponseBean);

					if (mCommonResponseBean != null && !StringUtil.isEmpty(mCommonResponseBean.getBody())) {
						List<MessageInsideInfoRsp> mlist = JSON.parseObject(mCommonResponseBean.getBody(), MessageInsideListRsp.class).getList();
						if(mlist != null && mlist.size() > 0){
							// A page shorter than the page size of eight is treated as the last
							// one.
							if(mlist.size() < 8){
								isLoadMore = false;
								mhandler.sendEmptyMessage(3);
							} else {
								isLoadMore = true;
							}
							Message msg = Message.obtain();
							msg.obj = mlist;
							msg.what = type;
							mhandler.sendMessage(msg);
						} else {
							// An empty page still posts an empty list under the request type, so
							// the handler stops the indicator; on a refresh this empties the
							// screen.
							isLoadMore = false;
							mhandler.sendEmptyMessage(3);
							Message msg = Message.obtain();
							msg.obj = new ArrayList<MessageInsideInfoRsp>();
							msg.what = type;
							mhandler.sendMessage(msg);
						}
					} else {
						// A missing body is handled like a network error: only the indicators
						// stop, and the current list stays as it is.
						mhandler.sendEmptyMessage(NET_WORK_ERROR);		
					}
				}

				@Override
				public void onError(String errorMsg) {
					super.onError(errorMsg);
					mhandler.sendEmptyMessage(NET_WORK_ERROR);
				}

				@Override
				public void onFailure() {
					super.onFailure();
					mhandler.sendEmptyMessage(NET_WORK_ERROR);
				}
			});
		}
	}

	/**
	 * Runs on the thread that created the activity, so list and adapter changes happen here and
	 * not inside the network callbacks.
	 */
	Handler mhandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MORE: //加载更多				
				// Because page advances only after a page actually arrives, a failed load more
				// asks for the same page number again.
				page++;
				list.addAll((List<MessageInsideInfoRsp>) msg.obj);	
				adapter.setaddmList(list);
				listview.stopLoadMore();
				break;

			case REFRESH: //刷新
				// The old list is emptied and the field is replaced with the received list; the
				// click listener then indexes into this new list.
				list.clear();
				list = (List<MessageInsideInfoRsp>) msg.obj;		
				listview.stopRefresh();		
				adapter.setmList(list);			
				break;

			case UPDATE_STATUS:
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				Intent intent = new Intent("com.alvebex.pltpsuper.unread_increase");
				sendBroadcast(intent);
				break;

			case NET_WORK_ERROR:
				if (listview != null) {
					listview.stopLoadMore();
					listview.stopRefresh();
				}
				break;
				
			// Carries the order status fetched by jumpOrderRequest for the last tapped order
			// message.
			case 5: //跳转订单详情
				OrderStatusRsp result = (OrderStatusRsp) msg.obj;
				if (result != null) {
					
					startOrderActivity(result);
				} 
				
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onOpen(int pageid) {
		
	}

	@Override
	public void onLoadMore() {
		if (isLoadMore) {
			// The page number advances once the next page arrives. A refresh sets it back to 1.
			initDate(MORE);
		} else {
			listview.stopLoadMore();
		}
	}

	/**
	 * @Title: updateUnreadCount
	 * @Description: 更新消息为已读
	 * @param Context context (useractivity.this)
	 * @param MessageInsideInfoRsp 消息
	 * @return void 返回类型
	 * 
	 */
	private void updateUnreadCount(Context context, final MessageInsideInfoRsp rep) {
		MessageInsideInfoRsp request = new MessageInsideInfoRsp();
		if(rep != null && !StringUtil.isEmpty(rep.getInsideId())){
			request.setId(rep.getInsideId());

			NetUtil.execute(context, request, "S100020", true, new InterfaceClass() {
				@Override
				public void onSucceed(CommonResponseBean mCommonResponseBean) {
					super.onSucceed(mCommonResponseBean);
					if (mCommonResponseBean != null) {
						if (mCommonResponseBean.getBody() != null) {
							MessageInsideNumResponse messageInsideNumResponse = JSON.parseObject(mCommonResponseBean.getBody(), MessageInsideNumResponse.class);
							if (messageInsideNumResponse != null) {
								// On confirmation "1", the status "2" is written into the same
								// object held in list, so the redraw shows it as read without
								// reloading.
								if (messageInsideNumResponse.getUpdateStatus().equals("1")) {
									rep.setStatus("2");
									mhandler.sendEmptyMessage(UPDATE_STATUS);
								}
							}
						}
					}
				}

				@Override
				public void onError(String errorMsg) {
					super.onError(errorMsg);
				}
			});
		}
	}
	
	private void jumpOrderRequest(Context context, final String orderid) {
		OrderInfoReq request = new OrderInfoReq();

		request.setOrderId(orderid);
		request.setUserId(mApplication.getmLoginBeanRsp().getId());
		NetUtil.execute(context, request, "S300013", true, new InterfaceClass() {
			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);

				if (mCommonResponseBean != null) {
					if (mCommonResponseBean.getBody() != null) {
						OrderStatusRsp result = JSON.parseObject(mCommonResponseBean.getBody(), OrderStatusRsp.class);
						Log.i("dubo", "result=============" + result);
						// Responses for any order other than the one last tapped are dropped; for
						// example, tapping order A and then B before A answers opens only B.
						if (result != null && TextUtils.equals(orderid, mOrderId)) {
							
							Message msg = new Message();
							msg.what = 5;
							msg.obj = result;
							mhandler.sendMessage(msg);
						}
					}
				}
			}

			@Override
			public void onError(String errorMsg) {
				super.onError(errorMsg);
				Log.i("dubo", errorMsg);
			}
		});
	}
	

	/**
	 * Builds the order detail extras from the stored order and vehicle ids plus the fetched order
	 * status, receipt confirmation state and order number.
	 */
	private void startOrderActivity(OrderStatusRsp result) {
		Intent i = new Intent(UserMessageActivity.this, OrderDetailStateActivity.class);

		Bundle bundle = new Bundle();
		bundle.putString("orderId", mOrderId);
		bundle.putString("status", result.getOrderStatus());
		bundle.putString("confirmstate", result.getReceiptConfirmState());
		bundle.putString("vehicleId", mVehicleId);
		bundle.putString("orderNo", result.getOrderNo());
		i.putExtras(bundle);
		startActivity(i);
	}

}
