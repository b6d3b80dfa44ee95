/*
 * Turns an XML string into a list of beans by reflection. readXml parses with DOM and maps each
 * child of the root through readObject, which recurses through nested elements. children keeps
 * element nodes only, so whitespace and comments between tags are ignored. Fields are matched by
 * exact tag name, and only public, non-static ones.
 */
package com.alvebex.pltpsuper.highway.utils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 路况 XML 的通用解析：根元素下的每个子元素是一个 clazz 对象；对象的子元素按名字填入同名 public 字段，
 * List 字段的元素下每个子元素是列表的一项（按泛型类型解析），其它字段取元素文本。没有对应字段的元素忽略。
 */
public class AbstructCommonPaser {

	public static <T> List<T> readXml(String xml, Class<T> clazz) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getDocumentElement();
		List<T> list = new ArrayList<T>();
		for (Element item : children(root)) {
			list.add(clazz.cast(readObject(item, clazz)));
		}
		return list;
	}

	private static Object readObject(Element element, Type type) throws Exception {
		Class<?> clazz = (Class<?>) type;
		// getTextContent joins all descendant text. Only the String, int and boolean cases use it;
		// for a bean element it is ignored.
		String text = element.getTextContent().trim();
		if (clazz == String.class) {
			return text;
		} else if (clazz == int.class || clazz == Integer.class) {
			// An empty element becomes 0. Non-numeric text throws NumberFormatException, which
			// aborts the whole readXml call.
			return text.length() == 0 ? 0 : Integer.parseInt(text);
		} else if (clazz == boolean.class || clazz == Boolean.class) {
			// Only "1" or "true" in any letter case gives true; "yes", "0" and empty text give
			// false.
			return "1".equals(text) || "true".equalsIgnoreCase(text);
		}
		// Any type other than String, int and boolean is treated as a bean and needs a public
		// no-argument constructor. Nested static classes such as Segment qualify.
		Object bean = clazz.newInstance();
		for (Element child : children(element)) {
			Field field;
			try {
				// getField finds only public fields, including inherited ones. A tag with no
				// matching field is skipped.
				field = clazz.getField(child.getTagName());
			} catch (NoSuchFieldException e) {
				continue;
			}
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			if (List.class.isAssignableFrom(field.getType())) {
				// The field must declare its type argument, as List<Segment> does. The item
				// elements' tag names are not checked: every child of a <froad> element becomes a
				// Segment whatever it is named.
				Type itemType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
				List<Object> items = new ArrayList<Object>();
				for (Element itemElement : children(child)) {
					items.add(readObject(itemElement, itemType));
				}
				// Replaces the field's initial empty list. If a tag repeats, each occurrence
				// overwrites the last, so the final one wins.
				field.set(bean, items);
			} else {
				field.set(bean, readObject(child, field.getType()));
			}
		}
		return bean;
	}

	private static List<Element> children(Element element) {
		List<Element> result = new ArrayList<Element>();
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				result.add((Element) nodes.item(i));
			}
		}
		return result;
	}
}
