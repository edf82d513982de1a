/*
 * Shows the partner's settlement account, reached through the router path on the class, and leads
 * to the edit screen. Dagger injects the presenter, which initPresenter hands to BaseActivity, and
 * Butter Knife binds the views in onCreate. Each onResume fetches the data again using the
 * partnerId and regMobileNo saved in preferences, and the presenter calls back getSettleInfoed to
 * fill the text views. Tapping the change entry opens the edit screen with the displayed name and
 * ID number and closes this one.
 */
package com.elrazo.partner.presentation.screen.my.settleinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.PartnerSettleInfoResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 结算信息
 */
@Route(path = "/settleinfo/activity")
public class SettleInfoActivity extends BaseActivity<SettleInfoContract.View, SettleInfoContract.Presenter> implements SettleInfoContract.View{

    @Inject
    SettleInfoPresenter settleInfoPresenter;

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_idcard)
    TextView tvIdcard;
    @Bind(R.id.tv_cardnum)
    TextView tvCardnum;
    @Bind(R.id.tv_bankname)
    TextView tvBankname;
    @Bind(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_settleinfo;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("结算信息",true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume reruns on every return to the screen, so the info is refetched each time.
        // getSettleInfo also calls showProgressDialog, so it is called twice per load.
        showProgressDialog();
        getSettleInfo();
    }

    @Override
    protected SettleInfoContract.Presenter initPresenter() {
        return settleInfoPresenter;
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

    @OnClick(R.id.tv_changenum)
    public void onViewClicked() {
        Postcard postcard = ARouter.getInstance().build("/changesettleinfo/activity")
                .withString("name",tvName.getText().toString().trim())
                .withString("idCard",tvIdcard.getText().toString().trim());
            // The trimmed name and ID card text are passed under the keys name and idCard, so the
            // edit screen must read those exact keys. Finishing here means the user does not come
            // back to this instance.
            readyGo(postcard);
            finish();
    }

    private void getSettleInfo() {
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        showProgressDialog();
        presenter.getSettleInfo(partnerId,regMobileNo);
    }

    @Override
    public void getSettleInfoed(PartnerSettleInfoResponse response) {
        // Each view is written only when its response value is non-empty. A null or empty value
        // leaves the view showing the layout's default or the previously shown text.
        if(!TextUtils.isEmpty(response.getSetlAccountName())){
            tvName.setText(response.getSetlAccountName());
        }
        if(!TextUtils.isEmpty(response.getIdNbr())){
            tvIdcard.setText(response.getIdNbr());
        }
        if(!TextUtils.isEmpty(response.getSetlAccountNo())){
            tvCardnum.setText(response.getSetlAccountNo());
        }
        if(!TextUtils.isEmpty(response.getRecvBankName())){
            tvBankname.setText(response.getRecvBankName());
        }
        if(!TextUtils.isEmpty(response.getAccMobileNo())){
            tvPhone.setText(response.getAccMobileNo());
        }
    }
}
