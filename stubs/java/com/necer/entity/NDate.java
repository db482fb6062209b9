/*
 * Stand-in for NCalendar's entity.NDate (com.necer; not served): the day a MonthCalendar reports.
 * localDate prints as "yyyy-MM-dd", the form the project keys its day maps by.
 */
package com.necer.entity;

public class NDate {

    public final LocalDate localDate;

    public NDate(LocalDate localDate) {
        this.localDate = localDate;
    }

    /** A calendar day, printed as "yyyy-MM-dd". */
    public static final class LocalDate {
        public final int year, month, day;

        public LocalDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public String toString() {
            return String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, day);
        }
    }
}
