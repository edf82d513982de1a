// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework.picker): picks a date (mode
// YEAR_MONTH_DAY) or a month (YEAR_MONTH) within a range on NumberPicker wheels and gives it to the
// listener on 确定 as strings, month and day with two digits ("2030", "05", "01").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends DateTimePicker {

    private final int mode;
    private int[] rangeStart = {2010, 1, 1};
    private int[] rangeEnd = {2030, 12, 31};
    private int[] selected;
    private OnDatePickListener listener;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar today = Calendar.getInstance();
        selected = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
    }

    public void setRangeStart(int year, int month, int day) {
        rangeStart = new int[]{year, month, day};
    }

    public void setRangeStart(int year, int month) {
        rangeStart = new int[]{year, month, 1};
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month) {
        rangeEnd = new int[]{year, month, daysIn(year, month)};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month) {
        selected = new int[]{year, month, 1};
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View[] makeWheels() {
        clampSelected();
        yearWheel = wheel("年");
        monthWheel = wheel("月");
        yearWheel.setOnValueChangedListener((p, o, n) -> changed(0, n));
        monthWheel.setOnValueChangedListener((p, o, n) -> changed(1, n));
        if (mode == YEAR_MONTH) {
            refresh();
            return new View[]{yearWheel, monthWheel};
        }
        dayWheel = wheel("日");
        dayWheel.setOnValueChangedListener((p, o, n) -> changed(2, n));
        refresh();
        return new View[]{yearWheel, monthWheel, dayWheel};
    }

    @Override
    protected void onSubmit() {
        String year = String.valueOf(selected[0]);
        String month = String.format(Locale.ROOT, "%02d", selected[1]);
        String day = String.format(Locale.ROOT, "%02d", selected[2]);
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(year, month, day);
        } else if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(year, month);
        }
    }

    /**
     * The wheels are platform NumberPickers in this stub, whereas the library draws its own wheel
     * views.
     */
    private NumberPicker wheel(String label) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setWrapSelectorWheel(false);
        wheel.setFormatter(value -> String.format(Locale.ROOT, "%02d", value) + label);
        return wheel;
    }

    private void changed(int index, int value) {
        selected[index] = value;
        clampSelected();
        refresh();
    }

    /** Keeps the selection inside the range (the day only counts in YEAR_MONTH_DAY mode). */
    private void clampSelected() {
        int last = mode == YEAR_MONTH ? 2 : 3;
        if (compare(selected, rangeStart, last) < 0) {
            selected = rangeStart.clone();
        } else if (compare(selected, rangeEnd, last) > 0) {
            selected = rangeEnd.clone();
        }
        selected[2] = Math.max(1, Math.min(selected[2], daysIn(selected[0], selected[1])));
    }

    private void refresh() {
        boolean atStartYear = selected[0] == rangeStart[0];
        boolean atEndYear = selected[0] == rangeEnd[0];
        set(yearWheel, rangeStart[0], rangeEnd[0], selected[0]);
        set(monthWheel, atStartYear ? rangeStart[1] : 1, atEndYear ? rangeEnd[1] : 12, selected[1]);
        if (dayWheel != null) {
            boolean atStartMonth = atStartYear && selected[1] == rangeStart[1];
            boolean atEndMonth = atEndYear && selected[1] == rangeEnd[1];
            set(dayWheel, atStartMonth ? rangeStart[2] : 1,
                    atEndMonth ? Math.min(rangeEnd[2], daysIn(selected[0], selected[1])) : daysIn(selected[0], selected[1]),
                    selected[2]);
        }
    }

    private static void set(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(value);
    }

    private static int compare(int[] a, int[] b, int fields) {
        for (int i = 0; i < fields; i++) {
            if (a[i] != b[i]) {
                return Integer.compare(a[i], b[i]);
            }
        }
        return 0;
    }

    private static int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Only two listener types exist in this stub; the library also has a month-and-day listener
     * for its MONTH_DAY mode.
     */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }
}
