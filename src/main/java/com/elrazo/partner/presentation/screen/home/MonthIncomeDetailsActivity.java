/*
 * Shows a month's performance details: a list of daily profit rows and four progress bars that
 * split the month's total. It covers the current month or a month picked from a popup. On start it
 * styles the status bar, sets the title and asks the presenter for both the daily list and the
 * split, using ChooseMonthPopwindow.getMonthAgo(0). Picking a month repeats both queries and
 * records the picked position in choosePos, so the next popup opens on that month. The presenter
 * answers through onMonthIncomeResponse, which rebuilds the list, and onMonthFenrun, which redraws
 * the bars.
 */
package com.elrazo.partner.presentation.screen.home;

import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.elrazo.partner.R;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.FenRunSearchResponse;
import com.elrazo.partner.data.response.MonthIncomeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.NumberFormatUtils;
import com.elrazo.partner.presentation.views.ChooseMonthPopwindow;
import com.elrazo.partner.presentation.views.NumberProgressBar;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MonthIncomeDetailsActivity extends BaseActivity<MonthIncomeDetailsConstract.View, MonthIncomeDetailsConstract.Presenter> implements MonthIncomeDetailsConstract.View, ChooseMonthPopwindow.ChooseMonthListener, View.OnClickListener {
    private static final String TAG = "MonthIncomeDetailsActiv";
    @Inject
    MonthIncomeDetailsPresenter presenter;

    @Inject
    Preferences preferences;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.text_title)
    TextView title;
    @Bind(R.id.img_date)
    ImageView chooseDate;
    @Bind(R.id.img_back)
    ImageView back;
    @Bind(R.id.titleLayout)
    RelativeLayout titleBar;
    @Bind(R.id.pr_business)
    NumberProgressBar prBusinAmount;

    @Bind(R.id.pr_team)
    NumberProgressBar prTeamAmount;

    @Bind(R.id.pr_activity)
    NumberProgressBar prActivityAmount;

    @Bind(R.id.pr_other)
    NumberProgressBar prOtherAmount;

    /**
     * Popup position of the month being shown. The value 2 is both the starting value and the
     * position that onChooseMonthResult treats as the current month.
     */
    private int choosePos = 2;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_total_month_income;
    }

    @Override
    protected void initViewsAndEvents() {
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        // Pushes the title bar down by the status bar height so it does not sit under the white
        // status bar set just above.
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        BarUtils.setStatusBarLightMode(this, true);
        title.setText("本月业绩");

        back.setOnClickListener(this);
        presenter.onQueryMonth(ChooseMonthPopwindow.getMonthAgo(0));
        presenter.queryMonthFenrun(ChooseMonthPopwindow.getMonthAgo(0));
    }

    @Override
    protected MonthIncomeDetailsConstract.Presenter initPresenter() {
        return presenter;
    }

    @OnClick(R.id.img_date)
    public void showDate() {
        ChooseMonthPopwindow chooseMonthPopwindow = new ChooseMonthPopwindow(this, choosePos);
        chooseMonthPopwindow.showAtBottom(chooseDate);
        chooseMonthPopwindow.setOnChooseListener(this);
    }

    @Override
    public void onChooseMonthResult(String month, int choosePos) {
        // Position 2 keeps the current-month title. Any other position builds the title from
        // month.substring(4); for a value such as "202403" that gives "03", and a month string
        // shorter than four characters throws.
        if (choosePos == 2) {
            title.setText("本月业绩");
        } else {
            title.setText(MessageFormat.format("{0}月业绩", month.substring(4)));
        }
        presenter.onQueryMonth(month);
        presenter.queryMonthFenrun(month);
        // Saved after both queries are sent, so the next popup opens on the month now displayed.
        this.choosePos = choosePos;
    }

    @Override
    public void onMonthIncomeResponse(FenRunSearchResponse response) {
        // A new layout manager and adapter are created on every response, so each query replaces
        // the whole list instead of adding to it.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        List<AchievementDetailsFragment.ItemBean> datas = new ArrayList<>();
        for (int i = 0; i < response.getPrftDDSubTot().size(); i++) {
            // Each row holds the date, the count with 笔 appended, and the profit subtotal divided
            // by 100 and formatted with getNumberWithDigital at 2 digits; for example, a subtotal
            // of 12345 becomes 123.45 before formatting.
            datas.add(new AchievementDetailsFragment.ItemBean(true, response.getPrftDDSubTot().get(i).getTxnDate(), response.getPrftDDSubTot().get(i).getSubTotalTxnCnt() + "笔", NumberFormatUtils.getNumberWithDigital((NumberFormatUtils.div(Double.valueOf(response.getPrftDDSubTot().get(i).getSubTotalPrftAmt()), Double.valueOf(100)).doubleValue()), 2)));
        }
        AcItemBeanAdapter mAdapter = new AcItemBeanAdapter(R.layout.item_week_income_details, datas);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onMonthFenrun(MonthIncomeResponse monthIncomeResponse) {
        // The three bars that animate from the response are first reset to a total of 0 and a
        // progress of 0.1, so each animation starts from that low value and not from the month
        // shown before.
        prBusinAmount.setTotalNumber(0);
        prBusinAmount.setCurrentProgress(0.1f);
        prTeamAmount.setTotalNumber(0);
        prTeamAmount.setCurrentProgress(0.1f);
        prOtherAmount.setTotalNumber(0);
        prOtherAmount.setCurrentProgress(0.1f);


        prBusinAmount.setTotalNumber(monthIncomeResponse.getTotalAmt());
        prBusinAmount.setProgressWithAnimation(monthIncomeResponse.getMchPercent());

        prTeamAmount.setTotalNumber(monthIncomeResponse.getTotalAmt());
        prTeamAmount.setProgressWithAnimation(monthIncomeResponse.getPartnerPercent());

        // The activity bar gets a total of 0 and a progress of 0 no matter what the response
        // holds.
        prActivityAmount.setTotalNumber(0);
        prActivityAmount.setProgressWithAnimation(0);

        prOtherAmount.setTotalNumber(monthIncomeResponse.getTotalAmt());
        prOtherAmount.setProgressWithAnimation(monthIncomeResponse.getOtherPercent());
    }

    /**
     * Only the back icon registers this listener, so every click that reaches here leaves the
     * screen.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}
