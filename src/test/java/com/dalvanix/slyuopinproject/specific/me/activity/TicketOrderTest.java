/*
 * Robolectric tests of the ticket-order list and its detail screen, driving the app through
 * AppDriver and checking the server's Db afterwards. orders() logs in as AppDriver.USER, opens
 * main tab 3 and taps "电子票" to reach TicketOrderActivity. order(id) then looks up the server-side
 * row, so each test can confirm that a delete or refund really changed the data and not only the
 * screen. Both tests rely on two seeded orders: T900001, waiting for payment on the first pager
 * page, and T900002, waiting to travel on the second.
 */
package com.dalvanix.slyuopinproject.specific.me.activity;

import android.support.v4.app.Fragment;

import com.dalvanix.slyuopinproject.AppDriver;
import com.dalvanix.slyuopinproject.specific.car.activity.FinishPayOrderActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.PayTicketActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TicketOrderTest {

    private static AppDriver orders() {
        AppDriver app = new AppDriver().login(AppDriver.USER);
        app.main(3);
        app.click("电子票");
        return app;
    }

    /**
     * Scans the server's ticketOrders for the id and gives null when none matches, which is what
     * assertNull relies on after a delete.
     */
    private static Db.TicketOrder order(String id) {
        for (Db.TicketOrder t : AppDriver.server().db.ticketOrders) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void ordersByStatusAndDeleteFromList() {
        AppDriver app = orders();
        assertTrue(app.top() instanceof TicketOrderActivity);
        // Each assertion passes app.texts() as its message, so a failure prints the whole screen
        // text.
        assertTrue(app.texts(), app.texts().contains("待付款\n云溪古镇\n¥ 50\nx2\n共2件商品\n¥ 100\n去支付\n删除订单"));
        app.page("#view_pager", 1);
        assertTrue(app.texts(), app.texts().contains("待出行\n青山湖风景区\n¥ 120\nx2\n共2件商品\n¥ 240\n申请退款"));
        app.page("#view_pager", 2);
        // The third page starts empty; detailPaysRefundsAndDeletes later expects the refunded
        // order to appear there.
        assertTrue(app.texts(), app.texts().contains("暂无数据"));
        app.page("#view_pager", 0);
        app.click("删除订单");
        app.click("#tv_sure");
        assertEquals("删除成功", app.toast());
        assertNull(order("T900001"));
        assertFalse(app.texts(), app.texts().contains("云溪古镇"));
        // The fragments are read before back() closes the activity, so each tab can then be
        // checked for having unregistered from the default EventBus.
        List<Fragment> tabs = ((TicketOrderActivity) app.top()).getSupportFragmentManager().getFragments();
        app.back();
        for (Fragment tab : tabs) {
            assertFalse(tab.toString(), EventBus.getDefault().isRegistered(tab));
        }
    }

    @Test
    public void detailPaysRefundsAndDeletes() {
        AppDriver app = orders();
        // Opens the first card on the first page, which is the unpaid order T900001.
        app.click("#item_card@0");
        assertTrue(app.top() instanceof TicketOrderDetailActivity);
        assertTrue(app.texts(), app.texts().contains("待付款\n张小鱼\n电话: 13800000000\n出行日期 "));
        assertTrue(app.texts(), app.texts().contains("夜游灯会票\n¥ 50\nx2\n商品总价\n¥ 100"));
        app.click("去支付");
        assertTrue(app.texts(), app.top() instanceof PayTicketActivity && app.texts().contains("夜游灯会票"));
        app.click("去支付");
        app.click("微信支付");
        assertTrue(app.texts(), app.top() instanceof FinishPayOrderActivity && app.texts().contains("支付未完成"));
        // The unfinished WeChat payment must leave the order count at 2, so paying neither adds
        // nor removes an order.
        assertEquals(2, AppDriver.server().db.ticketOrders.size());
        app.back();
        // The two backs leave the pay screens and return to the detail page, where the delete
        // button is pressed.
        app.back();
        app.click("删除订单");
        app.click("#tv_sure");
        assertEquals("删除成功", app.toast());
        assertNull(order("T900001"));
        assertTrue(app.top() instanceof TicketOrderActivity);

        app.page("#view_pager", 1);
        app.click("申请退款");
        assertTrue(app.texts(), app.texts().contains("待使用") && app.texts().contains("李小明　    身份证: 330106201201015678"));
        app.click("申请退款");
        app.click("#tv_sure");
        assertEquals("退款成功", app.toast());
        // A refund must set the order's orderStatus to 3 and its refundStatus to 4 on the server,
        // not only move it between tabs.
        assertEquals(3, order("T900002").orderStatus);
        assertEquals(4, order("T900002").refundStatus);
        assertTrue(app.top() instanceof TicketOrderActivity);
        app.page("#view_pager", 2);
        assertTrue(app.texts(), app.texts().contains("已退款\n青山湖风景区"));
    }
}
