/*
 * Sends debug and error messages to the Android log only while enabled is true, each preceded by
 * the logging caller's stack frame.
 */
package com.dornemex.mobile.pay;

import android.util.Log;

/**
 * Logger
 */
public class Logger {

	/** TODO 打印的时候需要控制它 */
	public static boolean	enabled	= false;

	public static String	tag		= Logger.class.getName();

	public static String	prefix	= "";

	static StackTraceElement getCallerElement() {
		// The fixed index 4 assumes exactly one logging method sits between the caller and here.
		StackTraceElement element = Thread.currentThread().getStackTrace()[4];
		return element;
	}

	public static void debug(String tag, String msg) {
		if (Logger.enabled)
			Log.d(tag, getCallerElement() + "\n" + msg);
	}

	public static void error(String tag, String msg) {
		if (Logger.enabled)
			Log.e(tag, getCallerElement() + "\n" + msg);
	}
}
