/*
 * Stand-in for the platform's servers: the member calls of the other version's REST API (base PLTP_USER_URL),
 * answered from the users of the store.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.StandInServer.Refused;
import standin.StandInServer.Rest;

class MemberRestCalls {

	private final StandInServer server;
	private final Store store;

	MemberRestCalls(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	void registerAll() {
		server.rest("/user/appweb/member/member/userInfoDetail.json", this::memberInfo);
		server.rest("/user/appweb/member/point/userQueryPoint.json", this::points);
	}

	/** The logged-in member's name, login name, head image and certification states. */
	JSONArray memberInfo(Rest call) throws Refused {
		JSONObject user = store.onlineUser(call.userId);
		JSONObject row = StandInServer.copy(user, "name", "loginName", "perCheckStatus", "comCheckStatus");
		row.put("headImgUrl", user.getString("headPicId"));
		return StandInServer.rows(row);
	}

	/** The logged-in member's points. */
	JSONArray points(Rest call) throws Refused {
		JSONObject row = new JSONObject();
		row.put("totalScore", store.onlineUser(call.userId).getString("totalScore"));
		return StandInServer.rows(row);
	}
}
