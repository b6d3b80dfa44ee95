/*
 * Stand-in for the platform's servers: the goods search of the other version's REST API (PLTP_GOODS_URL
 * /findGoods/...): the open goods of a route with vehicle and weight filters, page by page; the origin provinces
 * that have open goods, when a route has none; a goods' details. Answered from the store's "goods" as GetJobCalls
 * keeps them (grabs, call logs), for the logged-in user of the userId header or for nobody.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.StandInServer.Refused;
import standin.StandInServer.Rest;

class FindGoodsCalls {

	private final StandInServer server;
	private final Store store;

	FindGoodsCalls(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	void registerAll() {
		server.rest("/goods/findGoods/goodsList", this::goodsList);
		server.rest("/goods/findGoods/recommendGoodsList", this::recommended);
		server.rest("/goods/findGoods/goodsDetails", this::details);
	}

	/** The logged-in user of the request, or null (the goods search needs no login). */
	private JSONObject user(Rest call) {
		return store.online.contains(call.userId) ? store.userById(call.userId) : null;
	}

	/** Whether a code lies in the area of a requested code: "0", "" or none is everywhere, "32" is 江苏 with its cities. */
	private static boolean within(String code, String area) {
		return area == null || area.isEmpty() || "0".equals(area) || (code != null && code.startsWith(area));
	}

	/** Whether a value meets the bounds of the request's fields min and max (absent = no bound). */
	private static boolean between(double value, JSONObject body, String min, String max) {
		return (body.get(min) == null || value >= body.getDoubleValue(min)) && (body.get(max) == null || value <= body.getDoubleValue(max));
	}

	/** The open goods from originCode to destinationCode that a vehicle of the filters can carry, newest first. */
	JSONArray goodsList(Rest call) {
		JSONObject body = call.body;
		JSONArray found = new JSONArray();
		for (int i = 0; i < store.goods.size(); i++) {
			JSONObject goods = store.goods.getJSONObject(i);
			double length = goods.getDoubleValue("vehicleLength");
			String type = goods.getString("vehicleType");
			String wanted = body.getString("vehicleType");
			if (goods.getIntValue("status") == 0 && within(goods.getString("originCode"), body.getString("originCode"))
					&& within(goods.getString("destinationCode"), body.getString("destinationCode"))
					&& (length == 0 || between(length, body, "vehicleMinLength", "vehicleMaxLength"))
					&& between(goods.getDoubleValue("cargoWeight"), body, "cargoWeightMin", "cargoWeightMax")
					&& (wanted == null || wanted.isEmpty() || type == null || "0".equals(type) || type.equals(wanted))) {
				found.add(GetJobCalls.goodsRow(goods, user(call)));
			}
		}
		StandInServer.newestFirst(found, "timestamp");
		call.total = found.size();
		return StandInServer.page(found, body.getIntValue("page"), body.getIntValue("rows"));
	}

	/** The origin provinces of the open goods with their counts, most first: op (name), count, opc (code). */
	JSONArray recommended(Rest call) {
		Map<String, JSONObject> provinces = new LinkedHashMap<String, JSONObject>();
		for (int i = 0; i < store.goods.size(); i++) {
			JSONObject goods = store.goods.getJSONObject(i);
			if (goods.getIntValue("status") != 0) {
				continue;
			}
			String code = goods.getString("originCode").substring(0, 2);
			JSONObject province = provinces.get(code);
			if (province == null) {
				province = new JSONObject();
				province.put("op", goods.getString("origin").split(" ")[0]);
				province.put("opc", code);
				provinces.put(code, province);
			}
			province.put("count", province.getIntValue("count") + 1);
		}
		JSONArray rows = new JSONArray(new ArrayList<Object>(provinces.values()));
		rows.sort((a, b) -> ((JSONObject) b).getIntValue("count") - ((JSONObject) a).getIntValue("count"));
		return rows;
	}

	JSONArray details(Rest call) throws Refused {
		return StandInServer.rows(GetJobCalls.goodsRow(store.goods(call.body.getString("cargoId")), user(call)));
	}
}
