/*
 * Collects a merchant's settlement bank account during onboarding, for either a private account
 * ("S") or a public account ("G"). The type is read from preferences at start; it decides which
 * layout sections show and which validation and presenter call btn_next runs. Camera, gallery,
 * card-scan, region and bank pickers are started with request codes. onActivityResult stores their
 * output in fields (Base64 images and their MD5, recvBankNo), in preferences (region codes) and in
 * MyApp.photoBean (photo paths), and onViewClicked reads all of these at submit. The presenter
 * answers through getAddressed and onGetSetlAccountResult.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.partner.Const;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BranchBankListResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.SetlAccountResponse;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.certification.CaseProvinceActivity;
import com.elrazo.partner.presentation.screen.scan.EtScanCardActivity;
import com.elrazo.partner.presentation.utils.BitmapUtil;
import com.elrazo.partner.presentation.utils.ExpresssoinValidateUtil;
import com.elrazo.partner.presentation.utils.FileToBase64Utils;
import com.elrazo.partner.presentation.utils.MD5Util;
import com.elrazo.partner.presentation.utils.Tips;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.AlertDialog;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.PhoneSelectDialog;
import com.elrazo.partner.presentation.views.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.text.MessageFormat;
import java.util.Calendar;

import javax.inject.Inject;

import org.velvania.crypto.ByteUtil;
import org.velvania.crypto.codec.Base64;
import com.elrazo.partner.utils.DoubleClickUtils;

/**
 * describe：商户入网-资料提交-结算资料填写
 */
