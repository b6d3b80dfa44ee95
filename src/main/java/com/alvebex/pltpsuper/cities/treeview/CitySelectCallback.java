package com.alvebex.pltpsuper.cities.treeview;

/**
 * 城市地区选择CallBack
 */
public interface CitySelectCallback {

	/**
	 * 点击某城市时响应
	 * @param city
	 */
	void execute(Element city);

}
