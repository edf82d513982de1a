/*
 * Dialog showing one fixed banner image; a tap forwards to the listener.
 */
package com.elrazo.partner.presentation.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.elrazo.partner.R;

/**
 * 活动弹窗：一张活动图，点图回调（去实名认证）。
 */
public class ActivityDialog extends Dialog {

    public interface DialogClickListener {
        void dialogClick();
    }

    /**
     * Read when the image is tapped, so it may be set after construction. The dialog is not
     * dismissed here; the listener decides.
     */
    private DialogClickListener dialogClickListener;

    public ActivityDialog(Context context) {
        super(context);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.banner1);
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.dialogClick();
            }
        });
        setContentView(imageView);
    }

    public void setOnDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
}
