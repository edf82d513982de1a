/*
 * First screen of the province, city and area picker. It lists the provinces of the
 * RegionCodeResponse passed in as the serialized extra "response". A tap opens CaseCityActivity
 * for a result, passing that province object with its name and code. When the chain returns
 * RESULT_OK, this screen fills in any missing area extras and returns the same intent to its own
 * caller, which gets one result covering all three levels.
 */
package com.elrazo.partner.presentation.screen.certification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

public class CaseProvinceActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.lv_address)
    ListView lvAddress;
    private AddressAdapter adater;

    public static WeakReference<CaseProvinceActivity> caseProvinceActivityWeakReference;

    @Inject
    Preferences preferences;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_caseaddress;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("省", true);
        // Same pattern as CaseCityActivity: a weak static handle to the latest instance,
        // reassigned on each view setup.
        caseProvinceActivityWeakReference = new WeakReference<>(CaseProvinceActivity.this);
        adater = new AddressAdapter(CaseProvinceActivity.this, "province");
        RegionCodeResponse regionCodeResponse = (RegionCodeResponse) getIntent().getSerializableExtra("response");
        adater.setProvinceList(regionCodeResponse.getXzqhDm());
        lvAddress.setAdapter(adater);
        lvAddress.setOnItemClickListener((adapterView, view, i, l) -> {
            // The intent is built on every tap but is used only when isFastDoubleClick returns
            // false.
            Intent intent = new Intent(CaseProvinceActivity.this, CaseCityActivity.class);
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                // The whole province object goes to the city screen, which reads its city list
                // from the object's getS().
                intent.putExtra("city", (Serializable) regionCodeResponse.getXzqhDm().get(i));
                intent.putExtra("provinceName", regionCodeResponse.getXzqhDm().get(i).getN());
                intent.putExtra("provinceCode", regionCodeResponse.getXzqhDm().get(i).getC());
                // Request code 1 is the one matched in onActivityResult below.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        return null;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A city without areas returns no area extras. TextUtils.isEmpty treats null and ""
            // alike, so after these two checks areaName and areaCode are always strings; for such
            // a city both are "".
            if (TextUtils.isEmpty(data.getStringExtra("areaName"))) {
                data.putExtra("areaName", "");
            }
            if (TextUtils.isEmpty(data.getStringExtra("areaCode"))) {
                data.putExtra("areaCode", "");
            }
            // The same intent travels back up, still holding the province and city names with
            // their "-" suffixes.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
