/*
 * Stand-in for the platform's servers: the account S-codes (login name check, SMS code, register, log in/out,
 * passwords, user info, unread count). Field names are those of the app's request and response beans.
 * Passwords are kept as MD5 hex; the hex case is not significant (compared ignoring case).
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Random;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.StandInServer.Call;
import standin.StandInServer.Refused;

class AccountCalls {

	/** The user fields a login answers with (LoginBeanRsp). */
	private static final String[] LOGIN_FIELDS = { "id", "synId", "loginName", "phone", "name", "userType", "status",
			"memberType", "perCheckStatus", "comCheckStatus", "isDriver", "totalScore", "headPicId", "uploadPositionTime" };
	static final String MODE_REGISTER = "10005";

	private final StandInServer server;
	private final Store store;
	private final Random random = new Random();

	AccountCalls(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	void registerAll() {
		server.register("S100009", this::userCheck);
		server.register("S100004", this::sendSmsCode);
		server.register("S100005", this::checkSmsCode);
		server.register("S100006", this::register);
		server.register("S100008", this::resetPassword);
		server.register("S100014", this::login);
		server.register("S100007", this::changePassword);
		server.register("S100015", this::logout);
		server.register("S100010", this::userInfo);
		server.register("S100011", this::modifyUserInfo);
		server.register("S100019", this::unreadCount);
	}

	/** S100009: does the login name exist. */
	JSONObject userCheck(Call call) {
		JSONObject user = store.userByLogin(call.get("loginName"));
		JSONObject answer = new JSONObject();
		answer.put("isExist", user != null ? "1" : "0");
		answer.put("remark", user != null ? "该手机号已注册" : "");
		answer.put("phone", user != null ? user.getString("phone") : call.get("loginName"));
		answer.put("id", user != null ? user.getString("id") : "");
		return answer;
	}

	/** S100004: "sends" a new code to the phone, i.e. writes it to the log. */
	JSONObject sendSmsCode(Call call) throws Refused {
		String phone = call.get("phone");
		if (phone.isEmpty()) {
			throw new Refused("7", "no phone");
		}
		JSONObject sent = new JSONObject();
		sent.put("phone", phone);
		sent.put("modeCode", call.get("modeCode"));
		sent.put("id", call.get("id"));
		sent.put("code", String.format("%06d", random.nextInt(1000000)));
		store.smsCodes.put(phone + "/" + call.get("modeCode"), sent);
		server.log("SMS code for " + phone + ": " + sent.getString("code"));
		return new JSONObject();
	}

	/** S100005: checks a code sent to the phone (and to the request id, when both carry one); a code serves once. */
	JSONObject checkSmsCode(Call call) throws Refused {
		for (Iterator<JSONObject> it = store.smsCodes.values().iterator(); it.hasNext();) {
			JSONObject sent = it.next();
			if (matches(sent, call.get("phone"), call.get("code"), call.get("id"))) {
				it.remove();
				return new JSONObject();
			}
		}
		throw new Refused("30", "验证码错误");
	}

	private static boolean matches(JSONObject sent, String phone, String code, String requestId) {
		return sent != null && sent.getString("phone").equals(phone) && sent.getString("code").equals(code)
				&& (requestId.isEmpty() || sent.getString("id").isEmpty() || sent.getString("id").equals(requestId));
	}

	/** S100006: registers a phone with the code sent for registration; userPwd is the plain password. */
	JSONObject register(Call call) throws Refused {
		String phone = call.get("phone");
		if (phone.isEmpty() || store.userByLogin(phone) != null) {
			throw new Refused("4", "该手机号已注册");
		}
		String key = phone + "/" + MODE_REGISTER;
		if (!matches(store.smsCodes.get(key), phone, call.get("verificationCode"), call.get("requestId"))) {
			throw new Refused("30", "验证码错误");
		}
		store.smsCodes.remove(key);
		JSONObject user = new JSONObject();
		for (String field : LOGIN_FIELDS) {
			user.put(field, "");
		}
		user.put("id", store.newId());
		user.put("synId", store.newId());
		user.put("loginName", phone);
		user.put("phone", phone);
		user.put("userType", "2");
		user.put("status", "1");
		user.put("memberType", "2");
		user.put("perCheckStatus", "0");
		user.put("comCheckStatus", "0");
		user.put("isDriver", "0");
		user.put("totalScore", "0");
		user.put("promotionCode", call.get("promotionCode"));
		user.put("pwd", md5(call.get("userPwd")));
		user.put("messages", new JSONArray());
		store.users.add(user);
		server.log("registered " + phone + " as user " + user.getString("id"));
		JSONObject answer = new JSONObject();
		answer.put("id", user.getString("id"));
		return answer;
	}

	/** S100008: sets a new password (MD5) for the user found by the forget-password check. */
	JSONObject resetPassword(Call call) throws Refused {
		user(call).put("pwd", call.get("newPwd"));
		return new JSONObject();
	}

	/** S100014: logs in with the login name or phone and the MD5 of the password. */
	JSONObject login(Call call) throws Refused {
		JSONObject user = store.userByLogin(call.get("userName"));
		if (user == null) {
			throw new Refused("7", "用户不存在");
		}
		if (!user.getString("pwd").equalsIgnoreCase(call.get("userPwd"))) {
			throw new Refused("13", "密码错误");
		}
		store.online.add(user.getString("id"));
		JSONObject answer = new JSONObject();
		for (String field : LOGIN_FIELDS) {
			answer.put(field, user.getString(field) != null ? user.getString(field) : "");
		}
		answer.put("messageUnreadCount", unread(user));
		answer.put("uaaId", user.getString("synId"));
		answer.put("tokenId", store.newId());
		answer.put("haveMyCar", user.containsKey("drivenVehicle") ? "1" : "0");
		answer.put("headImgUrl", user.getString("headPicId"));
		return answer;
	}

	/** S100007: changes the password when the old one (MD5) matches. */
	JSONObject changePassword(Call call) throws Refused {
		JSONObject user = user(call);
		if (!user.getString("pwd").equalsIgnoreCase(call.get("oldPassword"))) {
			throw new Refused("13", "旧密码错误");
		}
		user.put("pwd", call.get("newPassword"));
		return new JSONObject();
	}

	/** S100015: logs out; the push id that the device hands back (tokenId) is no longer the user's. */
	JSONObject logout(Call call) throws Refused {
		JSONObject user = user(call);
		store.online.remove(user.getString("id"));
		if (call.get("tokenId") != null && call.get("tokenId").equals(user.getString("pnId"))) {
			user.remove("pnId");
		}
		return new JSONObject();
	}

	/** S100010: the user's info (UserInfoRsp). */
	JSONObject userInfo(Call call) throws Refused {
		JSONObject user = user(call);
		JSONObject answer = StandInServer.copy(user, "name", "headPicId", "memberType", "loginName", "phone");
		answer.put("userId", user.getString("id"));
		return answer;
	}

	/** S100011: changes name and member type; a multipart request's file becomes the head picture (imageClass "headPicId:1"). */
	JSONObject modifyUserInfo(Call call) throws Refused {
		JSONObject user = user(call);
		for (String field : new String[] { "name", "memberType" }) {
			if (!call.get(field).isEmpty()) {
				user.put(field, call.get(field));
			}
		}
		JSONObject images = call.images(store);
		if (images.containsKey("headPicId")) {
			user.put("headPicId", images.getJSONArray("headPicId").getString(0));
		}
		return userInfo(call);
	}

	/** S100019: the number of unread messages. */
	JSONObject unreadCount(Call call) throws Refused {
		JSONObject answer = new JSONObject();
		answer.put("unReadNum", unread(user(call)));
		return answer;
	}

	private String unread(JSONObject user) {
		int count = 0;
		JSONArray messages = store.messages(user);
		for (int i = 0; i < messages.size(); i++) {
			if ("1".equals(messages.getJSONObject(i).getString("status"))) {
				count++;
			}
		}
		return String.valueOf(count);
	}

	/** The user the request's userId names, else its userName; refused when there is none. */
	private JSONObject user(Call call) throws Refused {
		JSONObject user = store.userById(call.get("userId"));
		if (user == null && !call.get("userName").isEmpty()) {
			user = store.userByLogin(call.get("userName"));
		}
		if (user == null) {
			throw new Refused("7", "用户不存在");
		}
		return user;
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
