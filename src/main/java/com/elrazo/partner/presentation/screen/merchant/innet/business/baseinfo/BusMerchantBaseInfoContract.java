/*
 * Declares presenter calls to submit a business merchant's base information and to load region
 * data, together with the view callbacks that receive each result.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo;

import com.elrazo.partner.data.response.MchtJoinResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface BusMerchantBaseInfoContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void MchtJoin(String mchtName, String bizLicNo, String mchtAddr, String mcc, String legalerName, String legalerMob, String legalerIdcard, String legalerIdcardExpdate, String mchtSource, String bizLicType, String bizLicExpdate);
        /**
         * The longer overload adds products, sysId, mchtType and the province, city and area codes
         * to the short one's fields.
         */
        void MchtJoin(String mchtName, String bizLicNo, String mchtAddr, String mcc, String products, String legalerName, String legalerMob, String legalerIdcard, String legalerIdcardExpdate, String mchtSource, String bizLicType, String bizLicExpdate, String sysId, String mchtType, String provinceCode, String cityCode, String areaCode);
        void getAddress();
        /**
         * Both getAddress forms answer through getAddressed; this one also passes sourceId.
         */
        void getAddress(String sourceId);
    }

    interface View extends BaseContract.View {
        void getAddressed(RegionCodeResponse regionCodeResponse);
        void onGetMchtJoinResult(MchtJoinResponse mchtJoinResponse);
    }
}
