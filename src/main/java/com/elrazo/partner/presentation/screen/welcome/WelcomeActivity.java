/*
 * Serves as the launch screen. On first display it calls StreamEmpowerFileUtils.copyDataBase,
 * waits for RxCountDown.countdown(2) to complete, then either shows an AdFragment or routes
 * straight on. Routing reads two saved flags to choose the guide, the main screen or password
 * login, and finishes this activity in every branch. The countdown's Disposable is kept so
 * onDestroy can dispose it, in addition to the lifecycle binding. No presenter is used.
 */
package com.elrazo.partner.presentation.screen.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.view.main.activity.guide.GuideActivity;
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity;
import com.elrazo.partner.view.main.activity.main.MainActivity;
import com.elrazo.partner.presentation.screen.splash.AdFragment;
import com.elrazo.partner.presentation.screen.splash.Launcher;
import com.elrazo.partner.presentation.utils.RxCountDown;
import com.elrazo.partner.presentation.utils.scan.StreamEmpowerFileUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

public class WelcomeActivity extends BaseActivity {

    @Inject
    Preferences preferences;

    @Bind(R.id.fl_content)
    FrameLayout flContent;
    @Bind(R.id.ll_splash)
    LinearLayout llSplash;

    Disposable disposable;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void setStatueBar() {
    }

    @Override
    protected void initViewsAndEvents() {
        // When this activity is not the root of its task, it finishes at once and none of the
        // startup work runs.
        if (!isTaskRoot()) {
            finish();
        } else {
            try {
                // An IOException here is only logged; startup still goes on to the countdown.
                StreamEmpowerFileUtils.copyDataBase(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // bindToLifecycle ties the countdown to this activity, and observeOn puts onComplete
            // on the main thread so it can change views and add fragments.
            RxCountDown.countdown(2)
                    .subscribeOn(Schedulers.io())
                    .compose(this.bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored so onDestroy can dispose the subscription.
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                            // With "hasAd" set, the splash layout is hidden and the content frame
                            // shown, and routing waits until the AdFragment's progress listener
                            // fires.
                            if (preferences.getBooleanSharedPreferencesData("hasAd")) {
                                llSplash.setVisibility(View.GONE);
                                flContent.setVisibility(View.VISIBLE);
                                AdFragment adFragment = AdFragment.newInstance(new Launcher());
                                adFragment.setOnProgressListener(() -> activityGoTo());
                                FragmentUtils.add(getSupportFragmentManager(), adFragment, R.id.fl_content);
                            } else {
                                activityGoTo();
                            }
                        }
                    });
        }

    }

    /**
     * 界面跳转
     */
    private void activityGoTo() {
        // TextUtils.isEmpty treats null and "" alike, so a missing "isfirststart" value also
        // routes to the guide.
        String flag = preferences.getStringSharedPreferencesData("isfirststart");
        if (TextUtils.isEmpty(flag)) {
            //打开新手引导界面
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            //判断是否记住密码
            boolean isSavePwd = preferences.getBooleanSharedPreferencesData("ifSavePwd");
            if (isSavePwd) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, LoginPwdActivity.class);
                startActivity(intent);
                finish();
            }

        }
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        // Returning null signals that this screen has no presenter.
        return null;
    }

    @Override
    protected void injectDependencies() {
        // Fills the injected preferences field through the activity component.
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills flContent and llSplash through WelcomeActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity that finished before the countdown subscribed, for
        // example when it was not the task root.
        if (disposable != null) {
            disposable.dispose();
        }
    }


}
