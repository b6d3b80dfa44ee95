package com.pelmelix.oil.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alvebex.pltpsuper.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelmelix.oil.base.OilBaseApplication;
import com.pelmelix.oil.base.ProtocolDef;
import com.pelmelix.oil.base.SubPageActivity;
import com.pelmelix.oil.coupon.bean.OilTicketListBeanRsp;
import com.pelmelix.oil.coupon.bean.QueryOilTicketReq;
import com.pelmelix.oil.oil_net.FastJsonRequest;
import com.pelmelix.oil.oil_utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的优惠券：全部状态的券（Y900007），滑到底部加载下一页
 */
public class CouponListActivity extends SubPageActivity {

	private static final int PAGE_SIZE = 10;

	private final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
	private SimpleAdapter adapter;
	private int totalNum;
	private boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.coupon_list_activity);
		setTitle("我的优惠券");
		ListView listView = (ListView) findViewById(R.id.lv_coupon);
		adapter = new SimpleAdapter(this, rows, R.layout.coupon_list_item,
				new String[] { "value", "name", "status", "time", "describe", "fanli" },
				new int[] { R.id.tv_coupon_value, R.id.tv_coupon_name, R.id.tv_coupon_status, R.id.tv_coupon_time,
						R.id.tv_coupon_describeb, R.id.tv_coupon_fanli });
		listView.setAdapter(adapter);
		listView.setEmptyView(findViewById(R.id.tv_title_nocoupon));
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				if (!loading && total > 0 && first + visible >= total && rows.size() < totalNum) {
					loadPage();
				}
			}
		});
		loadPage();
	}

	private void loadPage() {
		loading = true;
		QueryOilTicketReq req = new QueryOilTicketReq();
		// 已加载的都是整页，下一页由条数算出
		req.setPage(rows.size() / PAGE_SIZE + 1);
		req.setPageSize(PAGE_SIZE);
		FastJsonRequest<OilTicketListBeanRsp> request = new FastJsonRequest<OilTicketListBeanRsp>(Request.Method.POST,
				ProtocolDef.getOilAbsoluteUri(), req, "Y900007", OilTicketListBeanRsp.class,
				new Response.Listener<OilTicketListBeanRsp>() {
					@Override
					public void onResponse(OilTicketListBeanRsp response) {
						loading = false;
						if (response == null) {
							showToast("获取优惠券失败");
							return;
						}
						totalNum = response.getTotalNum();
						if (response.getList() == null || response.getList().isEmpty()) {
							// 没有更多券
							totalNum = rows.size();
							return;
						}
						for (OilTicketListBeanRsp.OilTicket ticket : response.getList()) {
							Map<String, String> row = new HashMap<String, String>();
							row.put("value", "¥" + ticket.getTicketMoney());
							row.put("name", ticket.getTicketName());
							row.put("status", statusText(ticket.getStatus()));
							row.put("time", "有效期至 " + TimeUtils.format2String(ticket.getEndTime(), "yyyy-MM-dd"));
							row.put("describe", ticket.getDescribe());
							row.put("fanli", TextUtils.isEmpty(ticket.getRebateMoney()) ? "" : "返利" + ticket.getRebateMoney() + "元");
							rows.add(row);
						}
						adapter.notifyDataSetChanged();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						loading = false;
						showToast("获取优惠券失败");
					}
				}, this);
		OilBaseApplication.getInstance().addToRequestQueue(request, "TAG", null, true);
	}

	/**
	 * 券状态：1 未使用 2 已使用 3 已过期
	 */
	private static String statusText(String status) {
		if ("1".equals(status)) {
			return "未使用";
		} else if ("2".equals(status)) {
			return "已使用";
		} else if ("3".equals(status)) {
			return "已过期";
		}
		return "";
	}

	@Override
	public void setLeftViewOnClick(View view) {
		super.setLeftViewOnClick(view);
		finish();
	}
}
