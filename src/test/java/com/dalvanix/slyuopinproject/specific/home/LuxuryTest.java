/*
 * Covers the luxury hall and the welfare zone opened from the home modules, their category and
 * brand lists, price and sales sorting, and the filter panel. assertOrder checks that each given
 * text appears followed by a newline, each strictly after the one before. Because of this, both
 * membership and order are verified against the driver's screen text. The three constants are bag
 * titles whose relative order reveals each sort.
 */
package com.dalvanix.slyuopinproject.specific.home;


import com.dalvanix.slyuopinproject.AppDriver;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.LuxTypeSecondActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.LuxuryActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.LuxuryTypeActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.SearchActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.WelfareSecondActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.WelfareZoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LuxuryTest {
    /**
     * By price from lowest to highest these read BACKPACK, SHOULDER, BAG.
     */
    private static final String BAG = "精选 雅丽诗 牛皮手提包";
    private static final String BACKPACK = "精选 北岸 帆布双肩包";
    private static final String SHOULDER = "精选 雅丽诗 单肩包";

    @Test
    public void luxuryHallOpensFromModuleAndOverseasWelfareItem() {
        AppDriver app = new AppDriver();
        app.main(0);
        app.click("奢侈品");
        assertTrue(app.top() instanceof LuxuryActivity);
        String t = app.texts();
        for (String s : new String[]{"奢侈品馆", "箱包", "服饰", "鞋靴", "腕表", "维托 石英钢带表"}) {
            assertTrue(s, t.contains(s));
        }
        app.click("#iv_search");
        assertTrue(app.top() instanceof SearchActivity);
        app.back();
        app.back();
        // The hall is also reached from the overseas welfare item, not only from its module.
        app.click("海外品牌直邮");
        assertTrue(app.top() instanceof LuxuryActivity);
    }

    @Test
    public void categoryShowsItsProducts() {
        AppDriver app = new AppDriver();
        app.main(0);
        app.click("奢侈品");
        app.click("腕表");
        assertTrue(app.top() instanceof LuxuryTypeActivity);
        assertOrder(app, "腕表", "精选 金冠表业 机械腕表", "精选 金冠表业 石英腕表", "维托 石英钢带表");
        app.click("维托 石英钢带表");
        assertTrue(app.top() instanceof ProductDetailActivity);
    }

    @Test
    public void categorySortsEachWayAndFilterConfirmResetConfirm() {
        AppDriver app = new AppDriver();
        app.main(0);
        app.click("奢侈品");
        app.click("箱包");
        // The first click on 价格 sorts low to high and the second reverses it; 销量 also flips its
        // order on a second click.
        app.click("价格");
        assertOrder(app, BACKPACK, SHOULDER, BAG);
        app.click("价格");
        assertOrder(app, BAG, SHOULDER, BACKPACK);
        app.click("销量");
        assertOrder(app, SHOULDER, BAG, BACKPACK);
        app.click("销量");
        assertOrder(app, BACKPACK, BAG, SHOULDER);

        app.click("筛选");
        // Brand 雅丽诗 with type 手提包 leaves only BAG.
        app.click("雅丽诗");
        app.click("手提包");
        app.click("确定");
        assertTrue(app.texts().contains(BAG));
        assertFalse(app.texts().contains(SHOULDER) || app.texts().contains(BACKPACK));
        app.click("筛选");
        app.click("重置");
        assertEquals("已重置", app.toast());
        app.click("确定");
        // After reset the list is BAG, BACKPACK, SHOULDER, which matches neither sales order
        // above, so the sort is cleared along with the filter.
        assertOrder(app, BAG, BACKPACK, SHOULDER);
    }

    @Test
    public void filterWithoutTypeGroupsLeavesNoLoadingDialog() {
        AppDriver app = new AppDriver();
        // Type groups with luxTypeId 39 are removed on the server before the app loads; opening
        // the filter on 鞋靴 must then leave no "加载中" dialog, and sorting must still work.
        AppDriver.server().db.luxGroups.removeIf(g -> g.luxTypeId == 39);
        app.main(0);
        app.click("奢侈品");
        app.click("鞋靴");
        app.click("筛选");
        assertFalse(app.texts().contains("加载中"));
        app.click("销量");
        assertOrder(app, "精选 北岸 商务皮鞋", "精选 维托 运动鞋");
    }

    @Test
    public void brandShowsItsProductsSortedByPrice() {
        AppDriver app = new AppDriver();
        app.main(0);
        app.click("奢侈品");
        // The first brand image opens the 雅丽诗 brand page, which lists only that brand's products,
        // so BACKPACK is absent.
        app.click("#img@0");
        assertTrue(app.top() instanceof LuxTypeSecondActivity);
        assertOrder(app, "雅丽诗", BAG, SHOULDER, "精选 雅丽诗 真丝连衣裙");
        assertFalse(app.texts().contains(BACKPACK));
        app.click("价格");
        assertOrder(app, "精选 雅丽诗 真丝连衣裙", SHOULDER, BAG);
        app.click("价格");
        assertOrder(app, BAG, SHOULDER, "精选 雅丽诗 真丝连衣裙");
        app.click(SHOULDER);
        assertTrue(app.top() instanceof ProductDetailActivity);
    }

    @Test
    public void welfareZoneAndItsSubType() {
        AppDriver app = new AppDriver();
        app.main(0);
        app.click("母婴福利社");
        assertTrue(app.top() instanceof WelfareZoneActivity);
        assertOrder(app, "母婴福利社", "宝宝洗护", "孕妈必备", "玩具早教", "辅食零食", "为你推荐", "宝宝溶豆");
        app.click("宝宝洗护");
        assertTrue(app.top() instanceof WelfareSecondActivity);
        assertOrder(app, "宝宝洗护", "精选 婴儿洗发沐浴二合一", "精选 婴儿润肤乳");
        assertFalse(app.texts().contains("精选 孕妇叶酸片"));
        app.click("精选 婴儿润肤乳");
        assertTrue(app.top() instanceof ProductDetailActivity);
    }

    private static void assertOrder(AppDriver app, String... texts) {
        String shown = app.texts();
        int at = -1;
        for (String s : texts) {
            // The search starts after the previous match, so a text found only earlier fails. An
            // absent text gives -1, which is never greater than at, so it fails too.
            int next = shown.indexOf(s + "\n", at + 1);
            assertTrue(s + " after " + at + " in\n" + shown, next > at);
            at = next;
        }
    }
}
