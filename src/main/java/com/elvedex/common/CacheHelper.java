/*
 * Stores long and string values in one private SharedPreferences file kept in a static field; init
 * must run before any get or put, since the field is null until then.
 */
package com.elvedex.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one key-value store.
 */
public class CacheHelper {
    private static SharedPreferences preferences;

    public static void init(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static long get(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static void put(String key, long value) {
        // apply changes the in-memory values at once and writes them to disk in the background.
        preferences.edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
