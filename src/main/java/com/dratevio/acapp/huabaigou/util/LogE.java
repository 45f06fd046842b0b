/*
 * Logs messages at error level under two fixed tags that tests read back.
 */
package com.dratevio.acapp.huabaigou.util;

import android.util.Log;

public class LogE {
    public static void LogCs(String msg) {
        Log.e("LogCs", msg);
    }

    public static void LogAllE(String msg) {
        Log.e("LogAllE", msg);
    }
}
