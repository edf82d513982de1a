/*
 * Shows income and trade totals from the seven-income response, draws a line chart of the
 * per-entry profit, and opens a detail screen on tap. Each onResume asks the injected presenter
 * for fresh data. The presenter answers through onSevenIncomeResult, which fills the text views,
 * rebuilds the chart data and replaces the click listener. ButterKnife sets the view fields in
 * onCreateView and clears them in onDestroyView, so they hold views only between those two calls.
 */
package com.elrazo.partner.presentation.screen.home;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.SevenIncomeResponse;
import com.elrazo.partner.presentation.screen.base.BaseFragment;
import com.elrazo.partner.presentation.utils.NumberFormatUtils;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.linechart.LineChart;
import com.elrazo.partner.presentation.views.linechart.LineChartData;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

public class WeekAchieveFragment extends BaseFragment<WeekAchieveConstract.View, WeekAchieveConstract.Presenter> implements WeekAchieveConstract.View {

    @Inject
    WeekAchievePresenter weekAchievePresenter;

    @Bind(R.id.tv_income_amount)
    TextView tvIncomeAmount;
    @Bind(R.id.tv_trade_amount)
    TextView tvTradeAmount;
    @Bind(R.id.linechart)
    LineChart lineChart;
    @Bind(R.id.ll_parent)
    LinearLayout ll_parent;

    @Inject
    Preferences preferences;

    private static final String TAG = "WeekAchieveFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout from initLayoutId. Binding has to follow inflation,
        // because the bound ids live in this root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here, not once at creation, refreshes the figures each time the fragment
        // resumes, including after returning from WeekIncomeDetailsActivity.
        weekAchievePresenter.getSevenIncome();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_week_achievement;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ButterKnife.bind(getActivity());
    }

    @Override
    protected WeekAchieveConstract.Presenter initPresenter() {
        return weekAchievePresenter;
    }


    @Override
    public void onSevenIncomeResult(SevenIncomeResponse sevenIncomeResponse) {
        // The listener is replaced on each result, so a click always passes the latest response.
        // Clicks for which DoubleClickUtils.INSTANCE.isFastDoubleClick() returns true are skipped.
        ll_parent.setOnClickListener(v -> {
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()){

                Intent intent = new Intent(getActivity(),WeekIncomeDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The lists are cast to Serializable for the bundle, so the list objects returned
                // by the response must implement it or the cast throws ClassCastException.
                bundle.putSerializable("tradeList", (Serializable) sevenIncomeResponse.getSevenTradeInfo());
                bundle.putSerializable("profitList",(Serializable)sevenIncomeResponse.getSevenProfitInfo());
                // The raw amount strings are passed on unchanged, so the detail screen receives
                // them without the division by 100 applied below.
                bundle.putString("profit",sevenIncomeResponse.getIncomeAmt());
                bundle.putString("trade",sevenIncomeResponse.getTradeAmt());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Each amount string is parsed with Double.parseDouble, which throws on null or
        // non-numeric text. The result is then handed with 100d to NumberFormatUtils.div and
        // formatted with 2 as the digit argument, matching the /100 applied to chart points.
        tvIncomeAmount.setText(MessageFormat.format("收益：{0}元", NumberFormatUtils.getFormatNumber(NumberFormatUtils.div(Double.valueOf(Double.parseDouble(sevenIncomeResponse.getIncomeAmt())),100d).doubleValue(), 2)));
        tvTradeAmount.setText(MessageFormat.format("交易：{0}元", NumberFormatUtils.getFormatNumber(NumberFormatUtils.div(Double.valueOf(Double.parseDouble(sevenIncomeResponse.getTradeAmt())),100d).doubleValue(), 2)));

        List<LineChartData> lineChartDataList = new ArrayList<>();
        // The loop count comes from the trade list, but labels and points come from the profit
        // list, so the profit list needs at least as many entries as the trade list.
        for (int i = 0; i < sevenIncomeResponse.getSevenTradeInfo().size(); i++) {
            LineChartData lineChartData = new LineChartData();
            // The label keeps the characters at indexes 4 and 5, then a dot, then everything from
            // index 6 on. A value shaped like yyyyMMdd becomes MM.dd, and a value shorter than 6
            // characters throws.
            lineChartData.setItem(sevenIncomeResponse.getSevenProfitInfo().get(i).getSmyDate().substring(4, 6) + "." + sevenIncomeResponse.getSevenProfitInfo().get(i).getSmyDate().substring(6));
            // Profit is divided by 100 as a float, so a profitAmt of "2550" plots as 25.5.
            lineChartData.setPoint(Float.parseFloat(sevenIncomeResponse.getSevenProfitInfo().get(i).getProfitAmt())/100);
            lineChartDataList.add(lineChartData);
        }
        // The chart receives a list built fresh for this result.
        lineChart.setData(lineChartDataList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls all four view fields, so code that touches them
        // after this point hits null.
        ButterKnife.unbind(this);
    }

}
