/*
 * Collects the legal representative's name, ID number, ID expiry date and mobile number during
 * enterprise merchant sign-up, then hands them to the base-info screen through ARouter. The fields
 * can be typed, or filled from ID-card scanner screens: a camera request made through Utils calls
 * back into permissionGranted, which opens the front or back scanner, and onActivityResult copies
 * the recognised text into the fields. ID-card photos come from the camera or gallery after an
 * RxPermissions request and a chooser dialog. The isSelectPicture and photoPath fields carry which
 * source was used across startActivityForResult into onActivityResult. The forever checkbox
 * replaces the expiry date with a fixed far-future value on submit.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.identityinfo;

import android.Manifest;
import android.app.Activity;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.scan.IdCardBackActivity;
import com.elrazo.partner.presentation.screen.scan.IdCardFrontActivity;
import com.elrazo.partner.presentation.utils.BitmapUtil;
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
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.velvania.crypto.ByteUtil;
import com.elrazo.partner.utils.DoubleClickUtils;

/**
 * 类名 BusMerchantIdentityInfoActivity
 *
 * @Desc 企业商户个人信息
 */
@Route(path = "/busmerchantidentityinfo/activity")
public class BusMerchantIdentityInfoActivity extends BaseActivity<BusMerchantIdentityInfoContract.View, BusMerchantIdentityInfoContract.Presenter> implements BusMerchantIdentityInfoContract.View, Utils.PermissionCall {

    /**
     * Request codes for the scanner screens. onActivityResult branches on them, so they must stay
     * distinct from the photo codes below.
     */
    private static final int FRONT_SCAN_LEGAL_REQUEST_CODE = 102;
    private static final int BACK_SCAN_LEGAL_REQUEST_CODE = 103;

