/*
 * Stand-in for the platform's servers: the owner's vehicles and the driver bound to each (S400000-S400005,
 * S330004, S410001, S410003, S410005). A user's vehicles are the user object's "vehicles" (VehicleDetailRsp
 * field names); a vehicle's position is the "position" of the driver user bound to it by phone, else absent.
 * A user's drivers are the user object's "drivers" (DriverList field names).
 */
package standin;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.StandInServer.Call;
import standin.StandInServer.Refused;

class CarCalls {

	/** The vehicle fields a request may set (VehicleAddOrUpdateReq). */
	private static final String[] FORM_FIELDS = { "vehicleNo", "vehicleType", "length", "width", "height", "volume",
			"ratifyLoad" };

	private final StandInServer server;
	private final Store store;

	CarCalls(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	void registerAll() {
		server.register("S400000", this::list);
		server.register("S400001", this::detail);
		server.register("S400002", this::save);
		server.register("S400003", this::delete);
		server.register("S400004", this::plateCheck);
		server.register("S400005", this::submitCheck);
		server.register("S330004", this::positions);
		server.register("S410001", this::driverDetail);
		server.register("S410005", this::bindDriver);
		server.register("S410003", this::clearDriver);
	}

	/** S400000: a page (from 1) of the user's vehicles whose plate contains vehicleNo, with their positions. */
	JSONObject list(Call call) throws Refused {
		JSONArray matching = new JSONArray();
		for (Object item : vehicles(user(call))) {
			JSONObject vehicle = (JSONObject) item;
			if (vehicle.getString("vehicleNo").contains(call.get("vehicleNo"))) {
				matching.add(located(vehicle));
			}
		}
		return call.page(matching, "vehicleList");
	}

	/** S400001: one vehicle of the user. */
	JSONObject detail(Call call) throws Refused {
		return located(vehicle(call));
	}

	/** S400002: adds a vehicle (no vehicleId) or updates one; uploaded photos replace the kinds they carry. */
	JSONObject save(Call call) throws Refused {
		JSONObject user = user(call);
		JSONObject vehicle = call.get("vehicleId").isEmpty() ? null : vehicle(call);
		if (vehicle == null) {
			vehicle = new JSONObject();
			vehicle.put("vehicleId", store.newId());
			vehicle.put("checkStatus", "0");
			vehicle.put("tmsStatus", "0");
			vehicle.put("transNum", "0");
			vehicle.put("vehicleImg", "");
			vehicle.put("transportPermitImg", "");
			vehicles(user).add(vehicle);
		}
		for (String field : FORM_FIELDS) {
			vehicle.put(field, call.get(field));
		}
		vehicle.put("operateList", call.body.getJSONArray("operateList") != null ? call.body.getJSONArray("operateList")
				: new JSONArray());
		vehicle.put("version", String.valueOf(vehicle.getIntValue("version") + 1));
		JSONObject images = call.images(store);
		if (images.containsKey("vehicleImage")) {
			vehicle.put("vehicleImg", String.join(",", images.getJSONArray("vehicleImage").toJavaList(String.class)));
		}
		if (images.containsKey("transportPermitImg")) {
			vehicle.put("transportPermitImg", images.getJSONArray("transportPermitImg").getString(0));
		}
		if (!call.get("driverMobile").isEmpty()) {
			bind(user, vehicle, call.get("driverMobile"), call.get("driverName"));
		}
		JSONObject answer = new JSONObject();
		answer.put("vehicleId", vehicle.getString("vehicleId"));
		return answer;
	}

	/** S400003: deletes a vehicle that is neither certified nor in review. */
	JSONObject delete(Call call) throws Refused {
		JSONObject vehicle = vehicle(call);
		if ("1".equals(vehicle.getString("checkStatus")) || "3".equals(vehicle.getString("checkStatus"))) {
			throw new Refused("6", "认证通过或正在认证车辆不可以删除");
		}
		vehicles(user(call)).remove(vehicle);
		return new JSONObject();
	}

	/**
	 * S400004: is the plate taken by another vehicle; without venderId (the certification path) only a certified
	 * vehicle of another owner counts.
	 */
	JSONObject plateCheck(Call call) {
		boolean taken = false;
		for (Object user : store.users) {
			for (Object item : vehicles((JSONObject) user)) {
				JSONObject vehicle = (JSONObject) item;
				taken |= vehicle.getString("vehicleNo").equals(call.get("vehicleNo"))
						&& !vehicle.getString("vehicleId").equals(call.get("vehicleId"))
						&& (!call.get("venderId").isEmpty() || "1".equals(vehicle.getString("checkStatus"))
								&& !((JSONObject) user).getString("id").equals(call.get("userId")));
			}
		}
		JSONObject answer = new JSONObject();
		answer.put("isExist", taken ? "1" : "0");
		return answer;
	}

	/** S400005: puts the vehicle in review. */
	JSONObject submitCheck(Call call) throws Refused {
		vehicle(call).put("checkStatus", "3");
		return new JSONObject();
	}

	/** S330004: the positions of the asked vehicles of the user that have one. */
	JSONObject positions(Call call) throws Refused {
		JSONArray asked = call.body.getJSONArray("vehicleIdS") != null ? call.body.getJSONArray("vehicleIdS") : new JSONArray();
		JSONArray list = new JSONArray();
		for (Object item : vehicles(user(call))) {
			JSONObject vehicle = located((JSONObject) item);
			if (asked.contains(vehicle.getString("vehicleId")) && "1".equals(vehicle.getString("positionStatus"))) {
				JSONObject position = new JSONObject();
				position.put("vehicleNo", vehicle.getString("vehicleNo"));
				position.put("lat", vehicle.getString("lat"));
				position.put("lon", vehicle.getString("lon"));
				position.put("proxyGps", vehicle.getString("roadGps"));
				position.put("updateTime", vehicle.getString("positionDate"));
				list.add(position);
			}
		}
		JSONObject answer = new JSONObject();
		answer.put("vehiclePositionList", list);
		return answer;
	}

	/** S410001: what the platform knows of the phone as a driver of the user (DriverDetailRsp). */
	JSONObject driverDetail(Call call) throws Refused {
		JSONObject user = user(call);
		String mobile = call.get("driverMoblie");
		JSONObject driverUser = store.userByLogin(mobile);
		JSONObject driver = driver(user, mobile);
		JSONObject boundTo = null;
		boolean mine = false;
		for (Object owner : store.users) {
			for (Object item : vehicles((JSONObject) owner)) {
				if (mobile.equals(((JSONObject) item).getString("driverMobile"))) {
					boundTo = (JSONObject) item;
					mine = owner == user;
				}
			}
		}
		JSONObject answer = new JSONObject();
		answer.put("mobile", mobile);
		answer.put("loginName", driverUser != null ? mobile : "");
		answer.put("driverName", driver != null ? driver.getString("driverName") : driverUser != null ? driverUser.getString("name") : "");
		answer.put("driverId", driver != null ? driver.getString("driverId") : "");
		answer.put("isRegistor", driverUser != null ? 1 : 0);
		answer.put("isOwner", mobile.equals(user.getString("phone")) ? 1 : 0);
		answer.put("isMyDriver", driver != null ? 1 : 0);
		answer.put("isBind", boundTo != null ? 1 : 0);
		answer.put("isMyBinded", mine ? 1 : 0);
		answer.put("isMyVehicle", mine ? 1 : 0);
		answer.put("vehicleId", boundTo != null ? boundTo.getString("vehicleId") : "");
		answer.put("vehicleNo", boundTo != null ? boundTo.getString("vehicleNo") : "");
		answer.put("transNums", boundTo != null ? boundTo.getIntValue("transNum") : 0);
		answer.put("checkStatus", boundTo != null ? boundTo.getIntValue("checkStatus") : 0);
		answer.put("status", boundTo != null ? boundTo.getIntValue("bindDriverStatus") : 0);
		answer.put("type", driver != null ? driver.getString("type") : "");
		answer.put("version", driver != null ? driver.getString("version") : "1");
		return answer;
	}

	/** S410005: binds the driver of the phone (mobile) to the vehicle, adding them to the user's drivers. */
	JSONObject bindDriver(Call call) throws Refused {
		JSONObject user = user(call);
		JSONObject vehicle = vehicle(call);
		if (call.get("mobile").isEmpty()) {
			throw new Refused("7", "没有司机手机号");
		}
		if (vehicle.getIntValue("transNum") > 0) {
			throw new Refused("6", "车辆订单在途，不允许绑定司机！");
		}
		bind(user, vehicle, call.get("mobile"), call.get("driverName"));
		return new JSONObject();
	}

	/** S410003: clears the vehicle's driver (isDelBind "1"), or removes the driver from the user's drivers and vehicles. */
	JSONObject clearDriver(Call call) throws Refused {
		JSONObject user = user(call);
		if ("1".equals(call.get("isDelBind"))) {
			unbind(vehicle(call));
			return new JSONObject();
		}
		for (Object item : drivers(user)) {
			JSONObject driver = (JSONObject) item;
			if (driver.getString("driverId").equals(call.get("driverId"))) {
				drivers(user).remove(driver);
				unbind(user, driver.getString("mobile"));
				return new JSONObject();
			}
		}
		throw new Refused("7", "没有这个司机");
	}

	/** Binds the driver of the phone to the vehicle, and off any other vehicle of the user. */
	private void bind(JSONObject user, JSONObject vehicle, String mobile, String name) {
		unbind(user, mobile);
		JSONObject driver = driver(user, mobile);
		JSONObject driverUser = store.userByLogin(mobile);
		if (driver == null) {
			driver = addDriver(store, user, mobile);
		}
		driver.put("driverName", !name.isEmpty() ? name : driverUser != null ? driverUser.getString("name") : "");
		driver.put("venderId", vehicle.getString("vehicleId"));
		driver.put("vehicleNo", vehicle.getString("vehicleNo"));
		driver.put("status", "0");
		vehicle.put("driverId", driver.getString("driverId"));
		vehicle.put("driverName", driver.getString("driverName"));
		vehicle.put("driverMobile", mobile);
		vehicle.put("bindDriverStatus", "0");
	}

	/** Takes the driver of the phone off every vehicle of the user. */
	private static void unbind(JSONObject user, String mobile) {
		for (Object item : vehicles(user)) {
			if (mobile.equals(((JSONObject) item).getString("driverMobile"))) {
				unbind((JSONObject) item);
			}
		}
	}

	private static void unbind(JSONObject vehicle) {
		for (String field : new String[] { "driverId", "driverName", "driverMobile", "bindDriverStatus" }) {
			vehicle.remove(field);
		}
	}

	/** A copy of the vehicle with the position of its driver: lat, lon, roadGps, positionDate, positionStatus. */
	private JSONObject located(JSONObject vehicle) {
		JSONObject row = (JSONObject) vehicle.clone();
		JSONObject driverUser = vehicle.getString("driverMobile") == null ? null : store.userByLogin(vehicle.getString("driverMobile"));
		JSONObject position = store.position(vehicle.getString("driverMobile"));
		row.put("isAppOnline", driverUser == null ? "" : position != null ? "1" : "2");
		row.put("positionStatus", position != null ? "1" : "0");
		row.put("lat", position != null ? position.getString("lat") : "0");
		row.put("lon", position != null ? position.getString("lng") : "0");
		row.put("roadGps", position != null ? position.getString("address") : "");
		try {
			row.put("positionDate", position != null
					? String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(position.getString("time")).getTime()) : "");
		} catch (ParseException e) {
			row.put("positionDate", "");
		}
		return row;
	}

