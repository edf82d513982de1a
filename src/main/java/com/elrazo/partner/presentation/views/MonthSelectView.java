/*
 * Builds a popup that lists the current month and the two months before it, with a year label over
 * whichever listed month first falls in the previous year. It reports the tapped year and month to
 * a PopuWindowListener. showPopupWindow fills its labels from the static getLastYear and
 * getLast3Months, and each item's click handler parses its year and month back out of the label
 * text. The static months, startDate and endDate arrays are shared by every instance and are
 * overwritten on each getLast3Months call. setOnPopuWindowListener must be called before any item
 * is tapped, since the handlers call the listener with no null check.
 */
package com.elrazo.partner.presentation.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.utils.LogUtils;

import java.util.Calendar;

/**
 * Function: 近3个月timerPickerView
 */

public class MonthSelectView {
    /**
     * Shared result of getLast3Months, where index 0 is the current month; the same array object
     * is refilled and returned on every call.
     */
    private static String[] months = new String[3];

    /**
     * Per-month bounds written by fillZero at the same index as months: the start is yyyyMM
     * followed by eight zeros, the end is yyyyMM followed by the month's last day and 235959.
     */
    private static String[] startDate = new String[3];
    private static String[] endDate = new String[3];

    private PopupWindow popupWindow;
    private Context context;

    private PopuWindowListener popuWindowListener;

    public MonthSelectView(Context context) {
        this.context = context;
    }

    /**
     * 获取去年
     *
     * @param step 往前推的月数
     * @return 往前推step个月后跨入去年时返回去年年份，否则返回0
     */
    public static int getLastYear(int step) {
        Calendar cal = Calendar.getInstance();
        int lastYear=0;

        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12. In February, step 1 gives 1 and
        // returns 0, while step 2 gives 0 and returns last year.
        if (cal.get(Calendar.MONTH) + 1 - step < 1) {
            LogUtils.INSTANCE.log(null, "去年年份为：" + (cal.get(Calendar.YEAR) - 1));
            lastYear=cal.get(Calendar.YEAR) - 1;
        } else {
            LogUtils.INSTANCE.log(null, "今年年份为：" + cal.get(Calendar.YEAR));
        }
        return lastYear;
    }

    // 近三个月
    /**
     * <p>
     * get the last three months, including the current month
     * <p>
     *
     * @return the last three months, each formatted as the month number followed by "月"
     */
    public static String[] getLast3Months() {
        Calendar cal = Calendar.getInstance();

        for (int i = 0; i < 3; i++) {

            // Going back i months from January or February drops below 1, so 12 is added and the
            // previous year is passed to fillZero. In January, i = 1 gives 12 and i = 2 gives 11.
            if (cal.get(Calendar.MONTH) + 1 - i < 1) {
                months[i] = cal.get(Calendar.MONTH) + 1 - i + 12 + "月";
                //日期前一年
                fillZero(cal.get(Calendar.YEAR)-1, i, cal.get(Calendar.MONTH) + 1 - i + 12);
            } else {
                months[i] = cal.get(Calendar.MONTH) + 1 - i + "月";
                fillZero(cal.get(Calendar.YEAR), i, cal.get(Calendar.MONTH) + 1 - i);
            }
        }
        return months;

    }

