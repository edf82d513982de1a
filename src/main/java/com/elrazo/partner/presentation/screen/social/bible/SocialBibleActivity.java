/*
 * Reference screen for the acquiring institution and payment licences. initViewsAndEvents sets the
 * title, marks the result OK and requests the data. onEncy joins the institution name and each
 * licence's fields into one text and puts it in tv_bible.
 */
package com.elrazo.partner.presentation.screen.social.bible;

import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.EncyResponse;
import com.elrazo.partner.data.response.PaymentLicBean;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 展业宝典：收单机构和各支付牌照（公司、法人、地址、业务类型、范围、有效期）；返回时告诉社区页已看过。
 */
public class SocialBibleActivity extends BaseActivity<SocialBibleContract.View, SocialBibleContract.Presenter> implements SocialBibleContract.View {

    /**
     * Filled by activityComponent.inject; initPresenter returns it, and initViewsAndEvents calls
     * it.
     */
    @Inject
    SocialBiblePresenter socialBiblePresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_social_bible;
    }

    @Override
    protected SocialBibleContract.Presenter initPresenter() {
        return socialBiblePresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("展业宝典", true);
        // The result is set before any data loads. A caller that started this screen for a result
        // gets RESULT_OK even if the request fails or the user leaves at once.
        setResult(RESULT_OK);
        showProgressDialog();
        socialBiblePresenter.getEncy();
    }

    @Override
    public void onEncy(EncyResponse response) {
        StringBuilder text = new StringBuilder();
        // A missing institution or licence list just leaves that section out; if both are null the
        // view is set to empty text.
        if (response.getInstInfo() != null) {
            text.append("收单机构：").append(response.getInstInfo().getInstName()).append("\n\n");
        }
        if (response.getPaymentLicInfo() != null) {
            for (PaymentLicBean lic : response.getPaymentLicInfo()) {
                // Each licence becomes one block: company name, labelled lines for legal person,
                // address, business type, area and validity, then a blank line. A null field is
                // written as the text "null", as StringBuilder.append does.
                text.append(lic.getCompanyName()).append("\n法人：").append(lic.getLegalerName())
                        .append("\n地址：").append(lic.getCompanyAddr())
                        .append("\n业务类型：").append(lic.getBizTypeDesc())
                        .append("\n业务覆盖范围：").append(lic.getBizArea())
                        .append("\n有效期：").append(lic.getLicValidPeriod()).append("\n\n");
            }
        }
        ((TextView) findViewById(R.id.tv_bible)).setText(text);
    }
}
