/*
 * Holds static helpers; hideSoftInput closes the keyboard for the window that the given view
 * belongs to.
 */
package com.dalvanix.slyuopinproject.component.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘等杂项。
 */
public class CommonUtils {

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input manager or no view, the call does nothing.
        if (imm != null && view != null) {
            // Any view in the window works, since only its window token is used. Flag 0 hides the
            // keyboard even if it was opened explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
