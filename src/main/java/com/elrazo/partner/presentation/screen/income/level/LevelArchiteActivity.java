/*
 * Shows the profit-share grade structure as a plain text list. On start the activity shows a
 * progress dialog and asks the injected presenter to load the structure. The presenter hides that
 * dialog and then calls onLevelArchite on the main thread, which turns each grade into one row.
 */
package com.elrazo.partner.presentation.screen.income.level;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.LevelArchiteBean;
import com.elrazo.partner.data.response.LevelArchiteResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 分润等级架构：每行一个等级、费率和对应的月交易额区间。
 */
public class LevelArchiteActivity extends BaseActivity<LevelArchiteContract.View, LevelArchiteContract.Presenter> implements LevelArchiteContract.View {

    /**
     * Filled by the members injector during injectDependencies, and initPresenter hands this same
     * instance to the base class.
     */
    @Inject
    LevelArchitePresenter levelArchitePresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_level_list;
    }

    @Override
    protected LevelArchiteContract.Presenter initPresenter() {
        return levelArchitePresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("等级架构", true);
        // The presenter's success handler closes this dialog, so onLevelArchite does not hide it.
        showProgressDialog();
        levelArchitePresenter.getLevelArchite();
    }

    @Override
    public void onLevelArchite(LevelArchiteResponse response) {
        List<String> rows = new ArrayList<>();
        // A null grade list gives an empty list instead of a crash.
        if (response.getGradeStructInfo() != null) {
            for (LevelArchiteBean bean : response.getGradeStructInfo()) {
                // Each row joins level, rate and interval with two spaces; for example level 3,
                // rate 0.5 and interval "10-20" give "L3  费率0.5  10-20".
                rows.add("L" + bean.getPrftLevel() + "  费率" + bean.getPrftRate() + "  " + bean.getTradeAmtInterval());
            }
        }
        ((ListView) findViewById(R.id.lv_level)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
