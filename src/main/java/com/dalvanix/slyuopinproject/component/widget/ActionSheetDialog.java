/*
 * Bottom sheet of tappable text rows. builder() inflates the layout and creates the Dialog. It
 * must run before setTitle, setCancelable, setCanceledOnTouchOutside or show, which use the views
 * and dialog it sets. addSheetItem only records items; show() turns them into rows, separators and
 * click handlers, then shows the dialog.
 */
package com.dalvanix.slyuopinproject.component.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的选项表：先 builder()，再设置标题和选项，最后 show()。
 * 点某一项时回调 onClick(which)，which 为选项的序号，从 1 起；点过即关闭。下方“取消”只关闭。
 */
public class ActionSheetDialog {
    private final Context context;
    /**
     * True only through the package constructor, which ActionSheetDialogWhite uses.
     */
    private final boolean white;
    private Dialog dialog;
    private TextView tvTitle;
    private LinearLayout llContent;
    /**
     * Items in the order they were added; the list is kept across show() calls.
     */
    private final List<SheetItem> sheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this(context, false);
    }

    ActionSheetDialog(Context context, boolean white) {
        this.context = context;
        this.white = white;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.core_action_sheet, null);
        // A minimum width of the full screen makes the sheet span the display.
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        tvTitle = view.findViewById(R.id.tv_title);
        llContent = view.findViewById(R.id.ll_content);
        View cancel = view.findViewById(R.id.tv_cancel);
        // The cancel row only dismisses and calls no item listener.
        cancel.setOnClickListener(v -> dialog.dismiss());
        if (white) {
            //白色样式：整块白底铺满，无圆角
            view.setBackgroundColor(Color.WHITE);
            view.setPadding(0, 0, 0, 0);
            view.findViewById(R.id.ll_panel).setBackgroundColor(Color.WHITE);
            cancel.setBackgroundColor(Color.WHITE);
        }

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom-start gravity with zero offsets and MATCH_PARENT width pins the window flush
            // to the bottom edge across the whole width.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        // The title shows only after this call, which also decides whether show() puts a separator
        // above the first item.
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        return addSheetItem(strItem, color, null, listener);
    }

    /**
     * icon 不为 null 时显示在文字左边。
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, Drawable icon, OnSheetItemClickListener listener) {
        // A null color falls back to Blue.
        sheetItems.add(new SheetItem(strItem, color == null ? SheetItemColor.Blue : color, icon, listener));
        return this;
    }

    public void show() {
        // Clearing first lets show() run again without duplicating rows; the item list itself is
        // not cleared.
        llContent.removeAllViews();
        // Every row is 49dp high.
        int height = DataUtil.dip2px(context, 49);
        for (int i = 0; i < sheetItems.size(); i++) {
            // which counts from 1, so the first added item reports 1.
            final int which = i + 1;
            final SheetItem item = sheetItems.get(i);
            // With a visible title and two items the order is line, item 1, line, item 2; without
            // a title the first line is left out.
            if (i > 0 || tvTitle.getVisibility() == View.VISIBLE) {
                View line = new View(context);
                line.setBackgroundColor(0xFFDDDDDD);
                llContent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(17);
            textView.setGravity(Gravity.CENTER);
            // Each color name is a hex string parsed into a color here.
            textView.setTextColor(Color.parseColor(item.color.getName()));
            if (item.icon != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size first.
                item.icon.setBounds(0, 0, item.icon.getIntrinsicWidth(), item.icon.getIntrinsicHeight());
                textView.setCompoundDrawables(item.icon, null, null, null);
                textView.setCompoundDrawablePadding(DataUtil.dip2px(context, 8));
            }
            textView.setOnClickListener(v -> {
                if (item.listener != null) {
                    // The listener runs before the dialog closes; a null listener just closes it.
                    item.listener.onClick(which);
                }
                dialog.dismiss();
            });
            llContent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final Drawable icon;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, Drawable icon, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.icon = icon;
            this.listener = listener;
        }
    }

    public enum SheetItemColor {
        /**
         * Each constant holds the color string used for its row text.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
