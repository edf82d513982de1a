/*
 * Declares the button callbacks for the custom dialogs; the type parameter lets a dialog pass
 * itself as its own concrete type, with no cast.
 */
package com.elrazo.partner.presentation.views.dialog;

import android.view.View;

/**
 * 自定义对话框的按钮回调。
 */
public interface DialogInterface {

    interface OnLeftAndRightClickListener<T> {
        void clickLeftButton(T dialog, View view);

        void clickRightButton(T dialog, View view);
    }

    interface OnSingleClickListener<T> {
        void clickSingleButton(T dialog, View view);
    }
}
