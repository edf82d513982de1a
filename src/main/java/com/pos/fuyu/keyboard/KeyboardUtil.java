/*
 * Replaces the system keyboard with a 4-by-3 grid of buttons for chosen EditTexts. The constructor
 * appends a hidden container to the root. initKeyboard makes tapping or focusing a field call
 * show, which records that field as the target, rebuilds all buttons and reveals the grid. Each
 * key press goes through onKey, which edits the recorded field at its cursor; hide only makes the
 * grid invisible.
 */
package com.pos.fuyu.keyboard;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 安全数字键盘：加在 rootView（ViewGroup）的末尾，代替系统输入法向输入框输入。
 * keyboardType 为 1 时（银行卡密码）每次弹出都打乱数字顺序，其他按 1-9、0 排列；
 * inputType 为 "1" 时只有数字，其他多一个 X 键（身份证号）。
 */
public class KeyboardUtil {

    private static final String KEY_DELETE = "删除";
    private static final String KEY_X = "X";

    private final Activity activity;
    private final LinearLayout keyboardView;
    private EditText editText;

    public KeyboardUtil(Activity activity, View rootView) {
        this.activity = activity;
        keyboardView = new LinearLayout(activity);
        keyboardView.setOrientation(LinearLayout.VERTICAL);
        keyboardView.setVisibility(View.GONE);
        // A root that is not a ViewGroup leaves the container unattached, so the keyboard never
        // appears.
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(keyboardView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 输入框不再弹出系统输入法，点击或获得焦点时弹出本键盘
     */
    public void initKeyboard(final int keyboardType, final String inputType, EditText... editTexts) {
        for (final EditText et : editTexts) {
            et.setShowSoftInputOnFocus(false);
            et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(keyboardType, inputType, et);
                }
            });
            et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Only gaining focus opens the grid; losing focus leaves it as it is.
                    if (hasFocus) {
                        show(keyboardType, inputType, et);
                    }
                }
            });
        }
    }

    /**
     * 弹出键盘，按键输入到 editText
     */
    public void show(int keyboardType, String inputType, EditText editText) {
        this.editText = editText;
        // If the field was not focused, this can fire the focus listener set by initKeyboard and
        // run show again before this call goes on; the keys built last are the ones that stay.
        editText.requestFocus();
        List<String> digits = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            digits.add(String.valueOf(i));
        }
        digits.add("0");
        if (keyboardType == 1) {
            Collections.shuffle(digits);
        }
        // The first nine slots take the first nine digits, followed by the X or blank slot, the
        // tenth digit and delete. Unshuffled, that gives the rows 1 2 3, 4 5 6, 7 8 9, and X 0
        // delete.
        List<String> keys = new ArrayList<>(digits.subList(0, 9));
        keys.add("1".equals(inputType) ? "" : KEY_X);
        keys.add(digits.get(9));
        keys.add(KEY_DELETE);
        buildKeys(keys);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        keyboardView.setVisibility(View.GONE);
    }

    private void buildKeys(List<String> keys) {
        keyboardView.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            // A new row starts every third key, so twelve keys make four rows. row is set on the
            // first pass, before it is used.
            if (i % 3 == 0) {
                row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                keyboardView.addView(row);
            }
            final String key = keys.get(i);
            Button button = new Button(activity);
            button.setText(key);
            // The blank slot used for numeric-only input is shown but cannot be pressed.
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void onKey(String key) {
        if (editText == null) {
            return;
        }
        Editable editable = editText.getText();
        int start = editText.getSelectionStart();
        if (KEY_DELETE.equals(key)) {
            if (editable.length() > 0 && start > 0) {
                // Removes the character before the cursor: with 123 and the cursor after 2, the
                // result is 13. At position 0 nothing happens.
                editable.delete(start - 1, start);
            }
        } else {
            // getSelectionStart returns -1 when there is no cursor, so input then goes to the
            // front.
            editable.insert(Math.max(start, 0), key);
        }
    }
}
