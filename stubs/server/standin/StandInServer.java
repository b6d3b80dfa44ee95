/*
 * Stand-in for the platform's servers: a small HTTP server on 127.0.0.1 that the tests (and a user, by hand)
 * run in place of the freight platform's backend. It is test-side code, no part of the app. It keeps an
 * in-memory store seeded from stubs/server/seed.json and computes every answer from the request and that store.
 *
 * Paths:
 *   /api     the S-code API (res/raw/androidpn ABSOLUTEURI): form field "param" = {head:{servCode,...}, body:{...}, sign},
 *            as x-www-form-urlencoded or multipart/form-data (file parts beside "param"); answer {head, body, sign},
 *            head.result "0" = success, otherwise non-zero with head.errorCode and head.message. sign is not verified.
 *   /        the same S-code API, for the multipart uploads to SERVER_UPLOAD_URL (images, and the app log at /applogapi/upload).
 *   /files/  files uploaded through the API, served by GET.
 *   /oil, /oilpay  the oil module's S-codes (androidpn OIL_ABSOLUTEURI, OIL_PAY_ABSOLUTEURI), handled as /api.
 *   /cargo/search/  the goods search (SERVER_DOMAIN_URL + PltpOpCode.FIND_GOODS_SUFFIX), see GoodsSearchCalls.
 *   /user, /other, /getjob, /goods, /fleet, /order  the other version's REST API (androidpn PLTP_*_URL): POST of the request
 *            bean's JSON (or multipart: field "param" and files), the user in header userId; answer {code ("0" = success), message, returnData (array), serviceTime, total}.
 * Other paths or S-codes are added with route(...) and register(...).
 *
 * Start from a test: StandInServer server = new StandInServer().start(StandInServer.PORT); ... server.stop();
 * By hand: java -cp <classes>:fastjson.jar standin.StandInServer [port [seed file]]
 * SMS codes it "sends" are written to its log (stdout and log()).
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class StandInServer {

	/** The port of ABSOLUTEURI, SERVER_DOMAIN_URL and SERVER_UPLOAD_URL in src/main/res/raw/androidpn. */
	public static final int PORT = 18080;
	/** The seed file, relative to the project root (the working directory of Maven's tests); -Dstandin.seed overrides it. */
	public static final String SEED = System.getProperty("standin.seed", "stubs/server/seed.json");

	/** One S-code: computes the answer body from the request; throws Refused for a refused request. */
	public interface ServiceCall {
		JSONObject answer(Call call) throws Refused;
	}

	/** A request to one S-code: its body, the uploaded files, and the server's address for URLs. */
	public static class Call {
		public final JSONObject body;
		public final List<Form.Part> files;
		public final String baseUrl;

		Call(JSONObject body, List<Form.Part> files, String baseUrl) {
			this.body = body;
			this.files = files;
			this.baseUrl = baseUrl;
		}

		public String get(String field) {
			String value = body.getString(field);
			return value == null ? "" : value;
		}

		/** A paged list: totalNum, and under listField the rows of body.page (from 1) of body.pageSize rows (all without pageSize). */
		public JSONObject page(List<?> rows, String listField) {
			JSONObject answer = new JSONObject();
			answer.put("totalNum", rows.size());
			answer.put(listField, StandInServer.page(rows, body.getIntValue("page"), body.getIntValue("pageSize")));
			return answer;
		}

		/**
		 * Keeps the uploaded files and gives their URLs by field: body.imageClass "a:n,b:m" names the fields
		 * and how many of the files, in order, belong to each.
		 */
		public JSONObject images(Store store) {
			JSONObject urls = new JSONObject();
			int next = 0;
			for (String entry : get("imageClass").split(",")) {
				String[] fieldAndCount = entry.split(":");
				if (fieldAndCount.length != 2) {
					continue;
				}
				JSONArray list = new JSONArray();
				for (int n = Integer.parseInt(fieldAndCount[1].trim()); n > 0 && next < files.size(); n--) {
					Form.Part part = files.get(next++);
					String name = store.newId() + part.fileName.substring(Math.max(0, part.fileName.lastIndexOf('.')));
					store.files.put(name, part);
					list.add(baseUrl + "/files/" + name);
				}
				if (!list.isEmpty()) {
					urls.put(fieldAndCount[0].trim(), list);
				}
			}
			return urls;
		}
	}

	/** One call of the REST API: computes returnData from the request; throws Refused for a refused request. */
	public interface RestCall {
		JSONArray answer(Rest call) throws Refused;
	}

	/**
	 * A request to the REST API: its JSON body (a multipart request's "param" field), the user of its userId header
	 * ("" when not logged in), the uploaded files and the server's address for URLs.
	 */
	public static class Rest {
		public final JSONObject body;
		public final String userId;
		public final String baseUrl;
		public final List<Form.Part> files;
		/** The row count for paging; the size of returnData unless a call sets it. */
		public int total = -1;
		/** The answer's message; a call may set one to be shown. */
		public String message = "";

		Rest(JSONObject body, String userId, String baseUrl, List<Form.Part> files) {
			this.body = body;
			this.userId = userId;
			this.baseUrl = baseUrl;
			this.files = files;
		}

		/** Keeps the uploaded files and gives their URLs by field, as Call.images does. */
		public JSONObject images(Store store) {
			return new Call(body, files, baseUrl).images(store);
		}
	}

	/** A refused request: head.result "1", errorCode (values of net.protocol.bean.ErrorCode) and a readable message. */
	public static class Refused extends Exception {
		private static final long serialVersionUID = 1L;
		final String errorCode;

		public Refused(String errorCode, String message) {
			super(message);
			this.errorCode = errorCode;
		}
	}

	public final Store store;
	private final Map<String, ServiceCall> calls = new HashMap<String, ServiceCall>();
	private final Map<String, HttpHandler> routes = new HashMap<String, HttpHandler>();
	private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	private HttpServer http;

	public StandInServer() throws IOException {
		this(SEED);
	}

	public StandInServer(String seedFile) throws IOException {
		store = Store.load(seedFile);
		route("/api", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				api(exchange);
			}
		});
		route("/", routes.get("/api")); // multipart uploads to SERVER_UPLOAD_URL itself and its /applogapi/upload
		route("/files/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				file(exchange);
			}
		});
		new AccountCalls(this).registerAll();
		new MemberRestCalls(this).registerAll();
		new HomeRestCalls(this).registerAll();
		new GoodsSearchCalls(this).registerAll();
		new ProfileCalls(this).registerAll();
		new MapCalls(this).registerAll();
		new PushCalls(this).registerAll();
		new MeTabCalls(this).registerAll();
		new GetJobCalls(this).registerAll();
		new OrderCalls(this).registerAll();
		new CarCalls(this).registerAll();
		new WaybillCalls(this).registerAll();
		new FindGoodsCalls(this).registerAll();
		new DriverCalls(this).registerAll();
	}

	/** Adds the handler of one S-code. */
	public void register(String servCode, ServiceCall call) {
		calls.put(servCode, call);
	}

	/** Adds one call of the REST API at its path (before start). */
	public void rest(final String path, final RestCall call) {
		route(path, new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String type = exchange.getRequestHeaders().getFirst("Content-Type");
				Form form = type != null && type.startsWith("multipart/") ? Form.read(exchange) : null;
				String text = form != null ? form.field("param")
						: new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
				String userId = exchange.getRequestHeaders().getFirst("userId");
				log("request " + path + " " + text);
				JSONObject answer = new JSONObject();
				JSONArray rows;
				try {
					Rest rest = new Rest(text == null || text.isEmpty() ? new JSONObject() : JSON.parseObject(text),
							userId == null ? "" : userId, baseUrl(exchange), form != null ? form.files() : new ArrayList<Form.Part>());
					synchronized (store) {
						rows = call.answer(rest);
					}
					answer.put("code", "0");
					answer.put("message", rest.message);
					answer.put("total", rest.total >= 0 ? rest.total : rows.size());
				} catch (Refused refused) {
					rows = new JSONArray();
					answer.put("code", refused.errorCode);
					answer.put("message", refused.getMessage());
				}
				answer.put("returnData", rows);
				answer.put("serviceTime", System.currentTimeMillis());
				log("answer " + answer.toJSONString());
				send(exchange, 200, "application/json;charset=UTF-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
			}
		});
	}

	/** Adds the handler of one path (before start). */
	public void route(String path, HttpHandler handler) {
		routes.put(path, handler);
	}

	public StandInServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		for (Map.Entry<String, HttpHandler> route : routes.entrySet()) {
			http.createContext(route.getKey(), route.getValue());
		}
		http.start();
		log("listening on http://127.0.0.1:" + port);
		return this;
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
		}
	}

	/** What the server has logged so far (requests, answers, SMS codes), oldest first. */
	public List<String> log() {
		synchronized (log) {
			return new ArrayList<String>(log);
		}
	}

	public void log(String line) {
		log.add(line);
		System.out.println("[stand-in] " + line);
	}

	void api(HttpExchange exchange) throws IOException {
		Form form = Form.read(exchange);
		JSONObject head = new JSONObject();
		JSONObject answerHead = new JSONObject();
		JSONObject body;
		try {
			JSONObject envelope = JSON.parseObject(form.field("param"));
			if (envelope == null) {
				throw new Refused("3", "no param");
			}
			head = envelope.getJSONObject("head") == null ? head : envelope.getJSONObject("head");
			JSONObject requestBody = envelope.getJSONObject("body") == null ? new JSONObject() : envelope.getJSONObject("body");
			String servCode = head.getString("servCode");
			log("request " + servCode + " " + requestBody.toJSONString());
			ServiceCall call = calls.get(servCode);
			if (call == null) {
				throw new Refused("10000", "unknown servCode " + servCode);
			}
			synchronized (store) {
				body = call.answer(new Call(requestBody, form.files(), baseUrl(exchange)));
			}
			answerHead.put("result", "0");
		} catch (Refused refused) {
			body = new JSONObject();
			answerHead.put("result", "1");
			answerHead.put("errorCode", refused.errorCode);
			answerHead.put("message", refused.getMessage());
		} catch (RuntimeException e) {
			body = new JSONObject();
			answerHead.put("result", "1");
			answerHead.put("errorCode", "20");
			answerHead.put("message", "bad request: " + e);
		}
		answerHead.put("servCode", head.getString("servCode"));
		answerHead.put("callTime", System.currentTimeMillis());
		answerHead.put("sequenceNum", head.containsKey("sequenceNum") ? head.getLongValue("sequenceNum") : System.currentTimeMillis());
		JSONObject answer = new JSONObject();
		answer.put("head", answerHead);
		answer.put("body", body);
		answer.put("sign", "");
		String text = answer.toJSONString();
		log("answer " + text);
		send(exchange, 200, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
	}

	private void file(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/files/".length());
		Form.Part part;
		synchronized (store) {
			part = store.files.get(name);
		}
		log("file " + name + (part == null ? " (none)" : ""));
		if (part == null) {
			send(exchange, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
		} else {
			send(exchange, 200, part.contentType, part.data);
		}
	}

	/** The rows of page (from 1) of size rows of the list; all the rows when size is 0 or less. */
	static JSONArray page(List<?> rows, int page, int size) {
		size = size > 0 ? size : Math.max(1, rows.size());
		int from = Math.max(0, page - 1) * size;
		return new JSONArray(new ArrayList<Object>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
	}

	/** Sorts the rows (JSON objects) by the time (milliseconds) in the field, newest first. */
	static <T> void newestFirst(List<T> rows, String field) {
		rows.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue(field), ((JSONObject) a).getLongValue(field)));
	}

	/** A row of the given fields of the object. */
	static JSONObject copy(JSONObject from, String... fields) {
		JSONObject row = new JSONObject();
		for (String field : fields) {
			row.put(field, from.get(field));
		}
		return row;
	}

	/** The rows of a REST answer or a list. */
	static JSONArray rows(Object... rows) {
		JSONArray array = new JSONArray();
		for (Object row : rows) {
			array.add(row);
		}
		return array;
	}

	static String baseUrl(HttpExchange exchange) {
		String host = exchange.getRequestHeaders().getFirst("Host");
		return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
	}

	static void send(HttpExchange exchange, int status, String contentType, byte[] data) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}

	static byte[] readAll(InputStream in) throws IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		new StandInServer(args.length > 1 ? args[1] : SEED).start(port);
	}
}
