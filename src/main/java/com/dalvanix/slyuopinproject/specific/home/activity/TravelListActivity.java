/*
 * Lists the signed-in user's saved travellers, lets them be added, edited and deleted through
 * server calls, and has two modes set by the launching intent. initViewAndData reads the mode and
 * order and sets up the list, but loads only when logged in. Every successful save or delete calls
 * loadTravellers again, which replaces the whole list. In choose mode a row tap toggles its
 * choosed flag, and goToPay turns the ticked rows into the order's visitors JSON; in the other
 * mode a row tap posts that person and closes the page. Each request sends
 * BaseData.getPersons().getPhone() under the BaseData.TOKEN header.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.SelectedTravelerEvent;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.DialogUtils;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.component.view.RecycleViewDivider;
import com.dalvanix.slyuopinproject.specific.home.adapter.TravelPersonAdapter;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.home.module.TicketOrderModule;
import com.dalvanix.slyuopinproject.specific.home.module.TravelListRespons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 出行人：列表、新增、编辑、删除。
 * "type" 0：点一人即选为取票人（SelectedTravelerEvent）；
 * "type" 1：为订单（"module"）勾选与票数同样多的出行人，确定后带着 visitors 去 PayTicketActivity。
 */
public class TravelListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Either 0 or 1, read from the "type" extra (0 by default). It decides the title, whether
     * tv_sure is shown, the needChoose flag on loaded rows and what a row tap does.
     */
    private int type;
    /**
     * Read only in goToPay, which is reached only through tv_sure; that button is visible only
     * when type is 1.
     */
    private TicketOrderModule ticketOrder;
    private TravelPersonAdapter travelAdapter;
    /**
     * Attached when a load returns no rows or a non-200 status.
     */
    private View emptyView;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_travel_list;
    }

    @Override
    protected void initViewAndData() {
        Bundle extras = getIntent().getExtras();
        type = extras.getInt("type", 0);
        ticketOrder = (TicketOrderModule) extras.getSerializable("module");
        toolbarTitle.setText(type == 1 ? "选择出行人" : "常用出行人");
        // GONE rather than INVISIBLE, so in mode 0 the button neither takes space nor receives
        // taps.
        tvSure.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        travelAdapter = new TravelPersonAdapter();
        recyclerview.setAdapter(travelAdapter);
        travelAdapter.setOnItemChildClickListener(this);
        // Checked after the adapter is set up and before any request, because every request reads
        // BaseData.getPersons() for its header. When logged out, the page opens LoginActivity,
        // closes and returns without loading.
        if (!MyApplication.getInstance().isLogin()) {
            ToastUtils.showShortToast(R.string.pls_login_first);
            readyGo(LoginActivity.class);
            finish();
            return;
        }
        loadTravellers();
    }

    private void loadTravellers() {
        startProgressDialog(true);
        OkGo.<String>post("https://203.0.113.10//ticket/travelerList.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        TravelListRespons respons = GsonUtil.fromJson(response.body(), TravelListRespons.class);
                        // Needs status 200 and at least one row. needChoose is set on each bean
                        // from the mode before the adapter gets the beans.
                        if (respons.getStatus() == 200 && respons.getData() != null && respons.getData().size() > 0) {
                            for (TravelListRespons.DataBean bean : respons.getData()) {
                                bean.setNeedChoose(type == 1);
                            }
                            // The adapter receives freshly parsed beans, so ticks made before a
                            // reload are not copied over.
                            travelAdapter.setNewData(respons.getData());
                        } else {
                            // Clearing first removes rows left from an earlier load, for example
                            // after deleting the last traveller. The toast appears only for a
                            // non-200 status, so an empty list with status 200 is shown without a
                            // message.
                            travelAdapter.setNewData(null);
                            travelAdapter.setEmptyView(emptyView);
                            if (respons.getStatus() != 200) {
                                ToastUtils.showShortToast(respons.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure the current list stays on screen.
                        super.onError(response);
                        stopProgressDialog();
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is fetched before the switch so that every branch acts on the tapped row.
        TravelListRespons.DataBean bean = (TravelListRespons.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ll_item:
                if (type == 1) {
                    // Choose mode toggles the tick and redraws only that row.
                    bean.setChoosed(!bean.isChoosed());
                    adapter.notifyItemChanged(position);
                } else {
                    // Mode 0 hands the name and mobile to any subscriber of SelectedTravelerEvent,
                    // then closes the page.
                    EventBus.getDefault().post(new SelectedTravelerEvent(bean.getRealName(), bean.getMobile()));
                    finish();
                }
                break;
            case R.id.iv_up_update:
                showEditDialog(bean);
                break;
            case R.id.btn_delete:
                // Opens the DialogUtils confirmation, whose sure button starts the delete;
                // deleteTraveller closes that dialog in both of its callbacks.
                DialogUtils.dialog(this, "确定删除该出行人吗?");
                DialogUtils.getTv_sure().setOnClickListener(v -> deleteTraveller(bean.getId()));
                break;
        }
    }

    /** bean 为 null 时新增，否则编辑它。 */
    private void showEditDialog(TravelListRespons.DataBean bean) {
        // The title bar is removed so that the inflated layout supplies its own tv_title.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(this, R.layout.dialog_travel_edit, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        EditText etName = view.findViewById(R.id.et_name);
        EditText etPhone = view.findViewById(R.id.et_phone);
        EditText etIdCard = view.findViewById(R.id.et_id_card);
        tvTitle.setText(bean == null ? "新增出行人" : "编辑出行人");
        // When editing, the fields start from the bean's current values; when adding, they start
        // empty.
        if (bean != null) {
            etName.setText(bean.getRealName());
            etPhone.setText(bean.getMobile());
            etIdCard.setText(bean.getIdentityCode());
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        // Checks run in the order name, phone, id card, and the first failure shows a toast and
        // leaves the dialog open. The id card must be exactly 18 characters, 17 digits followed by
        // a digit or X/x, so 17 digits alone fail.
        view.findViewById(R.id.tv_save).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String idCard = etIdCard.getText().toString().trim();
            if (DataUtil.isEmpty(name)) {
                ToastUtils.showShortToast("请填写姓名");
            } else if (!DataUtil.isMobileNO(phone)) {
                ToastUtils.showShortToast("请填写正确的手机号");
            } else if (!idCard.matches("\\d{17}[\\dXx]")) {
                ToastUtils.showShortToast("请填写正确的身份证号");
            } else {
                // A new traveller is saved with id 0. The dialog is passed along so that it is
                // closed only once the server accepts the save.
                saveTraveller(bean == null ? 0 : bean.getId(), name, phone, idCard, dialog);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void saveTraveller(int id, String name, String phone, String idCard, Dialog dialog) {
        startProgressDialog(false);
        PostRequest<String> request = OkGo.<String>post("https://203.0.113.10//ticket/travelerSave.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("realName", name)
                .params("mobile", phone)
                .params("identityCode", idCard);
        // The id param is sent only for an existing traveller; a new one (id 0) is posted without
        // it.
        if (id != 0) {
            request.params("id", id);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                stopProgressDialog();
                BaseResponse respons = GsonUtil.fromJson(response.body(), BaseResponse.class);
                // The server's message is toasted for every status. Only status 200 closes the
                // dialog and reloads the list, so a rejected save keeps the typed values.
                ToastUtils.showShortToast(respons.getMsg());
                if (respons.getStatus() == 200) {
                    dialog.dismiss();
                    loadTravellers();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error the edit dialog stays open with its input.
                stopProgressDialog();
                ToastUtils.showShortToast(getString(R.string.service_err));
            }
        });
    }

    private void deleteTraveller(int id) {
        startProgressDialog(false);
        OkGo.<String>post("https://203.0.113.10//ticket/travelerDel.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        // The confirmation dialog is closed here, on success and on error, rather
                        // than when its sure button is tapped.
                        DialogUtils.dismissDialog();
                        BaseResponse respons = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        ToastUtils.showShortToast(respons.getMsg());
                        // Only status 200 triggers a reload, so a rejected delete leaves the list
                        // as it was.
                        if (respons.getStatus() == 200) {
                            loadTravellers();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopProgressDialog();
                        DialogUtils.dismissDialog();
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }

    /** 勾选的出行人作为 visitors（[{realName, mobile, identityCode}] 的 JSON）交给支付页。 */
    private void goToPay() {
        // Collects the ticked rows in list order; LinkedHashMap keeps realName, mobile and
        // identityCode in that order in the JSON.
        List<Map<String, String>> visitors = new ArrayList<>();
        for (Object item : travelAdapter.getData()) {
            TravelListRespons.DataBean bean = (TravelListRespons.DataBean) item;
            if (bean.isChoosed()) {
                Map<String, String> visitor = new LinkedHashMap<>();
                visitor.put("realName", bean.getRealName());
                visitor.put("mobile", bean.getMobile());
                visitor.put("identityCode", bean.getIdentityCode());
                visitors.add(visitor);
            }
        }
        // The count must match exactly. With getNum() of 2, ticking 1 or 3 travellers shows
        // "请选择2位出行人" and nothing is sent.
        if (visitors.size() != ticketOrder.getNum()) {
            ToastUtils.showShortToast(String.format("请选择%s位出行人", ticketOrder.getNum()));
            return;
        }
        // visitors is written onto the same order object, which is then passed on under "module".
        ticketOrder.setVisitors(GsonUtil.toJson(visitors));
        Bundle bundle = new Bundle();
        bundle.putSerializable("module", ticketOrder);
        readyGo(PayTicketActivity.class, bundle);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Adds dark status-bar text on top of the base setup, and init() applies the settings.
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Passing null opens the dialog in add mode.
                showEditDialog(null);
                break;
            case R.id.tv_sure:
                // Reached only in mode 1, since tv_sure is hidden otherwise.
                goToPay();
                break;
        }
    }
}
