/*
 * Writes any object's text at debug level under one tag; null logs as "null".
 */
package cn.welmefen.common.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "commonsdk";

    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
