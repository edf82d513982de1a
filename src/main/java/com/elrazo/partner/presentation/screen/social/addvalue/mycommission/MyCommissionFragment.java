/*
 * Loads the commission transactions once the view is set up. initViewAndEvent shows a progress
 * dialog and asks the presenter for the account detail. The presenter hides the dialog and calls
 * onVasAccountDet, which turns each VasAccTxnInfo into one text row for lv_commission.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.mycommission;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.VasAccountDetResponse;
import com.elrazo.partner.presentation.screen.base.BaseFragment;
import com.elrazo.partner.presentation.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 佣金明细：每行时间、收支方向和金额。
 */
public class MyCommissionFragment extends BaseFragment<MyCommissionContract.View, MyCommissionContract.Presenter> implements MyCommissionContract.View {

    /**
     * Filled by activityComponent.inject; initPresenter returns it, and initViewAndEvent calls it
     * directly.
     */
    @Inject
    MyCommissionPresenter myCommissionPresenter;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my_commission;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected MyCommissionContract.Presenter initPresenter() {
        return myCommissionPresenter;
    }

    @Override
    protected void initViewAndEvent() {
        showProgressDialog();
        myCommissionPresenter.VasAccountDet();
    }

    @Override
    public void onVasAccountDet(VasAccountDetResponse response) {
        // If the transaction list is null, the adapter gets an empty list, so the view shows no
        // rows instead of failing.
        List<String> rows = new ArrayList<>();
        if (response.getVasAccTxnInfo() != null) {
            for (VasAccountDetResponse.VasAccTxnInfo info : response.getVasAccTxnInfo()) {
                // Row layout is time, two spaces, type, two spaces, then the direction text joined
                // straight onto the amount that changeF2Y converted from txnAmt.
                rows.add(info.getTxnTime() + "  " + info.getTxnType() + "  " + info.getAddnDdtn() + Utils.changeF2Y(info.getTxnAmt()));
            }
        }
        ((ListView) mView.findViewById(R.id.lv_commission)).setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }
}
