/*
 * Collects a merchant's base information on a form, checks it field by field, and submits it
 * through the presenter along with personal details carried in the launching intent. Region,
 * business scope, merchant source and service charge are each chosen on another screen opened for
 * a result. onActivityResult stores each returned code in a field and shows its label, and
 * commitInfo later checks the labels for emptiness and sends the codes. The license checkbox shows
 * or hides the license section and decides whether license data is sent. When the presenter
 * reports a join result, the next screen opens with the merchant id and charge.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MchtJoinResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.certification.CaseProvinceActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo.BusMerchantBaseInfoContract;
import com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo.BusMerchantBaseInfoPresenter;
import com.elrazo.partner.presentation.views.TitleBar;

import java.text.MessageFormat;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * Implements the contract view so the presenter's callbacks, onGetMchtJoinResult and getAddressed,
 * land here. It also implements the checked-change listener shared by both checkboxes.
 */
public class MpMerchantBaseInfoActivity extends BaseActivity<BusMerchantBaseInfoContract.View, BusMerchantBaseInfoContract.Presenter> implements CompoundButton.OnCheckedChangeListener,BusMerchantBaseInfoContract.View {
    @Bind(R.id.ll_business_info)
    LinearLayout llBussInfo;
    @Bind(R.id.et_merchant_name)
    EditText etMerchantName;
    @Bind(R.id.cb_have_license)
    CheckBox cbHaveLicense;
    @Bind(R.id.cb_for_long)
    CheckBox cbIsLong;
    @Bind(R.id.rg)
    RadioGroup radioGroup;
    /**
     * These four request codes tell results apart in onActivityResult, so they must stay distinct.
     */
    private static final int REQUEST_CODE_ADDRESS = 1000;
    private static final int REQUEST_CODE_BUSINESS_SCOPE = 1001;
    private static final int REQUEST_CODE_MERCHANT_TYPE = 1002;
    private static final int REQUEST_CODE_SERVICE_CHARGE = 1003;

    @Bind(R.id.tv_choose_area)
    TextView chooseArea;
    /**
     * Set only by an address result and sent as the last three MchtJoin arguments. They stay null
     * until an address is picked.
     */
    private String provinceCode, cityCode, areaCode;
    @Bind(R.id.tv_choose_business_scope)
    TextView chooseScope;
    @Bind(R.id.tv_choose_merchant_type)
    TextView chooseMerchType;
    @Bind(R.id.tv_service_charge)
    TextView serviceCharge;
    @Bind(R.id.bt_next)
    Button btNext;
    /**
     * Code sent to the presenter for the chosen business scope. Its label is shown in chooseScope.
     */
    private String scopeCode;
    /**
     * Code for the chosen merchant source, set together with the chooseMerchType label.
     */
    private String merchTypeCode;
    @Bind(R.id.et_business_license)
    EditText etLicenseNo;
    @Bind(R.id.tv_validity_period)
    TextView etValidityPeriod;
    @Bind(R.id.et_detail_address)
    EditText etAddress;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * Unlike the other picks, charge is checked for emptiness directly rather than through its
     * label. It is also forwarded to the next screen.
     */
    private String charge;
    /**
     * Filled by injection. initPresenter returns this field, and click handling calls it directly.
     */
    @Inject
    BusMerchantBaseInfoPresenter busMerchantBaseInfoPresenter;

    @Override
    protected void injectDependencies() {

        // Fills busMerchantBaseInfoPresenter. Until this has run, initPresenter would return null.
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_mp_merchant_detail_info;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title bar's back action shows the same dialog as the hardware back key.
        mTitleBar.initTitleBar("商户基本资料", (View v) -> {
            showOnBackDialog();
        });
        // 设置状态栏颜色
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        // 设置标题栏上边距
        BarUtils.addMarginTopEqualStatusBarHeight(mTitleBar);
        // 设置状态栏亮色模式
        BarUtils.setStatusBarLightMode(this, true);
        cbHaveLicense.setOnCheckedChangeListener(this);
        cbIsLong.setOnCheckedChangeListener(this);
        // The listener fires only on later changes, so the section's starting visibility is synced
        // here from the checkbox's current state.
        llBussInfo.setVisibility(cbHaveLicense.isChecked() ? View.VISIBLE : View.GONE);

    }

    @Override
    protected BusMerchantBaseInfoContract.Presenter initPresenter() {
        return busMerchantBaseInfoPresenter;
    }

