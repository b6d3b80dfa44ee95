/*
 * Contract for a logger that manages a crash handler, tracks activities and writes prioritised log
 * entries.
 */
package com.alvebex.pltpsuper.Log.log.manager;

import android.app.Activity;

public interface ILogManager {

	public boolean registerCrashHandler();

	public boolean unregisterCrashHandler();

	public boolean registerActivity(Activity activity);

	public boolean unregisterActivity(Activity activity);

	public boolean log(String tag, String msg, int priority);

}
