/*
 * Collects a partner's real-name details (name, ID number, region and three ID-card photos) and
 * submits them. Each photo comes from the camera or the gallery through onActivityResult. Its path
 * is stored in the app-wide MyApp.photoBean, and the image is Base64-encoded with an MD5 check
 * value and uploaded straight away. upLoadPiced shows the thumbnail and marks that slot done,
 * while upLoadPicFailed clears the stored path. The region list comes from presenter.getAddress,
 * the user picks from it in CaseProvinceActivity, and the chosen codes are kept in preferences.
 * getVerify submits only when every field and all three stored paths are non-empty, and a
 * successful submit moves on to the next screen.
 */
package com.elrazo.partner.presentation.screen.certification;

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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.Const;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.InputBaseInfoResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.scan.IdCardFrontActivity;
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
import java.util.List;

import javax.inject.Inject;

import org.velvania.crypto.ByteUtil;
import org.velvania.crypto.codec.Base64;
import com.elrazo.partner.utils.DoubleClickUtils;

/**
 * 填写本人基本信息
 * 获取个人进件的基本信息
 */
@Route(path = "/inputbaseinfo/activity")
public class InputBaseInfoActivity extends BaseActivity<InputBaseInfoContract.View, InputBaseInfoContract.Presenter> implements InputBaseInfoContract.View, Utils.PermissionCall {

