/*
 * Screen that collects a bank card for real-name certification: card number, issuing bank, account
 * city, branch, reserved phone and a card photo. The photo comes from the camera, the gallery or a
 * card-scan screen. Bank, city and photo results all return through onActivityResult, which routes
 * them by request code. Each photo is stored as a Base64 string in imgArch with an uppercase hex
 * MD5 of its decoded bytes in imgMac. The chosen city's codes are saved to preferences and read
 * back on submit, and MyApp.photoBean shares the photo path with other screens. Submitting
 * validates the inputs, calls the presenter's SetlAccount, and onGetSetlAccountResult then opens
 * the main screen or the pay-password setup.
 */
package com.elrazo.partner.presentation.screen.certification;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.partner.Const;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.SetlAccountResponse;
import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.scan.EtScanCardActivity;
import com.elrazo.partner.presentation.screen.setting.NewPayPwdActivity;
import com.elrazo.partner.presentation.utils.BitmapUtil;
import com.elrazo.partner.presentation.utils.CommonUtils;
import com.elrazo.partner.presentation.utils.ExpresssoinValidateUtil;
import com.elrazo.partner.presentation.utils.FileToBase64Utils;
import com.elrazo.partner.presentation.utils.MD5Util;
import com.elrazo.partner.presentation.utils.Tips;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.PhoneSelectDialog;
import com.elrazo.partner.presentation.views.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import javax.inject.Inject;

import org.velvania.crypto.ByteUtil;
import org.velvania.crypto.codec.Base64;
import com.elrazo.partner.utils.DoubleClickUtils;

/**
 * <p>录入银行卡信息</p>
 */

