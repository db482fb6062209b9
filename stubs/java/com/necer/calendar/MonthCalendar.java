/*
 * Stand-in for NCalendar's calendar.MonthCalendar (com.necer; not served): one month as a grid of
 * days (Sunday first) under a row of weekday names, for the month of the first date given to G.
 * Days from G's start to its end are tappable child views; a tap highlights the day and calls the
 * OnMonthSelectListener with it. Under each day the painter's replacement text is drawn in its
 * colour. Only the members this project calls.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.necer.entity.NDate;
import com.necer.listener.OnMonthSelectListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Lays out the month of the start date passed to setDateInterval as a Sunday-first grid under a
 * row of weekday names, with one day view per date; only days in the interval can be tapped.
 * NCalendar's MonthCalendar pages through the months of the interval, but here there is no swiping
 * to another month. Cells before the first day stay empty instead of showing the previous month's
 * days. Nothing is drawn under a day unless the painter holds replacement text for that date,
 * whereas NCalendar draws the lunar date there by default.
 */
public class MonthCalendar extends ViewGroup {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final float density;
    private final InnerPainter painter;
    private final List<TextView> dayViews = new ArrayList<>();
    private final List<NDate.LocalDate> days = new ArrayList<>();
    /** Grid column of the month's first day (0 = Sunday). */
    private int firstColumn;
    private NDate.LocalDate start, end;
    private int selected = -1;
    private OnMonthSelectListener listener;

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        painter = new InnerPainter(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
        for (String name : WEEK) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.GRAY);
            label.setTextSize(13);
            addView(label);
        }
    }

    public void setOnMonthSelectListener(OnMonthSelectListener listener) {
        this.listener = listener;
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    /** Shows the month of startDate; days from startDate to endDate ("yyyy-MM-dd") can be tapped. */
    public void setDateInterval(String startDate, String endDate) {
        start = parse(startDate);
        end = parse(endDate);
        for (TextView view : dayViews) {
            removeView(view);
        }
        dayViews.clear();
        days.clear();
        selected = -1;
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(start.year, start.month - 1, 1);
        firstColumn = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int length = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= length; d++) {
            final int index = d - 1;
            NDate.LocalDate day = new NDate.LocalDate(start.year, start.month, d);
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(15);
            boolean open = inRange(day);
            view.setEnabled(open);
            if (open) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(index);
                    }
                });
            }
            days.add(day);
            dayViews.add(view);
            addView(view);
        }
        refresh();
    }

    private void select(int index) {
        selected = index;
        refresh();
        if (listener != null) {
            listener.onMonthSelect(new NDate(days.get(index)), true);
        }
    }

    private boolean inRange(NDate.LocalDate day) {
        String key = day.toString();
        return key.compareTo(start.toString()) >= 0 && (end == null || key.compareTo(end.toString()) <= 0);
    }

    private static NDate.LocalDate parse(String date) {
        String[] parts = date.trim().split("-");
        return new NDate.LocalDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                Integer.parseInt(parts[2].substring(0, Math.min(2, parts[2].length()))));
    }

    /** Redraws each day: its number and, below it, the painter's text in the painter's colour. */
    private void refresh() {
        for (int i = 0; i < dayViews.size(); i++) {
            TextView view = dayViews.get(i);
            String key = days.get(i).toString();
            SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(days.get(i).day));
            text.setSpan(new ForegroundColorSpan(view.isEnabled() ? Color.BLACK : Color.LTGRAY),
                    0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            String under = painter.textOf(key);
            if (under != null && !under.isEmpty()) {
                int from = text.length() + 1;
                text.append('\n').append(under);
                Integer color = painter.colorOf(key);
                text.setSpan(new ForegroundColorSpan(color != null ? color : Color.GRAY),
                        from, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new RelativeSizeSpan(0.65f), from, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(text);
            if (i == selected) {
                GradientDrawable mark = new GradientDrawable();
                mark.setColor(0x332196F3);
                mark.setCornerRadius(6 * density);
                view.setBackground(mark);
            } else {
                view.setBackground(null);
            }
        }
    }

    // ---- grid layout: a row of weekday names, then one row per week ----

    private int labelHeight() {
        return Math.round(32 * density);
    }

    private int weeks() {
        return Math.max(1, (firstColumn + days.size() + 6) / 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / 7;
        // a fixed height is shared by the weeks; otherwise each week is 56dp high
        int cellHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? (MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom() - labelHeight()) / weeks()
                : Math.round(56 * density);
        cellHeight = Math.max(0, cellHeight);
        int cellSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            int height = i < WEEK.length ? labelHeight() : cellHeight;
            getChildAt(i).measure(cellSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int height = labelHeight() + weeks() * cellHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / 7;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x, y;
            if (i < WEEK.length) {
                x = i * cellWidth;
                y = top;
            } else {
                int cell = firstColumn + i - WEEK.length;
                x = cell % 7 * cellWidth;
                y = top + labelHeight() + cell / 7 * child.getMeasuredHeight();
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
