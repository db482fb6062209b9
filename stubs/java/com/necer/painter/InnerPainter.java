/*
 * Stand-in for NCalendar's painter.InnerPainter (com.necer; not served): the calendar's own painter,
 * holding the text shown under each day in place of the lunar date and its colour, both
 * keyed by "yyyy-MM-dd". Setting either redraws the calendar.
 */
package com.necer.painter;

import java.util.HashMap;
import java.util.Map;

public class InnerPainter implements CalendarPainter {

    private final Map<String, String> replaceText = new HashMap<>();
    private final Map<String, Integer> replaceColor = new HashMap<>();
    private final Runnable onChange;

    public InnerPainter(Runnable onChange) {
        this.onChange = onChange;
    }

    /** Text under each day. */
    public void setReplaceLunarStrMap(Map<String, String> map) {
        replaceText.putAll(map);
        onChange.run();
    }

    /** Colour of the text under each day. */
    public void setReplaceLunarColorMap(Map<String, Integer> map) {
        replaceColor.putAll(map);
        onChange.run();
    }

    public String textOf(String day) {
        return replaceText.get(day);
    }

    public Integer colorOf(String day) {
        return replaceColor.get(day);
    }
}
