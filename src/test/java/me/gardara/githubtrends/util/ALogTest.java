/*
 * Checks ALog's switch and output. With loggable off, only critical writes, at error level. With
 * it on, messages carry a [File.java:line] prefix and format their arguments, and variants given a
 * Throwable append its stack trace after a newline.
 */
package me.gardara.githubtrends.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ALogTest {

    /**
     * Resets the switch the tests turn on, so later tests start with logging off.
     */
    @After
    public void silence() {
        ALog.setLoggable(false);
    }

    @Test
    public void logsOnlyWhenLoggableButCriticalAlways() {
        ALog.d("T", "hidden");
        ALog.w("T", "hidden %d", 1);
        ALog.e("T", new IllegalStateException("hidden"));
        critical("T", "always");
        assertEquals(1, ShadowLog.getLogsForTag("T").size());

        ALog.setLoggable(true);
        debug("T", "shown");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals(Log.DEBUG, logs.get(1).type);
        // STACKTRACE_LAYER is Android's: on the JVM it names the caller's caller, this file.
        assertTrue(logs.get(0).msg, logs.get(0).msg.matches("\\[ALogTest\\.java:\\d+\\]always"));
        assertTrue(logs.get(1).msg, logs.get(1).msg.matches("\\[ALogTest\\.java:\\d+\\]shown"));
    }

    @Test
    public void formatsArgumentsAndAddsStackTraces() {
        ALog.setLoggable(true);
        ALog.i("T", "%s has %d stars", "repo", 42);
        ALog.v("T", "failed", new IllegalStateException("boom"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        assertTrue(logs.get(0).msg, logs.get(0).msg.endsWith("]repo has 42 stars"));
        // The Throwable variant has no location prefix: the message starts with the text, then a
        // newline and the exception.
        assertTrue(logs.get(1).msg.startsWith("failed\njava.lang.IllegalStateException: boom"));
    }

    /**
     * These wrappers add one frame, so the caller's caller that ALog names is a line in this file.
     */
    private static void critical(String tag, String msg) {
        ALog.critical(tag, msg);
    }

    private static void debug(String tag, String msg) {
        ALog.d(tag, msg);
    }
}
