/*
 * Screen where the user enters the SMS code sent to regMobileNo. Route extras arrive through the
 * @Autowired fields, and views and the presenter are set up by ButterKnife and injection. On start
 * it shows the hint, locks the resend text and starts a countdown that unlocks it. Entering the
 * code asks the presenter to check it; on success the screen routes on by applyType, and on
 * failure it closes or clears the input. Tapping resend requests a new code and restarts the lock
 * and countdown.
 */
package com.elrazo.partner.presentation.screen.register;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.GetCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.RxCountDown;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.InputCodeView;
import com.elrazo.partner.presentation.views.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

@Route(path = "/regisnternext/activity")
public class RegisterNextActivity extends BaseActivity<RegisterNextContract.View, RegisterNextContract.Presenter> implements RegisterNextContract.View, InputCodeView.OnInputFinishLisener {
    /**
     * Set by injectDependencies; initPresenter hands it to the base class, and this class also
     * calls it directly.
     */
    @Inject
    RegisterNextPresenter registerNextPresenter;
    @Bind(R.id.titlebar)
    TitleBar titlebar;
    /**
     * Filled from the Intent extras with the same names. smsVfyCode is later replaced by the code
     * the user types.
     */
    @Autowired
    String regMobileNo, spreadCode, smsVfyCode;
    @Autowired
    String applyType;
    @Bind(R.id.tv_hinttext)
    TextView tvHinttext;
    @Bind(R.id.inputCodeView)
    InputCodeView inputCodeView;
    @Bind(R.id.tv_reset)
    TextView tvReset;
    /**
     * The countdown subscription, kept so onDestroy can dispose it.
     */
    Disposable disposable;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_register_next;
    }

    @Override
    protected void initViewsAndEvents() {
        titlebar.initTitleBar("", true);
        tvHinttext.setText("已向" + regMobileNo + "发送验证码");
        // The resend text starts pressed and disabled, so it can't be tapped until the countdown's
        // onComplete enables it.
        tvReset.setPressed(true);
        tvReset.setEnabled(false);
        tvReset.setClickable(false);
        countDown();
        inputCodeView.setLisener(this);
    }

    @Override
    protected RegisterNextContract.Presenter initPresenter() {
        return registerNextPresenter;
    }

    @Override
    public void onGetMobVfyCodeChkResult(BaseResponse response) {
        hideProgressDialog();
        // An applyType of "UserChgLogPwd" leads to the forgot-password screen carrying only the
        // phone. Any other value, including null, goes to the set-password screen with the number,
        // spreadCode and the code just typed.
        if ("UserChgLogPwd".equals(applyType)) {
            Postcard postcard = ARouter.getInstance().build("/forgetpwdnext/activity").withString("phone", regMobileNo);
            readyGo(postcard);
        } else {
            Postcard postcard = ARouter.getInstance().build("/setloginpwd/activity").withString("regMobileNo", regMobileNo).withString("spreadCode", spreadCode).withString("smsVfyCode", smsVfyCode);
            readyGo(postcard);
        }


    }

    @Override
    public void onGetMobVfyCode(GetCodeResponse getCodeResponse) {
        hideProgressDialog();
        // A new code was sent: show the server's message, then lock resend again for another
        // countdown.
        showErrorMsg(getCodeResponse.getMessage().getResMsg());
        tvReset.setPressed(true);
        tvReset.setEnabled(false);
        tvReset.setClickable(false);
        countDown();
    }

    @Override
    public void onGetMobVfyCodeChkResultFiled(String code) {
        // The presenter calls this for error codes "01", "03" and "04". For example, "01" closes
        // this screen, while "03" or "04" clear the typed digits for another try.
        if ("01".equals(code)) {
            finish();
        } else {
            inputCodeView.clear();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    private void countDown() {
        // The countdown is subscribed on the io scheduler and observed on the main thread, so
        // onNext and onComplete can update tvReset.
        RxCountDown.countdown(60).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;

            }

            @Override
            public void onNext(Long aLong) {
                // Each emitted value is shown in front of the wait text, greyed out.
                tvReset.setText(aLong + "秒后可重新获取验证码");
                tvReset.setTextColor(getResources().getColor(R.color.main_not_select_text_color));
            }

            @Override
            public void onError(Throwable e) {
                // After an error the resend text stays disabled, because only onComplete enables
                // it.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                tvReset.setPressed(false);
                tvReset.setEnabled(true);
                tvReset.setClickable(true);
                String preStr = "没有收到？";
                String centerStr = "重发短信";
                // Two-colour text through Html.fromHtml: a grey prompt followed by a highlighted
                // resend label.
                String content = "<font color=\"#999999\">" + preStr + "</font><font color=\"#FE6C55\">" + centerStr + "</font>";
                tvReset.setText(Html.fromHtml(content));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is still null if the countdown never subscribed.
        if (disposable != null)
            disposable.dispose();

    }

    @OnClick(R.id.tv_reset)
    public void onViewClicked() {
        // Skipped when DoubleClickUtils.INSTANCE.isFastDoubleClick() flags a rapid repeat. This is in addition to the
        // debouncing listener on this view.
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            showProgressDialog();
            registerNextPresenter.mobVfyCode(regMobileNo, applyType);
        }
    }

    @Override
    public void onInputTo6(String number) {
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            showProgressDialog();
            // The code typed here is the one the password screen sends with the sign-up.
            smsVfyCode = number;
            registerNextPresenter.mobVfyCodeChk(regMobileNo,number,spreadCode);
        }
    }
}