    /**
     * The photo codes go through selectType to startActivityForResult unchanged, so one value both
     * starts the camera or gallery and later picks which ID-card side the result is stored for.
     */
    private static final int FRONT_CAMERA_LEGAL_REQUEST_CODE = 104;// 法人身份证正面
    private static final int BACK_CAMERA_LEGAL_REQUEST_CODE = 105;// 法人身份证反面

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_legal_name)
    EditText tvLegalName;
    @Bind(R.id.et_legal_idcardNo)
    ClearEditText etLegalIdcardNo;
    @Bind(R.id.et_legal_expiry)
    TextView etLegalExpiry;
    @Bind(R.id.et_legal_phoneNo)
    ClearEditText etLegalPhoneNo;
    @Bind(R.id.iv_scan_legal_name)
    ImageView ivScanLegalName;
    @Bind(R.id.iv_scan_legal_idcardNo)
    ImageView ivScanLegalIdcardNo;
    @Bind(R.id.img_oval_front)
    ImageView imgOvalFront;
    @Bind(R.id.img_oval_hand)
    ImageView imgOvalHand;
    @Bind(R.id.text_input_idcardfront)
    TextView textInputIdcardfront;
    @Bind(R.id.img_input_idcardfront)
    ImageView imgInputIdcardfront;
    @Bind(R.id.text_input_idcardback)
    TextView textInputIdcardback;
    @Bind(R.id.img_input_idcardback)
    ImageView imgInputIdcardback;
    @Bind(R.id.cb_forever)
    CheckBox cbForever;

    /**
     * initPresenter returns this field, so it is only non-null once injectDependencies has run.
     */
    @Inject
    BusMerchantIdentityInfoPresenter busMerchantIdentityInfoPresenter;
    /**
     * Kept in a field so the forever checkbox listener can dismiss a picker that is still on
     * screen.
     */
    DatePicker picker;
    private PhoneSelectDialog dialog;
    /**
     * File path the camera is told to write to, set in takePhote before launching.
     * onActivityResult reads it back when the result came from the camera.
     */
    private String photoPath;
    private Uri photoUri;
    private String imgArchType = "04";
    /**
     * imgArch holds the last chosen ID photo as Base64, and imgMac holds the uppercase hex MD5 of
     * the decoded bytes. Each new front or back photo overwrites both.
     */
    private String imgArch;
    private String imgMac;
    /**
     * True when the last photo request was a gallery pick and false for the camera.
     * onActivityResult uses it to read the path either from the result Intent or from photoPath.
     */
    private boolean isSelectPicture = false;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_busmerchantidentityinfo;
    }

    @Override
    protected void initViewsAndEvents() {
        if ("2".equals(preferences.getStringSharedPreferencesData("innettype"))) {
            // The title's back action opens the same leave-confirmation dialog as the Back key in
            // onKeyDown.
            titleBar.initTitleBar("商户个人信息", v -> showOnBackDialog());
        } else {
            titleBar.initTitleBar("商户个人信息", v -> showOnBackDialog());
        }

        // Checking forever clears any chosen date and its hint and closes an open picker, because
        // the date is replaced on submit. Unchecking only restores the hint, so the user has to
        // pick a date again.
        cbForever.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                etLegalExpiry.setText("");
                etLegalExpiry.setHint("");
                if (picker != null && picker.isShowing()) {
                    picker.dismiss();
                }
            } else {
                etLegalExpiry.setHint("请选择证件有效期");
            }
        });

    }

    @Override
    protected BusMerchantIdentityInfoContract.Presenter initPresenter() {
        return this.busMerchantIdentityInfoPresenter;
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

    @OnClick(R.id.iv_scan_legal_name)
    public void onIvScanLegalNameClicked() {
        // Registers this activity as the Utils permission callback, then asks for the camera. The
        // tag comes back to permissionGranted, where any tag other than BACK_LEGAL opens the front
        // scanner.
        Utils.setCallBack(this);
        Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "FRONT_LEGAL");
    }

    @OnClick(R.id.iv_scan_legal_idcardNo)
    public void onIvScanLegalIdcardNoClicked() {
        Utils.setCallBack(this);
        // Uses the same tag as the name icon, so both icons start the front-side scan, which fills
        // the name and the ID number together.
        Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "FRONT_LEGAL");
    }

    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {

        // All four values are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String legalerName = tvLegalName.getText().toString().trim();
        String legalerMob = etLegalPhoneNo.getText().toString().trim();
        String legalerIdcard = etLegalIdcardNo.getText().toString().trim();
        String legalerIdcardExpdate = etLegalExpiry.getText().toString().trim();

        // Checks run in field order and stop at the first failure, so only one message shows at a
        // time. For example, a one-character name gives the length error even when the ID number
        // is also missing.
        if (TextUtils.isEmpty(legalerName)) {
            showErrorMsg("请输入法人姓名");
        } else if (legalerName.length() < 2) {
            showErrorMsg("请输入合法法人姓名");
        } else if (!ExpresssoinValidateUtil.isChineseString(legalerName)) {
            showErrorMsg("法人姓名必须是汉字");
        } else if (TextUtils.isEmpty(legalerIdcard)) {
            showErrorMsg("请输入法人身份证号");
        } else if (!ExpresssoinValidateUtil.regexIdNum(legalerIdcard)) {
            showErrorMsg("请输入合法法人身份证号");
        } else if (TextUtils.isEmpty(legalerIdcardExpdate) && !cbForever.isChecked()) {
            showErrorMsg("请选择证件有效期");
        } else if (TextUtils.isEmpty(legalerMob)) {
            showErrorMsg("请输入法人手机号");
        } else if (!ExpresssoinValidateUtil.isMobilePhone(legalerMob)) {
            showErrorMsg("请输入合法法人手机号");
        } else {
            if (cbForever.isChecked()) {
                // Forever maps to 20990101, the same value the back-side scan uses for a long-term
                // card, so the next screen always receives a date string.
                legalerIdcardExpdate = "20990101";
            }

            // Checked only after validation, so error messages still appear on fast taps while a
            // second navigation is suppressed.
            if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                return;
            }

            // The four values travel as String extras under these key names, which the receiving
            // screen has to use to read them.
            Postcard postcard = ARouter.getInstance()
                    .build("/busmerchantbaseinfo/activity")
                    .withString("legalerName", legalerName)
                    .withString("legalerMob", legalerMob)
                    .withString("legalerIdcard", legalerIdcard)
                    .withString("legalerIdcardExpdate", legalerIdcardExpdate);
            readyGo(postcard);

        }
    }

    @Override
    public void permissionGranted(String permissionName) {
        // Only the BACK_LEGAL tag, sent by the expiry-scan icon, opens the back scanner. Both
        // scanners get the same operate value and a false ifNameEnable extra.
        if ("BACK_LEGAL".equals(permissionName)) {
            Intent intent = new Intent(this, IdCardBackActivity.class);
            intent.putExtra("operate", "indmerchantbaseinfo");
            intent.putExtra("ifNameEnable", false);
            startActivityForResult(intent, BACK_SCAN_LEGAL_REQUEST_CODE);
        } else {
            Intent intent = new Intent(this, IdCardFrontActivity.class);
            intent.putExtra("operate", "indmerchantbaseinfo");
            intent.putExtra("ifNameEnable", false);
            startActivityForResult(intent, FRONT_SCAN_LEGAL_REQUEST_CODE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        //身份证正面扫描结果显示
        if (requestCode == FRONT_SCAN_LEGAL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                // The scanner returns its recognised fields as a string list. Index 0 is read as
                // the name and index 5 as the ID number, so the list order the scanner writes must
                // match these indexes.
                List<String> listResult = data.getStringArrayListExtra("listResult");
                tvLegalName.setText(listResult.get(0));
                etLegalIdcardNo.setText(listResult.get(5));
                // The scanned image is scaled to 300 by 150 for the preview. On success the front
                // marker and label switch to the filled style. On failure only a tip shows, and
                // the name and number already set stay.
                Bitmap tempValue = BitmapUtil.resizeImageSecondMethod(data.getStringExtra("imagepath"), 300, 150);
                if (tempValue != null) {
                    imgInputIdcardfront.setImageBitmap(tempValue);
                    imgOvalFront.setBackgroundResource(R.drawable.oval_red);
                    textInputIdcardfront.setTextColor(getResources().getColor(R.color.black));
                } else {
                    Tips.tipLong(this, "图片获取失败,请重试");
                }
            }

        } else if (requestCode == BACK_SCAN_LEGAL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<String> listResult = data.getStringArrayListExtra("listResult");
                // Index 1 is taken as the validity period and only the part after the first hyphen
                // is kept. For example, 20180101-20380101 becomes 20380101, and the long-term word
                // becomes 20990101.
                String result = listResult.get(1);
                if (result.contains("-")) {     //根据横杠返回值的格式判断
                    result = result.split("-")[1];
                    if ("长期".equals(result)) {//有效期为长期
                        result = "20990101";
                    }
                    etLegalExpiry.setText(result);
                } else { //如果解析错误
                    // Text without a hyphen leaves the expiry field unchanged and asks for manual
                    // entry.
                    showErrorMsg("身份证有效期扫描失败，请手动输入");
                }
            }

        } else if ((FRONT_CAMERA_LEGAL_REQUEST_CODE == requestCode || BACK_CAMERA_LEGAL_REQUEST_CODE == requestCode) && Activity.RESULT_OK == resultCode) {
            String path;
            if (isSelectPicture) {
                // A gallery pick carries the image Uri in the result Intent. A camera shot is
                // written to the file passed as EXTRA_OUTPUT, so data is not read in that case.
                if (data == null) {
                    Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
                    return;
                }

                Uri uri = data.getData();
                // A Uri with an authority, such as a content Uri, is resolved to a file path
                // through the media DATA column. A Uri without an authority is taken as a plain
                // path.
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    Cursor cursor = this.getContentResolver().query(uri,
                            new String[]{MediaStore.Images.Media.DATA},
                            null,
                            null,
                            null);

                    // A null or empty cursor is closed and the method stops with a toast, leaving
                    // earlier photos and imgArch untouched.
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

            if (FRONT_CAMERA_LEGAL_REQUEST_CODE == requestCode) {
                // The path is stored on the shared MyApp.photoBean as the front image, then
                // re-encoded to fill imgArch and imgMac.
                MyApp.photoBean.setInnet_idcard_front(path);
                String imgArchBank = null;
                String imgMacBank = null;
                try {
                    // The image is read to Base64, decoded back to bytes, MD5-hashed and turned
                    // into uppercase hex, so imgMac is the digest of exactly the bytes carried in
                    // imgArch. Any failure is only printed and leaves both null for this photo.
                    imgArchBank = FileToBase64Utils.bitmapToString(path);
                    byte[] img = org.velvania.crypto.codec.Base64.decodeBase64(imgArchBank);
                    imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                imgArch = imgArchBank;
                imgMac = imgMacBank;
                setBitmapToImageView(path, imgInputIdcardfront, 240, 150);

            }

            if (BACK_CAMERA_LEGAL_REQUEST_CODE == requestCode) {
                // Same steps as the front side, but stored as the back image and shown in the back
                // preview. The two sides share imgArch and imgMac, so these hold whichever side
                // was chosen last.
                MyApp.photoBean.setInnet_idcard_back(path);
                String imgArchBank = null;
                String imgMacBank = null;
                try {
                    imgArchBank = FileToBase64Utils.bitmapToString(path);
                    byte[] img = org.velvania.crypto.codec.Base64.decodeBase64(imgArchBank);
                    imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                imgArch = imgArchBank;
                imgMac = imgMacBank;
                setBitmapToImageView(path, imgInputIdcardback, 240, 150);

            }

        }
    }

    //图片转成Bitmap放入imageView
    public void setBitmapToImageView(String imagepath, ImageView iamgeView, int width, int height) {

        // Loads the file resized to the given width and height through BitmapUtil. A null result
        // shows a retry tip and leaves the previous image in the view.
        Bitmap tempValue = BitmapUtil.resizeImageSecondMethod(imagepath, width, height);
        if (tempValue != null) {
            iamgeView.setImageBitmap(tempValue);
        } else {
            Tips.tipLong(this, "图片获取失败,请重试");
        }
    }


    @OnClick({R.id.iv_scan_legal_idcardExpiry, R.id.img_input_idcardfront, R.id.img_input_idcardback})
    public void onViewClicked(View view) {
        // The expiry-scan icon goes through Utils with the BACK_LEGAL tag. The two photo images
        // use RxPermissions instead and pass the request code that later decides the side.
        switch (view.getId()) {
            case R.id.iv_scan_legal_idcardExpiry:
                Utils.setCallBack(this);
                Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "BACK_LEGAL");
                break;
            case R.id.img_input_idcardfront:
                getPremissions(FRONT_CAMERA_LEGAL_REQUEST_CODE);
                break;
            case R.id.img_input_idcardback:
                getPremissions(BACK_CAMERA_LEGAL_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    private void getPremissions(final int requestCode) {

        RxPermissions rxPermissions = new RxPermissions(this);

        // The request only runs on Jelly Bean or later; on older versions the tap has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            // Camera and both storage permissions must all be granted, because the photo is
            // written to and read from external storage. Granting opens the source chooser.
            rxPermissions.request(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            selectType(requestCode);
                        } else {
                            Tips.tipLong(this, "您未打开相机或读取内存卡权限");
                        }
                    });

        }
    }

    private void selectType(final int type) {
        // Either choice in the dialog passes the same request code on, so the result reaches the
        // right side.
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

    private void takePhote(final int type) {
        // Reset before launching so that onActivityResult takes photoPath rather than the result
        // Intent.
        isSelectPicture = false;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // Without mounted external storage no output file can be prepared, so the camera is not
        // started.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File srcDir = new File(Const.TD_PRJECT_PATH);
            String picName = "image_" + System.currentTimeMillis() + ".jpg";
            photoPath = Const.TD_PRJECT_PATH + picName;

            if (!srcDir.exists()) {
                srcDir.mkdir();
            }

            // From Android 7.0 a file Uri cannot be handed to another app, so a FileProvider
            // content Uri is used. The authority string must match the provider declared in the
            // manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                photoUri = FileProvider.getUriForFile(this, "com.elrazo.partner.FileProvider", new File(srcDir, picName));
            } else {
                photoUri = Uri.fromFile(new File(srcDir, picName));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, type);
        } else {
            Tips.tipLong(this, "找不到SD卡存储");
        }
    }

    private void selectPicture(final int type) {
        // Marks the result as a gallery pick so that onActivityResult reads data.getData().
        isSelectPicture = true;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, type);
    }

    @OnClick(R.id.et_legal_expiry)
    public void onEtBankExpiryClicked() {
        // With forever checked the date is not needed, so taps on the field are ignored.
        if (!cbForever.isChecked()) {
            showTimePicker();
        }
    }

    private void showTimePicker() {
        // A new picker is built on each tap and replaces the one in the field that the checkbox
        // listener dismisses.
        picker = new DatePicker(this, 0);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth((int) (picker.getScreenWidthPixels() * 0.97));
        picker.setUseWeight(false);
        picker.setPadding(30);
        // The range starts at the same day that is preselected and ends at month 12, day 31 of the
        // year fifty years after the current one.
        picker.setRangeStart(2018, 8, 8);
        picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR) + 50, 12, 31);
        picker.setSelectedItem(2018, 8, 8);
        // The picked year, month and day are written into the field back to back with no
        // separator. This text is what onBtnNextClicked submits as legalerIdcardExpdate.
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> etLegalExpiry.setText(year + month + day));
        picker.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the leave-confirmation dialog instead of closing the screen. Other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showOnBackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
