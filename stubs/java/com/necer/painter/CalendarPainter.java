/*
 * Stand-in for NCalendar's painter.CalendarPainter (com.necer; not served): what draws a calendar's
 * days. MonthCalendar.getCalendarPainter() gives an InnerPainter.
 */
package com.necer.painter;

public interface CalendarPainter {
}
