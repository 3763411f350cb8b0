/*
 * Stand-in for the DateScroller library (org.wangchenlong.datescroller), which no reachable registry serves:
 * a small working replacement. A support DialogFragment showing the title and three NumberPickers
 * (year, month, day) held between min and max and starting at cur; confirming calls
 * OnDateSetListener.onDateSet with the chosen day (local midnight) and closes the dialog.
 * The UI is built in code, so it needs no resources of the app.
 */
package org.wangchenlong.datescroller.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.wangchenlong.datescroller.widget.data.Type;
import org.wangchenlong.datescroller.widget.listener.OnDateSetListener;

import java.util.Calendar;

public class DateScrollerDialog extends DialogFragment {
    private static final String TITLE = "title";
    private static final String MIN = "min";
    private static final String MAX = "max";
    private static final String CUR = "cur";

    private OnDateSetListener callback;
    private Calendar min;
    private Calendar max;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        long now = System.currentTimeMillis();
        long minMs = args.getLong(MIN, 0);
        long maxMs = args.getLong(MAX, now);
        min = calendar(minMs);
        max = calendar(maxMs);
        Calendar cur = calendar(Math.max(minMs, Math.min(maxMs, args.getLong(CUR, now))));

        LinearLayout row = new LinearLayout(getActivity());
        row.setGravity(Gravity.CENTER);
        year = addPicker(row, min.get(Calendar.YEAR), max.get(Calendar.YEAR), cur.get(Calendar.YEAR), "年");
        month = addPicker(row, 1, 12, cur.get(Calendar.MONTH) + 1, "月");
        day = addPicker(row, 1, 31, cur.get(Calendar.DAY_OF_MONTH), "日");
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        year.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);
        updateRanges();

        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(TITLE))
                .setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.onDateSet(DateScrollerDialog.this, getMilliseconds());
                        dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /** The chosen day at local midnight. */
    public long getMilliseconds() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue());
        return c.getTimeInMillis();
    }

    private NumberPicker addPicker(LinearLayout row, int from, int to, int value, String unit) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(from);
        picker.setMaxValue(to);
        picker.setValue(value);
        row.addView(picker);
        TextView label = new TextView(getActivity());
        label.setText(unit);
        row.addView(label);
        return picker;
    }

    /** Months and days allowed for the chosen year and month, so the date stays between min and max. */
    private void updateRanges() {
        int y = year.getValue();
        boolean minYear = y == min.get(Calendar.YEAR);
        boolean maxYear = y == max.get(Calendar.YEAR);
        setRange(month, minYear ? min.get(Calendar.MONTH) + 1 : 1, maxYear ? max.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(y, m - 1, 1);
        int lo = minYear && m == min.get(Calendar.MONTH) + 1 ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int hi = maxYear && m == max.get(Calendar.MONTH) + 1
                ? max.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(day, lo, hi);
    }

    private static void setRange(NumberPicker picker, int lo, int hi) {
        // Min first back to 1, so the range never passes through min > max.
        picker.setMinValue(1);
        picker.setMaxValue(hi);
        picker.setMinValue(lo);
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    public static class Builder {
        private final Bundle args = new Bundle();
        private OnDateSetListener callback;

        /** Only YEAR_MONTH_DAY exists, and that is what the dialog shows. */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setTitleStringId(String title) {
            args.putString(TITLE, title);
            return this;
        }

        public Builder setMinMilliseconds(long milliseconds) {
            args.putLong(MIN, milliseconds);
            return this;
        }

        public Builder setMaxMilliseconds(long milliseconds) {
            args.putLong(MAX, milliseconds);
            return this;
        }

        public Builder setCurMilliseconds(long milliseconds) {
            args.putLong(CUR, milliseconds);
            return this;
        }

        public Builder setCallback(OnDateSetListener callback) {
            this.callback = callback;
            return this;
        }

        public DateScrollerDialog build() {
            DateScrollerDialog dialog = new DateScrollerDialog();
            dialog.setArguments(args);
            dialog.callback = callback;
            return dialog;
        }
    }
}
