/*
 * Stand-in for the platform's servers: the calls of the home page in the other version's REST API (banners and
 * weather under PLTP_OTHER_URL, the job-taking state under PLTP_GETJOB_URL), answered from the store.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.StandInServer.Refused;
import standin.StandInServer.Rest;

class HomeRestCalls {

	private final StandInServer server;
	private final Store store;

	HomeRestCalls(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	void registerAll() {
		server.rest("/other/bannerImg/bannerImgApi/bannerImgType", this::banners);
		server.rest("/other/weather/weatherApi/weatherForecast", this::weather);
		server.rest("/getjob/jobStatus/getStatus", this::jobStatus);
	}

	/** The banners of the requested imageType; their url is relative, imageUrl is this server's address; their pages are made absolute. */
	JSONArray banners(Rest call) {
		JSONArray rows = new JSONArray();
		for (int i = 0; i < store.banners.size(); i++) {
			JSONObject banner = store.banners.getJSONObject(i);
			if (banner.getString("imageType").equals(call.body.getString("imageType"))) {
				JSONObject row = (JSONObject) banner.clone();
				row.put("imageUrl", call.baseUrl);
				for (String page : new String[] { "forwardUrl", "shareUrl", "shortShareUrl", "shareImgWx" }) {
					if (row.getString(page) != null && row.getString(page).startsWith("/")) {
						row.put(page, call.baseUrl + row.getString(page));
					}
				}
				rows.add(row);
			}
		}
		return rows;
	}

	/** The forecast of the requested city key; none for a city the store has no forecast of. */
	JSONArray weather(Rest call) {
		JSONArray rows = new JSONArray();
		for (int i = 0; i < store.weather.size(); i++) {
			JSONObject forecast = store.weather.getJSONObject(i);
			if (forecast.getString("city").equals(call.body.getString("cityName"))) {
				rows.add(forecast);
			}
		}
		return rows;
	}

	/** The job-taking state of the user in the body: 0 idle, 1 taking jobs, 3 not set up yet (no job lines). */
	JSONArray jobStatus(Rest call) throws Refused {
		JSONObject user = store.userById(call.body.getString("userId") == null ? "" : call.body.getString("userId"));
		if (user == null) {
			throw new Refused("E100001", "用户不存在");
		}
		JSONObject row = new JSONObject();
		JSONArray lines = user.getJSONArray("jobLines");
		row.put("jobStatus", lines == null || lines.isEmpty() ? 3 : user.getIntValue("jobStatus"));
		return StandInServer.rows(row);
	}
}
