/*
 * Collects photos of both sides of an ID card during merchant onboarding, uploads each one as soon
 * as it is chosen, and moves on once both are present. Tapping a slot requests camera and storage
 * permissions, offers camera or gallery in a dialog, and starts that activity with the slot's
 * request code. onActivityResult resolves the file path, stores it on the app-wide
 * MyApp.photoBean, then hashes and uploads it; the upLoadBusinessPiced callback shows the preview.
 * isSelectPicture and photoPath carry the chosen source and camera file from the launch to its
 * result.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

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
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.Const;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.BitmapUtil;
import com.elrazo.partner.presentation.utils.FileToBase64Utils;
import com.elrazo.partner.presentation.utils.MD5Util;
import com.elrazo.partner.presentation.utils.Tips;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.PhoneSelectDialog;
import com.elrazo.partner.presentation.views.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import javax.inject.Inject;

import org.velvania.crypto.ByteUtil;
import org.velvania.crypto.codec.Base64;
import com.elrazo.partner.utils.DoubleClickUtils;

/**
 * Note：  商圈版-商户入网：上传身份证照片页面
 */

@Route(path = "/busmerchantuploadidcardphoto/activity")
public class BusMerchantUploadIdCardPhotoActivity extends BaseActivity<BusMerchantUploadIdCardPhotoContract.View, BusMerchantUploadIdCardPhotoContract.Presenter> implements BusMerchantUploadIdCardPhotoContract.View {

    @Inject
    BusMerchantUploadIdCardPhotoPresenter busMerchantUploadIdCardPhotoPresenter;

    @Bind(R.id.titleBar)
    TitleBar titleBar;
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

    /**
     * Both are set only by takePhote. photoUri is handed to the camera as its output target, and
     * photoPath is what onActivityResult reads back for a camera result.
     */
    private Uri photoUri;
    private String photoPath;

    /**
     * Each code is passed as the startActivityForResult request code, and the same value tells
     * onActivityResult which side came back and which photoBean field to fill.
     */
    private static final int FRONT_CAMERA_LEGAL_REQUEST_CODE = 102; //身份证正面
    private static final int BACK_CAMERA_LEGAL_REQUEST_CODE = 103; //身份证反面
    //底部弹窗
    private PhoneSelectDialog dialog;
    /**
     * True when the last launch was the gallery and false when it was the camera; onActivityResult
     * uses it to choose between the returned Intent data and photoPath.
     */
    private boolean isSelectPicture = false;