@Route(path = "/busmerchantsetlinfo/activity")
public class BusMerchantSetlInfoActivity extends BaseActivity<BusMerchantSetlInfoContract.View, BusMerchantSetlInfoContract.Presenter>
        implements BusMerchantSetlInfoContract.View, Utils.PermissionCall {

    private static final int REQUEST_CODE_OPEN_BANK = 1004;

    /**
     * Injected in injectDependencies and handed to the base class through initPresenter; the
     * clicks and the submit call it directly.
     */
    @Inject
    BusMerchantSetlInfoPresenter busMerchantSetlInfoPresenter;

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_overText)
    TextView tvOverText;
    @Bind(R.id.rab_setlaccount_type_private)
    RadioButton rabSetlaccountTypePrivate;
    @Bind(R.id.rab_setlaccount_type_public)
    RadioButton rabSetlaccountTypePublic;
    @Bind(R.id.rag_setlaccount_type)
    RadioGroup ragSetlaccountType;
    @Bind(R.id.et_bankcardno)
    ClearEditText etBankcardno;
    @Bind(R.id.tv_bankname)
    TextView tvBankname;
    @Bind(R.id.tv_case_address)
    TextView tvCaseAddress;
    @Bind(R.id.et_bankphone)
    ClearEditText etBankphone;
    @Bind(R.id.linear_private)
    LinearLayout linearPrivate;
    @Bind(R.id.et_name_public)
    ClearEditText etNamePublic;
    @Bind(R.id.et_bankcardno_public)
    ClearEditText etBankcardnoPublic;
    @Bind(R.id.tv_case_address_public)
    TextView tvCaseAddressPublic;
    @Bind(R.id.tv_bankname_public)
    TextView tvBanknamePublic;
    @Bind(R.id.linear_public)
    LinearLayout linearPublic;
    @Bind(R.id.tv_photoText)
    TextView tvPhotoText;
    @Bind(R.id.img_input_bankcard)//对公户上传照片
    ImageView imgInputBankcard;
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    @Bind(R.id.et_subbranch)
    ClearEditText etSubbranch;
    @Bind(R.id.et_bank_expiry)
    TextView etBankExpiry;
    @Bind(R.id.rab_setl_type_t1)
    RadioButton rabSetlTypeT1;
    @Bind(R.id.rab_setl_type_t0)
    RadioButton rabSetlTypeT0;
    @Bind(R.id.rag_setl_type)
    RadioGroup ragSetlType;

    @Bind(R.id.et_bankcardno_cre)
    ClearEditText etBankcardnoCre;
    @Bind(R.id.et_bankphone_cre)
    ClearEditText etBankphoneCre;

    @Bind(R.id.lv_cre_info)
    LinearLayout lvCreInfo;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.img_oval_front)
    ImageView imgOvalFront;//正面照点点
    @Bind(R.id.img_oval_hand)
    ImageView imgOvalHand;//反面照点点
    @Bind(R.id.text_input_bankcardfront)
    TextView textInputBankcardfront;//正面照上传文字
    @Bind(R.id.img_input_bankcardfront)
    ImageView imgInputBankcardfront;//正面照
    @Bind(R.id.text_input_bankcardback)
    TextView textInputBankcardback;//反面照上传文字
    @Bind(R.id.img_input_bankcardback)
    ImageView imgInputBankcardback;//反面照
    @Bind(R.id.linear_private_photo)
    LinearLayout linearPrivatePhoto;
    @Bind(R.id.linear_public_photo)
    LinearLayout linearPublicPhoto;
    @Bind(R.id.cb_forever)
    CheckBox cbForever;
    @Bind(R.id.linear_setl_type)
    LinearLayout linearSetlType;
    @Bind(R.id.tv_open_bank_name_public)
    TextView tvOpenBankNamePub;
    /**
     * Kept as a field so the "forever" checkbox listener can close a picker that is still open.
     */
    DatePicker picker;

    /**
     * Set by takePhote (false) and selectPicture (true) just before launching. One flag serves all
     * three photo request codes, so the most recent launch decides how the next photo result finds
     * its file path.
     */
    private boolean isSelectPicture = false;//标识是否为本地图片 ,否则为拍照
    /**
     * Photo request codes 1, 2 and 3 go out as the request code of the camera or gallery intent.
     * onActivityResult handles them in its final else branch, so they must stay distinct from
     * 1111, 2222, 3333, 4444 and 5555.
     */
    private int PRIVATE_FRONT_REQUEST_CODE = 1;//上传照片请求码  正面照
    private int PRIVATE_BACK_REQUEST_CODE = 3;//上传照片请求码  反面照
    private int PUBLIC_REQUEST_CODE = 2;//上传照片请求码
    /**
     * Filled by the private front photo, by a bank-card scan when a front photo exists, and also
     * by the public licence photo. Whichever set it last is what gets submitted.
     */
    private String setlCardImgPosi;//储蓄卡正面照片base64
    private String setlCardImgNega;//储蓄卡反面照片base64
    /**
     * Absolute file path the camera is told to write to; it is read back as the photo path when a
     * camera result arrives.
     */
    private String photoPath; // 拍照保存到本地路径
    private Uri photoUri;
    private String imgPosiMac;//储蓄卡正面照片mac
    private String imgNegaMac;//储蓄卡背面照片mac
    private int EXAMPLE_REQUEST_CODE = 1111; //储蓄卡号扫描后返回请求码
    private int EXAMPLE_CRE_REQUEST_CODE = 4444;//信用卡卡号扫描后返回请求码
    private PhoneSelectDialog dialog;
    /**
     * The default is replaced in initViewsAndEvents by the stored "settleType" value.
     */
    private String setlAccountType = "S"; // 账户类型，默认为对私
    private int CASEBANK_PRIVATE_REQUEST_CODE = 2222;//选择银行
    private int CASEBANK_PUBLIC_REQUEST_CODE = 3333;//选择对公银行
    private int REQUESTCODE_ADDRESS = 5555;//地址返回的编码
    /**
     * Built by the date picker as year text followed by month text, or set to a fixed value at
     * submit when "forever" is checked.
     */
    private String setlAccountExpdate;//结算账户有效期
    /**
     * Shared by the private and public bank pickers, so the last bank chosen on either side is the
     * id that gets sent.
     */
    private String recvBankNo;
    private String imgArchType = "04";//图片类型
    /**
     * Either "T1" or "TS". It is changed only by the ragSetlType listener, and "TS" makes the
     * credit-card fields required at submit.
     */
    private String detain = "T1";// 结算方式   默认为T1

    @Override
    protected int initLayoutId() {
        return R.layout.activity_busmerchantsetlinfo;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title's back action opens the same confirm dialog as the hardware back key in
        // onKeyDown.
        titleBar.initTitleBar("绑定银行卡", view -> showOnBackDialog());
        preferences.removeAddressKey();
        // Only "S" or "G" select a layout in initViewShow; any other stored value leaves the
        // sections as inflated and sends submit down the public branch.
        setlAccountType = preferences.getStringSharedPreferencesData("settleType");
        //重置图片地址
        MyApp.photoBean.setBuslic("");
        MyApp.photoBean.setBusBankCard_front("");
        MyApp.photoBean.setBusBankCard_back("");
        initViewShow();
        // Checking clears the expiry text and closes any open picker. Unchecking only restores the
        // hint, so an expiry must be picked again before submit will pass.
        cbForever.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                etBankExpiry.setText("");
                etBankExpiry.setHint("");
                if (picker != null && picker.isShowing()) {
                    picker.dismiss();
                }
            } else {
                etBankExpiry.setHint("请选择结算卡有效期");
            }
        });
    }

    private void initViewShow() {
        // The credit-card section starts hidden and appears only when a private account selects
        // T0.
        lvCreInfo.setVisibility(View.GONE);
        switch (setlAccountType) {
            case "S":
                linearPrivate.setVisibility(View.VISIBLE);
                linearPublic.setVisibility(View.GONE);
                linearPrivatePhoto.setVisibility(View.VISIBLE);
                linearPublicPhoto.setVisibility(View.GONE);
                tvOverText.setText("*注：添加的银行卡为该个体商户的储蓄卡");
                setlAccountType = "S";
                // The T0/T1 chooser is hidden for both account types, so detain stays "T1" unless
                // the group is checked some other way.
                linearSetlType.setVisibility(View.GONE);
                break;
            case "G":
                linearPrivate.setVisibility(View.GONE);
                linearPublic.setVisibility(View.VISIBLE);
                linearPrivatePhoto.setVisibility(View.GONE);
                linearPublicPhoto.setVisibility(View.VISIBLE);
                tvOverText.setText("*注：对公入账要和营业执照名称一致");
                linearSetlType.setVisibility(View.GONE);
                setlAccountType = "G";
                break;
            default:
                break;
        }
        // Swaps the top icons of the two radio buttons to mark the selection and records the
        // settlement mode in detain.
        ragSetlType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            Drawable t0TopDrawable, t1TopDrawable;
            switch (checkedId) {
                case R.id.rab_setl_type_t1:  //选择了T1
                    t0TopDrawable = getResources().getDrawable(R.mipmap.setl_type_t0_not_select);
                    t1TopDrawable = getResources().getDrawable(R.mipmap.setl_type_t1_select);
                    t0TopDrawable.setBounds(0, 0, t0TopDrawable.getMinimumWidth(), t0TopDrawable.getMinimumHeight());
                    t1TopDrawable.setBounds(0, 0, t0TopDrawable.getMinimumWidth(), t0TopDrawable.getMinimumHeight());
                    rabSetlTypeT0.setCompoundDrawables(null, t0TopDrawable, null, null);
                    rabSetlTypeT1.setCompoundDrawables(null, t1TopDrawable, null, null);
                    detain = "T1";
                    lvCreInfo.setVisibility(View.GONE);
                    break;
                case R.id.rab_setl_type_t0:
                    t0TopDrawable = getResources().getDrawable(R.mipmap.setl_type_t0_select);
                    t1TopDrawable = getResources().getDrawable(R.mipmap.setl_type_t1_not_select);
                    t0TopDrawable.setBounds(0, 0, t0TopDrawable.getMinimumWidth(), t0TopDrawable.getMinimumHeight());
                    t1TopDrawable.setBounds(0, 0, t0TopDrawable.getMinimumWidth(), t0TopDrawable.getMinimumHeight());
                    rabSetlTypeT0.setCompoundDrawables(null, t0TopDrawable, null, null);
                    rabSetlTypeT1.setCompoundDrawables(null, t1TopDrawable, null, null);
                    // The T0 button maps to the code "TS", which submit checks to decide whether
                    // the credit-card data is required.
                    detain = "TS";
                    // Public accounts never show the credit-card section, even in TS mode.
                    if ("S".equals(setlAccountType)) {
                        lvCreInfo.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected BusMerchantSetlInfoContract.Presenter initPresenter() {
        return busMerchantSetlInfoPresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_scan)
    public void onIvScanClicked() {
        // Registers this activity so Utils reports a grant through permissionGranted. The tag
        // "CAMERA" routes that call to the debit-card scan.
        Utils.setCallBack(this);
        Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "CAMERA");
    }

    @OnClick(R.id.iv_case)
    public void onIvCaseClicked() {
        // The progress dialog opened here is hidden in getAddressed when the presenter returns the
        // region data.
        showProgressDialog();
        busMerchantSetlInfoPresenter.getAddress();
    }

    @OnClick(R.id.iv_case_public)
    public void onIvCasePublicClicked() {
        showProgressDialog();
        busMerchantSetlInfoPresenter.getAddress();
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // The private branch validates the card, bank and phone fields and both card photos. The
        // public branch validates the account name, number, bank, city, sub-branch and licence
        // photo.
        if (getSettleType()) {//对私
            String setlAccountNo = etBankcardno.getText().toString().trim();
            String accMobileNo = etBankphone.getText().toString().trim();
            String recvBankName = tvBankname.getText().toString().trim();
            String setlAccountExpdatess = etBankExpiry.getText().toString().trim();
            String recvSubBankName = etSubbranch.getText().toString().trim();
            String vldCrCardNo = etBankcardnoCre.getText().toString().trim();
            String vldCrCardMob = etBankphoneCre.getText().toString().trim();
            String address = tvCaseAddress.getText().toString().trim();
            // Checks run in order and the first failure shows its toast and returns. For example,
            // a 12-digit card number fails the length check, since only 13 to 19 digits pass.
            if (TextUtils.isEmpty(setlAccountNo)) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请输入银行卡号");
                return;
            } else if (setlAccountNo.length() < 13 || setlAccountNo.length() > 19) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请输入合法银行卡号");
                return;
            } else if (TextUtils.isEmpty(setlAccountExpdatess) && !cbForever.isChecked()) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请选择银行卡有效期");
                return;
            } else if (TextUtils.isEmpty(recvBankName)) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请选择开户银行");
                return;
            } else if (TextUtils.isEmpty(address)) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请选择开户城市");
                return;
            } else if (TextUtils.isEmpty(recvSubBankName)) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请输入开户支行");
                return;
            } else if (TextUtils.isEmpty(accMobileNo)) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请输入银行卡预留手机号");
                return;
            } else if (!ExpresssoinValidateUtil.isMobilePhone(accMobileNo)) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请输入合法手机号");
                return;
            }
            // In TS mode the credit card must have 14 to 16 digits and a valid phone number. In T1
            // mode both values are blanked so nothing typed earlier is sent.
            if ("TS".equals(detain)) {
                if (TextUtils.isEmpty(vldCrCardNo)) {
                    Tips.tipShort(BusMerchantSetlInfoActivity.this, "请输入信用卡卡号");
                    return;
                } else if (vldCrCardNo.length() < 14 || vldCrCardNo.length() > 16) {
                    Tips.tipShort(BusMerchantSetlInfoActivity.this, "请输入合法信用卡卡号");
                    return;
                } else if (TextUtils.isEmpty(vldCrCardMob)) {
                    Tips.tipShort(BusMerchantSetlInfoActivity.this, "请输入信用卡银行卡预留手机号");
                    return;
                } else if (!ExpresssoinValidateUtil.isMobilePhone(vldCrCardMob)) {
                    Tips.tipShort(BusMerchantSetlInfoActivity.this, "请输入合法信用卡银行卡预留手机号");
                    return;
                }
            } else {
                vldCrCardNo = "";
                vldCrCardMob = "";
            }
            // Photos are checked by their recorded paths in photoBean, not by the Base64 fields
            // that are actually sent.
            if (TextUtils.isEmpty(MyApp.photoBean.getBusBankCard_front())) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请上传银行卡正面照片");
                return;
            } else if (TextUtils.isEmpty(MyApp.photoBean.getBusBankCard_back())) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请上传银行卡反面照片");
                return;
            }
            // Overrides any date picked earlier with a fixed value whenever "forever" is checked.
            if (cbForever.isChecked()) {
                setlAccountExpdate = "209901";
            }
            // These codes were written to preferences by the region picker's result in
            // onActivityResult; the displayed address text is checked, but the codes themselves
            // are not.
            String provinceCode = preferences.getStringSharedPreferencesData("provinceCode");
            String cityCode = preferences.getStringSharedPreferencesData("cityCode");
            String districtCode = preferences.getStringSharedPreferencesData("areaCode");
            showProgressDialog();
            // The reply arrives in onGetSetlAccountResult, which hides the progress dialog.
            busMerchantSetlInfoPresenter.SetlAccount_S(detain, vldCrCardNo, vldCrCardMob, setlAccountType, setlAccountNo, setlAccountExpdate, recvBankNo,
                    recvBankName, recvSubBankName, accMobileNo, provinceCode, cityCode, districtCode,
                    setlCardImgPosi, imgPosiMac, setlCardImgNega, imgNegaMac);
        } else {
            String setlAccountNo = etBankcardnoPublic.getText().toString().trim();
            // The sub-branch for a public account is read from tvBanknamePublic; the bank name
            // comes from tvOpenBankNamePub.
            String recvSubBankName = tvBanknamePublic.getText().toString().trim();
            String setlAccountName = etNamePublic.getText().toString().trim();
            String address = tvCaseAddressPublic.getText().toString().trim();
            if (TextUtils.isEmpty(setlAccountName)) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请输入对公户名");
                return;
            } else if (TextUtils.isEmpty(setlAccountNo)) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请输入对公户号");
                return;
            } else if (TextUtils.isEmpty(tvOpenBankNamePub.getText().toString().trim())) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请选择开户银行");
                return;
            } else if (TextUtils.isEmpty(address)) {
                // Unlike the other checks, this failure is reported through showErrorMsg instead
                // of a toast.
                showErrorMsg("请选择开户城市");
                return;
            } else if (TextUtils.isEmpty(recvSubBankName)) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请输入开户支行");
                return;
            } else if (TextUtils.isEmpty(MyApp.photoBean.getBuslic())) {
                Tips.tipShort(BusMerchantSetlInfoActivity.this, "请上传开户证件照");
                return;
            }
            String provinceCode = preferences.getStringSharedPreferencesData("provinceCode");
            String cityCode = preferences.getStringSharedPreferencesData("cityCode");
            String districtCode = preferences.getStringSharedPreferencesData("areaCode");
            // Returns early when DoubleClickUtils.isFastDoubleClick reports a repeat tap, so a second public
            // request is not started.
            if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                return;
            }
            showProgressDialog();
            // Sends setlCardImgPosi and imgPosiMac, which the public flow fills from the licence
            // photo, together with the chosen public bank name.
            busMerchantSetlInfoPresenter.SetlAccount_G(detain, setlAccountType, setlAccountNo, recvBankNo, recvSubBankName, setlAccountName,
                    provinceCode, cityCode, districtCode, setlCardImgPosi, imgPosiMac, tvOpenBankNamePub.getText().toString().trim());
        }

    }

    /**
     * 提交结算账户信息结果
     *
     * @param setlAccountResponse
     */
    @Override
    public void onGetSetlAccountResult(SetlAccountResponse setlAccountResponse) {
        // Navigates to the finish screen with sourceFrom "bus"; the response content itself is not
        // read.
        hideProgressDialog();
        Postcard postcard = ARouter.getInstance().build("/merchantnetinfinish/activity").withString("sourceFrom", "bus");
        readyGo(postcard);
    }

    private void showDialog() {
        new AlertDialog(BusMerchantSetlInfoActivity.this).builder()
                .setTitle("资料提交成功")
                .setMsg("请关注入网审核状态，审核通过后即可绑定终端！")
                .setCancelable(false)
                .setPositiveButton("确定", v -> readyGo("/partnermain/activity")).show();
    }


    /**
     * 获取省份信息的结果
     *
     * @param regionCodeResponse
     */
    @Override
    public void getAddressed(RegionCodeResponse regionCodeResponse) {
        hideProgressDialog();
        // Passes the region data to the picker and waits for its answer under REQUESTCODE_ADDRESS.
        Intent intent = new Intent(this, CaseProvinceActivity.class);
        intent.putExtra("response",regionCodeResponse);
        startActivityForResult(intent, REQUESTCODE_ADDRESS);
    }

    @Override
    public void upLoadBusinessPiced(UploadBaseInfoPicResponse response) {
    }

    @Override
    public void onBranchBankListResult(BranchBankListResponse response) {
    }

    @OnClick(R.id.img_input_bankcard)
    public void onimgInputBankcardClicked() {
        // The public licence photo uses request code 2 through the same permission, chooser and
        // result path as the card photos.
        getPremissions(PUBLIC_REQUEST_CODE);
    }

    /**
     * 获取结算方式
     *
     * @return
     */
    public boolean getSettleType() {
        // True only for exactly "S"; every other value, including "G" and null, counts as public.
        return "S".equals(setlAccountType);
    }

    /**
     * 获取权限
     */
    private void getPremissions(int requestCode) {
        // RxPermissions emits one boolean that is true only if all three permissions are granted.
        // Only then does the camera/gallery chooser open.
        RxPermissions rxPermissions = new RxPermissions(this);
        // Below API 16 no request is made, so nothing opens.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            rxPermissions.request(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            selectType(requestCode);
                        } else {
                            Tips.tipLong(BusMerchantSetlInfoActivity.this, "您未打开相机或读取内存卡权限");
                        }
                    });

        }

    }

    private void selectType(final int type) {
        // A new dialog is created on each call and kept in the field so onResume can close it
        // after returning from the camera or gallery.
        dialog = new PhoneSelectDialog(this);

        dialog.show();
        /**
         * 取消或者拍照选择后回调事件
         */
        dialog.setOnItemClick(new PhoneSelectDialog.ClickListener() {



            @Override
            public void camareClick() {
                takePhote(type);
            }

            @Override
            public void galleyClick() {
                selectPicture(type);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user comes back from the camera or gallery, the chooser that launched them is
        // still showing, so it is closed here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    /**
     * 拍照
     *
     * @param type
     */
    private void takePhote(int type) {
        // Must be set before launching so onActivityResult reads photoPath instead of the intent
        // data.
        isSelectPicture = false;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The camera launches only when external storage is mounted; otherwise a toast is shown
        // and no request is made.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File srcDir = new File(Const.TD_PRJECT_PATH);
            // A timestamped name keeps each capture from overwriting the previous one.
            String picName = "image_" + System.currentTimeMillis() + ".jpg";
            photoPath = Const.TD_PRJECT_PATH + picName;
            if (!srcDir.exists()) {
                srcDir.mkdir();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(this, "com.elrazo.partner.FileProvider",
                        new File(srcDir, picName));
            } else {
                photoUri = Uri.fromFile(new File(srcDir, picName));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            startActivityForResult(intent, type);
        } else {
            Tips.tipLong(BusMerchantSetlInfoActivity.this, "找不到SD卡存储");
        }

    }

    /**
     * 选择图片
     */
    private void selectPicture(int type) {

        // Marks the next photo result as a gallery pick, whose path comes from the returned URI.
        isSelectPicture = true;
        // 调用相册显示图片
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, type);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancel, is ignored, so earlier field values stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EXAMPLE_REQUEST_CODE && null != data) {
                // The scan screen returns the card number as a char array under "StringR"; null
                // means the scan failed.
                char[] results = data.getCharArrayExtra("StringR");
                if (null != results) {
                    String resultS = String.valueOf(results);
                    etBankcardno.setText(resultS);
                    // When a front photo already exists, it is encoded and hashed again after a
                    // scan. Without one, only the number is filled in.
                    if (TextUtils.isEmpty(MyApp.photoBean.getBusBankCard_front())) {
                        return;
                    }
                    String imgArchBank = null;
                    String imgMacBank = null;
                    try {

                        // Same encode-then-hash steps as the front-photo branch; if they throw,
                        // both values end up null.
                        imgArchBank = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBusBankCard_front());
                        byte[] img = Base64.decodeBase64(imgArchBank);
                        imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setlCardImgPosi = imgArchBank;
                    imgPosiMac = imgMacBank;
                    setBitmapToImageView(MyApp.photoBean.getBusBankCard_front(), imgInputBankcardfront, 240, 150);
                    imgOvalFront.setBackgroundResource(R.drawable.oval_red);//改变下方点点颜色
                    textInputBankcardfront.setTextColor(getResources().getColor(R.color.black));
                } else {
                    showErrorMsg("扫描失败");
                }
            } else if (requestCode == EXAMPLE_CRE_REQUEST_CODE && null != data) {
                char[] results = data.getCharArrayExtra("StringR");
                if (null != results) {
                    String resultS = String.valueOf(results);
                    etBankcardnoCre.setText(resultS);
                } else {
                    showErrorMsg("扫描失败");
                }
            } else if (requestCode == REQUESTCODE_ADDRESS && null != data) {
                // Region names are shown to the user, while the codes go to preferences for submit
                // to read.
                String provinceName = data.getExtras().getString("provinceName");
                String provinceCode = data.getExtras().getString("provinceCode");
                String cityCode = data.getExtras().getString("cityCode");
                String cityName = data.getExtras().getString("cityName");
                String areaName = data.getExtras().getString("areaName");
                String areaCode = data.getExtras().getString("areaCode");

                preferences.setSharedPreferencesData("provinceCode", provinceCode);
                preferences.setSharedPreferencesData("cityCode", cityCode);
                preferences.setSharedPreferencesData("areaCode", areaCode);


                if (getSettleType()) {
                    // For example, provinceName "A", cityName "B" and areaName "C" display as
                    // "ABC".
                    tvCaseAddress.setText(MessageFormat.format("{0}{1}{2}", provinceName, cityName, areaName));
                } else {
                    tvCaseAddressPublic.setText(MessageFormat.format("{0}{1}{2}", provinceName, cityName, areaName));
                }

            } else if (requestCode == CASEBANK_PRIVATE_REQUEST_CODE && null != data) {
                // Both bank branches write recvBankNo, so choosing a public bank after a private
                // one replaces the id.
                String bankName = data.getExtras().getString("bankName");//得到新Activity 关闭后返回的数据
                tvBankname.setText(bankName);
                data.getExtras().getString("bankId");
                recvBankNo = data.getExtras().getString("bankId");
            } else if (requestCode == CASEBANK_PUBLIC_REQUEST_CODE && null != data) {//对公银行选择
                String bankName = data.getExtras().getString("bankName");//得到新Activity 关闭后返回的数据
                tvOpenBankNamePub.setText(bankName);
                data.getExtras().getString("bankId");
                recvBankNo = data.getExtras().getString("bankId");
            } else {
                // Every request code not matched above is treated as a photo result; the codes 1,
                // 2 and 3 then decide where it goes.
                String path;
                if (isSelectPicture) {
                    if (data == null) {
                        Toast.makeText(
                                this, "图片没找到",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Uri uri = data.getData();
                    // A URI with an authority is resolved through MediaStore's DATA column; one
                    // without an authority is read as a file path directly.
                    if (!TextUtils.isEmpty(uri.getAuthority())) {
                        //查询选择图片
                        Cursor cursor = this
                                .getContentResolver()
                                .query(uri, new String[]{MediaStore.Images.Media.DATA},
                                        null, null, null);
                        //返回 没找到选择图片
                        if (null == cursor || !cursor.moveToFirst()) {
                            if (null != cursor) {
                                cursor.close();
                            }
                            Toast.makeText(this, "图片没找到",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //获取图片路径
                        path = cursor.getString(cursor
                                .getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                    } else {
                        path = uri.getPath();
                    }
                } else {//拍摄图片
                    // Camera results rely on photoPath, because the image was written to
                    // EXTRA_OUTPUT and data may be null.
                    path = photoPath;
                }

                if (requestCode == PRIVATE_FRONT_REQUEST_CODE) {//正面照片回调
                    MyApp.photoBean.setBusBankCard_front(path);
                    String imgArchBank = null;
                    String imgMacBank = null;
                    try {
                        // The image is turned into Base64, decoded back to bytes and hashed, so
                        // the MD5 covers exactly the bytes that are sent; the hex digest is
                        // upper-cased. If a step throws, the stored path is cleared and a retry
                        // toast is shown, so the photo must be chosen again.
                        imgArchBank = FileToBase64Utils.bitmapToString(path);
                        byte[] img = Base64.decodeBase64(imgArchBank);
                        imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyApp.photoBean.setBusBankCard_front("");
                        Tips.tipLong(this, "图片获取失败,请重试");
                        return;
                    }
                    setlCardImgPosi = imgArchBank;
                    imgPosiMac = imgMacBank;
                    setBitmapToImageView(path, imgInputBankcardfront, 240, 150);
                    imgOvalFront.setBackgroundResource(R.drawable.oval_red);//改变下方点点颜色
                    textInputBankcardfront.setTextColor(getResources().getColor(R.color.black));
                }
                // Mirrors the front branch, but fills the back path, setlCardImgNega and
                // imgNegaMac.
                if (requestCode == PRIVATE_BACK_REQUEST_CODE) {//反面照片回调
                    MyApp.photoBean.setBusBankCard_back(path);
                    String imgArchBank = null;
                    String imgMacBank = null;
                    try {
                        imgArchBank = FileToBase64Utils.bitmapToString(path);
                        byte[] img = Base64.decodeBase64(imgArchBank);
                        imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyApp.photoBean.setBusBankCard_back("");
                        Tips.tipLong(this, "图片获取失败,请重试");
                        return;
                    }
                    setlCardImgNega = imgArchBank;
                    imgNegaMac = imgMacBank;
                    setBitmapToImageView(path, imgInputBankcardback, 240, 150);
                    imgOvalHand.setBackgroundResource(R.drawable.oval_red);//改变下方点点颜色
                    textInputBankcardback.setTextColor(getResources().getColor(R.color.black));
                }
                // Stores the licence path and writes its encoding into the same fields as the
                // private front photo, which the public submit sends.
                if (requestCode == PUBLIC_REQUEST_CODE) {
                    MyApp.photoBean.setBuslic(path);
                    String imgArchBank = null;
                    String imgMacBank = null;
                    try {
                        imgArchBank = FileToBase64Utils.bitmapToString(path);
                        byte[] img = Base64.decodeBase64(imgArchBank);
                        imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setlCardImgPosi = imgArchBank;
                    imgPosiMac = imgMacBank;
                    setBitmapToImageView(path, imgInputBankcard, 240, 150);

                }

            }

        }
    }

    /**
     * 根据本地路径设置imgview
     *
     * @param imgPath   本地path
     * @param iamgeView ImageView
     * @param width     宽
     * @param height    高
     */
    public void setBitmapToImageView(String imgPath, ImageView iamgeView, int width, int height) {
        // Callers scale to 240 by 150. A null bitmap shows a toast, while the path already
        // recorded in photoBean is kept.
        Bitmap tempValue = BitmapUtil.resizeImageSecondMethod(imgPath, width, height);
        if (null != tempValue) {
            iamgeView.setImageBitmap(tempValue);
        } else {
            Tips.tipLong(this, "图片获取失败,请重试");
        }
    }

    @Override
    public void permissionGranted(String permissionName) {
        // "CAMERA" comes from the debit scan button; any other tag, such as "CAMERA_CRE", starts
        // the credit-card scan.
        if (permissionName.equals("CAMERA")) {
            scanBankCard("nomal");
        } else {
            scanBankCard("cre");
        }
    }

    /**
     * 扫描银行卡
     *
     * @param flag
     */
    public void scanBankCard(String flag) {
        Intent ScanCard = new Intent(this, EtScanCardActivity.class);
        // A credit scan returns under 4444 with no extra. A debit scan adds source "bus" and
        // returns under 1111, where it may also refresh the front-photo encoding.
        if ("cre".equals(flag)) {
            startActivityForResult(ScanCard, EXAMPLE_CRE_REQUEST_CODE);
        } else {
            ScanCard.putExtra("source", "bus");
            startActivityForResult(ScanCard, EXAMPLE_REQUEST_CODE);
        }

    }

    @OnClick(R.id.iv_case_bank)
    public void onIvCaseBankClicked() {
        Postcard postcard = ARouter.getInstance().build("/casebank/activity");
        // The chosen bank name and id come back in onActivityResult under
        // CASEBANK_PRIVATE_REQUEST_CODE.
        readyGoforResult(postcard, CASEBANK_PRIVATE_REQUEST_CODE);
    }

    @OnClick(R.id.iv_scan_cre)
    public void onIvScanCreClicked() {
        Utils.setCallBack(this);
        // The tag "CAMERA_CRE" makes permissionGranted take its credit-card branch.
        Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "CAMERA_CRE");
    }

    @OnClick({R.id.img_input_bankcardfront, R.id.img_input_bankcardback})
    public void onBankCardClicked(View view) {
        // One handler serves both card images; the view id picks request code 1 (front) or 3
        // (back).
        switch (view.getId()) {
            case R.id.img_input_bankcardfront:
                getPremissions(PRIVATE_FRONT_REQUEST_CODE);
                break;
            case R.id.img_input_bankcardback:
                getPremissions(PRIVATE_BACK_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_case_bank_public)
    public void onIvCaseBankPublicClicked() {
        Postcard postcard = ARouter.getInstance().build("/casebank/activity");
        // Same route and request code as toChoseOpenBank, so both entry points land in the public
        // bank branch of onActivityResult.
        readyGoforResult(postcard, CASEBANK_PUBLIC_REQUEST_CODE);
    }

    @OnClick(R.id.et_bank_expiry)
    public void onEtBankExpiryClicked() {
        // While "forever" is checked the field shows no picker, which keeps its text empty.
        if (!cbForever.isChecked()) {
            showTimePicker();
        }
    }

    /**
     * 选择对公开户银行
     */
    @OnClick(R.id.ll_case_bank_public)
    public void toChoseOpenBank() {
        Postcard postcard = ARouter.getInstance().build("/casebank/activity");
        readyGoforResult(postcard, CASEBANK_PUBLIC_REQUEST_CODE);
    }

    /**
     * 银行卡有效期picker
     */
    private void showTimePicker() {
        // A fresh picker is built on each call and stored so the checkbox listener can dismiss it.
        picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth((int) (picker.getScreenWidthPixels() * 0.97));
        picker.setUseWeight(false);
        picker.setPadding(30);//设置控件与边缘的距离
        // Selectable range runs from January of the current year to December 2099, with the
        // current year's January preselected.
        picker.setRangeStart(Calendar.getInstance().get(Calendar.YEAR), 1, 31);//设置范围开始
        picker.setRangeEnd(2099, 12, 1);//设置范围结束
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR), 1);//设置默认选项
        picker.setOnDatePickListener((DatePicker.OnYearMonthPickListener) (year, month) -> {
            // Displays "month/yy" while storing year followed by month. For example, year "2027"
            // and month "05" show "05/27" and store "202705".
            etBankExpiry.setText(MessageFormat.format("{0}/{1}", month, year.substring(year.length() - 2, year.length())));
            setlAccountExpdate = year + month;
        });
        picker.show();

    }

    /**
     * onkeydown方法:判断按键是那个键,回退键后弹出dailog
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showOnBackDialog();
            return true;
        }
        // Only the back key is consumed; it opens the confirm dialog instead of closing the
        // screen. Other keys reach default handling.
        return super.onKeyDown(keyCode, event);
    }
}
