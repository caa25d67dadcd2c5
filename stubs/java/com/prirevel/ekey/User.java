// Stand-in for the lock maker's stored user data: this phone's DMI client address and the lock
// cloud access token, kept in SharedPreferences.
package com.prirevel.ekey;

import android.content.Context;
import android.content.SharedPreferences;

public class User {
    private static final String LOCAL_SERIAL_NUMBER = "local_serial_number";
    private static final String ACCESS_TOKEN = "access_token";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("prirevel_ekey_user", Context.MODE_PRIVATE);
    }

    public static String getLocalSerialNumber(Context context) {
        return preferences(context).getString(LOCAL_SERIAL_NUMBER, null);
    }

    /** Null removes it. */
    public static void saveLocalSerialNumber(Context context, String serialNumber) {
        preferences(context).edit().putString(LOCAL_SERIAL_NUMBER, serialNumber).apply();
    }

    public static void saveAccessToken(Context context, String accessToken) {
        preferences(context).edit().putString(ACCESS_TOKEN, accessToken).apply();
    }

    public static String getAccessToken(Context context) {
        return preferences(context).getString(ACCESS_TOKEN, null);
    }
}
