/*
 * Stand-in for NCalendar's listener.OnMonthSelectListener (com.necer;
 * not served): hears the day a person taps in a MonthCalendar (isClick is true for a tap).
 */
package com.necer.listener;

import com.necer.entity.NDate;

public interface OnMonthSelectListener {
    void onMonthSelect(NDate date, boolean isClick);
}
