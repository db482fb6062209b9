/*
 * Stand-in for Matisse's internal.entity.IncapableCause (com.zhihu.matisse; not served): why a
 * filter refuses a picked item, and how to tell the person (DIALOG or NONE). This stand-in
 * tells every cause but NONE with a toast, as it has no screen of its own to hold a dialog.
 */
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    public static final int DIALOG = 0x01;
    public static final int NONE = 0x02;

    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
