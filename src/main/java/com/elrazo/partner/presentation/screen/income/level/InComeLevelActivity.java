/*
 * Shows the user's profit level. During setup it opens a progress dialog and asks
 * InComeLevelPresenter for the grade. onProfitGrade fills one text view with the current level and
 * rate, this month's trade amount, and what the next level needs. A button opens
 * LevelArchiteActivity directly, without going through the presenter.
 */
package com.elrazo.partner.presentation.screen.income.level;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.ProfitGradeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 我的分润等级：当前等级与费率、本月交易额、升级条件；可查看整个等级架构。
 */
@Route(path = "/incomelevel/activity")
public class InComeLevelActivity extends BaseActivity<InComeLevelContract.View, InComeLevelContract.Presenter> implements InComeLevelContract.View {

    @Inject
    InComeLevelPresenter inComeLevelPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_incomelevel;
    }

    @Override
    protected InComeLevelContract.Presenter initPresenter() {
        return inComeLevelPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("分润等级", true);
        findViewById(R.id.btn_architecture).setOnClickListener(v -> startActivity(new Intent(this, LevelArchiteActivity.class)));
        // The dialog is opened before the request because the presenter's success path closes it.
        showProgressDialog();
        inComeLevelPresenter.ProfitGrade();
    }

    /**
     * All three lines come from one format call. The amounts go through Utils.changeF2Y, the
     * levels go through %d (so level 3 reads "L3"), and the rates are printed as received.
     */
    @Override
    public void onProfitGrade(ProfitGradeResponse response) {
        ((TextView) findViewById(R.id.tv_level)).setText(String.format("当前等级：L%d（费率%s）\n本月交易：%s元\n升级到L%d（费率%s）还需交易：%s元",
                response.getCurrPrftLevel(), response.getCurrPrftRate(), Utils.changeF2Y(response.getCurrMonthTradeAmt()),
                response.getUpgradePrftLevel(), response.getUpgradePrftRate(), Utils.changeF2Y(response.getUpgradeTradeAmt())));
    }
}
