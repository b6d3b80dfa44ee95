/*
 * Static helper that prints a string to standard output.
 */
package com.alvebex.pltpsuper.common;

/**
 * 功能描述 : 调试输出类<p>
 */
class Syso {

	public static void systemOut(String string) {
		System.out.println(string);
	}

}
