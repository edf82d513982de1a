/*
 * Collects a merchant's settlement bank card details, checks them and passes them to the
 * presenter, then routes to the finish screen when the presenter reports success. Card images come
 * from the camera, the gallery or a card-scan activity. onActivityResult turns each image into a
 * Base64 string plus an uppercase MD5 hex digest, kept in fields. It also receives the chosen bank
 * and region, and stores the region codes in preferences for getVifty to read back. The settlement
 * type radio group sets detain to "TS" or "T1", which decides whether the credit card section is
 * shown and required. Photo paths are kept in MyApp.photoBean, which initViewsAndEvents empties so
 * that the photo check only passes for an image picked on this visit.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual.setlinfo;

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
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.SetlAccountResponse;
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
import java.util.Calendar;

import javax.inject.Inject;

import org.velvania.crypto.ByteUtil;
import org.velvania.crypto.codec.Base64;
import com.elrazo.partner.utils.DoubleClickUtils;

@Route(path = "/indmerchantsetlinfo/activity")
public class IndMerchantSetlInfoActivity extends BaseActivity<IndMerchantSetlInfoContract.View, IndMerchantSetlInfoContract.Presenter>
        implements IndMerchantSetlInfoContract.View, Utils.PermissionCall {

    @Bind(R.id.et_bankcardno)
    ClearEditText etBankcardNo;
    @Bind(R.id.et_bankphone)
    ClearEditText etBankPhone;
    @Bind(R.id.img_input_bankcard)
    ImageView imgInputBankcard;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_bankname)
    TextView tvBankname;
    @Bind(R.id.tv_case_address)
    TextView tvCaseAddress;
    @Bind(R.id.et_subbranch)
    ClearEditText etSubbranch;
    @Bind(R.id.et_bankcardno_cre)
    ClearEditText etBankcardnoCre;
    @Bind(R.id.et_bankphone_cre)
    ClearEditText etBankphoneCre;
    @Bind(R.id.lv_cre_info)
    LinearLayout lvCreInfo;
    @Bind(R.id.et_bank_expiry)
    TextView etBankExpiry;
    /**
     * Kept in a field so that checking cbForever can close a picker that is still open.
     */
    DatePicker picker;

    @Bind(R.id.iv_scan_cre)
    ImageView ivScanCre;
    @Bind(R.id.img_oval_front)
    ImageView imgOvalFront;
    @Bind(R.id.img_oval_hand)
    ImageView imgOvalHand;

    @Bind(R.id.text_input_bankcard)
    TextView textInputBankcard;
    @Bind(R.id.text_input_bankcard_cre)
    TextView textInputBankcardCre;
    @Bind(R.id.img_input_bankcard_cre)
    ImageView imgInputBankcardCre;
    @Bind(R.id.rag_setl_type)
    RadioGroup ragSetlType;
    @Bind(R.id.rab_setl_type_t0)
    RadioButton rabSetlTypeT0;
    @Bind(R.id.rab_setl_type_t1)
    RadioButton rabSetlTypeT1;



    /**
     * Year followed by month, set by the date picker or forced to "209901" when cbForever is
     * checked. getVifty sends this value, not the text shown in etBankExpiry.
     */
    private String setlAccountExpdate;
    /**
     * File path of the last camera capture. The camera returns no path, so onActivityResult uses
     * this one whenever isSelectPicture is false.
     */
    private String photoPath;
    /**
     * Base64 image data and its MD5 hex for the debit card, sent by getVifty. The Cre pair below
     * holds the same for the credit card image.
     */
    private String imgArch;
    private String imgMac;
    private String imgArchCre;
    private String imgMacCre;
    private Uri photoUri;
    /**
     * Set just before the camera or the gallery is launched, and read in onActivityResult to
     * choose how the image path is found.
     */
    private boolean isSelectPicture = false;//判断是否选择相册图片
    private PhoneSelectDialog dialog;
    /**
     * Bank id returned by the bank list screen. It stays null until a bank has been chosen there.
     */
    private String recvBankNo;
    /**
     * Request codes for the debit (1) and credit (11) photo flows. onActivityResult reaches these
     * only through its last else branch, because they match none of 1111, 3333, 2222 or 5555.
     */
    private int bankCard = 1;
    private int bankCardCre = 11;
    private int EXAMPLE_REQUEST_CODE = 1111;
    private int EXAMPLE_CRE_REQUEST_CODE = 3333;
    private int CASEBANK_REQUEST_CODE = 2222;
    private int REQUESTCODE_ADDRESS = 5555;
    private String imgArchType = "04";
    /**
     * Settlement mode, starting as "TS". "TS" keeps the credit card section visible and required;
     * "T1" hides it and blanks the credit card values on submit.
     */
    private String detain = "TS";
    @Inject
    IndMerchantSetlInfoPresenter indMerchantSetlInfoPresenter;
    @Bind(R.id.cb_forever)
    CheckBox cbForever;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_indnmerchantsetlinfo;
    }

    @Override
    protected void initViewsAndEvents() {

        // The title bar's back arrow opens the same leave dialog as the hardware back key in
        // onKeyDown.
        titleBar.initTitleBar("绑定银行卡", view -> showOnBackDialog());
        // Clears region codes saved earlier, so getVifty cannot send codes left over from a
        // previous visit.
        preferences.removeAddressKey();
        // Empties both photo paths, so the photo check in getVifty fails until a new debit card
        // image is taken, picked or scanned.
        MyApp.photoBean.setIndBankCard("");
        MyApp.photoBean.setIndCreBankCard("");


        // Swaps the top icons of both buttons and switches the credit card section and detain
        // together, so what is shown always matches what is validated.
        ragSetlType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            Drawable t0_top;
            Drawable t1_top;
            switch (checkedId) {
                case R.id.rab_setl_type_t0:
                    t0_top = getResources().getDrawable(R.mipmap.setl_type_t0_select);
                    t1_top = getResources().getDrawable(R.mipmap.setl_type_t1_not_select);
                    // setCompoundDrawables draws nothing unless bounds are set. Both icons take
                    // the T0 icon's size, so the two buttons stay the same size.
                    t0_top.setBounds(0, 0, t0_top.getMinimumWidth(), t0_top.getMinimumHeight());
                    t1_top.setBounds(0, 0, t0_top.getMinimumWidth(), t0_top.getMinimumHeight());
                    rabSetlTypeT0.setCompoundDrawables(null, t0_top, null, null);
                    rabSetlTypeT1.setCompoundDrawables(null, t1_top, null, null);
                    lvCreInfo.setVisibility(View.VISIBLE);
                    detain = "TS";
                    break;
                case R.id.rab_setl_type_t1:
                    t0_top = getResources().getDrawable(R.mipmap.setl_type_t0_not_select);
                    t1_top = getResources().getDrawable(R.mipmap.setl_type_t1_select);
                    t0_top.setBounds(0, 0, t0_top.getMinimumWidth(), t0_top.getMinimumHeight());
                    t1_top.setBounds(0, 0, t0_top.getMinimumWidth(), t0_top.getMinimumHeight());
                    rabSetlTypeT0.setCompoundDrawables(null, t0_top, null, null);
                    rabSetlTypeT1.setCompoundDrawables(null, t1_top, null, null);
                    lvCreInfo.setVisibility(View.GONE);
                    detain = "T1";
                    break;
            }
        });

        // Checking clears the expiry text and closes an open picker, because the fixed date takes
        // over. Unchecking only restores the hint.
        cbForever.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                etBankExpiry.setText("");
                etBankExpiry.setHint("");
                if (picker != null && picker.isShowing()) {
                    picker.dismiss();
                }
            } else {
                etBankExpiry.setHint("请选择银行卡有效期");
            }
        });
    }

    @Override
    protected IndMerchantSetlInfoContract.Presenter initPresenter() {
        return indMerchantSetlInfoPresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @OnClick({R.id.btn_next, R.id.img_input_bankcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                getVifty();
                break;
            case R.id.img_input_bankcard:
                getPremissions(bankCard);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and toasts only the first failure, returning without
     * submitting. The debit card photo is required only after every text check passes. After that,
     * the values are adjusted for the chosen mode and sent to the presenter.
     */
    private void getVifty() {
        String setlAccountNo = etBankcardNo.getText().toString().trim();
        String accMobileNo = etBankPhone.getText().toString().trim();
        String recvBankName = tvBankname.getText().toString().trim();
        String vldCrCardNo = etBankcardnoCre.getText().toString().trim();
        String vldCrCardMob = etBankphoneCre.getText().toString().trim();
        String setlAccountExpdatess = etBankExpiry.getText().toString().trim();
        String recvSubBankName = etSubbranch.getText().toString().trim();
        String address = tvCaseAddress.getText().toString().trim();


        if (TextUtils.isEmpty(setlAccountNo)) {
            Tips.tipShort(this, "请输入银行卡号");
        } else if (TextUtils.isEmpty(setlAccountExpdatess) && !cbForever.isChecked()) {
            Tips.tipShort(this, "请选择银行卡有效期");
        } else if (TextUtils.isEmpty(recvBankName)) {
            Tips.tipShort(this, "请选择开户银行");
        } else if (TextUtils.isEmpty(address)) {
            Tips.tipShort(this, "请选择开户城市");
        } else if (TextUtils.isEmpty(recvSubBankName)) {
            Tips.tipShort(this, "请输入开户支行");
        } else if (TextUtils.isEmpty(accMobileNo)) {
            Tips.tipShort(this, "请输入银行卡预留手机号");
        } else if (!ExpresssoinValidateUtil.isMobilePhone(accMobileNo)) {
            Tips.tipShort(this, "请输入合法的银行卡预留手机号");
        } else {
            // In "TS" mode the credit card number and phone are also required. Each missing one
            // ends the method early.
            if ("TS".equals(detain)) {
                if (TextUtils.isEmpty(vldCrCardNo)) {
                    Tips.tipShort(this, "请输入信用卡号");
                    return;
                }
                if (TextUtils.isEmpty(vldCrCardMob)) {
                    Tips.tipShort(this, "请输入信用卡预留手机号");
                    return;
                }
            }


            // The path is non-empty only after a photo or scan succeeded, because a failed debit
            // encoding resets it to "".
            if (TextUtils.isEmpty(MyApp.photoBean.getIndBankCard())) {
                Tips.tipShort(this, "请上传银行卡正面照片");
            } else {
                // In "T1" mode the credit card fields are sent blank even if the hidden inputs
                // still hold text.
                if ("T1".equals(detain)) {
                    vldCrCardNo = "";
                    vldCrCardMob = "";
                }
                if (cbForever.isChecked()) {
                    setlAccountExpdate = "209901";
                }
                // These keys are written by the address branch of onActivityResult and removed at
                // startup, so they are whatever region was picked on this visit.
                String provinceCode = preferences.getStringSharedPreferencesData("provinceCode");
                String cityCode = preferences.getStringSharedPreferencesData("cityCode");
                String districtCode = preferences.getStringSharedPreferencesData("areaCode");
                // A quick second tap skips the call. The progress dialog shown here is hidden in
                // onGetSetlAccountResult.
                if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                    showProgressDialog();
                    indMerchantSetlInfoPresenter.SetlAccount(setlAccountNo, recvBankNo, recvBankName, accMobileNo, provinceCode, cityCode, districtCode,
                            imgArch, imgArchType, imgMac, vldCrCardNo, vldCrCardMob, setlAccountExpdate, recvSubBankName, detain);
                }
            }
        }
    }

    /**
     * 获取权限
     */
    private void getPremissions(int requestCode) {
        // Requests camera and both storage permissions in one call and opens the camera/gallery
        // chooser only when all are granted. requestCode (1 or 11) is passed on as the request
        // code for the camera or gallery.
        RxPermissions rxPermissions = new RxPermissions(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rxPermissions
                    .request(Manifest.permission.CAMERA
                            , Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            selectType(requestCode);
                        } else {
                            Tips.tipLong(IndMerchantSetlInfoActivity.this, "您未打开相机或读取内存卡权限");
                        }
                    });
        }
    }



    /**
     * The dialog is kept in a field so that onResume can close it after the camera or gallery
     * returns.
     */
    private void selectType(final int type) {
        dialog = new PhoneSelectDialog(this);
        dialog.show();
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
        // Coming back from the camera or gallery resumes this activity, so the chooser is closed
        // here and not in its click callbacks.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 拍照
     */
    private void takePhote(final int type) {
        // Tells onActivityResult to use photoPath instead of reading a returned URI.
        isSelectPicture = false;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File srcDir = new File(Const.TD_PRJECT_PATH);
            // The name is "image_" plus the current time in milliseconds plus ".jpg", so each
            // capture writes a new file.
            String picName = "image_" + System.currentTimeMillis() + ".jpg";
            photoPath = Const.TD_PRJECT_PATH + picName;
            // Creates the folder if it is missing, so that the camera app has somewhere to write
            // the file.
            if (!srcDir.exists()) {
                srcDir.mkdir();
            }
            // 兼容7.0+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(this, "com.elrazo.partner.FileProvider", new File(srcDir, picName));
            } else {
                photoUri = Uri.fromFile(new File(srcDir, picName));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            // type is used as the request code, so the result comes back as 1 or 11.
            startActivityForResult(intent, type);
        } else {
            Tips.tipLong(this, "找不到SD卡存储");
        }
    }

    /**
     * 选择照片文件
     */
    private void selectPicture(final int type) {
        isSelectPicture = true;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The gallery result carries a URI in its data. onActivityResult resolves it to a file
        // path because isSelectPicture is now true.
        startActivityForResult(intent, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EXAMPLE_REQUEST_CODE && data != null) {
                // The scan screen returns the card number as a char array under "StringR". The
                // image is read from the debit path already held in MyApp.photoBean.
                char[] results = data.getCharArrayExtra("StringR");
                data.getStringExtra("StringBN");
                if (results != null) {
                    String resultS = String.valueOf(results);
                    etBankcardNo.setText(resultS);
                    String imgArchBank = null;
                    String imgMacBank = null;
                    try {
                        imgArchBank = FileToBase64Utils.bitmapToString(MyApp.photoBean.getIndBankCard());
                        // The digest is taken over the decoded image bytes, not over the Base64
                        // text. If any step throws, both values stay null.
                        byte[] img = Base64.decodeBase64(imgArchBank);
                        imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    imgArch = imgArchBank;
                    imgMac = imgMacBank;
                    setBitmapToImageView(MyApp.photoBean.getIndBankCard(), imgInputBankcard, 240, 150);

                } else {

                    showErrorMsg("扫描失败");

                }
            }
           else if (requestCode == REQUESTCODE_ADDRESS && resultCode == Activity.RESULT_OK) {
                if (data != null) {

                    String provinceName = data.getExtras().getString("provinceName");
                    String provinceCode = data.getExtras().getString("provinceCode");
                    String cityCode = data.getExtras().getString("cityCode");
                    String cityName = data.getExtras().getString("cityName");
                    String areaName = data.getExtras().getString("areaName");
                    String areaCode = data.getExtras().getString("areaCode");
                    // Stored under the keys that getVifty reads back when submitting.
                    preferences.setSharedPreferencesData("provinceCode", provinceCode);
                    preferences.setSharedPreferencesData("cityCode", cityCode);
                    preferences.setSharedPreferencesData("areaCode", areaCode);
                    // The three names are joined with no separator, and this text is what the
                    // address check in getVifty tests.
                    tvCaseAddress.setText(provinceName + cityName + areaName);
                }
            }

            else if (requestCode == EXAMPLE_CRE_REQUEST_CODE && data != null) {
                char[] results = data.getCharArrayExtra("StringR");
                data.getStringExtra("StringBN");
                if (results != null) {
                    String resultS = String.valueOf(results);
                    etBankcardnoCre.setText(resultS);
                    String imgArchBank = null;
                    String imgMacBank = null;
                    try {
                        imgArchBank = FileToBase64Utils.bitmapToString(MyApp.photoBean.getIndCreBankCard());
                        byte[] img = Base64.decodeBase64(imgArchBank);
                        imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    imgArchCre = imgArchBank;
                    imgMacCre = imgMacBank;
                    setBitmapToImageView(MyApp.photoBean.getIndCreBankCard(), imgInputBankcardCre, 240, 150);
                } else {

                    showErrorMsg("扫描失败");
                }
            } else if (requestCode == CASEBANK_REQUEST_CODE && data != null) {

                String bankName = data.getExtras().getString("bankName");
                tvBankname.setText(bankName);
                data.getExtras().getString("bankId");
                // The bank id goes with the name into the submission as recvBankNo.
                recvBankNo = data.getExtras().getString("bankId");

            } else {
                String path = null;
                if (isSelectPicture) {
                    if (data == null) {
                        Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Uri uri = data.getData();
                    // A URI with an authority is resolved to a file path through the media store's
                    // DATA column. A URI with no authority is taken as a plain file path.
                    if (!TextUtils.isEmpty(uri.getAuthority())) {
                        Cursor cursor = getContentResolver().query(uri,
                                new String[]{MediaStore.Images.Media.DATA},
                                null,
                                null,
                                null);
                        // An empty or null cursor means no file path, so the user is told and
                        // nothing is stored. The cursor is closed on both exits.
                        if (null == cursor || !cursor.moveToFirst()) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                    } else {
                        path = uri.getPath();
                    }

                } else {
                    path = photoPath;
                }

                // The path is recorded in photoBean before encoding. If encoding fails, the debit
                // path is reset to "", which blocks submission.
                if (requestCode == bankCard) {
                    MyApp.photoBean.setIndBankCard(path);
                    String imgArchBank = null;
                    String imgMacBank = null;
                    try {
                        imgArchBank = FileToBase64Utils.bitmapToString(path);
                        byte[] img = Base64.decodeBase64(imgArchBank);
                        imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyApp.photoBean.setIndBankCard("");
                    }
                    imgArch = imgArchBank;
                    imgMac = imgMacBank;
                    setBitmapToImageView(path, imgInputBankcard, 240, 150);

                } else if (requestCode == bankCardCre) {
                    // Unlike the debit branch, a failed credit encoding keeps the path and leaves
                    // the Cre fields null.
                    MyApp.photoBean.setIndCreBankCard(path);
                    String imgArchBank = null;
                    String imgMacBank = null;
                    try {
                        imgArchBank = FileToBase64Utils.bitmapToString(path);
                        byte[] img = Base64.decodeBase64(imgArchBank);
                        imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    imgArchCre = imgArchBank;
                    imgMacCre = imgMacBank;
                    setBitmapToImageView(path, imgInputBankcardCre, 240, 150);
                }

            }


        }

    }

    /**
     * Decodes the file scaled to the given size and shows it; every call here passes 240 by 150.
     * If decoding returns null, a toast appears and the previous image stays.
     */
    public void setBitmapToImageView(String imagePath, ImageView iamgeView, int width, int height) {
        //加载图片
        Bitmap tempValue = BitmapUtil.resizeImageSecondMethod(imagePath, width, height);
        if (tempValue != null) {
            iamgeView.setImageBitmap(tempValue);
        } else {
            Tips.tipLong(this, "图片获取失败,请重试");
        }
    }


    @OnClick({R.id.iv_scan})
    public void onIvScanClicked() {
        Utils.setCallBack(this);
        Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "CAMERA");
    }

    @OnClick(R.id.tv_case_address)
    public void onTvCaseAddressClicked() {
        showProgressDialog();
        indMerchantSetlInfoPresenter.getAddress();
    }

    @OnClick(R.id.iv_case)
    public void onIvCaseClicked() {
        showProgressDialog();
        indMerchantSetlInfoPresenter.getAddress();
    }


    @Override
    public void permissionGranted(String permissionName) {
        if (permissionName.equals("CAMERA")) {

            scanBankCard("nomal");
        } else {
            scanBankCard("cre");
        }
    }

    /**
     * Only the debit scan gets the "source" extra "ind". The two scans return under 1111 and 3333,
     * which onActivityResult tells apart.
     */
    void scanBankCard(String flag) {
        Intent scanIntent = new Intent(this, EtScanCardActivity.class);
        if ("cre".equals(flag)) {
            startActivityForResult(scanIntent, EXAMPLE_CRE_REQUEST_CODE);
        } else {
            scanIntent.putExtra("source", "ind");
            startActivityForResult(scanIntent, EXAMPLE_REQUEST_CODE);
        }

    }

    @Override
    public void onGetSetlAccountResult(SetlAccountResponse setlAccountResponse) {
        hideProgressDialog();
        Postcard postcard = ARouter.getInstance().build("/merchantnetinfinish/activity");
        postcard.withString("sourceFrom", "ind")
                .withString("mchtId", setlAccountResponse.getMchtId())
                .withString("mchtName", setlAccountResponse.getMchtName())
                .withString("products", setlAccountResponse.getProducts())
        ;
        readyGo(postcard);
    }

    /**
     * Not cancelable, so only the confirm button closes the dialog, and that button goes to the
     * main screen.
     */
    private void showDialog() {
        new AlertDialog(this).builder()
                .setTitle("资料提交成功")
                .setMsg("请关注入网审核状态，审核通过后即可绑定终端！")
                .setCancelable(false)
                .setPositiveButton("确定", v -> {
                    readyGo("/partnermain/activity");
                })
                .show();
    }

    @Override
    public void getAddressed(RegionCodeResponse regionCodeResponse) {
        hideProgressDialog();
        Intent intent = new Intent(this, CaseProvinceActivity.class);
        intent.putExtra("response", regionCodeResponse);
        startActivityForResult(intent, REQUESTCODE_ADDRESS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @Bind fields and attaches the click handlers through the ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_scan_cre)
    public void onViewClicked() {
        Utils.setCallBack(this);
        Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "CAMERA_CRE");
    }

    @OnClick(R.id.iv_case_bank)
    public void onIvCaseBankClicked() {

        Postcard postcard = ARouter.getInstance().build("/casebank/activity");
        // The bank list returns its pick under 2222, where onActivityResult sets the bank name and
        // recvBankNo.
        readyGoforResult(postcard,CASEBANK_REQUEST_CODE);
    }

    @OnClick(R.id.et_bank_expiry)
    public void onEtBankExpiryClicked() {
        // While cbForever is checked the fixed date applies, so taps on the field are ignored.
        if (!cbForever.isChecked()) {
            showTimePicker();
        }
    }

    private void showTimePicker() {
        // Year-month picker limited to the current year through 2099, opening on January of the
        // current year.
        picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth((int) (picker.getScreenWidthPixels() * 0.97));
        picker.setUseWeight(false);
        picker.setPadding(30);
        picker.setRangeStart(Calendar.getInstance().get(Calendar.YEAR), 1, 31);//年-月-日
        picker.setRangeEnd(2099, 12, 1);
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR), 1);
        picker.setOnDatePickListener((DatePicker.OnYearMonthPickListener) (year, month) -> {

            // For year "2027" and month "05", the field shows "05/27" and setlAccountExpdate
            // becomes "202705".
            etBankExpiry.setText(month+"/"+year.substring(year.length()-2,year.length()));
            setlAccountExpdate=year+month;
        });
        picker.show();
    }


    /**
     * Back shows the leave dialog and does not finish the activity. Other keys reach default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showOnBackDialog();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.img_input_bankcard_cre)
    public void onbankCardCreClicked() {
        getPremissions(bankCardCre);

    }


}
