/*
 * Stand-in for the platform's servers: the fields of one request, read from the query string and from an
 * x-www-form-urlencoded or multipart/form-data body (file parts are kept with their bytes).
 */
package standin;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * Collects the fields of one request. read first decodes the raw query string, then the body: as
 * URL-encoded pairs, or, for multipart/form-data, split at the boundary into text fields and file
 * parts that keep their raw bytes. A body field replaces a query field of the same name, since
 * both go into one map.
 */
public class Form {

	/** One file part of a multipart body. */
	public static class Part {
		public final String name;
		public final String fileName;
		public final String contentType;
		public final byte[] data;

		Part(String name, String fileName, String contentType, byte[] data) {
			this.name = name;
			this.fileName = fileName;
			this.contentType = contentType;
			this.data = data;
		}
	}

	private final Map<String, String> fields = new HashMap<String, String>();
	private final List<Part> files = new ArrayList<Part>();

	public String field(String name) {
		return fields.get(name);
	}

	public List<Part> files() {
		return files;
	}

	public static Form read(HttpExchange exchange) throws IOException {
		Form form = new Form();
		form.decode(exchange.getRequestURI().getRawQuery());
		byte[] body = StandInServer.readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
			String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).split(";")[0];
			form.multipart(body, boundary.replace("\"", "").trim());
		} else {
			form.decode(new String(body, StandardCharsets.ISO_8859_1));
		}
		return form;
	}

	private void decode(String text) throws UnsupportedEncodingException {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			fields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	/** Splits the body at the boundary; bytes map 1:1 to ISO-8859-1 characters, so file data stays intact. */
	private void multipart(byte[] body, String boundary) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		String delimiter = "--" + boundary;
		int start = text.indexOf(delimiter);
		while (start >= 0) {
			start += delimiter.length();
			if (text.startsWith("--", start)) {
				break;
			}
			int end = text.indexOf("\r\n" + delimiter, start);
			if (end < 0) {
				break;
			}
			int headersEnd = text.indexOf("\r\n\r\n", start);
			String headers = text.substring(start, headersEnd);
			byte[] data = text.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
			String name = attribute(headers, "name");
			String fileName = attribute(headers, "filename");
			if (fileName == null) {
				fields.put(name, new String(data, StandardCharsets.UTF_8));
			} else {
				String contentType = "application/octet-stream";
				for (String line : headers.split("\r\n")) {
					if (line.toLowerCase().startsWith("content-type:")) {
						contentType = line.substring("content-type:".length()).trim();
					}
				}
				files.add(new Part(name, fileName, contentType, data));
			}
			start = end + 2;
		}
	}

	private static String attribute(String headers, String attribute) {
		int at = headers.indexOf("; " + attribute + "=\"");
		if (at < 0) {
			return null;
		}
		at += attribute.length() + 4;
		return new String(headers.substring(at, headers.indexOf('"', at)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
	}
}
