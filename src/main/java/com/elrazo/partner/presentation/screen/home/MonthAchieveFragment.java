/*
 * Shows the current month's achievement split as four animated progress bars, and opens
 * MonthIncomeDetailsActivity when the container is tapped. Dagger fills preferences and
 * monthAchievePresenter through injectDependencies, and initPresenter hands that presenter to
 * BaseFragment. Views are bound in onCreateView and unbound in onDestroyView. Each onResume asks
 * the presenter for fresh income, and the presenter calls onMonthIncomeResult on the main thread
 * to redraw the bars.
 */
package com.elrazo.partner.presentation.screen.home;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrazo.partner.R;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.MonthIncomeResponse;
import com.elrazo.partner.presentation.screen.base.BaseFragment;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.NumberProgressBar;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

public class MonthAchieveFragment
        extends BaseFragment<MonthAchieveConstract.View, MonthAchieveConstract.Presenter>
        implements MonthAchieveConstract.View {

    private static final String TAG = "MonthAchieveFragment";

    @Bind(R.id.pr_business)
    NumberProgressBar prBusinAmount;

    @Bind(R.id.pr_team)
    NumberProgressBar prTeamAmount;

    @Bind(R.id.pr_activity)
    NumberProgressBar prActivityAmount;

    @Bind(R.id.pr_other)
    NumberProgressBar prOtherAmount;

    @Inject
    Preferences preferences;
    
    @Inject
    MonthAchievePresenter monthAchievePresenter;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_month_achieve;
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
    public void onResume() {
        super.onResume();
        // Fetching here rather than once at creation refreshes the bars each time the screen
        // returns to the foreground, for example after coming back from the details screen.
        monthAchievePresenter.getMonthIncome();
    }

    @Override
    protected MonthAchieveConstract.Presenter initPresenter() {
        return monthAchievePresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root view built by the base class; the progress bar
        // fields stay null until this has run.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment keeps no references to a destroyed view
        // hierarchy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onMonthIncomeResult(MonthIncomeResponse monthIncomeResponse) {

        // All four bars use the month total as their scale and differ only in the percentage they
        // animate to. The activity bar is always driven to 0, whatever the response holds.
        prBusinAmount.setTotalNumber(monthIncomeResponse.getTotalAmt());
        float result = monthIncomeResponse.getTotalAmt();
        prBusinAmount.setProgressWithAnimation(monthIncomeResponse.getMchPercent());

        prTeamAmount.setTotalNumber(monthIncomeResponse.getTotalAmt());
        prTeamAmount.setProgressWithAnimation(monthIncomeResponse.getPartnerPercent());

        prActivityAmount.setTotalNumber(monthIncomeResponse.getTotalAmt());
        prActivityAmount.setProgressWithAnimation(0);

        prOtherAmount.setTotalNumber(monthIncomeResponse.getTotalAmt());
        prOtherAmount.setProgressWithAnimation(monthIncomeResponse.getOtherPercent());

    }


    /**
     * Runs on taps on ll_parent through the view binder, which already debounces clicks; the check
     * below is a second guard.
     */
    @OnClick(R.id.ll_parent)
    public void toDetails() {
        // Skips the launch when DoubleClickUtils.isFastDoubleClick reports a rapid repeat tap, so a double tap does
        // not open two detail screens.
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            Intent intent = new Intent(getActivity(), MonthIncomeDetailsActivity.class);
            startActivity(intent);
        }
    }
}
