/*
 * Stand-in for the DateScroller library (org.wangchenlong.datescroller), which no reachable registry serves:
 * the picker type; year/month/day is the one the app uses and the one DateScrollerDialog shows.
 */
package org.wangchenlong.datescroller.widget.data;

public enum Type {
    YEAR_MONTH_DAY
}
