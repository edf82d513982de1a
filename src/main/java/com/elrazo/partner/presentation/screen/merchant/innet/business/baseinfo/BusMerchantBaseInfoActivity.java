package com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MchtJoinResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.certification.CaseProvinceActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

import java.text.MessageFormat;
import java.util.Calendar;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

/**
 * Collects a business merchant's basic details on one form and submits them through the presenter.
 * Merchant type, merchant source and province/city/area are filled by chooser screens started for
 * a result; for the address chooser, the presenter first loads the region list. Radio groups and
 * the forever checkbox keep the settlement account type, licence type and expiry state in fields.
 * The next button checks the fields in a fixed order and shows the first failing message; if all
 * pass, it calls MchtJoin. The presenter answers through onGetMchtJoinResult, which stores the
 * merchant id and routes to /busmerchantuploadidcardphoto/activity.
 */
@Route(path = "/busmerchantbaseinfo/activity")
public class BusMerchantBaseInfoActivity extends BaseActivity<BusMerchantBaseInfoContract.View, BusMerchantBaseInfoContract.Presenter> implements BusMerchantBaseInfoContract.View {


    /**
     * Filled by activityComponent in injectDependencies; initPresenter returns this field, so it
     * stays null unless injection has already run.
     */
    @Inject
    BusMerchantBaseInfoPresenter busMerchantBaseInfoPresenter;

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.et_bus_merName)
    ClearEditText etBusMerName;
    @Bind(R.id.et_bus_no)
    ClearEditText etBusNo;
    @Bind(R.id.et_bus_scope)
    ClearEditText etBusScope;
    @Bind(R.id.tv_bus_address)
    TextView etBusAddress;
    @Bind(R.id.tv_merchantType)
    TextView tvMerchantType;
    @Bind(R.id.tv_merchantSource)
    TextView tvMerchantSource;
    @Bind(R.id.rab_setl_type_t0)
    RadioButton rabSetlTypeT0;
    @Bind(R.id.rab_setl_type_t1)
    RadioButton rabSetlTypeT1;
    @Bind(R.id.rag_setl_type)
    RadioGroup ragSetlType;
    @Bind(R.id.et_bus_expiry)
    TextView etBusExpiry;
    @Bind(R.id.et_address_detail)
    ClearEditText etAddressDetail;
    @Bind(R.id.rab_setlaccount_type_private)
    RadioButton rabSetlaccountTypePrivate;
    @Bind(R.id.rab_setlaccount_type_public)
    RadioButton rabSetlaccountTypePublic;
    @Bind(R.id.rag_setlaccount_type)
    RadioGroup ragSetlaccountType;
    @Bind(R.id.rab_lic_type_ind)
    RadioButton rabLicTypeInd;
    @Bind(R.id.rab_lic_type_unit)
    RadioButton rabLicTypeUnit;
    @Bind(R.id.rab_lic_type_people)
    RadioButton rabLicTypePeople;
    @Bind(R.id.rag_lic_type)
    RadioGroup ragLicType;
    @Bind(R.id.linear_hiddle)
    LinearLayout linearHiddle;
    @Bind(R.id.cb_forever)
    CheckBox cbForever;

    /**
     * The three codes are distinct so that onActivityResult can tell which chooser answered; each
     * one is only acted on together with RESULT_OK.
     */
    private final int REQUESTCODE_CASEMERCHANTSOURCE = 111;  //商户来源
    private final int REQUESTCODE_CASEMERCHANTTYPE = 222;      //经营类型
    private final int REQUESTCODE_ADDRESS = 5555;          //地址


    /**
     * Holds "S" for the private account button and "G" for the public one, as set by the
     * ragSetlaccountType listener. It reaches later steps only through the settleType preference
     * written in onBtnNextClicked.
     */
    private String setlAccountType = "S";//默认结算类型
    private String detain = "1";

    /**
     * Starts as the value the rab_lic_type_ind button sets. The licence listener changes it to
     * "1", "2" or "3", and it is passed unchanged to MchtJoin.
     */
    private String bizLicType = "1";//营业执照类型
    /**
     * mcc and mchtSource keep the codes returned by the choosers while the text views show the
     * matching names; both are null until their chooser returns RESULT_OK.
     */
    private String mcc;
    private String mchtSource;


    /**
     * The ARouter injector fills these from Intent extras with the same keys; the legal-person
     * values are forwarded to MchtJoin.
     */
    @Autowired
    String legalerName;
    @Autowired
    String legalerMob;
    @Autowired
    String legalerIdcard;
    @Autowired
    String linkerName;
    @Autowired
    String linkerMob;
    @Autowired
    String linkerIdcard;
    @Autowired
    String legalerIdcardExpdate;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_busmerchantbaseinfo;
    }

    @Override
    protected void initViewsAndEvents() {

        // Both branches set the same title with a back action that opens the confirm dialog, the
        // same path the back key takes in onKeyDown.
        if ("2".equals(preferences.getStringSharedPreferencesData("innettype"))) {
            titleBar.initTitleBar("商户基本资料", v -> showOnBackDialog());
        } else {
            titleBar.initTitleBar("商户基本资料", v -> showOnBackDialog());
        }

        ///根据渠道进件类型

        if ("3".equals(preferences.getStringSharedPreferencesData("innettype"))) {
            // Only innettype "3" shows linearHiddle; the licence-type check in onBtnNextClicked
            // depends on the same preference value.
            linearHiddle.setVisibility(View.VISIBLE);
        } else {
            linearHiddle.setVisibility(View.GONE);
        }

        // Swaps the top icons of the two account-type buttons so that only the checked one shows
        // its selected image, and records "S" or "G".
        ragSetlaccountType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rab_setlaccount_type_private:
                    Drawable t0TopDrawable = getResources().getDrawable(R.mipmap.account_type_private_select);
                    Drawable t1TopDrawable = getResources().getDrawable(R.mipmap.account_type_public_not_setlect);
                    t0TopDrawable.setBounds(0, 0, t0TopDrawable.getMinimumWidth(), t0TopDrawable.getMinimumHeight());
                    // Both drawables get the bounds of the selected icon, so the two buttons draw
                    // their icons at the same size.
                    t1TopDrawable.setBounds(0, 0, t0TopDrawable.getMinimumWidth(), t0TopDrawable.getMinimumHeight());
                    rabSetlaccountTypePrivate.setCompoundDrawables(null, t0TopDrawable, null, null);
                    rabSetlaccountTypePublic.setCompoundDrawables(null, t1TopDrawable, null, null);
                    setlAccountType = "S";
                    break;
                case R.id.rab_setlaccount_type_public:
                    Drawable t1TopDrawable1 = getResources().getDrawable(R.mipmap.account_type_private_not_select);
                    Drawable t01TopDrawable = getResources().getDrawable(R.mipmap.account_type_public_select);
                    t1TopDrawable1.setBounds(0, 0, t1TopDrawable1.getMinimumWidth(), t1TopDrawable1.getMinimumHeight());
                    t01TopDrawable.setBounds(0, 0, t1TopDrawable1.getMinimumWidth(), t1TopDrawable1.getMinimumHeight());
                    rabSetlaccountTypePrivate.setCompoundDrawables(null, t1TopDrawable1, null, null);
                    rabSetlaccountTypePublic.setCompoundDrawables(null, t01TopDrawable, null, null);
                    setlAccountType = "G";
                    break;
            }
        });

        // Sets the three buttons' checked states explicitly and records the licence code: ind
        // gives "1", unit gives "2", people gives "3".
        ragLicType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rab_lic_type_ind:
                    rabLicTypeInd.setChecked(true);
                    rabLicTypeUnit.setChecked(false);
                    rabLicTypePeople.setChecked(false);
                    bizLicType = "1";
                    break;
                case R.id.rab_lic_type_unit:
                    rabLicTypeInd.setChecked(false);
                    rabLicTypeUnit.setChecked(true);
                    rabLicTypePeople.setChecked(false);
                    bizLicType = "2";

                    break;
                case R.id.rab_lic_type_people:
                    rabLicTypeInd.setChecked(false);
                    rabLicTypeUnit.setChecked(false);
                    rabLicTypePeople.setChecked(true);
                    bizLicType = "3";
                    break;
            }
        });

        // Checking forever clears both the expiry text and its hint and closes any open picker, so
        // no date is left showing. Unchecking only restores the hint, and the user has to pick a
        // date again.
        cbForever.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                etBusExpiry.setText("");
                etBusExpiry.setHint("");
                if (picker != null && picker.isShowing()) {
                    picker.dismiss();
                }
            } else {
                etBusExpiry.setHint("请选择营业执照有效期");
            }
        });
    }

    @Override
    protected BusMerchantBaseInfoContract.Presenter initPresenter() {
        // Returns the injected presenter for BaseActivity to use as the contract presenter.
        return busMerchantBaseInfoPresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding through ButterKnife runs the generated ViewBinder, which fills the @Bind fields
        // and attaches the @OnClick handlers.
        ButterKnife.bind(this);
    }

    /**
     * 商户类型
     */
    @OnClick(R.id.iv_case_merchanttype)
    public void onIvCaseMerchanttypeClicked() {
        // The chooser's answer arrives in onActivityResult under REQUESTCODE_CASEMERCHANTTYPE,
        // carrying "name" and "code".
        Postcard postcard = ARouter.getInstance().build("/casebusiness/activity");
        readyGoforResult(postcard, REQUESTCODE_CASEMERCHANTTYPE);
    }


    /**
     * 商户来源
     */
    @OnClick(R.id.iv_case_merchantsource)
    public void onIvCaseMerchantsourceClicked() {
        Postcard postcard = ARouter.getInstance().build("/casemerchantsource/activity");
        readyGoforResult(postcard, REQUESTCODE_CASEMERCHANTSOURCE);

    }


    /**
     * 下一步
     */
    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        // The settlement type is saved before any checks run, so even a tap that fails validation
        // overwrites the settleType preference.
        preferences.setSharedPreferencesData("settleType", setlAccountType);

        String merchantName = etBusMerName.getText().toString().trim();         //商户名称
        String merchantNo = etBusNo.getText().toString().trim();                //营业执照编号
        String merchantAddressDetail = etAddressDetail.getText().toString().trim();             //详细地址
        String merchantType = tvMerchantType.getText().toString().trim();       //经营范围
        // Dashes from the picker's year-month-day text are removed, so only the digits are sent.
        String shengheTime = etBusExpiry.getText().toString().trim().replace("-", "");            //营业执照有效期
        String firstAddress = etBusAddress.getText().toString().trim();    //省市区
        String mchSource = tvMerchantSource.getText().toString().trim();         //商户来源

        // Checks run in this order and only the first failure is shown; for example, an empty name
        // hides every later problem.
        if (TextUtils.isEmpty(merchantName)) {//商户名称
            showErrorMsg("请输入商户名称");
        } else if (TextUtils.isEmpty(merchantNo)) {//营业执照编号
            showErrorMsg("请输入营业执照编号");
        } else if (merchantNo.length() < 13 || merchantNo.length() > 18) {
            showErrorMsg("请输入合法营业执照编号");
        } else if (TextUtils.isEmpty(shengheTime) && !cbForever.isChecked()) {
            showErrorMsg("请选择营业执照有效期");
        } else if (TextUtils.isEmpty(firstAddress)) {
            showErrorMsg("请选择省市区");
        } else if (TextUtils.isEmpty(merchantAddressDetail)) { //详细地址
            showErrorMsg("请输入详细地址");
        } else if (TextUtils.isEmpty(merchantType)) {//经营范围
            showErrorMsg("请选择经营范围");
        } else if (TextUtils.isEmpty(mchSource)) {//商户来源
            showErrorMsg("请选择商户来源");
        } else if ("3".equals(preferences.getStringSharedPreferencesData("innettype")) && "".equals(bizLicType)) {
            showErrorMsg("请选择营业执照类型");
        } else {
            // With forever checked, the fixed string 20990101 is sent in place of a picked date.
            if (cbForever.isChecked()) {
                shengheTime = "20990101";
            }
            // A second guard against repeat taps: if the tap is too fast, nothing happens and no
            // progress dialog is shown.
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                showProgressDialog();
                // mcc and mchtSource are the codes from the choosers. The settlement account type
                // is not an argument here; it travels through preferences.
                busMerchantBaseInfoPresenter.MchtJoin(
                        merchantName, //商户名称
                        merchantNo,  //营业执照号
                        merchantAddressDetail, //营业执照详细地址
                        mcc,  //经营范围mcc编码
                        legalerName,
                        legalerMob,
                        legalerIdcard,
                        legalerIdcardExpdate,
                        mchtSource,
                        bizLicType,
                        shengheTime
                );
            }
        }
    }

    /**
     * 商户来源，经营范围，省市区地址
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch handles one request code, and results without RESULT_OK are ignored.
        if (requestCode == REQUESTCODE_CASEMERCHANTSOURCE && resultCode == RESULT_OK) {
            String merchantsource = data.getExtras().getString("typeName");
            mchtSource = data.getExtras().getString("typeNumber");
            tvMerchantSource.setText(merchantsource);
        } else if (requestCode == REQUESTCODE_CASEMERCHANTTYPE && resultCode == RESULT_OK) {
            if (data != null) {
                // The readable name goes on screen while the code is kept in mcc for submission.
                tvMerchantType.setText(data.getStringExtra("name"));
                mcc = data.getStringExtra("code");
            }
        } else if (requestCode == REQUESTCODE_ADDRESS && resultCode == RESULT_OK) {
            // A null Intent ends handling here so that the province, city and area extras are
            // never read from it.
            if (data == null) {
                return;
            }
            String provinceName = data.getExtras().getString("provinceName");
            String provinceCode = data.getExtras().getString("provinceCode");
            String cityCode = data.getExtras().getString("cityCode");
            String cityName = data.getExtras().getString("cityName");
            String areaName = data.getExtras().getString("areaName");
            String areaCode = data.getExtras().getString("areaCode");
            // Only the names are displayed; the province, city and area codes are kept in
            // preferences under fixed keys.
            preferences.setSharedPreferencesData("provinceCode", provinceCode);
            preferences.setSharedPreferencesData("cityCode", cityCode);
            preferences.setSharedPreferencesData("areaCode", areaCode);
            etBusAddress.setText(provinceName + cityName + areaName);
        }
    }

    @Override
    public void onGetMchtJoinResult(MchtJoinResponse mchtJoinResponse) {
        hideProgressDialog();
        // The returned merchant id is stored under "mchid" before moving to the next route, so the
        // following screen can read it from preferences.
        String mchtId = mchtJoinResponse.getMchtId();
        preferences.setSharedPreferencesData("mchid", mchtId);
        readyGo("/busmerchantuploadidcardphoto/activity");
    }

    @Override
    public void getAddressed(RegionCodeResponse regionCodeResponse) {
        // This closes the progress dialog opened in onViewClicked; the presenter calls here after
        // getAddress succeeds.
        hideProgressDialog();
        // The loaded region data travels to the chooser as the "response" extra, and the chooser's
        // selection comes back under REQUESTCODE_ADDRESS.
        Intent intent = new Intent(this, CaseProvinceActivity.class);
        intent.putExtra("response", regionCodeResponse);
        startActivityForResult(intent, REQUESTCODE_ADDRESS);
    }

    @OnClick(R.id.iv_case_address)
    public void onViewClicked() {
        // The dialog stays up until getAddressed runs.
        showProgressDialog();
        busMerchantBaseInfoPresenter.getAddress();
    }

    /**
     * 营业执照有效期
     */
    @OnClick(R.id.et_bus_expiry)
    public void onEtBankExpiryClicked() {
        // Taps are ignored while forever is checked, so no date can be picked alongside it.
        if (!cbForever.isChecked()) {
            showTimePicker();
        }
    }

    //日期选择器
    DatePicker picker;

    /**
     * A new picker is built on each call and stored in the field, so the forever checkbox can
     * dismiss the one currently showing.
     */
    private void showTimePicker() {
        //将时间选择器属性弄别致点
        picker = new DatePicker(this, 0);  //年月日
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth((int) (picker.getScreenWidthPixels() * 0.97));  //宽度为屏幕的97%
        picker.setUseWeight(false);  //不平均分配
        picker.setPadding(30);
        // The earliest selectable date is fixed at 2018-8-8, which is also the initial selection.
        picker.setRangeStart(2018, 8, 8);
        // The last selectable date moves with the clock: in a current year Y it is December 31 of
        // Y + 50.
        picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR) + 50, 12, 31);
        picker.setSelectedItem(2018, 8, 8);
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
            // The picked date is written as year, month and day joined by dashes, which
            // onBtnNextClicked removes before sending.
            etBusExpiry.setText(MessageFormat.format("{0}-{1}-{2}", year, month, day));
        });
        picker.show();
    }


    /**
     * Returning true consumes the back key, so back always goes through the confirm dialog and never
     * finishes the screen directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showOnBackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
