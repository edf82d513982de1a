/*
 * Runs the first registration screen, where the user enters a phone number, an SMS code and an
 * invite code. btn_next calls RegisterPresenter.mobVfyCode with the phone and applyType, and that
 * call's success callback opens the next registration route. tv_getcode sends the phone, SMS code
 * and invite code to mobVfyCodeChk; on success this opens the set-password route and closes the
 * screen. Both success callbacks read the current field values and forward them as ARouter extras.
 */
package com.elrazo.partner.presentation.screen.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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
import com.elrazo.partner.Const;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.GetCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.ExpresssoinValidateUtil;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.AlertDialog;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;
import com.elrazo.partner.utils.NavigationManager;

/**
 * ARouter opens this screen by this path string, so callers must build exactly the same text.
 */
@Route(path = "/register/activity")
public class RegisterActivity extends BaseActivity<RegisterContract.View, RegisterContract.Presenter> implements RegisterContract.View {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.et_phone)
    ClearEditText etPhone;
    @Bind(R.id.et_vfcode)
    EditText etVfcode;
    @Bind(R.id.tv_getcode)
    TextView tvGetcode;
    @Bind(R.id.et_invite)
    ClearEditText etInvite;
    @Bind(R.id.tv_call)
    TextView tvCall;
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * initPresenter returns this field, so it stays null unless injectDependencies has already
     * run.
     */
    @Inject
    RegisterPresenter registerPresenter;
    /**
     * Fixed sign-up type that is sent with the mobVfyCode request and forwarded to the next route.
     */
    private String applyType = "UserSignUp";
    Disposable disposable;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("", true);
        String preStr = "如暂无邀请码，可点击按钮拨打";
        String centerStr = "400-555-0100";
        String behStr = "示例公司官方客服热线获取";
        // Html.fromHtml renders the three parts as grey, a different colour, then grey again, so
        // the middle part stands out inside the sentence.
        String content = "<font color=\"#999999\">" + preStr + "</font><font color=\"#FE6C55\">" + centerStr + "</font><font color=\"#999999\">" + behStr + "</font>";
        tvCall.setText(Html.fromHtml(content));
        // The clear icon starts hidden (widgets.ClearEditText hides it in its init).
        btnNext.setEnabled(false);
        // btn_next starts disabled, and these two watchers are the only code here that enables it.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The invite code is trimmed before its length test, while the phone text being
                // typed is measured as it stands. Example: with a 6-character invite code, typing
                // the 11th phone character enables the button; deleting one character brings the
                // length to 10 and disables it again.
                String invCode = etInvite.getText().toString().trim();
                if (!TextUtils.isEmpty(invCode) && invCode.length() == 6
                        &&!TextUtils.isEmpty(charSequence.toString().trim()) && charSequence.toString().length() == 11) {
                    // The enabled and disabled branches also swap the text colour and background,
                    // so the button's look follows its setEnabled state.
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
        etInvite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Mirror of the phone watcher: here the phone is trimmed, and the invite text
                // being typed must be exactly 6 characters long.
                String phone = etPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && phone.length() == 11
                        &&!TextUtils.isEmpty(charSequence.toString().trim()) && charSequence.toString().length() == 6) {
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
    protected RegisterContract.Presenter initPresenter() {
        return registerPresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through RegisterActivity$$ViewBinder, which fills the @Bind fields and
        // attaches the @OnClick handlers.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_next)
    public void onTvGetcodeClicked() {
        // Bound to btn_next. Checks stop at the first failure: an empty phone, then a phone that
        // fails isMobilePhone, then an empty invite code. The SMS code box is not checked on this
        // path.
        String phone = etPhone.getText().toString().trim();
        String spreadCode = etInvite.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showErrorMsg("手机号不能为空");
        } else if (!ExpresssoinValidateUtil.isMobilePhone(phone)) {
            showErrorMsg("请输入合法的手机号");
        } else if (TextUtils.isEmpty(spreadCode)) {
            showErrorMsg("请输入推荐码");
        } else if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            showProgressDialog();
            registerPresenter.mobVfyCode(phone, applyType);
        }
    }

    @OnClick(R.id.tv_getcode)
    public void onBtnNextClicked() {
        // Bound to tv_getcode. Uses the same order of checks, with the SMS code tested between the
        // phone and the invite code, then sends all three to mobVfyCodeChk.
        String phone = etPhone.getText().toString().trim();
        String vfCode = etVfcode.getText().toString().trim();
        String spreadCode = etInvite.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showErrorMsg("手机号不能为空");
        } else if (!ExpresssoinValidateUtil.isMobilePhone(phone)) {
            showErrorMsg("请输入合法的手机号");
        } else if (TextUtils.isEmpty(vfCode)) {
            showErrorMsg("请输入验证码");
        } else if (TextUtils.isEmpty(spreadCode)) {
            showErrorMsg("请输入推荐码");
        } else if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            showProgressDialog();
            registerPresenter.mobVfyCodeChk(phone, vfCode, spreadCode);
        }

    }

    /**
     * Success of mobVfyCode. It hides the dialog shown before the request and forwards the fields
     * as they read now, including whatever is in the SMS code box. This screen is not finished.
     */
    @Override
    public void onGetMobVfyCode(GetCodeResponse getCodeResponse) {
        hideProgressDialog();
        Postcard postcard = ARouter.getInstance().build("/regisnternext/activity")
                .withString("regMobileNo", etPhone.getText().toString().trim())
                .withString("spreadCode", etInvite.getText().toString().trim())
                .withString("smsVfyCode", etVfcode.getText().toString().trim())
                .withString("applyType", applyType);
        readyGo(postcard);
    }

    /**
     * Success of mobVfyCodeChk. Unlike the route above, applyType is not passed, and this activity
     * finishes after starting the next one, so Back does not return here.
     */
    @Override
    public void onGetMobVfyCodeChkResult(BaseResponse baseResponse) {
        hideProgressDialog();
        Postcard postcard = ARouter.getInstance().build("/setloginpwd/activity")
                .withString("regMobileNo", etPhone.getText().toString().trim())
                .withString("spreadCode", etInvite.getText().toString().trim())
                .withString("smsVfyCode", etVfcode.getText().toString().trim());
        readyGo(postcard);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null)
            disposable.dispose();
    }

    @OnClick(R.id.tv_call)
    public void onTvCallClicked() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        new AlertDialog(this).builder().setMsg("是否拨打400-555-0100")
                .setNegativeButton("取消", v -> {
                })
                .setPositiveButton("拨打", v -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "400-555-0100");
                    intent.setData(data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }).show();
    }

    @OnClick(R.id.tv_protocol)
    public void onTvProtocolClicked() {
        bannnerToDetail(Const.H5_URL_APP_REGIST_PROTOCOL, "用户协议");
    }

    private void bannnerToDetail(String loadUrl, String title) {
        // A null or empty URL opens nothing; otherwise the URL and title travel in a Bundle under
        // web_url and web_title.
        if (loadUrl != null && !"".equals(loadUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", loadUrl);
            bundle.putString("web_title", title);
            NavigationManager.INSTANCE.openWebView(this, bundle);
        }
    }

}
