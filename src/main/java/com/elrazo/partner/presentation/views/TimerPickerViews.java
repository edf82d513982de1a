/*
 * Shows a year-and-month range picker, built with the pickerview library's TimePickerBuilder over
 * a custom layout. It lets the user set a start month and an end month and reports both as
 * "yyyy-MM" strings to a SelectListener. showPickerView rebuilds the picker on every call and
 * resets editing to the start field. The flag field, toggled by tapping the start or end row,
 * decides which text field the scroll wheel writes into. Tapping the query text checks both
 * fields, then either reports the range and dismisses the picker or shows a message.
 */
package com.elrazo.partner.presentation.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.utils.Tips;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Function : timerPickerView
 */

public class TimerPickerViews {
    private Context context;
    private int year;
    /**
     * Zero-based Calendar month, taken when the picker was last built; add 1 before showing it.
     */
    private int month;
    private int day;
    private TimePickerView pvCustomTime;
    private TextView textStart;
    private TextView textEnd;
    private TextView textQuary;
    private View viewStart;
    private View viewEnd;
    private ImageView imgDelete;
    private LinearLayout llStart;
    private LinearLayout llEnd;

    /**
     * True while the wheel edits the start month, false while it edits the end month.
     */
    private boolean flag = true;
    private SelectListener selectListener;
    private String startData;

    public TimerPickerViews(Context context) {
        this.context = context;
    }

    public void showPickerView() {
        // Resets editing to the start field, because initCustomTimerPicker builds a new picker
        // whose start row is the selected one.
        flag = true;
        initCustomTimerPicker(context);

        if (pvCustomTime != null) {
            pvCustomTime.show();
        }
    }


    public void dimissPickerView(){
        if(pvCustomTime!=null){
            pvCustomTime.dismiss();
        }
    }


