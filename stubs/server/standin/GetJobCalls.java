/*
 * Stand-in for the platform's servers: the driver's calls of the other version's REST API — my driven vehicle
 * (PLTP_FLEET_URL /vehicleApi/vehicle/...: view, save, update as JSON or multipart, apply for approval with photos),
 * job taking (PLTP_GETJOB_URL: job status, job lines and labels) and the goods offered to the job lines, grabbing,
 * the grabbed list and call logs (PLTP_GOODS_URL). Kept per user: "drivenVehicle" (VehicleResponse fields),
 * "jobStatus" (0 idle, 1 taking jobs), "jobLines" (VehicleSourceLine), "jobLabels" (JobLabel), "grabs" (cargo ids of
 * the grabbed list, newest last) and "callLogs"; the goods are the store's "goods", each with "grabbedBy" [{userId,
 * grabTime}].
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.StandInServer.Refused;
import standin.StandInServer.Rest;

class GetJobCalls {

	private final StandInServer server;
	private final Store store;

	GetJobCalls(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	void registerAll() {
		server.rest("/fleet/vehicleApi/vehicle/drived/vehicleInfo", this::vehicleInfo);
		server.rest("/fleet/vehicleApi/vehicle/save", this::saveVehicle);
		server.rest("/fleet/vehicleApi/vehicle/update", this::updateVehicle);
		server.rest("/fleet/vehicleApi/vehicle/applyAuthentication", this::applyAuthentication);
		server.rest("/getjob/jobStatus/updateStatus", this::updateJobStatus);
		server.rest("/getjob/vehiclesource/get", this::jobSetting);
		server.rest("/getjob/vehiclesource/upset", this::saveJobSetting);
		server.rest("/goods/findGoods/receivesGoodsList", this::offeredGoods);
		server.rest("/goods/goods/grab", this::grab);
		server.rest("/goods/goods/grabbed", this::grabbed);
		server.rest("/goods/goods/cleangrabbed", this::clearGrabbed);
		server.rest("/goods/goods/callLogs/save", this::saveCallLog);
	}

	/** The logged-in user of the userId header, or of the body's userId (multipart requests carry no header). */
	JSONObject user(Rest call) throws Refused {
		return store.onlineUser(call.userId.isEmpty() ? call.body.getString("userId") : call.userId);
	}

	// ---------- my driven vehicle ----------

	JSONArray vehicleInfo(Rest call) throws Refused {
		JSONObject vehicle = user(call).getJSONObject("drivenVehicle");
		return vehicle == null ? StandInServer.rows() : StandInServer.rows(vehicle);
	}

	/** Registers the user's driven vehicle: plate (one per platform), type, length, load and often-run cities. */
	JSONArray saveVehicle(Rest call) throws Refused {
		JSONObject user = user(call);
		if (user.containsKey("drivenVehicle")) {
			throw new Refused("E210001", "您已登记过驾驶的车辆");
		}
		JSONObject vehicle = new JSONObject();
		vehicle.put("vehicleId", store.newId());
		vehicle.put("checkStatus", "0");
		vehicle.put("vehicleImgList", "");
		vehicle.put("drivingLicenseImgList", "");
		fill(vehicle, call.body, user);
		user.put("drivenVehicle", vehicle);
		return StandInServer.rows(vehicle);
	}

	/**
	 * Changes the driven vehicle (JSON, or multipart with its photos counted by imageClass); a vehicle in review or
	 * approved keeps its plate, type, length and load, only its often-run cities change.
	 */
	JSONArray updateVehicle(Rest call) throws Refused {
		JSONObject user = user(call);
		JSONObject vehicle = drivenVehicle(user, call);
		JSONObject body = call.body;
		if ("1".equals(vehicle.getString("checkStatus")) || "3".equals(vehicle.getString("checkStatus"))) {
			body = StandInServer.copy(vehicle, "vehicleNo", "vehicleType", "length", "ratifyLoad");
			body.put("areaList", call.body.get("areaList"));
		}
		fill(vehicle, body, user);
		keepImages(vehicle, call);
		return StandInServer.rows(vehicle);
	}

	/** Takes the three vehicle photos and the driving licence, and puts the vehicle in review ("3"). */
	JSONArray applyAuthentication(Rest call) throws Refused {
		JSONObject vehicle = drivenVehicle(user(call), call);
		if (!keepImages(vehicle, call) || vehicle.getString("vehicleImgList").split(",").length < 3
				|| vehicle.getString("drivingLicenseImgList").isEmpty()) {
			throw new Refused("E210004", "请上传车辆照片和行驶证");
		}
		vehicle.put("checkStatus", "3");
		return StandInServer.rows(vehicle);
	}

	private JSONObject drivenVehicle(JSONObject user, Rest call) throws Refused {
		JSONObject vehicle = user.getJSONObject("drivenVehicle");
		if (vehicle == null || !vehicle.getString("vehicleId").equals(call.body.getString("vehicleId"))) {
			throw new Refused("E210002", "车辆不存在");
		}
		return vehicle;
	}

	private void fill(JSONObject vehicle, JSONObject body, JSONObject user) throws Refused {
		String plate = body.getString("vehicleNo");
		if (plate == null || plate.isEmpty()) {
			throw new Refused("E210003", "车牌号不能为空");
		}
		JSONArray areas = body.getJSONArray("areaList");
		if (areas == null || areas.isEmpty()) {
			throw new Refused("E210003", "请选择常跑城市");
		}
		for (int i = 0; i < store.users.size(); i++) {
			JSONObject other = store.users.getJSONObject(i).getJSONObject("drivenVehicle");
			if (store.users.get(i) != user && other != null && plate.equals(other.getString("vehicleNo"))) {
				throw new Refused("E210003", "该车牌号已被其他司机登记");
			}
		}
		for (String field : new String[] { "vehicleNo", "vehicleType", "length", "ratifyLoad" }) {
			vehicle.put(field, body.getString(field));
		}
		for (int i = 0; i < areas.size(); i++) {
			// a field sent empty (the cityName of a whole province) is kept absent
			areas.getJSONObject(i).values().removeIf(""::equals);
		}
		vehicle.put("areaList", areas);
	}

	/** Stores the uploaded photos as the vehicle's lists (comma-separated URLs); false when none came. */
	private boolean keepImages(JSONObject vehicle, Rest call) {
		JSONObject images = call.images(store);
		for (String field : new String[] { "vehicleImg", "drivingLicenseImg" }) {
			if (images.containsKey(field)) {
				vehicle.put(field + "List", String.join(",", images.getJSONArray(field).toJavaList(String.class)));
			}
		}
		return !images.isEmpty();
	}

	// ---------- job taking ----------

	JSONArray updateJobStatus(Rest call) throws Refused {
		JSONObject user = user(call);
		int status = call.body.getIntValue("jobStatus");
		if (status == 1 && Store.array(user, "jobLines").isEmpty()) {
			throw new Refused("E220001", "请先设置接活线路");
		}
		user.put("jobStatus", status);
		return StandInServer.rows();
	}

	/** The job lines and labels; none before the first setting. */
	JSONArray jobSetting(Rest call) throws Refused {
		JSONObject user = user(call);
		if (Store.array(user, "jobLines").isEmpty()) {
			return StandInServer.rows();
		}
		JSONObject setting = new JSONObject();
		setting.put("jobLine", user.getJSONArray("jobLines"));
		setting.put("label", Store.array(user, "jobLabels"));
		return StandInServer.rows(setting);
	}

	JSONArray saveJobSetting(Rest call) throws Refused {
		JSONObject user = user(call);
		JSONArray lines = call.body.getJSONArray("jobLine");
		if (lines == null || lines.isEmpty()) {
			throw new Refused("E220002", "请至少设置一条线路");
		}
		for (int i = 0; i < lines.size(); i++) {
			JSONObject line = lines.getJSONObject(i);
			if (line.getString("lineId") == null) {
				line.put("lineId", store.newId());
			}
			line.put("vehicleSourceSettingId", user.getString("id"));
		}
		user.put("jobLines", lines);
		user.put("jobLabels", call.body.getJSONArray("label") != null ? call.body.getJSONArray("label") : new JSONArray());
		return StandInServer.rows();
	}

	/** Whether a place code (city code, e.g. "3201") lies in a line's end: its city, else its province, "99" = anywhere. */
	private static boolean within(String code, String provinceCode, String cityCode) {
		if (cityCode != null && !cityCode.isEmpty() && !"99".equals(cityCode)) {
			return cityCode.equals(code);
		}
		return provinceCode == null || "99".equals(provinceCode) || (code != null && code.startsWith(provinceCode));
	}

	/** The goods on any of the user's job lines, newest first. */
	JSONArray offeredGoods(Rest call) throws Refused {
		JSONObject user = user(call);
		JSONArray lines = Store.array(user, "jobLines");
		JSONArray rows = new JSONArray();
		for (int i = 0; i < store.goods.size(); i++) {
			JSONObject goods = store.goods.getJSONObject(i);
			for (int j = 0; j < lines.size(); j++) {
				JSONObject line = lines.getJSONObject(j);
				if (within(goods.getString("originCode"), line.getString("fromProvinceCode"), line.getString("fromCityCode"))
						&& within(goods.getString("destinationCode"), line.getString("toProvinceCode"), line.getString("toCityCode"))) {
					rows.add(goodsRow(goods, user));
					break;
				}
			}
		}
		StandInServer.newestFirst(rows, "timestamp");
		return rows;
	}

	// ---------- goods ----------

	/**
	 * One goods as the REST rows give it to a user (null when logged out): its fields, the publish time (seeded as
	 * minutesAgo), grabsCount 1 when this user grabbed it, grabsTotal, grabTime, and this user's callCount and
	 * lastCallTime.
	 */
	static JSONObject goodsRow(JSONObject goods, JSONObject user) {
		JSONObject row = (JSONObject) goods.clone();
		row.remove("grabbedBy");
		if (goods.containsKey("minutesAgo")) {
			row.put("timestamp", System.currentTimeMillis() - goods.getLongValue("minutesAgo") * 60000);
		}
		JSONArray grabbedBy = Store.array(goods, "grabbedBy");
		row.put("grabsTotal", grabbedBy.size());
		row.put("grabsCount", 0);
		for (int i = 0; user != null && i < grabbedBy.size(); i++) {
			if (user.getString("id").equals(grabbedBy.getJSONObject(i).getString("userId"))) {
				row.put("grabsCount", 1);
				row.put("grabTime", grabbedBy.getJSONObject(i).getLongValue("grabTime"));
			}
		}
		int calls = 0;
		JSONArray logs = user == null ? new JSONArray() : Store.array(user, "callLogs");
		for (int i = 0; i < logs.size(); i++) {
			if (goods.getString("cargoId").equals(logs.getJSONObject(i).getString("cargoId"))) {
				calls++;
				row.put("lastCallTime", logs.getJSONObject(i).getLongValue("time"));
			}
		}
		row.put("callCount", calls);
		return row;
	}

	/** Grabs an open goods for a user with a driven vehicle; it joins the user's grabbed list. */
	JSONArray grab(Rest call) throws Refused {
		JSONObject user = user(call);
		JSONObject goods = store.goods(call.body.getString("cargoId"));
		int status = goods.getIntValue("status");
		if (status == 2) {
			throw new Refused("E230002", "该货源已被货主删除");
		} else if (status == 1 || status == 3) {
			throw new Refused("E230003", "该货源已被货主关闭");
		} else if (user.getJSONObject("drivenVehicle") == null) {
			throw new Refused("E230004", "请先登记您驾驶的车辆");
		} else if (goodsRow(goods, user).getIntValue("grabsCount") > 0) {
			throw new Refused("E230005", "您已抢过该货源");
		}
		JSONObject grab = new JSONObject();
		grab.put("userId", user.getString("id"));
		grab.put("grabTime", System.currentTimeMillis());
		Store.array(goods, "grabbedBy").add(grab);
		Store.array(user, "grabs").remove(goods.getString("cargoId"));
		Store.array(user, "grabs").add(goods.getString("cargoId"));
		return StandInServer.rows();
	}

	/** A page (page 1.., rows per page) of the user's grabbed list, the last grabbed first. */
	JSONArray grabbed(Rest call) throws Refused {
		JSONObject user = user(call);
		JSONArray grabs = new JSONArray(new ArrayList<Object>(Store.array(user, "grabs")));
		Collections.reverse(grabs);
		JSONArray rows = new JSONArray();
		for (Object cargoId : StandInServer.page(grabs, call.body.getIntValue("page"), call.body.getIntValue("rows"))) {
			rows.add(goodsRow(store.goods((String) cargoId), user));
		}
		call.total = grabs.size();
		return rows;
	}

	JSONArray clearGrabbed(Rest call) throws Refused {
		Store.array(user(call), "grabs").clear();
		return StandInServer.rows();
	}

	/** Logs the user's call to a goods' shipper. */
	JSONArray saveCallLog(Rest call) throws Refused {
		JSONObject user = user(call);
		JSONObject log = new JSONObject();
		log.put("cargoId", store.goods(call.body.getString("cargoId")).getString("cargoId"));
		log.put("calledNumber", call.body.getString("calledNumber"));
		log.put("type", call.body.getIntValue("type"));
		log.put("vehicleId", call.body.getString("vehicleId"));
		log.put("time", System.currentTimeMillis());
		Store.array(user, "callLogs").add(log);
		call.message = "已记录您的通话";
		return StandInServer.rows();
	}
}
