/*
 * Stand-in for the DateScroller library (org.wangchenlong.datescroller), which no reachable registry serves:
 * called with the chosen date when the dialog is confirmed.
 */
package org.wangchenlong.datescroller.widget.listener;

import org.wangchenlong.datescroller.widget.DateScrollerDialog;

public interface OnDateSetListener {
    void onDateSet(DateScrollerDialog timePickerView, long milliseconds);
}
