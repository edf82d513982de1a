/*
 * Adds a delivery address, or edits or deletes the one passed as recvAddrInfo. Choosing a region
 * takes two steps: tapping it first fetches region codes through the presenter, getAddressed then
 * opens the province picker, and onActivityResult stores the codes it returns along with a
 * comma-joined name string. save checks the fields in order, then sends the name, phone, region
 * plus detail, the three codes, a "1"/"0" default flag and the existing id, which is empty for a
 * new address. The save and delete callbacks both close the screen.
 */
package com.elrazo.partner.presentation.screen.my.address;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.AddDeliveryAddressResponse;
import com.elrazo.partner.data.response.DeliveryAddressResponse;
import com.elrazo.partner.data.response.ExpressInfoRemoveResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.certification.CaseProvinceActivity;
import com.elrazo.partner.presentation.utils.ExpresssoinValidateUtil;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 新增或编辑收货地址（编辑时 extra recvAddrInfo 为原地址，可删除）：收货人、手机号、所在地区（选省市区）、详细地址、是否默认。
 */
public class DeliveryAddressOperateActivity extends BaseActivity<AddDeliveryAddressContract.View, AddDeliveryAddressContract.Presenter>
        implements AddDeliveryAddressContract.View {

    /**
     * Request code for the province picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_ADDRESS = 1;

    @Inject
    AddDeliveryAddressPresenter addDeliveryAddressPresenter;

    /**
     * Null means add mode; when set, it is the address being edited and supplies the id for both
     * save and delete.
     */
    private DeliveryAddressResponse.RecvAddrInfo address;
    /**
     * The codes start empty so that save's region check fails until a region is picked or loaded
     * from an edited address.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String districtCode = "";
    /**
     * Province, city and district names joined by commas; shown with spaces on screen and put in
     * front of the detail address on save.
     */
    private String region = "";

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_delivery_address_operate;
    }

    @Override
    protected AddDeliveryAddressContract.Presenter initPresenter() {
        return addDeliveryAddressPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        address = (DeliveryAddressResponse.RecvAddrInfo) getIntent().getSerializableExtra("recvAddrInfo");
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar(address == null ? "新增地址" : "编辑地址", true);
        // Delete is disabled in add mode, which also keeps its listener from calling getRecvAddrId
        // on a null address.
        findViewById(R.id.btn_delete).setEnabled(address != null);
        if (address != null) {
            ((EditText) findViewById(R.id.et_name)).setText(address.getRecvName());
            ((EditText) findViewById(R.id.et_phone)).setText(address.getRecvMobileNo());
            ((CheckBox) findViewById(R.id.cb_default)).setChecked(address.isDefaultFlag());
            provinceCode = address.getProvinceCode();
            cityCode = address.getCityCode();
            districtCode = address.getDistrictCode();
            // For example, names 广东, 深圳 and 南山 become "广东,深圳,南山", which is stored in region and
            // displayed as "广东 深圳 南山".
            region = address.getProvinceName() + "," + address.getCityName() + "," + address.getDistrictName();
            ((TextView) findViewById(R.id.tv_region)).setText(region.replace(",", " "));
        }
        findViewById(R.id.tv_region).setOnClickListener(v -> {
            // Region codes are fetched on every tap, and the picker opens only in getAddressed
            // once they arrive.
            showProgressDialog();
            addDeliveryAddressPresenter.getAddress();
        });
        findViewById(R.id.btn_delete).setOnClickListener(v -> {
            showProgressDialog();
            addDeliveryAddressPresenter.removeAddress(address.getRecvAddrId());
        });
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Checks run in this order and stop at the first failure, so a tap shows at most one
        // toast: name, phone format, region, then detail address.
        if (textOf(R.id.et_name).isEmpty()) {
            showShortToast("请输入收货人");
        } else if (!ExpresssoinValidateUtil.isMobilePhone(textOf(R.id.et_phone))) {
            showShortToast("请输入合法手机号");
        } else if (region.isEmpty()) {
            showShortToast("请选择所在地");
        } else if (textOf(R.id.et_address).isEmpty()) {
            showShortToast("请输入详细地址");
        } else {
            showProgressDialog();
            // For example, region "广东,深圳,南山" with detail "科技园1号" sends "广东,深圳,南山,科技园1号"; the last
            // argument is the existing id when editing and "" when adding.
            addDeliveryAddressPresenter.AddDeliveryAddress(textOf(R.id.et_name), textOf(R.id.et_phone), region + "," + textOf(R.id.et_address),
                    provinceCode, cityCode, districtCode, ((CheckBox) findViewById(R.id.cb_default)).isChecked() ? "1" : "0",
                    address == null ? "" : address.getRecvAddrId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            provinceCode = data.getStringExtra("provinceCode");
            cityCode = data.getStringExtra("cityCode");
            // Only the area code and area name are null-guarded: with no area, the district code
            // becomes empty and region gets no third segment, while the province and city extras
            // are used as returned.
            districtCode = data.getStringExtra("areaCode") == null ? "" : data.getStringExtra("areaCode");
            // 省市区选择带回的名称以 "-" 相连（如 "广东-" "深圳-" "南山"），这里改用逗号分段。
            region = (data.getStringExtra("provinceName") + data.getStringExtra("cityName")
                    + (data.getStringExtra("areaName") == null ? "" : data.getStringExtra("areaName"))).replace("-", ",");
            ((TextView) findViewById(R.id.tv_region)).setText(region.replace(",", " "));
        }
    }

    @Override
    public void getAddressed(RegionCodeResponse response) {
        // The dialog shown by the region tap is hidden here, before the picker is opened.
        hideProgressDialog();
        Intent intent = new Intent(this, CaseProvinceActivity.class);
        intent.putExtra("response", response);
        // The fetched region data is handed to the picker so it can offer choices without loading
        // them itself.
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    @Override
    public void onDeliveryAddress(AddDeliveryAddressResponse basePackageResponse) {
        // Closing returns to the list screen, whose onResume reloads the addresses.
        showShortToast("地址已保存");
        finish();
    }

    @Override
    public void onRemoveAddress(ExpressInfoRemoveResponse response) {
        // After deletion the screen closes, and the list reloads when it resumes.
        hideProgressDialog();
        showShortToast("地址已删除");
        finish();
    }
}
