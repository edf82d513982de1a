/*
 * Shows a list of banks and returns the chosen one through setResult. initViewsAndEvents shows a
 * progress dialog and asks the injected presenter for the bank list. The presenter calls back
 * onGetHeadBank, which fills the ListView. Tapping a row puts that bank's name, id and
 * abbreviation into a result Intent with RESULT_OK and finishes the activity.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.banklist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.HeadBankResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

@Route(path = "/casebank/activity")
//银行列表
public class CaseBankListActivity extends BaseActivity<CaseBankListContract.View, CaseBankListContract.Presenter>
        implements CaseBankListContract.View {
    @Inject
    CaseBankListPresenter caseBankListPresenter;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.lv_banklist)
    ListView lvBanklist;

    private BankListAdapter adapter;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_casebanklist;
    }

    @Override
    protected void initViewsAndEvents() {

        titleBar.initTitleBar("银行列表", true);
        showProgressDialog();
        caseBankListPresenter.HeadBank();
    }

    @Override
    protected CaseBankListContract.Presenter initPresenter() {
        return caseBankListPresenter;
    }

    @Override
    protected void injectDependencies() {
        // activityComponent fills caseBankListPresenter here. initPresenter returns that field, so
        // it returns null if this injection has not run yet.
        activityComponent.inject(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onGetHeadBank(HeadBankResponse headBankResponse) {
        hideProgressDialog();
        adapter = new BankListAdapter(this, headBankResponse.getBankInfo());
        lvBanklist.setAdapter(adapter);
        lvBanklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same getBankInfo list the adapter was built from, so the
                // tapped row and the returned bank always match.
                Intent intent = new Intent();
                intent.putExtra("bankName", headBankResponse.getBankInfo().get(position).getBankName());
                intent.putExtra("bankId", headBankResponse.getBankInfo().get(position).getBankId());
                intent.putExtra("bankAbbr", headBankResponse.getBankInfo().get(position).getBankAbbr());
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }
}
