/*
 * Collects a merchant number and a terminal number, then opens the bind-terminal screen with the
 * merchant number. initViewsAndEvents sets a white status bar with dark icons and pushes the title
 * bar down by the status bar's height. onViewClicked rejects an empty field with a message before
 * navigating. The injected presenter is handed to the base class but is not called from this
 * class.
 */
package com.elrazo.partner.presentation.screen.bindterminal;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

@Route(path = "/bindterminalfirst/activity")
public class BindTerminalFirstActivity extends BaseActivity<BindTerminalFirstContract.View, BindTerminalFirstContract.Presenter> implements BindTerminalFirstContract.View {

    @Inject
    BindTerminalFirstPresenter bindTerminalFirstPresenter;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.et_merNo)
    ClearEditText etMerNo;
    @Bind(R.id.et_terNo)
    ClearEditText etTerNo;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bindterminalfirst;
    }

    @Override
    protected void initViewsAndEvents() {
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        // Without this top margin the title bar would sit under the status bar, because the screen
        // content is drawn beneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        BarUtils.setStatusBarLightMode(this, true);

        titleBar.initTitleBar("终端绑定", true);

    }

    @Override
    protected BindTerminalFirstContract.Presenter initPresenter() {
        return bindTerminalFirstPresenter;
    }

    @Override
    protected void injectDependencies() {
        this.activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_nextstop)
    public void onViewClicked() {
        // Both values are trimmed, so input of only spaces counts as empty in the checks below.
        String merNo = etMerNo.getText().toString().trim();
        String terNo = etTerNo.getText().toString().trim();

        if (TextUtils.isEmpty(merNo)) {
            showErrorMsg("请输入商户编号");
            return;
        }

        if (TextUtils.isEmpty(terNo)) {
            showErrorMsg("请输入终端编号");
            return;
        }

        // The debounce check comes after validation, so an empty-field message appears on every
        // tap and only valid taps are throttled.
        if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }

        // Only merNo travels on, under the key "merchantNo" that BindTerminalActivity reads. terNo
        // is checked here but not passed.
        readyGo(ARouter.getInstance().build("/bindterminal/activity").withString("merchantNo", merNo));

    }
}