	private JSONObject user(Call call) throws Refused {
		return store.user(call.get("userId"));
	}

	/** The user's vehicle that the request's vehicleId names. */
	private JSONObject vehicle(Call call) throws Refused {
		for (Object item : vehicles(user(call))) {
			if (((JSONObject) item).getString("vehicleId").equals(call.get("vehicleId"))) {
				return (JSONObject) item;
			}
		}
		throw new Refused("7", "车辆不存在");
	}

	private JSONObject driver(JSONObject user, String mobile) {
		for (Object item : drivers(user)) {
			if (mobile.equals(((JSONObject) item).getString("mobile"))) {
				return (JSONObject) item;
			}
		}
		return null;
	}

	static JSONArray vehicles(JSONObject user) {
		return Store.array(user, "vehicles");
	}

	static JSONArray drivers(JSONObject user) {
		return Store.array(user, "drivers");
	}

	/** A new driver of the phone among the user's drivers: bound to no vehicle, not sharing the position, version 1. */
	static JSONObject addDriver(Store store, JSONObject user, String mobile) {
		JSONObject driver = new JSONObject();
		driver.put("driverId", store.newId());
		driver.put("mobile", mobile);
		driver.put("status", "0");
		driver.put("type", "1");
		driver.put("venderId", "");
		driver.put("vehicleNo", "");
		driver.put("driverImg", "");
		driver.put("drivingNoImg", "");
		driver.put("remark", "");
		driver.put("version", "1");
		drivers(user).add(driver);
		return driver;
	}
}
