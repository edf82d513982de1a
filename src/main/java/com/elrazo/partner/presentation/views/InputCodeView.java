/*
 * Wraps one numeric EditText and reports the code when the text reaches exactly six characters.
 */
package com.elrazo.partner.presentation.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 验证码输入框：输满 6 位数字时回调。
 */
public class InputCodeView extends LinearLayout {

    public interface OnInputFinishLisener {
        void onInputTo6(String number);
    }

    private static final int CODE_LENGTH = 6;
    private OnInputFinishLisener lisener;
    private final EditText editText;

    public InputCodeView(Context context) {
        this(context, null);
    }

    public InputCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps input at six characters, so afterTextChanged never sees a longer string.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires every time the length becomes six. Deleting one digit and typing another
                // fires again with the new code.
                if (s.length() == CODE_LENGTH && lisener != null) {
                    lisener.onInputTo6(s.toString());
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 清空已输入的验证码。
     */
    public void clear() {
        // The resulting empty text passes through the watcher with length 0, so no callback fires.
        editText.setText("");
    }

    public void setLisener(OnInputFinishLisener lisener) {
        this.lisener = lisener;
    }
}
