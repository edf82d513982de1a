/*
 * Defines the screen's contract: the presenter loads applicants for an optional date range, and
 * the view receives the response.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger;

import com.elrazo.partner.data.response.ApplicantResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface ClientManagerConstract {


    interface View extends BaseContract.View {
        void onApplicantResponse(ApplicantResponse response);
    }


    interface Presenter extends BaseContract.Presenter<ClientManagerConstract.View> {
        /**
         * Empty strings mean no date range is sent.
         */
        void getApplicant(String time1, String time2);
    }

}
