package com.alvebex.pltpsuper.common.listener;

/**
 * @name OnPageSelectedListener
 * @description ViewPager PageSelected的事件监听
 */
public abstract class OnPageSelectedListener {

	/**
	 * The default does nothing. Subclasses override it to react to the selected page.
	 */
	public void execute(Object parameter) {

	}
}
