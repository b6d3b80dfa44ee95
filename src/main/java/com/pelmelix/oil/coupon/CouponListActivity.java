/*
 * Lists the user's coupons in pages through PageListActivity. It calls service Y900007 with a
 * QueryOilTicketReq and turns each returned ticket into a six-field row for coupon_list_item.
 */
package com.pelmelix.oil.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.alvebex.pltpsuper.R;
import com.pelmelix.oil.base.PageListActivity;
import com.pelmelix.oil.coupon.bean.OilTicketListBeanRsp;
import com.pelmelix.oil.coupon.bean.QueryOilTicketReq;
import com.pelmelix.oil.oil_utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的优惠券：全部状态的券（Y900007），分页加载
 */
public class CouponListActivity extends PageListActivity<OilTicketListBeanRsp> {

	public CouponListActivity() {
		super("Y900007", OilTicketListBeanRsp.class, "获取优惠券失败");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.coupon_list_activity);
		setTitle("我的优惠券");
		((ListView) findViewById(R.id.lv_coupon)).setEmptyView(findViewById(R.id.tv_title_nocoupon));
		// The no-coupon text set just above shows while rows is empty, including before the first
		// page arrives. Each from key is shown in the view at the same index of to, and the
		// request leaves rechargeMoney and status unset.
		initList(R.id.lv_coupon, R.layout.coupon_list_item,
				new String[] { "value", "name", "status", "time", "describe", "fanli" },
				new int[] { R.id.tv_coupon_value, R.id.tv_coupon_name, R.id.tv_coupon_status, R.id.tv_coupon_time,
						R.id.tv_coupon_describeb, R.id.tv_coupon_fanli },
				new QueryOilTicketReq());
	}

	@Override
	protected int addRows(OilTicketListBeanRsp response) {
		// A null list adds no rows, but the total is still returned. PageListActivity then sees no
		// new rows and turns further loading off.
		if (response.getList() != null) {
			for (OilTicketListBeanRsp.OilTicket ticket : response.getList()) {
				Map<String, String> row = new HashMap<String, String>();
				row.put("value", "¥" + ticket.getTicketMoney());
				row.put("name", ticket.getTicketName());
				row.put("status", statusText(ticket.getStatus()));
				row.put("time", "有效期至 " + TimeUtils.format2String(ticket.getEndTime(), "yyyy-MM-dd"));
				row.put("describe", ticket.getDescribe());
				// Example: rebateMoney "5" gives "返利5元"; an empty or null value leaves the cell
				// blank.
				row.put("fanli", TextUtils.isEmpty(ticket.getRebateMoney()) ? "" : "返利" + ticket.getRebateMoney() + "元");
				rows.add(row);
			}
		}
		return response.getTotalNum();
	}

	/**
	 * 券状态：1 未使用 2 已使用 3 已过期
	 */
	private static String statusText(String status) {
		// Any other code, including null, maps to an empty string.
		if ("1".equals(status)) {
			return "未使用";
		} else if ("2".equals(status)) {
			return "已使用";
		} else if ("3".equals(status)) {
			return "已过期";
		}
		return "";
	}
}
