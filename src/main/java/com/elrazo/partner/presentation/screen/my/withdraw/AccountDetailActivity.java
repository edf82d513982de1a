/*
 * Screen that lists account transactions. On setup it shows a progress dialog, asks the injected
 * AccountDetailPresenter to load the data and prepares a RecyclerView with AccountDetailAdapter;
 * the presenter then calls back either onGetAccountDet with the response or onFiled after a server
 * error, and each callback switches which of the list and the no-data text is visible. The ARouter
 * path lets other screens open it by route.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MergeAccountDetResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.List;

import javax.inject.Inject;

//账户明细
@Route(path = "/accountdetail/activity")
public class AccountDetailActivity extends BaseActivity<AccountDetailContract.View, AccountDetailContract.Presenter> implements AccountDetailContract.View {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.lv_account_detail)
    RecyclerView lvAccountDetail;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    @Inject
    AccountDetailPresenter accountDetailPresenter;

    private AccountDetailAdapter mAdapter;
    private List<MergeAccountDetResponse.MergeAccTxnInfo> list;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_accountdetail;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("账户明细", true);
        // The request starts before initRv creates mAdapter; this holds because results are
        // delivered through the main-thread scheduler and so run only after this method returns.
        showProgressDialog();
        accountDetailPresenter.AccountDet();
        initRv();
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new AccountDetailAdapter();
        lvAccountDetail.setHasFixedSize(true);
        lvAccountDetail.setLayoutManager(layoutManager);
        lvAccountDetail.setAdapter(mAdapter);
    }

    @Override
    protected AccountDetailContract.Presenter initPresenter() {
        return accountDetailPresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onGetAccountDet(MergeAccountDetResponse accountDetResponse) {
        hideProgressDialog();
        list = accountDetResponse.getMergeAccTxnInfo();
        // A null or empty list leaves the adapter untouched and shows only the no-data text.
        if (list != null && list.size() > 0) {
            mAdapter.setNewData(list);
            tvNodata.setVisibility(View.GONE);
            lvAccountDetail.setVisibility(View.VISIBLE);
        } else {
            lvAccountDetail.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFiled() {
        lvAccountDetail.setVisibility(View.GONE);
        tvNodata.setVisibility(View.VISIBLE);
    }
}
