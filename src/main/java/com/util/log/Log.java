package com.util.log;

/**
 * The SDK's log, written to Android's.
 */
public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
