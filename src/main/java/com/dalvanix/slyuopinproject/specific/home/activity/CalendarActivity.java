/*
 * Shows the current and the next month as two calendars and labels each day with a price and stock
 * level taken from a list passed in the starting intent, so the user can pick a day.
 * setupCalendars fills the two status maps that the select listeners read, so it runs before those
 * listeners are attached. A chosen day whose label is still the unavailable marker 不可用 only shows
 * a toast. Any other day is posted on the EventBus as a TimeEvent carrying the date text, and the
 * activity finishes.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.necer.calendar.MonthCalendar;
import com.necer.entity.NDate;
import com.necer.listener.OnMonthSelectListener;
import com.necer.painter.InnerPainter;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.event.TimeEvent;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.TimeUtils;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.StockRespons;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CalendarActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.now_mouth)
    MonthCalendar nowMonth;
    @BindView(R.id.next_mouth)
    MonthCalendar nextMonth;
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    /**
     * Stock entries read from the "time" extra; each supplies a date string, a quantity and a
     * sales price.
     */
    private List<StockRespons.DataBean> stockList;
    /**
     * Maps a day key to its label for the current month; keys must equal
     * NDate.localDate.toString() exactly, because the listener looks up the tapped day by that
     * text.
     */
    private Map<String, String> monthStatusMap;
    private Map<String, String> nextMonthStatusMap;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void initViewAndData() {
        // Assumes the starting intent has extras holding a List under "time"; the cast is
        // unchecked, so a wrong element type only surfaces when entries are read in
        // setupCalendars.
        stockList = (List<StockRespons.DataBean>) getIntent().getExtras().getSerializable("time");
        //初始化日历格式
        setupCalendars();
        //选择按钮监听
        nowMonth.setOnMonthSelectListener(new OnMonthSelectListener() {
            @Override
            public void onMonthSelect(NDate date, boolean isClick) {
                Log.e("111",monthStatusMap.get(date.localDate.toString()));
                // Every day is seeded with 不可用 and only stock entries replace that label, so a day
                // without a stock entry stays unselectable.
                if (monthStatusMap.get(date.localDate.toString()).equals("不可用")){
                    ToastUtils.showShortToast("当前日期不可用");
                }else {
                    EventBus.getDefault().post(new TimeEvent(date.localDate.toString()));
                    finish();
                }
            }
        });
        nextMonth.setOnMonthSelectListener(new OnMonthSelectListener() {
            @Override
            public void onMonthSelect(NDate date, boolean isClick) {
                // Same check as for the current month but against nextMonthStatusMap, since each
                // calendar only covers the days of its own month.
                if (nextMonthStatusMap.get(date.localDate.toString()).equals("不可用")){
                    ToastUtils.showShortToast("当前日期不可用");
                }else {
                    EventBus.getDefault().post(new TimeEvent(date.localDate.toString()));
                    finish();
                }
            }
        });
    }

    /**
     * 初始化日历
     */
    private void setupCalendars() {
        toolbarTitle.setText("选择出游时间");
        tvNowTime.setText(TimeUtils.getYearMonth());
        tvNextTime.setText(TimeUtils.getYearNextMonth());
        // Restricts each calendar to the days of its month, the same days whose keys the loops
        // below seed.
        nowMonth.setDateInterval(TimeUtils.getMonthFirstDay(),TimeUtils.getMonthLastDay());
        nextMonth.setDateInterval(TimeUtils.getNextMonthFirstDay(),TimeUtils.getNextMonthLastDay());
        //添加本月标记
        Calendar c = Calendar.getInstance();
        //记录当前月份
        InnerPainter painter = (InnerPainter) nowMonth.getCalendarPainter();
        monthStatusMap = new HashMap<>();
        Map<String, Integer> colorMap = new HashMap<>();
        // Seeds one entry per day: getActualMaximum gives the month's length, for example 30, so i
        // runs from 0 to 29 and TimeUtils.getMonthDay(i) supplies each key, all starting red and
        // unavailable.
        for (int i = 0; i < c.getActualMaximum(Calendar.DATE); i++) {
            monthStatusMap.put(TimeUtils.getMonthDay(i),"不可用");
            colorMap.put(TimeUtils.getMonthDay(i),Color.RED);
        }
        //记录下个月份
        Calendar cNext = Calendar.getInstance();
        // Moves this copy one month ahead so getActualMaximum returns the next month's length, for
        // example 29 for a leap-year February when the current month is January.
        cNext.add(Calendar.MONTH,1);

        InnerPainter innerPainterNext = (InnerPainter) nextMonth.getCalendarPainter();
        nextMonthStatusMap = new HashMap<>();
        Map<String, Integer> colorMapNext = new HashMap<>();
        for (int i = 0; i < cNext.getActualMaximum(Calendar.DATE); i++) {
            nextMonthStatusMap.put(TimeUtils.getNextMonthDay(i),"不可用");
            colorMapNext.put(TimeUtils.getNextMonthDay(i),Color.RED);
        }
        // Replaces the seeded label of each stock date found in either map. A quantity above 50
        // gives a blue label ending in 足, and anything else, including exactly 50, gives a red
        // label ending in 紧. The price is in hundredths, so a salesPrice of 12800 becomes 128.0
        // before DataUtil.doubleTrans formats it into the label. The current month is checked
        // first, and a date found in neither map is skipped.
        for (int i = 0; i < stockList.size(); i++) {
            if (stockList.get(i).getQuantity()>50){
                if (monthStatusMap.containsKey(stockList.get(i).getDate())){
                    colorMap.put(stockList.get(i).getDate(),Color.BLUE);
                    monthStatusMap.put(stockList.get(i).getDate(), String.format("%s元 足", DataUtil.doubleTrans(stockList.get(i).getSalesPrice()/100.0)));
                }else if (nextMonthStatusMap.containsKey(stockList.get(i).getDate())){
                    colorMapNext.put(stockList.get(i).getDate(),Color.BLUE);
                    nextMonthStatusMap.put(stockList.get(i).getDate(), String.format("%s元 足", DataUtil.doubleTrans(stockList.get(i).getSalesPrice()/100.0)));
                }
            }else {
                if (monthStatusMap.containsKey(stockList.get(i).getDate())){
                    colorMap.put(stockList.get(i).getDate(),Color.RED);
                    monthStatusMap.put(stockList.get(i).getDate(), String.format("%s元 紧", DataUtil.doubleTrans(stockList.get(i).getSalesPrice()/100.0)));
                }else if (nextMonthStatusMap.containsKey(stockList.get(i).getDate())){
                    colorMapNext.put(stockList.get(i).getDate(),Color.RED);
                    nextMonthStatusMap.put(stockList.get(i).getDate(), String.format("%s元 紧", DataUtil.doubleTrans(stockList.get(i).getSalesPrice()/100.0)));
                }
            }

        }
        // Hands the finished maps to the painters, which draw each label and colour as the
        // replacement lunar text; every label and colour shown comes from these maps.
        painter.setReplaceLunarStrMap(monthStatusMap);
        painter.setReplaceLunarColorMap(colorMap);
        //下个月份
        innerPainterNext.setReplaceLunarStrMap(nextMonthStatusMap);
        innerPainterNext.setReplaceLunarColorMap(colorMapNext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
