/*
 * Shows the user's card, assembled from stored preferences: name, registered mobile number, invite
 * code and share link. It also lets the user share the link. The share button opens the system
 * chooser with the link as plain text and, at the same moment, reports a share of type "1" through
 * the presenter. The reply callback getSharedTyped does nothing.
 */
package com.elrazo.partner.presentation.screen.my.businesscard;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.SharedTypeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 我的名片：姓名、手机号、邀请码和邀请链接；分享（系统分享面板）邀请链接并登记一次分享（类型 1）。
 */
@Route(path = "/mycard/activity")
public class MyCardActivity extends BaseActivity<MyCardContract.View, MyCardContract.Presenter> implements MyCardContract.View {

    @Inject
    MyCardPresenter myCardPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_card;
    }

    @Override
    protected MyCardContract.Presenter initPresenter() {
        return myCardPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("我的名片", true);
        // The link is read once here and captured by the click listener, so a later change to the
        // stored value is not seen until the screen is set up again.
        String shareLink = preferences.getStringSharedPreferencesData("sharelink");
        ((TextView) findViewById(R.id.tv_card)).setText(preferences.getStringSharedPreferencesData("partnername")
                + "\n" + preferences.getStringSharedPreferencesData("regMobileNo")
                + "\n邀请码：" + preferences.getStringSharedPreferencesData("partnercode") + "\n" + shareLink);
        findViewById(R.id.btn_share).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareLink);
            startActivity(Intent.createChooser(intent, "分享邀请"));
            // The share is reported as soon as the chooser is launched, whether or not the user
            // completes a share.
            myCardPresenter.getSharedType("1");
        });
    }

    @Override
    public void getSharedTyped(SharedTypeResponse response) {
    }
}
