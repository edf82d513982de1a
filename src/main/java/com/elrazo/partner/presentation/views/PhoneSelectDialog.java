/*
 * Dialog with three buttons. Camera and gallery close it and then notify the listener; cancel only
 * closes it.
 */
package com.elrazo.partner.presentation.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 选择照片来源：拍照或相册，点后关闭并回调。
 */
public class PhoneSelectDialog extends Dialog {

    public interface ClickListener {
        void camareClick();

        void galleyClick();
    }

    private ClickListener clickListener;

    public PhoneSelectDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Button camera = new Button(context);
        camera.setText("拍照");
        camera.setOnClickListener(v -> {
            // The dialog is closed before the callback, so the listener can start another screen.
            // A null listener just closes the dialog.
            dismiss();
            if (clickListener != null) {
                clickListener.camareClick();
            }
        });
        Button gallery = new Button(context);
        gallery.setText("从相册选择");
        gallery.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.galleyClick();
            }
        });
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        root.addView(camera);
        root.addView(gallery);
        root.addView(cancel);
        setContentView(root);
    }

    public void setOnItemClick(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
