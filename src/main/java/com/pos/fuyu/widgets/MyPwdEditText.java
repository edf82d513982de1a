/*
 * Text field that accepts at most six digits, shows them masked and passes the whole text to one
 * listener after every change.
 */
package com.pos.fuyu.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6 位密码输入框（由 KeyboardUtil 的数字键盘输入），输入变化时回调 OnTextChangeListener
 */
public class MyPwdEditText extends EditText {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private OnTextChangeListener onTextChangeListener;

    public MyPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These calls run after the super constructor has read the XML attributes, so they replace
        // any inputType or maxLength set in the layout.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener stays null until setOnTextChangeListener is called. Changes made
                // before then, including text from the layout, are not reported.
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s.toString());
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }
}