    /**
     * 校验并提交商户基本信息
     */
    private void commitInfo() {
        // The checks run in a fixed order. The first failure shows one toast and nothing is
        // submitted.
        if (TextUtils.isEmpty(etMerchantName.getText().toString().trim())) {
            ToastUtils.showShort("商户名称不能为空");
        } else {
            // Stays empty when there is no license, or when the checked id matches none of rb_1 to
            // rb_3.
            String bizLicType = "";
            if (cbHaveLicense.isChecked()) {
                // RadioGroup reports -1 when no button is checked.
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    ToastUtils.showShort("请选择营业执照类型");
                    return;
                } else {
                    int checkedId = radioGroup.getCheckedRadioButtonId();
                    if (R.id.rb_1 == checkedId) {
                        bizLicType = "1";
                    } else if (R.id.rb_2 == checkedId) {
                        bizLicType = "2";
                    } else if (R.id.rb_3 == checkedId) {
                        bizLicType = "3";
                    }
                    if (TextUtils.isEmpty(etLicenseNo.getText().toString().trim())) {
                        ToastUtils.showShort("请输入营业执照号");
                        return;
                    } else if (!TextUtils.isEmpty(etValidityPeriod.getText().toString().trim()) || cbIsLong.isChecked()) {
                    } else {
                        ToastUtils.showShort("请设置营业执照有效期");
                        return;
                    }
                }
            }
            // The area, scope and source checks read the shown labels. onActivityResult sets each
            // label together with its code.
            if (TextUtils.isEmpty(chooseArea.getText().toString().trim())) {
                ToastUtils.showShort("请选择省市区");
            } else if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                ToastUtils.showShort("请输入经营地址");
            } else if (TextUtils.isEmpty(chooseScope.getText().toString().trim())) {
                ToastUtils.showShort("请选择经营范围");
            } else if (TextUtils.isEmpty(chooseMerchType.getText().toString().trim())) {
                ToastUtils.showShort("请选择商户来源");
            } else if (TextUtils.isEmpty(charge)) {
                ToastUtils.showShort("请选择商户手续费");
            } else {
                // The personal details are read from the intent only after every check passes.
                // They supply the legal name, phone, card number and validity arguments.
                MpMerchantPersonalInfoActivity.MerPersonalInfo info = (MpMerchantPersonalInfoActivity.MerPersonalInfo) this.getIntent().getSerializableExtra("info");

                // The progress dialog opens before the call. Success arrives through
                // onGetMchtJoinResult.
                showMPDialog("提交中");
                // With the license box unchecked, the license number and license type go as empty
                // strings and the flag before the region codes is "1"; with it checked, the flag
                // is "3". When long-term is checked, a fixed value replaces the date; otherwise
                // the shown date is sent with its dashes removed.
                busMerchantBaseInfoPresenter.MchtJoin(etMerchantName.getText().toString().trim(),
                        cbHaveLicense.isChecked() ? etLicenseNo.getText().toString().trim() : "",
                        etAddress.getText().toString().trim(), scopeCode,
                        "QRCODE",
                        info.legalName, info.phoneNum, info.cardNum,
                        info.validityPeriod,
                        merchTypeCode, cbHaveLicense.isChecked() ? bizLicType : "",
                        cbIsLong.isChecked() ? "20991010" : etValidityPeriod.getText().toString().trim().replace("-", ""),
                        "2",
                        cbHaveLicense.isChecked() ? "3" : "1",
                        provinceCode, cityCode, areaCode);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves both checkboxes, so the view id picks the branch.
        switch (buttonView.getId()) {
            case R.id.cb_have_license:
                // Hiding the section leaves its inputs untouched. commitInfo ignores them while
                // the box is unchecked.
                llBussInfo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_for_long:
                // Both branches clear any picked date, so toggling long-term always forces a fresh
                // choice. Only the hint differs.
                if (isChecked) {
                    etValidityPeriod.setText("");
                    etValidityPeriod.setHint("长期");
                } else {
                    etValidityPeriod.setText("");
                    etValidityPeriod.setHint("请设置营业执照有效期");
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onGetMchtJoinResult(MchtJoinResponse mchtJoinResponse) {
        // The next screen receives whether a license was given, the merchant id from the response,
        // and the chosen charge.
        Intent intent = new Intent(this, MpUploadIdCardActivity.class);
        intent.putExtra("hasLicense", cbHaveLicense.isChecked());
        intent.putExtra("merchantId", mchtJoinResponse.getMchtId());
        intent.putExtra("charge",charge);
        startActivity(intent);
    }

    @Override
    public void getAddressed(RegionCodeResponse regionCodeResponse) {
        // Region data from the presenter is handed to the province picker, whose result comes back
        // under REQUEST_CODE_ADDRESS.
        Intent intent = new Intent(this, CaseProvinceActivity.class);
        intent.putExtra("response", regionCodeResponse);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
    }

    /**
     * These are the same six ids the view binder wires to this method.
     */
    @OnClick({R.id.rl_choose_area, R.id.bt_next, R.id.tv_validity_period, R.id.rl_choose_business_scope, R.id.rl_service_charge,R.id.rl_choose_merchant_type})
    void btClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choose_area: // 选择省市区
                // The area picker opens only after the presenter answers through getAddressed.
                busMerchantBaseInfoPresenter.getAddress("03");
                break;
            case R.id.tv_validity_period: // 时间选择器
                // While long-term is checked, tapping the period does nothing.
                if (!cbIsLong.isChecked())
                    showTimePicker();
                break;
            case R.id.rl_choose_business_scope:
                // Opens the screen registered for this route path, and its result returns under
                // REQUEST_CODE_BUSINESS_SCOPE.
                Postcard postcard = ARouter.getInstance()
                        .build("/casebusiness/activity")
                        .withString("sourceId", "01"); // 请求经营范围
                readyGoforResult(postcard, REQUEST_CODE_BUSINESS_SCOPE);
                break;
            case R.id.rl_choose_merchant_type:
                Postcard postcard1 = ARouter.getInstance()
                        .build("/casemerchantsource/activity");
                readyGoforResult(postcard1, REQUEST_CODE_MERCHANT_TYPE);
                break;
            case R.id.rl_service_charge:
                // The service-charge result supplies both the charge value and the label shown in
                // serviceCharge.
                startActivityForResult(new Intent(this,MpServiceChargeActivity.class),REQUEST_CODE_SERVICE_CHARGE);
                break;
            case R.id.bt_next:
                commitInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so earlier selections and codes stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADDRESS) {
                String provinceName = data.getExtras().getString("provinceName");
                provinceCode = data.getExtras().getString("provinceCode");
                String cityName = data.getExtras().getString("cityName");
                cityCode = data.getExtras().getString("cityCode");
                String areaName = data.getExtras().getString("areaName");
                areaCode = data.getExtras().getString("areaCode");
                // The three names are joined with no separator for display only. The codes are
                // what get submitted.
                chooseArea.setText(MessageFormat.format("{0}{1}{2}", provinceName, cityName, areaName));
            } else if (requestCode == REQUEST_CODE_BUSINESS_SCOPE) {
                chooseScope.setText(data.getStringExtra("name"));
                scopeCode = data.getStringExtra("code");
            } else if (requestCode == REQUEST_CODE_MERCHANT_TYPE) {
                // The typeName extra becomes the label and typeNumber becomes merchTypeCode.
                String scopeName = data.getExtras().getString("typeName");
                merchTypeCode = data.getExtras().getString("typeNumber");
                chooseMerchType.setText(scopeName);
            } else if (requestCode == REQUEST_CODE_SERVICE_CHARGE) {
                // charge is the value that gets checked and forwarded, while title is only shown.
                charge = data.getStringExtra("charge");
                String title = data.getStringExtra("title");
                serviceCharge.setText(title);
            }
        }
    }

