/*
 * Single EditText limited to six characters. It reports the text when it reaches six, and
 * intercepts Back before the keyboard handles it.
 */
package com.elrazo.partner.presentation.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6 位支付密码输入框：输满 6 位回调密码，按返回键回调 back。
 */
public class PayPsdInputView extends AppCompatEditText {

    public interface BackListener {
        void back(android.view.View v);
    }

    public interface onPasswordListener {
        void onInputComplate(String payPwdStr);
    }

    private static final int PASSWORD_LENGTH = 6;
    private BackListener backListener;
    private onPasswordListener passwordListener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires whenever the length reaches six; deleting and retyping a digit fires
                // again.
                if (s.length() == PASSWORD_LENGTH && passwordListener != null) {
                    passwordListener.onInputComplate(s.toString());
                }
            }
        });
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public void setComparePassword(onPasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme receives Back before the input method, so the listener runs even while the
        // keyboard is open. Only the key-up triggers it, so there is one callback per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backListener != null) {
            backListener.back(this);
            // Consuming the key stops the default Back handling. Without a listener, the key falls
            // through to normal behaviour.
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
