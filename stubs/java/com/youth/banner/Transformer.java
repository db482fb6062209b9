/*
 * Stand-in for Banner 1.4's Transformer (com.youth.banner; the served 2.x has another API): the
 * page animations Banner.setBannerAnimation takes. Stack keeps the current page in place while the
 * next one slides over it.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Stack = StackTransformer.class;

    public static class StackTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // A page left of the current one is held back under it; others slide in normally.
            page.setTranslationX(position < 0 ? -position * page.getWidth() : 0);
        }
    }
}
