/*
 * Reads and writes string values in the app's preference file named by NAME, fetched through the
 * application instance on each call.
 */
package com.dalvanix.slyuopinproject.component.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvanix.slyuopinproject.component.app.MyApplication;

/**
 * 应用的 SharedPreferences 读写。
 */
public class PreferenceUtil {
    private static final String NAME = "slyuopin";

    private static SharedPreferences prefs() {
        // MyApplication.getInstance() must already be set whenever a method here runs.
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时为空串。
     */
    public static String readString(String key) {
        return prefs().getString(key, "");
    }

    public static void write(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background,
        // reporting no result.
        prefs().edit().putString(key, value).apply();
    }
}
