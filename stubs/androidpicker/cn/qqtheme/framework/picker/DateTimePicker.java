// Stand-in for AndroidPicker's DateTimePicker (cn.qqtheme.framework.picker): the popup part shared by
// its pickers — a dialog (gravity, width, padding as set) with 取消 / 确定 above a row of wheels the
// subclass makes — and the mode constants.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * In this stub the class is abstract and only builds the popup around a subclass's wheels; the
 * library's DateTimePicker is itself a picker of a date together with a time.
 */
public abstract class DateTimePicker {

    public static final int YEAR_MONTH_DAY = 0;
    /**
     * Only the two date modes exist here; the library also defines a month-and-day mode and time
     * modes.
     */
    public static final int YEAR_MONTH = 1;

    protected final Activity activity;
    private Dialog dialog;
    private int gravity = Gravity.BOTTOM;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int padding;
    private boolean useWeight = true;

    protected DateTimePicker(Activity activity) {
        this.activity = activity;
    }

    public int getScreenWidthPixels() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    /** true: the wheels share the width equally; false: each is as wide as its content, centred. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void show() {
        if (dialog == null) {
            dialog = makeDialog();
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The wheels, in display order. */
    protected abstract View[] makeWheels();

    /** The user pressed 确定. */
    protected abstract void onSubmit();

    private Dialog makeDialog() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, 0, padding, padding);

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消");
        cancel.setOnClickListener(v -> dismiss());
        View space = new View(activity);
        TextView submit = button("确定");
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        top.addView(cancel);
        top.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        top.addView(submit);
        content.addView(top);

        LinearLayout wheelRow = new LinearLayout(activity);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        for (View wheel : makeWheels()) {
            wheelRow.addView(wheel, useWeight
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        content.addView(wheelRow);

        Dialog popup = new Dialog(activity);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.setContentView(content);
        Window window = popup.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return popup;
    }

    private TextView button(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        int p = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(p, p, p, p);
        return button;
    }
}
