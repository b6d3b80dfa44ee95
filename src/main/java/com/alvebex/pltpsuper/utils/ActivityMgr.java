package com.alvebex.pltpsuper.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开中的 Activity 栈
 */
public class ActivityMgr {

	private static ActivityMgr instance;

	private final Stack<Activity> activityStack = new Stack<Activity>();

	public static synchronized ActivityMgr getActivityManager() {
		if (instance == null) {
			instance = new ActivityMgr();
		}
		return instance;
	}

	public void pushActivity(Activity activity) {
		if (activity != null) {
			activityStack.push(activity);
		}
	}

	/**
	 * 从栈中移除（最近一次压入的那一项）
	 */
	public void popActivity(Activity activity) {
		if (activity != null) {
			int index = activityStack.lastIndexOf(activity);
			if (index >= 0) {
				activityStack.remove(index);
			}
		}
	}
}
