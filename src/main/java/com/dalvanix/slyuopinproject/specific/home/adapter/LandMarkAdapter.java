/*
 * Binds a scenic-spot entry into item_land_mark, showing the first POI image or a default, the
 * cheapest ticket price, and the title, level and city. It registers ll_item for child clicks.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.home.module.LandMarkRespons;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LandMarkAdapter extends BaseQuickAdapter<LandMarkRespons.DataBean, BaseViewHolder> {


    public LandMarkAdapter() {
        super(R.layout.item_land_mark);
    }

    @Override
    protected void convert(BaseViewHolder helper, LandMarkRespons.DataBean item) {
        bindLandMark(helper, item);

    }

    protected void bindLandMark(BaseViewHolder helper, LandMarkRespons.DataBean data) {

        // Only the first image is used; a null or empty list falls back to default_image.
        if (data.getPoi().getImages() != null && data.getPoi().getImages().size() > 0) {
            ImageUtil.roundCorners(mContext, data.getPoi().getImages().get(0), helper.getView(R.id.iv_goods));
        } else {
            helper.setImageResource(R.id.iv_goods, R.mipmap.default_image);
        }

        if (data.getResultTicketList() != null && data.getResultTicketList().size() > 0) {
            List<LandMarkRespons.DataBean.ResultTicketListBean> newList = data.getResultTicketList();
            // Sorts the list the getter returns by ascending sales price, so index 0 becomes the
            // cheapest ticket and the entry keeps that order afterwards.
            Collections.sort(newList, new Comparator<LandMarkRespons.DataBean.ResultTicketListBean>() {
                @Override
                public int compare(LandMarkRespons.DataBean.ResultTicketListBean o1, LandMarkRespons.DataBean.ResultTicketListBean o2) {
                    if (o1.getSalesPrice() > o2.getSalesPrice()) {
                        return 1;
                    } else if (o1.getSalesPrice() == o2.getSalesPrice()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            // The price is divided by 100.0 before DataUtil.doubleTrans formats it, so 12800 goes
            // in as 128.0. tv_up shows only when there are tickets, and with none the price reads
            // "0".
            helper.setText(R.id.tv_price, DataUtil.doubleTrans(newList.get(0).getSalesPrice() / 100.0))
                    .setVisible(R.id.tv_up, true);
        } else {
            helper.setText(R.id.tv_price, "0")
                    .setVisible(R.id.tv_up, false);
        }
        // tv_level shows the length of the level string rather than its text, followed by the
        // suffix; a level of "AAAA" gives 4, and a null level gives X. A null city shows as empty.
        helper.setText(R.id.tv_title, DataUtil.replaceString(data.getPoi().getPoiName()))
                .setText(R.id.tv_level, String.format("%s%s", data.getPoi().getLevel() == null ? "X" : data.getPoi().getLevel().length(), "A级景区"))
                .setText(R.id.tv_address, data.getPoi().getCity() == null ? "" : data.getPoi().getCity())
                .addOnClickListener(R.id.ll_item);

    }
}
