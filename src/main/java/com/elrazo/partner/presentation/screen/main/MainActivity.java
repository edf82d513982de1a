/*
 * Main screen that gets its presenter by injection and, once its views are set up, starts a login
 * request through MainPresenter with fixed version, OS-type, key and app-type values.
 */
package com.elrazo.partner.presentation.screen.main;

import android.os.Bundle;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.StartGuidePageResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;

import javax.inject.Inject;

public class MainActivity extends BaseActivity<MainContract.View, MainContract.Presenter> implements MainContract.View  {

    @Inject
    MainPresenter mainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void injectDependencies() {
        // Fills the @Inject field mainPresenter; initPresenter returns that field, so it yields
        // null unless this has already run.
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        // These four strings become the "verCode", "oSType", "appKey" and "appType" entries of the
        // request that MainPresenter.login builds.
        String verCode = "1.0";
        String oSType = "01";
        String appKey = "YOUR_APP_KEY";
        String appType = "3";
        mainPresenter.login(verCode, oSType, appKey, appType);
    }

    @Override
    protected MainPresenter initPresenter() {
        return mainPresenter;
    }

    @Override
    public void onGetLoginResult(BaseResponse baseResponse) {

    }

    @Override
    public void onStartGuidePageResponse(StartGuidePageResponse response) {

    }
}
