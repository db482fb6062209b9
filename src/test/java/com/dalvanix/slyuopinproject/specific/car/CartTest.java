/*
 * Exercises the product detail, evaluation and cart screens against the server's Db. Most screens
 * are reached by clicks; the detail screen is opened directly with a product id as an int extra
 * under BaseData.DATE_TYPE. Tests compare the driver's newline-separated screen text with exact
 * fragments. They also read the logged-in user's Db.User to confirm that clicks changed server
 * state. Some tests change that record between clicks to simulate edits made on another phone,
 * then check that later saves still reach the server.
 */
package com.dalvanix.slyuopinproject.specific.car;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import com.dalvanix.slyuopinproject.AppDriver;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.app.MainActivity;
import com.dalvanix.slyuopinproject.specific.car.activity.EvaluateActivity;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.LoginActivity;
import com.dalvanix.slyuopinproject.specific.me.activity.MakeOrderActivtiy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Skips the main screen and starts ProductDetailActivity on its own, keyed only by the product
     * id.
     */
    private static void openProduct(AppDriver app, int id) {
        app.launch(ProductDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra(BaseData.DATE_TYPE, id));
    }

    @Test
    public void productDetailShowsTheProductAndActsForTheUser() {
        AppDriver app = new AppDriver();
        openProduct(app, 2101);
        String t = app.texts();
        // Expected line order: sale price, struck market price, sales count, title, subtitle.
        assertTrue(t, t.contains("¥268.0\n¥328.0\n销量1520\n精选 婴儿配方奶粉1段 800g\n进口奶源，易吸收\n"));
        // Only a preview of the evaluations is shown here; the entry containing "宝宝很爱喝" appears
        // only on the full list checked in allEvaluationsOfTheProduct.
        assertTrue(t, t.contains("商品评价(4)\n美妆小白\n") && t.contains("第二次回购了，正品放心。\n查看全部评价")
                && !t.contains("宝宝很爱喝"));
        // The market price must carry the strike-through paint flag, which is tested by its bit
        // rather than by the text.
        assertTrue((((TextView) app.find("#tv_market_price")).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // While logged out, adding to the cart is expected to open LoginActivity instead of
        // changing the cart.
        app.click("加入购物车");
        assertTrue(app.top() instanceof LoginActivity);
        app.back();

        app.login(AppDriver.USER);
        // u is the server's own user record, so field checks below see what the clicks changed.
        Db.User u = AppDriver.server().db.user(AppDriver.USER);
        app.click("收藏");
        assertEquals("收藏成功", app.toast());
        // A second click toggles the favourite off again, so 2101 must be gone from the server's
        // favourites.
        app.click("收藏");
        assertEquals("已取消收藏", app.toast());
        assertFalse(u.favourites.contains(2101));
        app.click("加入购物车");
        assertEquals("已加入购物车", app.toast());
        // The first cart row is seeded with one of this product, so a single add brings it to 2.
        assertEquals(2, u.cart.get(0).num);
        app.click("查看 >");
        assertTrue(app.texts().contains("产地\n新西兰\n"));
        app.click("完成");
        // The cart tab opens with nothing selected, so its total starts at 0.00.
        app.click("#ll_car");
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(app.texts().contains("合计：¥0.00\n结算"));
    }

    @Test
    public void allEvaluationsOfTheProduct() {
        AppDriver app = new AppDriver();
        openProduct(app, 2101);
        app.click("查看全部评价");
        assertTrue(app.top() instanceof EvaluateActivity);
        // Each evaluation contributes one line starting with "20", so splitting on "\n20" yields
        // one more piece than there are evaluations: 4 evaluations give 5 pieces.
        assertEquals(4, app.texts().split("\n20").length - 1);
        assertTrue(app.texts().contains("宝宝很爱喝，冲调方便，物流也快。"));
    }

    @Test
    public void cartTotalsUpdatesDeletesAndSettles() {
        AppDriver app = new AppDriver();
        // Logged out, the cart tab (index 2) is expected to show no settle button; a fresh
        // logged-in driver is used from here on.
        app.main(2);
        assertFalse(app.texts().contains("结算"));
        app = new AppDriver().login(AppDriver.USER);
        app.main(2);
        // Row 0 alone is 1 × 268 = 268.00; selecting all adds the 3101 row (2 × 499 = 998), giving
        // 1266.00.
        app.click("#iv_cb@0");
        assertTrue(app.texts().contains("合计：¥268.00"));
        app.click("全选");
        assertTrue(app.texts().contains("合计：¥1266.00"));

        // In manage mode + changes only the local quantity; "完成" sends it, after which the server
        // row is 2 and the list shows x2.
        app.click("管理");
        app.click("#iv_add@0");
        app.click("完成");
        Db.User u = AppDriver.server().db.user(AppDriver.USER);
        assertEquals(2, u.cart.get(0).num);
        assertTrue(app.texts().contains("管理\n精选 婴儿配方奶粉1段 800g\n¥268.0\n¥328.0\nx2\n"));

        // Cancelling the delete must leave both rows. Row 1 is then deselected and row 0 selected,
        // so confirming removes only 2101 and leaves 3101.
        app.click("管理");
        app.click("#iv_cb@1");
        app.click("删除");
        app.click("取消");
        app.click("#iv_cb@1");
        app.click("#iv_cb@0");
        app.click("删除");
        app.click("确定");
        assertEquals("删除成功", app.toast());
        assertEquals(1, u.cart.size());
        assertEquals(3101, u.cart.get(0).productId);
        assertTrue(app.texts().contains("管理\n精选 53度酱香型白酒 500ml\n"));

        app.click("全选");
        // The order screen shows subtotal 998.00 (2 × 499.0), and its total is 10.00 higher at
        // 1008.00.
        app.click("结算");
        assertTrue(app.top() instanceof MakeOrderActivtiy);
        assertTrue(app.texts(), app.texts().contains("精选 53度酱香型白酒 500ml\n¥ 499.0\nx2\n小计\n998.00\n"));
        assertTrue(app.texts().contains("合计：\n¥ 1008.00\n"));
    }

    @Test
    public void aSaveAfterAnUpdateOrDeleteFailedPartwaySendsEveryRow() {
        AppDriver app = new AppDriver().login(AppDriver.USER);
        Db.User u = AppDriver.server().db.user(AppDriver.USER);
        app.main(2);
        app.click("管理");
        // The row the open manage mode still shows is removed on the server, so the save on "完成"
        // is answered with the 404 message.
        u.cart.remove(1); // taken out of the cart on another phone
        app.click("完成");
        assertEquals("购物车中没有该商品404", app.toast());
        app.click("首页");
        app.click("购物车");
        app.click("管理");
        // After reopening the tab the next save must still go through, which raises row 0 to 2.
        app.click("#iv_add@0");
        app.click("完成");
        assertEquals(2, u.cart.get(0).num);

        u.cart.add(new Db.CartItem(3801, 1));
        u.cart.add(new Db.CartItem(3101, 1));
        app.click("首页");
        app.click("购物车");
        app.click("管理");
        app.click("#iv_cb@0");
        app.click("#iv_cb@1");
        // Cart is now [2101, 3801, 3101]; rows 0 and 1 are selected and 3801 is removed on the
        // server before the delete is sent.
        u.cart.remove(1);
        app.click("删除");
        app.click("确定");
        app.click("取消");
        app.click("首页");
        app.click("购物车");
        app.click("管理");
        app.click("#iv_add@0");
        app.click("完成");
        // The assertions expect 2101 gone after the partial delete, so 3101 becomes row 0, and the
        // next save raises it from 1 to 2.
        assertEquals(3101, u.cart.get(0).productId);
        assertEquals(2, u.cart.get(0).num);
    }

    @Test
    public void aTokenTheServerDoesNotKnowIsAnswered4013() {
        // A phone number the server has no user for; the assertions expect every request that
        // needs a login to be refused with "请先登录", and the cart to show no settle button.
        AppDriver app = new AppDriver().login("13000000000");
        openProduct(app, 2101);
        app.click("收藏");
        assertEquals("请先登录", app.toast());
        app.click("加入购物车");
        assertEquals("请先登录", app.toast());
        app.click("#ll_car");
        assertFalse(app.texts().contains("结算"));
    }
}