    @Override
    public void upLoadBusinessPiced(UploadBaseInfoPicResponse uploadBaseInfoPicResponse) {
        // Type 02 is the front side, as sent by upLoadPic for FRONT_CAMERA_LEGAL_REQUEST_CODE. Any
        // other type, including 03, updates the back slot. The preview is loaded from the path
        // stored in photoBean and scaled to 240 by 150.
        String type = uploadBaseInfoPicResponse.getImgArchType();
        if ("02".equals(type)) {
            imgOvalFront.setBackgroundResource(R.drawable.oval_red);
            textInputIdcardfront.setTextColor(getResources().getColor(R.color.black));
            setBitmapToImageView(MyApp.photoBean.getInnet_idcard_front(), imgInputIdcardfront, 240, 150);
        } else {
            imgOvalHand.setBackgroundResource(R.drawable.oval_red);
            textInputIdcardback.setTextColor(getResources().getColor(R.color.black));
            setBitmapToImageView(MyApp.photoBean.getInnet_idcard_back(), imgInputIdcardback, 240, 150);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_busmerchantuploadidcardphoto;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("身份信息", v -> showOnBackDialog());
        // Both paths are cleared each time the views are set up, so a photo from an earlier visit
        // never satisfies the checks in onBtnNextClicked.
        MyApp.photoBean.setInnet_idcard_back("");
        MyApp.photoBean.setInnet_idcard_front("");
    }

    @Override
    protected BusMerchantUploadIdCardPhotoContract.Presenter initPresenter() {
        return busMerchantUploadIdCardPhotoPresenter;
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


    @OnClick(R.id.img_input_idcardfront)
    public void onImgInputIdcardfrontClicked() { //身份证正面
        getPremissions(FRONT_CAMERA_LEGAL_REQUEST_CODE);
    }

    @OnClick(R.id.img_input_idcardback)
    public void onImgInputIdcardbackClicked() {  //身份证反面
        getPremissions(BACK_CAMERA_LEGAL_REQUEST_CODE);
    }


    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        // Only the stored paths are checked. A path is kept from the moment a photo is returned
        // and is cleared only if encoding fails, so this check does not wait for the upload
        // response.
        if (TextUtils.isEmpty(MyApp.photoBean.getInnet_idcard_front())) {
            showErrorMsg("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(MyApp.photoBean.getInnet_idcard_back())) {
            showErrorMsg("请上传身份证反面照片");
            return;
        }
        // Routing depends on the stored settleType: exactly "S" goes to the private upload screen,
        // and any other value, or null, goes to the qualification upload screen. A fast repeat
        // click does nothing.
        String setlAccountType = preferences.getStringSharedPreferencesData("settleType");
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            if ("S".equals(setlAccountType)) {
                readyGo("/busprivateupload/activity");
            } else {
                readyGo("/busmerchantuploadqualify/activity");
            }
        }
    }

    //拍照或选图返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and cancelled captures or picks, fall through with no
        // effect.
        if ((FRONT_CAMERA_LEGAL_REQUEST_CODE == requestCode || BACK_CAMERA_LEGAL_REQUEST_CODE == requestCode) && Activity.RESULT_OK == resultCode) {
            String path;
            // A gallery result needs the returned Intent, while a camera result ignores it and
            // uses the file path chosen before launch.
            if (isSelectPicture) {
                if (data == null) {
                    Toast.makeText(BusMerchantUploadIdCardPhotoActivity.this, "图片没找到", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = data.getData();
                // A URI with an authority is resolved to a file path through the content
                // resolver's DATA column; a URI without one, such as a plain file URI, supplies
                // its path directly. Each failure to find a row shows the same toast and returns
                // before any path is stored.
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (null == cursor) {
                        Toast.makeText(BusMerchantUploadIdCardPhotoActivity.this, "图片没找到", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        Toast.makeText(BusMerchantUploadIdCardPhotoActivity.this, "图片没找到", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    path = cursor.getString(columnIndex);
                    cursor.close();
                } else {
                    path = uri.getPath();
                }
            } else {
                path = photoPath;
            }
            if (requestCode == FRONT_CAMERA_LEGAL_REQUEST_CODE) {// 身份证正面返回
                // The path is stored before encoding, so a failure below must reset it to empty;
                // this keeps onBtnNextClicked from accepting a photo that was never uploaded.
                MyApp.photoBean.setInnet_idcard_front(path);
                String imgArchBank = null;
                try {
                    // The image is encoded to Base64 and then decoded back to bytes, so the MD5 is
                    // taken over the bytes that the Base64 text carries. The digest goes out as
                    // uppercase hex alongside that text, with type 02.
                    imgArchBank = FileToBase64Utils.bitmapToString(path);
                    byte[] img = Base64.decodeBase64(imgArchBank);
                    String imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    upLoadPic(imgArchBank, "02", imgMacBank);
                } catch (Exception e) {
                    e.printStackTrace();
                    MyApp.photoBean.setInnet_idcard_front("");
                    Tips.tipLong(this, "图片获取失败,请重试");
                }
            }
            // Same steps as the front side, with type 03 and the back field; only one of the two
            // ifs can match a given requestCode.
            if (requestCode == BACK_CAMERA_LEGAL_REQUEST_CODE) {// 身份证反面返回
                MyApp.photoBean.setInnet_idcard_back(path);
                String imgArchBank = null;
                try {
                    imgArchBank = FileToBase64Utils.bitmapToString(path);
                    byte[] img = Base64.decodeBase64(imgArchBank);
                    String imgMacBank = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    upLoadPic(imgArchBank, "03", imgMacBank);
                } catch (Exception e) {
                    e.printStackTrace();
                    MyApp.photoBean.setInnet_idcard_back("");
                    Tips.tipLong(this, "图片获取失败,请重试");
                }
            }
        }

    }

    /**
     * 根据内存图片以及指定的高度和宽度设置到ImageView中
     *
     * @param imagePath 图片路径
     * @param iamgeView 显示是图片的ImageView
     * @param width     显示图片的宽度
     * @param height    显示图片的高度
     */
    public void setBitmapToImageView(String imagePath, ImageView iamgeView, int width, int height) {
        // BitmapUtil scales the file at the path to the requested size. A null result shows a
        // retry tip and leaves the ImageView unchanged.
        Bitmap tempValue = BitmapUtil.resizeImageSecondMethod(imagePath, width, height);
        if (tempValue != null) {
            iamgeView.setImageBitmap(tempValue);
        } else {
            Tips.tipLong(this, "图片获取失败,请重试");
        }
    }

    private void getPremissions(int type) {
        RxPermissions rxPermissions = new RxPermissions(BusMerchantUploadIdCardPhotoActivity.this);
        // Permissions are requested only on API 16 and above, so on older versions the tap does
        // nothing. RxPermissions emits true only when all three permissions are granted, and only
        // then does the dialog open.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) { //判断系统版本
            rxPermissions
                    .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            selectType(type);
                        } else {
                            // 用户拒绝权限请求
                            Tips.tipLong(this, "您未打开相机或读取内存卡权限");
                        }
                    });
        }
    }

