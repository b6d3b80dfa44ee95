/*
 * Looks up province and city Element rows by code or name. Each call reads the lists UserManager
 * holds at that moment instead of keeping a copy, and the instance itself holds no state.
 */
package com.pelmelix.core.business;

import com.alvebex.pltpsuper.cities.treeview.Element;
import com.alvebex.pltpsuper.net.business.UserManager;

import java.util.List;

/**
 * 按编码或名称查省市。数据是 UserManager 启动时从 assets/city_convert.json 读入的省、市列表：
 * 省的 id 为省编码（如 11），市的 id 为市编码（如 1101），市的 parendId 为所属省的编码。
 */
public class CitiesManager {

	private static CitiesManager instance;

	public static synchronized CitiesManager getInstance() {
		if (instance == null) {
			instance = new CitiesManager();
		}
		return instance;
	}

	/**
	 * 编码为 id 的省，没有为 null
	 */
	public Element getParentByID(int id) {
		return UserManager.getInstance().getParentByID(id);
	}

	/**
	 * 省编码对应的省，没有为 null
	 */
	public Element getProvinceElementByCode(int code) {
		return getParentByID(code);
	}

	/**
	 * 市编码对应的市，没有为 null
	 */
	public Element getCityElementByCode(int code) {
		// Scans every city in order; the first row whose id equals the code wins, and a null list
		// gives null.
		List<Element> citys = UserManager.getInstance().getCitys();
		if (citys != null) {
			for (Element city : citys) {
				if (city.getId() == code) {
					return city;
				}
			}
		}
		return null;
	}

	/**
	 * 按名称查：先查市，再查省；没有为 null
	 */
	public Element getCode(String name) {
		// The province scan runs only when the first lookup finds nothing and the name is
		// non-null. Names must match exactly, with no trimming.
		Element element = UserManager.getInstance().getCode(name);
		if (element == null && name != null) {
			List<Element> provinces = UserManager.getInstance().getProvince();
			if (provinces != null) {
				for (Element province : provinces) {
					if (name.equals(province.getName())) {
						return province;
					}
				}
			}
		}
		return element;
	}
}
