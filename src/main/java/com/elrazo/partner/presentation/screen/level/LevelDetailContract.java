/*
 * Pairs the level-detail request with its callback: the presenter's PartnerLevelDet starts the
 * load, and the view's onGetPartnerLevelDetResult receives the response.
 */
package com.elrazo.partner.presentation.screen.level;

import com.elrazo.partner.data.response.PartnerLevelDetResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface LevelDetailContract {
    interface Presenter extends BaseContract.Presenter<View> {
        void PartnerLevelDet();
    }

    interface View extends BaseContract.View {
        void onGetPartnerLevelDetResult(PartnerLevelDetResponse partnerLevelDetResponse);
    }
}
