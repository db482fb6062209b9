/*
 * Covers scenic-spot tickets: the spot list, TicketActivity for one spot, the calendar, the order
 * form, traveller management and payment. spot() opens TicketActivity directly with poiId P1001.
 * day() picks a calendar day by a mark in its label and returns once the click has been processed.
 * Tests read the server's Db for stock, travellers and ticket orders to confirm what the screens
 * sent.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvanix.slyuopinproject.AppDriver;
import com.dalvanix.slyuopinproject.specific.car.activity.FinishPayOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import shopserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    private static AppDriver spot(AppDriver app) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TicketActivity.class);
        i.putExtra("poiId", "P1001");
        // Both ticket ids go in one comma-separated string extra.
        i.putExtra("productId", "3001,3002");
        app.launch(TicketActivity.class, i);
        return app;
    }

    /** Taps the first day of the two months whose label contains mark ("足", "紧" or "不可用"). */
    private static void day(AppDriver app, String mark) {
        // This month is scanned before next month, so the earliest matching day is taken.
        for (String id : new String[]{"#now_mouth", "#next_mouth"}) {
            ViewGroup month = (ViewGroup) app.find(id);
            for (int d = 7; d < month.getChildCount(); d++) {
                View v = month.getChildAt(d);
                // Disabled cells are skipped even when their label matches.
                if (v.isEnabled() && ((TextView) v).getText().toString().contains(mark)) {
                    v.performClick();
                    app.settle();
                    return;
                }
            }
        }
        // Reached only when neither month has an enabled cell with the mark.
        throw new AssertionError("no day marked " + mark);
    }

    @Test
    public void spotsListAndOpenTheirTickets() {
        AppDriver app = new AppDriver();
        app.main(0);
        app.click("景点门票");
        assertTrue(app.top() instanceof LandMarkActivity);
        // Each spot shows name, grade, city and lowest price ("¥", amount, "起") on separate lines.
        assertTrue(app.texts(), app.texts().contains("青山湖风景区\n5A级景区\n杭州\n¥\n60\n起\n云溪古镇\n4A级景区\n湖州\n¥\n50\n起"));
        app.click("云溪古镇");
        assertTrue(app.top() instanceof TicketActivity);
        assertEquals("P1002", app.top().getIntent().getStringExtra("poiId"));
        assertTrue(app.texts(), app.texts().contains("古镇门票") && app.texts().contains("夜游灯会票"));
        app.back();
        // With P1002 removed on the server, the spot still opens TicketActivity but must list none
        // of its tickets.
        AppDriver.server().db.spots.removeIf(s -> s.poiId.equals("P1002"));
        app.click("云溪古镇");
        assertTrue(app.texts(), app.top() instanceof TicketActivity && !app.texts().contains("古镇门票"));
    }

    @Test
    public void spotShowsIntroductionNoticeAndBooksOnlyWithStock() {
        AppDriver app = spot(new AppDriver());
        String t = app.texts();
        assertTrue(t, t.contains("青山湖风景区\n5A级景区") && t.contains("杭州市临安区青山湖街道环湖路1号"));
        assertTrue(t, t.contains("成人票") && t.contains("¥ 120") && t.contains("儿童票（1.2-1.5米）"));
        app.click("查看 >");
        assertTrue(app.texts(), app.top() instanceof LandMarkIntroductionActivity && app.texts().contains("环湖绿道全长二十余公里"));
        app.back();
        // The notice for ticket row 0 shows its booking rules and price, and "立即预订" there opens
        // the order form, which caps a purchase at 5.
        app.click("#tv_need_know@0");
        t = app.texts();
        assertTrue(t, t.contains("凭手机号到景区售票处换票入园") && t.contains("未使用可随时申请退款") && t.contains("¥ 120"));
        app.click("立即预订");
        assertTrue(app.top() instanceof MakeTicketOrderActivity);
        assertTrue(app.texts(), app.texts().contains("成人票\n每次最多购买5张门票"));

        app = new AppDriver();
        // The stock of ticket 3002 is cleared before a new driver opens the spot, so its buy
        // button at row 1 is refused with a toast.
        AppDriver.server().db.ticketKind(3002).stock.clear();
        spot(app);
        app.click("#btn_buy@1");
        assertEquals("当前时间段不能购买", app.toast());
        assertTrue(app.top() instanceof TicketActivity);
    }

    @Test
    public void bookTwoForADayWithStock() {
        AppDriver app = spot(new AppDriver().login(AppDriver.USER));
        app.click("#btn_buy@0");
        app.click("#iv_add");
        // One add raises the quantity from 1 to 2, so the total is 2 × 120 = 240.
        assertTrue(app.texts(), app.texts().contains("合计:  ¥ 240"));
        app.click("#tv_choose_time");
        assertTrue(app.top() instanceof CalendarActivity);
        day(app, "元 足");
        assertTrue(app.top() instanceof MakeTicketOrderActivity);
        String date = ((TextView) app.find("#tv_choose_time")).getText().toString();
        // Choosing a day returns to the order form with the date written as four-digit year, month
        // and day.
        assertTrue(date, date.matches("20\\d\\d-\\d\\d-\\d\\d"));
        app.type("#et_name", "张小鱼");
        app.type("#et_phone", "13800000000");
        app.click("提交订单");
        assertTrue(app.top() instanceof PayTicketActivity);
        // The pay screen repeats ticket, date, quantity 2, unit price 120 and total 240.
        assertTrue(app.texts(), app.texts().contains("成人票\n出行日期\n" + date + "\n购买数量\n2\n单价\n120元/张\n总价:  ¥ 240"));
    }

    @Test
    public void bookingRefusesBadQuantityNoDateDayWithoutStockNoNameBadPhone() {
        AppDriver app = spot(new AppDriver().login(AppDriver.USER));
        app.click("#btn_buy@0");
        // The quantity starts at 1 and cannot go lower; four adds reach 5, and the fifth is
        // refused while 5 stays shown.
        app.click("#iv_sub");
        assertEquals("不能再少了", app.toast());
        for (int n = 1; n < 5; n++) {
            app.click("#iv_add");
        }
        app.click("#iv_add");
        assertEquals("已经是最大购买数了", app.toast());
        assertEquals("5", ((TextView) app.find("#tv_num")).getText().toString());
        // Checks run in this order: date, then the calendar refusing an unavailable day and
        // staying open, then name, then phone. The seven-digit phone is rejected.
        app.click("提交订单");
        assertEquals("请选择出行日期", app.toast());
        app.click("#tv_choose_time");
        day(app, "不可用");
        assertEquals("当前日期不可用", app.toast());
        assertTrue(app.top() instanceof CalendarActivity);
        day(app, "元 足");
        app.click("提交订单");
        assertEquals("请选择出行人", app.toast());
        app.type("#et_name", "张小鱼");
        app.type("#et_phone", "1380000");
        app.click("提交订单");
        assertEquals("请填写正确的取票手机", app.toast());
        assertTrue(app.top() instanceof MakeTicketOrderActivity);
    }

    @Test
    public void travellersPickAddEditDelete() {
        AppDriver app = spot(new AppDriver().login(AppDriver.USER));
        app.click("#btn_buy@0");
        app.click("选择出行人");
        assertTrue(app.top() instanceof TravelListActivity);
        // ID numbers are listed masked: first four characters, ****, last four.
        assertTrue(app.texts(), app.texts().contains("张小鱼\n13800000000\n3301****1234") && app.texts().contains("李小明"));
        app.click("李小明");
        assertEquals("李小明", ((TextView) app.find("#et_name")).getText().toString());
        assertEquals("13900001111", ((TextView) app.find("#et_phone")).getText().toString());

        app.click("选择出行人");
        app.click("新增");
        app.type("#et_name", "王五");
        app.type("#et_phone", "13700000000");
        app.type("#et_id_card", "12345");
        app.click("保存");
        // A five-digit ID is rejected; the 18-character one ending in X is accepted and listed as
        // 3301****123X.
        assertEquals("请填写正确的身份证号", app.toast());
        app.type("#et_id_card", "33010620150101123X");
        app.click("保存");
        assertEquals("保存成功", app.toast());
        assertTrue(app.texts(), app.texts().contains("王五\n13700000000\n3301****123X"));
        // Row 1 (李小明) is renamed to 李明 on the server; then row 0 is deleted, so the three
        // travellers drop to 2.
        app.click("#iv_up_update@1");
        app.type("#et_name", "李明");
        app.click("保存");
        List<Db.Traveller> ts = AppDriver.server().db.user(AppDriver.USER).travellers;
        assertEquals("李明", ts.get(1).realName);
        app.click("#btn_delete@0");
        app.click("#tv_sure");
        assertEquals("删除成功", app.toast());
        assertEquals(2, ts.size());
        assertTrue(app.texts(), !app.texts().contains("张小鱼") && app.texts().contains("李明"));
    }

    @Test
    public void idTicketTakesTravellersSubmitsOnceAndPaysUnpaid() throws Exception {
        AppDriver app = spot(new AppDriver().login(AppDriver.USER));
        int before = AppDriver.server().db.ticketOrders.size();
        app.click("#btn_buy@1");
        // This ticket needs an ID card, so submitting opens the traveller list, where one
        // traveller must be picked per ticket.
        assertTrue(app.texts(), app.texts().contains("该产品需要刷身份证方可入园"));
        app.click("#iv_add");
        app.click("#tv_choose_time");
        day(app, "元 紧");
        app.type("#et_name", "张小鱼");
        app.type("#et_phone", "13800000000");
        app.click("提交订单");
        assertTrue(app.top() instanceof TravelListActivity);
        app.click("#ll_item@0");
        app.click("确定");
        // Two tickets with one traveller picked is refused; picking row 1 as well lets the order
        // go through.
        assertEquals("请选择2位出行人", app.toast());
        app.click("#ll_item@1");
        app.click("确定");
        assertTrue(app.top() instanceof PayTicketActivity);
        app.click("去支付");
        // Both payment ways end on FinishPayOrderActivity showing "支付未完成"; waitFor lets the Alipay
        // path get there before the text is read.
        app.click("微信支付");
        assertTrue(app.top() instanceof FinishPayOrderActivity);
        assertTrue(app.texts(), app.texts().contains("支付未完成"));
        app.back();
        app.click("去支付");
        app.click("支付宝支付");
        app.waitFor(FinishPayOrderActivity.class);
        assertTrue(app.texts(), app.texts().contains("支付未完成") && app.texts().contains("门票订单号："));
        List<Db.TicketOrder> orders = AppDriver.server().db.ticketOrders;
        // Two payment attempts still leave exactly one new order, holding quantity 2, orderStatus
        // 1 and the travellers in the order they were picked.
        assertEquals(before + 1, orders.size());
        Db.TicketOrder o = orders.get(orders.size() - 1);
        assertEquals(2, o.quantity);
        assertEquals(1, o.orderStatus);
        assertEquals("张小鱼", o.passList.get(0).realName);
        assertEquals("李小明", o.passList.get(1).realName);
    }
}
