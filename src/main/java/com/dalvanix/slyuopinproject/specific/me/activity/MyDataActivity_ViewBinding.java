/*
 * Binds MyDataActivity's profile views into its fields and routes clicks on the back button,
 * avatar row, nickname row and sex row to onViewClicked(View). Lookups run once in the constructor
 * and throw if a required id is missing or has the wrong type. unbind() clears the fields and
 * listeners and may be called only once.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvanix.slyuopinproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDataActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: null after unbind(), which makes a second unbind() throw.
     */
    private MyDataActivity target;

    /**
     * The four clickable views are kept so their listeners can be detached in unbind() after the
     * target's fields are cleared.
     */
    private View viewIvBack;
    private View viewLlUserImg;
    private View viewLlNickName;
    private View viewLlSex;

    @UiThread
    public MyDataActivity_ViewBinding(MyDataActivity target) {
        // Searches the whole window from the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
        this.target = target;

        View view;
        // Throws if iv_back is absent or not an ImageView; the description string appears only in
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Each listener forwards the clicked view to the single handler, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.ll_user_img, "field 'llUserImg' and method 'onViewClicked'");
        target.llUserImg = Utils.castView(view, R.id.ll_user_img, "field 'llUserImg'", LinearLayout.class);
        viewLlUserImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_up_nick_name, "field 'llNickName' and method 'onViewClicked'");
        target.llNickName = Utils.castView(view, R.id.ll_up_nick_name, "field 'llNickName'", LinearLayout.class);
        viewLlNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_up_sex, "field 'llSex' and method 'onViewClicked'");
        target.llSex = Utils.castView(view, R.id.ll_up_sex, "field 'llSex'", LinearLayout.class);
        viewLlSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivImg is bound last, but nothing uses it until onResume calls refreshUserInfo, after
        // binding is complete.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDataActivity target = this.target;
        // The target is read and cleared first, so the binding counts as released even if a later
        // step fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.llUserImg = null;
        target.tvNickName = null;
        target.llNickName = null;
        target.tvSex = null;
        target.llSex = null;
        target.ivImg = null;

        // The listeners capture the activity, so they are removed to break the view-to-activity
        // references before the views are dropped.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlUserImg.setOnClickListener(null);
        viewLlUserImg = null;
        viewLlNickName.setOnClickListener(null);
        viewLlNickName = null;
        viewLlSex.setOnClickListener(null);
        viewLlSex = null;
    }
}
