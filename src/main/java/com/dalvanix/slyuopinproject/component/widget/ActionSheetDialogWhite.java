/*
 * ActionSheetDialog whose builder() applies a flat white background with no padding, through the
 * white flag.
 */
package com.dalvanix.slyuopinproject.component.widget;

import android.content.Context;

/**
 * 白底铺满的 ActionSheetDialog（选择支付方式用），用法相同；选项可带图标（addSheetItem 的第三个参数）。
 */
public class ActionSheetDialogWhite extends ActionSheetDialog {

    public ActionSheetDialogWhite(Context context) {
        super(context, true);
    }
}
