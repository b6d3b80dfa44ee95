/*
 * Names the shared preferences file used for common app-wide settings.
 */
package com.alvebex.pltpsuper.config;

/**
 * 共享参数
 * 
 */
public class SharePrefsKeys {

	public static final String FILE_NAME = "common";
	
}
