/*
 * Drives the app's account screens under Robolectric through AppDriver. AppDriver opens screens,
 * clicks views by their visible text or by "#id", and types into fields. It also reads back
 * toasts, the top activity and the on-screen text, while AppDriver.server().db exposes the fake
 * shop server's data for seeding and checking. The tests cover the me tab logged in and out, phone
 * login, registration and password reset with the code the server keeps in smsCodes, profile
 * edits, the head picture pick-crop-upload flow and logout. Each test builds its own AppDriver,
 * and those that need an account call login(AppDriver.USER) before opening any screen.
 */
package com.dalvanix.slyuopinproject.specific.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dalvanix.slyuopinproject.AppDriver;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.app.MainActivity;
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.LoginActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.RegisterAndForgetPswActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.AddressActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.CardActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.CollectActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.IntegralActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.MyDataActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.SettingActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.TicketOrderActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.WalletActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import shopserver.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void meTabLoggedOutSendsEachEntryToLogin() {
        AppDriver app = new AppDriver();
        // main(3) opens MainActivity on tab index 3, which these assertions read as the me tab
        // showing the logged-out header 登录/注册 and a zero favourites count.
        app.main(3);
        assertTrue(app.texts().startsWith("登录/注册\n0\n商品收藏\n"));
        for (String entry : new String[]{"商品收藏", "储值余额", "待付款", "退换货", "电子票"}) {
            app.click(entry);
            assertEquals("请先登录", app.toast());
            assertEquals(entry, LoginActivity.class, app.top().getClass());
            app.back();
            assertEquals(entry, MainActivity.class, app.top().getClass());
        }
    }

    @Test
    public void meTabShowsUserInfoAndOpensEachEntry() {
        AppDriver app = new AppDriver().login(AppDriver.USER);
        // Moves the second seeded order to status 5 before the tab loads, so the 退换货 count below
        // reads 1.
        AppDriver.server().db.orders.get(1).status = 5;
        app.main(3);
        String t = app.texts();
        // Header counts come from the seeded user: 3 favourites, 3 coupons, a balance of 500.0 and
        // 1200 points.
        assertTrue(t, t.startsWith("小鱼\n3\n商品收藏\n3\n卡券\n500.0\n储值余额\n1200\n积分\n"));
        assertTrue(t, t.contains("待付款\n1\n待发货\n待收货\n1\n待评价\n1\n退换货\n1\n电子票\n2\n"));
        // Each pair is a click target and the activity class it must open. The back after each
        // click puts MainActivity on top again for the next target.
        Object[][] entries = {{"#iv_setting", SettingActivity.class}, {"商品收藏", CollectActivity.class},
                {"卡券", CardActivity.class}, {"储值余额", WalletActivity.class}, {"积分", IntegralActivity.class},
                {"电子票", TicketOrderActivity.class}, {"退换货", AddressActivity.class},
                {"精选 雅丽诗 牛皮手提包", ProductDetailActivity.class}};
        for (Object[] e : entries) {
            app.click((String) e[0]);
            assertEquals(e[1], app.top().getClass());
            app.back();
        }
        // The 待收货 entry must open the order pager already on page 3.
        app.click("待收货");
        assertEquals(3, ((ViewPager) app.find("#view_pager")).getCurrentItem());
    }

    @Test
    public void logInWithPhoneAndPassword() {
        AppDriver app = new AppDriver();
        app.main(3);
        app.click("登录/注册");
        app.type("#et_phone", AppDriver.USER);
        app.type("#et_psw", "654321");
        app.click("#btn_login");
        // The wrong password 654321 gives the error toast and leaves MyApplication logged out. The
        // same field is then retyped with 123456.
        assertEquals("手机号或密码错误", app.toast());
        assertFalse(MyApplication.getInstance().isLogin());
        app.type("#et_psw", "123456");
        app.click("#btn_login");
        assertTrue(app.top() instanceof MainActivity);
        // A successful login stores the person in BaseData, and the me tab header switches to the
        // nickname 小鱼.
        assertEquals(AppDriver.USER, BaseData.getPersons().getPhone());
        assertTrue(app.texts().startsWith("小鱼\n3\n商品收藏\n"));
    }

    @Test
    public void registerWithTheTextedCodeThenLogIn() {
        AppDriver app = new AppDriver();
        app.main(3);
        app.click("登录/注册");
        app.click("注册新账号");
        app.type("#et_phone", "13700000001");
        app.click("获取验证码");
        // Once a code is requested its button is disabled, so it cannot be tapped again right
        // away.
        assertFalse(app.find("#tv_get_verification_code").isEnabled());
        // The code is read from the fake server's smsCodes map, which is keyed by phone number.
        app.type("#et_verification", AppDriver.server().db.smsCodes.get("13700000001"));
        app.type("#et_psw", "abcdef");
        app.click("#btn_login");
        // Registering does not log in. It returns to LoginActivity with the new phone already
        // filled, and only the second login with abcdef reaches the me tab.
        assertTrue(app.top() instanceof LoginActivity);
        assertEquals("13700000001", ((TextView) app.find("#et_phone")).getText().toString());
        app.type("#et_psw", "abcdef");
        app.click("#btn_login");
        assertTrue(app.texts().startsWith("用户0001\n0\n商品收藏\n1\n卡券\n"));
    }

    @Test
    public void registerChecksPhoneCodeAndPasswordFirst() {
        AppDriver app = new AppDriver();
        Db db = AppDriver.server().db;
        // Launches the register screen directly, with DATE_TYPE1 in the intent extras.
        app.launch(RegisterAndForgetPswActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RegisterAndForgetPswActivity.class).putExtra(BaseData.DATE_TYPE, BaseData.DATE_TYPE1));
        // Four refusals are checked in turn. A 7-digit phone is refused before any code is stored.
        // Then come a missing code, a phone that differs from the one the code went to, and a
        // 3-character password outside the 6 to 11 range.
        app.type("#et_phone", "1370000");
        app.click("获取验证码");
        assertEquals("请输入正确的手机号码", app.toast());
        assertTrue(db.smsCodes.isEmpty());
        app.type("#et_phone", "13700000001");
        app.click("获取验证码");
        app.type("#et_psw", "abcdef");
        app.click("#btn_login");
        assertEquals("请输入验证码", app.toast());
        app.type("#et_verification", db.smsCodes.get("13700000001"));
        app.type("#et_phone", "13700000002");
        app.click("#btn_login");
        assertEquals("手机号与接收验证码的手机号不一致", app.toast());
        app.type("#et_phone", "13700000001");
        app.type("#et_psw", "abc");
        app.click("#btn_login");
        assertEquals("请输入6-11位密码", app.toast());
        // After all four refusals the server has no user for the number, and the register screen
        // is still on top.
        assertNull(db.user("13700000001"));
        assertTrue(app.top() instanceof RegisterAndForgetPswActivity);
    }

    @Test
    public void resetPasswordWithTheTextedCode() {
        AppDriver app = new AppDriver();
        app.main(3);
        app.click("登录/注册");
        app.click("忘记密码");
        app.type("#et_phone", AppDriver.USER);
        app.click("获取验证码");
        app.type("#et_verification", AppDriver.server().db.smsCodes.get(AppDriver.USER));
        app.type("#et_psw", "654321");
        // Submit writes the new password to the server user and returns to LoginActivity with the
        // phone prefilled.
        app.click("提交");
        assertEquals("654321", AppDriver.server().db.user(AppDriver.USER).password);
        assertTrue(app.top() instanceof LoginActivity);
        assertEquals(AppDriver.USER, ((TextView) app.find("#et_phone")).getText().toString());
    }

    @Test
    public void personalDataChangesSexAndTheNicknameOnce() {
        AppDriver app = new AppDriver().login(AppDriver.USER);
        app.main(3);
        app.click("#iv_setting");
        app.click("个人资料");
        app.click("性别");
        app.click("女");
        // Choosing 女 is stored on the server as sex "0".
        assertEquals("0", AppDriver.server().db.user(AppDriver.USER).sex);
        // Backing out and switching tabs before reopening the profile checks that 女 is still shown
        // once the screen that set it is gone.
        app.back();
        app.back();
        app.click("首页");
        app.click("我的");
        app.click("#iv_setting");
        app.click("个人资料");
        assertTrue(app.texts().endsWith("性别\n女\n"));
        app.click("昵称");
        app.type("#et_nick_name", "大鱼");
        app.click("保存");
        assertTrue(app.top() instanceof MyDataActivity);
        assertEquals("大鱼", AppDriver.server().db.user(AppDriver.USER).nickName);
        // The nickname may change only once. A second tap toasts that it was already changed and
        // stays on MyDataActivity.
        app.click("昵称");
        assertEquals("昵称已经修改过了", app.toast());
        assertTrue(app.top() instanceof MyDataActivity);
        app.back();
        app.back();
        // Back on the me tab, the header starts with the new nickname.
        assertTrue(app.texts().startsWith("大鱼\n"));
    }

    @Test
    public void headPictureIsPickedCroppedAndUploaded() throws Exception {
        AppDriver app = new AppDriver().login(AppDriver.USER);
        app.main(3);
        app.click("#iv_setting");
        app.click("个人资料");
        Activity data = app.top();
        // Both permissions are granted up front so the permission checks pass and tapping the
        // picture goes on to the gallery pick intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        app.click("#ll_user_img");
        // The pick request is read from the shadow of the profile activity, which receives both
        // results below.
        ShadowActivity.IntentForResult pick = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Writes a 400x400 PNG to the cache dir, and its file Uri is returned as the picked image.
        File photo = new File(data.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.settle();
        // The pick result must start uCrop's activity.
        assertTrue(app.top() instanceof UCropActivity);
        // uCrop's output Uri is taken from the crop request. Copying the photo bytes to that path
        // gives the profile screen a cropped file to upload, because the crop screen is closed by
        // the test rather than used.
        ShadowActivity.IntentForResult crop = shadowOf(data).getNextStartedActivityForResult();
        Uri cropped = UCrop.getOutput(crop.intent);
        byte[] bytes = Files.readAllBytes(photo.toPath());
        Files.write(new File(cropped.getPath()).toPath(), bytes);
        app.top().finish();
        app.settle();
        // The crop result carries the output Uri in UCrop.EXTRA_OUTPUT_URI, and the upload follows
        // from it.
        shadowOf(data).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        app.settle();
        assertEquals("操作成功", app.toast());
        Db db = AppDriver.server().db;
        String head = db.user(AppDriver.USER).headPic;
        // The server keys uploads by file name, so the key is cut from the stored headPic URL
        // after its last '/'; for ".../abc.png" the key is "abc.png". The uploaded bytes must
        // match the written file exactly, and BaseData must hold the same URL.
        assertArrayEquals(bytes, db.uploads.get(head.substring(head.lastIndexOf('/') + 1)).bytes);
        assertEquals(head, BaseData.getUserInfoData().getHeadPic());
    }

    @Test
    public void headPictureCroppedWhileTheSystemClosedTheAppIsUploaded() throws Exception {
        AppDriver app = new AppDriver().login(AppDriver.USER);
        app.main(3);
        // The image is written to the cache dir as crop_image.png.
        File photo = new File(app.top().getCacheDir(), "crop_image.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Clearing BaseData's static persons and userInfoData leaves no in-memory user, as after
        // the app's process is gone. MyDataActivity must still upload in that state.
        ReflectionHelpers.setStaticField(BaseData.class, "persons", null);
        ReflectionHelpers.setStaticField(BaseData.class, "userInfoData", null);
        // Creating the activity with a non-null Bundle takes its restore path. The crop result is
        // delivered after start but before resume, the order in which Android hands a result back
        // to a recreated activity.
        ActivityController<MyDataActivity> data = Robolectric.buildActivity(MyDataActivity.class).create(new Bundle()).start();
        shadowOf(data.get()).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)));
        data.resume();
        app.settle();
        assertEquals("操作成功", app.toast());
    }

    @Test
    public void settingsLogOutLeavesTheMeTabLoggedOut() {
        AppDriver app = new AppDriver().login(AppDriver.USER);
        app.main(3);
        app.click("#iv_setting");
        app.click("退出登录");
        // After logout, MyApplication reports logged out and MainActivity is on top. The me header
        // then shows zeros for favourites, coupons, balance and points.
        assertFalse(MyApplication.getInstance().isLogin());
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(app.texts().startsWith("登录/注册\n0\n商品收藏\n0\n卡券\n0\n储值余额\n0\n积分\n"));
    }
}
