/*
 * Collects new settlement card details and sends them through ChangeSettleInfoPresenter. The
 * chosen bank and the card photo come back through onActivityResult and are kept in two fields.
 * submit checks the inputs in a fixed order, shows a toast for the first one that fails, and sends
 * the request only when all of them pass. On success the screen shows a toast and closes.
 */
package com.elrazo.partner.presentation.screen.my.settleinfo;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.ExpresssoinValidateUtil;
import com.elrazo.partner.presentation.utils.ImagePicker;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 变更结算卡：户名（extra name）不变，填新卡号、选开户行（/casebank）、预留手机号、选银行卡正面照，提交 u/PartnerSetlAccountUpd。
 */
@Route(path = "/changesettleinfo/activity")
public class ChangeSettleInfoActivity extends BaseActivity<ChangeSettleInfoContract.View, ChangeSettleInfoContract.Presenter> implements ChangeSettleInfoContract.View {

    /**
     * Request codes that let onActivityResult tell the bank list's reply from the image picker's.
     */
    private static final int REQUEST_BANK = 1;
    private static final int REQUEST_PHOTO = 2;

    @Inject
    ChangeSettleInfoPresenter changeSettleInfoPresenter;

    /**
     * Starts empty so submit can tell that no bank has been chosen yet.
     */
    private String recvBankNo = "";
    /**
     * Null until a picked image has been copied to the cache; submit refuses to send without it.
     */
    private String photoPath;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_changesettleinfo;
    }

    @Override
    protected ChangeSettleInfoContract.Presenter initPresenter() {
        return changeSettleInfoPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("变更结算卡", true);
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.tv_bankname).setOnClickListener(v -> readyGoforResult(ARouter.getInstance().build("/casebank/activity"), REQUEST_BANK));
        findViewById(R.id.btn_photo).setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), REQUEST_PHOTO));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String cardNo = textOf(R.id.et_bankcardno);
        String phone = textOf(R.id.et_bankphone);
        // Only the length is checked: 16 to 19 characters pass, so 15 is rejected and 19 is
        // accepted.
        if (cardNo.length() < 16 || cardNo.length() > 19) {
            showShortToast("请输入合法银行卡号");
        } else if (recvBankNo.isEmpty()) {
            showShortToast("请选择开户行");
        } else if (!ExpresssoinValidateUtil.isMobilePhone(phone)) {
            showShortToast("请输入合法的银行卡预留手机号");
        } else if (photoPath == null) {
            showShortToast("请上传银行卡照片");
        } else {
            // The two array elements are passed as the last two arguments of the update call.
            String[] archAndMac = ImagePicker.archAndMac(photoPath);
            showProgressDialog();
            // The holder name is read again from the intent, and the bank name is taken from the
            // text that the bank pick wrote into tv_bankname.
            changeSettleInfoPresenter.PartnerSetlAccountUpd(getIntent().getStringExtra("name"), cardNo, recvBankNo,
                    textOf(R.id.tv_bankname), phone, archAndMac[0], archAndMac[1]);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_BANK) {
            recvBankNo = data.getStringExtra("bankId");
            ((TextView) findViewById(R.id.tv_bankname)).setText(data.getStringExtra("bankName"));
        } else if (requestCode == REQUEST_PHOTO) {
            // copyToCache may return null; the button text then goes back to the prompt and submit
            // will still ask for a photo.
            photoPath = ImagePicker.copyToCache(this, data);
            ((TextView) findViewById(R.id.btn_photo)).setText(photoPath == null ? "选择银行卡正面照片" : "已选择银行卡照片");
        }
    }

    @Override
    public void onGetResult(BaseResponse baseResponse) {
        hideProgressDialog();
        showShortToast("结算信息变更已提交");
        finish();
    }
}
