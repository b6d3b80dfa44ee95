/*
 * Stand-in for the platform's servers: the in-memory store, seeded from a JSON data file (stubs/server/seed.json).
 * Users are kept as JSON objects under the response beans' field names, plus "pwd" (MD5 hex of the password)
 * and "messages" (the user's inside messages, "status" "1" = unread, "2" = read). Banners and weather forecasts
 * are kept the same way; "files" names files beside the seed file that are served under /files/ from the start.
 */
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.StandInServer.Refused;

public class Store {

	public final JSONArray users;
	/** The banners of the home page: imageType, showOrder, url (relative to the server), forwardUrl, description. */
	public final JSONArray banners;
	/** Weather forecasts by the city key the app sends ("province@city", or "city@district" for the four municipalities). */
	public final JSONArray weather;
	/** Goods of the goods search (SERVER_DOMAIN_URL/cargo/search/): route with city codes, vehicle needs, shipper, minutesAgo. */
	public final JSONArray searchGoods;
	/** The service stations by city (S990001A): addressName, serverStationList [{addressDiscri, phones, faxs}]. */
	public final JSONArray serverStations;
	/** The current app version (S100000): versionCode, versionNote, isUpdate, apk (the file under /files/ it is served as). */
	public final JSONObject version;
	/** Feedback received (S100003A), as sent. */
	public final JSONArray feedback = new JSONArray();
	/** The highways of the traffic service: id, name, sename, segments (segmentid, segmentname, froad/rroad: startname, endname, traffic states a/b/c). */
	public final JSONArray highways;
	/** Licences the traffic service has issued, by licence: the IMSI it was issued to. */
	public final Map<String, String> highwayLicences = new HashMap<String, String>();
	/** Paths on this server of the web pages by their key (the oil module's Y300000), e.g. POINTS_MALL_URL. */
	public final JSONObject pages;
	/** The other version's goods (REST bean field names, originCode/destinationCode, status, grabbedBy; see GetJobCalls). */
	public final JSONArray goods;
	/** SMS codes sent, by phone + "/" + modeCode: {code, id (the request id), phone, modeCode}. */
	public final Map<String, JSONObject> smsCodes = new HashMap<String, JSONObject>();
	/** Uploaded files by the name under /files/. */
	public final Map<String, Form.Part> files = new HashMap<String, Form.Part>();
	/** Ids of the users logged in. */
	public final Set<String> online = new HashSet<String>();
	private long nextId;

	private Store(JSONObject seed) {
		users = seed.getJSONArray("users") != null ? seed.getJSONArray("users") : new JSONArray();
		banners = seed.getJSONArray("banners") != null ? seed.getJSONArray("banners") : new JSONArray();
		weather = seed.getJSONArray("weather") != null ? seed.getJSONArray("weather") : new JSONArray();
		searchGoods = seed.getJSONArray("searchGoods") != null ? seed.getJSONArray("searchGoods") : new JSONArray();
		serverStations = seed.getJSONArray("serverStations") != null ? seed.getJSONArray("serverStations") : new JSONArray();
		version = seed.getJSONObject("version") != null ? seed.getJSONObject("version") : new JSONObject();
		highways = seed.getJSONArray("highways") != null ? seed.getJSONArray("highways") : new JSONArray();
		pages = seed.getJSONObject("pages") != null ? seed.getJSONObject("pages") : new JSONObject();
		goods = seed.getJSONArray("goods") != null ? seed.getJSONArray("goods") : new JSONArray();
		nextId = seed.getLongValue("nextId") > 0 ? seed.getLongValue("nextId") : 1000;
	}

	public static Store load(String seedFile) throws IOException {
		Path seedPath = Paths.get(seedFile);
		JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(seedPath), StandardCharsets.UTF_8));
		Store store = new Store(seed);
		JSONObject files = seed.getJSONObject("files");
		if (files != null) {
			for (String name : files.keySet()) {
				Path file = seedPath.resolveSibling(files.getString(name));
				String type = Files.probeContentType(file);
				store.files.put(name, new Form.Part("file", name, type != null ? type : "application/octet-stream",
						Files.readAllBytes(file)));
			}
		}
		return store;
	}

	/** A new id, unique in this store. */
	public String newId() {
		return String.valueOf(nextId++);
	}

	/** The user of the id; refused when there is none. */
	public JSONObject user(String id) throws Refused {
		JSONObject user = userById(id == null ? "" : id);
		if (user == null) {
			throw new Refused("7", "用户不存在");
		}
		return user;
	}

	/** The logged-in user of the id; refused (log in again) when there is none. */
	public JSONObject onlineUser(String id) throws Refused {
		JSONObject user = userById(id == null ? "" : id);
		if (user == null || !online.contains(id)) {
			throw new Refused("E290002", "请重新登录");
		}
		return user;
	}

	public JSONObject userById(String id) {
		for (int i = 0; i < users.size(); i++) {
			if (id.equals(users.getJSONObject(i).getString("id"))) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	/** The user whose login name or phone is the given name. */
	public JSONObject userByLogin(String name) {
		for (int i = 0; i < users.size(); i++) {
			JSONObject user = users.getJSONObject(i);
			if (name.equals(user.getString("loginName")) || name.equals(user.getString("phone"))) {
				return user;
			}
		}
		return null;
	}

	/** The user's inside messages (created empty when the seed has none). */
	public JSONArray messages(JSONObject user) {
		return array(user, "messages");
	}

	/** The array under the key of the object (a user's "vehicles", "orders", ...), created empty when there is none. */
	public static JSONArray array(JSONObject object, String key) {
		if (object.getJSONArray(key) == null) {
			object.put(key, new JSONArray());
		}
		return object.getJSONArray(key);
	}

	/** The last reported position of the user of the phone (see MapCalls), or null. */
	public JSONObject position(String phone) {
		JSONObject user = phone == null ? null : userByLogin(phone);
		return user != null ? user.getJSONObject("position") : null;
	}

	/** The goods of the cargo id (the other version's goods); refused when there is none. */
	public JSONObject goods(String cargoId) throws Refused {
		for (int i = 0; i < goods.size(); i++) {
			if (goods.getJSONObject(i).getString("cargoId").equals(cargoId)) {
				return goods.getJSONObject(i);
			}
		}
		throw new Refused("E230001", "货源不存在");
	}
}