    /**
     * Holds the most recently built picker. A new one replaces it on each tap.
     */
    DatePicker picker;

    /**
     * Offers dates from today to 31 December of the year fifty years ahead. It starts on today's
     * date, or on the date already shown, and writes the picked date back to the text view.
     */
    private void showTimePicker() {
        Calendar now = Calendar.getInstance();

        int curYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to match the 1-to-12 months the picker
        // range uses.
        int curMonth = now.get(Calendar.MONTH) + 1;
        int curDay = now.get(Calendar.DAY_OF_MONTH);
        String selectTimeStr = etValidityPeriod.getText().toString().trim().replace("-", "");// 选择时间
        picker = new DatePicker(this, DateTimePicker.YEAR_MONTH_DAY);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth((int) (picker.getScreenWidthPixels() * 0.97));
        picker.setUseWeight(false);
        picker.setPadding(30);
        picker.setRangeStart(curYear, curMonth, curDay);
        // For a current year Y, the end of the range is 31 December of Y + 50.
        picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR) + 50, 12, 31);
        if (TextUtils.isEmpty(etValidityPeriod.getText().toString().trim())) {
            picker.setSelectedItem(curYear, curMonth, curDay);
        } else {
            // With dashes removed, the first four characters are read as the year, the next two as
            // the month, and the rest as the day.
            picker.setSelectedItem(Integer.parseInt(selectTimeStr.substring(0, 4)),
                    Integer.parseInt(selectTimeStr.substring(4, 6)),
                    Integer.parseInt(selectTimeStr.substring(6)));
        }

        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
            // The date is stored as dash-separated text. commitInfo strips the dashes before
            // sending it.
            etValidityPeriod.setText(MessageFormat.format("{0}-{1}-{2}", year, month, day));
        });
        picker.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键交由 showOnBackDialog 处理
            showOnBackDialog();
            // Returning true consumes the back key, so back never reaches the default finish.
            // Leaving is up to showOnBackDialog.
            return true;
        }
        // All keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
