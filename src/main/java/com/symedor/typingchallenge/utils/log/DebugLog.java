/*
 * Writes a debug-level log line; a null message is logged as "null".
 */
package com.symedor.typingchallenge.utils.log;

import android.util.Log;

public class DebugLog {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
