/*
 * Contract between the social screen's view and its presenter. The presenter fetches news and a
 * team overview. The view receives each result, and for news it can also receive a failure code
 * and message.
 */
package com.elrazo.partner.presentation.screen.social;

import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.data.response.TeamOverviewResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface SocialContract {
    interface View extends BaseContract.View {
        void getSocialNewsed(HeadlinesResponse headlinesResponse);
        void getSocialNewsFailed(String code, String msg);
        void onGetTeamOverview(TeamOverviewResponse teamOverviewResponse);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getSocialNews(String newsTypes, String userId, String flag, String accessToken);
        void TeamOverview();
    }
}
