/*
 * Shows a partner's trade and profit figures for the last seven days and lets the user drill into
 * one day. The launching intent supplies both seven-day lists and the totals. initData reads them,
 * and two AchievementDetailsFragment tabs and a profit line chart are then built from them.
 * Picking a day in ChooseDayDialog asks the presenter for that day's income and trade, and the
 * callbacks replace the tab contents. Back first restores the seven-day view and only then closes
 * the screen; choosePos records which view is showing.
 */
package com.elrazo.partner.presentation.screen.home;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.BarUtils;
import com.elrazo.partner.R;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.CurrentDayIncomeBean;
import com.elrazo.partner.data.response.MyTradSearchResponse;
import com.elrazo.partner.data.response.SevenIncomeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.NumberFormatUtils;
import com.elrazo.partner.presentation.views.ChooseDayDialog;
import com.elrazo.partner.presentation.views.linechart.LineChart;
import com.elrazo.partner.presentation.views.linechart.LineChartData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WeekIncomeDetailsActivity extends BaseActivity<WeekIncomeDetailsConstract.View, WeekIncomeDetailsConstract.Presenter>
        implements WeekIncomeDetailsConstract.View, View.OnClickListener, ChooseDayDialog.ClickListenerInterface {

    private static final String TAG = "WeekIncomeDetailsActivi";
    @Inject
    WeekIncomeDetailsPresenter presenter;
    @Inject
    Preferences preferences;
    @Bind(R.id.img_back)
    ImageView back;
    @Bind(R.id.text_title)
    TextView pageTitle;
    @Bind(R.id.img_date)
    ImageView chooseDate;
    @Bind(R.id.tv_trade_amount)
    TextView tradeAmount;
    @Bind(R.id.tv_profit_amount)
    TextView profitAmount;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.linechart)
    LineChart lineChart;
    @Bind(R.id.titleLayout)
    RelativeLayout titleBar;
    /**
     * Index 0 is the trade tab and index 1 the profit tab; the presenter callbacks and
     * onBackPressed address them by these indices.
     */
    List<AchievementDetailsFragment> fragments = null;
    private List<SevenIncomeResponse.SevenTradeInfoBean> tradeList = null;
    private List<SevenIncomeResponse.SevenProfitInfo> profitList = null;
    /**
     * Tab titles for the seven-day view, in the same order as fragments; doConfirm swaps in
     * per-day titles and onBackPressed writes these texts back.
     */
    private String[] titles = new String[]{"交易数据(元)", "分润数据(元)"};
    private CurrIncomeAdapter mAdapter = null;
    /**
     * Position of the chosen day in profitList, or -1 while the seven-day view is shown.
     */
    private int choosePos = -1;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_week_income_details;
    }

    @Override
    protected void initViewsAndEvents() {
        // White status bar, title bar pushed down by the status bar height, and light mode so the
        // status bar icons stay dark on the white background.
        BarUtils.setStatusBarColor(this,Color.parseColor("#FFFFFF"),0);
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        BarUtils.setStatusBarLightMode(this,true);
        // initData must come first: initViewPager and initLineChart read the lists it fills, and
        // initLineChart throws if profitList is still null.
        initData();
        back.setOnClickListener(view -> onBackPressed());
        chooseDate.setOnClickListener(this);
        pageTitle.setText("近七天");

        initViewPager();
        initLineChart();
    }

    private void initLineChart() {
        List<LineChartData> dataList = new ArrayList<>();
        // One chart point per profit entry, in list order.
        for (int i = 0; i < profitList.size(); i++) {
            LineChartData chartData = new LineChartData();
            // smyDate is read as an eight-character yyyyMMdd string: characters 4 and 5 are the
            // month and the rest is the day, joined as MM.dd. A shorter string throws.
            chartData.setItem(profitList.get(i).getSmyDate().substring(4, 6) + "." + profitList.get(i).getSmyDate().substring(6));
            // profitAmt is in cents, so a value of 250 plots as 2.5.
            chartData.setPoint(Float.parseFloat(profitList.get(i).getProfitAmt()) / 100);
            dataList.add(chartData);
        }
        lineChart.setData(dataList);
    }

    private void initData() {
        // The extras are required: a missing bundle, profit or trade value throws here, and an
        // amount that is not a number makes parseDouble throw.
        Bundle bundle = getIntent().getExtras();
        tradeList = (List<SevenIncomeResponse.SevenTradeInfoBean>) bundle.getSerializable("tradeList");
        profitList = (List<SevenIncomeResponse.SevenProfitInfo>) bundle.getSerializable("profitList");
        String strProfitAmount = bundle.getString("profit");
        // The total arrives in cents as text; 12345 is divided by 100 to 123.45 and formatted to 2
        // digits before it goes into the label.
        profitAmount.setText(MessageFormat.format("收益: {0}元", NumberFormatUtils.getFormatNumber(NumberFormatUtils.div(Double.valueOf(Double.parseDouble(strProfitAmount)), 100.00), 2)));
        String strTradeAmount = bundle.getString("trade");
        tradeAmount.setText(MessageFormat.format("交易: {0}元", NumberFormatUtils.getFormatNumber(NumberFormatUtils.div(Double.valueOf(Double.parseDouble(strTradeAmount)), 100.00), 2)));
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Fragment order fixes tab order and matches titles: trade first, profit second.
        fragments.add(AchievementDetailsFragment.newInstance(getTradeList(tradeList)));
        fragments.add(AchievementDetailsFragment.newInstance(getProfitList(profitList)));
        mAdapter = new CurrIncomeAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per adapter page and names it from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Maps each seven-day trade entry to a row of date, count with a suffix, and amount converted
     * from cents to 2 digits. Null or empty input yields null rather than an empty list.
     */
    private ArrayList<AchievementDetailsFragment.ItemBean> getTradeList(List<SevenIncomeResponse.SevenTradeInfoBean> datas) {
        ArrayList<AchievementDetailsFragment.ItemBean> tradelist = null;
        if (datas != null && datas.size() != 0) {
            tradelist = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                tradelist.add(new AchievementDetailsFragment.ItemBean(true,
                        datas.get(i).getTxnDate(),
                        datas.get(i).getTxnCnt() + "笔",
                        NumberFormatUtils.getNumberWithDigital(NumberFormatUtils.div(Double.valueOf(Double.parseDouble(datas.get(i).getTradeAmt())), 100.00), 2)));
            }
        }
        return tradelist;
    }

    /**
     * Same mapping for profit entries, keyed by smyDate with an empty middle column; it also
     * returns null for null or empty input.
     */
    private ArrayList<AchievementDetailsFragment.ItemBean> getProfitList(List<SevenIncomeResponse.SevenProfitInfo> datas) {
        ArrayList<AchievementDetailsFragment.ItemBean> tradelist = null;
        if (datas != null && datas.size() != 0) {
            tradelist = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                tradelist.add(new AchievementDetailsFragment.ItemBean(true,
                        datas.get(i).getSmyDate(),
                        "",
                        NumberFormatUtils.getNumberWithDigital(NumberFormatUtils.div(Double.valueOf(Double.parseDouble(datas.get(i).getProfitAmt())), 100.00), 2)));
            }
        }
        return tradelist;
    }

    @Override
    protected WeekIncomeDetailsConstract.Presenter initPresenter() {
        return presenter;
    }


    @Override
    public void onCurrentDayIncome(CurrentDayIncomeBean response) {
        ArrayList<AchievementDetailsFragment.ItemBean> items = new ArrayList<>();
        items.add(new AchievementDetailsFragment.ItemBean(false, "户商分润", "", response.getMchtPrftAmt()));
        items.add(new AchievementDetailsFragment.ItemBean(false, "推荐分润", "", response.getPartnerPrftAmt()));
        items.add(new AchievementDetailsFragment.ItemBean(false, "活动分润", "", "0"));
        items.add(new AchievementDetailsFragment.ItemBean(false, "其他分润", "", response.getOtherPrftAmt()));
        fragments.get(1).setNewData(items);
    }

    @Override
    public void onCurrentDayTrade(MyTradSearchResponse response) {
        ArrayList<AchievementDetailsFragment.ItemBean> items = new ArrayList<>();
        // One row per daily subtotal; getTxnDDSubTot must be non-null or the loop throws.
        for (int i = 0; i < response.getTxnDDSubTot().size(); i++) {
            // The subtotal is in cents and is divided by 100 to 2 digits.
            items.add(new AchievementDetailsFragment.ItemBean(true, response.getTxnDDSubTot().get(i).getTxnDate(), "", NumberFormatUtils.getNumberWithDigital(NumberFormatUtils.div(Double.valueOf(response.getTxnDDSubTot().get(i).getSubTotalAmt()), 100.0), 2)));
        }
        // Replaces the trade tab's rows, so initViewPager must already have filled fragments.
        fragments.get(0).setNewData(items);
    }

    @Override
    public void onClick(View view) {
        // The dialog offers every date in profitList, so a dialog position is also an index into
        // profitList and into this list.
        List<ChooseDayDialog.DaysBean> days = new ArrayList<>();
        for (int i = 0; i < profitList.size(); i++) {
            days.add(new ChooseDayDialog.DaysBean(profitList.get(i).getSmyDate(), false));
        }
        // Re-marks the previously confirmed day so the dialog opens with it selected.
        if (choosePos != -1) {
            days.get(choosePos).setSelect(true);
        }
        ChooseDayDialog chooseDayDialog = new ChooseDayDialog(this, days);
        chooseDayDialog.setClickListener(this);
        chooseDayDialog.show();
    }

    @Override
    public void doConfirm(ChooseDayDialog dialog, int position, String day) {
        dialog.dismiss();
        // Setting choosePos makes the next back press restore the seven-day view instead of
        // closing the screen.
        choosePos = position;
        mTabLayout.getTabAt(0).setText("交易详情(元)");
        mTabLayout.getTabAt(1).setText("分润详情(元)");
        // Both requests are issued together, and each reply replaces only its own tab, so the two
        // tabs may update in either order.
        presenter.getCurrDayIncome(day);
        presenter.getCurrDayTrade(day);
        // day must be yyyyMMdd; an eight-character value is shown as yyyy-MM-dd.
        pageTitle.setText(MessageFormat.format("{0}-{1}-{2}",
                day.substring(0, 4),
                day.substring(4, 6),
                day.substring(6)));
        // With a day chosen the date icon is hidden, so another day can only be picked after going
        // back.
        if (choosePos != -1) {
            chooseDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // While a day is shown, back rebuilds both tabs from the stored seven-day lists and resets
        // the page title and tab titles instead of leaving; a second back then closes the screen.
        if (choosePos != -1) {
            mTabLayout.getTabAt(0).setText("交易数据(元)");
            mTabLayout.getTabAt(1).setText("分润数据(元)");
            fragments.get(0).setNewData(getTradeList(tradeList));
            fragments.get(1).setNewData(getProfitList(profitList));
            pageTitle.setText("近七天");
            choosePos = -1;
            chooseDate.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Pager adapter over the activity's own fragments list and titles array. It keeps references
     * to them, so getCount follows the list, and titles needs an entry for each fragment.
     */
    private static class CurrIncomeAdapter extends FragmentPagerAdapter {
        private List<AchievementDetailsFragment> fragments;
        private String[] titles;

        public CurrIncomeAdapter(FragmentManager fm, List<AchievementDetailsFragment> fragments, String[] titles) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
