/*
 * Stand-in for the platform's servers: the push id a device registers (S100012, kept on the user as "pnId" with the
 * device's "tokenId"; one user's at a time, and no longer once the device hands it back at log-out, S100015) and
 * the platform's push sender. GET or POST /push with userId, title, message (and uri) logs
 * into the XMPP push server (Debian's prosody run from stubs/prosody/prosody.cfg.lua) under an account of its own,
 * registered in-band, and sends the androidpn notification IQ to the full address of the user's device
 * (pnId@host/AndroidpnClient). It answers "delivered" when the device acknowledged the IQ, "undelivered" when the
 * XMPP server refused it (no such device online), "no push id" when the user registered none.
 */
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPException.XMPPErrorException;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jxmpp.jid.impl.JidCreate;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import standin.StandInServer.Call;
import standin.StandInServer.Refused;

class PushCalls {

	/** XMPP_HOST and XMPP_PORT of src/main/res/raw/androidpn; the host is also the XMPP domain. */
	static final String XMPP_HOST = System.getProperty("standin.xmpp.host", "127.0.0.1");
	static final int XMPP_PORT = Integer.getInteger("standin.xmpp.port", 5222);
	/** The resource of the device's connection. */
	static final String RESOURCE = "AndroidpnClient";
	/** The apiKey of src/main/res/raw/androidpn. */
	static final String API_KEY = "1234567890";

	private final StandInServer server;
	private final Store store;
	/** The sender's own XMPP account, registered on its first push. */
	private final String account = "sender" + UUID.randomUUID().toString().replace("-", "");
	private final String password = UUID.randomUUID().toString();
	private boolean registered;

	PushCalls(StandInServer server) {
		this.server = server;
		this.store = server.store;
	}

	void registerAll() {
		server.register("S100012", this::pushId);
		server.route("/push", this::push);
	}

	/** S100012: keeps the device's push id (its XMPP account) on the user, and on no other user. */
	JSONObject pushId(Call call) throws Refused {
		JSONObject user = store.user(call.get("userId"));
		for (int i = 0; i < store.users.size(); i++) {
			JSONObject other = store.users.getJSONObject(i);
			if (other.getString("pnId") != null && other.getString("pnId").equals(call.get("pnId"))) {
				other.remove("pnId");
			}
		}
		user.put("pnId", call.get("pnId"));
		user.put("tokenId", call.get("tokenId"));
		return new JSONObject();
	}

	/** /push: sends a notification to the device of the user. */
	void push(HttpExchange exchange) throws IOException {
		Form form = Form.read(exchange);
		String userId = field(form, "userId");
		String pnId;
		synchronized (store) {
			JSONObject user = store.userById(userId);
			pnId = user == null ? null : user.getString("pnId");
		}
		String answer = "no push id";
		if (pnId != null && !pnId.isEmpty()) {
			Map<String, String> fields = new LinkedHashMap<String, String>();
			fields.put("id", store.newId());
			fields.put("apiKey", API_KEY);
			fields.put("title", field(form, "title"));
			fields.put("message", field(form, "message"));
			fields.put("uri", field(form, "uri"));
			answer = send(pnId + "@" + XMPP_HOST + "/" + RESOURCE, fields) ? "delivered" : "undelivered";
		}
		server.log("push to user " + userId + " " + field(form, "message") + ": " + answer);
		StandInServer.send(exchange, 200, "text/plain;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
	}

	private static String field(Form form, String name) {
		return form.field(name) == null ? "" : form.field(name);
	}

	/** Sends the notification IQ to the address; false when the XMPP server answers it with an error. */
	private synchronized boolean send(String address, Map<String, String> fields) throws IOException {
		XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setHost(XMPP_HOST)
				.setPort(XMPP_PORT).setXmppDomain(XMPP_HOST).setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
				.setSendPresence(false).build());
		try {
			connection.connect();
			if (!registered) {
				Map<String, String> registration = new LinkedHashMap<String, String>();
				registration.put("username", account);
				registration.put("password", password);
				IQ register = new ChildIQ("query", "jabber:iq:register", registration);
				register.setTo(connection.getXMPPServiceDomain());
				connection.createStanzaCollectorAndSend(new StanzaIdFilter(register.getStanzaId()), register).nextResultOrThrow();
				registered = true;
			}
			connection.login(account, password);
			IQ notification = new ChildIQ("notification", "androidpn:iq:notification", fields);
			notification.setTo(JidCreate.from(address));
			connection.createStanzaCollectorAndSend(notification).nextResultOrThrow();
			return true;
		} catch (XMPPErrorException refused) {
			return false;
		} catch (Exception e) {
			throw new IOException("push to " + address + " failed", e);
		} finally {
			connection.disconnect();
		}
	}

	/** An IQ set whose child element holds one text element per field. */
	static class ChildIQ extends IQ {
		private final Map<String, String> fields;

		ChildIQ(String element, String namespace, Map<String, String> fields) {
			super(element, namespace);
			this.fields = fields;
			setType(IQ.Type.set);
		}

		@Override
		protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
			xml.rightAngleBracket();
			for (Map.Entry<String, String> field : fields.entrySet()) {
				xml.element(field.getKey(), field.getValue());
			}
			return xml;
		}
	}
}