@Route(path = "/inputbankcardinfo/activity")
public class InputBankCardInfoActivity extends BaseActivity<InputBankCardInfoContract.View, InputBankCardInfoContract.Presenter> implements InputBankCardInfoContract.View, Utils.PermissionCall {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.et_bankcardno)
    ClearEditText etBankcardNo;
    @Bind(R.id.et_bankphone)
    ClearEditText etBankPhone;
    @Bind(R.id.img_input_bankcard)
    ImageView imgInputBankcard;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_bankname)
    TextView tvBankname;
    @Bind(R.id.tv_case_address)
    TextView tvCaseAddress;
    @Bind(R.id.et_banksub)
    ClearEditText etBanksub;
    /**
     * Tells onActivityResult where to get the photo path: from the returned intent for gallery
     * picks, or from photoPath for camera shots.
     */
    private boolean isSelectPicture = false;
    /**
     * Doubles as the request code for the photo flow; onActivityResult compares requestCode
     * against it before storing the picture.
     */
    private int bankCard = 1;//银行卡
    private Uri photoUri;
    /**
     * Set in takePhote before the camera starts, because the camera writes to photoUri and the
     * result intent need not carry the image.
     */
    private String photoPath;//照片路径
    /**
     * Filled from the bank picker result together with the bank name shown in tvBankname, and sent
     * with it to SetlAccount.
     */
    private String recvBankNo;//开户行编号

    /**
     * The request codes 1111, 2222 and 5555 differ from bankCard (1), so each result reaches
     * exactly one branch of onActivityResult.
     */
    private int EXAMPLE_REQUEST_CODE = 1111;
    private int CASEBANK_REQUEST_CODE = 2222;
    /**
     * Base64 text of the card photo; imgMac is the uppercase hex MD5 of the bytes this decodes to.
     */
    private String imgArch;
    private String imgMac;
    /**
     * Passed unchanged to SetlAccount with the photo.
     */
    private String imgArchType = "04";
    private PhoneSelectDialog dialog;
    private boolean upLoadFlag = false;
    @Inject
    InputBankCardInfoPresenter inputBankCardInfoPresenter;

    private int REQUESTCODE_ADDRESS = 5555;//回传地址

    @Override
    protected int initLayoutId() {
        return R.layout.activity_inputbankcardinfo;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("实名认证", v -> showOnBackDialog());

        // Clears the photo path and the saved address so values from an earlier visit cannot pass
        // the checks in getVifty.
        MyApp.photoBean.setBankCard("");
        preferences.removeAddressKey();
        preferences.setSharedPreferencesData("bankcardAddress", "");
    }


    @Override
    protected InputBankCardInfoContract.Presenter initPresenter() {
        return inputBankCardInfoPresenter;
    }

    /**
     * 注入依赖
     */
    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles the next button and the photo image; each path is skipped when isFastDoubleClick
     * reports a repeated tap.
     */
    @OnClick({R.id.btn_next, R.id.img_input_bankcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                    // 请求接口,上传银行卡信息到后台
                    getVifty();
                }
                break;
            case R.id.img_input_bankcard:
                if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                    // 点击添加银行卡图片
                    getPremissions(bankCard);
                }
                break;
        }
    }

    /**
     * Checks the inputs in order and stops at the first failure with a tip. A card number must be
     * 16 to 19 characters long after trimming, so 15 or 20 characters are rejected and 16 or 19
     * are accepted. The photo check relies on onActivityResult clearing the path whenever encoding
     * fails, so imgArch is set whenever the request is sent.
     */
    private void getVifty() {
        String setlAccountNo = etBankcardNo.getText().toString().trim();
        String accMobileNo = etBankPhone.getText().toString().trim();
        String recvBankName = tvBankname.getText().toString().trim();
        String address = tvCaseAddress.getText().toString().trim();
        String recvSubBankName = etBanksub.getText().toString().trim();

        if (TextUtils.isEmpty(setlAccountNo)) {
            Tips.tipShort(this, "请输入用户本人银行卡号");
        } else if (setlAccountNo.length() > 19 || setlAccountNo.length() < 16) {
            Tips.tipShort(this, "请输入合法银行卡号");
        } else if (TextUtils.isEmpty(recvBankName)) {
            Tips.tipShort(this, "请选择开户行");
        } else if (TextUtils.isEmpty(address)) {
            Tips.tipShort(this, "请选择开户城市");
        } else if (TextUtils.isEmpty(recvSubBankName)) {
            Tips.tipShort(this, "请输入开户支行");
        } else if (TextUtils.isEmpty(accMobileNo)) {
            Tips.tipShort(this, "请输入银行卡预留手机号");
        } else if (!ExpresssoinValidateUtil.isMobilePhone(accMobileNo)) {
            Tips.tipShort(this, "请输入合法的银行卡预留手机号");
        } else if (TextUtils.isEmpty(MyApp.photoBean.getBankCard())) {
            Tips.tipShort(this, "请上传银行卡照片");
        } else {
            // 网络初始化
            String provinceCode = preferences.getStringSharedPreferencesData("provinceCode");
            // These codes come from preferences written by the address branch of onActivityResult,
            // not from the text shown in tvCaseAddress.
            String cityCode = preferences.getStringSharedPreferencesData("cityCode");
            String districtCode = preferences.getStringSharedPreferencesData("areaCode");
            // The dialog stays up until onGetSetlAccountResult hides it.
            showProgressDialog();
            inputBankCardInfoPresenter.SetlAccount(setlAccountNo, recvBankNo, recvBankName, accMobileNo, provinceCode, cityCode, districtCode, imgArch, imgArchType, imgMac, recvSubBankName);
        }
    }


    //获取权限
    private void getPremissions(int mode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // RxPermissions emits one boolean that is true only when all three permissions are
            // granted. Below API 16 no request is made and nothing happens.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            //申请成功
                            selectType(mode);
                        } else {
                            Tips.tipLong(InputBankCardInfoActivity.this, "您未打开相机或读取内存卡权限");
                        }
                    });
        }
    }


    private void selectType(int type) {
        // The dialog is kept in a field so onResume can dismiss it when the camera or gallery
        // returns.
        dialog = new PhoneSelectDialog(InputBankCardInfoActivity.this);
        dialog.show();
        dialog.setOnItemClick(new PhoneSelectDialog.ClickListener() {
            @Override
            public void camareClick() {
                // The mode passed in becomes the activity request code, so a photo from either
                // source comes back with the bankCard code.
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

        // Coming back from the camera or gallery resumes this activity, and the chooser is closed
        // here instead of staying on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void takePhote(int mode) {
        isSelectPicture = false;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Targets the system camera package when it is installed; otherwise any app that handles
        // ACTION_IMAGE_CAPTURE may answer.
        Intent intent_camera = getPackageManager().getLaunchIntentForPackage("com.android.camera");
        if (intent_camera != null) {
            intent.setPackage("com.android.camera");

        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String dir = Const.TD_PRJECT_PATH;//文件路径
            File srcDir = new File(dir);
            // The name uses the current time in milliseconds, as in image_<millis>.jpg, so each
            // shot gets a new file.
            String picName = "image_" + System.currentTimeMillis() + ".jpg";//文件名
            photoPath = Const.TD_PRJECT_PATH + picName;//路径
            // mkdir creates only the last directory level, so the parent of TD_PRJECT_PATH must
            // already exist.
            if (!srcDir.exists()) {
                srcDir.mkdir();
            }
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                photoUri = FileProvider.getUriForFile(this,"com.elrazo.partner.FileProvider",new File(srcDir,picName));
            }else {
                photoUri = Uri.fromFile(new File(srcDir, picName));
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, mode);

        } else {
            Tips.tipLong(this, "找不到SD卡存储");
        }

    }

    /**
     * The gallery result carries the picked image URI in data, which is why isSelectPicture is set
     * to true.
     */
    private void selectPicture(int mode) {

        isSelectPicture = true;

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(intent, mode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, leaving earlier fields and the photo
        // unchanged.
        if (resultCode == RESULT_OK) {
            // A scan result carries the card number as a char array. The photo is read from the
            // path in MyApp.photoBean, not from the intent.
            if (requestCode == EXAMPLE_REQUEST_CODE && data != null) {
                // 二次扫描部分
                char[] results = data.getCharArrayExtra("StringR");
                data.getStringExtra("StringBN");
                if (results != null) {
                    String resultS = String.valueOf(results);
                    etBankcardNo.setText(resultS);
                    String imgArchBank = null;
                    String imgMacBank = null;
                    try {
                        // The scanned photo is encoded from the path stored in MyApp.photoBean,
                        // then hashed from its decoded bytes, matching the camera and gallery
                        // branch below.
                        imgArchBank = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBankCard());
                        byte[] img = Base64.decodeBase64(imgArchBank);
                        imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On failure the path is cleared, so getVifty asks for a photo again
                        // instead of sending null image data.
                        MyApp.photoBean.setBankCard("");
                    }

                    imgArch = imgArchBank;
                    imgMac = imgMacBank;
                    // Shows the photo scaled toward 240 by 150 in the card image view.
                    setBitmapToImageView(MyApp.photoBean.getBankCard(), imgInputBankcard, 240, 150);

                } else {
                    showErrorMsg("扫描失败");
                }
            } else if (requestCode == CASEBANK_REQUEST_CODE && data != null) {
                String bankName = data.getExtras().getString("bankName");
                tvBankname.setText(bankName);
                // Bank id and name are stored together so the submitted number matches the
                // displayed name.
                recvBankNo = data.getExtras().getString("bankId");
            } else if (requestCode == REQUESTCODE_ADDRESS && resultCode == RESULT_OK) {
                if (data != null) {
                    String provinceName = data.getExtras().getString("provinceName");
                    String provinceCode = data.getExtras().getString("provinceCode");
                    String cityCode = data.getExtras().getString("cityCode");
                    String cityName = data.getExtras().getString("cityName");
                    String areaName = data.getExtras().getString("areaName");
                    String areaCode = data.getExtras().getString("areaCode");
                    // Saved under the keys getVifty reads. The display joins the names with no
                    // separator, so province A, city B and area C show as ABC.
                    preferences.setSharedPreferencesData("provinceCode", provinceCode);
                    preferences.setSharedPreferencesData("cityCode", cityCode);
                    preferences.setSharedPreferencesData("areaCode", areaCode);
                    tvCaseAddress.setText(provinceName + cityName + areaName);
                }

            } else {
                String path = "";
                if (isSelectPicture) {
                    //判断是否有选择图片
                    if (data == null) {
                        Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Uri uri = data.getData();
                    // A content URI with an authority is resolved to a file path through the media
                    // DATA column; a URI without one is taken as a plain file path.
                    if (!TextUtils.isEmpty(uri.getAuthority())) {
                        //查询选择图片
                        Cursor cursor = getContentResolver().query(uri,
                                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        //返回 没找到选择图片
                        if (cursor == null || !cursor.moveToFirst()) {
                            // The cursor is closed before the early return on an empty result.
                            if (cursor != null) {
                                cursor.close();
                            }
                            Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //图片路径
                        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                    } else {
                        path = uri.getPath();
                    }
                } else {
                    path = photoPath;
                }

                // Only results with the photo request code are stored; any other code still
                // computes a path but leaves the photo untouched.
                if (requestCode == bankCard) {
                    // The path is stored before encoding, and the catch below clears it again if
                    // encoding fails.
                    MyApp.photoBean.setBankCard(path);
                    String imgArchBank = null;
                    String imgMacBank = null;
                    try {
                        imgArchBank = FileToBase64Utils.bitmapToString(path);
                        byte[] img = Base64.decodeBase64(imgArchBank);
                        imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyApp.photoBean.setBankCard("");
                    }

                    imgArch = imgArchBank;
                    imgMac = imgMacBank;
                    setBitmapToImageView(path, imgInputBankcard, 240, 150);
                }
            }
        }
    }

    /**
     * Loads a resized bitmap from the given path; a null result from BitmapUtil leaves the view
     * unchanged and shows a retry tip.
     */
    public void setBitmapToImageView(String imagePath, ImageView iamgeView, int width, int height) {
        Bitmap tempValue = BitmapUtil.resizeImageSecondMethod(imagePath, width, height);
        if (tempValue != null) {
            iamgeView.setImageBitmap(tempValue);
        } else {
            Tips.tipLong(this, "图片获取失败,请重试");
        }
    }

    /**
     * Registers this activity as the Utils.PermissionCall, so a granted camera permission reaches
     * permissionGranted, which opens the scanner.
     */
    @OnClick(R.id.iv_scan)
    public void onIvScanClicked() {
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            //判断相机权限
            Utils.setCallBack(this);
            Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "CAMERA");
        }
    }

    /**
     * The progress dialog shown here is hidden in getAddressed once the presenter returns the
     * region data.
     */
    @OnClick(R.id.iv_case)
    public void onTvCaseAddressClicked() {
        if(!DoubleClickUtils.INSTANCE.isFastDoubleClick()){
            showProgressDialog();
            inputBankCardInfoPresenter.getAddress();
        }
    }

    @Override
    public void permissionGranted(String permissionName) {
        scanBankCard();
    }

    //扫描银行卡
    void scanBankCard() {
        try {
            Intent scanIntent = new Intent(this, EtScanCardActivity.class);
            scanIntent.putExtra("source", "cre");
            startActivityForResult(scanIntent, EXAMPLE_REQUEST_CODE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the saved address codes after a successful upload. CommonUtils.checkSetlCanFinish
     * decides the next screen: the main screen when it returns true, otherwise pay-password setup
     * with an empty psd and source "set".
     */
    @Override
    public void onGetSetlAccountResult(final SetlAccountResponse setlAccountResponse) {
        hideProgressDialog();
        preferences.removeAddressKey();
        upLoadFlag = true;
        if (CommonUtils.checkSetlCanFinish()) {
            readyGo("/partnermain/activity");
        } else {
            Intent intent = new Intent(this, NewPayPwdActivity.class);
            intent.putExtra("psd", "");
            intent.putExtra("source", "set");
            startActivity(intent);
        }
    }

    @Override
    public void getAddressed(RegionCodeResponse regionCodeResponse) {
        hideProgressDialog();
        Intent intent = new Intent(this, CaseProvinceActivity.class);
        intent.putExtra("response",regionCodeResponse);
        startActivityForResult(intent, REQUESTCODE_ADDRESS);
    }

    /**
     * Opens the bank list through ARouter; the chosen bank comes back under CASEBANK_REQUEST_CODE.
     */
    @OnClick(R.id.iv_case_bank)
    public void onViewClicked() {
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            Postcard postcard = ARouter.getInstance().build("/casebank/activity");
            readyGoforResult(postcard, CASEBANK_REQUEST_CODE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys get the base handling. Back shows the leave dialog instead of finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showOnBackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
