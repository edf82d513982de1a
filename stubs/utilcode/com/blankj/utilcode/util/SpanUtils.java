// Stand-in for the old blankj utilcode SpanUtils (com.blankj.utilcode.util): builds styled text; each
// style setter applies to the text appended just before it.
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.util.ArrayList;
import java.util.List;

public final class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final List<Object> styles = new ArrayList<>();
    private int start;

    public SpanUtils append(CharSequence text) {
        applyStyles();
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        styles.add(new ForegroundColorSpan(color));
        return this;
    }

    public SpanUtils setBackgroundColor(int color) {
        styles.add(new BackgroundColorSpan(color));
        return this;
    }

    /** Text size relative to the normal size, e.g. 0.8f. */
    public SpanUtils setFontProportion(float proportion) {
        styles.add(new RelativeSizeSpan(proportion));
        return this;
    }

    public SpannableStringBuilder create() {
        applyStyles();
        return builder;
    }

    private void applyStyles() {
        for (Object style : styles) {
            builder.setSpan(style, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        styles.clear();
    }
}
