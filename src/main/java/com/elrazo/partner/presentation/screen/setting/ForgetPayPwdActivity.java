/*
 * Screen on the route "/forgetpaypwd/activity" that asks for an ID card number and checks it with
 * ForgetPayPwdPresenter. When the check result arrives, it routes to "/forgetpwd1/activity"
 * carrying that number. The overridden hooks give the base activity its layout, injection and
 * presenter, and ButterKnife binds the view fields in onCreate. The title bar's back button and
 * the hardware back key both open the same confirmation dialog instead of closing the screen.
 */
package com.elrazo.partner.presentation.screen.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

@Route(path = "/forgetpaypwd/activity")
public class ForgetPayPwdActivity extends BaseActivity<ForgetPayPwdContract.View, ForgetPayPwdContract.Presenter> implements ForgetPayPwdContract.View {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.et_idcardno)
    EditText etIdcardno;
    @Bind(R.id.btn_add)
    Button btnAdd;
    @Inject
    ForgetPayPwdPresenter forgetPayPwdPresenter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_forgetpaypwd;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("忘记支付密码", (Boolean) true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnBackDialog();
            }
        });
    }

    @Override
    protected void injectDependencies() {
        // forgetPayPwdPresenter is filled only by this injection, so initPresenter returns null if
        // it is reached before this runs.
        activityComponent.inject(this);
    }

    @Override
    protected ForgetPayPwdContract.Presenter initPresenter() {
        return forgetPayPwdPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // The input is trimmed, so surrounding spaces are ignored. An empty result shows one
        // message and any length other than 18 shows another. For example, an 18-character entry
        // with spaces around it passes after trimming, while a 15-character number is rejected. No
        // other format check is made here.
        String idCardno = etIdcardno.getText().toString().trim();
        if(TextUtils.isEmpty(idCardno)){
            showErrorMsg("请输入身份证号");
        }else{
            if(idCardno.length()==18) {
                // The progress dialog shown here is hidden in onGetCheckHhrIdCardResult or by the
                // presenter's error handling.
                showProgressDialog();
                forgetPayPwdPresenter.CheckHhrIdCard(idCardno);
            }else{
                showErrorMsg("请输入合法身份证号");
            }
        }
    }

    @Override
    public void onGetCheckHhrIdCardResult(BaseResponse baseResponse) {
        hideProgressDialog();
        // The next screen receives the trimmed input under the key "idCard". This screen then
        // finishes, so going back from the next screen does not return here.
        Postcard postcard= ARouter.getInstance().build("/forgetpwd1/activity").withString("idCard", etIdcardno.getText().toString().trim());
        readyGo(postcard);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showOnBackDialog();
            // Returning true consumes the back key, so the default handling does not close the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
