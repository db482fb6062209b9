/*
 * Shows and edits the user's profile: avatar, nickname and sex. On each resume, loadUserInfo fills
 * userInfoData and persons from the BaseData cache, falling back to JSON in preferences for the
 * user info, and refreshUserInfo paints them. Sex changes go from an action sheet to updateSex,
 * which posts to the server and persists only on status 200. An avatar change is a chain:
 * permission request, a one-image Matisse picker, a UCrop square crop, then a multipart upload,
 * with onActivityResult linking the picker and crop steps by request code. The click handlers and
 * updateSex use the fields loaded in onResume, so they depend on onResume having run first.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.event.MessageEvent;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.utils.FileFromUri;
import com.dalvanix.slyuopinproject.component.utils.GifSizeFilter;
import com.dalvanix.slyuopinproject.component.utils.Glide4Engine;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.component.utils.PreferenceUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.component.widget.ActionSheetDialog;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.home.module.Persons;
import com.dalvanix.slyuopinproject.specific.me.module.UserInfoData;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.RequestExecutor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyDataActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_img)
    CircleImageView ivImg;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_up_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_up_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_user_img)
    LinearLayout llUserImg;

    /**
     * Filled by loadUserInfo and changed in place by updateSex; the same object is what gets
     * written back to the cache and preferences.
     */
    private UserInfoData userInfoData;
    private Persons persons;
    /**
     * Identifies the picker's result in onActivityResult; it must differ from UCrop.REQUEST_CROP,
     * or the two branches there would collide.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 23;
    private List<String> selectedImagePaths;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_my_data;
    }

    @Override
    protected void initViewAndData() {
        // Only the title is set here; the user data is loaded in onResume instead, so every return
        // to this screen repaints from the current cached data.
        toolbarTitle.setText(R.string.personal_data);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void refreshUserInfo() {
        // Requires userInfoData to be non-null. A null nickname leaves the text view unchanged,
        // while sex is set as is.
        ImageUtil.loadUserImg(this, userInfoData.getHeadPic(), ivImg);
        if (userInfoData.getNickName() != null) {
            tvNickName.setText(userInfoData.getNickName());
        }
        tvSex.setText(userInfoData.getSex());
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // The in-memory BaseData copy wins. Otherwise the JSON saved under USERINFO is parsed and
        // put back into BaseData, so later calls skip the parse.
        userInfoData = BaseData.getUserInfoData();
        if (userInfoData == null) {
            userInfoData = GsonUtil.fromJson(PreferenceUtil.readString(BaseData.USERINFO), UserInfoData.class);
            BaseData.setUserInfoData(userInfoData);
        }
        // Unlike the user info, persons has no preference fallback; updateSex reads its phone
        // number for the request header.
        persons = BaseData.getPersons();
    }

    @OnClick({R.id.iv_back, R.id.ll_user_img, R.id.ll_up_nick_name, R.id.ll_up_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_user_img:
                requestImagePermissions();
                break;
            case R.id.ll_up_nick_name:
                // When isStatus() is true, the user is warned with a toast that the nickname can
                // be changed once, then ChangeNameActivity opens. When it is false, only a toast
                // that it was already changed is shown.
                if (userInfoData.isStatus()) {
                    ToastUtils.showShortToast(getString(R.string.nick_change_just_one));
                    readyGo(ChangeNameActivity.class);
                } else {
                    ToastUtils.showShortToast(getString(R.string.change_already));
                }
                break;
            case R.id.ll_up_sex:
                // The sheet closes with the back key but not by touching outside it. Each item's
                // callback ignores the index it receives and maps directly to a sex code.
                new ActionSheetDialog(MyDataActivity.this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(false)
                        .setTitle(getString(R.string.choose_sex))
                        .addSheetItem(getString(R.string.man), ActionSheetDialog.SheetItemColor.Blue,
                                this::onManSelected)
                        .addSheetItem(getString(R.string.woman), ActionSheetDialog.SheetItemColor.Blue,
                                this::onWomanSelected).show();
                break;
        }
    }

    private void onManSelected(int which) {
        // The man choice is sent as code 1.
        updateSex(1);
    }

    private void onWomanSelected(int which) {
        // The woman choice is sent as code 0.
        updateSex(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
        refreshUserInfo();
    }

    private void updateSex(int sex) {
        // The label and the in-memory userInfoData change before the request is sent; only the
        // cache and preference write wait for a 200 reply. The error branches do not revert them.
        if (sex == 1) {
            tvSex.setText(R.string.man);
            userInfoData.setSex(getString(R.string.man));
        } else {
            tvSex.setText(R.string.woman);
            userInfoData.setSex(getString(R.string.woman));
        }
        // The code travels as the string "1" or "0" under the SEX parameter, with the user's phone
        // number as the value of the TOKEN header.
        OkGo.<String>post("https://203.0.113.10//user/gender.action")
                .headers(BaseData.TOKEN, persons.getPhone())
                .params(BaseData.SEX, String.valueOf(sex))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        // Only status 200 writes userInfoData to BaseData and to preferences as
                        // JSON, so the stored profile changes only after the server accepts it.
                        // Any other status shows the server's message.
                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(getString(R.string.action_success));
                            BaseData.setUserInfoData(userInfoData);
                            PreferenceUtil.write(BaseData.USERINFO, GsonUtil.toJson(userInfoData));
                        } else {
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }

    private void requestImagePermissions() {
        // Asks for camera and storage access. The rationale step proceeds without showing
        // anything; a grant opens the picker, and a denial goes to onPermissionsDenied.
        AndPermission.with(this)
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(MyDataActivity::executePermissionRequest)
                .onGranted(this::onPermissionsGranted)
                .onDenied(this::onPermissionsDenied)
                .start();
    }

    private static void executePermissionRequest(Context context,
                                                 List<String> permissions,
                                                 RequestExecutor executor) {
        // Continues the pending permission request right away, so no explanation is shown before
        // the system prompt.
        executor.execute();
    }

    private void onPermissionsGranted(List<String> permissions) {
        openImagePicker();
    }

    /**
     * 拒绝了权限
     *
     * @param permissions 权限组
     */
    private void onPermissionsDenied(List<String> permissions) {
        // If a permission is permanently denied, the system will not prompt again, so the app's
        // settings page is opened instead of showing the toast.
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermission.permissionSetting(this).execute();
            return;
        }
        ToastUtils.showShortToast(R.string.user_reject);
    }

    private void openImagePicker() {
        // Images only, with in-picker camera capture through the file provider authority. At most
        // one selection is allowed, and the result comes back under request code 23.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.dalvanix.slyuopinproject.fileprovider"))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both steps need RESULT_OK. A cancelled picker or crop matches neither branch and does
        // nothing.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            selectedImagePaths = Matisse.obtainPathResult(data);
            // Cropping starts only when exactly one path came back; an empty list ends the flow
            // silently.
            if (selectedImagePaths.size() == 1) {
                startCrop(selectedImagePaths.get(0));
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The crop result goes straight to upload.
            Uri resultUri = UCrop.getOutput(data);
            uploadHeadImage(resultUri);
        }
    }

    private void startCrop(String uri) {
        // Every crop writes to the same crop_image.jpg in the external storage root, replacing the
        // previous one.
        Uri mDestinationUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "crop_image.jpg"));
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(uri)), mDestinationUri);
        //在这里可以设置跳转activity的样式
        UCrop.Options options = new UCrop.Options();
        // 设置裁剪窗口是否为可自由拉伸
        options.setFreeStyleCropEnabled(true);
        //设置三个选项卡允许的手势
        options.setAllowedGestures(1, 1, 1);
        //工具栏的颜色
        options.setToolbarColor(ContextCompat.getColor(this, R.color.zhihu_primary));
        //状态栏的颜色
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.zhihu_primary_dark));
        //裁剪的宽高比
        uCrop.withAspectRatio(9f, 9f)
                .withOptions(options)
                .withMaxResultSize(200, 200)
                .start(this);
    }


    private void uploadHeadImage(Uri resultUri) {
        // The dialog is closed in both the success and error callbacks.
        startProgressDialog(false);
        // Turns the crop URI into a file path for the multipart body. The same path is reused to
        // show the new avatar locally on success.
        String path = FileFromUri.getRealPathFromURI(this, resultUri);
        OkGo.<String>post("https://203.0.113.10//user/headPic.action").
                isMultipart(true).
                headers(BaseData.TOKEN, BaseData.getPersons().getPhone()).
                params(BaseData.HEADPIC, new File(path)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        BaseResponse baseResponse = GsonUtil.fromJson(response.body(), BaseResponse.class);
                        // On 200 the new image is shown from the local file, and a MessageEvent
                        // carrying the phone number is posted to notify other subscribers. On
                        // status 4013 the server's message is shown and loginToken() is called.
                        // Any other status shows only the message.
                        if (baseResponse.getStatus() == 200) {
                            ToastUtils.showShortToast(R.string.action_success);
                            ImageUtil.loadUserImg(MyDataActivity.this, path, ivImg);
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setMessage(BaseData.getPersons().phone);
                            EventBus.getDefault().post(messageEvent);
                        } else if (baseResponse.getStatus() == 4013) {
                            ToastUtils.showShortToast(baseResponse.getMsg());
                            loginToken();
                        } else {
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        stopProgressDialog();
                        ToastUtils.showShortToast(R.string.err_upload);
                    }
                });
    }
}
