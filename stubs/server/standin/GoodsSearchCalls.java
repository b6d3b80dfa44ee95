/*
 * Stand-in for the platform's servers: the goods search of SERVER_DOMAIN_URL + /cargo/search/ (form field "param" =
 * {head, body: FindGoodsRequest}), answered from the store's goods as {code ("0" = success), returnData (rows)}.
 */
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

class GoodsSearchCalls {

	private final StandInServer server;
	private final Store store;

	GoodsSearchCalls(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	void registerAll() {
		server.route("/cargo/search/", this::search);
	}

	void search(HttpExchange exchange) throws IOException {
		JSONObject envelope = JSON.parseObject(Form.read(exchange).field("param"));
		JSONObject answer = new JSONObject();
		if (envelope == null || envelope.getJSONObject("body") == null) {
			answer.put("code", "1");
			answer.put("message", "no search");
		} else {
			JSONObject request = envelope.getJSONObject("body");
			server.log("request /cargo/search/ " + request.toJSONString());
			JSONArray rows = new JSONArray();
			synchronized (store) {
				for (int i = 0; i < store.searchGoods.size(); i++) {
					JSONObject goods = store.searchGoods.getJSONObject(i);
					if (matches(goods, request)) {
						rows.add(row(goods));
					}
				}
			}
			StandInServer.newestFirst(rows, "timestamp");
			answer.put("code", "0");
			answer.put("returnData", rows);
		}
		server.log("answer " + answer.toJSONString());
		StandInServer.send(exchange, 200, "application/json;charset=UTF-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A city code matches itself and, as a province code, its cities; a length or load is what the vehicle
	 * offers (goods needing no more), "M23" a vehicle of 23 metres or more; the type is the vehicle type code.
	 */
	static boolean matches(JSONObject goods, JSONObject request) {
		String origin = request.getString("originCode");
		String destination = request.getString("destinationCode");
		String length = request.getString("vehicleLength");
		String load = request.getString("vehicleRatifyLoad");
		String type = request.getString("vehicleType");
		return (origin == null || goods.getString("originCode").startsWith(origin))
				&& (destination == null || goods.getString("destinationCode").startsWith(destination))
				&& (length == null || ("M23".equals(length) ? goods.getDoubleValue("vehicleLength") >= 23
						: goods.getDoubleValue("vehicleLength") <= Double.parseDouble(length)))
				&& (load == null || goods.getDoubleValue("vehicleRatifyLoad") <= Double.parseDouble(load))
				&& (type == null || type.equals(goods.getString("vehicleType")));
	}

	/** The row as the app reads it: every key present, the time in milliseconds, no phone as "". */
	static JSONObject row(JSONObject goods) {
		JSONObject row = StandInServer.copy(goods, "origin", "destination", "remark", "vehicleLength", "vehicleRatifyLoad",
				"vehicleType", "authState");
		row.put("telephone", goods.getString("telephone") == null ? "" : goods.getString("telephone"));
		row.put("timestamp", System.currentTimeMillis() - goods.getLongValue("minutesAgo") * 60000);
		return row;
	}
}
