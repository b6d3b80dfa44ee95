/*
 * Stand-in for the platform's servers: the S-codes of the "me" pages (feedback, inside messages and their read
 * state, location-share answers, points, service stations, the version check with its APK, the app log upload).
 * Messages are the user's "messages" (see Store); points the user's "points" [{dealTime, side, deltaValue, ruleName}].
 */
package standin;

import java.util.ArrayList;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.StandInServer.Call;
import standin.StandInServer.Refused;

class ProfileCalls {

	private final StandInServer server;
	private final Store store;

	ProfileCalls(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	void registerAll() {
		server.register("S100003A", this::feedback);
		server.register("S100016", this::messages);
		server.register("S100020", this::markRead);
		server.register("S100017", this::message);
		server.register("S410004", this::answerShare);
		server.register("S100023", this::points);
		server.register("S990001A", this::serverStations);
		server.register("S100000", this::version);
		server.register("S800002_logapi", this::uploadLog);
	}

	/** S100003A: keeps the feedback; its text is required. */
	JSONObject feedback(Call call) throws Refused {
		if (call.get("descri").trim().isEmpty()) {
			throw new Refused("20", "反馈内容为空");
		}
		store.feedback.add(call.body);
		server.log("feedback " + call.get("feedbackTypeName") + " from " + call.get("contanctNum") + ": " + call.get("descri"));
		return new JSONObject();
	}

	/** S100016: one page of the user's messages, newest first. */
	JSONObject messages(Call call) throws Refused {
		JSONArray all = new JSONArray(new ArrayList<Object>(store.messages(store.user(call.get("userId")))));
		StandInServer.newestFirst(all, "sendDate");
		JSONObject answer = new JSONObject();
		answer.put("list", StandInServer.page(all, call.body.getIntValue("page"), call.body.getIntValue("pageSize")));
		return answer;
	}

	/** S100020: marks the message (id = insideId) read. */
	JSONObject markRead(Call call) throws Refused {
		JSONObject message = null;
		for (int i = 0; i < store.users.size() && message == null; i++) {
			message = messageOf(store.users.getJSONObject(i), call.get("id"));
		}
		if (message == null) {
			throw new Refused("7", "消息不存在");
		}
		message.put("status", "2");
		JSONObject answer = new JSONObject();
		answer.put("updateStatus", "1");
		return answer;
	}

	/** S100017: one message of the user (id = insideId), with the location-share fields it carries. */
	JSONObject message(Call call) throws Refused {
		JSONObject message = messageOf(store.user(call.get("userId")), call.get("id"));
		if (message == null) {
			throw new Refused("7", "消息不存在");
		}
		return message;
	}

	/** S410004: records the answer (bindStatus 10402 agree / 10404 refuse) to a location-share request, once. */
	JSONObject answerShare(Call call) throws Refused {
		JSONObject sendUser = call.body.getJSONObject("sendUser");
		JSONObject message = messageOf(store.user(sendUser == null ? "" : sendUser.getString("id")), call.get("messageId"));
		if (message == null || !"10403".equals(message.getString("messageType"))) {
			throw new Refused("7", "位置分享请求不存在");
		}
		if (!"0".equals(message.getString("isReply"))) {
			throw new Refused("21", "您已经回复");
		}
		message.put("isReply", "1");
		message.put("bindStatus", call.get("bindStatus"));
		server.log("location share " + call.get("messageId") + " of vehicle " + call.get("vehicleNo") + ": "
				+ ("10402".equals(call.get("bindStatus")) ? "agreed" : "refused"));
		return new JSONObject();
	}

	/** S100023: one page of the user's points history, newest first, with the total. */
	JSONObject points(Call call) throws Refused {
		JSONObject user = store.user(call.get("userId"));
		JSONArray all = new JSONArray(new ArrayList<Object>(Store.array(user, "points")));
		StandInServer.newestFirst(all, "dealTime");
		JSONObject answer = call.page(all, "list");
		answer.put("totalScore", user.getString("totalScore"));
		return answer;
	}

	/** S990001A: the service stations by city. */
	JSONObject serverStations(Call call) {
		JSONObject answer = new JSONObject();
		answer.put("serverStations", store.serverStations);
		return answer;
	}

	/** S100000: the current version; versionUrl is its APK when it is newer than the caller's versionCode, else "". */
	JSONObject version(Call call) {
		JSONObject answer = new JSONObject();
		String current = store.version.getString("versionCode");
		boolean newer = current != null && compareVersions(current, call.get("versionCode")) > 0;
		answer.put("versionCode", current == null ? "" : current);
		answer.put("versionNote", store.version.getString("versionNote"));
		answer.put("isUpdate", newer ? store.version.getString("isUpdate") : "0");
		String apk = store.version.getString("apk");
		answer.put("versionUrl", newer && apk != null ? call.baseUrl + "/files/" + apk : "");
		return answer;
	}

	/** S800002_logapi (multipart to /applogapi/upload): keeps the uploaded log file under /files/ and logs it. */
	JSONObject uploadLog(Call call) throws Refused {
		if (call.files.isEmpty()) {
			throw new Refused("20", "no log file");
		}
		String name = "log-" + store.newId() + ".txt";
		store.files.put(name, call.files.get(0));
		server.log("app log " + name + " from " + call.get("loginName") + " (" + call.get("imel") + "), "
				+ call.files.get(0).data.length + " bytes");
		return new JSONObject();
	}

	private JSONObject messageOf(JSONObject user, String insideId) {
		JSONArray messages = store.messages(user);
		for (int i = 0; i < messages.size(); i++) {
			if (insideId.equals(messages.getJSONObject(i).getString("insideId"))) {
				return messages.getJSONObject(i);
			}
		}
		return null;
	}

	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = (i < x.length ? parse(x[i]) : 0) - (i < y.length ? parse(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int parse(String part) {
		try {
			return Integer.parseInt(part.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
