/*
 * Lists the user's delivery addresses and lets them add, edit, delete or pick one, each request
 * being an OkGo POST that sends the logged-in phone as the token header. The mode from the intent
 * sets the title, what tapping a row does, and whether a newly added address is picked
 * automatically. Every successful save or delete ends by calling loadAddresses again, and the
 * chooseAdded flag tells that reload to pick the newest row. Picking posts an AddressEvent on the
 * default EventBus and closes the screen.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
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
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.AddressEvent;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.DialogUtils;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.me.adapter.AddressAdapter;
import com.dalvanix.slyuopinproject.specific.me.module.AddressData;
import com.dalvanix.slyuopinproject.specific.me.module.AddressRespons;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址：DATE_TYPE1 新增后选中，DATE_TYPE2 选择，DATE_TYPE3 管理（我的）
 */
public class AddressActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;

    /**
     * One of BaseData.DATE_TYPE1, DATE_TYPE2 or DATE_TYPE3; compared with equals in every branch,
     * so it must be non-null once initViewAndData has run.
     */
    private String type;
    private AddressAdapter addressAdapter;
    //新增成功后直接选中新地址
    private boolean chooseAdded = false;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initViewAndData() {
        // A missing DATE_TYPE extra falls back to DATE_TYPE3, manage mode; getExtras() must still
        // return a bundle, so the starting intent needs at least one extra.
        type = getIntent().getExtras().getString(BaseData.DATE_TYPE, BaseData.DATE_TYPE3);
        toolbarTitle.setText(type.equals(BaseData.DATE_TYPE2) ? "选择收货地址" : "收货地址");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter();
        recyclerview.setAdapter(addressAdapter);
        // Rows react through child views only, so a tap reaches onItemChildClick only for the
        // child views AddressAdapter registers as clickable.
        addressAdapter.setOnItemChildClickListener(this::onItemChildClick);
        loadAddresses();
        if (type.equals(BaseData.DATE_TYPE1)) {
            showEditDialog(null);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_address:
                showEditDialog(null);
                break;
        }
    }

    /**
     * Routes a tap on a row's child view: the row body edits in manage mode and picks in the other
     * modes, the edit icon always edits, and delete asks for confirmation first.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AddressData data = (AddressData) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ll_address:
                if (type.equals(BaseData.DATE_TYPE3)) {
                    showEditDialog(data);
                } else {
                    chooseAddress(data);
                }
                break;
            case R.id.iv_up_address:
                showEditDialog(data);
                break;
            case R.id.btn_delete:
                // DialogUtils holds the dialog statically: getTv_sure reaches the confirm view of
                // the dialog just shown, and that dialog stays open until deleteAddress's reply
                // dismisses it.
                DialogUtils.dialog(this, "确定删除该收货地址吗？");
                DialogUtils.getTv_sure().setOnClickListener(v -> deleteAddress(data));
                break;
        }
    }

    /**
     * Sends the picked address together with the current mode, so a subscriber can tell a plain
     * pick from an add-then-pick, then closes the screen; the event is posted non-sticky, so the
     * subscriber must already be registered.
     */
    private void chooseAddress(AddressData data) {
        EventBus.getDefault().post(new AddressEvent(type, data));
        finish();
    }

    private void loadAddresses() {
        // Returns every saved address of the user; the phone from BaseData.getPersons() goes in
        // the TOKEN header, as in every request here.
        OkGo.<String>post("https://203.0.113.10//address/list.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AddressRespons respons = GsonUtil.fromJson(response.body(), AddressRespons.class);
                        if (respons.getStatus() == 200) {
                            List<AddressData> list = respons.getData();
                            addressAdapter.setNewData(list);
                            // After an add in DATE_TYPE1 the newest address is the one with the
                            // largest addId, found by a scan so row order does not matter: for
                            // addIds 3, 7, 5 the loop keeps 3, moves to 7 and stays there, and 7
                            // is picked.
                            if (chooseAdded && list != null && list.size() > 0) {
                                AddressData newest = list.get(0);
                                for (AddressData item : list) {
                                    if (item.getAddId() > newest.getAddId()) {
                                        newest = item;
                                    }
                                }
                                chooseAddress(newest);
                            }
                        } else {
                            ToastUtils.showShortToast(respons.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }

    /**
     * 新增（data 为 null）或编辑收货地址
     */
    private void showEditDialog(AddressData data) {
        View view = getLayoutInflater().inflate(R.layout.layout_address_dialog, null);
        EditText etName = view.findViewById(R.id.et_name);
        EditText etPhone = view.findViewById(R.id.et_phone);
        EditText etRegion = view.findViewById(R.id.et_region);
        EditText etDetail = view.findViewById(R.id.et_detail);
        CheckBox cbDefault = view.findViewById(R.id.cb_default);
        if (data != null) {
            etName.setText(data.getName());
            etPhone.setText(data.getPhone());
            // The server keeps the region comma-separated and the field shows it space-separated,
            // e.g. "Jiangsu,Nanjing" displays as "Jiangsu Nanjing"; a null address shows empty.
            etRegion.setText(data.getAddress() == null ? "" : data.getAddress().replace(",", " "));
            etDetail.setText(data.getAddrssInfo());
            cbDefault.setChecked(data.getStatus() == 1);
        }
        // Both buttons get null listeners here; the save button's real handler is set after show()
        // so the dialog can stay open when input is rejected.
        AlertDialog editDialog = new AlertDialog.Builder(this)
                .setTitle(data == null ? "新增收货地址" : "编辑收货地址")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", null)
                .show();
        // getButton returns the button only after show(); this listener replaces the builder's
        // auto-dismiss, so the dialog closes only through the explicit dismiss in the valid
        // branch.
        editDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String region = etRegion.getText().toString().trim();
            String detail = etDetail.getText().toString().trim();
            // Checks run in order: any empty name, region or detail fails before the phone is
            // tested, so one toast names only the first problem found.
            if (DataUtil.isEmpty(name) || DataUtil.isEmpty(region) || DataUtil.isEmpty(detail)) {
                ToastUtils.showShortToast("请填写完整的收货信息");
            } else if (!DataUtil.isMobileNO(phone)) {
                ToastUtils.showShortToast("请输入正确的手机号码");
            } else {
                editDialog.dismiss();
                // Runs of whitespace become single commas, the inverse of the prefill above:
                // "Jiangsu  Nanjing Gulou" is sent as "Jiangsu,Nanjing,Gulou".
                saveAddress(data, name, phone, region.replaceAll("\\s+", ","), detail, cbDefault.isChecked());
            }
        });
    }

    /**
     * Creates a new address when data is null, otherwise updates it; on success it reloads the
     * list, which may then pick the new row automatically.
     */
    private void saveAddress(AddressData data, String name, String phone, String region, String detail, boolean isDefault) {
        String url = data == null ? "https://203.0.113.10//address/add.action" : "https://203.0.113.10//address/update.action";
        PostRequest<String> postRequest = OkGo.<String>post(url);
        postRequest.headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params("name", name)
                .params("phone", phone)
                .params("address", region)
                .params("addrssInfo", detail)
                .params("status", isDefault ? 1 : 0);
        if (data != null) {
            postRequest.params(BaseData.ADDID, data.getAddId());
        }
        // The blocking progress dialog is stopped in both callbacks, so every reply path must call
        // stopProgressDialog.
        startProgressDialog(true);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                stopProgressDialog();
                BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                if (baseResponse.getStatus() == 200) {
                    ToastUtils.showShortToast(R.string.action_success);
                    // True only for a brand-new address in DATE_TYPE1: editing in that mode or
                    // adding in DATE_TYPE3 sets it false, so that reload will not pick a row.
                    chooseAdded = data == null && type.equals(BaseData.DATE_TYPE1);
                    loadAddresses();
                } else {
                    ToastUtils.showShortToast(baseResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                stopProgressDialog();
                ToastUtils.showShortToast(getString(R.string.service_err));
            }
        });
    }

    private void deleteAddress(AddressData data) {
        OkGo.<String>post("https://203.0.113.10//address/del.action")
                .headers(BaseData.TOKEN, BaseData.getPersons().getPhone())
                .params(BaseData.ADDID, data.getAddId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the confirm dialog only now, in both callbacks, so it stays
                        // visible while the request is in flight.
                        DialogUtils.dismissDialog();
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(R.string.delete_succ);
                            loadAddresses();
                        } else {
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.dismissDialog();
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }
}
