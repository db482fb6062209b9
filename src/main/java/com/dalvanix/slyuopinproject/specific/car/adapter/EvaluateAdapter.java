/*
 * Shows the user reviews on a product detail page. convert passes each EvaluationBean to
 * bindEvaluation. That method loads the reviewer's avatar through ImageUtil.loadUserImg and sets
 * the nickname, time and message text exactly as the bean returns them.
 */
package com.dalvanix.slyuopinproject.specific.car.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.car.module.EvaluationBean;

/**
 * 商品详情用户评价adapter
 */

public class EvaluateAdapter extends BaseQuickAdapter<EvaluationBean,BaseViewHolder> {

    public EvaluateAdapter() {
        // Each review row inflates item_evaluate, which must contain iv_user, tv_user_name,
        // tv_time and tv_user_evaluate.
        super(R.layout.item_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean item) {
        bindEvaluation(helper,item);
    }

    /**
     * 数据的正确显示
     *
     * @param helper
     * @param item
     */
    protected void bindEvaluation(BaseViewHolder helper, EvaluationBean item) {

        ImageUtil.loadUserImg(mContext,item.getHeadImageUrl(),helper.getView(R.id.iv_user));

        helper.setText(R.id.tv_user_name, item.getNickName())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_user_evaluate, item.getMessage());
    }
}
