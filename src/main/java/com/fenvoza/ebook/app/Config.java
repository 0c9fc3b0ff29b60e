package com.fenvoza.ebook.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and session values, kept in SharedPreferences.
 */
public class Config {
    private static final String NAME = "ebook_config";

    private Config() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored text, or "" when none is stored.
     */
    public static String getValue(Context context, String key) {
        // This differs from getStringValue only in the default: "" here, null there.
        return prefs(context).getString(key, "");
    }

    public static void setValue(Context context, String key, String value) {
        // apply writes to disk in the background, and reads in this process see the value at once.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The stored text, or null when none is stored.
     */
    public static String getStringValue(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void setStringValue(Context context, String key, String value) {
        setValue(context, key, value);
    }

    public static boolean getBooleanValue(Context context, String key) {
        // A missing key reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
