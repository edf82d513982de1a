/*
 * Collects an individual merchant's name, ID number, ID expiry, phone, business address, business
 * scope and merchant source, then submits them through the presenter. Fields are filled by typing,
 * by camera scans of the ID card front and back, and by picker screens whose results
 * onActivityResult sorts by request code; mcc and mchtSource are set only there. onBtnNextClicked
 * checks the input in a fixed order, shows the first failing message and then calls MchtJoin. The
 * presenter answers through onGetMchtJoinResult, which stores the merchant id and opens the upload
 * screen. Choosing an address takes a presenter round trip first: getAddress, then getAddressed
 * opens the province screen.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MchtJoinResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.certification.CaseProvinceActivity;
import com.elrazo.partner.presentation.screen.scan.IdCardBackActivity;
import com.elrazo.partner.presentation.screen.scan.IdCardFrontActivity;
import com.elrazo.partner.presentation.utils.ExpresssoinValidateUtil;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

@Route(path = "/indmerchantbaseinfo/activity")
public class IndMerchantBaseInfoActivity extends BaseActivity<IndMerchantBaseInfoContract.View, IndMerchantBaseInfoContract.Presenter>
        implements IndMerchantBaseInfoContract.View, Utils.PermissionCall {

    /**
     * The five request codes must all differ, because onActivityResult tells the returning screen
     * apart only by its code.
     */
    private static final int BACK_REQUEST_CODE = 103;

    private static final int FRONT_REQUEST_CODE = 102;

    private static final int REQUESTCODE_ADDRESS = 5555;
    private final int REQUESTCODE_CASEMERCHANTSOURCE = 111;
    private final int REQUESTCODE_CASEMERCHANTTYPE = 222;
    /**
     * initPresenter returns this same instance, so it is null until the members injector has
     * filled it.
     */
    @Inject
    IndMerchantBaseInfoPresenter indMerchantBaseInfoPresenter;

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.et_name)
    EditText tvName;
    @Bind(R.id.et_idcardNo)
    ClearEditText etIdcardNo;
    @Bind(R.id.et_idcardExpiry)
    TextView etIdcardExpiry;
    @Bind(R.id.et_phoneNo)
    ClearEditText etPhoneNo;
    @Bind(R.id.tv_merchantType)
    TextView tvMerchantType;
    @Bind(R.id.tv_merchantSource)
    TextView tvMerchantSource;
    @Bind(R.id.rag_setl_type)
    RadioGroup ragSetlType;
    @Bind(R.id.rab_setl_type_t0)
    RadioButton rabSetlTypeT0;
    @Bind(R.id.rab_setl_type_t1)
    RadioButton rabSetlTypeT1;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.cb_qpos)
    CheckBox cbQpos;
    @Bind(R.id.cb_pos)
    CheckBox cbPos;
    @Bind(R.id.cb_forever)
    CheckBox cbForever;
    /**
     * Set only from the merchant source picker's "typeNumber" result; submission is refused while
     * it is empty.
     */
    private String mchtSource;
    /**
     * Set from the merchant type picker's "code" result; validation checks only the shown type
     * text, not this value.
     */
    private String mcc;
    /**
     * Kept in a field so that checking the long-term box can dismiss a picker that is still open.
     */
    DatePicker picker;
    /**
     * Holds the expiry value sent on submit. A back-side scan writes it, and onBtnNextClicked
     * overwrites it from the field before use.
     */
    private String legalerIdcardExpdate;
    private String detain;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_indmerchantbaseinfo;
    }

    @Override
    protected IndMerchantBaseInfoContract.Presenter initPresenter() {
        return indMerchantBaseInfoPresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields are null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // The title bar's back action opens the same leave dialog as the hardware back key.
        titleBar.initTitleBar("商户个人信息",view -> showOnBackDialog());
        preferences.removeAddressKey();
        // Checking the long-term box blanks the expiry text and hint and closes an open picker.
        // Unchecking it only restores the hint, so a date has to be picked again.
        cbForever.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked){
                etIdcardExpiry.setText("");
                etIdcardExpiry.setHint("");
                if (null != picker && picker.isShowing()) {
                    picker.dismiss();
                }
            }else {
                etIdcardExpiry.setHint("请选择证件有效期");
            }
        });
    }

    @OnClick(R.id.iv_scan_name)
    public void onIvScanNameClicked() {
        // Registers this activity as the permission callback first; the tag "FRONT" comes back in
        // permissionGranted, which opens the front-side scan screen.
        Utils.setCallBack(this);
        Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "FRONT");
    }

    @OnClick(R.id.iv_scan_idcard)
    public void onIvScanIdcardClicked() {
        Utils.setCallBack(this);
        // Uses the same "FRONT" tag as the name icon, so both icons start the same front-side
        // scan.
        Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "FRONT");
    }



    @OnClick(R.id.iv_case_merchanttype)
    public void onIvCaseMerchanttypeClicked() {
        // The result comes back to onActivityResult under REQUESTCODE_CASEMERCHANTTYPE and fills
        // both the shown type and mcc.
        Postcard postcard = ARouter.getInstance().build("/casebusiness/activity");
        readyGoforResult(postcard,REQUESTCODE_CASEMERCHANTTYPE);
    }

    @OnClick(R.id.iv_case_merchantsource)
    public void onIvCaseMerchantsourceClicked() {
        Postcard postcard = ARouter.getInstance().build("/casemerchantsource/activity");
        readyGoforResult(postcard,REQUESTCODE_CASEMERCHANTSOURCE);

    }

    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        // All values are read from the views when the button is pressed, so edits made after a
        // scan or a pick are what gets sent.
        String legalerName = tvName.getText().toString().trim();
        String legalerMob = etPhoneNo.getText().toString().trim();
        String legalerIdcard = etIdcardNo.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        String mccText = tvMerchantType.getText().toString().trim();
        // This is re-read from the field on every submit. A long-term text shown by a back-side
        // scan is mapped to the same fixed far date.
        legalerIdcardExpdate = etIdcardExpiry.getText().toString().trim();
        if ("长期".equals(legalerIdcardExpdate)) {
            legalerIdcardExpdate = "20990101";
        }
        // Only the first failing check shows a message. For example, a one-character name passes
        // the empty check and then stops at the length check with the valid-name message.
        if (TextUtils.isEmpty(legalerName)) {
            showErrorMsg("请输入姓名");
        } else if (legalerName.length() < 2) {
            showErrorMsg("请输入合法姓名");
        } else if (!ExpresssoinValidateUtil.isChineseString(legalerName)) {
            showErrorMsg("姓名必须是汉字");
        } else if (TextUtils.isEmpty(legalerIdcard)) {
            showErrorMsg("请输入身份证号");
        } else if (!ExpresssoinValidateUtil.regexIdNum(legalerIdcard)) {
            showErrorMsg("请输入合法身份证号");
        } else if (TextUtils.isEmpty(legalerIdcardExpdate)  && !cbForever.isChecked()) {
            showErrorMsg("请选择证件有效期");
        } else if (TextUtils.isEmpty(legalerMob)) {
            showErrorMsg("请输入手机号");
        } else if (!ExpresssoinValidateUtil.isMobilePhone(legalerMob)) {
            showErrorMsg("请输入合法手机号");
        } else if (TextUtils.isEmpty(address)) {
            showErrorMsg("请选择营业地址");
        } else if (TextUtils.isEmpty(mccText)) {
            showErrorMsg("请选择经营范围");
        } else if (TextUtils.isEmpty(mchtSource)) {
            showErrorMsg("请选择商户来源");
        } else {
            // With the long-term box checked, the fixed far-off expiry replaces whatever the field
            // held.
            if (cbForever.isChecked()){
                legalerIdcardExpdate = "20990101";
            }
            // A fast repeat tap is dropped before the progress dialog appears; onGetMchtJoinResult
            // hides that dialog again.
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                showProgressDialog();
                indMerchantBaseInfoPresenter.MchtJoin(legalerName,
                        legalerIdcard, legalerMob, products, mchtSource, mcc, legalerIdcardExpdate, address);
            }
        }
    }

    private String bizScope = "1234567890";
    /**
     * Always sent as the products argument of MchtJoin; no view on this screen changes it.
     */
    private String products = "QPOS";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //商户来源
        if (requestCode == REQUESTCODE_CASEMERCHANTSOURCE) {
            if (resultCode == RESULT_OK) {
                // The display name goes to the view, while the number is kept in mchtSource for
                // submission.
                String type = data.getExtras().getString("typeName");
                mchtSource = data.getExtras().getString("typeNumber");
                tvMerchantSource.setText(type);
            }
        } else if (requestCode == FRONT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The front scan returns a list whose element 0 is shown as the name and
                    // element 5 as the ID number.
                    List<String> listResult = data.getStringArrayListExtra("listResult");
                    tvName.setText(listResult.get(0));
                    etIdcardNo.setText(listResult.get(5));
                }
            }
        } else if (requestCode == REQUESTCODE_ADDRESS) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String provinceName = data.getExtras().getString("provinceName");
                    String provinceCode = data.getExtras().getString("provinceCode");
                    String cityCode = data.getExtras().getString("cityCode");
                    String cityName = data.getExtras().getString("cityName");
                    String areaName = data.getExtras().getString("areaName");
                    String areaCode = data.getExtras().getString("areaCode");
                    // The three codes go to preferences for later steps, and the names are joined
                    // with no separator for display, so the names "A", "B" and "C" show as "ABC".
                    preferences.setSharedPreferencesData("provinceCode", provinceCode);
                    preferences.setSharedPreferencesData("cityCode", cityCode);
                    preferences.setSharedPreferencesData("areaCode", areaCode);
                    tvAddress.setText(MessageFormat.format("{0}{1}{2}", provinceName, cityName, areaName));
                }
            }
        } else if (requestCode == REQUESTCODE_CASEMERCHANTTYPE && resultCode == RESULT_OK) {
            if (null != data) {
                tvMerchantType.setText(data.getStringExtra("name"));
                mcc = data.getStringExtra("code");
            }
        } else if (requestCode == BACK_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    List<String> listResult = data.getStringArrayListExtra("listResult");
                    // Element 1 of the back scan is expected to hold a range joined by "-", and
                    // the piece after the first dash is kept. For example, "A-B" gives "B", while
                    // a value without a dash shows the manual-entry message.
                    String date = listResult.get(1);
                    if (date.contains("-")) {
                        String[] split = date.split("-");
                        date = split[1];
                        // The raw piece is shown. A long-term text is mapped to the fixed value
                        // here and again on submit, because submit re-reads the field.
                        etIdcardExpiry.setText(date);
                        if ("长期".equals(date)){
                            date = "20990101";
                        }
                        legalerIdcardExpdate = date;
                    } else {
                        showErrorMsg("身份证有效期扫描失败，请手动输入");
                    }
                }
            }
        }
    }

    @Override
    public void onGetMchtJoinResult(MchtJoinResponse mchtJoinResponse) {
        hideProgressDialog();
        // The merchant id is stored in preferences under "mchid" before moving on, so the upload
        // screen can read it there.
        String mchtId = mchtJoinResponse.getMchtId();
        preferences.setSharedPreferencesData("mchid", mchtId);
        readyGo("/indmerchantuploadinfo/activity");
    }

    @Override
    public void getAddressed(RegionCodeResponse regionCodeResponse) {
        hideProgressDialog();
        // The region response goes to the province screen, and its selection returns under
        // REQUESTCODE_ADDRESS.
        Intent intent = new Intent(IndMerchantBaseInfoActivity.this, CaseProvinceActivity.class);
        intent.putExtra("response", regionCodeResponse);
        startActivityForResult(intent, REQUESTCODE_ADDRESS);
    }

    @Override
    public void permissionGranted(String permissionName) {
        // Any tag other than "FRONT" opens the back-side scan, which answers under
        // BACK_REQUEST_CODE.
        if ("FRONT".equals(permissionName)) {
            Intent intent = new Intent(IndMerchantBaseInfoActivity.this, IdCardFrontActivity.class);
            intent.putExtra("operate", "indmerchantbaseinfo");
            intent.putExtra("ifNameEnable", false);
            startActivityForResult(intent, FRONT_REQUEST_CODE);
        } else {
            Intent intent = new Intent(IndMerchantBaseInfoActivity.this, IdCardBackActivity.class);
            intent.putExtra("operate", "indmerchantbaseinfo");
            intent.putExtra("ifNameEnable", false);
            startActivityForResult(intent, BACK_REQUEST_CODE);
        }
    }

    @OnClick(R.id.iv_case_address)
    public void onIvCaseAddressClicked() {
        // The progress dialog stays up until the presenter calls getAddressed.
        showProgressDialog();
        indMerchantBaseInfoPresenter.getAddress();
    }


    @OnClick(R.id.iv_scan_idcard_back)
    public void onClicked() {
        Utils.setCallBack(this);
        Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "BACK");
    }

    @OnClick(R.id.et_idcardExpiry)
    public void onEtBankExpiryClicked() {
        // While the long-term box is checked, tapping the expiry does nothing.
        if (!cbForever.isChecked()){
            showTimePicker();
        }

    }

    /**
     * 显示时间选择器
     */
    private void showTimePicker() {
        // A new picker is built on each tap and kept in the field so the long-term box can close
        // it.
        picker = new DatePicker(this, 0);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth((int) (picker.getScreenWidthPixels() * 0.97));
        picker.setUseWeight(false);
        picker.setPadding(30);
        picker.setRangeStart(2018, 8, 8);//开始范围
        // The last selectable year is the current year plus 50; if the current year is Y, the
        // range ends on the last day of Y + 50.
        picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR) + 50, 12, 31);//结束范围
        picker.setSelectedItem(2018, 8, 8);
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
            // The three picked parts are joined with no separator to form the expiry text that
            // onBtnNextClicked later reads.
            etIdcardExpiry.setText(MessageFormat.format("{0}{1}{2}", year, month, day));
        });
        picker.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showOnBackDialog();
            // Back is consumed and shows the leave dialog instead of closing the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
