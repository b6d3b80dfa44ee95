package com.pelmelix.oil.oil_main;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelmelix.oil.base.OilBaseApplication;
import com.pelmelix.oil.base.ProtocolDef;
import com.pelmelix.oil.base.SubPageActivity;
import com.pelmelix.oil.oil_data.bean.OilPageReq;
import com.pelmelix.oil.oil_data.bean.OilRebetaHistoryRsp;
import com.pelmelix.oil.oil_net.FastJsonRequest;
import com.pelmelix.oil.oil_utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的金币：累计返利和加油返利记录（Y200000），滑到底部加载下一页
 */
public class HistoryRebetaActivity extends SubPageActivity {

	private static final int PAGE_SIZE = 10;

	private TextView tvTotal;
	private final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
	private SimpleAdapter adapter;
	private int totalNum;
	private boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.oil_rebeta_history);
		setTitle("我的金币");
		tvTotal = (TextView) findViewById(R.id.total_rebeta_text);
		ListView listView = (ListView) findViewById(R.id.lv_detail);
		adapter = new SimpleAdapter(this, rows, R.layout.oil_history_rebeta_item,
				new String[] { "tradePlace", "tradeTime", "rebeta" },
				new int[] { R.id.tv_tradeplace, R.id.tv_tradeTime, R.id.tv_rebate });
		listView.setAdapter(adapter);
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
		OilPageReq req = new OilPageReq();
		// 已加载的都是整页，下一页由条数算出
		req.setPage(rows.size() / PAGE_SIZE + 1);
		req.setPageSize(PAGE_SIZE);
		FastJsonRequest<OilRebetaHistoryRsp> request = new FastJsonRequest<OilRebetaHistoryRsp>(Request.Method.POST,
				ProtocolDef.getOilAbsoluteUri(), req, "Y200000", OilRebetaHistoryRsp.class,
				new Response.Listener<OilRebetaHistoryRsp>() {
					@Override
					public void onResponse(OilRebetaHistoryRsp response) {
						loading = false;
						if (response == null) {
							showToast("获取返利记录失败");
							return;
						}
						tvTotal.setText(response.getTotalRebeta());
						totalNum = response.getTotalNum();
						if (response.getList() == null || response.getList().isEmpty()) {
							// 没有更多记录
							totalNum = rows.size();
							return;
						}
						for (OilRebetaHistoryRsp.Rebeta item : response.getList()) {
							Map<String, String> row = new HashMap<String, String>();
							row.put("tradePlace", item.getTradePlace());
							row.put("tradeTime", TimeUtils.format2String(item.getTradeTime(), "yyyy-MM-dd HH:mm"));
							row.put("rebeta", "+" + item.getRebeta());
							rows.add(row);
						}
						adapter.notifyDataSetChanged();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						loading = false;
						showToast("获取返利记录失败");
					}
				}, this);
		OilBaseApplication.getInstance().addToRequestQueue(request, "TAG", null, true);
	}

	@Override
	public void setLeftViewOnClick(View view) {
		super.setLeftViewOnClick(view);
		finish();
	}
}
