/*
 * Stand-in for the platform's servers: the order S-codes of the main version (list, operate, rate, details, status,
 * tracking, route). A user's orders are the user object's "orders" (S-code bean field names: OrderList and OrderInfoRsp fields),
 * each with "tracks" (OrderTrack: handleMsg, operateDate) and its route: "route" (LatLngBean list), startLat/startLng,
 * endLat/endLng. Statuses: "4" waiting for the deal, "5" dealt, "6" completed, "7" cancelled.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.StandInServer.Call;
import standin.StandInServer.Refused;

class OrderCalls {

	/** S300002's answer msg when the order's status does not allow the operation. */
	static final String NOT_ALLOWED = "24";

	private final StandInServer server;
	private final Store store;

	OrderCalls(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	void registerAll() {
		server.register("S300000", this::list);
		server.register("S300004", this::list);
		server.register("S300002", this::operate);
		server.register("S210001", this::rate);
		server.register("S300003", this::info);
		server.register("S300013", this::status);
		server.register("S310012", this::tracks);
		server.register("S330005", this::route);
	}

	/** S300000 (owner) and S300004 (driver): one page of the user's orders, by status and a part of the order number. */
	JSONObject list(Call call) throws Refused {
		JSONArray matching = new JSONArray();
		for (Object item : orders(call)) {
			JSONObject order = (JSONObject) item;
			if ((call.get("orderStatus").isEmpty() || call.get("orderStatus").equals(order.getString("orderStatus")))
					&& order.getString("orderNo").contains(call.get("orderNo"))) {
				matching.add(row(order));
			}
		}
		JSONObject answer = new JSONObject();
		answer.put("list", StandInServer.page(matching, call.body.getIntValue("page"), call.body.getIntValue("pageSize")));
		return answer;
	}

	/** S300002: cancel ("1", status 4), confirm the deal ("4", status 4), goods delivered ("3", status 5 with receipt confirmed), delete ("5", status 7). */
	JSONObject operate(Call call) throws Refused {
		JSONObject order = order(call);
		String status = order.getString("orderStatus");
		String type = call.get("operateType");
		JSONObject answer = new JSONObject();
		answer.put("msg", "0");
		if ("1".equals(type) && "4".equals(status)) {
			order.put("orderStatus", "7");
			track(order, "订单已取消");
		} else if ("4".equals(type) && "4".equals(status)) {
			order.put("orderStatus", "5");
			order.put("receiptConfirmState", "0");
			track(order, "订单已成交");
		} else if ("3".equals(type) && "5".equals(status) && "1".equals(order.getString("receiptConfirmState"))) {
			order.put("orderStatus", "6");
			order.put("assessFlag", "0");
			track(order, "货已送到");
		} else if ("5".equals(type) && "7".equals(status)) {
			orders(call).remove(order);
		} else {
			answer.put("msg", NOT_ALLOWED);
		}
		return answer;
	}

	/** S210001: rates a completed order once, vehicleLevel 20 to 100 (one to five stars). */
	JSONObject rate(Call call) throws Refused {
		JSONObject order = order(call);
		int level = call.body.getIntValue("vehicleLevel");
		if (!"6".equals(order.getString("orderStatus")) || "1".equals(order.getString("assessFlag")) || level < 20 || level > 100) {
			throw new Refused("24", "不能评价");
		}
		order.put("assessFlag", "1");
		order.put("vehicleLevel", String.valueOf(level));
		order.put("vehivcleComment", call.get("vehivcleComment"));
		return new JSONObject();
	}

	/** S300003: the order's details (OrderInfoRsp). */
	JSONObject info(Call call) throws Refused {
		return row(order(call));
	}

	/** A copy of the order without its tracks and route. */
	private static JSONObject row(JSONObject order) {
		JSONObject row = (JSONObject) order.clone();
		row.remove("tracks");
		row.remove("route");
		return row;
	}

	/** S300013: the order's status, the one a message opens. */
	JSONObject status(Call call) throws Refused {
		return StandInServer.copy(order(call), "orderStatus", "receiptConfirmState", "orderNo");
	}

	/** S310012: the order's tracking entries, oldest first. */
	JSONObject tracks(Call call) throws Refused {
		JSONArray tracks = order(call).getJSONArray("tracks");
		JSONObject answer = new JSONObject();
		answer.put("orderTrackList", tracks != null ? tracks : new JSONArray());
		answer.put("totalNum", answer.getJSONArray("orderTrackList").size());
		return answer;
	}

	/** S330005: the order's route, its start and its end. */
	JSONObject route(Call call) throws Refused {
		JSONObject order = order(call);
		JSONObject answer = new JSONObject();
		answer.put("list", order.getJSONArray("route") != null ? order.getJSONArray("route") : new JSONArray());
		for (String field : new String[] { "startLat", "startLng", "endLat", "endLng" }) {
			answer.put(field, order.getString(field) != null ? order.getString(field) : "");
		}
		return answer;
	}

	private static void track(JSONObject order, String message) {
		JSONObject track = new JSONObject();
		track.put("handleMsg", message);
		track.put("operateDate", String.valueOf(System.currentTimeMillis()));
		Store.array(order, "tracks").add(track);
	}

	/** The orders of the request's user (created empty when the seed has none); refused when there is no such user. */
	private JSONArray orders(Call call) throws Refused {
		return Store.array(store.user(call.get("userId")), "orders");
	}

	/** The user's order of the request's orderId; refused when there is none. */
	private JSONObject order(Call call) throws Refused {
		for (Object order : orders(call)) {
			if (call.get("orderId").equals(((JSONObject) order).getString("id"))) {
				return (JSONObject) order;
			}
		}
		throw new Refused("10001", "订单不存在");
	}
}
