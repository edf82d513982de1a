/*
 * Shows a popup of three radio buttons for the month two months ago, last month and this month,
 * each labelled with its two-digit month. The caller passes the index to check first. A tap
 * reports that month as yyyyMM, with its index, to the ChooseMonthListener and closes the popup a
 * second later. Building the popup dims the host Activity window and the dismiss listener restores
 * full opacity, so context must be an Activity.
 */
package com.elrazo.partner.presentation.views;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.elrazo.partner.R;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChooseMonthPopwindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private RadioButton preTwo, preOne, current;
    /**
     * Field initializers run after super() and before the constructor body, so the dates are ready
     * when initViews formats the labels; they are computed once per popup, oldest first, matching
     * indexes 0 to 2.
     */
    String[] dates = new String[]{getMonthAgo(2), getMonthAgo(1), getMonthAgo(0)};
    private ChooseMonthListener mChooseMonthListener;
    private int choosePos;


    public ChooseMonthPopwindow(Context context, int choosePos) {
        super(context);
        this.context = context;
        this.choosePos = choosePos;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_choose_month, null);
        preTwo = view.findViewById(R.id.rb_pre_two);
        preOne = view.findViewById(R.id.rb_pre_one);
        current = view.findViewById(R.id.rb_current);
        preTwo.setOnClickListener(this);
        preOne.setOnClickListener(this);
        current.setOnClickListener(this);
        // A choosePos outside 0 to 2 leaves no button checked.
        if (choosePos == 0) {
            preTwo.setChecked(true);
        } else if (choosePos == 1) {
            preOne.setChecked(true);
        } else if (choosePos == 2) {
            current.setChecked(true);
        }
        // substring(4) drops the four-digit year from yyyyMM, leaving the two-digit month for the
        // label.
        preTwo.setText(MessageFormat.format("{0}月收益", dates[0].substring(4)));
        preOne.setText(MessageFormat.format("{0}月收益", dates[1].substring(4)));
        current.setText(MessageFormat.format("{0}月收益", dates[2].substring(4)));
        setContentView(view);

        initWindow();
    }

    private void initWindow() {
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // 设置弹出窗体的宽
        this.setWidth((int) (d.widthPixels * 0.35));
        // 设置弹出窗体的高
        this.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0b00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // The dimming happens here at construction, not when the popup is shown; the dismiss
        // listener undoes it.
        backgroundAlpha((Activity) context, 0.8F);
        this.setOnDismissListener(() -> backgroundAlpha((Activity) context, 1F));
    }


    /**
     * Sets the alpha of the whole Activity window and turns on FLAG_DIM_BEHIND; a value of 1F
     * restores full opacity.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 显示在控件下面
     */
    public void showAtBottom(View view) {
        // Centres the popup under the anchor, 10 pixels down: an anchor 300 pixels wide and a
        // popup 378 wide give an x offset of (300 - 378) / 2 = -39.
        this.showAsDropDown(view, (view.getWidth() - this.getWidth()) / 2, 10);
    }


    @Override
    public void onClick(View view) {
        if (this.isShowing()) {
            // The close is delayed one second on a Handler bound to the calling thread's looper,
            // so the checked button stays visible before the popup goes; the listener below is
            // still called at once.
            new Handler().postDelayed(this::closeWindow, 1000);
        }
        switch (view.getId()) {
            case R.id.rb_pre_two:
                if (mChooseMonthListener != null) {
                    mChooseMonthListener.onChooseMonthResult(dates[0], 0);
                }
                break;
            case R.id.rb_pre_one:
                if (mChooseMonthListener != null) {
                    mChooseMonthListener.onChooseMonthResult(dates[1], 1);
                }
                break;
            case R.id.rb_current:
                if (mChooseMonthListener != null) {
                    mChooseMonthListener.onChooseMonthResult(dates[2], 2);
                }
                break;
            default:
                break;
        }
    }

    public void setOnChooseListener(ChooseMonthListener onChooseListener) {
        mChooseMonthListener = onChooseListener;
    }

    public interface ChooseMonthListener {
        void onChooseMonthResult(String date, int position);
    }

    private void closeWindow() {
        // Checks again because the popup may already have been dismissed during the delay, e.g. by
        // an outside touch.
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    /**
     * Calendar.add rolls the year over, so two months back from January gives November of the
     * previous year; a number of 0 gives the current month.
     */
    public static String getMonthAgo(int number) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -number);
        return simpleDateFormat.format(calendar.getTime());
    }

}
