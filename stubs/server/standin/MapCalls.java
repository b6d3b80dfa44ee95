/*
 * Stand-in for the platform's servers: the phone's position report (S420004) and the highway traffic service
 * (res/raw/androidpn HIGHWAY_URL = <server>/highway). A reported position is kept on the user object as
 * "position": {lat, lng, time "yyyy-MM-dd HH:mm:ss", address}. The traffic service answers from the store's
 * highways: register?imsi= gives <userinfo><license>..</license></userinfo> (an <error> instead for an IMSI that is
 * neither 15 digits nor "500" + a Wi-Fi MAC with 'z' for ':'); citylist?license= and info?license=&segmentid= give a
 * zip holding one XML file (root element, one child per bean, child elements named as the bean fields); an unknown
 * licence is refused with 403, an unknown segment with 404.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import standin.StandInServer.Call;
import standin.StandInServer.Refused;

class MapCalls {

	private final StandInServer server;
	private final Store store;

	MapCalls(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	void registerAll() {
		server.register("S420004", this::reportPosition);
		server.route("/highway/", this::highway);
	}

	/** S420004: userId is the user's synId; lat, lon as numeric strings. */
	private JSONObject reportPosition(Call call) throws Refused {
		JSONObject user = null;
		for (int i = 0; i < store.users.size(); i++) {
			if (call.get("userId").equals(store.users.getJSONObject(i).getString("synId"))) {
				user = store.users.getJSONObject(i);
			}
		}
		if (user == null) {
			throw new Refused("7", "用户不存在");
		}
		JSONObject position = new JSONObject();
		try {
			position.put("lat", Double.parseDouble(call.get("lat")));
			position.put("lng", Double.parseDouble(call.get("lon")));
		} catch (NumberFormatException e) {
			throw new Refused("20", "位置无效");
		}
		position.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		position.put("address", "");
		user.put("position", position);
		return new JSONObject();
	}

	private void highway(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/highway/".length());
		Form query = Form.read(exchange);
		server.log("request /highway/" + path + " " + exchange.getRequestURI().getRawQuery());
		int status = 200;
		byte[] answer;
		synchronized (store) {
			if ("register".equals(path)) {
				answer = register(query.field("imsi")).getBytes(StandardCharsets.UTF_8);
			} else if (!store.highwayLicences.containsKey(query.field("license"))) {
				status = 403;
				answer = "licence refused".getBytes(StandardCharsets.UTF_8);
			} else if ("citylist".equals(path)) {
				answer = zip(cityList());
			} else {
				JSONObject segment = segment(query.field("segmentid"));
				status = segment == null ? 404 : 200;
				answer = segment == null ? "no such segment".getBytes(StandardCharsets.UTF_8) : zip(info(segment));
			}
		}
		server.log("answer /highway/" + path + " " + status);
		StandInServer.send(exchange, status, status == 200 && !"register".equals(path) ? "application/zip" : "text/xml;charset=UTF-8", answer);
	}

	private String register(String imsi) {
		if (imsi == null || !(imsi.matches("\\d{15}") || imsi.matches("500([0-9a-fA-F]{2}z){5}[0-9a-fA-F]{2}"))) {
			return "<userinfo><error>IMSI无效</error></userinfo>";
		}
		String licence = null;
		for (Map.Entry<String, String> issued : store.highwayLicences.entrySet()) {
			if (issued.getValue().equals(imsi)) {
				licence = issued.getKey();
			}
		}
		if (licence == null) {
			licence = "LIC" + store.newId();
			store.highwayLicences.put(licence, imsi);
		}
		return "<userinfo><license>" + licence + "</license></userinfo>";
	}

	private String cityList() {
		StringBuilder xml = new StringBuilder("<highways>");
		for (int i = 0; i < store.highways.size(); i++) {
			JSONObject highway = store.highways.getJSONObject(i);
			xml.append("<highway>").append(element("id", highway.getString("id"))).append(element("name", highway.getString("name")))
					.append(element("sename", highway.getString("sename"))).append("<segmentlist>");
			JSONArray segments = highway.getJSONArray("segments");
			for (int j = 0; j < segments.size(); j++) {
				xml.append("<segment>").append(element("segmentid", segments.getJSONObject(j).getString("segmentid")))
						.append(element("segmentname", segments.getJSONObject(j).getString("segmentname"))).append("</segment>");
			}
			xml.append("</segmentlist></highway>");
		}
		return xml.append("</highways>").toString();
	}

	private JSONObject segment(String segmentId) {
		for (int i = 0; i < store.highways.size(); i++) {
			JSONArray segments = store.highways.getJSONObject(i).getJSONArray("segments");
			for (int j = 0; j < segments.size(); j++) {
				if (segments.getJSONObject(j).getString("segmentid").equals(segmentId)) {
					return segments.getJSONObject(j);
				}
			}
		}
		return null;
	}

	private String info(JSONObject segment) {
		return "<highwayinfos><highwayinfo>" + road("froad", segment.getJSONArray("froad")) + road("rroad", segment.getJSONArray("rroad"))
				+ "</highwayinfo></highwayinfos>";
	}

	private String road(String name, JSONArray parts) {
		StringBuilder xml = new StringBuilder("<" + name + ">");
		for (int i = 0; i < parts.size(); i++) {
			JSONObject part = parts.getJSONObject(i);
			xml.append("<segment>").append(element("startname", part.getString("startname")))
					.append(element("endname", part.getString("endname"))).append("<trafficlist>");
			for (Object state : part.getJSONArray("traffic")) {
				xml.append("<traffic>").append(element("traffic_status", state.toString())).append("</traffic>");
			}
			xml.append("</trafficlist></segment>");
		}
		return xml.append("</" + name + ">").toString();
	}

	private static String element(String name, String text) {
		return "<" + name + ">" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">";
	}

	private static byte[] zip(String xml) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		zip.putNextEntry(new ZipEntry("data.xml"));
		zip.write(xml.getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
		zip.close();
		return out.toByteArray();
	}
}
