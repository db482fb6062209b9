/*
 * Drives the app from its launcher activity through the guide pager to MainActivity, then checks
 * that tab clicks show one tagged fragment and hide the one shown before. An interceptor records
 * the URL scheme of each request the shared OkGo client sends. A second driver launched afterwards
 * is expected to open MainActivity directly, so the guide appears only on the first launch.
 */
package com.dalvanix.slyuopinproject.component.app;

import android.support.v4.app.FragmentManager;

import com.dalvanix.slyuopinproject.AppDriver;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void guideLeadsToMainScreenOnceAndTabsSwitch() throws Exception {
        AppDriver app = new AppDriver();
        List<String> schemes = new ArrayList<>();
        OkHttpClient.Builder client = OkGo.getInstance().getOkHttpClient().newBuilder();
        // Added at index 0 so it runs ahead of the client's other interceptors and sees every
        // request exactly as the app built it.
        client.interceptors().add(0, chain -> {
            schemes.add(chain.request().url().scheme());
            return chain.proceed(chain.request());
        });
        // This has to happen before launcher(), because requests made during startup would
        // otherwise go through the old client and not be recorded.
        OkGo.getInstance().setOkHttpClient(client.build());
        app.launcher();
        assertTrue(app.top() instanceof GuideActivity);
        app.page("#vp_guide", 1);
        app.click("立即体验");
        assertTrue(app.top() instanceof MainActivity);
        FragmentManager fm = ((MainActivity) app.top()).getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("tab_home").isVisible());
        app.click("我的");
        assertTrue(fm.findFragmentByTag("tab_me").isVisible());
        assertTrue(fm.findFragmentByTag("tab_home").isHidden());
        app.click("发现");
        assertTrue(fm.findFragmentByTag("tab_find").isVisible());
        // Fails if no request was recorded at all, or if any request used a scheme other than
        // https; the collected list is the failure message.
        assertTrue(schemes.toString(), !schemes.isEmpty() && schemes.stream().allMatch("https"::equals));

        // The guide has already been passed once, so a fresh launch is expected to skip it and
        // land on MainActivity.
        AppDriver again = new AppDriver();
        again.launcher();
        assertTrue(again.top() instanceof MainActivity);
    }
}
