/*
 * Stand-in for the platform's servers: the calls of the "me" tab's screens. The oil module's S-codes, sent in the
 * S-code envelope to OIL_ABSOLUTEURI (/oil: Y100000 fuel cards, Y200000 rebates, Y900007 coupons, Y300000 page
 * URLs) and OIL_PAY_ABSOLUTEURI (/oilpay: Z000006 wallet), answered from the user's "oilAccount", "oilCards",
 * "rebates" and "coupons"; and the identity authentication upload (S100011A, multipart), after which the user's
 * certification is in review ("2").
 */
package standin;

import java.math.BigDecimal;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.StandInServer.Call;
import standin.StandInServer.Refused;

class MeTabCalls {

	private final StandInServer server;
	private final Store store;

	MeTabCalls(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	void registerAll() {
		server.route("/oil", server::api);
		server.route("/oilpay", server::api);
		server.register("Y100000", this::fuelCards);
		server.register("Z000006", this::wallet);
		server.register("Y200000", this::rebates);
		server.register("Y900007", this::coupons);
		server.register("Y300000", this::pageUrl);
		server.register("S100011A", this::authenticate);
	}

	private JSONObject user(Call call) throws Refused {
		return store.onlineUser(call.get("userId"));
	}

	private static String sum(JSONArray rows, String field) {
		BigDecimal total = BigDecimal.ZERO;
		for (int i = 0; i < rows.size(); i++) {
			total = total.add(new BigDecimal(rows.getJSONObject(i).getString(field)));
		}
		return total.toPlainString();
	}

	/** Y100000: the user's fuel cards, their balance and oil in total, and the rebates in total. */
	JSONObject fuelCards(Call call) throws Refused {
		JSONObject user = user(call);
		JSONArray cards = Store.array(user, "oilCards");
		JSONObject answer = new JSONObject();
		answer.put("cardBalance", sum(cards, "balance"));
		answer.put("oilAmount", sum(cards, "oilAmount"));
		answer.put("rebate", sum(Store.array(user, "rebates"), "rebeta"));
		answer.put("cardList", cards);
		return answer;
	}

	/** Z000006: the user's wallet account; empty for a user who has none. */
	JSONObject wallet(Call call) throws Refused {
		JSONObject account = user(call).getJSONObject("oilAccount");
		return account != null ? account : new JSONObject();
	}

	/** Y200000: one page of the user's rebates, newest first as stored, and their total. */
	JSONObject rebates(Call call) throws Refused {
		JSONArray rebates = Store.array(user(call), "rebates");
		JSONObject answer = call.page(rebates, "list");
		answer.put("totalRebeta", sum(rebates, "rebeta"));
		return answer;
	}

	/** Y900007: one page of the user's coupons of the requested status (all when none is given). */
	JSONObject coupons(Call call) throws Refused {
		JSONArray coupons = new JSONArray();
		for (Object coupon : Store.array(user(call), "coupons")) {
			if (call.get("status").isEmpty() || call.get("status").equals(((JSONObject) coupon).getString("status"))) {
				coupons.add(coupon);
			}
		}
		return call.page(coupons, "list");
	}

	/** Y300000: the address of the page of the key (store.pages), on this server. */
	JSONObject pageUrl(Call call) throws Refused {
		String path = store.pages.getString(call.get("key"));
		if (path == null) {
			throw new Refused("10001", "没有页面 " + call.get("key"));
		}
		JSONObject answer = new JSONObject();
		answer.put("url", call.baseUrl + path);
		return answer;
	}

	/** S100011A: keeps the personal (ID card) or company (licence) data and photo; the check is then in review. */
	JSONObject authenticate(Call call) throws Refused {
		JSONObject user = user(call);
		JSONObject images = call.images(store);
		if (images.isEmpty()) {
			throw new Refused("8", "请上传证件图片");
		}
		boolean company = "1".equals(call.get("memberType"));
		for (String field : company ? new String[] { "companyAddress", "city" } : new String[] { "idCard", "telephone" }) {
			user.put(field, call.get(field));
		}
		user.putAll(images);
		user.put("memberType", call.get("memberType"));
		user.put(company ? "comCheckStatus" : "perCheckStatus", "2");
		if (!company) {
			user.put("comCheckStatus", "0");
		}
		return new JSONObject();
	}
}
