/*
 * Stand-in for NCalendar's listener.OnMonthSelectListener under its shrunk method name b (com.necer;
 * not served): hears the day a person taps in a MonthCalendar (isClick is true for a tap).
 */
package com.necer.listener;

import com.necer.entity.NDate;

public interface OnMonthSelectListener {
    void b(NDate date, boolean isClick);
}
