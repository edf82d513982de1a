/*
 * Pairs the main screen's view callbacks with its presenter requests: login results come back
 * through onGetLoginResult and guide-page data through onStartGuidePageResponse.
 */
package com.elrazo.partner.presentation.screen.main;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.StartGuidePageResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface MainContract {
    interface View extends BaseContract.View {
        void onGetLoginResult(BaseResponse baseResponse);
        void onStartGuidePageResponse(StartGuidePageResponse response);
    }

    interface Presenter extends BaseContract.Presenter<MainContract.View>{
        void login(String verCode, String oSType, String appKey,String appType);

        /**
         * pageType is the only value the caller supplies; MainPresenter fills in version, client,
         * branch and OS itself.
         */
        void getStartGuidePage(String pageType);
    }
}
