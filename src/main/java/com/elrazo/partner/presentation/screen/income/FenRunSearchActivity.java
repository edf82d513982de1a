/*
 * Profit-share lookup by month. The month field starts with the current month in yyyyMM form. Two
 * buttons send the typed month, with the stored partnerId and regMobileNo, to
 * FenRunSearchPresenter: one through getMyFenRunSearch and the other through
 * getPartnerFenRunSearch. getMyFenRunSearched writes a total line and fills a list with one row
 * per daily subtotal. getFenRunFailed shows the failure message.
 */
package com.elrazo.partner.presentation.screen.income;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.FenRunSearchBean;
import com.elrazo.partner.data.response.FenRunSearchResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 分润查询：输入月份（yyyyMM，默认本月），查我的或团队的分润，列出每日笔数和分润金额。
 */
@Route(path = "/fenrunsearch/activity")
public class FenRunSearchActivity extends BaseActivity<FenRunSearchContract.View, FenRunSearchContract.Presenter> implements FenRunSearchContract.View {

    @Inject
    FenRunSearchPresenter fenRunSearchPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_month_search;
    }

    @Override
    protected FenRunSearchContract.Presenter initPresenter() {
        return fenRunSearchPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("分润查询", true);
        ((EditText) findViewById(R.id.et_month)).setText(new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date()));
        // Both values are read once during setup and captured by both click handlers, so later
        // changes to the stored values are not seen by this screen instance.
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        findViewById(R.id.btn_mine).setOnClickListener(v -> {
            showProgressDialog();
            // The month text is read at click time, so the user's edits replace the prefilled
            // month. The text is not checked for format here.
            fenRunSearchPresenter.getMyFenRunSearch(partnerId, regMobileNo, textOf(R.id.et_month));
        });
        findViewById(R.id.btn_team).setOnClickListener(v -> {
            showProgressDialog();
            fenRunSearchPresenter.getPartnerFenRunSearch(partnerId, regMobileNo, textOf(R.id.et_month));
        });
    }

    @Override
    public void getMyFenRunSearched(FenRunSearchResponse response) {
        ((TextView) findViewById(R.id.tv_total)).setText(String.format("合计：%d笔，分润%s元", response.getGrandTotalTxnCnt(),
                Utils.changeF2Y(String.valueOf(response.getGrandTotalPrftAmt()))));
        List<String> rows = new ArrayList<>();
        // A null daily list leaves the list empty while the total line is still shown.
        if (response.getPrftDDSubTot() != null) {
            for (FenRunSearchBean bean : response.getPrftDDSubTot()) {
                // Each row joins the date, count and formatted amount. For example, a bean with
                // txnDate D, count 3 and amount A gives "D  3笔  " followed by changeF2Y(A) and
                // "元".
                rows.add(bean.getTxnDate() + "  " + bean.getSubTotalTxnCnt() + "笔  " + Utils.changeF2Y(String.valueOf(bean.getSubTotalPrftAmt())) + "元");
            }
        }
        ((ListView) findViewById(R.id.lv_result)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void getFenRunFailed(String code, String msg) {
        // Only the message is shown; the code is not used.
        showErrorMsg(msg);
    }
}
