/*
 * Sets a gesture password in two passes: the first finished pattern is stored and the user is
 * asked to draw it again, and the second pattern is compared with it. The activity registers
 * itself as the pattern view's completion listener, so onComplete receives each finished pattern.
 * The fields times and pwd carry the state between those calls.
 */
package com.elrazo.partner.presentation.screen.gesturepwd;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.LocusPassWordView;
import com.elrazo.partner.presentation.views.TitleBar;

@Route(path = "/gesturepwd/activity")
public class GesturePwdActivity extends BaseActivity implements LocusPassWordView.OnCompleteListener {

    @Bind(R.id.LocusPassWordView)
    LocusPassWordView locusPassWordView;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    /**
     * This is 0 before the first pattern and 1 afterwards, and it never goes back to 0. After a
     * mismatch, the next pattern is still checked against the first one: draw A, then B (mismatch,
     * view cleared), then A succeeds and the screen finishes.
     */
    int times = 0;
    String pwd;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gesturepwd;
    }

    @Override
    protected void injectDependencies() {
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("手势密码",true);
        locusPassWordView.setOnCompleteListener(this);
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public void onComplete(String password) {
        if (times == 0) {
            pwd = password;
            tvHint.setText("请再确认一次");
            times++;
            // Clearing the pattern gives the user an empty grid for the confirmation drawing.
            locusPassWordView.clearPassword();
        } else {
            if (pwd.equals(password)) {
                showErrorMsg("手势密码设置成功");
                finish();
            } else {
                tvHint.setText("密码与上次不一致，请重新设置");
                locusPassWordView.clearPassword();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
