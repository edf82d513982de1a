// Stand-in for Android-PickerView 4.x's TimePickerView (com.bigkoo.pickerview): a dialog at the
// bottom of the screen holding the caller's custom layout above one NumberPicker wheel per shown
// field (year, month, day, hours, minutes, seconds), kept inside the range. Each turn of a wheel is
// reported to the change listener; the custom layout's own buttons confirm and dismiss.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Copies the start date, end date and selection, defaulting to 1900-01-01, 2100-01-01 and now,
 * clamps the selection into that range and shows one NumberPicker per wheel the type array
 * switches on. Each turn sets its field, clamps, resets every wheel's bounds from the fields above
 * it and reports the time to the change listener. Unlike the library's returnData(), no method
 * here passes the chosen time to OnTimeSelectListener.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final Calendar selected;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        start = options.startDate != null ? (Calendar) options.startDate.clone() : rangeYear(1900);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : rangeYear(2100);
        selected = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clamp();

        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        LinearLayout wheelRow = new LinearLayout(options.context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                wheels[i] = newWheel(i);
                wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        content.addView(wheelRow);
        refreshWheels();

        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private NumberPicker newWheel(int index) {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setWrapSelectorWheel(false);
        String label = index < options.labels.length && options.labels[index] != null ? options.labels[index] : "";
        int shown = FIELDS[index] == Calendar.MONTH ? 1 : 0;
        wheel.setFormatter(value -> (value + shown) + label);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            setField(FIELDS[index], newValue);
            clamp();
            refreshWheels();
            if (options.changeListener != null) {
                options.changeListener.onTimeSelectChanged(selected.getTime());
            }
        });
        return wheel;
    }

    /** Sets one field; a day past the end of the new month becomes its last day. */
    private void setField(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
    }

    private void clamp() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Each wheel runs over the values allowed given the fields above it. */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                wheel.setMinValue(0);
                wheel.setMaxValue(max);
                wheel.setMinValue(min);
                wheel.setValue(selected.get(field));
            }
            atStart &= selected.get(field) == start.get(field);
            atEnd &= selected.get(field) == end.get(field);
        }
    }

    private static Calendar rangeYear(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }
}
