/*
 * Runs the front-side ID card scan and lets the user correct the name before returning the result.
 * Startup mirrors the back screen: it sets the user id, copies data, requests camera permission,
 * then launches EtScanActivity with side "front" under code 102. A successful result is kept; its
 * imagepath goes into MyApp.photoBean, the resized image is shown, and listResult entries 0, 4 and
 * 5 fill tvName, tvAddress and tvNum. Confirming writes the name and number back to entries 0 and
 * 5 and returns the intent.
 */
package com.elrazo.partner.presentation.screen.scan;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.appl.MyApp;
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

public class IdCardFrontActivity extends BaseActivity implements Utils.PermissionCall {

    /**
     * Different from the back screen's 101, so each screen handles only its own scan result.
     */
    private static final int FRONT_REQUEST_CODE = 102;

    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @Bind(R.id.titlebar)
    TitleBar titleBar;

    /**
     * Reset on each initViewsAndEvents and held weakly, the same as on the back screen.
     */
    public static WeakReference<IdCardFrontActivity> idCardFrontActivityWeakReference;

    /**
     * Null until a scan succeeds; while it is null, confirming finishes the activity without
     * setting a result.
     */
    private Intent scanIntent = null;

    @Override
    protected void injectDependencies() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_idcard_front;
    }

    @Override
    protected void initViewsAndEvents() {
        idCardFrontActivityWeakReference = new WeakReference<>(this);
        UserIdUtils.setUserId("YOUR_SCAN_USER_ID");
        try {
            StreamEmpowerFileUtils.copyDataBase(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        startScan();

        titleBar.initTitleBar("身份证信息", true);
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        return null;
    }

    /**
     * No date or format check happens here. The trimmed name and number overwrite entries 0 and 5,
     * which needs at least six entries. Without a scan, setResult is never called, so the caller
     * receives RESULT_CANCELED.
     */
    @OnClick(R.id.btn_confirm)
    public void finishWithResult() {
        if (scanIntent != null) {
            ArrayList<String> list = scanIntent.getStringArrayListExtra("listResult");
            list.set(0, tvName.getText().toString().trim());
            list.set(5, tvNum.getText().toString().trim());
            scanIntent.putStringArrayListExtra("listResult", list);
            setResult(RESULT_OK, scanIntent);
        }
        finish();

    }

    private void startScan() {
        Utils.setCallBack(this);
        Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "CAMERA");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FRONT_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            scanIntent = data;


            List<String> listResult = data.getStringArrayListExtra("listResult");

            // An empty or missing path leaves the path previously stored in photoBean unchanged.
            if (!TextUtils.isEmpty(data.getStringExtra("imagepath"))) {
                MyApp.photoBean.setIdCardFront(data.getStringExtra("imagepath"));
            }

            // Runs even when the path is empty; if the result is null, the user sees a retry tip
            // and the old image stays.
            Bitmap tempValue = BitmapUtil.resizeImageSecondMethod(data.getStringExtra("imagepath"), 300, 150);
            if (null != tempValue) {
                ivIdcardFront.setImageBitmap(tempValue);
            } else {
                Tips.tipLong(this, "图片获取失败,请重试");
            }

            // The text fields are filled after the image step, so they still show the scan when
            // the image fails. Reading entry 5 requires at least six entries.
            tvName.setText(listResult.get(0));
            tvAddress.setText(listResult.get(4));
            tvNum.setText(listResult.get(5));

        }
    }

    @Override
    public void permissionGranted(String permissionName) {
        if ("CAMERA".equals(permissionName)) {
            // This local intent shadows the scanIntent field, which is set only in
            // onActivityResult.
            final Intent scanIntent = new Intent(IdCardFrontActivity.this, EtScanActivity.class);
            IdCardInfoConfig idCardInfoConfig = new IdCardInfoConfig();
            idCardInfoConfig.setIsSaveImage(true);
            // The saved image goes under a different folder than the back-side scan uses.
            idCardInfoConfig.setStrSaveImagePath("/partner/");
            scanIntent.putExtra(UserIdUtils.INTENT_CARD_CONFIG, idCardInfoConfig);
            scanIntent.putExtra("side", "front");
            startActivityForResult(scanIntent, FRONT_REQUEST_CODE);
        }
    }
}
