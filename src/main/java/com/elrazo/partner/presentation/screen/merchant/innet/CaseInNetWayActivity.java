/*
 * Entry screen for merchant onboarding. The user picks individual, business, special or code-plate
 * onboarding, or opens the help page for a type. The individual, business and special rows save an
 * innettype code of "1", "2" or "3" in preferences and then route to the next form, so later
 * screens must read that code back. The business and special rows share a destination and differ
 * only in that code. Help icons open a web view with a URL from Const and a title. Dependencies
 * are injected through activityComponent, and the views are bound by ButterKnife in onCreate.
 */
package com.elrazo.partner.presentation.screen.merchant.innet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.elrazo.partner.Const;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantPersonalInfoActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;
import com.elrazo.partner.utils.NavigationManager;

/**
 * ARouter registers this activity under the path string given here, so other screens can open it
 * by path.
 */
@Route(path = "/merchantinnet/activity")
public class CaseInNetWayActivity extends BaseActivity<CaseInNetWayContract.View, CaseInNetWayContract.Presenter>
        implements CaseInNetWayContract.View {

    @Bind(R.id.titleBar)
    TitleBar titleBar;

    @Inject
    CaseInNetWayPresenter caseInNetWayPresenter;
    /**
     * The onboarding-type dialog is created once and reused on later calls to showTypeDialog.
     */
    AlertDialog dialog;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_caseinnetway;
    }

    @Override
    protected void initViewsAndEvents() {
        // The status bar is set to white with light mode enabled (dark icons), and the title bar
        // is pushed down by the status bar's height.
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        BarUtils.setStatusBarLightMode(this, true);
        titleBar.initTitleBar("商户入网", true);
    }

    /**
     * Each call inflates a fresh layout and sets a close listener on its cancel icon that cancels
     * the dialog if it is showing.
     */
    private void showTypeDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_innettype, null);
        ImageView img = (ImageView) view.findViewById(R.id.iv_dialog_cancel);
        img.setOnClickListener(view1 -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        });

        // The dialog is built only on the first call, around the layout inflated at that time;
        // later calls show the same dialog again.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).setView(view)
                    .create();
        }
        dialog.show();
    }

    @Override
    protected CaseInNetWayContract.Presenter initPresenter() {
        return caseInNetWayPresenter;
    }

    @Override
    protected void injectDependencies() {
        // The activity component must fill preferences and caseInNetWayPresenter before
        // initPresenter returns caseInNetWayPresenter.
        activityComponent.inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the views and click handlers after super.onCreate, which is expected
        // to set the layout from initLayoutId.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rv_personal_netin)
    public void onLvPersonalNetinClicked() {
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            // The innettype code is saved before navigating because the next screens read the
            // onboarding type from preferences, not from the route.
            preferences.setSharedPreferencesData("innettype", "1");
            readyGo("/indmerchantbaseinfo/activity");
        }
    }


    @OnClick(R.id.rv_business_netin)
    public void onLvBusinessNetinClicked() {
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            // Business and special onboarding open the same route; the stored code, "2" here and
            // "3" below, is the only thing that tells the two flows apart.
            preferences.setSharedPreferencesData("innettype", "2");
            readyGo("/busmerchantidentityinfo/activity");
        }
    }
    @OnClick(R.id.rv_special_netin)
    public void onLvSpecialNetinClicked() {
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            preferences.setSharedPreferencesData("innettype", "3");
            readyGo("/busmerchantidentityinfo/activity");
        }
    }


    /**
     * The help handlers do not check for fast double taps; the debounced listener in the binder is
     * their only protection.
     */
    @OnClick(R.id.iv_personal_netin)
    public void onIvPersonalNetinClicked() {
        bannnerToDetail(Const.H5_PERSONAL_NET_RULE, "个人商户入网帮助");
    }

    @OnClick(R.id.iv_special_netin)
    public void onIvspecialNetinClicked() {
        bannnerToDetail(Const.H5_MERCHANT_NET_RULE, "特约商户入网帮助");
    }


    @OnClick(R.id.iv_mp_netin)
    public void onIvMpNetinClicked() {
        bannnerToDetail(Const.H5_MP_NET_RULE, "码牌商户入网帮助");
    }


    @OnClick(R.id.rv_mp_netin)
    public void onMp(){
        // The code-plate flow opens its first form with an explicit Intent and stores no innettype
        // value.
        if(!DoubleClickUtils.INSTANCE.isFastDoubleClick()){
            Intent intent = new Intent(CaseInNetWayActivity.this, MpMerchantPersonalInfoActivity.class);//个人基本信息
            startActivity(intent);
        }

    }

    /**
     * banner
     */
    private void bannnerToDetail(String productUrl, String title) {
        // A null or empty URL makes the help tap do nothing, so a missing Const value never opens
        // a blank web view.
        if (productUrl == null || "".equals(productUrl)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("web_url", productUrl);
        bundle.putString("web_title", title);
        // NavigationManager opens the web view with the URL and title passed in the bundle.
        NavigationManager.INSTANCE.openWebView(this, bundle);
    }
}
