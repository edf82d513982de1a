/*
 * Shows a read-only team detail screen behind the /teamdetail/activity route. It has no presenter
 * and depends on injection to set preferences, then fills one text view with the leader name,
 * invite code and share link read from three stored keys.
 */
package com.elrazo.partner.presentation.screen.social.team;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

/**
 * 战队详情：队长、邀请码和分享链接（取自合伙人信息的缓存）。
 */
@Route(path = "/teamdetail/activity")
public class TeamDetailActivity extends BaseActivity {

    @Override
    protected void injectDependencies() {
        // This must run before initViewsAndEvents, which reads the injected preferences field.
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_team_detail;
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        // Returning null means the screen makes no requests; everything it shows comes from
        // preferences.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("战队详情", true);
        ((TextView) findViewById(R.id.tv_detail)).setText("队长：" + preferences.getStringSharedPreferencesData("partnername")
                + "\n邀请码：" + preferences.getStringSharedPreferencesData("partnercode")
                + "\n分享链接：" + preferences.getStringSharedPreferencesData("sharelink"));
    }
}
