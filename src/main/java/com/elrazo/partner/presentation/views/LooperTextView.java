/*
 * Text view with no behaviour beyond AppCompatTextView; the two standard constructors let it be
 * inflated from XML.
 */
package com.elrazo.partner.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 首页滚动公告位（现有代码只绑定它，不设内容）。
 */
public class LooperTextView extends AppCompatTextView {

    public LooperTextView(Context context) {
        super(context);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
