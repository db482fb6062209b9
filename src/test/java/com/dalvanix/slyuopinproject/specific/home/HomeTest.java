/*
 * Checks the home tab (MainActivity tab 0) and the screens it opens: modules, banner, flash sale,
 * search with its history and paging, promotions and messages. Several tests change the server's
 * Db and then call pull. A positive pull refreshes, and a negative one loads the next page. The
 * tests then expect the new data on screen with no progress text left behind. opensDetail clicks a
 * product title and checks the detail screen shows it. shown counts the rows held by the
 * #recyclerview adapter.
 */
package com.dalvanix.slyuopinproject.specific.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvanix.slyuopinproject.AppDriver;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.car.activity.TypeSecondActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.FindActivityActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.MessageActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.NewGiftActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.RushBuyActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.SearchActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.SearchListActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.TypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeTabShowsServerDataAndRefreshes() {
        AppDriver app = new AppDriver();
        app.main(0);
        String t = app.texts();
        for (String s : new String[]{"奢侈品", "保健", "母婴福利社", "精选 每日坚果 30袋", "新人礼包", "美妆节"}) {
            assertTrue(s, t.contains(s));
        }
        AppDriver.server().db.newActives.get(0).title = "新人专享";
        // The changed title must appear after the refresh, and the "正在刷新" header must be gone.
        app.pull(400);
        assertTrue(app.texts().contains("新人专享"));
        assertFalse(app.texts().contains("正在刷新"));
    }

    @Test
    public void moduleOpensItsCategoryTab() {
        AppDriver app = new AppDriver();
        app.main(0);
        app.click("食品");
        assertTrue(app.top() instanceof TypeActivity);
        // The 食品 module opens TypeActivity on pager page 4.
        assertEquals(4, ((ViewPager) app.find("#view_pager")).getCurrentItem());
        assertTrue(app.texts().contains("精选 每日坚果 30袋"));
        app.click("休闲零食");
        assertTrue(app.top() instanceof TypeSecondActivity);
        assertTrue(app.texts().startsWith("休闲零食\n精选 每日坚果 30袋"));
    }

    @Test
    public void bannerOpensSubCategoryProducts() {
        AppDriver app = new AppDriver();
        app.main(0);
        // The banner's first child is its ViewPager; page 1 is selected without animation and its
        // second child view is clicked.
        ViewGroup pages = (ViewGroup) ((ViewGroup) app.find("#banner")).getChildAt(0);
        ((ViewPager) pages).setCurrentItem(1, false);
        // settle runs the queued work so the page change, and later the click's new activity, take
        // effect before the next step.
        app.settle();
        pages.getChildAt(1).performClick();
        app.settle();
        assertTrue(app.top() instanceof TypeSecondActivity);
        String t = app.texts();
        assertTrue(t.startsWith("护肤\n"));
        assertTrue(t.contains("精选 保湿面膜 20片") && t.contains("精选 修护精华 50ml"));
        opensDetail(app, "精选 修护精华 50ml");
    }

    @Test
    public void flashSaleOpensOnRunningSlotAndComingSlotCannotBuy() {
        AppDriver app = new AppDriver();
        app.main(0);
        app.click("#tv_more_rush_buy");
        assertTrue(app.top() instanceof RushBuyActivity);
        // The flash sale opens on page 1, the slot running at 12:00; page 2 is a coming slot whose
        // products cannot be bought.
        assertEquals(1, ((ViewPager) app.find("#view_pager")).getCurrentItem());
        assertTrue(app.texts().contains("12:00 抢购中") && app.texts().contains("马上抢"));
        app.page("#view_pager", 2);
        assertTrue(app.texts().contains("即将开抢"));
        opensDetail(app, "精选 丝绒口红");
        assertFalse(app.find("#tv_buy").isEnabled());
        app.back();
        // Emptying every slot's products on the server and then refreshing must show "暂无数据"
        // instead of old rows.
        AppDriver.server().db.flashSlots.forEach(f -> f.productIds.clear());
        app.pull(400);
        assertTrue(app.texts(), app.texts().contains("暂无数据") && !app.texts().contains("精选 丝绒口红"));
    }

    @Test
    public void searchKeepsHistoryAndShowsEmptyResult() {
        AppDriver app = new AppDriver();
        app.main(0);
        app.click("#iv_search");
        assertTrue(app.texts().contains("红酒"));
        app.click("奶粉");
        assertTrue(app.top() instanceof SearchListActivity);
        assertTrue(app.texts().contains("精选 婴儿配方奶粉1段 800g"));
        app.back();
        // Taking the part after the "历史搜索" heading keeps hot words shown above it from satisfying
        // the history check.
        assertTrue(app.texts().split("历史搜索")[1].contains("奶粉"));

        app.type("#et_search", "无此商品");
        app.click("#tv_search");
        assertTrue(app.top() instanceof SearchListActivity);
        assertTrue(app.texts().contains("暂无数据"));
        assertFalse(app.texts().contains("正在刷新"));
        app.back();
        assertTrue(app.top() instanceof SearchActivity);
        // An empty result is still recorded in the history.
        assertTrue(app.texts().split("历史搜索")[1].contains("无此商品"));
        app.click("清空");
        // "清空" removes every history entry, including 奶粉 from the first search.
        assertFalse(app.texts().split("历史搜索")[1].contains("奶粉"));
    }

    @Test
    public void searchLoadsMorePagesUntilTheLastAndRetriesAFailedPage() {
        AppDriver app = new AppDriver();
        app.main(0);
        app.click("#iv_search");
        app.click("精选");
        // The 精选 search fills one page of 30 rows; stopping the server makes the next load fail
        // with a toast and no loading footer left.
        assertEquals(30, shown(app));
        AppDriver.server().stop();
        app.pull(-400);
        assertEquals("服务器异常，请稍后重试", app.toast());
        assertFalse(app.texts().contains("正在加载"));

        // This driver is created only for its constructor; after it, the same app loads the
        // remaining 6 rows (30 + 6 = 36), and a further pull stays at 36.
        new AppDriver();
        app.pull(-400);
        assertEquals(36, shown(app));
        assertFalse(app.texts().contains("正在加载"));
        app.pull(-400);
        assertEquals(36, shown(app));
        assertFalse(app.texts().contains("正在加载"));
    }

    @Test
    public void promotionAndNewActivityShowTheirProducts() {
        AppDriver app = new AppDriver();
        app.main(0);
        app.click("美妆节");
        assertTrue(app.top() instanceof FindActivityActivity);
        String t = app.texts();
        for (String s : new String[]{"精选 保湿面膜 20片", "精选 修护精华 50ml", "精选 丝绒口红", "精选 气垫粉底"}) {
            assertTrue(s, t.contains(s));
        }
        opensDetail(app, "精选 气垫粉底");
        app.back();
        // Two backs leave the detail screen and then the promotion, returning to the home tab.
        app.back();
        app.click("新人礼包");
        assertTrue(app.top() instanceof NewGiftActivity);
        // (?s) lets .* cross newlines, so this checks only the order of the three titles after the
        // "活动商品" heading.
        assertTrue(app.texts().matches("(?s)活动商品\n精选 每日坚果 30袋.*精选 原木抽纸 24包.*精选 保湿面膜 20片.*"));
    }

    @Test
    public void messageIconShowsNewestMessagesOfTheUser() {
        AppDriver app = new AppDriver();
        app.main(0);
        app.click("#iv_message");
        assertTrue(app.top() instanceof MessageActivity);
        String t = app.texts();
        // Logged out, the personal section is empty while the general notice is still listed.
        assertTrue(t.contains("暂无消息") && t.contains("美妆节开始啦，大牌美妆满199减20"));
        app.back();
        app.login(AppDriver.USER);
        app.click("#iv_message");
        t = app.texts();
        assertTrue(t.contains("您的订单20240101100003已发货，请注意查收") && !t.contains("暂无消息"));
    }

    private static void opensDetail(AppDriver app, String title) {
        app.click(title);
        assertTrue(app.top() instanceof ProductDetailActivity);
        assertTrue(app.texts().contains(title));
    }

    private static int shown(AppDriver app) {
        // Counts the adapter's data list, so rows not laid out on screen are included.
        return ((BaseQuickAdapter) ((RecyclerView) app.find("#recyclerview")).getAdapter()).getData().size();
    }
}
