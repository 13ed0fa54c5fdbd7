/*
 * Logs a throwable at error level under one tag, with a null message shown as "null".
 */
package cn.draritro.tools;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "kkk_tools";

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
