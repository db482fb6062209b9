/*
 * Binds each discovery post to an item_find_goods row. Two images are loaded through ImageUtil,
 * the text fields are filled from the post, and ll_item is registered so that the host's item
 * child listener receives taps on the whole row.
 */
package com.dalvanix.slyuopinproject.specific.good.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.component.utils.TimeUtils;
import com.dalvanix.slyuopinproject.specific.good.module.FindGoodsData;

/**
 * 发现页的帖子：作者头像和名字、标题、正文、第一张图、点赞数、发布时间；整行（ll_item）可点。
 */
public class FindGoodsAdapter extends BaseQuickAdapter<FindGoodsData, BaseViewHolder> {

    public FindGoodsAdapter() {
        super(R.layout.item_find_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindGoodsData item) {
        ImageUtil.loadUserImg(mContext, item.getHeadPortrait(), helper.getView(R.id.iv_head));
        // Only the first of the ";"-separated image URLs is shown: "a.jpg;b.jpg" gives a.jpg, and
        // a string without ";" gives itself. A null topicPic passes null to displayPortrait.
        ImageUtil.displayPortrait(mContext, item.getTopicPic() == null ? null : item.getTopicPic().split(";")[0],
                helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_time, item.getReleaseData() == null ? "" : TimeUtils.timeYMD(item.getReleaseData()))
                .setText(R.id.tv_title, DataUtil.replaceString(item.getTitleName()))
                .setText(R.id.tv_content, DataUtil.replaceString(item.getTopicContent()))
                .setText(R.id.tv_like, String.format("%s 人点赞", item.getLikeNum()))
                .addOnClickListener(R.id.ll_item);
    }
}
