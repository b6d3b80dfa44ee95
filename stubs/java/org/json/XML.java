// Stand-in for org.json.XML (org.json:json): Android's own org.json lacks XML, and the served jar's org.json classes would clash with the platform's; only toJSONObject(String) is here.
package org.json;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Converts XML text to a JSONObject: an element becomes a key; an element holding only text becomes its string
 * value; one with attributes or child elements becomes an object (attributes and children as keys, text as
 * "content"); repeated names become an array.
 */
public class XML {

	public static JSONObject toJSONObject(String string) throws JSONException {
		Element root;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(string))).getDocumentElement();
		} catch (Exception e) {
			throw new JSONException("Bad XML: " + e.getMessage());
		}
		JSONObject json = new JSONObject();
		json.put(root.getTagName(), toValue(root));
		return json;
	}

	private static Object toValue(Element element) throws JSONException {
		JSONObject object = new JSONObject();
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			object.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		}
		StringBuilder text = new StringBuilder();
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				String name = node.getNodeName();
				Object value = toValue((Element) node);
				Object old = object.opt(name);
				if (old == null) {
					object.put(name, value);
				} else if (old instanceof JSONArray) {
					((JSONArray) old).put(value);
				} else {
					object.put(name, new JSONArray().put(old).put(value));
				}
			} else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
				text.append(node.getNodeValue());
			}
		}
		String content = text.toString().trim();
		if (object.length() == 0) {
			return content;
		}
		if (content.length() > 0) {
			object.put("content", content);
		}
		return object;
	}
}
