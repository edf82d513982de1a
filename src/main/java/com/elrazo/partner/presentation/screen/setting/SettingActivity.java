/*
 * Settings screen that routes each row to another screen by path through readyGo. The
 * trade-password row first checks a condition. If the check fails, it asks the user to set a
 * withdrawal password and opens the new-password screen. The logout button clears saved login data
 * and the push alias, then opens the login screen. The screen has no presenter, so every action is
 * handled here directly.
 */
package com.elrazo.partner.presentation.screen.setting;

import android.content.Intent;
import android.graphics.Color;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity;
import com.elrazo.partner.presentation.utils.ActivitysManager;
import com.elrazo.partner.presentation.utils.CommonUtils;
import com.elrazo.partner.presentation.views.AlertDialog;
import com.elrazo.partner.presentation.views.TitleBar;

@Route(path = "/setting/activity")
public class SettingActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    private final String CHANGEPWDTYPE_LOGIN="login";
    private final String CHANGEPWDTYPE_TRADE="trade";



    @Override
    protected int initLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        // The status bar is made white with light-mode icons so its icons stay visible. The title
        // bar gets a top margin equal to the status bar height so it is not drawn underneath it.
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        BarUtils.setStatusBarLightMode(this,true);
        titleBar.initTitleBar("设置",true);

    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @OnClick(R.id.myinfo_line)
    public void onMyinfoLineClicked() {
        readyGo("/personinfo/activity");
    }

    @OnClick(R.id.address_line)
    public void onAddressLineClicked() {
        readyGo("/deliveryaddress/activity");
    }

    @OnClick(R.id.gesturepwd_line)
    public void onGesturepwdLineClicked() {
        readyGo("/gesturepwd/activity");

    }

    @OnClick(R.id.changeloginpwd_line)
    public void onChangeloginpwdLineClicked() {
        readyGo("/changepwd/activity");
    }

    @OnClick(R.id.changetradepwd_line)
    public void onChangetradepwdLineClicked() {
        // When checkSetlCanFinish returns false, the dialog to set a withdrawal password is shown
        // instead of the old-password screen.
        if (!CommonUtils.checkSetlCanFinish()) {
            showPwdDialog();
        } else {
            readyGo("/oldpwd/activity");
        }
    }

    public void showPwdDialog(){
        new AlertDialog(this).builder()
                .setMsg("请设置提现密码")
                .setNegativeButton("取消", (view) -> {

                }).setPositiveButton("确认", (view) -> {
            Intent intent = new Intent(this, NewPayPwdActivity.class);
            // The new-password screen receives an empty psd extra and a source of setting when
            // opened from this dialog.
            intent.putExtra("psd","");
            intent.putExtra("source", "setting");
            startActivity(intent);
        }).show();
    }

    @OnClick(R.id.btn_login)
    public void onBtnLoginClicked() {
        // The remembered-password flag, the stored login password and the address entries are
        // removed, so the next login starts without them.
        preferences.removeKey("ifSavePwd");
        preferences.removeKey("loginPwd");
        preferences.removeAddressKey();
        // deleteAlias with sequence 0 removes the push alias bound to this device before the user
        // leaves for login.
        JPushInterface.deleteAlias(this, 0);
        Intent intent = new Intent(this, LoginPwdActivity.class);
        startActivity(intent);
        ActivitysManager.getInstance().finishFinalActivity(2);
    }
}