    private void selectType(int type) {
        // A new dialog is built on each call and replaces the field. Each choice launches its
        // activity with the same request code and then dismisses the dialog if it is still
        // showing.
        dialog = new PhoneSelectDialog(this);
        dialog.show();
        dialog.setOnItemClick(new PhoneSelectDialog.ClickListener() {
            @Override
            public void camareClick() {
                takePhote(type);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }

            @Override
            public void galleyClick() {
                selectPicture(type);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    //开启相机
    private void takePhote(int type) {
        isSelectPicture = false;
        //创建Intent，action为调用相机
        Intent mTkPhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mTkPhotoIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // Without mounted external storage, no file is prepared and the camera is not started. The
        // file name is image_ followed by the current time in milliseconds and .jpg, under
        // Const.TD_PRJECT_PATH.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//经判断sd卡可以用
            File srcDir = new File(Const.TD_PRJECT_PATH);
            String fileName = "image_" + System.currentTimeMillis() + ".jpg";
            photoPath = Const.TD_PRJECT_PATH + fileName;

            if (!srcDir.exists()) {
                srcDir.mkdir();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(this, "com.elrazo.partner.FileProvider", new File(srcDir, fileName));
            } else {
                photoUri = Uri.fromFile(new File(srcDir, fileName));
            }
            //指定拍照输出的Uri
            mTkPhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(mTkPhotoIntent, type);
        } else {
            Tips.tipLong(this, "找不到SD卡存储");
        }
    }

    //从相册选择图片
    private void selectPicture(int type) {
        isSelectPicture = true;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, type);
    }

    /**
     * 上传身份证照片
     *
     * @param imgArch
     * @param imgArchType 02:身份证正面  03:身份证反面
     * @param imgMac
     */
    private void upLoadPic(String imgArch, String imgArchType, String imgMac) {
        // Both sides go through this one call; upLoadBusinessPiced tells them apart by the
        // imgArchType on the response.
        showProgressDialog();
        busMerchantUploadIdCardPhotoPresenter.upLoadBusinessPic(imgArch, imgArchType, imgMac);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is sent to the same confirmation dialog as the title bar's back action and is
        // consumed, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showOnBackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
