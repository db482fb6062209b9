/*
 * Binds each comment of a post to an item_comm row and lists the comment's replies as text rows
 * built in code under ll_reply. Taps on ll_comment and ll_favour go to the item child click
 * listener set by the host. A tap on a reply posts a CommReplyEvent on the default EventBus. Rows
 * are recycled, so each bind clears ll_reply before adding the current item's replies.
 */
package com.dalvanix.slyuopinproject.specific.good.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.event.CommReplyEvent;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.component.utils.TimeUtils;
import com.dalvanix.slyuopinproject.specific.good.module.CommData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 帖子的评论：作者、内容、时间、点赞数，下面是对它的回复。
 * 点评论（ll_comment）回复它，点赞（ll_favour）给它点赞；点一条回复则发 CommReplyEvent，回复那条回复的作者。
 */
public class CommAdapter extends BaseQuickAdapter<CommData, BaseViewHolder> {

    public CommAdapter() {
        super(R.layout.item_comm);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommData item) {
        // Dereferenced without a null check, so every item, and every reply below, must carry a
        // TopicContentTab.
        CommData.TopicContentTab comment = item.getTopicContentTab();
        ImageUtil.loadUserImg(mContext, item.getHeadPortrait(), helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getUsername())
                .setText(R.id.tv_content, comment.getUserContent())
                .setText(R.id.tv_time, String.format("%s  回复", TimeUtils.times(comment.getCreateTime())))
                .setText(R.id.tv_favour, String.valueOf(comment.getLikeNum()))
                .addOnClickListener(R.id.ll_comment)
                .addOnClickListener(R.id.ll_favour);

        LinearLayout llReply = helper.getView(R.id.ll_reply);
        // Without this, a recycled row would keep the previous item's reply rows and add new ones
        // after them.
        llReply.removeAllViews();
        List<CommData> replies = item.getReplys();
        // The container is hidden for a null or empty list. For an empty list the loop below adds
        // nothing; for null the method returns early.
        llReply.setVisibility(replies == null || replies.isEmpty() ? View.GONE : View.VISIBLE);
        if (replies == null) {
            return;
        }
        for (CommData reply : replies) {
            TextView tvReply = new TextView(mContext);
            // Six dp are converted to pixels for the device density; for example, 12 px at density
            // 2.
            int padding = DataUtil.dip2px(mContext, 6);
            tvReply.setPadding(padding, padding, padding, padding);
            // ARGB value for opaque dark grey; setTextSize(13) is in sp.
            tvReply.setTextColor(0xFF333333);
            tvReply.setTextSize(13);
            String content = reply.getTopicContentTab().getUserContent();
            // Without replyName the row reads "name：content". With one it reads "name 回复
            // target：content"; for example, A replying to B with "ok" shows "A 回复 B：ok".
            tvReply.setText(reply.getReplyName() == null
                    ? String.format("%s：%s", reply.getUsername(), content)
                    : String.format("%s 回复 %s：%s", reply.getUsername(), reply.getReplyName(), content));
            // The event carries the reply author's name, the id of the top-level comment rather
            // than the reply's own id, and the reply author's user id.
            tvReply.setOnClickListener(v -> EventBus.getDefault().post(new CommReplyEvent(reply.getUsername(),
                    comment.getId(), reply.getTopicContentTab().getUserid())));
            llReply.addView(tvReply);
        }
    }
}
