/*
 * Tests the order list, order detail, coupons, favourites, wallet and daily sign-in screens
 * against the fake shop server through AppDriver. Most tests use open, which logs in as
 * AppDriver.USER and launches a screen with one int extra: a starting tab, or a product id for
 * ProductDetailActivity. They also use rows, which counts the orders on screen. Tests change order
 * statuses or lists in AppDriver.server().db, then check what the screens show after pulls, clicks
 * and returns; the numbers in the assertions follow the server's seeded data.
 */
package com.dalvanix.slyuopinproject.specific.me;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvanix.slyuopinproject.AppDriver;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.specific.car.activity.FinishPayOrderActivity;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.CardActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.CollectActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.EvaluateActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.IntegralActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.OrderActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.OrderDetailActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.WalletActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import shopserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The 2400dp screen height gives lists room to lay out every row that the texts()-based counts
 * rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class OrderTest {

    /**
     * Logging in before the launch means the screen's first load already has the user's session.
     */
    private static AppDriver open(Class<? extends android.app.Activity> screen, String key, int value) {
        AppDriver app = new AppDriver().login(AppDriver.USER);
        app.launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value));
        return app;
    }

    /**
     * Counts orders by the 下单时间： label each row shows, since split yields one more piece than
     * there are labels. For example, "a下单时间：x下单时间：y" gives 3 pieces and so 2 rows, while text with
     * no label gives 0.
     */
    private static int rows(AppDriver app) {
        return app.texts().split("下单时间：").length - 1;
    }

    @Test
    public void eachTabListsItsOrders() {
        // Extra 0 opens the 全部 tab with all five seeded orders. Each listed tab then holds exactly
        // one order with its own action button.
        AppDriver app = open(OrderActivity.class, BaseData.DATE_TYPE, 0);
        assertEquals(5, rows(app));
        String[][] tabs = {{"待付款", "去支付"}, {"待发货", "查看详情"}, {"待收货", "确认收货"}, {"待评价", "去评价"}};
        Set<Fragment> shown = new HashSet<>();
        for (String[] tab : tabs) {
            app.click(tab[0]);
            assertEquals(tab[0], 1, rows(app));
            assertTrue(app.texts().contains(tab[1]));
            // Fragments from every tab are collected so the test can check, after back closes the
            // screen, that none is still registered on the default EventBus.
            shown.addAll(((OrderActivity) app.top()).getSupportFragmentManager().getFragments());
        }
        app.back();
        for (Fragment tab : shown) {
            assertFalse(tab.toString(), EventBus.getDefault().isRegistered(tab));
        }
    }

    @Test
    public void pullToRefreshDropsWhatTheServerNoLongerLists() {
        // Starting on tab 2 (待发货), moving order 1 to status 3 and pulling must empty the list, so
        // a refresh replaces rows rather than keeping ones the server dropped. The same is checked
        // for 待评价 with status 6, for 全部 with no orders, and for the coupon list once the user's
        // coupons are cleared.
        AppDriver app = open(OrderActivity.class, BaseData.DATE_TYPE, 2);
        Db db = AppDriver.server().db;
        db.orders.get(1).status = 3;
        app.pull(400);
        assertEquals(0, rows(app));
        app.click("待评价");
        db.orders.get(3).status = 6;
        app.pull(400);
        assertEquals(0, rows(app));
        app.click("全部");
        db.orders.clear();
        app.pull(400);
        assertEquals(0, rows(app));
        app.launch(CardActivity.class, new Intent(app.top(), CardActivity.class));
        db.user(AppDriver.USER).coupons.clear();
        app.pull(400);
        assertFalse(app.texts().contains("满99减10"));
    }

    @Test
    public void detailShowsTheOrderAndConfirmsReceipt() {
        AppDriver app = open(OrderActivity.class, BaseData.DATE_TYPE, 3);
        // The @ suffix picks among repeated views by position, here the first order row.
        app.click("#item_card@0");
        assertTrue(app.top() instanceof OrderDetailActivity);
        String t = app.texts();
        assertTrue(t, t.startsWith("订单详情\n卖家已发货\n张小鱼\n13800000000\n文三路100号2幢301室\n"));
        // The amounts add up as 278.0 goods plus 10.0 freight minus a 0.0 coupon, giving 288.0
        // paid.
        assertTrue(t, t.contains("商品金额\n¥ 278.0\n运费\n+¥ 10.0\n优惠券\n-¥ 0.0\n实付款\n¥ 288.0\n订单编号：\n20240101100003\n"));
        app.click("确认收货");
        // #tv_sure confirms the dialog. The server order moves to status 4, and the 待收货 list is
        // empty on return.
        app.click("#tv_sure");
        assertTrue(app.top() instanceof OrderActivity);
        assertEquals(4, AppDriver.server().db.orders.get(2).status);
        assertEquals(0, rows(app));
    }

    @Test
    public void cancelPayReceiveEvaluateAndDeleteMoveTheOrderBetweenTabs() {
        // Product 6102 is bought and the payment choice cancelled. This leaves a sixth, unpaid
        // order at index 5 of the server list.
        AppDriver app = open(ProductDetailActivity.class, BaseData.DATE_TYPE, 6102);
        app.click("立即购买");
        app.click("提交订单");
        app.click("取消");
        Db db = AppDriver.server().db;
        Db.Order bought = db.orders.get(5);
        app.launch(OrderActivity.class, new Intent(app.top(), OrderActivity.class).putExtra(BaseData.DATE_TYPE, 0));
        assertEquals(6, rows(app));
        // Status 5 on order 1 keeps it out of every action tab. Further down, its row must show a
        // blank status and no action panel.
        db.orders.get(1).status = 5;

        app.click("待付款");
        // Cancelling the second unpaid row needs a reason, and completing without one toasts. The
        // chosen reason is stored on server order 0, which leaves one unpaid row.
        app.click("#tv_cancel_order@1");
        app.click("完成");
        assertEquals("请选择取消原因", app.toast());
        app.click("卖家缺货");
        app.click("完成");
        assertEquals("卖家缺货", db.orders.get(0).closeReason);
        assertEquals(1, rows(app));

        // Paying the remaining unpaid order from the balance empties 待付款. It also lowers the
        // balance from 500 by that order's totalFee.
        app.click("去支付");
        app.click("提交订单");
        app.click("余额支付");
        assertTrue(app.top() instanceof FinishPayOrderActivity);
        app.click("完成");
        app.back();
        assertEquals(0, rows(app));
        assertEquals(500 - bought.totalFee, db.user(AppDriver.USER).balance, 0.001);
        app.click("全部");
        RecyclerView list = (RecyclerView) app.find("#recyclerview");
        // In 全部 the paid order now shows first as 待发货. The status-5 order at adapter position 2
        // has empty status text, with all five action panels hidden.
        assertEquals("待发货", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_order_status)).getText().toString());
        View returned = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("", ((TextView) returned.findViewById(R.id.tv_order_status)).getText().toString());
        for (int panel : new int[]{R.id.rl_wait_payment, R.id.rl_wait_to_send, R.id.rl_wait_to_take, R.id.rl_order_succ, R.id.rl_order_close}) {
            assertFalse(returned.findViewById(panel).isShown());
        }

        // Confirming receipt moves one order to 待评价, which then lists two. Evaluating the first
        // sets server order 2 to status 6 and leaves one.
        app.click("待收货");
        app.click("确认收货");
        app.click("#tv_sure");
        assertEquals(0, rows(app));
        app.click("待评价");
        assertEquals(2, rows(app));
        app.click("#tv_to_evaluate@0");
        app.type("#et_evaluate", "酒不错");
        app.click("提交评价");
        assertEquals(6, db.orders.get(2).status);
        assertEquals(1, rows(app));

        app.click("全部");
        // Deleting through the second such button removes order 20240101100003 from the server,
        // and the 全部 list drops from six rows to five.
        app.click("#tv_order_close@1");
        app.click("#tv_sure");
        assertTrue(db.orders.stream().noneMatch(o -> o.orderId.equals("20240101100003")));
        assertEquals(5, rows(app));
    }

    @Test
    public void evaluationNeedsEveryProductAndShowsOnItsDetail() {
        // Tab 4 opens 待评价, where the order has two products. Submission is refused until both have
        // text.
        AppDriver app = open(OrderActivity.class, BaseData.DATE_TYPE, 4);
        app.click("去评价");
        app.type("#et_evaluate@0", "尺码正好，不漏");
        app.click("提交评价");
        assertEquals("评论内容不能为空", app.toast());
        assertTrue(app.top() instanceof EvaluateActivity);
        app.type("#et_evaluate@1", "泡腾片口感好");
        app.click("提交评价");
        assertEquals(0, rows(app));
        // Product 2201's detail then shows the first product's comment.
        app.launch(ProductDetailActivity.class, new Intent(app.top(), ProductDetailActivity.class).putExtra(BaseData.DATE_TYPE, 2201));
        assertTrue(app.texts().contains("尺码正好，不漏"));
    }

    @Test
    public void couponsByState() {
        AppDriver app = open(CardActivity.class, BaseData.DATE_TYPE, 0);
        String t = app.texts();
        // The unused coupons include these three but not 满59减8, which the 已过期 tab lists instead.
        assertTrue(t, t.contains("满99减10") && t.contains("满199减20") && t.contains("满500减50") && !t.contains("满59减8"));
        app.click("已使用");
        assertTrue(app.texts().contains("无门槛5元券\n满0元可用"));
        app.click("已过期");
        t = app.texts();
        assertTrue(t, t.contains("满59减8") && !t.contains("满99减10"));
    }

    @Test
    public void favouritesOpenTheProductAndFollowItsStar() {
        AppDriver app = open(CollectActivity.class, BaseData.DATE_TYPE, 0);
        assertTrue(app.texts().startsWith("我的收藏\n精选 婴儿配方奶粉1段 800g\n"));
        app.click("精选 婴儿配方奶粉1段 800g");
        assertTrue(app.top() instanceof ProductDetailActivity);
        // Tapping 收藏 on the detail un-stars the formula. The favourites list shown on return then
        // starts with the handbag and has no formula.
        app.click("收藏");
        app.back();
        String t = app.texts();
        assertTrue(t, t.startsWith("我的收藏\n精选 雅丽诗 牛皮手提包\n") && !t.contains("奶粉"));
    }

    @Test
    public void walletSelectsOneTileAndStaysUnpaid() {
        AppDriver app = open(WalletActivity.class, BaseData.DATE_TYPE, 0);
        assertTrue(app.texts().startsWith("我的钱包\n储值余额（元）\n500.0\n选择充值金额\n充100.0元\n110.0\n"));
        app.click("立即充值");
        assertEquals("请选择充值金额", app.toast());
        // With no tile selected, recharge toasts. Selecting the 200 tile turns only its pay text
        // white, and WeChat pay ends unpaid with the server balance still 500.0.
        app.click("充200.0元");
        assertEquals(Color.WHITE, ((TextView) app.find("#tv_real_pay@1")).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) app.find("#tv_real_pay@0")).getCurrentTextColor());
        app.click("立即充值");
        app.click("微信支付");
        assertEquals("支付未完成", app.toast());
        assertEquals(500.0, AppDriver.server().db.user(AppDriver.USER).balance, 0.001);
    }

    @Test
    public void signInOnceADayAddsPointsAndHidesTheHomeIcon() {
        AppDriver app = new AppDriver().login(AppDriver.USER);
        app.main(0);
        app.click("#iv_sign");
        assertTrue(app.top() instanceof IntegralActivity);
        assertEquals("1200", ((TextView) app.find("#tv_integral")).getText().toString());
        // The first sign-in adds 10 points, from 1200 to 1210, both on screen and on the server. A
        // second sign-in the same day is refused and adds nothing.
        app.click("签到");
        assertEquals("签到成功", app.toast());
        assertEquals("1210", ((TextView) app.find("#tv_integral")).getText().toString());
        app.click("签到");
        assertEquals("今天已签到", app.toast());
        assertEquals(1210, AppDriver.server().db.user(AppDriver.USER).integral);
        app.back();
        // Back on the home tab, the sign-in icon and its label are hidden once the user has signed
        // in.
        assertFalse(app.top().findViewById(R.id.iv_sign).isShown());
        assertFalse(app.top().findViewById(R.id.tv_sign).isShown());
    }
}
