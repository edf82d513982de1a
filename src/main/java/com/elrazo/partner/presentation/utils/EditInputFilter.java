/*
 * Limits an amount field by checking the whole text as it would look after each edit.
 */
package com.elrazo.partner.presentation.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：最多两位小数，且不超过 maxValue。
 */
public class EditInputFilter implements InputFilter {

    private double maxValue = Double.MAX_VALUE;

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null accepts the edit and returning "" rejects it, e.g. typing 5 after "1.23"
        // makes "1.235", which fails the pattern and is rejected.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("^\\d*(\\.\\d{0,2})?$")) {
            return "";
        }
        // A lone "." matches the pattern but cannot be parsed, so it is allowed without the
        // maximum check.
        if (!".".equals(result) && Double.parseDouble(result) > maxValue) {
            return "";
        }
        return null;
    }
}
