/*
 * Runs the forgotten-password screen, where the user enters a phone number and an SMS code. The
 * activity validates the input, shows a progress dialog and calls ForgetPwdPresenter. The
 * presenter answers through the two ForgetPwdContract.View callbacks, and each of them hides the
 * dialog, opens the next route with values read from the input fields and finishes this activity.
 * A TextWatcher keeps the state of btnNext in step with the phone field. Dagger injects the
 * presenter in injectDependencies, and initPresenter hands it to BaseActivity.
 */
package com.elrazo.partner.presentation.screen.forgetpwd;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.GetCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.ExpresssoinValidateUtil;
import com.elrazo.partner.presentation.utils.RxCountDown;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

@Route(path = "/forgetpwd/activity")
public class ForgetPwdActivity extends BaseActivity<ForgetPwdContract.View, ForgetPwdContract.Presenter> implements ForgetPwdContract.View {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.et_phone)
    ClearEditText etPhone;
    @Bind(R.id.et_vfcode)
    EditText etVfcode;
    @Bind(R.id.tv_getcode)
    TextView tvGetcode;
    @Bind(R.id.btn_next)
    Button btnNext;

    /**
     * Holds the countdown subscription so that onDestroy can dispose it.
     */
    private Disposable disposable;

    /**
     * Filled by ForgetPwdActivity_MembersInjector and stays null until injectDependencies runs.
     */
    @Inject
    ForgetPwdPresenter forgetPwdPresenter;

    /**
     * Sent with mobVfyCode and forwarded as applyType to the next route in onGetMobVfyCode.
     */
    private String applyType = "UserChgLogPwd";//忘记密码验证码

    @Override
    protected int initLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("", true);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // btnNext is enabled only when the text is not blank after trimming and its
                // untrimmed length is exactly 11. Eleven digits enable it, while ten digits or
                // eleven spaces leave it disabled. Because the length is checked before trimming,
                // surrounding spaces count toward the 11.
                if (!TextUtils.isEmpty(charSequence.toString().trim()) && charSequence.toString().length() == 11) {
                    btnNext.setTextColor(getResources().getColor(R.color.partner_orange));
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_nextbotton));
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setTextColor(getResources().getColor(R.color.partner_gray));
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.rectangle_gray));
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected ForgetPwdContract.Presenter initPresenter() {
        return forgetPwdPresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_next)
    public void onTvGetcodeClicked() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showErrorMsg("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
        } else if (!ExpresssoinValidateUtil.isMobilePhone(phone)) {
            showErrorMsg("\u8bf7\u8f93\u5165\u5408\u6cd5\u7684\u624b\u673a\u53f7");
        } else {
            showProgressDialog();
            forgetPwdPresenter.mobVfyCode(phone, applyType);
        }
    }

    @OnClick(R.id.tv_getcode)
    public void onBtnNextClicked() {
        String phone = etPhone.getText().toString().trim();
        String vfCode = etVfcode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showErrorMsg("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
        } else if (!ExpresssoinValidateUtil.isMobilePhone(phone)) {
            showErrorMsg("\u8bf7\u8f93\u5165\u5408\u6cd5\u7684\u624b\u673a\u53f7");
        } else if (TextUtils.isEmpty(vfCode)) {
            showErrorMsg("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
        } else if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            showProgressDialog();
            forgetPwdPresenter.mobVfyCodeChk(phone, vfCode, "");
        }

    }

    @Override
    public void onGetMobVfyCode(GetCodeResponse getCodeResponse) {
        hideProgressDialog();
        Postcard postcard = ARouter.getInstance().build("/regisnternext/activity")
                .withString("regMobileNo", etPhone.getText().toString().trim())
                .withString("spreadCode", "")
                .withString("smsVfyCode", etVfcode.getText().toString().trim())
                .withString("applyType", applyType);
        readyGo(postcard);
        finish();
    }

    @Override
    public void onGetMobVfyCodeChkResult(BaseResponse baseResponse) {
        hideProgressDialog();
        Postcard postcard = ARouter.getInstance().build("/forgetpwdnext/activity")
                .withString("phone", etPhone.getText().toString().trim());
        readyGo(postcard);
        finish();
    }

    /**
     * Counts down from 60, subscribing on the IO scheduler and updating the text of tvGetcode on
     * the main thread at each tick. On completion it restores the clickable state and the default
     * label. The Disposable is kept so that onDestroy can stop the countdown.
     */
    private void countDown() {
        RxCountDown.countdown(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvGetcode.setText(aLong + "秒之后再试");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        //重置
                        tvGetcode.setPressed(false);
                        tvGetcode.setEnabled(true);
                        tvGetcode.setClickable(true);
                        tvGetcode.setText("获取验证码");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscription stops countdown ticks from touching tvGetcode after
        // destruction, and the field is null if the countdown never started.
        if(disposable!=null) disposable.dispose();
    }
}
