package com.dalvanix.slyuopinproject;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.specific.home.module.Persons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Scratch run of the ticket developer (temporary; removed before hand-off). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketScratch {
    AppDriver app;

    void show(String label) throws Exception {
        System.out.println("== [" + label + "] " + app.top().getClass().getSimpleName());
        System.out.print(app.texts());
        app.png(new File("target/ticket-" + label + ".png"));
    }

    void step(String s) {
        System.out.println("## " + s);
        try {
            if (s.startsWith("click:")) app.click(s.substring(6));
            else if (s.startsWith("type:")) app.type(s.substring(5, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
            else if (s.startsWith("page:")) app.page(s.substring(5, s.indexOf('=')), Integer.parseInt(s.substring(s.indexOf('=') + 1)));
            else if (s.equals("back")) app.back();
            else if (s.startsWith("day:")) day(s.substring(4));
            else if (s.startsWith("wait:")) { Thread.sleep(Long.parseLong(s.substring(5))); app.settle(); }
        } catch (Throwable t) {
            System.out.println("!! " + t);
            t.printStackTrace(System.out);
        }
    }

    /** Taps the first day in either month whose label contains the text. */
    void day(String text) {
        Activity a = app.top();
        for (String id : new String[]{"now_mouth", "next_mouth"}) {
            ViewGroup cal = a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
            for (int i = 0; i < cal.getChildCount(); i++) {
                View v = cal.getChildAt(i);
                if (v instanceof TextView && v.isEnabled() && ((TextView) v).getText().toString().contains(text)) {
                    System.out.println("  day: " + ((TextView) v).getText().toString().replace('\n', ' '));
                    v.performClick();
                    app.settle();
                    return;
                }
            }
        }
        System.out.println("  no day with " + text);
    }

    void run(String label, String... steps) throws Exception {
        for (String s : steps) {
            step(s);
        }
        show(label);
    }

    @Test
    public void run() throws Exception {
        AppDriver.server();
        app = new AppDriver();
        Persons p = new Persons();
        p.phone = "13800000000";
        BaseData.setPersons(p);
        String which = System.getProperty("tflow", "book");
        if (which.equals("book")) {
            app.launch(Class.forName("com.dalvanix.slyuopinproject.specific.home.activity.LandMarkActivity").asSubclass(Activity.class), null);
            show("spots");
            run("spot", "click:青山湖风景区");
            run("intro", "click:查看 >");
            run("spot2", "back", "click:#tv_need_know@0");
            run("book", "click:立即预订", "click:#iv_add", "click:提交订单");
            run("calendar", "click:#tv_choose_time", "day:不可用");
            run("booked-date", "day:足");
            run("pick", "type:#et_name=", "click:提交订单", "click:选择出行人");
            run("picked", "click:#tv_name@0");
            run("pay", "type:#et_phone=123", "click:提交订单", "type:#et_phone=13800000000", "click:提交订单");
            run("paysheet", "click:去支付");
            run("wx", "click:微信支付");
            run("ali", "back", "click:去支付", "click:支付宝支付", "wait:6000");
        } else if (which.equals("orders")) {
            app.launch(Class.forName("com.dalvanix.slyuopinproject.specific.me.activity.TicketOrderActivity").asSubclass(Activity.class), null);
            show("orders1");
            run("detail1", "click:#item_card@0");
            run("orders2", "back", "page:#view_pager=1");
            run("detail2", "click:申请退款");
            run("refund", "click:申请退款", "click:#tv_sure");
            run("orders3", "page:#view_pager=2");
            run("orders1b", "page:#view_pager=0", "click:删除订单", "click:#tv_sure");
        } else if (which.equals("idbook")) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.dalvanix.slyuopinproject.specific.home.activity.TicketActivity"));
            i.putExtra("poiId", "P1001");
            i.putExtra("productId", "3001,3002");
            app.launch(Class.forName("com.dalvanix.slyuopinproject.specific.home.activity.TicketActivity").asSubclass(Activity.class), i);
            run("idspot", "click:#btn_buy@1");
            run("idbook", "click:#tv_choose_time", "day:紧", "type:#et_name=张小鱼", "type:#et_phone=13800000000", "click:提交订单");
            run("travellers", "click:新增");
            run("addform", "type:#et_name=王五", "type:#et_phone=13700000000", "type:#et_id_card=123", "click:保存",
                    "type:#et_id_card=33010620150101123X", "click:保存");
            run("choose", "click:#ll_item@0", "click:确定", "click:#ll_item@1");
            run("idpay", "click:确定", "click:去支付");
        } else if (which.equals("travel")) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.dalvanix.slyuopinproject.specific.home.activity.TravelListActivity"));
            i.putExtra("type", 0);
            app.launch(Class.forName("com.dalvanix.slyuopinproject.specific.home.activity.TravelListActivity").asSubclass(Activity.class), i);
            show("tl");
            run("tledit", "click:#iv_up_update@1");
            run("tledited", "type:#et_name=李明", "click:保存");
            run("tldel", "click:#btn_delete@1", "click:#tv_sure");
        } else if (which.equals("find")) {
            app.launch(Class.forName("com.dalvanix.slyuopinproject.component.app.MainActivity").asSubclass(Activity.class), null);
            run("find", "click:发现");
            run("post", "click:#ll_item@0");
            run("like", "click:#ll_like");
            run("emptycomm", "click:#ll_comm", "click:#tv_send");
            run("comm", "type:#et_content=写得真好", "click:#tv_send");
            run("reply", "click:#ll_comment@0", "type:#et_content=谢谢", "click:#tv_send");
            run("replyreply", "click:小鱼 回复 美妆小白：谢谢");
            run("replyreply2", "type:#et_content=不客气", "click:#tv_send");
            run("likecomm", "click:#ll_favour@0");
            run("share", "click:#iv_right");
            run("wxshare", "click:#ll_wx_wechat");
            run("moments", "click:#iv_right", "click:#ll_wx_moments");
            run("weibo", "click:#iv_right", "click:#ll_wb_sina");
            run("product", "click:#ll_goods_detaile");
        }
    }
}
