/*
 * Guides a merchant through uploading qualification photos, one step at a time. photoType holds
 * the current step: 1001 licence, 1002 to 1004 the three place photos, 1005 door, 1006 POS, 1007
 * lease. Tapping an add image requests camera and storage permission, offers camera or gallery,
 * and launches with photoType as the request code. onActivityResult stores the path in the shared
 * MyApp.photoBean, Base64-encodes and MD5-hashes the image, and sends it through the presenter
 * with a type string; upLoadBusinessPiced shows the thumbnail for the type that comes back. The
 * next button runs onNext, which checks the current step's slot, advances photoType and the
 * prompts, and finally opens the settlement info screen.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import io.reactivex.functions.Consumer;

import java.io.File;

import javax.inject.Inject;

import org.velvania.crypto.ByteUtil;
import org.velvania.crypto.codec.Base64;
import com.elrazo.partner.utils.DoubleClickUtils;

/**
 *
 * 记录商户入驻中 上传资质信息 页面
 */
@Route(path = "/busmerchantuploadqualify/activity")
public class BusinessUpLoadQualifyActivity extends BaseActivity<BusinessUpLoadQualifyContract.View, BusinessUpLoadQualifyContract.Presenter>
        implements BusinessUpLoadQualifyContract.View {

    //标题
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.img_license)
    ImageView imgLicense;
    @Bind(R.id.img_place)
    ImageView imgPlace;
    @Bind(R.id.img_headdoor)
    ImageView imgHeaddoor;
    @Bind(R.id.img_premises)
    ImageView imgPremises;
    @Bind(R.id.img_pos)
    ImageView imgPos;
    @Bind(R.id.text_license)
    TextView textLicense;
    @Bind(R.id.text_place)
    TextView textPlace;
    @Bind(R.id.text_headdoor)
    TextView textHeaddoor;
    @Bind(R.id.text_premises)
    TextView textPremises;
    @Bind(R.id.text_pos)
    TextView textPos;
    //添加照片
    @Bind(R.id.text_addimg)
    TextView textAddimg;
    @Bind(R.id.img_addimg)
    ImageView imgAddimg;
    //下一步
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.img_public_place1)
    ImageView imgPublicPlace1;
    @Bind(R.id.img_public_place2)
    ImageView imgPublicPlace2;
    @Bind(R.id.img_public_place3)
    ImageView imgPublicPlace3;
    @Bind(R.id.ll_public_place)
    LinearLayout llPublicPlace;

    //判断是否是选取的图片，默认是拍摄
    private boolean isSelectPicture = false;
    //拍摄照片
    private Uri photoUri;
    //底部弹出的dialog。单独拿出来，是因为有地方要取消
    private PhoneSelectDialog dialog;

    /**
     * Filled by activityComponent.inject in injectDependencies. initPresenter hands this same
     * instance to the base class, and upLoadPic calls it directly.
     */
    @Inject
    BusinessUpLoadQualifyPresenter presenter;
    /**
     * Set by takePhote before the camera starts and read in onActivityResult when the result is
     * not a gallery pick. Gallery picks leave it unchanged.
     */
    private String photoPath;
    //用于判断  跳转步骤，默认是第一步
    private int photoType = 1001;
    //用于判断 图片是否成功设置进行了bean类  默认false
    private boolean photoFlag = false;
    //结算账户类型
    private String setlAccountType;
    /**
     * Shows the requirement text for the current step. onNext rewrites it at each step and hides
     * it at the lease step.
     */
    @Bind(R.id.text_upload_notice)
    TextView textUploadNotice;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_uploadqualify;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title bar's back arrow goes to the same confirm dialog as the hardware back key in
        // onKeyDown.
        titleBar.initTitleBar("资质信息", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOnBackDialog();
            }
        });
        setlAccountType = preferences.getStringSharedPreferencesData("settleType");
        // The bean lives on MyApp and outlives this screen, so every slot is blanked
        // on entry. Otherwise paths left from an earlier merchant would pass the per-step empty
        // checks in onNext.
        MyApp.photoBean.setBusinessLicense("");
        MyApp.photoBean.setBusinessPos("");
        MyApp.photoBean.setBusinessHeadDoor("");
        MyApp.photoBean.setBusinessPlaceA("");
        MyApp.photoBean.setBusinessPlaceB("");
        MyApp.photoBean.setBusinessPlaceC("");
        MyApp.photoBean.setBusinessLease("");

    }

    @Override
    protected BusinessUpLoadQualifyContract.Presenter initPresenter() {
        return presenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the ViewBinder. Until this runs, every view field is
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //如果dialog不空且正处在显示状态，则关掉dialog
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.btn_next, R.id.img_addimg, R.id.img_public_place1, R.id.img_public_place2, R.id.img_public_place3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next://下一步
                // The step only runs when DoubleClickUtils reports this is not a rapid repeat tap.
                if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                    // photoFlag becomes true after the first photo result of any step and is never
                    // reset here. It only blocks next before any photo has returned; onNext checks
                    // each step's own slot.
                    if (!photoFlag) {
                        Tips.tipShort(this, "请根据提示上传相对应资质");
                    } else {
                        onNext(photoType);
                    }
                }
                break;
            case R.id.img_addimg://添加照片

                // The single add image reuses the current photoType, so the same view serves the
                // licence, door, POS and lease steps.
                getPremissions(photoType);//请求相机 内置卡权限
                break;
            case R.id.img_public_place1:

                // Each place image sets photoType to its own slot before launching. The result
                // then arrives under that code, and onNext later checks that same slot.
                photoType = 1002;
                getPremissions(photoType);
                break;
            case R.id.img_public_place2:
                photoType = 1003;
                getPremissions(photoType);
                break;
            case R.id.img_public_place3:
                photoType = 1004;
                getPremissions(photoType);
                break;
        }
    }

    /**
     * 请求上传图片
     */
    private void upLoadPic(String imgArch, String imgArchType, String imgMac) {
        // The ids are read from preferences on every upload, so values saved earlier in the
        // onboarding flow are sent with each picture.
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        String mchtId = preferences.getStringSharedPreferencesData("mchid");
        showProgressDialog();
        presenter.upLoadBusinessPic(partnerId, regMobileNo, mchtId, imgArch, imgArchType, imgMac);

    }

    /**
     * 根据requestCode 把提交的照片信息 放到bean类，并上传
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path;
        //如果是选择图片
        if (isSelectPicture) {
            if (data == null) {
                Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = data.getData();
            //过滤非本地图片
            if (!TextUtils.isEmpty(uri.getAuthority())) {
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                // A null cursor or an empty result ends the method with a toast, so no slot is
                // filled and nothing is uploaded.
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
            //否则，从拍摄好的图片地址中得到路径
            path = photoPath;
        }
        photoFlag = true;
        // requestCode is the photoType that was current at launch, so the photo lands in the slot
        // for the step that asked for it.
        switch (requestCode) {
            case 1001://营业执照照片 1
                Log.e("path",path);
                MyApp.photoBean.setBusinessLicense(path);
                try {
                    // bitmapToString yields Base64 text. Decoding it back gives the exact bytes
                    // being sent, and the MD5 of those bytes becomes imgMac as 32 uppercase hex
                    // characters.
                    String imgArchLicense = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBusinessLicense());
                    byte[] img = Base64.decodeBase64(imgArchLicense);
                    String imgMacLicense = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    // "10" is the type string the server returns in the response;
                    // upLoadBusinessPiced matches it to draw the licence thumbnail.
                    upLoadPic(imgArchLicense, "10", imgMacLicense);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1002://商户营业场所照片 2
                // This case encodes the local path instead of reading it back from the bean; the
                // value is the same string just stored.
                MyApp.photoBean.setBusinessPlaceA(path);
                try {
                    String imgArchPlaceA = FileToBase64Utils.bitmapToString(path);
                    byte[] img = Base64.decodeBase64(imgArchPlaceA);
                    String imgMacPlaceA = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    upLoadPic(imgArchPlaceA, "13", imgMacPlaceA);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1003://商户营业场所照片 3
                MyApp.photoBean.setBusinessPlaceB(path);
                try {
                    String imgArchPlaceB = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBusinessPlaceB());
                    byte[] img = Base64.decodeBase64(imgArchPlaceB);
                    String imgMacPlaceB = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    // Each place slot sends its own type string ("13", "14", "15"), so the
                    // response fills only the matching one of the three place images.
                    upLoadPic(imgArchPlaceB, "14", imgMacPlaceB);
                } catch (Exception e) {
                    e.printStackTrace ();
                }
                break;
            case 1004://商户营业场所照片 4
                MyApp.photoBean.setBusinessPlaceC(path);
                try {
                    String imgArchPlaceC = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBusinessPlaceC());
                    byte[] img = Base64.decodeBase64(imgArchPlaceC);
                    String imgMacPlaceC = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    upLoadPic(imgArchPlaceC, "15", imgMacPlaceC);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1005://门头照照片 5
                MyApp.photoBean.setBusinessHeadDoor(path);
                try {
                    String imgArchHead = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBusinessHeadDoor());
                    byte[] img = Base64.decodeBase64(imgArchHead);
                    String imgMacHead = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    upLoadPic(imgArchHead, "16", imgMacHead);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1006://POS位置照片 6
                MyApp.photoBean.setBusinessPos(path);
                try {
                    String imgArchCheckStand = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBusinessPos());
                    byte[] img = Base64.decodeBase64(imgArchCheckStand);
                    String imgMacCheckStand = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    upLoadPic(imgArchCheckStand, "18", imgMacCheckStand);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1007://租赁合同照片 7
                MyApp.photoBean.setBusinessLease(path);
                try {
                    String imgArchLease = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBusinessLease());
                    byte[] img = Base64.decodeBase64(imgArchLease);
                    String imgMacLease = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    upLoadPic(imgArchLease, "19", imgMacLease);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //其他情况忽略
        }

    }

    /**
     * @param Type 依据 请求码，来选择不同的 下一步
     *             1.请求码 1001 -> 1002  添加营业场所照片
     *             2.请求码 1002/1003/1004 -> 下一张营业场所照片，三张齐全后添加门头照照片
     *             3.请求码 1005 -> 1006  添加收银台照片
     *             4.请求码 1006 -> 1007  添加租赁合同照片（可选，隐藏提示文字）
     *             5.请求码 1007/1008 -> 跳到结算信息页面
     */
    private void onNext(int Type) {
        // Each case checks only the slot for the current step and, when it is filled, moves
        // photoType one step forward and changes the prompts.
        switch (Type) {
            case 1001:
                if (TextUtils.isEmpty(MyApp.photoBean.getBusinessLicense())) {
                    Tips.tipShort(BusinessUpLoadQualifyActivity.this, "请添加营业执照照片");
                } else {
                    // Moving to the place step hides the single add image and shows the row of
                    // three place images.
                    photoType = 1002;
                    //更换提示文字和图片显隐
                    imgAddimg.setVisibility(View.GONE);
                    llPublicPlace.setVisibility(View.VISIBLE);
                    textAddimg.setText("添加营业场所照片");
                    textUploadNotice.setText("提供3张连贯照片，体现整体经营场景照片，所体现的主营业务必须与执照经营范围相符，能够体现商户经营内容，或者销售产品，无实体销售的商户必须体现与执照信息相关性。");
                }
                break;
            case 1002:
                if (TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceA())) {
                    Tips.tipShort(BusinessUpLoadQualifyActivity.this, "添加营业场所照片");
                } else {
                    photoType = 1003;
                    // The step code advances even when not all three place photos are in. The
                    // door-photo layout appears only once A, B and C are all non-empty. For
                    // example, with A and B set, next at 1003 moves to 1004 but the screen stays
                    // on places.
                    if (!TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceA()) && !TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceB()) && !TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceC())) {
                        upLoadedAllPlaces();
                    }

                }
                break;
            case 1003:
                if (TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceB())) {
                    Tips.tipShort(BusinessUpLoadQualifyActivity.this, "添加营业场所照片");
                } else {
                    photoType = 1004;
                    if (!TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceA()) && !TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceB()) && !TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceC())) {
                        upLoadedAllPlaces();
                    }

                }
                break;
            case 1004:
                if (TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceC())) {
                    Tips.tipShort(BusinessUpLoadQualifyActivity.this, "添加营业场所照片");
                } else {
                    photoType = 1005;
                    if (!TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceA()) && !TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceB()) && !TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceC())) {
                        upLoadedAllPlaces();
                    }

                }
                break;
            case 1005:
                if (TextUtils.isEmpty(MyApp.photoBean.getBusinessHeadDoor())) {
                    Tips.tipShort(BusinessUpLoadQualifyActivity.this, "添加门头照照片");
                } else {

                    // The door step moves to the POS photo, reusing the single add image with a
                    // new placeholder and prompt.
                    photoType = 1006;
                    //收银台照片
                    //更换提示文字
                    imgAddimg.setImageResource(R.mipmap.bankcard);
                    textAddimg.setText("添加收银台照片");
                    textUploadNotice.setText("即POS终端预计摆放位置照片，可视商户性质和规模灵活掌握");
                }

                break;
            case 1006:
                if (TextUtils.isEmpty(MyApp.photoBean.getBusinessPos())) {
                    Tips.tipShort(BusinessUpLoadQualifyActivity.this, "添加收银台照片");
                } else {
                    //租赁合同照片
                    photoType = 1007;
                    //更换提示文字
                    imgAddimg.setImageResource(R.mipmap.bankcard);
                    textAddimg.setText("添加租赁合同照片(选填)");
                    //隐藏提示文字
                    textUploadNotice.setVisibility(View.INVISIBLE);
                }

                break;
            case 1007:
                // Step 1007 navigates without checking the lease slot, so the lease photo can be
                // skipped.
                readyGo("/busmerchantsetlinfo/activity");
                break;
            case 1008:
                readyGo("/busmerchantsetlinfo/activity");
                break;
        }
    }

    /**
     * Marks one progress dot red and darkens its label: 1 licence, 2 places, 3 door, 4 POS, 5
     * lease. These indexes are separate from the 100x request codes, and any other value changes
     * nothing.
     */
    private void setOvalColor(int requestCode) {
        switch (requestCode) {
            case 1:
                imgLicense.setBackgroundResource(R.drawable.oval_red);
                textLicense.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                imgPlace.setBackgroundResource(R.drawable.oval_red);
                textPlace.setTextColor(getResources().getColor(R.color.black));
                break;
            case 3:
                imgHeaddoor.setBackgroundResource(R.drawable.oval_red);
                textHeaddoor.setTextColor(getResources().getColor(R.color.black));
                break;
            case 4:
                imgPremises.setBackgroundResource(R.drawable.oval_red);
                textPremises.setTextColor(getResources().getColor(R.color.black));
                break;
            case 5:
                imgPos.setBackgroundResource(R.drawable.oval_red);
                textPos.setTextColor(getResources().getColor(R.color.black));
                break;

        }

    }

    /***
     * 从相册选取图片
     */
    private void selectPicture(int type) {
        // The flag is set before launch so onActivityResult reads the picked image from the
        // returned intent instead of photoPath.
        isSelectPicture = true;
        //创建隐式意图
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, type);
    }

    /**
     * 拍摄照片
     */
    private void takePhote(int type) {
        isSelectPicture = false;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //如果检测到SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //指定生成路径
            File srcDir = new File(Const.TD_PRJECT_PATH);
            // A millisecond timestamp names the file, for example image_<millis>.jpg, so each
            // capture gets a new file.
            String picName = "image_" + System.currentTimeMillis() + ".jpg";
            photoPath = Const.TD_PRJECT_PATH + picName;
            // 若指定文件夹不存在会抛IO异常
            if (!srcDir.exists()) {
                // mkdir creates only the last folder of the path; if its parent is missing, the
                // folder is not created.
                srcDir.mkdir();// 自行创建指定文件夹
            }
            // 引号中应与AndroidManifest.xml里的provider里面的authorities相同
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(this, "com.elrazo.partner.FileProvider", new File(srcDir, picName));
            } else {
                photoUri = Uri.fromFile(new File(srcDir, picName));
            }
            // With EXTRA_OUTPUT, the camera writes the full image to photoUri. This is why
            // onActivityResult takes the path from photoPath and not from the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, type);
        } else {
            //未检测到
            Tips.tipLong(BusinessUpLoadQualifyActivity.this, "找不到SD卡存储");
        }
    }

    /**
     * 选择类型，拍照或相册
     */
    private void selectType(final int type) {
        //弹出Dialog
        dialog = new PhoneSelectDialog(BusinessUpLoadQualifyActivity.this);
        dialog.show();
        // Both choices forward the same type, so whichever source is used, the result returns
        // under the current step's code.
        dialog.setOnItemClick(new com.elrazo.partner.presentation.views.PhoneSelectDialog.ClickListener() {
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


    private void getPremissions(final int type) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Below API 16 no request is made and nothing happens on the tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // RxPermissions emits a single Boolean that is true only if all three permissions are
            // granted. One refusal shows the tip instead of the picker.
            rxPermissions.request(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                selectType(type);
                            } else {
                                Tips.tipLong(BusinessUpLoadQualifyActivity.this, "您未打开相机或读取内存卡权限");
                            }
                        }
                    });
        }
    }

    /**
     * 设置本地图片到imageView
     */
    public void setBitmapToImageView(String imagePath, ImageView iamgeView) {
        // The image is decoded downscaled to 300 by 150 for the thumbnail. A null bitmap, such as
        // from an unreadable path, shows a retry tip instead.
        Bitmap tempValue = BitmapUtil.resizeImageSecondMethod(imagePath, 300, 150);
        if (tempValue != null) {
            iamgeView.setImageBitmap(tempValue);
        } else {
            Tips.tipLong(BusinessUpLoadQualifyActivity.this, "图片获取失败,请重试");
        }
    }

    //----------------------接口的返回值--------------------------------返回一张图片
    @Override
    public void upLoadBusinessPiced(UploadBaseInfoPicResponse response) {
        String imgArchType = response.getImgArchType();

        // The returned type string picks the thumbnail; it pairs with the request codes as
        // 10↔1001, 13–15↔1002–1004, 16↔1005, 18↔1006, 19↔1007.
        switch (imgArchType) {
            case "10":
                // 营业执照照片
                setOvalColor(1);
                setBitmapToImageView(MyApp.photoBean.getBusinessLicense(), imgAddimg);
                break;
            case "13":
                // 商户营业场所照片 2
                setBitmapToImageView(MyApp.photoBean.getBusinessPlaceA(), imgPublicPlace1);
                break;
            case "14":
                //商户营业场所照片 3
                setBitmapToImageView(MyApp.photoBean.getBusinessPlaceB(), imgPublicPlace2);
                break;
            case "15":
                //商户营业场所照片 4
                setBitmapToImageView(MyApp.photoBean.getBusinessPlaceC(), imgPublicPlace3);
                break;
            case "16":
                //门头照照片 5
                setOvalColor(3);
                setBitmapToImageView(MyApp.photoBean.getBusinessHeadDoor(), imgAddimg);
                break;
            case "18":
                //POS位置照片 6
                setOvalColor(4);
                setBitmapToImageView(MyApp.photoBean.getBusinessPos(), imgAddimg);
                break;
            case "19":
                //租赁合同照片 7
                setOvalColor(5);
                setBitmapToImageView(MyApp.photoBean.getBusinessLease(), imgAddimg);
                break;
        }
    }

    @Override
    public void upLoadBusinessPicFailed(String code, String msg) {
    }

    /**
     * 当三张营业场所照片都完成后继续上传门头照
     */
    private void upLoadedAllPlaces() {
        // Switches the screen from the place row back to the single add image for the door photo
        // and marks the places dot as done.
        setOvalColor(2);
        //更换提示textView和图片显隐
        imgAddimg.setVisibility(View.VISIBLE);
        llPublicPlace.setVisibility(View.GONE);
        imgAddimg.setImageResource(R.mipmap.bankcard);
        textAddimg.setText("添加门头照照片");
        textUploadNotice.setText("落地门头照");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same confirm dialog as the title bar. Returning true keeps the
        // activity from finishing on its own; other keys get the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showOnBackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
