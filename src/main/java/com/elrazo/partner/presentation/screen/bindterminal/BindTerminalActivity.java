/*
 * Binds a terminal to a merchant whose number arrives in the launching intent. initViewsAndEvents
 * shows the merchant number, name and products from the intent extras. Each scan icon requests
 * camera permission through Utils; permissionGranted then opens the capture screen with request
 * code 1 or 2, and onActivityResult writes the scanned text into the matching field. The change
 * button sends merchantNo, the trimmed etqpos text and devChangeFlag to the injected presenter,
 * which answers through onGetBindTerminal.
 */
package com.elrazo.partner.presentation.screen.bindterminal;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BindTerminalResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.capture.MipcaActivityCapture;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

@Route(path = "/bindterminal/activity")
public class BindTerminalActivity extends BaseActivity<BindTerminalContract.View, BindTerminalContract.Presenter> implements BindTerminalContract.View, Utils.PermissionCall {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.text_merchantno)
    TextView textMerchantno;
    @Bind(R.id.text_merchantname)
    TextView textMerchantname;
    @Bind(R.id.text_merchanttype)
    TextView textMerchanttype;
    @Bind(R.id.etqpos)
    EditText etqpos;
    @Bind(R.id.img_qpos)
    ImageView imgQpos;
    @Bind(R.id.et_bigpos)
    EditText etBigpos;
    @Bind(R.id.img_bigpos)
    ImageView imgBigpos;
    @Bind(R.id.btn_change)
    Button btnChange;
    /**
     * Set by activityComponent.inject in injectDependencies; initPresenter returns this field, so
     * it is null until injection has run.
     */
    @Inject
    BindTerminalPresenter bindTerminalPresenter;
    private String merchantNo;
    private String merchantName;
    private String products;
    private String devKindId;
    /**
     * Sent as changeFlag with every bind request; nothing in this class reassigns it.
     */
    private String devChangeFlag = "1";

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bindinfo;
    }

    @Override
    protected void initViewsAndEvents() {

        titleBar.initTitleBar("绑定信息", true);

        // The intent must carry extras. A missing key makes getString return null and the text
        // view shows nothing. BindTerminalFirstActivity supplies only merchantNo, so name and
        // products are null when the screen is reached from there.
        merchantNo = getIntent().getExtras().getString("merchantNo");
        merchantName = getIntent().getExtras().getString("merchantName");
        products = getIntent().getExtras().getString("products");

        textMerchantno.setText(merchantNo);
        textMerchantname.setText(merchantName);
        textMerchanttype.setText(products);

        if ("QPOS".equals(devKindId)) {
            devKindId = "2";
        } else {
            devKindId = "0";
        }

    }

    @Override
    protected BindTerminalContract.Presenter initPresenter() {
        return bindTerminalPresenter;
    }

    @Override
    protected void injectDependencies() {
        this.activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onGetBindTerminal(BindTerminalResponse bindTerminalResponse) {
        hideProgressDialog();
        showErrorMsg("终端绑定成功");
        readyGo("/partnermain/activity");
    }

    /**
     * Every branch first drops rapid repeat taps via DoubleClickUtils.isFastDoubleClick.
     */
    @OnClick({R.id.img_qpos, R.id.img_bigpos, R.id.btn_change})
    public void onViewClicked(View view) {
        // Every branch first drops rapid repeat taps through DoubleClickUtils.isFastDoubleClick.
        switch (view.getId()) {
            case R.id.img_qpos:
                if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                    return;
                }

                // Registers this activity as the Utils callback before asking for the permission.
                // The tag "CAMERA_QPOS" comes back in permissionGranted and selects request code
                // 1.
                Utils.setCallBack(BindTerminalActivity.this);
                Utils.getPermissions(BindTerminalActivity.this, Manifest.permission.CAMERA, "您未打开相机权限", "CAMERA_QPOS");
                break;
            case R.id.img_bigpos:
                if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                    return;
                }

                Utils.setCallBack(BindTerminalActivity.this);
                // Tag "CAMERA_POS" is not "CAMERA_QPOS", so permissionGranted falls to request
                // code 2, whose result fills etBigpos.
                Utils.getPermissions(BindTerminalActivity.this, Manifest.permission.CAMERA, "您未打开相机权限", "CAMERA_POS");
                break;

            case R.id.btn_change:
                if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                    return;
                }
                // Only etqpos is read as the serial number. Input of only spaces trims to empty
                // and is rejected before any progress dialog appears.
                String devSn = etqpos.getText().toString().trim();

                if (TextUtils.isEmpty(devSn)) {
                    showErrorMsg("终端序列号不能为空");
                    return;
                }

                // The dialog shown here is hidden in onGetBindTerminal after the presenter reports
                // back.
                showProgressDialog();
                bindTerminalPresenter.bindTerminal(merchantNo, devSn, devChangeFlag);

                break;
            default:
                break;
        }
    }

    @Override
    public void permissionGranted(String permissionName) {
        // Any tag other than "CAMERA_QPOS" takes the request-code-2 branch, so a newly added tag
        // would scan into etBigpos.
        if ("CAMERA_QPOS".equals(permissionName)) {
            Intent intent = new Intent();
            intent.setClass(BindTerminalActivity.this, MipcaActivityCapture.class);
            // FLAG_ACTIVITY_CLEAR_TOP makes Android finish activities above an existing capture
            // instance instead of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent();
            intent.setClass(BindTerminalActivity.this, MipcaActivityCapture.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK fills etqpos from the "result" extra, and code 2 with
        // RESULT_OK fills etBigpos. For example, code 2 with RESULT_OK fills etBigpos, while any
        // other pair, such as RESULT_CANCELED after backing out of the scanner, shows the cancel
        // message.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            etqpos.setText(bundle.getString("result"));
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            etBigpos.setText(bundle.getString("result"));
        } else {
            showErrorMsg("取消扫描!");
        }
    }
}
