/*
 * Static string settings store over Tray's AppPreferences. The store is created from the app
 * context on the first call to any method.
 */
package com.ixlelia.nb.util;

import com.ixlelia.nb.app.App;

import net.grandcentrix.tray.AppPreferences;

/**
 * AppPreferences来保存所有的设置
 */
public class PreferenceStore {

    /**
     * Created once by getPreferences and shared by all later calls.
     */
    private static AppPreferences preferences;

    /**
     * 获取值
     * @param key
     * @return
     */
    public static String getString(String key) {
        // A missing key reads as an empty string, so it cannot be told apart from a stored empty
        // value.
        return getPreferences().getString(key, "");
    }

    /**
     * 保存值
     * @param key
     * @param value
     */
    public static void putString(String key, String value) {
        getPreferences().put(key, value);
    }

    public static void remove(String key) {
        getPreferences().remove(key);
    }

    public static AppPreferences getPreferences() {
        if (preferences == null) {
            preferences = new AppPreferences(App.getContext());
        }
        return preferences;
    }
}
