/*
 * Last screen of a province, city and area picker. It lists the areas of one city, passed in as
 * the serialized extra "area". A tap ends the screen with RESULT_OK and an intent carrying the
 * chosen area's name and code, plus the province and city names and codes it was started with. No
 * presenter is used. CaseCityActivity starts this screen with request code 1 and forwards its
 * result.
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

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

public class CaseAreaActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.lv_address)
    ListView lvAddress;
    private AddressAdapter adater;
    private String cityCode;
    private String cityName;
    private String provinceName;
    private String provinceCode;
    @Inject
    Preferences preferences;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_caseaddress;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("区", true);
        adater = new AddressAdapter(CaseAreaActivity.this, "area");
        // These reads rely on the screen being started with an extras bundle; without one
        // getExtras() returns null and this line throws.
        cityCode = getIntent().getExtras().getString("cityCode");
        cityName = getIntent().getExtras().getString("cityName");
        provinceCode = getIntent().getExtras().getString("provinceCode");
        provinceName = getIntent().getExtras().getString("provinceName");
        // The City's getS() list supplies the rows, and the tap handler below indexes the same
        // list by position.
        RegionCodeResponse.City city = (RegionCodeResponse.City) getIntent().getSerializableExtra("area");
        adater.setAreaList(city.getS());
        lvAddress.setAdapter(adater);

        lvAddress.setOnItemClickListener((adapterView, view, i, l) -> {
            // Taps for which DoubleClickUtils.INSTANCE.isFastDoubleClick() returns true are ignored.
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                Intent intent = new Intent();
                // Names go back exactly as received. CaseCityActivity already appended "-" to
                // provinceName and cityName, so province "A" and city "B" return as "A-" and "B-",
                // next to an areaName with no suffix.
                intent.putExtra("areaName", city.getS().get(i).getN());
                intent.putExtra("areaCode", city.getS().get(i).getC());
                intent.putExtra("cityName", cityName);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("provinceName", provinceName);
                intent.putExtra("provinceCode", provinceCode);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Returning null gives the base activity no presenter for this screen.
     */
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
        // ButterKnife.bind fills titleBar and lvAddress through the generated
        // CaseAreaActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
