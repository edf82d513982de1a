/*
 * Walks a merchant through a fixed sequence of qualification photos and uploads each one as soon
 * as it is picked. photoType holds the current step as a request code from 1001 to 1008; tapping
 * the add-image view, or one of three place images that set 1003 to 1005 themselves, checks
 * permissions, offers camera or gallery, and starts that activity with photoType as the request
 * code. onActivityResult stores the returned path in the app-wide MyApp.photoBean, encodes it and
 * sends it through the presenter with a type code, and upLoadPrivateQyalifyed uses the echoed code
 * to mark the step and show a preview. The next button runs onNext, which refuses to advance until
 * the current step's path is set.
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

import java.io.File;

import javax.inject.Inject;

import org.velvania.crypto.ByteUtil;
import org.velvania.crypto.codec.Base64;
import com.elrazo.partner.utils.DoubleClickUtils;

/**
 * The route path lets other screens open this activity by string through ARouter; onNext leaves it
 * the same way through readyGo.
 */
@Route(path = "/busprivateupload/activity")
public class BusPrivateUpLoadQualifyActivity extends BaseActivity<BusPrivateUpLoadQualifyContract.View, BusPrivateUpLoadQualifyContract.Presenter> implements BusPrivateUpLoadQualifyContract.View {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.img_private_license)
    ImageView imgPrivateLicense;
    @Bind(R.id.img_private_headdoor)
    ImageView imgPrivateHeaddoor;
    @Bind(R.id.img_private_place)
    ImageView imgPrivatePlace;
    @Bind(R.id.text_private_license)
    TextView textPrivateLicense;
    @Bind(R.id.text_private_headdoor)
    TextView textPrivateHeaddoor;
    @Bind(R.id.text_private_place)
    TextView textPrivatePlace;
    @Bind(R.id.img_private_checkstand)
    ImageView imgPrivateCheckstand;
    @Bind(R.id.img_private_group)
    ImageView imgPrivateGroup;
    @Bind(R.id.img_private_lease)
    ImageView imgPrivateLease;
    @Bind(R.id.text_private_checkstand)
    TextView textPrivateCheckstand;
    @Bind(R.id.text_private_group)
    TextView textPrivateGroup;
    @Bind(R.id.text_private_lease)
    TextView textPrivateLease;
    @Bind(R.id.text_private_title)
    TextView textPrivateTitle;
    @Bind(R.id.img_private_addimg)
    ImageView imgPrivateAddimg;
    @Bind(R.id.img_private_place1)
    ImageView imgPrivatePlace1;
    @Bind(R.id.img_private_place2)
    ImageView imgPrivatePlace2;
    @Bind(R.id.img_private_place3)
    ImageView imgPrivatePlace3;
    @Bind(R.id.ll_private_place)
    LinearLayout llPrivatePlace;
    @Bind(R.id.btn_next)
    Button btnNext;

    @Bind(R.id.text_upload_notice)
    TextView textUploadNotice;

    /**
     * Filled by activityComponent.inject in injectDependencies and handed out by initPresenter;
     * upLoadPic calls it directly.
     */
    @Inject
    BusPrivateUpLoadQualifyPresenter presenter;

    /**
     * Set by takePhote before the camera starts and read back in onActivityResult, because a
     * capture written to EXTRA_OUTPUT does not report its file path in the result.
     */
    private String photoPath;
    private Uri photoUri;
    /**
     * Tells onActivityResult where the result came from; selectPicture sets it true and takePhote
     * sets it false, so it always reflects the most recent launch.
     */
    private boolean isSelectPicture = false;
    /**
     * Kept in a field so onResume can close the chooser after the camera or gallery returns.
     */
    private PhoneSelectDialog dialog;

    //是否上传了图片
    private boolean photoFlag = false;
    //改变图片类型
    private int photoType = 1001;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_specialprivate;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title bar's back action opens the same dialog as the hardware back key in onKeyDown.
        titleBar.initTitleBar("资质信息", (view) -> showOnBackDialog());
        // Clears every path in the shared MyApp.photoBean so onNext's empty checks start fresh;
        // otherwise paths left from an earlier visit would let steps pass without a new photo.
        MyApp.photoBean.setBusinessLicense("");
        MyApp.photoBean.setBusinessPremise("");
        MyApp.photoBean.setBusinessHeadDoor("");
        MyApp.photoBean.setBusinessPlaceA("");
        MyApp.photoBean.setBusinessPlaceB("");
        MyApp.photoBean.setBusinessPlaceC("");
        MyApp.photoBean.setBusinessLease("");
        MyApp.photoBean.setBusinessWitness("");
    }

    @Override
    protected BusPrivateUpLoadQualifyContract.Presenter initPresenter() {
        return presenter;
    }

    @Override
    protected void injectDependencies() {
        // Fills presenter from the activity component; initPresenter returns that field, so it is
        // null until this has run.
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and click handlers through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * All five views share one handler. The binder's DebouncingOnClickListener and
     * DoubleClickUtils.isFastDoubleClick both filter repeat taps on the next button.
     */
    @OnClick({R.id.btn_next, R.id.img_private_addimg, R.id.img_private_place1, R.id.img_private_place2, R.id.img_private_place3})
    public void onViewClicked(View view) {
        // The add-image view reuses the current photoType, so it requests whichever step onNext
        // has reached; the three place images set their own step instead, which lets the user fill
        // A, B and C in any order.
        switch (view.getId()) {
            case R.id.btn_next:
                if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                    // photoFlag turns true after the first returned picture and is never set back
                    // to false, so this check only blocks tapping next before any photo at all;
                    // the checks for each step live in onNext.
                    if (!photoFlag) {
                        Tips.tipShort(this, "请根据提示上传相对应资质");
                        return;
                    }
                    // onNext both validates the current step and moves photoType forward.
                    onNext(photoType);
                }
                break;
            case R.id.img_private_addimg:
                getPremissions(photoType);
                break;
            case R.id.img_private_place1:
                photoType = 1003;
                getPremissions(photoType);
                break;
            case R.id.img_private_place2:
                photoType = 1004;
                getPremissions(photoType);
                break;
            case R.id.img_private_place3:
                photoType = 1005;
                getPremissions(photoType);
                break;
        }
    }

    /**
     * 点击下一步的时候
     *
     * @param type
     */
    private void onNext(int type) {
        // Each case checks that the current step's path exists in MyApp.photoBean; if it is
        // missing, the case shows a tip and leaves photoType unchanged, and otherwise it advances
        // photoType and rewrites the prompts. Example: with photoType 1001 and a license path
        // stored, next sets photoType to 1002 and switches the title and notice to the head-door
        // texts.
        Log.e("cccc", photoType + "");
        switch (type) {
            case 1001:
                //营业执照上传
                if (TextUtils.isEmpty(MyApp.photoBean.getBusinessLicense())) {
                    Tips.tipShort(this, "添加营业执照照片");
                    return;
                }
                photoType = 1002;
                imgPrivateAddimg.setImageResource(R.mipmap.bankcard);
                textPrivateTitle.setText("添加门头照照片");
                textUploadNotice.setText("落地门头照");
                break;
            case 1002:
                //门头照上传
                if (TextUtils.isEmpty(MyApp.photoBean.getBusinessHeadDoor())) {
                    Tips.tipShort(this, "添加门头照照片");
                    return;
                }
                // From here the single add-image view is hidden and the row of three place images
                // is shown; those images then set photoType themselves when tapped.
                photoType = 1003;
                imgPrivateAddimg.setVisibility(View.GONE);
                llPrivatePlace.setVisibility(View.VISIBLE);
                textPrivateTitle.setText("添加经营场所照片");
                textUploadNotice.setText("提供3张连贯照片，体现整体经营场景照片，所体现的主营业务必须与执照经营范围相符，能够体现商户经营内容，或者销售产品，无实体销售的商户必须体现与执照信息相关性。");
                break;
            case 1003:
                //A经营场所照片上传
                if (TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceA())) {
                    Tips.tipShort(BusPrivateUpLoadQualifyActivity.this, "添加营业场所照片");
                    return;
                }
                // The layout switches back to the single image for the checkstand only once all
                // three place paths are set; with only some of them set, the place row stays
                // visible.
                if (!TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceA()) &&
                        !TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceB()) &&
                        !TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceC())) {
                    upLoadedAllPlaces();
                }
                // Each place case requires only its own slot, then steps photoType to the next
                // slot.
                photoType = 1004;
                break;
            case 1004:
                //B经营场所照片上传
                if (TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceB())) {
                    Tips.tipShort(BusPrivateUpLoadQualifyActivity.this, "添加营业场所照片");
                    return;
                }
                if (!TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceA()) &&
                        !TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceB()) &&
                        !TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceC())) {
                    upLoadedAllPlaces();
                }
                photoType = 1005;
                break;
            case 1005:
                //C经营场所照片上传
                if (TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceC())) {
                    Tips.tipShort(BusPrivateUpLoadQualifyActivity.this, "添加营业场所照片");
                    return;
                }

                if (!TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceA()) &&
                        !TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceB()) &&
                        !TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceC())) {
                    upLoadedAllPlaces();
                }
                // After the third place slot, photoType reaches 1006, the checkstand step, whose
                // prompts upLoadedAllPlaces may already have shown.
                photoType = 1006;
                imgPrivateAddimg.setImageResource(R.mipmap.bankcard);
                textPrivateTitle.setText("添加收银台照片");
                textUploadNotice.setText("即POS终端预计摆放位置照片，可视商户性质和规模灵活掌握");
                break;
            case 1006:
                //收银台上传
                if (!TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceA()) &&
                        !TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceB()) &&
                        !TextUtils.isEmpty(MyApp.photoBean.getBusinessPlaceC())) {
                    upLoadedAllPlaces();
                }
                // The checkstand picture is stored in the businessPremise field, as
                // onActivityResult's 1006 case shows, so that field gates this step.
                if (TextUtils.isEmpty(MyApp.photoBean.getBusinessPremise())) {
                    Tips.tipShort(this, "添加收银台照片");
                    return;
                }
                photoType = 1007;
                imgPrivateAddimg.setImageResource(R.mipmap.bankcard);
                textPrivateTitle.setText("添加人证合影照片");
                textUploadNotice.setText("提供法人或店长或销售人员在店内场景中与执照合影照片（执照可悬挂、可摆放、可手持)");
                break;
            case 1007:
                //人证合影上传
                if (TextUtils.isEmpty(MyApp.photoBean.getBusinessWitness())) {
                    Tips.tipShort(this, "添加人证合影照片");
                    return;
                }
                imgPrivateAddimg.setImageResource(R.mipmap.bankcard);
                textPrivateTitle.setText("添加租赁合同照片(选填)");
                // INVISIBLE rather than GONE keeps the notice's space, so the layout does not
                // shift.
                textUploadNotice.setVisibility(View.INVISIBLE);
                // 1008 is the lease step; the next picture request uses it as its request code.
                photoType = 1008;
                break;
            // The lease step has no path check, so next moves on whether or not a lease photo was
            // added.
            case 1008:
                //租赁合同上传
                readyGo("/busmerchantsetlinfo/activity");
                break;
            case 1009:
                readyGo("/busmerchantsetlinfo/activity");
                break;
        }
    }

    @Override
    public void upLoadPrivateQyalifyed(UploadBaseInfoPicResponse response) {
        // The response echoes the type code that upLoadPic sent, which selects the step to mark
        // and the view that previews the stored path: 10 license, 16 head door, 13 to 15 places A
        // to C in their own images, 18 checkstand, 11 witness, 19 lease. A switch on a null String
        // throws NullPointerException.
        String imgArchType = response.getImgArchType();
        switch (imgArchType) {
            case "10":
                setOvalType(1);
                setBitmapToImageView(MyApp.photoBean.getBusinessLicense(), imgPrivateAddimg);
                break;
            case "16":
                // The head-door preview is set in onActivityResult instead, so this case only
                // marks the step.
                setOvalType(2);
                //门头照
                break;
            case "13":
                // Place results do not call setOvalType; step 3 is marked by upLoadedAllPlaces
                // once all three places are set.
                setBitmapToImageView(MyApp.photoBean.getBusinessPlaceA(), imgPrivatePlace1);
                //经营场所A
                break;
            case "14":
                setBitmapToImageView(MyApp.photoBean.getBusinessPlaceB(), imgPrivatePlace2);
                //经营场所B
                break;
            case "15":
                setBitmapToImageView(MyApp.photoBean.getBusinessPlaceC(), imgPrivatePlace3);
                //经营场所C
                break;
            case "18":
                setOvalType(4);
                setBitmapToImageView(MyApp.photoBean.getBusinessPremise(), imgPrivateAddimg);
                break;
            case "11":
                setOvalType(5);
                setBitmapToImageView(MyApp.photoBean.getBusinessWitness(), imgPrivateAddimg);
                break;
            case "19":
                setOvalType(6);
                setBitmapToImageView(MyApp.photoBean.getBusinessLease(), imgPrivateAddimg);
                break;
        }
    }

    @Override
    public void upLoadPrivateFailed(String code, String msg) {

    }

    /**
     * Marks progress indicator 1 to 6 with the red oval background and a black label; any other
     * value changes nothing.
     */
    private void setOvalType(int type) {
        switch (type) {
            case 1:
                imgPrivateLicense.setBackgroundResource(R.drawable.oval_red);
                textPrivateLicense.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                imgPrivateHeaddoor.setBackgroundResource(R.drawable.oval_red);
                textPrivateHeaddoor.setTextColor(getResources().getColor(R.color.black));
                break;
            case 3:
                imgPrivatePlace.setBackgroundResource(R.drawable.oval_red);
                textPrivatePlace.setTextColor(getResources().getColor(R.color.black));
                break;
            case 4:
                imgPrivateCheckstand.setBackgroundResource(R.drawable.oval_red);
                textPrivateCheckstand.setTextColor(getResources().getColor(R.color.black));
                break;
            case 5:
                imgPrivateGroup.setBackgroundResource(R.drawable.oval_red);
                textPrivateGroup.setTextColor(getResources().getColor(R.color.black));
                break;
            case 6:
                imgPrivateLease.setBackgroundResource(R.drawable.oval_red);
                textPrivateLease.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picks the image path by source: the gallery result's data URI or, for the camera,
        // photoPath. A URI with a non-empty authority is resolved through the MediaStore DATA
        // column, and one without an authority is used as a plain file path.
        super.onActivityResult(requestCode, resultCode, data);
        String path;
        if (isSelectPicture) {
            // A gallery pick with no data returns here, before photoFlag or any stored path
            // changes.
            if (data == null) {
                Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = data.getData();
            if (!TextUtils.isEmpty(uri.getAuthority())) {
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                // The cursor is closed on the early exit here and after the read below, so neither
                // path leaves it open.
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
        // Set for every result that gets this far, from camera or gallery, which is what the next
        // button's first check reads.
        photoFlag = true;
        // The request code is the photoType at launch, so it selects which photoBean field
        // receives the path and which type code goes with the upload.
        switch (requestCode) {
            case 1001:
                MyApp.photoBean.setBusinessLicense(path);
                try {
                    // The picture is turned into a Base64 string for upload and then decoded back
                    // to bytes, so the MD5 digest, as upper-case hex, covers exactly the bytes the
                    // string encodes. Any exception is printed and the upload skipped, while the
                    // path stays stored.
                    String imgArchLicense = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBusinessLicense());
                    byte[] img = Base64.decodeBase64(imgArchLicense);
                    String imgMacLicense = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    upLoadPic(imgArchLicense, "10", imgMacLicense);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1002:
                MyApp.photoBean.setBusinessHeadDoor(path);
                //门头照片信息
                try {
                    String imgArchHead = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBusinessHeadDoor());
                    byte[] img = Base64.decodeBase64(imgArchHead);
                    String imgMacHead = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    upLoadPic(imgArchHead, "16", imgMacHead);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the head-door case previews here; the other steps preview from
                // upLoadPrivateQyalifyed.
                setBitmapToImageView(path, imgPrivateAddimg);
                break;
            case 1003:
                MyApp.photoBean.setBusinessPlaceA(path);
                //A场所照片
                try {
                    String imgArchPlaceA = FileToBase64Utils.bitmapToString(path);
                    byte[] img = Base64.decodeBase64(imgArchPlaceA);
                    String imgMacPlaceA = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    upLoadPic(imgArchPlaceA, "13", imgMacPlaceA);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1004:
                MyApp.photoBean.setBusinessPlaceB(path);
                //B场所照片
                try {
                    String imgArchPlaceB = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBusinessPlaceB());
                    byte[] img = Base64.decodeBase64(imgArchPlaceB);
                    String imgMacPlaceB = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    upLoadPic(imgArchPlaceB, "14", imgMacPlaceB);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1005:
                MyApp.photoBean.setBusinessPlaceC(path);
                //C场所照片
                try {
                    String imgArchPlaceC = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBusinessPlaceC());
                    byte[] img = Base64.decodeBase64(imgArchPlaceC);
                    String imgMacPlaceC = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    upLoadPic(imgArchPlaceC, "15", imgMacPlaceC);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1006:
                MyApp.photoBean.setBusinessPremise(path);
                //收银台照片信息
                try {
                    String imgArchCheckStand = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBusinessPremise());
                    byte[] img = Base64.decodeBase64(imgArchCheckStand);
                    String imgMacCheckStand = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    upLoadPic(imgArchCheckStand, "18", imgMacCheckStand);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1007:
                //人证合影信息
                MyApp.photoBean.setBusinessWitness(path);
                try {
                    String imgArchWitness = FileToBase64Utils.bitmapToString(MyApp.photoBean.getBusinessWitness());
                    byte[] img = Base64.decodeBase64(imgArchWitness);
                    String imgMacWitness = ByteUtil.byte2hex(MD5Util.md5(img)).toUpperCase();
                    upLoadPic(imgArchWitness, "11", imgMacWitness);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1008:
                //租赁合同信息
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
        }
    }

    /**
     * 设置图片
     *
     * @param imagePath
     * @param iamgeView
     */
    public void setBitmapToImageView(String imagePath, ImageView iamgeView) {
        // Passes 300 and 150 to BitmapUtil; on a null result the view keeps its current image and
        // a long tip is shown.
        Bitmap tempValue = BitmapUtil.resizeImageSecondMethod(imagePath, 300, 150);
        if (tempValue != null) {
            iamgeView.setImageBitmap(tempValue);
        } else {
            Tips.tipLong(this, "图片获取失败,请重试");
        }
    }


    private void upLoadPic(String imgArch, String imgArchType, String imgMac) {
        // Reads the ids saved under these preference keys and sends them with the image, its type
        // code and its digest.
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        String mchtId = preferences.getStringSharedPreferencesData("mchid");
        // The progress dialog is shown before the presenter call so that it covers the request.
        showProgressDialog();
        presenter.upLoadPrivateQyalifyPic(partnerId, regMobileNo, mchtId, imgArch, imgArchType, imgMac);
    }

    // 从相册里找图片
    private void selectPicture(int type) {
        // Setting the flag before launch lets onActivityResult treat the returned data as a picked
        // URI.
        isSelectPicture = true;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The step's photoType is the request code, so the result is routed back to the same step.
        startActivityForResult(intent, type);
    }

    private void takePhote(int type) {
        isSelectPicture = false;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Without mounted external storage, no file is prepared and the camera is not started.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File srcDir = new File(Const.TD_PRJECT_PATH);
            // The timestamp gives each capture its own file. photoPath joins the constant and the
            // name directly, so it names the same file as srcDir plus picName only when
            // Const.TD_PRJECT_PATH ends in a separator.
            String picName = "image_" + System.currentTimeMillis() + ".jpg";
            photoPath = Const.TD_PRJECT_PATH + picName;
            // mkdir creates only the last directory level, so the parent of the project path must
            // already exist.
            if (!srcDir.exists()) {
                srcDir.mkdir();
            }
            // From Android 7.0, a file URI passed to another app throws FileUriExposedException,
            // so a FileProvider content URI is used; its authority string must match a provider
            // declared for the app. Older versions take the plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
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

    private void selectType(final int type) {
        // A new dialog replaces the field on each call; both choices pass the same type on, so
        // camera and gallery results land in the same onActivityResult case.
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

    private void getPremissions(final int type) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when all three permissions are granted, which opens the
        // chooser; refusing any of them shows a long tip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    selectType(type);
                } else {
                    Tips.tipLong(BusPrivateUpLoadQualifyActivity.this, "您未打开相机或读取内存卡权限");
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the camera or gallery resumes the activity, so a chooser still on screen
        // is closed here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void upLoadedAllPlaces() {
        // Marks step 3 and swaps the place row back to the single add-image view with the
        // checkstand prompts; onNext calls this once all three place paths are set.
        setOvalType(3);
        imgPrivateAddimg.setVisibility(View.VISIBLE);
        llPrivatePlace.setVisibility(View.GONE);
        textPrivateTitle.setText("添加收银台照片");
        textUploadNotice.setText("即POS终端预计摆放位置照片，可视商户性质和规模灵活掌握");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the same exit dialog as the title bar instead of finishing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showOnBackDialog();
            return true;
        }
        // Only the back key is consumed here.
        return super.onKeyDown(keyCode, event);
    }
}
