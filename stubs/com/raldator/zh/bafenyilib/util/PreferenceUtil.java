// Stand-in for the maker SDK's preference helper, which no registry serves: only the members this app calls.
package com.raldator.zh.bafenyilib.util;

import support.util.PreferenceHelper;

/** Reads and writes the app's one preference store, support.util.PreferenceHelper. */
public class PreferenceUtil {

    public static String getString(String key, String defaultValue) {
        return PreferenceHelper.getInstance().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceHelper.getInstance().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return PreferenceHelper.getInstance().getInt(key, defaultValue);
    }

    public static void put(String key, String value) {
        PreferenceHelper.getInstance().put(key, value);
    }

    public static void put(String key, boolean value) {
        PreferenceHelper.getInstance().put(key, value);
    }

    public static void put(String key, int value) {
        PreferenceHelper.getInstance().put(key, value);
    }
}