    private void initCustomTimerPicker(Context context) {

        //系统当前时间
        Calendar selectedDate = Calendar.getInstance();
        year=selectedDate.get(Calendar.YEAR);
        month=selectedDate.get(Calendar.MONTH);
        day= selectedDate.get(Calendar.DAY_OF_MONTH);

        //起始时间
        Calendar startDate = Calendar.getInstance();
        try {
            // The earliest selectable date is 1 January 2018. The month is reduced by one because
            // Calendar months are zero-based. A parse failure is only printed, and startDate then
            // stays at now.
            startData="2018-01-01";
            String[] s1 = startData.split("-");
            if (s1 != null)
                startDate.set(Integer.parseInt(s1[0]), Integer.parseInt(s1[1]) - 1, Integer.parseInt(s1[2]));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //结束时间
        Calendar endDate = Calendar.getInstance();
        // The range ends today, so no later month can be scrolled to.
        endDate.set(year, month, day);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(context, (date, v) -> {
        }).setTimeSelectChangeListener(date -> {

            // Fires on every wheel change, not only on confirm, so the active field follows the
            // wheel as it moves.
            if (flag) {
                textStart.setText(getTime(date));

            } else {

                textEnd.setText(getTime(date));
            }

        }).setDate(selectedDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.activity_timer, v -> {
                    textStart = (TextView) v.findViewById(R.id.text_start);
                    textEnd = (TextView) v.findViewById(R.id.text_end);
                    textQuary = (TextView) v.findViewById(R.id.text_quary);
                    viewStart = v.findViewById(R.id.view_start);
                    viewEnd = v.findViewById(R.id.view_end);
                    imgDelete = (ImageView) v.findViewById(R.id.img_delete);
                    llStart = (LinearLayout) v.findViewById(R.id.ll_start);
                    llEnd = (LinearLayout) v.findViewById(R.id.ll_end);
                    // The initial values match the range bounds: the first month of 2018 and the
                    // current month.
                    textStart.setText("2018-01");
                    // The year is passed to MessageFormat as a string, so no grouping separator is
                    // added. The month is padded, for example index 2 becomes "03".
                    textEnd.setText(MessageFormat.format("{0}-{1}", String.valueOf(year), new DecimalFormat("00").format(month+ 1)));

                    // Tapping a row highlights it and switches which field the wheel writes into.
                    llStart.setOnClickListener(view -> {
                        textStart.setTextColor(context.getResources().getColor(R.color.pickerselect));
                        textEnd.setTextColor(context.getResources().getColor(R.color.pickerunselect));
                        viewStart.setBackgroundResource(R.color.pickerselect);
                        viewEnd.setBackgroundResource(R.color.pickerunselect);
                        flag = true;
                    });
                    llEnd.setOnClickListener(view -> {
                        textEnd.setTextColor(context.getResources().getColor(R.color.pickerselect));
                        textStart.setTextColor(context.getResources().getColor(R.color.pickerunselect));
                        viewEnd.setBackgroundResource(R.color.pickerselect);
                        viewStart.setBackgroundResource(R.color.pickerunselect);
                        flag = false;
                    });
                    textQuary.setOnClickListener(view -> {
                        String curMonth = year + "-" + new DecimalFormat("00").format(month + 1);
                        if (TextUtils.isEmpty(textStart.getText().toString())) {
                            Toast.makeText(context, "开始日期不能为空", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(textEnd.getText().toString())) {
                            Toast.makeText(context, "结束日期不能为空", Toast.LENGTH_SHORT).show();
                        } else if(compare_to(textStart.getText().toString(),textEnd.getText().toString()) || (textStart.getText().toString().equals(curMonth) && textEnd.getText().toString().equals(curMonth))){
                            if (textStart.getText().toString().equals(curMonth) && textEnd.getText().toString().equals(curMonth)) {
                                //当前日期同一个月（在同一个月中取1号到下个月1号）
                                if (selectListener != null) {
                                    int monthTem;
                                    int yearTem;
                                    // A range of just the current month is sent as this month to
                                    // the next one. In December 2024 it becomes "2024-12" to
                                    // "2025-01", and in May 2024 it becomes "2024-05" to
                                    // "2024-06".
                                    if ((month + 1) == 12) {
                                        //如果当前是12月，则取明年1月
                                        monthTem = 1;
                                        yearTem = year + 1;
                                    } else {
                                        yearTem = year;
                                        monthTem = month + 2;
                                    }
                                    selectListener.selectedTime(curMonth, yearTem + "-" + new DecimalFormat("00").format(monthTem));
                                }
                                dimissPickerView();
                            } else {
                                // Reached only when the start is after the end; the picker stays
                                // open.
                                Tips.tipShort(context,"请选择正确时间区间");
                            }
                        }else{
                            if (selectListener != null) {
                                selectListener.selectedTime(textStart.getText().toString(), textEnd.getText().toString());
                            }
                            dimissPickerView();
                        }
                    });

                    // The close icon dismisses without a query. It is needed because
                    // setOutSideCancelable(false) below stops outside taps from closing the
                    // picker, which shows only the year and month wheels.
                    imgDelete.setOnClickListener(view -> {
                        dimissPickerView();
                    });

                })
                .setContentTextSize(18).setType(new boolean[]{true, true, false, false, false, false}).setLabel("年", "月", "", "", "", "")
                .setLineSpacingMultiplier(2f).setOutSideCancelable(false).setTextXOffset(0, 0, 0, 40, 0, -40)//设置X轴偏移
                .isCenterLabel(false).setDividerColor(0xFF24AD9D).build();

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats with the device's default locale, using the same pattern that compare_to parses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    private String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // Calendar is lenient by default, so a day past the end of the month rolls into the next
        // month; -1 on the 1st gives the last day of the previous month. The format-and-parse
        // round trip drops the time of day.
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    public  void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }


    /**
     * 按"yyyy-MM"解析两个日期，开始日期晚于结束日期时返回true，解析失败返回false
     */
    private boolean compare_to(String startData, String endData) {


        // Compares whole months only, since just yyyy-MM is parsed: "2024-05" against "2024-03"
        // gives true, and two equal months give false.
        boolean flag = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Date data1 = sdf.parse(startData);
            Date data2 = sdf.parse(endData);
            if (data1.getTime() > data2.getTime()) {
                flag = true;
            }else{
                flag=false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return flag;
    }




    /**
     * Receives the start and end months as yyyy-MM strings.
     */
    public interface SelectListener {
        void selectedTime(String startData, String endData);
    }
}