    /**
     * initPresenter hands this instance to the base class. The field is null until
     * injectDependencies has run.
     */
    @Inject
    InputBaseInfoPresenter inputBaseInfoPresenter;

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.et_name)
    ClearEditText etName;
    @Bind(R.id.et_idcardNo)
    ClearEditText etIdcardNo;
    @Bind(R.id.tv_addressname)
    TextView tvAddressName;
    @Bind(R.id.img_oval_front)
    ImageView imgOvalFront;
    @Bind(R.id.img_ovalback)
    ImageView imgOvalBack;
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
    @Bind(R.id.text_input_idcardhand)
    TextView textInputIdcardhand;
    @Bind(R.id.img_input_idcardhand)
    ImageView imgInputIdcardhand;
    @Bind(R.id.btn_next)
    Button btnNext;

    /**
     * takePhote sets this to false and selectPicture sets it to true just before launching.
     * onActivityResult reads it to choose between photoPath and the URI the gallery returns.
     */
    private boolean isSelectPicture = false;
    /**
     * Holds only the latest chooser dialog, so onResume can dismiss it when the camera or gallery
     * returns.
     */
    private PhoneSelectDialog dialog;
    // 请求码：1=身份证正面 ，2=身份证反面 ， 3=手持身份证
    private int idCardFront = 1;
    private int idCardBack = 2;
    private int idCardHand = 3;

    /**
     * A single slot number (1 front, 2 back, 3 hand-held) that upLoadPicFailed clears. It is
     * overwritten by each upload that is sent.
     */
    private int picType = 1;
    /**
     * Absolute file the camera is asked to write to. It is the result path whenever
     * isSelectPicture is false.
     */
    private String photoPath;
    /**
     * Passed as EXTRA_OUTPUT: a FileProvider content URI from Android N on, and a file URI on
     * earlier versions.
     */
    private Uri photoUri;
    // 选择地区Code返回吗
    private final int REQUESTCODE_ADDRESS = 5555;
    /**
     * 拍摄身份证正面ocr识别返回标识
     */
    private static final int FRONT_LEGAL_REQUEST_CODE = 102;

    private boolean upLoadFlag = false;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_inputbaseinfo;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title bar's back button and the hardware back key both go to showOnBackDialog.
        titleBar.initTitleBar("实名认证", view -> {
            showOnBackDialog();
        });

        // 在未上传三张图片之前就先把图片存储地址清空置空
        MyApp.photoBean.setIdCardHand("");
        MyApp.photoBean.setIdCardBack("");
        MyApp.photoBean.setIdCardFront("");
        // Region data left in preferences is dropped, so the codes getVerify sends can only come
        // from a region picked on this screen.
        preferences.removeAddressKey();
        preferences.setSharedPreferencesData("idCardAddress", "");
    }

    @Override
    protected InputBaseInfoContract.Presenter initPresenter() {
        return inputBaseInfoPresenter;
    }

    @Override
    protected void injectDependencies() {
        // Fills the @Inject field inputBaseInfoPresenter from the activity component.
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handlers through
        // InputBaseInfoActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.btn_next, R.id.img_input_idcardfront, R.id.img_input_idcardback, R.id.tv_addressname, R.id.img_input_idcardhand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // DoubleClickUtils.isFastDoubleClick drops a repeated tap, so one tap sends only one request or
                // opens only one picker.
                if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                    getVerify();
                }
                break;
            // The request code given to getPremissions (1, 2 or 3) comes back unchanged in
            // onActivityResult and selects the photo slot there.
            case R.id.img_input_idcardfront:
                if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                    getPremissions(idCardFront);
                    // picType is the slot upLoadPicFailed clears. It is set again from the type
                    // of each upload that is sent.
                    picType = 1;
                }
                break;
            case R.id.img_input_idcardback:
                if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                    getPremissions(idCardBack);
                    picType = 2;
                }
                break;
            // The region picker opens only when getAddressed delivers the region list, and that
            // method also hides the progress dialog shown here.
            case R.id.tv_addressname:
                if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                    showProgressDialog();
                    presenter.getAddress();
                }
                break;
            case R.id.img_input_idcardhand:
                if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                    getPremissions(idCardHand);
                    picType = 3;
                }
                break;
            default:
                break;
        }

    }

    /**
     * 输入判断点击下一步跳转页面
     */
    private void getVerify() {
        // 姓名 | 身份证号 | 所选地区 | 身份证正面照 | 身份证背面照 | 持身份证正面照
        String phoneName = etName.getText().toString().trim();
        String idcardNo = etIdcardNo.getText().toString().trim();
        // addressCode holds the displayed region name, not a code. Only whether it is empty is
        // checked.
        String addressCode = tvAddressName.getText().toString().trim();
        // The checks run in order and only the first failure is shown. For example, a
        // one-character name stops at the length check before the Chinese-character test runs.
        if (TextUtils.isEmpty(phoneName)) {
            Tips.tipShort(InputBaseInfoActivity.this, "请输入姓名");
        } else if (!(phoneName.length() >= 2)) {
            Tips.tipShort(InputBaseInfoActivity.this, "请输入合法姓名");
        } else if (!ExpresssoinValidateUtil.isChineseString(phoneName)) {
            showErrorMsg("姓名必须是汉字");
        } else if (TextUtils.isEmpty(idcardNo)) {
            Tips.tipShort(InputBaseInfoActivity.this, "本人身份证不能为空");
        } else if (!ExpresssoinValidateUtil.regexIdNum(idcardNo)) {
            Tips.tipShort(InputBaseInfoActivity.this, "请输入合法的身份证号");
        } else if (TextUtils.isEmpty(addressCode)) {
            Tips.tipShort(InputBaseInfoActivity.this, "请选择所在地");
        } else if (TextUtils.isEmpty(MyApp.photoBean.getIdCardFront())) {
            Tips.tipShort(InputBaseInfoActivity.this, "请上传身份证正面照片");
        } else if (TextUtils.isEmpty(MyApp.photoBean.getIdCardBack())) {
            Tips.tipShort(InputBaseInfoActivity.this, "请上传身份证反面照片");
        } else if (TextUtils.isEmpty(MyApp.photoBean.getIdCardHand())) {
            Tips.tipShort(InputBaseInfoActivity.this, "请上传手持身份证照");
        } else {
            // The region codes come from preferences written when the region picker returned, not
            // from the text view.
            String partnerId = preferences.getStringSharedPreferencesData("partnerId");
            String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
            String provinceCode = preferences.getStringSharedPreferencesData("provinceCode");
            String cityCode = preferences.getStringSharedPreferencesData("cityCode");
            String districtCode = preferences.getStringSharedPreferencesData("areaCode");
            showProgressDialog();
            presenter.getBaseInfo(partnerId, regMobileNo, phoneName, "01", idcardNo, provinceCode, cityCode, districtCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 重写启动外部程序返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path;
        // Codes 1, 2 and 3 are photo slots, 102 is the ID scan and 5555 is the region picker. Any
        // other code with RESULT_OK gets through this test but matches no slot below, so nothing
        // happens. A result that is not RESULT_OK is ignored in every branch.
        if ((resultCode == Activity.RESULT_OK) && ((requestCode != FRONT_LEGAL_REQUEST_CODE) && (requestCode != REQUESTCODE_ADDRESS))) {
            if (isSelectPicture) {
                if (data == null) {
                    Toast.makeText(InputBaseInfoActivity.this, "图片没找到", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = data.getData();
                // A URI with an authority is resolved to a file path through MediaStore's DATA
                // column. A URI without one, such as a file URI, is used by its path directly.
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (null == cursor || !cursor.moveToFirst()) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        Toast.makeText(InputBaseInfoActivity.this, "图片没找到", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.close();
                } else {
                    path = uri.getPath();
                }
            } else {
                // For a camera shot the image is at the photoPath chosen in takePhote, and data is
                // not read.
                path = photoPath;
            }
            // The path is stored before encoding so upLoadPiced can read it back to draw the
            // thumbnail.
            if (requestCode == idCardFront) {
                MyApp.photoBean.setIdCardFront(path);
                String imgArchFront = null;
                String imgMacFront = null;
                try {
                    imgArchFront = FileToBase64Utils.bitmapToString(path);
                    // The MAC is the upper-case hex MD5 of the bytes the Base64 string decodes to.
                    // The server gets the same bytes it can hash itself. If encoding throws, the
                    // path is blanked and nothing is uploaded.
                    byte[] imgfront = Base64.decodeBase64(imgArchFront);
                    imgMacFront = ByteUtil.byte2hex(MD5Util.md5(imgfront)).toUpperCase();
                } catch (Exception e) {
                    e.printStackTrace();
                    MyApp.photoBean.setIdCardFront("");
                    Tips.tipLong(InputBaseInfoActivity.this, "图片获取失败,请重试");
                    return;
                }
                upLoadBaseInfoPic(imgArchFront, "02", imgMacFront);
            } else if (requestCode == idCardBack) {
                MyApp.photoBean.setIdCardBack(path);
                String imgArchBack = null;
                String imgMacBack = null;
                try {
                    imgArchBack = FileToBase64Utils.bitmapToString(path);
                    byte[] imgback = Base64.decodeBase64(imgArchBack);
                    imgMacBack = ByteUtil.byte2hex(MD5Util.md5(imgback)).toUpperCase();
                } catch (Exception e) {
                    e.printStackTrace();
                    MyApp.photoBean.setIdCardBack("");
                    Tips.tipLong(InputBaseInfoActivity.this, "图片获取失败,请重试");
                    return;
                }
                upLoadBaseInfoPic(imgArchBack, "03", imgMacBack);
            } else if (requestCode == idCardHand) {
                MyApp.photoBean.setIdCardHand(path);
                String imgArchHand = null;
                String imgMacHand = null;
                try {
                    imgArchHand = FileToBase64Utils.bitmapToString(path);
                    byte[] imagHand = Base64.decodeBase64(imgArchHand);
                    imgMacHand = ByteUtil.byte2hex(MD5Util.md5(imagHand)).toUpperCase();
                } catch (Exception e) {
                    e.printStackTrace();
                    MyApp.photoBean.setIdCardHand("");
                    Tips.tipLong(InputBaseInfoActivity.this, "图片获取失败,请重试");
                    return;
                }
                // The hand-held photo goes up as type 01, the front as 02 and the back as 03.
                // upLoadBaseInfoPic maps these types back to picType.
                upLoadBaseInfoPic(imgArchHand, "01", imgMacHand);
            }
        } else if (((resultCode == Activity.RESULT_OK) && requestCode == FRONT_LEGAL_REQUEST_CODE)) {
            if (data != null) {
                // The scanner's result list gives the name at index 0 and the ID number at index
                // 5.
                List<String> listResult = data.getStringArrayListExtra("listResult");
                etName.setText(listResult.get(0));
                etIdcardNo.setText(listResult.get(5));
                String imgArchFront = null;
                String imgMacFront = null;
                try {
                    // Re-encodes and re-uploads the front path already stored in photoBean, not an
                    // image returned by the scanner.
                    String path2 = MyApp.photoBean.getIdCardFront();
                    imgArchFront = FileToBase64Utils.bitmapToString(path2);
                    byte[] imgfront = Base64.decodeBase64(imgArchFront);
                    imgMacFront = ByteUtil.byte2hex(MD5Util.md5(imgfront)).toUpperCase();
                } catch (Exception e) {
                    e.printStackTrace();
                    MyApp.photoBean.setIdCardFront("");
                    Tips.tipLong(InputBaseInfoActivity.this, "图片获取失败,请重试");
                    return;
                }

                upLoadBaseInfoPic(imgArchFront, "02", imgMacFront);

            }
        } else if ((requestCode == REQUESTCODE_ADDRESS) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                // 选择地区返回地址
                String provinceName = data.getExtras().getString("provinceName");
                String provinceCode = data.getExtras().getString("provinceCode");
                String cityCode = data.getExtras().getString("cityCode");
                String cityName = data.getExtras().getString("cityName");
                String areaName = data.getExtras().getString("areaName");
                String areaCode = data.getExtras().getString("areaCode");
                preferences.setSharedPreferencesData("provinceCode", provinceCode);
                preferences.setSharedPreferencesData("cityCode", cityCode);
                preferences.setSharedPreferencesData("areaCode", areaCode);
                tvAddressName.setText(provinceName + cityName + areaName);
            }
        }
    }

    /**
     * 获取权限，rxpermission
     */
    private void getPremissions(int requestCode) {
        // The subscriber gets one value, true only when all three permissions are granted. Below
        // Jelly Bean nothing is requested and no chooser appears.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    selectType(requestCode);
                } else {
                    Tips.tipLong(this, "您未打开相机或读取内存卡权限");
                }
            });
        }
    }

    /**
     * 选择拍照还是图库
     */
    private void selectType(int type) {
        // A new dialog is built on every call and replaces the field, so onResume dismisses the
        // newest one.
        dialog = new PhoneSelectDialog(this);
        dialog.show();
        dialog.setOnItemClick(new PhoneSelectDialog.ClickListener() {
            @Override
            public void camareClick() {
                // type is passed straight through as the activity request code.
                takePhote(type);
            }

            @Override
            public void galleyClick() {
                selectPicture(type);
            }
        });
    }

    /**
     * 开启拍照功能，传入标识
     */
    private void takePhote(int type) {
        // Set before launching so onActivityResult takes photoPath instead of reading data.
        isSelectPicture = false;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // If the stock camera package is installed, the capture intent is pinned to it. Otherwise
        // the system picks a camera app.
        Intent intent_camera = getPackageManager().getLaunchIntentForPackage("com.android.camera");
        if (intent_camera != null) {
            intent.setPackage("com.android.camera");
        }
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File srcDir = new File(Const.TD_PRJECT_PATH);
            // The millisecond timestamp gives every capture a new file name, so a previous photo's
            // file is not reused.
            String picName = "image_" + System.currentTimeMillis() + ".jpg";
            photoPath = Const.TD_PRJECT_PATH + picName;
            if (!srcDir.exists()) {
                srcDir.mkdir();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N a file URI in an intent is refused, so the file is shared through
                // the FileProvider authority.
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

    /**
     * 开启相册功能
     */
    private void selectPicture(int type) {
        isSelectPicture = true;
        // The gallery returns the chosen image as a URI in data, and onActivityResult resolves it
        // to a path.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, type);
    }

    /**
     * 设置图片
     *
     * @param imagePath
     * @param iamgeView
     */
    public void setBitmapToImageView(String imagePath, ImageView iamgeView) {
        // BitmapUtil is given 300 and 150 as its size arguments. A null result leaves the view's
        // previous image in place and only shows the retry tip.
        Bitmap tempValue = BitmapUtil.resizeImageSecondMethod(imagePath, 300, 150);
        if (tempValue != null) {
            iamgeView.setImageBitmap(tempValue);
        } else {
            Tips.tipLong(InputBaseInfoActivity.this, "图片获取失败,请重试");
        }
    }

    /**
     * 设置小圆圈颜色
     */
    private void setOvalColor(int requestCode) {
        // 标识 1=身份证正面 ，2=身份证反面 ， 3=手持身份证
        switch (requestCode) {
            case 1:
                // Marks the front slot as uploaded with a red dot and a black label. The back and
                // hand-held cases do the same for their own views.
                imgOvalFront.setBackgroundResource(R.drawable.oval_red);
                textInputIdcardfront.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                imgOvalBack.setBackgroundResource(R.drawable.oval_red);
                textInputIdcardback.setTextColor(getResources().getColor(R.color.black));
                break;
            case 3:
                imgOvalHand.setBackgroundResource(R.drawable.oval_red);
                textInputIdcardhand.setTextColor(getResources().getColor(R.color.black));
                break;
            default:
                break;
        }
    }


    /**
     * 上传图片和Mac  02=身份证正面 ，03=身份证反面 ， 01=手持身份证
     *
     * @param imgArch     图片base64
     * @param imgArchType 图片文件标识
     * @param imgMac      图片的Mac
     */
    private void upLoadBaseInfoPic(String imgArch, String imgArchType, String imgMac) {
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        // Maps the upload type back to a slot: 02 gives 1, 03 gives 2, and any other type (01
        // here) gives 3. upLoadPicFailed then clears the slot of the most recent upload.
        picType = "02".equals(imgArchType) ? 1 : ("03".equals(imgArchType) ? 2 : 3);
        showProgressDialog();
        // Calls the injected field directly, while getAddress and getBaseInfo are called through
        // presenter.
        inputBaseInfoPresenter.upLoadPic(partnerId, regMobileNo, imgArch, imgArchType, imgMac);
    }

    @Override
    public void upLoadPiced(UploadBaseInfoPicResponse response) {
        hideProgressDialog();
        // The type in the response selects which stored path to draw. A type not listed below
        // draws nothing.
        String imgArchType = response.getImgArchType();
        Log.e("TAG", imgArchType);

        switch (imgArchType) {
            case "02":
                String path3 = MyApp.photoBean.getIdCardFront();
                setBitmapToImageView(path3, imgInputIdcardfront);
                setOvalColor(1);
                break;
            case "03":
                String path2 = MyApp.photoBean.getIdCardBack();
                setBitmapToImageView(path2, imgInputIdcardback);
                setOvalColor(2);
                break;
            case "01":
                String path1 = MyApp.photoBean.getIdCardHand();
                setBitmapToImageView(path1, imgInputIdcardhand);
                setOvalColor(3);
                break;
            default:
                break;
        }

    }

    @Override
    public void upLoadPicFailed(String code, String msg) {
        // Clearing the path makes getVerify ask for that photo again. code and msg are not used
        // here.
        switch (picType) {
            case 1:
                MyApp.photoBean.setIdCardFront("");
                break;
            case 2:
                MyApp.photoBean.setIdCardBack("");
                break;
            case 3:
                MyApp.photoBean.setIdCardHand("");
                break;
            default:
                break;
        }

    }

    @Override
    public void getAddressed(RegionCodeResponse regionCodeResponse) {
        hideProgressDialog();
        // The region list travels to CaseProvinceActivity as an extra, and the user's choice comes
        // back under REQUESTCODE_ADDRESS.
        Intent intent = new Intent(InputBaseInfoActivity.this, CaseProvinceActivity.class);
        intent.putExtra("response", regionCodeResponse);
        startActivityForResult(intent, REQUESTCODE_ADDRESS);
    }

    @Override
    public void getBaseInfoed(InputBaseInfoResponse response) {
        // The region keys are removed once the submit succeeds. CommonUtils.checkIdCanFinish
        // decides between the main screen and the bank-card step, and finish takes this screen off
        // the back stack.
        preferences.removeAddressKey();
        upLoadFlag = true;
        if (CommonUtils.checkIdCanFinish()) {
            readyGo("/partnermain/activity");
        } else {
            readyGo("/inputbankcardinfo/activity");
        }
        finish();
    }

    @OnClick(R.id.iv_scan_name)
    public void onIvScanNameClicked() {
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            // Registers this activity so Utils calls permissionGranted once the camera permission
            // is granted.
            Utils.setCallBack(this);
            Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "FRONT");
        }
    }

    @OnClick(R.id.iv_scan_idcard)
    public void onIvScanIdcardClicked() {
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            // Both scan icons start the same flow and give the same "FRONT" tag.
            Utils.setCallBack(this);
            Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "FRONT");
        }
    }

    @Override
    public void permissionGranted(String permissionName) {
        // Starts the ID-card front scanner, whatever permissionName is. Its result comes back
        // under FRONT_LEGAL_REQUEST_CODE and fills in the name and ID number.
        Intent intent = new Intent(this, IdCardFrontActivity.class);
        intent.putExtra("operate", "indmerchantbaseinfo");
        intent.putExtra("ifNameEnable", false);
        startActivityForResult(intent, FRONT_LEGAL_REQUEST_CODE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the same confirm dialog as the title bar's back button and is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showOnBackDialog();
            return true;
        }
        // Only the back key is consumed here.
        return super.onKeyDown(keyCode, event);
    }
}
