/*
 * Stand-in for the platform's servers: the driver's waybills of the other version's REST API (PLTP_ORDER_URL):
 * the list by status, a waybill's details and status, accepting, refusing, confirming arrival and deleting. Kept
 * per user under "waybills" (OrderOwnerOperateResponse fields plus orderId and orderType); orderStatus 4 待成交,
 * 5 已成交, 6 已完成 (the shipper confirmed arrival), 7 已取消. A call that the waybill's status does not allow is
 * refused.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.StandInServer.Refused;
import standin.StandInServer.Rest;

class WaybillCalls {

	/** The fields of a row of the list (OrderDriverPageResponse). */
	private static final String[] ROW = { "orderId", "orderType", "orderNo", "orderStatus", "createTime", "sendCityAddr",
			"receiveCityAddr", "goodName" };

	private final StandInServer server;
	private final Store store;

	WaybillCalls(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	void registerAll() {
		server.rest("/order/order/driverApi/page/", this::page);
		server.rest("/order/order/driverApi/view/", this::view);
		server.rest("/order/order/driverApi/confirm", call -> change(call, "4", "5", "货主已取消该运单"));
		server.rest("/order/order/driverApi/cancle", call -> change(call, "4", "7", "该运单已不能拒绝"));
		server.rest("/order/order/driverApi/receive/", this::receive);
		server.rest("/order/order/driverApi/delete", this::delete);
		server.rest("/order/order/ownerApi/queryStatus/", this::queryStatus);
	}

	private JSONArray waybills(Rest call) throws Refused {
		return Store.array(store.onlineUser(call.userId), "waybills");
	}

	/** The waybill of the body's orderId, or null. */
	private JSONObject find(Rest call) throws Refused {
		JSONArray waybills = waybills(call);
		for (int i = 0; i < waybills.size(); i++) {
			if (waybills.getJSONObject(i).getString("orderId").equals(call.body.getString("orderId"))) {
				return waybills.getJSONObject(i);
			}
		}
		return null;
	}

	private JSONObject waybill(Rest call) throws Refused {
		JSONObject waybill = find(call);
		if (waybill == null) {
			throw new Refused("E300001", "运单不存在");
		}
		return waybill;
	}

	/** The waybills whose status is one of the digits of orderStatus, newest first, one page of pageSize. */
	JSONArray page(Rest call) throws Refused {
		JSONArray found = new JSONArray();
		JSONArray waybills = waybills(call);
		for (int i = 0; i < waybills.size(); i++) {
			if (call.body.getString("orderStatus").contains(waybills.getJSONObject(i).getString("orderStatus"))) {
				found.add(waybills.getJSONObject(i));
			}
		}
		StandInServer.newestFirst(found, "createTime");
		JSONArray rows = new JSONArray();
		for (Object waybill : StandInServer.page(found, call.body.getIntValue("pageNo"), call.body.getIntValue("pageSize"))) {
			rows.add(StandInServer.copy((JSONObject) waybill, ROW));
		}
		call.total = found.size();
		return rows;
	}

	JSONArray view(Rest call) throws Refused {
		return StandInServer.rows(waybill(call));
	}

	/** Moves a waybill of status from to status to; another status is refused with the message. */
	JSONArray change(Rest call, String from, String to, String refusal) throws Refused {
		JSONObject waybill = waybill(call);
		if (!from.equals(waybill.getString("orderStatus"))) {
			throw new Refused("E300002", refusal);
		}
		waybill.put("orderStatus", to);
		return new JSONArray();
	}

	/** The driver confirms the arrival of a waybill in transit (已成交); the shipper then completes it. */
	JSONArray receive(Rest call) throws Refused {
		JSONObject waybill = waybill(call);
		if ("6".equals(waybill.getString("orderStatus"))) {
			throw new Refused("E300003", "货主已经确认到货");
		}
		if (!"5".equals(waybill.getString("orderStatus")) || "1".equals(waybill.getString("isDriverConfrim"))) {
			throw new Refused("E300002", "该运单不能确认到货");
		}
		waybill.put("isDriverConfrim", "1");
		JSONObject row = new JSONObject();
		row.put("orderId", waybill.getString("orderId"));
		return StandInServer.rows(row);
	}

	/** Deletes a cancelled waybill. */
	JSONArray delete(Rest call) throws Refused {
		JSONObject waybill = waybill(call);
		if (!"7".equals(waybill.getString("orderStatus"))) {
			throw new Refused("E300002", "只能删除已取消的运单");
		}
		waybills(call).remove(waybill);
		return new JSONArray();
	}

	/** A waybill's id and type by its id (a push carries only the id); none for an unknown id. */
	JSONArray queryStatus(Rest call) throws Refused {
		JSONObject waybill = find(call);
		if (waybill == null) {
			return new JSONArray();
		}
		JSONObject row = new JSONObject();
		row.put("id", waybill.getString("orderId"));
		row.put("orderType", waybill.getIntValue("orderType"));
		return StandInServer.rows(row);
	}
}