    // 填零
    public static void fillZero(int year, int pos, int month) {
        String formatMonth;
        // Pads months 1 to 9 to two digits, so year 2024 with month 2 gives the start
        // "20240200000000".
        if (month > 0 && month < 10) {
            formatMonth = "0" + month;
        } else {
            formatMonth = month + "";
        }
        startDate[pos] = year + formatMonth + "00000000";
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10
                || month == 12) {
            endDate[pos] = year + formatMonth + "31235959";
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            endDate[pos] = year + formatMonth + "30235959";
        } else if (month == 2) {

            // Gregorian leap rule, so 2024 ends on day 29 and 2100 ends on day 28. A month outside
            // 1 to 12 writes no end date and leaves the old value at that index.
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                endDate[pos] = year + formatMonth + "29235959";
            } else {
                endDate[pos] = year + formatMonth + "28235959";
            }

        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public void showPopupWindow(View anchor) {
        //一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.timer_filter_item, null);

        TextView tvPreYear=(TextView) contentView.findViewById(R.id.tv_pre_year);
        View linePreYear=contentView.findViewById(R.id.line_pre_year);
        TextView tvPreYear1=(TextView) contentView.findViewById(R.id.tv_pre_year1);
        View linePreYear1=contentView.findViewById(R.id.line_pre_year1);
        // At most one year label is shown. tvPreYear appears in January, when the previous month
        // is already last year. tvPreYear1 appears in February, when only the month before last
        // is.
        if(getLastYear(1)!=0){
            tvPreYear.setText(getLastYear(1)+"年");
            tvPreYear.setVisibility(View.VISIBLE);
            linePreYear.setVisibility(View.VISIBLE);
            tvPreYear1.setVisibility(View.GONE);
            linePreYear1.setVisibility(View.GONE);
        }else if(getLastYear(2)!=0){
            tvPreYear1.setText(getLastYear(2)+"年");
            tvPreYear1.setVisibility(View.VISIBLE);
            linePreYear1.setVisibility(View.VISIBLE);
            tvPreYear.setVisibility(View.GONE);
            linePreYear.setVisibility(View.GONE);
        }else{
            tvPreYear.setVisibility(View.GONE);
            linePreYear.setVisibility(View.GONE);
            tvPreYear1.setVisibility(View.GONE);
            linePreYear1.setVisibility(View.GONE);
        }

        TextView tvCurMonth = (TextView) contentView.findViewById(R.id.tv_cur_month);
        TextView tvPreMonth = (TextView) contentView.findViewById(R.id.tv_pre_month);
        TextView tvPrePreMonth = (TextView) contentView.findViewById(R.id.tv_pre_pre_month);
        TextView tvAllMonth = (TextView) contentView.findViewById(R.id.tv_all_month);

        // Each call recomputes the three months; indexes 0, 1 and 2 are the current month, the
        // previous month and the month before last.
        tvCurMonth.setText(getLast3Months()[0]);
        tvPreMonth.setText(getLast3Months()[1]);
        tvPrePreMonth.setText(getLast3Months()[2]);

        // The final true makes the popup focusable, so it takes touch and key input while shown.
        popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        // Returning false lets every touch reach the popup's own views, so the item click handlers
        // below still fire.
        popupWindow.setTouchInterceptor((v, event) -> {
            // 返回false，不拦截触摸事件
            return false;
        });

        popupWindow.showAsDropDown(anchor);

        tvCurMonth.setOnClickListener(view -> {
            popuWindowListener.popuWindowItemClick(getCurrentYear(),Integer.valueOf(getSingleMonth(tvCurMonth.getText().toString())));
            popupWindow.dismiss();
        });
        tvPreMonth.setOnClickListener(view -> {
            // The year comes from tvPreYear only when its text is non-empty, and this code sets
            // that text only in January; otherwise the current year is sent.
            if(TextUtils.isEmpty(tvPreYear.getText().toString())){
                popuWindowListener.popuWindowItemClick(getCurrentYear(),Integer.valueOf(getSingleMonth(tvPreMonth.getText().toString())));
            }else{
                popuWindowListener.popuWindowItemClick(Integer.valueOf(getSingleYear(tvPreYear.getText().toString())),Integer.valueOf(getSingleMonth(tvPreMonth.getText().toString())));
            }
            popupWindow.dismiss();
        });
        tvPrePreMonth.setOnClickListener(view -> {
            // In January both earlier months are in last year, so tvPreYear's text is used. In
            // February only this month is, and its year comes from tvPreYear1. Otherwise the
            // current year is sent. Example: in January 2024 this sends 2023 and 11.
            if(!TextUtils.isEmpty(tvPreYear.getText().toString())){
                popuWindowListener.popuWindowItemClick(Integer.valueOf(getSingleYear(tvPreYear.getText().toString())),Integer.valueOf(getSingleMonth(tvPrePreMonth.getText().toString())));
            }else{
                if(TextUtils.isEmpty(tvPreYear1.getText().toString())){
                    popuWindowListener.popuWindowItemClick(getCurrentYear(),Integer.valueOf(getSingleMonth(tvPrePreMonth.getText().toString())));
                }else{
                    popuWindowListener.popuWindowItemClick(Integer.valueOf(getSingleYear(tvPreYear1.getText().toString())),Integer.valueOf(getSingleMonth(tvPrePreMonth.getText().toString())));
                }
            }
            popupWindow.dismiss();
        });
        tvAllMonth.setOnClickListener(view -> {
            // The all-months item sends 111 for both year and month instead of a date taken from a
            // label.
            popuWindowListener.popuWindowItemClick(111,111);
            popupWindow.dismiss();
        });
    }

    public void setOnPopuWindowListener(PopuWindowListener popuWindowListener) {
        this.popuWindowListener = popuWindowListener;
    }

    /**
     * 当前年份
     */
    private int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);

    }

    /**
     * 本月第一天
     */
    public String getStartTime(int year, int month) {
        // Returns yyyyMM01, so 2024 and 3 give "20240301"; a month outside 1 to 12 gives an empty
        // string.
        String startTime = "";
        if (month > 0 && month < 10) {
            startTime = String.valueOf(year) + "0" + month + "01";
        } else if (month >= 10 && month <= 12) {
            startTime = String.valueOf(year) + month + "01";
        }
        return startTime;
    }

    /**
     * 下个月第一天
     */
    public String getEndTime(int year, int month) {
        String endTime = "";
        // Adds one to the month and pads it when the result is below 10, so 8 gives "…0901" and 9
        // gives "…1001". Month 12 rolls over to January of the next year, and a month outside 1 to
        // 12 gives an empty string.
        if (month > 0 && month <= 11) {
            if (month <= 8) {
                endTime = String.valueOf(year) + "0" + (month + 1) + "01";
            } else if (month > 8 && month <= 11) {
                endTime = String.valueOf(year) + (month + 1) + "01";
            }
        } else if (month == 12) {//如果是12月，则是明年的一月
            endTime = String.valueOf(year + 1) + "0101";
        }
        return endTime;
    }

    /**
     * 截取月份中的数值
     */
    private String getSingleMonth(String month) {
        // Strips the month suffix so that Integer.valueOf can parse the label; a label holding any
        // other text makes that parse throw NumberFormatException.
        return month.replace("月", "");
    }
    /**
     * 截取年份中的数值
     */
    private String getSingleYear(String year) {
        return year.replace("年", "");
    }


    /**
     * Receives the chosen year together with a one-based month.
     */
    public interface PopuWindowListener {
        void popuWindowItemClick(int year,int month);
    }
}
