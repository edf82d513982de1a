// Stand-in for EasyPopup (com.zyyoona7.popup): a PopupWindow built by a chain — content layout,
// width, outside-touch dismissal, a dim over a chosen ViewGroup while it shows — and shown next to
// an anchor view. Anchor placement: yGravity 0 centre, 1 above, 2 below, 3 align top, 4 align
// bottom; xGravity 0 centre, 1 left of, 2 right of, 3 align left, 4 align right; then moved by x, y.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    private Context context;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private ViewGroup dimView;
    private PopupWindow popupWindow;
    private ColorDrawable dim;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int dimColor) {
        this.dimColor = dimColor;
        return this;
    }

    public EasyPopup setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return this;
    }

    /** Builds the PopupWindow from the settings made so far. */
    public EasyPopup apply() {
        View content = LayoutInflater.from(context).inflate(layoutId, null, false);
        popupWindow = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this::clearDim);
        return this;
    }

    public <T extends View> T findViewById(int id) {
        return popupWindow.getContentView().findViewById(id);
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        View content = popupWindow.getContentView();
        content.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = content.getMeasuredWidth();
        int popupHeight = content.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // showAsDropDown places the popup's top-left at the anchor's bottom-left, moved by the offsets
        int offsetY;
        switch (yGravity) {
            case 1: offsetY = -(anchorHeight + popupHeight); break;
            case 2: offsetY = 0; break;
            case 3: offsetY = -anchorHeight; break;
            case 4: offsetY = -popupHeight; break;
            default: offsetY = -(anchorHeight + popupHeight) / 2; break;
        }
        int offsetX;
        switch (xGravity) {
            case 1: offsetX = -popupWidth; break;
            case 2: offsetX = anchorWidth; break;
            case 3: offsetX = 0; break;
            case 4: offsetX = anchorWidth - popupWidth; break;
            default: offsetX = (anchorWidth - popupWidth) / 2; break;
        }
        applyDim();
        popupWindow.showAsDropDown(anchor, offsetX + x, offsetY + y);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void applyDim() {
        // With dim turned on but no dimView, nothing is dimmed in this stub; the library then dims
        // the whole window of the activity that the content belongs to.
        if (!backgroundDimEnable || dimView == null) {
            return;
        }
        dim = new ColorDrawable(dimColor);
        dim.setBounds(0, 0, dimView.getWidth(), dimView.getHeight());
        dim.setAlpha((int) (255 * dimValue));
        dimView.getOverlay().add(dim);
    }

    private void clearDim() {
        if (dim != null && dimView != null) {
            dimView.getOverlay().remove(dim);
        }
        dim = null;
    }
}
