/*
 * Holds one process-wide Facade built from the Application. initialize must run before getInstance
 * returns non-null, and it sets up DataManager and then UserManager with that context.
 */
package com.alvebex.pltpsuper.net.business;

import android.app.Application;
import android.content.Context;

import com.alvebex.pltpsuper.db.provider.DataManager;

public class Facade {

	private Context context;

	private static Facade instance;

	public static Facade getInstance() {
		return instance;
	}

	public static void initialize(Application context) {
		instance = new Facade(context);
		instance.init();
	}

	private void init() {
		DataManager.initialize(getContext());
		UserManager.initialize(getContext());
	}

	private Facade(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

}
