/*
 * Wraps android.util.Log with a switch that can be changed at run time. d, e, i, v and w print
 * only after setLoggable(true) has been called, since logging is off by default. critical always
 * prints at ERROR level. Plain and formatted messages get the caller's file name and line as a
 * prefix, while Throwable variants print the message and stack trace with no prefix.
 */
package me.gardara.githubtrends.util;

import android.util.Log;

import java.util.Formatter;

/**
 * logger
 */
public final class ALog {
	private ALog() {
	}

	@SuppressWarnings("WeakerAccess")
	public static final int VERBOSE = Log.VERBOSE;
	public static final int DEBUG = Log.DEBUG;
	public static final int INFO = Log.INFO;
	public static final int WARN = Log.WARN;
	public static final int ERROR = Log.ERROR;

	/**
	 * 呼び出し元を指すスタックトレースの位置
	 */
	private static final int STACKTRACE_LAYER = 4;

	/**
	 * LoggableとするかをSetterで変更可能。
	 * BuildConfigの影響を受けず、動的にコントロールできる。
	 */
	private static boolean sIsLoggable = false;

	public static void setLoggable(boolean set) {
		sIsLoggable = set;
	}

	public static boolean isLoggable() {
		return sIsLoggable;
	}

	// region private log
	private static void log(int priority, String tag, String msg) {
		// On Android, frames 0 and 1 are the VM and Thread.getStackTrace, 2 is this method and 3
		// is the public wrapper, so index 4 is the code that called ALog. Routing a call through
		// one more helper method would shift the reported location.
		StackTraceElement ste = Thread.currentThread().getStackTrace()[STACKTRACE_LAYER];
		Log.println(priority, tag, "[" + ste.getFileName() + ":" + ste.getLineNumber() + "]" + msg);
	}

	private static void log(int priority, String tag, String msg, Object... args) {
		StackTraceElement ste = Thread.currentThread().getStackTrace()[STACKTRACE_LAYER];
		StringBuilder sb = new StringBuilder();
		sb.append('[');
		sb.append(ste.getFileName());
		sb.append(':');
		sb.append(ste.getLineNumber());
		sb.append(']');
		Formatter formatter = new Formatter(sb);
		formatter.format(msg, args);
		Log.println(priority, tag, sb.toString());
		formatter.close();
	}

	/**
	 * The message and the stack trace text are joined by a newline, with no caller prefix.
	 */
	private static void log(int priority, String tag, String msg, Throwable tr) {
		Log.println(priority, tag, msg + '\n' + Log.getStackTraceString(tr));
	}

	private static void log(int priority, String tag, Throwable tr) {
		Log.println(priority, tag, Log.getStackTraceString(tr));
	}
	// endregion

	/**
	 * isLoggableに関係なく出力する
	 */
	public static void critical(String tag, String msg) {
		// critical skips the sIsLoggable check, so it prints even when logging is switched off.
		log(ERROR, tag, msg);
	}

	/**
	 * isLoggableに関係なく出力する
	 */
	public static void critical(String tag, String msg, Object... args) {
		// Java picks non-varargs overloads first, so critical(tag, msg, throwable) reaches the
		// Throwable version, not this one.
		log(ERROR, tag, msg, args);
	}

	/**
	 * isLoggableに関係なく出力する
	 */
	public static void critical(String tag, Throwable tr) {
		log(ERROR, tag, tr);
	}

	/**
	 * isLoggableに関係なく出力する
	 */
	public static void critical(String tag, String msg, Throwable tr) {
		log(ERROR, tag, msg, tr);
	}

	// region Normal Logging Method
	public static void d(String tag, String msg) {
		// Returning early skips the stack-trace lookup and formatting when logging is off. The
		// caller still builds its own msg string before the call.
		if (!isLoggable()) return;
		log(DEBUG, tag, msg);
	}

	/**
	 * A call with no format args resolves to d(tag, msg) instead, so a literal '%' is only read as
	 * a format specifier when args are given.
	 */
	public static void d(String tag, String msg, Object... args) {
		if (!isLoggable()) return;
		log(DEBUG, tag, msg, args);
	}

	public static void d(String tag, Throwable tr) {
		if (!isLoggable()) return;
		log(DEBUG, tag, tr);
	}

	public static void d(String tag, String msg, Throwable tr) {
		if (!isLoggable()) return;
		log(DEBUG, tag, msg, tr);
	}

	public static void e(String tag, String msg) {
		if (!isLoggable()) return;
		log(ERROR, tag, msg);
	}

	public static void e(String tag, String msg, Object... args) {
		if (!isLoggable()) return;
		log(ERROR, tag, msg, args);
	}

	public static void e(String tag, Throwable tr) {
		if (!isLoggable()) return;
		log(ERROR, tag, tr);
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (!isLoggable()) return;
		log(ERROR, tag, msg, tr);
	}

	public static void i(String tag, String msg) {
		if (!isLoggable()) return;
		log(INFO, tag, msg);
	}

	public static void i(String tag, String msg, Object... args) {
		if (!isLoggable()) return;
		log(INFO, tag, msg, args);
	}

	public static void i(String tag, Throwable tr) {
		if (!isLoggable()) return;
		log(INFO, tag, tr);
	}

	public static void i(String tag, String msg, Throwable tr) {
		if (!isLoggable()) return;
		log(INFO, tag, msg, tr);
	}

	public static void v(String tag, String msg) {
		if (!isLoggable()) return;
		log(VERBOSE, tag, msg);
	}

	public static void v(String tag, String msg, Object... args) {
		if (!isLoggable()) return;
		log(VERBOSE, tag, msg, args);
	}

	public static void v(String tag, Throwable tr) {
		if (!isLoggable()) return;
		log(VERBOSE, tag, tr);
	}

	public static void v(String tag, String msg, Throwable tr) {
		if (!isLoggable()) return;
		log(VERBOSE, tag, msg, tr);
	}

	public static void w(String tag, String msg) {
		if (!isLoggable()) return;
		log(WARN, tag, msg);
	}

	public static void w(String tag, String msg, Object... args) {
		if (!isLoggable()) return;
		log(WARN, tag, msg, args);
	}

	public static void w(String tag, Throwable tr) {
		if (!isLoggable()) return;
		log(WARN, tag, tr);
	}

	public static void w(String tag, String msg, Throwable tr) {
		if (!isLoggable()) return;
		log(WARN, tag, msg, tr);
	}
	// endregion
}
