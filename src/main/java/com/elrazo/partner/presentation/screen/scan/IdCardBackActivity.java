/*
 * Runs the back-side scan of an ID card and lets the user check the expiry text before returning
 * it. On start it sets the scan user id, copies data through StreamEmpowerFileUtils and asks for
 * camera permission. The permission callback launches EtScanActivity with side "back" under
 * request code 101. onActivityResult keeps the returned intent, fills tvGiveOrgans and tvLimitDay
 * from listResult entries 0 and 1, and shows a resized image. Confirming writes the edited date
 * back into entry 1 and returns the intent only when Utils.checkExpireDateValid accepts it.
 */
package com.elrazo.partner.presentation.screen.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.BitmapUtil;
import com.elrazo.partner.presentation.utils.Tips;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.utils.scan.IdCardInfoConfig;
import com.elrazo.partner.presentation.utils.scan.StreamEmpowerFileUtils;
import com.elrazo.partner.presentation.utils.scan.UserIdUtils;
import com.elrazo.partner.presentation.views.TitleBar;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class IdCardBackActivity extends BaseActivity implements Utils.PermissionCall {

    /**
     * onActivityResult matches this code, so it ignores results from any other request.
     */
    private static final int BACK_REQUEST_CODE = 101;

    @Bind(R.id.iv_idcard_back)
    ImageView ivIdcardBack;
    @Bind(R.id.tv_give_organs)
    TextView tvGiveOrgans;
    @Bind(R.id.tv_limit_day)
    EditText tvLimitDay;

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Stays null until a scan returns RESULT_OK; finishWithResult then edits this intent and hands
     * it back as the activity's result.
     */
    private Intent scanIntent = null;
    /**
     * Starts false, so pressing confirm before any scan has arrived shows the error and keeps the
     * screen open.
     */
    private boolean isDateValid = false;

    /**
     * Reassigned on each initViewsAndEvents; being weak, it does not keep a finished activity in
     * memory.
     */
    public static WeakReference<IdCardBackActivity> idCardBackActivityWeakReference;

    @Override
    protected void injectDependencies() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_idcard_back;
    }

    @Override
    protected void initViewsAndEvents() {
        idCardBackActivityWeakReference = new WeakReference<>(this);
        UserIdUtils.setUserId("YOUR_SCAN_USER_ID");
        try {
            // An IOException here is only printed, and startScan still runs afterwards.
            StreamEmpowerFileUtils.copyDataBase(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        startScan();
        initView();
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        return null;
    }

    private void initView() {

        titleBar.initTitleBar("身份证信息", true);
    }

    /**
     * Recomputes validity from the possibly edited text rather than the scanned value, and
     * overwrites entry 1, which needs at least two entries in listResult. An invalid date shows an
     * error and leaves the activity open; a valid one returns the updated intent as RESULT_OK and
     * finishes.
     */
    @OnClick(R.id.btn_confirm)
    public void finishWithResult() {
        if (scanIntent != null) {
            String limitDay = tvLimitDay.getText().toString();
            isDateValid = Utils.checkExpireDateValid(limitDay);
            ArrayList<String> listResult = scanIntent.getStringArrayListExtra("listResult");
            listResult.set(1, limitDay);
            // Stores the list back under the same key so that the intent passed to setResult
            // carries the edited date.
            scanIntent.putStringArrayListExtra("listResult", listResult);
        }
        if (!isDateValid) {
            showErrorMsg("扫描出的有效日期格式不正确，请重新扫描");
        } else {
            if (scanIntent != null) {
                setResult(RESULT_OK, scanIntent);
            }
            finish();
        }

    }

    private void startScan() {
        // The final argument to getPermissions is the tag that permissionGranted compares against.
        Utils.setCallBack(this);
        Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "CAMERA");
    }


    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes and null data leave any earlier result and the
        // fields unchanged.
        if (requestCode == BACK_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            scanIntent = data;
            List<String> listResult = data.getStringArrayListExtra("listResult");
            tvGiveOrgans.setText(listResult.get(0));
            tvLimitDay.setText(listResult.get(1));
            isDateValid = Utils.checkExpireDateValid(listResult.get(1));
            // Scales the image at the imagepath extra with target sizes 300 and 150. A null bitmap
            // keeps the old image and shows a retry tip.
            Bitmap tempValue = BitmapUtil.resizeImageSecondMethod(data.getStringExtra("imagepath"), 300, 150);
            if (null != tempValue) {
                ivIdcardBack.setImageBitmap(tempValue);
            } else {
                Tips.tipLong(this, "图片获取失败,请重试");
            }
        }
    }

    @Override
    public void permissionGranted(String permissionName) {
        if ("CAMERA".equals(permissionName)) {
            // This local intent shadows the scanIntent field. The field is set only from the
            // returned data in onActivityResult.
            final Intent scanIntent = new Intent(IdCardBackActivity.this, EtScanActivity.class);
            IdCardInfoConfig idCardInfoConfig = new IdCardInfoConfig();
            idCardInfoConfig.setIsSaveImage(true);
            // Asks the scanner to save its captured image under this path. The front screen uses a
            // different path.
            idCardInfoConfig.setStrSaveImagePath("/weizhangpu/");
            scanIntent.putExtra(UserIdUtils.INTENT_CARD_CONFIG, idCardInfoConfig);
            scanIntent.putExtra("side", "back");
            startActivityForResult(scanIntent, BACK_REQUEST_CODE);
        }
    }
}
