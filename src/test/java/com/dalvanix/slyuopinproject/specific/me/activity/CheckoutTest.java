/*
 * Tests the order confirmation screen MakeOrderActivtiy, reached from a product's buy-now button.
 * It covers how the total follows quantity, freight and coupon, payment by WeChat, Alipay and
 * balance, a server refusal during loading, and adding, choosing, editing and deleting delivery
 * addresses. buyNow opens product 2101 and taps 立即购买, and assertTotal looks for the 合计 line with
 * its two-decimal amount. Server state is read and changed through AppDriver.server().db.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.content.Intent;
import android.widget.TextView;

import com.dalvanix.slyuopinproject.AppDriver;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.specific.car.activity.FinishPayOrderActivity;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import shopserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private static AppDriver buyNow(AppDriver app) {
        app.launch(ProductDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra(BaseData.DATE_TYPE, 2101));
        app.click("立即购买");
        return app;
    }

    private static void assertTotal(AppDriver app, String total) {
        assertTrue(app.texts(), app.texts().contains("合计：\n¥ " + total + "\n"));
    }

    @Test
    public void orderTotalTakesQuantityFeeAndCouponAndAShortBalanceIsRefused() {
        AppDriver app = buyNow(new AppDriver().login(AppDriver.USER));
        assertTrue(app.texts().startsWith("确认订单\n张小鱼\n13800000000\n文三路100号2幢301室\n"));
        // Product 2101 costs 268 plus 10 freight, so the first total is 278.00.
        assertTotal(app, "278.00");
        app.click("优惠券");
        // The coupon at position 2 fails its use condition and is refused. The one at position 1
        // takes 20 off, so 278 - 20 = 258.00.
        app.click("#tv_user@2");
        assertEquals("请注意优惠券的使用条件", app.toast());
        app.click("优惠券");
        app.click("#tv_user@1");
        assertTrue(app.texts().contains("运费\n+ ¥ 10.0\n优惠\n- ¥ 20\n"));
        assertTotal(app, "258.00");
        // Adding one more item resets the coupon to 0.0 and doubles the goods, so 2 × 268 + 10 =
        // 546.00.
        app.click("#iv_add");
        assertTrue(app.texts().contains("优惠\n- ¥ 0.0\n"));
        assertTotal(app, "546.00");
        app.click("提交订单");
        // 546 exceeds the 500 balance, so balance pay toasts 余额不足 and stays on the confirm screen.
        // The server order is still created at status 1 with these amounts, and the balance is
        // untouched.
        app.click("余额支付");
        assertEquals("余额不足", app.toast());
        assertTrue(app.top() instanceof MakeOrderActivtiy);

        Db db = AppDriver.server().db;
        Db.Order o = db.orders.get(db.orders.size() - 1);
        assertEquals(2, o.items.get(0).num);
        assertEquals(536.0, o.price, 0.001);
        assertEquals(10.0, o.fee, 0.001);
        assertEquals(0.0, o.cashCouponMoney, 0.001);
        assertEquals(546.0, o.totalFee, 0.001);
        assertEquals(1, o.status);
        assertEquals(500.0, db.user(AppDriver.USER).balance, 0.001);
    }

    @Test
    public void weChatAndAlipayAnswerUnpaidAndTheBalancePaysWithACoupon() throws Exception {
        AppDriver app = new AppDriver().login(AppDriver.USER);
        app.main(3);
        // The me tab balance is read before checkout, so the later 242.0 shows that it refreshed.
        assertEquals("500.0", ((TextView) app.find("#tv_save_money")).getText().toString());
        buyNow(app);
        app.click("提交订单");
        // WeChat pay ends on FinishPayOrderActivity reporting unpaid, and 完成 returns to the
        // confirm screen for the next attempt.
        app.click("微信支付");
        assertTrue(app.top() instanceof FinishPayOrderActivity);
        assertTrue(app.texts(), app.texts().startsWith("支付未完成\n订单号：2026"));
        app.click("完成");
        app.click("提交订单");
        app.click("支付宝支付");
        // The Alipay result screen is asserted only after waitFor has seen it on top.
        app.waitFor(FinishPayOrderActivity.class);
        assertTrue(app.texts(), app.texts().startsWith("支付未完成\n"));
        app.click("完成");
        app.click("优惠券");
        // With the 20 coupon applied, balance pay succeeds and the result lists the paid order's
        // id. The paid order is at status 2, while the two earlier attempts stay at status 1 as
        // separate orders.
        app.click("#tv_user@1");
        app.click("提交订单");
        app.click("余额支付");
        List<Db.Order> orders = AppDriver.server().db.orders;
        Db.Order paid = orders.get(orders.size() - 1);
        assertEquals("支付成功\n订单号：" + paid.orderId + "\n完成\n", app.texts());
        app.click("完成");
        assertTrue(app.top() instanceof MakeOrderActivtiy);
        assertEquals(2, paid.status);
        assertEquals(1, orders.get(orders.size() - 2).status);
        assertEquals(1, orders.get(orders.size() - 3).status);
        // The balance after paying is 500 - 268 - 10 + 20 = 242.
        assertEquals(500.0 - 268 - 10 + 20, AppDriver.server().db.user(AppDriver.USER).balance, 0.001);
        app.back();
        app.back();
        app.click("首页");
        app.click("我的");
        // After switching tabs, the me tab shows the new balance.
        assertEquals("242.0", ((TextView) app.find("#tv_save_money")).getText().toString());
    }

    @Test
    public void aCheckoutTheServerRefusesLeavesTheScreenUsable() {
        AppDriver app = new AppDriver().login(AppDriver.USER);
        app.launch(ProductDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra(BaseData.DATE_TYPE, 2101));
        // Removing product 2101 from the server after its detail has loaded makes buy now fail
        // with 商品不存在. The confirm screen must still respond to the submit tap, here with the
        // missing-address toast.
        AppDriver.server().db.products.removeIf(p -> p.productId == 2101);
        app.click("立即购买");
        assertEquals("商品不存在", app.toast());
        app.click("提交订单");
        assertEquals("请添加收货地址", app.toast());
    }

    @Test
    public void addressesAddedChosenEditedAndDeleted() {
        AppDriver app = new AppDriver().login(AppDriver.USER);
        // With addresses cleared, submitting asks for one. The add link opens the form, where a
        // 7-digit phone is refused.
        AppDriver.server().db.user(AppDriver.USER).addresses.clear();
        buyNow(app);
        app.click("提交订单");
        assertEquals("请添加收货地址", app.toast());
        app.click("+ 添加收货地址");
        app.type("#et_name", "李四");
        app.type("#et_phone", "1380000");
        app.type("#et_region", "江苏省 南京市 玄武区");
        app.type("#et_detail", "中山路1号");
        app.click("保存");
        assertEquals("请输入正确的手机号码", app.toast());
        app.type("#et_phone", "13911112222");
        app.click("保存");
        assertTrue(app.top() instanceof MakeOrderActivtiy);
        // The saved address is shown with the region's spaces removed and joined to the detail.
        assertTrue(app.texts().startsWith("确认订单\n李四\n13911112222\n江苏省南京市玄武区中山路1号\n"));

        List<Db.Address> list = AppDriver.server().db.user(AppDriver.USER).addresses;
        // A second address goes straight into the server list with its region comma-separated.
        // Tapping the current address opens the chooser, and picking 王五 shows its region with the
        // commas removed.
        Db.Address other = new Db.Address();
        other.addId = 9;
        other.name = "王五";
        other.phone = "13922223333";
        other.address = "上海市,上海市,浦东新区";
        other.addrssInfo = "世纪大道1号";
        list.add(other);
        app.click("李四");
        app.click("王五");
        assertTrue(app.texts().startsWith("确认订单\n王五\n13922223333\n上海市上海市浦东新区世纪大道1号\n"));

        // DATE_TYPE3 opens AddressActivity for managing addresses. Editing 李四 and setting it as
        // default stores the new detail and status 1 on the first server address, and the list
        // then shows its region with commas.
        app.launch(AddressActivity.class, new Intent(app.top(), AddressActivity.class)
                .putExtra(BaseData.DATE_TYPE, BaseData.DATE_TYPE3));
        app.click("李四");
        app.type("#et_detail", "中山路2号");
        app.click("设为默认地址");
        app.click("保存");
        assertEquals("中山路2号", list.get(0).addrssInfo);
        assertEquals(1, list.get(0).status);
        assertTrue(app.texts().contains("李四\n13911112222\n江苏省,南京市,玄武区中山路2号\n"));
        // The second delete button, once confirmed, removes 王五 and leaves one address.
        app.click("#btn_delete@1");
        app.click("确定");
        assertEquals(1, list.size());
        assertTrue(!app.texts().contains("王五"));
    }
}
