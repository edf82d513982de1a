/*
 * Middle screen of the province, city and area picker. It lists the cities of the province passed
 * in as the serialized extra "city". A tapped city with its own area list opens CaseAreaActivity
 * for a result; a city without areas ends this screen at once. In both cases the result holds the
 * province and city names and codes. onActivityResult forwards the area screen's answer unchanged
 * to the caller, so one pick closes the whole chain.
 */
package com.elrazo.partner.presentation.screen.certification;

import android.content.Intent;
import android.os.Bundle;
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

public class CaseCityActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.lv_address)
    ListView lvAddress;
    private AddressAdapter adater;
    private String provinceCode;
    private String provinceName;
    /**
     * Reassigned each time the views are initialised; the weak reference lets a finished activity
     * be collected even though a static field points at it.
     */
    public static WeakReference<CaseCityActivity> caseCityActivityWeakReference;

    @Inject
    Preferences preferences;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_caseaddress;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("市", true);
        caseCityActivityWeakReference = new WeakReference<>(CaseCityActivity.this);
        adater = new AddressAdapter(CaseCityActivity.this, "city");
        provinceCode = getIntent().getExtras().getString("provinceCode");
        provinceName = getIntent().getExtras().getString("provinceName");
        // Despite the key name, this extra is the whole province object, and its getS() list holds
        // the cities.
        RegionCodeResponse.XzqhDm xzqhDm = (RegionCodeResponse.XzqhDm) getIntent().getSerializableExtra("city");
        adater.setCityList(xzqhDm.getS());
        lvAddress.setAdapter(adater);
        lvAddress.setOnItemClickListener((adapterView, view, i, l) -> {
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                Intent intent = new Intent(CaseCityActivity.this, CaseAreaActivity.class);
                intent.putExtra("cityCode", xzqhDm.getS().get(i).getC());
                // The "-" suffix is added here. For province "A" the result carries "A-", and
                // CaseProvinceActivity passes it on unchanged.
                intent.putExtra("provinceName", provinceName + "-");
                intent.putExtra("provinceCode", provinceCode);
                // A null area list means the city has no sub-level. Its name then goes back
                // without "-", and no areaName or areaCode extras are set; CaseProvinceActivity
                // later fills those with empty strings.
                if (xzqhDm.getS().get(i).getS() != null) {
                    intent.putExtra("cityName", xzqhDm.getS().get(i).getN() + "-");
                    intent.putExtra("area", (Serializable) xzqhDm.getS().get(i));
                    // Request code 1 is the one matched in onActivityResult below.
                    startActivityForResult(intent, 1);
                } else {
                    intent.putExtra("cityName", xzqhDm.getS().get(i).getN());
                    // The intent still names CaseAreaActivity as its component, but setResult uses
                    // it only to carry the extras.
                    setResult(RESULT_OK, intent);
                    finish();
                }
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
        // A result other than OK leaves this screen open so another city can be picked; an OK
        // result is passed up unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

}
