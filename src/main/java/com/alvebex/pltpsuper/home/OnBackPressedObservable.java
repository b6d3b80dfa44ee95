/*
 * Relays a back-key press to registered observers; setChanged is needed first or notifyObservers
 * does nothing.
 */
package com.alvebex.pltpsuper.home;

import java.util.Observable;

/**
 * 返回键事件: MainActivity 收到返回键时通知登记的页面(如车辆页退出地图模式).
 */
public class OnBackPressedObservable extends Observable {

	public void onBackPressed() {
		setChanged();
		notifyObservers();
	}
}
