/*
 * Collects a private settlement bank account for a merchant: card number (typed or scanned), bank,
 * region, branch, validity date, reserved phone, and front and back card photos. Each photo is
 * kept as a Base64 string plus the uppercase hex MD5 of its decoded bytes. `onClick` starts picker
 * screens, and `onActivityResult` writes their results into fields that `nextStep` later validates
 * and passes to the presenter. Picking a bank or a region clears the branch, because the branch
 * picker needs both. When the presenter reports success, a dialog leads back to the main screen.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BranchBankListResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.SetlAccountResponse;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.presentation.screen.base.BaseFragment;
import com.elrazo.partner.presentation.screen.certification.CaseProvinceActivity;
import com.elrazo.partner.view.main.activity.main.MainActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.banklist.CaseBankListActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo.BusMerchantSetlInfoContract;
import com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo.BusMerchantSetlInfoPresenter;
import com.elrazo.partner.presentation.screen.scan.EtScanCardActivity;
import com.elrazo.partner.presentation.utils.FileToBase64Utils;
import com.elrazo.partner.presentation.utils.MD5Util;
import com.elrazo.partner.presentation.views.dialog.NormalAlertDialog;
import com.yanzhenjie.album.api.choice.ImageChoice;
import com.yanzhenjie.album.AlbumFile;

import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import org.velvania.crypto.ByteUtil;
import org.velvania.crypto.codec.Base64;

public class MpMerchantSettlementPrivateFragment extends BaseFragment<BusMerchantSetlInfoContract.View, BusMerchantSetlInfoContract.Presenter>
        implements BusMerchantSetlInfoContract.View, CompoundButton.OnCheckedChangeListener {

    /**
     * Request codes that `onActivityResult` uses to tell which picker screen returned.
     */
    private static final int REQUEST_CODE_ADDRESS = 1001;
    private static final int REQUEST_CODE_BANK = 1002;
    private static final int REQUEST_CODE_BANK_NO = 1003;
    private static final int REQUEST_CODE_BRANCH_BANK = 1004;
    @Bind(R.id.et_bank_card_num)
    EditText etBankCardNum;
    @Bind(R.id.img_scan)
    ImageView imgScan;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_bank_city)
    TextView tvBankCity;
    @Bind(R.id.et_bank_branch)
    TextView etBankBranch;
    @Bind(R.id.tv_validity_period)
    TextView etValidityPeriod;
    @Bind(R.id.cb_for_long)
    CheckBox cbForLong;
    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.img_bank_card_positive)
    ImageView imgCardPositive;
    @Bind(R.id.img_bank_card_reverse)
    ImageView imgCardReverse;
    @Bind(R.id.bt_next)
    Button btNext;


    @Bind(R.id.img_dot_left)
    ImageView imgDotLeft;
    @Bind(R.id.img_dot_center)
    ImageView imgDotRight;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_center)
    TextView tvRight;

    private DatePicker picker;
    /**
     * Base64 photo data and its MD5 text, for the front and back images. `nextStep` needs both
     * images present, and `setProgressColor` reads the MAC fields.
     */
    private String setlCardImgPosi;
    private String setlCardImgNega;
    private String imgPosiMac;
    private String imgNegaMac;

    @Inject
    BusMerchantSetlInfoPresenter presenter;
    private String recvBankNo;
    private ArrayList<AlbumFile> mAlbumFiles;
    /**
     * Set to "01" or "02" just before the picker opens, so `upLoadImageView` knows which image
     * slot the chosen photo fills.
     */
    private String cardImgType = "00";
    private String merchantId;
    private boolean hasLicense;
    private String charge;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    /**
     * Only set by the branch picker. It is cleared whenever the bank or region changes, which
     * forces the branch to be chosen again.
     */
    private String branckBankName;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_mp_merchant_settlement_private;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Reads the bundle built in `newInstance`. Creating the fragment any other way leaves
        // `getArguments()` null here.
        hasLicense = getArguments().getBoolean("hasLicense");
        merchantId = getArguments().getString("merchantId");
        charge = getArguments().getString("charge");
        cbForLong.setOnCheckedChangeListener(this);
        Log.i("settle", "MpMerchantSettlementPublicFragment: " + merchantId);
    }

    @Override
    protected BusMerchantSetlInfoContract.Presenter initPresenter() {
        return presenter;
    }

    @Override
    public void onGetSetlAccountResult(SetlAccountResponse setlAccountResponse) {
        // Single-button dialog. Confirming clears the screens above an existing main activity and
        // returns to it.
        new NormalAlertDialog.Builder(getActivity())
                .setSingleMode(true)
                .setTitleText("温馨提示")
                .setContentText("已提交,等待审核")
                .setSingleClickListener((dialog, view) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // Returns to an existing MainActivity in the task, finishing screens above
                    // it instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                })
                .setCanceledOnTouchOutside(true)
                .build()
                .show();
    }

    @Override
    public void getAddressed(RegionCodeResponse regionCodeResponse) {
        // Presenter callback for `getAddress("03")`. It hands the region data to the province
        // picker, whose result arrives under `REQUEST_CODE_ADDRESS`.
        Intent intent = new Intent(getActivity(), CaseProvinceActivity.class);
        intent.putExtra("response", regionCodeResponse);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
    }

    @Override
    public void upLoadBusinessPiced(UploadBaseInfoPicResponse response) {

    }

    @Override
    public void onBranchBankListResult(BranchBankListResponse response) {

    }

    @OnClick({R.id.tv_validity_period, R.id.bt_next, R.id.img_scan
            , R.id.rl_bank_name, R.id.rl_bank_city, R.id.et_bank_branch, R.id.img_bank_card_positive, R.id.img_bank_card_reverse})
    void onClick(View view) {
        // Every bound click lands here. The view ID chooses the action.
        switch (view.getId()) {
            case R.id.rl_bank_city: // 选择开户行所在省市区
                presenter.getAddress("03");
                break;

            case R.id.tv_validity_period: // 结算卡有效期
                // While "long term" is checked the date field is unused, so no picker opens.
                if (!cbForLong.isChecked()) {
                    showTimePicker();
                }
                break;

            case R.id.bt_next: //下一步
                nextStep();
                break;

            case R.id.img_scan: //扫描银行卡

                Intent intent = new Intent(getActivity(), EtScanCardActivity.class);
                intent.putExtra("source", "bus");
                startActivityForResult(intent, REQUEST_CODE_BANK_NO);
                break;

            case R.id.rl_bank_name:
                intent = new Intent(getActivity(), CaseBankListActivity.class);
                startActivityForResult(intent, REQUEST_CODE_BANK);
                break;

            case R.id.et_bank_branch:
                toSelectBankBranch();
                break;

            // The type code must be set before `selectPicture`, because the picker result is
            // routed by `cardImgType`.
            case R.id.img_bank_card_positive:
                cardImgType = "01";
                selectPicture();
                break;

            case R.id.img_bank_card_reverse:
                cardImgType = "02";
                selectPicture();
                break;
        }
    }

    /**
     * The branch list is filtered by bank and region. Each missing prerequisite stops with a
     * toast, and the bank is checked first.
     */
    private void toSelectBankBranch() {
        if (TextUtils.isEmpty(recvBankNo)) {
            ToastUtils.showShort("请选择开户行");
        } else if (TextUtils.isEmpty(provinceCode)) {
            ToastUtils.showShort("请选择开户城市");
        } else {
            Intent intent = new Intent(getActivity(), BranchBankListActivity.class);
            intent.putExtra("bankCode", recvBankNo);
            intent.putExtra("sourceId", "03");
            intent.putExtra("provinceId", provinceCode);
            intent.putExtra("cityId", cityCode);
            startActivityForResult(intent, REQUEST_CODE_BRANCH_BANK);
        }
    }

    private void showTimePicker() {
        //默认设置为当前时间
        Calendar now = Calendar.getInstance();
        int curYear = now.get(Calendar.YEAR);
        int curMonth = now.get(Calendar.MONTH) + 1;
        int curDay = now.get(Calendar.DAY_OF_MONTH);
        // The shown date with its dashes removed. It is only parsed when the field is not empty.
        String selectTimeStr = etValidityPeriod.getText().toString().trim().replace("-", "");//选择的结算卡有效时间
        picker = new DatePicker(getActivity(), DatePicker.YEAR_MONTH_DAY);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth((int) (picker.getScreenWidthPixels() * 0.97));
        picker.setUseWeight(false);
        picker.setPadding(30);
        // Dates range from today to 31 December, fifty years from now. Past validity dates cannot
        // be picked.
        picker.setRangeStart(curYear, curMonth, curDay);
        picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR) + 50, 12, 31);

        if (TextUtils.isEmpty(etValidityPeriod.getText().toString().trim())) {
            picker.setSelectedItem(curYear, curMonth, curDay);
        } else {
            // The stripped text is read as four digits of year, then two of month, with the rest
            // as the day.
            picker.setSelectedItem(Integer.parseInt(selectTimeStr.substring(0, 4)), Integer.parseInt(selectTimeStr.substring(4, 6)), Integer.parseInt(selectTimeStr.substring(6)));
        }

        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
            etValidityPeriod.setText(MessageFormat.format("{0}-{1}-{2}", year, month, day));//时间设置到输入框中
        });
        picker.show();
    }

    /**
     * Checks run in order, and the first missing item shows its toast and stops. The bank and city
     * are tested against their placeholder prompt texts rather than for emptiness.
     */
    private void nextStep() {
        if (TextUtils.isEmpty(etBankCardNum.getText().toString().trim())) {
            ToastUtils.showShort("请输入银行卡号");
        } else if ("请选择开户行".equals(tvBankName.getText().toString().trim())) {
            ToastUtils.showShort("请选择开户银行");
        } else if ("请选择开户城市".equals(tvBankCity.getText().toString().trim())) {
            ToastUtils.showShort("请选择开户城市");
        } else if (TextUtils.isEmpty(branckBankName)) {
            ToastUtils.showShort("请选择开户支行");
        } else if (TextUtils.isEmpty(etValidityPeriod.getText().toString().trim()) && !cbForLong.isChecked()) {
            ToastUtils.showShort("请设置结算卡有效期");
        } else if (TextUtils.isEmpty(etPhoneNum.getText().toString().trim())) {
            ToastUtils.showShort("请输入预留手机号");
        } else if (TextUtils.isEmpty(setlCardImgPosi)) {
            ToastUtils.showShort("请选择银行卡正面照片");
        } else if (TextUtils.isEmpty(setlCardImgNega)) {
            ToastUtils.showShort("请选择银行卡反面照片");
        } else {
            showMPDialog("上传中");
            // The card number is passed twice. With "long term" checked, the fixed value
            // "20991011" replaces the entered date. The last two arguments switch on `hasLicense`.
            presenter.SetlAccount_S("T1"
                    , etBankCardNum.getText().toString().trim()
                    , ""
                    , "S"
                    , etBankCardNum.getText().toString().trim()
                    , cbForLong.isChecked() ? "20991011" : etValidityPeriod.getText().toString().trim().replace("-", "")
                    , recvBankNo
                    , tvBankName.getText().toString().trim()
                    , etBankBranch.getText().toString().trim()
                    , etPhoneNum.getText().toString().trim()
                    , provinceCode
                    , cityCode
                    , areaCode
                    , setlCardImgPosi
                    , imgPosiMac
                    , setlCardImgNega
                    , imgNegaMac
                    , charge
                    , merchantId
                    , hasLicense ? "MchtUpload" : "IndivUpload"
                    , hasLicense ? "1" : "2");
        }

    }

    /**
     * The picker allows one photo, with the camera enabled. The previous selection is passed as
     * the checked list.
     */
    private void selectPicture() {
        new ImageChoice(getActivity())
                .multipleChoice()
                .camera(true)
                .columnCount(2)
                .selectCount(1)
                .checkedList(mAlbumFiles)
                .onResult(result -> {
                    mAlbumFiles = result;
                    // Only the first chosen file is used.
                    upLoadImageView(mAlbumFiles.get(0));
                })
                .onCancel(result -> Toast.makeText(getActivity(), "已取消", Toast.LENGTH_LONG).show())
                .start();
    }


    private void upLoadImageView(AlbumFile data) {
        // Guards against an empty result list, so `get(0)` above is the only unguarded access.
        if (mAlbumFiles == null || mAlbumFiles.size() == 0) {
            return;
        }
        if ("01".equals(cardImgType)) {
            Glide.with(this).load(data.getPath()).into(imgCardPositive);
        } else if ("02".equals(cardImgType)) {
            Glide.with(this).load(data.getPath()).into(imgCardReverse);
        }

        // The image is encoded as Base64. The MAC is then taken over the decoded bytes, as
        // uppercase hex. An MD5 failure is only logged and leaves that MAC unchanged.
        if ("01".equals(cardImgType)) {
            try {
                setlCardImgPosi = FileToBase64Utils.bitmapToString(data.getPath());
                // MAC 为图片原始字节的 MD5
                byte[] img = Base64.decodeBase64(setlCardImgPosi);
                imgPosiMac = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

        } else if ("02".equals(cardImgType)) {
            try {
                setlCardImgNega = FileToBase64Utils.bitmapToString(data.getPath());
                // MAC 为图片原始字节的 MD5
                byte[] img = Base64.decodeBase64(setlCardImgNega);
                imgNegaMac = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        // Clears the list that is also passed as `checkedList` on the next pick, so the picker
        // opens with nothing preselected.
        mAlbumFiles.clear();
        // Refreshes the two progress steps now that a MAC may have been set.
        setProgressColor();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, so earlier selections stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADDRESS) {
                String provinceName = data.getExtras().getString("provinceName");
                provinceCode = data.getExtras().getString("provinceCode");
                String cityName = data.getExtras().getString("cityName");
                cityCode = data.getExtras().getString("cityCode");
                String areaName = data.getExtras().getString("areaName");
                areaCode = data.getExtras().getString("areaCode");
                tvBankCity.setText(MessageFormat.format("{0}{1}{2}", provinceName, cityName, areaName));
                // A new region makes the chosen branch stale, so the branch name and its text are
                // cleared.
                branckBankName = null;
                etBankBranch.setText("");

            } else if (requestCode == REQUEST_CODE_BANK) {
                String bankName = data.getExtras().getString("bankName");
                tvBankName.setText(bankName);
                recvBankNo = data.getExtras().getString("bankId");
                branckBankName = null;
                etBankBranch.setText("");
            } else if (requestCode == REQUEST_CODE_BANK_NO) {
                // The scanner returns the card number as a char array. A null array counts as a
                // failed scan.
                char[] results = data.getCharArrayExtra("StringR");
                if (results != null) {
                    String resultS = String.valueOf(results);
                    etBankCardNum.setText(resultS);
                    String imgArchBank = null;
                    String imgMacBank = null;
                    try {
                        // The card's front image comes from `MyApp.photoBean`, not from this
                        // screen. If the try block fails partway, whichever of the image and MAC
                        // was not yet computed stays null, and both values are still stored.
                        imgArchBank = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBusBankCard_front());
                        // MAC 为图片原始字节的 MD5
                        byte[] img = Base64.decodeBase64(imgArchBank);
                        imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setlCardImgPosi = imgArchBank;
                    imgPosiMac = imgMacBank;
                } else {
                    showErrorMsg("扫描失败");
                }
            } else if (requestCode == REQUEST_CODE_BRANCH_BANK) {
                // The branch name is stored both in the field that `nextStep` checks and in the
                // visible text.
                branckBankName = data.getStringExtra("branchName");
                etBankBranch.setText(branckBankName);
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box empties the date and shows the "long term" hint. Unchecking it only
        // restores a prompt hint, and the user must pick a date again.
        if (isChecked) {
            etValidityPeriod.setText("");
            etValidityPeriod.setHint("长期");
        } else {
            etValidityPeriod.setHint("请请设置证件有效期");
        }
    }


    /**
     * Factory that stores the arguments read back in `initViewAndEvent`.
     */
    public static BaseFragment newInstance(boolean hasLicense, String merchantId, String charge) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasLicense", hasLicense);
        bundle.putString("merchantId", merchantId);
        bundle.putString("charge", charge);

        MpMerchantSettlementPrivateFragment fragment = new MpMerchantSettlementPrivateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Highlights each photo step once its MAC is non-empty, and greys it otherwise. The left step
     * tracks the front photo and the right step the back photo.
     */
    private void setProgressColor() {
        boolean isLefted = false;
        boolean isRightFinished = false;
        if(!TextUtils.isEmpty(imgPosiMac)){
            isLefted = true;
        }
        if(!TextUtils.isEmpty(imgNegaMac)){
            isRightFinished = true;
        }
        tvLeft.setTextColor(isLefted ? Color.parseColor("#FE6C55") : Color.parseColor("#DCDADD"));
        tvRight.setTextColor(isRightFinished ? Color.parseColor("#FE6C55") : Color.parseColor("#DCDADD"));
        imgDotLeft.setBackgroundResource(isLefted ? R.drawable.shape_circle_orange : R.drawable.shape_circle_gray);
        imgDotRight.setBackgroundResource(isRightFinished ? R.drawable.shape_circle_orange : R.drawable.shape_circle_gray);
    }
}
