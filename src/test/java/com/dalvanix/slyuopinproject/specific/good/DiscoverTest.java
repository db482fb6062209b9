/*
 * Covers the discover tab (MainActivity tab 1) and the post screen it opens: list refresh, likes,
 * comments, replies, comment likes and the share panel. post() builds a driver, logs in as
 * AppDriver.USER only if asked, and opens the first post. last() reads the newest comment stored
 * by the server, so tests can check the parentId and replyId the app sent. While logged out, each
 * action is expected to open LoginActivity and leave the server's like count unchanged.
 */
package com.dalvanix.slyuopinproject.specific.good;

import android.widget.TextView;

import com.dalvanix.slyuopinproject.AppDriver;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.specific.good.activity.GoodsDetailActivity;
import com.dalvanix.slyuopinproject.specific.home.activity.LoginActivity;
import com.dalvanix.slyuopinproject.specific.car.activity.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    private static AppDriver post(boolean login) {
        AppDriver app = new AppDriver();
        if (login) {
            app.login(AppDriver.USER);
        }
        app.main(1);
        app.click("#ll_item@0");
        return app;
    }

    private static Db.Comment last() {
        // Relies on the server appending new comments to the end of db.comments.
        List<Db.Comment> cs = AppDriver.server().db.comments;
        return cs.get(cs.size() - 1);
    }

    @Test
    public void discoverTabListsPostsRefreshesAndOpensOne() {
        AppDriver app = new AppDriver();
        app.main(1);
        assertTrue(app.texts(), app.texts().startsWith("发现\n旅行达人阿杰\n") && app.texts().contains("青山湖一日游攻略\n早上九点入园，先坐游船看水上森林") && app.texts().contains("36 人点赞"));
        // The title is changed on the server only; switching to another tab and back must reload
        // the list, with no pull.
        AppDriver.server().db.topics.get(0).titleName = "青山湖两日游";
        app.click("首页");
        app.click("发现");
        assertTrue(app.texts(), app.texts().contains("青山湖两日游"));
        app.click("#ll_item@0");
        assertTrue(app.top() instanceof GoodsDetailActivity);
        // The first post starts GoodsDetailActivity with its id, 801, as an int extra.
        assertEquals(801, app.top().getIntent().getIntExtra(BaseData.DATE_TYPE, 0));
    }

    @Test
    public void postShowsLikesAndOpensItsProduct() {
        AppDriver app = post(true);
        String t = app.texts();
        // Before any action the post has 36 likes and 2 comments; one like click must show 37 and
        // add USER to likedBy on the server.
        assertTrue(t, t.contains("旅行达人阿杰\n青山湖一日游攻略\n早上九点入园") && t.contains("精选 每日坚果 30袋\n点赞\n36\n评论\n2\n评论(2)"));
        app.click("#ll_like");
        assertTrue(app.texts(), app.texts().contains("点赞\n37"));
        assertTrue(AppDriver.server().db.topics.get(0).likedBy.contains(AppDriver.USER));
        // The linked product opens ProductDetailActivity with id 6101.
        app.click("#ll_goods_detaile");
        assertTrue(app.top() instanceof ProductDetailActivity);
        assertEquals(6101, app.top().getIntent().getIntExtra(BaseData.DATE_TYPE, 0));
    }

    @Test
    public void commentRepliesAndCommentLikes() {
        AppDriver app = post(true);
        app.click("#ll_comm");
        app.click("#tv_send");
        assertEquals("评论内容不能为空", app.toast());
        app.type("#et_content", "写得真好");
        app.click("#tv_send");
        assertEquals("评论成功", app.toast());
        assertTrue(app.texts(), app.texts().contains("评论(3)") && app.texts().contains("写得真好"));
        // A comment on the post itself is sent with parentId 0.
        assertEquals(0, last().parentId);

        // Replying through row 0 keeps 901 as the parent, and replyId names the person answered: 3
        // for 美妆小白 here, 2 for 旅行达人阿杰 below.
        app.click("#ll_comment@0");
        app.type("#et_content", "谢谢");
        app.click("#tv_send");
        assertTrue(app.texts(), app.texts().contains("小鱼 回复 美妆小白：谢谢"));
        assertEquals(901, last().parentId);
        assertEquals(3, last().replyId);

        // Tapping a reply line targets its author, shown in the input hint, while the parent stays
        // the top-level comment 901.
        app.click("旅行达人阿杰 回复 美妆小白：记得带防晒哦");
        assertEquals("回复 旅行达人阿杰：", ((TextView) app.find("#et_content")).getHint().toString());
        app.type("#et_content", "不客气");
        app.click("#tv_send");
        assertTrue(app.texts(), app.texts().contains("小鱼 回复 旅行达人阿杰：不客气"));
        assertEquals(901, last().parentId);
        assertEquals(2, last().replyId);

        // Liking comment row 0 must leave it showing 2 likes.
        app.click("#ll_favour@0");
        assertTrue(app.texts(), app.texts().contains("美妆小白\n赞\n2"));
    }

    @Test
    public void loggedOutLikeCommentAndCommentLikeOpenLogin() {
        AppDriver app = post(false);
        // Each of the four actions opens LoginActivity while logged out; back returns to the post
        // before the next one is tried.
        for (String what : new String[]{"#ll_like", "#ll_comm", "#ll_comment@0", "#ll_favour@0"}) {
            app.click(what);
            assertTrue(what, app.top() instanceof LoginActivity);
            app.back();
        }
        // None of the attempts reached the server, so the like count stays at 36.
        assertEquals(36, AppDriver.server().db.topics.get(0).likeNum());
    }

    @Test
    public void shareToWeChatSaysWhatItAnswers() {
        AppDriver app = post(true);
        app.click("#iv_right");
        assertTrue(app.texts(), app.texts().contains("微信好友"));
        // WeChat is not installed here, so sharing ends in a toast and the post stays on top.
        app.click("#ll_wx_wechat");
        assertEquals("未能分享到微信，请确认已安装微信", app.toast());
        assertTrue(app.top() instanceof GoodsDetailActivity);
    }
}
