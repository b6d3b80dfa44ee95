/*
 * Stand-in for the platform's servers: the owner's drivers (S410000 list, S410002 add or update, S800003 a driver's
 * position). A user's drivers are the user object's "drivers" (DriverList field names: driverId, driverName, mobile,
 * venderId = the bound vehicle's id, vehicleNo, status "1" = shares the position / "0" = asked, type "2" = bound to a
 * 熟车, driverImg, drivingNoImg, remark, version); the binding itself is the vehicle's driverMobile and
 * bindDriverStatus (CarCalls). A driver's position is the "position" of the user of the driver's phone.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.StandInServer.Call;
import standin.StandInServer.Refused;

class DriverCalls {

	private final StandInServer server;
	private final Store store;

	DriverCalls(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	void registerAll() {
		server.register("S410000", this::list);
		server.register("S410002", this::save);
		server.register("S800003", this::position);
	}

	/**
	 * S410000: a page (from 1; all without pageSize) of the user's drivers whose name or phone contains
	 * appCondtions. The vehicle of the user that the driver's phone is bound to gives venderId, vehicleNo, status
	 * (its bindDriverStatus), transNums and checkStatus (a 熟车 driver keeps the vehicleNo of the record);
	 * appOnline is "1" when the driver's phone reports a position.
	 */
	JSONObject list(Call call) throws Refused {
		JSONObject user = store.user(call.get("userId"));
		JSONArray matching = new JSONArray();
		for (Object item : CarCalls.drivers(user)) {
			JSONObject driver = (JSONObject) item;
			if (driver.getString("driverName").contains(call.get("appCondtions"))
					|| driver.getString("mobile").contains(call.get("appCondtions"))) {
				JSONObject row = (JSONObject) driver.clone();
				JSONObject vehicle = boundVehicle(user, driver.getString("mobile"));
				if (vehicle != null || !"2".equals(driver.getString("type"))) {
					row.put("venderId", vehicle != null ? vehicle.getString("vehicleId") : "");
					row.put("vehicleNo", vehicle != null ? vehicle.getString("vehicleNo") : "");
				}
				if (vehicle != null) {
					row.put("status", vehicle.getString("bindDriverStatus"));
					row.put("checkStatus", vehicle.getShortValue("checkStatus"));
				}
				row.put("transNums", vehicle != null ? vehicle.getLongValue("transNum") : 0);
				row.put("appOnline", store.position(driver.getString("mobile")) != null ? "1" : "0");
				matching.add(row);
			}
		}
		return call.page(matching, "driverList");
	}

	/**
	 * S410002: updates the user's driver of driverId (or of the phone), else adds one; an uploaded driverImg or
	 * identificationImg replaces the photo. A phone that is no user yet is registered as a driver user.
	 */
	JSONObject save(Call call) throws Refused {
		JSONObject user = store.user(call.get("userId"));
		String mobile = call.get("mobile");
		if (mobile.isEmpty()) {
			throw new Refused("7", "没有司机手机号");
		}
		JSONObject driver = null;
		for (Object item : CarCalls.drivers(user)) {
			JSONObject known = (JSONObject) item;
			if (known.getString("driverId").equals(call.get("driverId")) || known.getString("mobile").equals(mobile)) {
				driver = known;
			}
		}
		if (driver == null) {
			driver = CarCalls.addDriver(store, user, mobile);
		} else {
			driver.put("version", String.valueOf(driver.getIntValue("version") + 1));
		}
		driver.put("driverName", call.get("driverName"));
		driver.put("mobile", mobile);
		driver.put("remark", call.get("remark"));
		JSONObject images = call.images(store);
		if (images.containsKey("driverImg")) {
			driver.put("driverImg", images.getJSONArray("driverImg").getString(0));
		}
		if (images.containsKey("identificationImg")) {
			driver.put("drivingNoImg", images.getJSONArray("identificationImg").getString(0));
		}
		if (store.userByLogin(mobile) == null) {
			JSONObject driverUser = new JSONObject();
			driverUser.put("id", store.newId());
			driverUser.put("synId", store.newId());
			driverUser.put("loginName", mobile);
			driverUser.put("phone", mobile);
			driverUser.put("name", call.get("driverName"));
			driverUser.put("isDriver", "1");
			store.users.add(driverUser);
			server.log("registered " + mobile + " as user " + driverUser.getString("id") + ", SMS: added as a driver by "
					+ user.getString("name"));
		}
		return new JSONObject();
	}

	/** S800003: the last position of the driver's phone; lat and lon "0" when it reports none. */
	JSONObject position(Call call) throws Refused {
		for (Object owner : store.users) {
			for (Object item : CarCalls.drivers((JSONObject) owner)) {
				JSONObject driver = (JSONObject) item;
				if (driver.getString("driverId").equals(call.get("driverId"))) {
					JSONObject position = store.position(driver.getString("mobile"));
					JSONObject answer = new JSONObject();
					answer.put("mobile", driver.getString("mobile"));
					answer.put("lat", position != null ? position.getString("lat") : "0");
					answer.put("lon", position != null ? position.getString("lng") : "0");
					answer.put("proxyGps", position != null ? position.getString("address") : "");
					answer.put("updateTime", position != null ? position.getString("time") : "");
					return answer;
				}
			}
		}
		throw new Refused("7", "没有这个司机");
	}

	/** The user's vehicle that the phone is bound to as its driver. */
	private static JSONObject boundVehicle(JSONObject user, String mobile) {
		for (Object item : CarCalls.vehicles(user)) {
			if (mobile.equals(((JSONObject) item).getString("driverMobile"))) {
				return (JSONObject) item;
			}
		}
		return null;
	}
}
