/*
 * Shows the newest message of two message types in two fixed rows. loadMessages posts to the
 * newest-message endpoint and adds the user's phone number as the token header only when someone
 * is logged in. It then walks the returned list, sending items of type 1 to the first row and
 * items of type 2 to the second through showMessage. Items of any other type are skipped, and rows
 * with no matching item keep the text from the layout.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.TimeUtils;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.MessageRespons;

/**
 * 消息中心：两类消息各显示最新一条（名称、内容、时间）
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_name_1)
    TextView tvName1;
    @BindView(R.id.tv_desc_1)
    TextView tvDesc1;
    @BindView(R.id.tv_time_1)
    TextView tvTime1;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_name_2)
    TextView tvName2;
    @BindView(R.id.tv_desc_2)
    TextView tvDesc2;
    @BindView(R.id.tv_time_2)
    TextView tvTime2;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViewAndData() {
        // Loading starts right away with no progress dialog, so both rows show their layout text
        // until the answer arrives.
        loadMessages();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @OnClick({R.id.iv_back, R.id.rl_1, R.id.rl_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_1:
                break;
            case R.id.rl_2:
                break;
        }
    }

    //每类消息的最新一条，登录后含自己的消息
    private void loadMessages() {
        PostRequest<String> request = OkGo.<String>post("https://203.0.113.10//message/newest.action");
        // A guest's request carries no token header at all, not an empty one.
        if (BaseData.getPersons() != null) {
            request.headers(BaseData.TOKEN, BaseData.getPersons().getPhone());
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MessageRespons respons = GsonUtil.fromJson(response.body(), MessageRespons.class);
                if (respons.getStatus() == 200) {
                    // A 200 with a null list leaves both rows as laid out, and no toast is shown.
                    if (respons.getData() != null) {
                        // Rows are filled in list order, so if the answer holds two items of the
                        // same type, the later one overwrites the earlier one in that row.
                        for (MessageRespons.MessageData data : respons.getData()) {
                            if (data.getType() == 1) {
                                showMessage(data, tvName1, tvDesc1, tvTime1);
                            } else if (data.getType() == 2) {
                                showMessage(data, tvName2, tvDesc2, tvTime2);
                            }
                        }
                    }
                } else {
                    ToastUtils.showShortToast(respons.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error the rows keep what they already show, and the request is not
                // repeated.
                ToastUtils.showShortToast(getString(R.string.service_err));
            }
        });
    }

    /**
     * Fills one row's name, description and time views. Both rows share this method, so their
     * times are formatted the same way by TimeUtils.times.
     */
    private void showMessage(MessageRespons.MessageData data, TextView name, TextView desc, TextView time) {
        name.setText(data.getName());
        desc.setText(data.getDesc());
        time.setText(TimeUtils.times(data.getTime()));
    }
}
