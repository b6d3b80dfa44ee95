package com.alvebex.pltpsuper.utils;

import android.content.res.AssetManager;

import com.alvebex.pltpsuper.net.xmpp.models.PnActionBean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 用 DOM 读取推送动作映射 assets/pn_action.xml：
 * 每个 &lt;action mmsi="" classname="" type="" page="" message=""/&gt; 把推送消息的 mmsi 对应到要打开的页面
 */
public class DOMManager {

	public static final String PN_ACTION_FILE = "pn_action.xml";

	/**
	 * 取 mmsi 对应的动作，没有时返回 null
	 */
	public PnActionBean getPnActionBean(AssetManager assetManager, String mmsi) throws Exception {
		InputStream in = assetManager.open(PN_ACTION_FILE);
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			NodeList actions = doc.getElementsByTagName("action");
			for (int i = 0; i < actions.getLength(); i++) {
				Element action = (Element) actions.item(i);
				if (action.getAttribute("mmsi").equals(mmsi)) {
					PnActionBean bean = new PnActionBean();
					bean.setClassname(action.getAttribute("classname"));
					bean.setType(action.getAttribute("type"));
					bean.setPage(action.getAttribute("page"));
					bean.setMessage(action.getAttribute("message"));
					return bean;
				}
			}
			return null;
		} finally {
			in.close();
		}
	}
}
