/*
 * Keeps at most one dialog in a static field. Each opener builds its view; show() then dismisses
 * whatever is open and creates a new Dialog with the MyDialog style, sized by screen width. The
 * confirm and comment variants also store their action views statically, and callers reach them
 * through the getters right after opening to attach listeners and read input. dismissDialog closes
 * and forgets the dialog but leaves those views set, so they refer to the last dialog of their
 * kind.
 */
package com.dalvanix.slyuopinproject.component.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvanix.slyuopinproject.R;

import java.util.Map;

/**
 * 全应用同一时刻只有一个的对话框：确认框（dialog）、参数表（mapDialog）和评论输入框（commDialog）。
 * 调用方在打开后取 getTv_sure()/getTv_send() 设置点击，事情办完后 dismissDialog()。
 */
public class DialogUtils {
    /**
     * The one open dialog; null after dismissDialog.
     */
    private static Dialog dialog;
    private static TextView tv_sure;
    private static TextView tv_send;
    private static EditText et_content;

    /**
     * 确认框：显示 message，“取消”关闭，“确定”的点击由调用方通过 getTv_sure() 设置。
     */
    public static void dialog(Context context, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.core_dialog_sure, null);
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        // Replaced on every call, so a listener has to be set after this call; the previous view
        // belongs to a dialog that is now closed.
        tv_sure = view.findViewById(R.id.tv_sure);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());
        // Centred at 80% of the screen width, for example 864 px on a 1080 px screen.
        show(context, view, Gravity.CENTER, 0.8f);
    }

    public static TextView getTv_sure() {
        return tv_sure;
    }

    /**
     * 底部弹出的参数表：每项一行“名称  值”，“完成”关闭。
     */
    public static void mapDialog(Context context, Map<String, String> map) {
        View view = LayoutInflater.from(context).inflate(R.layout.core_dialog_map, null);
        LinearLayout rows = view.findViewById(R.id.ll_rows);
        // A null map gives a sheet with only the close button.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Inflating against rows without attaching gives each row LinearLayout params;
                // rows follow the map's iteration order.
                View row = LayoutInflater.from(context).inflate(R.layout.core_item_map, rows, false);
                ((TextView) row.findViewById(R.id.tv_key)).setText(entry.getKey());
                ((TextView) row.findViewById(R.id.tv_value)).setText(entry.getValue());
                rows.addView(row);
            }
        }
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismissDialog());
        show(context, view, Gravity.BOTTOM, 1f);
    }

    /**
     * 底部弹出的评论输入框，hint 为提示语；“发送”的点击由调用方通过 getTv_send() 设置，
     * 内容从 getEt_content() 读取。
     */
    public static void commDialog(Context context, String hint) {
        View view = LayoutInflater.from(context).inflate(R.layout.core_dialog_comm, null);
        et_content = view.findViewById(R.id.et_content);
        et_content.setHint(hint);
        tv_send = view.findViewById(R.id.tv_send);
        // show() creates the dialog, so dialog is non-null for the lines below.
        show(context, view, Gravity.BOTTOM, 1f);
        if (dialog.getWindow() != null) {
            // Asks for the keyboard to open when the dialog window gets focus.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        et_content.requestFocus();
    }

    public static TextView getTv_send() {
        return tv_send;
    }

    /**
     * 最近一次评论框的输入框（关闭后仍可取到，用于收起键盘）。
     */
    public static EditText getEt_content() {
        return et_content;
    }

    public static void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared even when the dialog is already hidden, for example after a touch outside
            // closed it.
            dialog = null;
        }
    }

    private static void show(Context context, View view, int gravity, float widthRatio) {
        // Closes any dialog that is still open, so opening a new one replaces the old one.
        dismissDialog();
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        // A touch outside closes the dialog without calling dismissDialog, so the field keeps it
        // until the next show or dismissDialog.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
            // The height follows the content, while the width comes from widthRatio.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialog.show();
    }
}
