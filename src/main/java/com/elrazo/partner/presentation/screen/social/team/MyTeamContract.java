/*
 * Pairs the team screen's requests with the callbacks that carry their results. The presenter asks
 * for the team overview, the member list and a share registration, and the view receives each
 * response, plus a code and message when the member request fails.
 */
package com.elrazo.partner.presentation.screen.social.team;

import com.elrazo.partner.data.response.SharedTypeResponse;
import com.elrazo.partner.data.response.TeamNumResponse;
import com.elrazo.partner.data.response.TeamOverviewResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 我的战队：战队概况、成员、分享登记。
 */
public interface MyTeamContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void TeamOverview();

        void getTeamNum(String partnerId, String regMobileNo);

        void getSharedType(String partnerId, String regMobileNo, String shareType);
    }

    interface View extends BaseContract.View {
        void onGetTeamOverview(TeamOverviewResponse teamOverviewResponse);

        void getTeamNumed(TeamNumResponse response);

        void getTeamNumFailed(String code, String msg);

        void getSharedTyped(SharedTypeResponse response);
    }
}
