/*
 * Screen that shows a partner's monthly performance figures and lets the user pick another month.
 * On start it styles the status bar and asks the injected presenter for the current month's data.
 * The presenter answers through onCurrMonthDistSaleScoreResponse, which fills the four amount
 * views in one of two styles. Tapping the date icon opens a year-month picker; a pick sends a new
 * request and updates the month label. Month state is kept as "yyyyMM" strings in curDate (fixed
 * when the activity is created) and chosDate (the month last picked).
 */
package com.elrazo.partner.presentation.screen.social.addvalue.performance;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.DistSaleScoreResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

/**
 * 描述：合作商业绩查询
 */
@Route(path = "/social/addvalue/queryPerformance")
public class PerformanceQueryActivity extends BaseActivity<PerformanceQueryConstract.View, PerformanceQueryConstract.Presenter> implements PerformanceQueryConstract.View,View.OnClickListener {

    private static final String TAG = "PerformanceQueryActivit";
    @Inject
    public PerformanceQueryPresenter presenter;
    @Bind(R.id.tv_amount1)
    TextView applyNum;
    @Bind(R.id.tv_amount2)
    TextView checkNum;
    @Bind(R.id.tv_amount3)
    TextView makeComm;
    @Bind(R.id.tv_amount4)
    TextView spreadComm;
    @Bind(R.id.tv_curr_month)
    TextView currMonth;
    @Bind(R.id.img_date)
    ImageView chooseDate;
    @Bind(R.id.img_back)
    ImageView back;
    /**
     * Fixed at construction time, so a screen left open across a month boundary keeps the old
     * month as "current".
     */
    private String curDate = TimeUtils.getNowString(new SimpleDateFormat("yyyyMM", Locale.getDefault()));
    /**
     * Starts equal to curDate; the equality test between the two decides both the month label and
     * which display style a response gets.
     */
    private String chosDate = curDate;
    private DatePicker picker;
    @Bind(R.id.titleLayout)
    RelativeLayout mTitle;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_performance_query;
    }

    @Override
    protected void initViewsAndEvents() {
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        BarUtils.addMarginTopEqualStatusBarHeight(mTitle);
        BarUtils.setStatusBarLightMode(this,true);
        // The request is asynchronous; its result can arrive only after this method returns, by
        // which point the click listeners below are set.
        presenter.getCurrMonthDistSaleScore(curDate);// 获取当前月数据
        chooseDate.setOnClickListener(this);
        back.setOnClickListener(view -> {
            onBackPressed();
        });
        if (chosDate.equals(curDate)){
            currMonth.setText("本月");
        }else {
            // substring(4) keeps the month digits, e.g. "201905" gives "05".
            currMonth.setText(chosDate.substring(4));
        }

    }

    @Override
    protected PerformanceQueryConstract.Presenter initPresenter() {
        return presenter;
    }

    @Override
    public void onCurrMonthDistSaleScoreResponse(DistSaleScoreResponse response) {
        applyNum.setText(response.getApplyCnt());
        // A response is styled by chosDate at arrival time, not by the month that was requested,
        // so two quick picks can pair a response with the other month's style.
        if (!chosDate.equals(curDate) && !TextUtils.isEmpty(chosDate)){// 查询历史月份数据
            checkNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            spreadComm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            makeComm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            checkNum.setText(response.getCheckCnt());
            spreadComm.setText(Utils.changeF2Y(response.getSpreadBrokAmt()));
            makeComm.setText(Utils.changeF2Y(response.getDistSaleBrokAmt()));
        }else {// 查询数据月份不是历史月份数据
            // For the current month, a count or amount of exactly "0" is replaced by a notice
            // string rather than shown as zero; changeF2Y converts the other amounts for display.
            checkNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            spreadComm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            makeComm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            checkNum.setText("0".equals(response.getCheckCnt()) ? "注:本月数据月底才能查看" : response.getCheckCnt());
            spreadComm.setText("0".equals(response.getSpreadBrokAmt()) ? "注:本月数据月底才能查看" : Utils.changeF2Y(response.getSpreadBrokAmt()));
            makeComm.setText("0".equals(response.getDistSaleBrokAmt()) ? "注:本月数据月底才能查看" : Utils.changeF2Y(response.getDistSaleBrokAmt()));
        }
    }

    @Override
    public void onClick(View view){
        // Repeated fast taps are ignored, so only one picker opens; each accepted tap builds a new
        // picker.
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()){
        picker = new DatePicker(this, 1);      //年月模式
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);  //设置为底部弹出
        picker.setWidth((int) (picker.getScreenWidthPixels() * 0.97)); //设置整个页面的宽度占比
        picker.setUseWeight(false);              //显示内容的宽度是否跟页面的宽度成比例
        picker.setPadding(30);
        picker.setRangeStart(2018, 1);        //开始显示的年月
        // The end of the range is parsed from curDate, e.g. "201905" gives year 2019, month 5, so
        // future months cannot be picked.
        picker.setRangeEnd(Integer.parseInt(curDate.substring(0, 4)), Integer.parseInt(curDate.substring(4)));   //结束显示的年月
        if (!TextUtils.isEmpty(chosDate)){
            picker.setSelectedItem(Integer.parseInt(chosDate.substring(0, 4)), Integer.parseInt(chosDate.substring(4)));       // 当前选中的年月
        }
        // The picked year and month are joined as strings; they must form "yyyyMM" for the
        // equality test with curDate and the substring(4) calls here and on the next click to
        // work.
        picker.setOnDatePickListener((DatePicker.OnYearMonthPickListener) (year, month) -> {
            presenter.getCurrMonthDistSaleScore(year + month);
            chosDate = year+month;
            if (chosDate.equals(curDate)){
                currMonth.setText("本月");
            }else {
                currMonth.setText(MessageFormat.format("{0}月", chosDate.substring(4)));
            }
        });
        picker.show();
        }
    }
}
