// Stand-in for the lock maker's logger: joins its arguments into one log line.
package com.prirevel.devices.models;

import android.util.Log;

public class MLog {
    private static final String TAG = "MLog";

    public static void d(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void e(Object... parts) {
        Log.e(TAG, join(parts));
    }

    public static void i(Object... parts) {
        Log.i(TAG, join(parts));
    }

    private static String join(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(part);
        }
        return line.toString();
    }
}
