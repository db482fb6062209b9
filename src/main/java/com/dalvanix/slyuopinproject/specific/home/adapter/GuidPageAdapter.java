/*
 * Supplies a ViewPager with guide pages, one for each image in imageIds, each inflated from
 * layout_guid_page. Each page is added to the container when it is instantiated and removed when
 * it is destroyed, and the view itself is the page key. Only the last page shows its button, and
 * tapping it posts the string "gonext" on the default EventBus for a subscriber to act on.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvanix.slyuopinproject.R;

import org.greenrobot.eventbus.EventBus;

public class GuidPageAdapter extends PagerAdapter{
    /**
     * getCount follows this array's length, so adding an image adds a page and moves the button to
     * the new last page.
     */
    private int[] imageIds  = {R.mipmap.new_feature1,R.mipmap.new_feature2};

    @Override
    public int getCount() {
        return imageIds.length;
    }

    /**
     * 返回要显示的View
     * @param container ：viewpager 的view
     * @param position ：当前要显示的view的在数据的位置
     * */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // 加载引导页布局并设置图片
       View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_guid_page,null);
        ImageView iv_backage = view.findViewById(R.id.iv_backage);
        TextView iv_button = view.findViewById(R.id.iv_button);

        iv_backage.setImageResource(imageIds[position]);
        // Only the last index makes the button visible; the other pages keep the visibility set in
        // the layout.
        if(position==imageIds.length-1){
            iv_button.setVisibility(View.VISIBLE);
        }
        iv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is a plain String, so a subscriber must take a String parameter to
                // receive it.
                EventBus.getDefault().post("gonext");
            }
        });

        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        return view;
    }
    /**
     * 判断view是否对应该对象
     * @param view :当前显示的view
     * @param object ：instantiateItem返回的对象
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 当要显示的位置的Item销毁，该方法就要被调用
     * @param container :viewpager
     * @param position ：要销毁的view的位置
     * @param object :要销毁的对象
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
