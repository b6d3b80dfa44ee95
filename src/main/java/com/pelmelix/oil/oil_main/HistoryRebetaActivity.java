/*
 * Shows the user's rebate total and paged rebate records through PageListActivity, calling service
 * Y200000 with a plain OilPageReq. Each answer updates the total text and appends one row per
 * record.
 */
package com.pelmelix.oil.oil_main;

import android.os.Bundle;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.pelmelix.oil.base.PageListActivity;
import com.pelmelix.oil.oil_data.bean.OilPageReq;
import com.pelmelix.oil.oil_data.bean.OilRebetaHistoryRsp;
import com.pelmelix.oil.oil_utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的金币：累计返利和加油返利记录（Y200000），分页加载
 */
public class HistoryRebetaActivity extends PageListActivity<OilRebetaHistoryRsp> {

	private TextView tvTotal;

	public HistoryRebetaActivity() {
		super("Y200000", OilRebetaHistoryRsp.class, "获取返利记录失败");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.oil_rebeta_history);
		setTitle("我的金币");
		// This must be set before any answer arrives, because initList starts the first load.
		tvTotal = (TextView) findViewById(R.id.total_rebeta_text);
		initList(R.id.lv_detail, R.layout.oil_history_rebeta_item,
				new String[] { "tradePlace", "tradeTime", "rebeta" },
				new int[] { R.id.tv_tradeplace, R.id.tv_tradeTime, R.id.tv_rebate },
				new OilPageReq());
	}

	@Override
	protected int addRows(OilRebetaHistoryRsp response) {
		tvTotal.setText(response.getTotalRebeta());
		// A null list adds nothing, and because no rows were added, further loading is turned off.
		if (response.getList() != null) {
			for (OilRebetaHistoryRsp.Rebeta item : response.getList()) {
				Map<String, String> row = new HashMap<String, String>();
				row.put("tradePlace", item.getTradePlace());
				row.put("tradeTime", TimeUtils.format2String(item.getTradeTime(), "yyyy-MM-dd HH:mm"));
				row.put("rebeta", "+" + item.getRebeta());
				rows.add(row);
			}
		}
		return response.getTotalNum();
	}
}
