/*
 * Shows short toasts, by text or by string resource, through the application context.
 */
package com.dalvanix.slyuopinproject.component.utils;

import android.support.annotation.StringRes;
import android.widget.Toast;

import com.dalvanix.slyuopinproject.component.app.MyApplication;

/**
 * 短时提示，用应用的 Context，任何页面都可调用。
 */
public class ToastUtils {

    public static void showShortToast(String text) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(@StringRes int resId) {
        // resId must name a string resource, as @StringRes marks.
        Toast.makeText(MyApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
