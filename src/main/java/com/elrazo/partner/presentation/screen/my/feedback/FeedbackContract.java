/*
 * Pairs the feedback screen's view and presenter: the presenter takes a title and content to
 * submit, and the view receives the server response through onGetFeedback.
 */
package com.elrazo.partner.presentation.screen.my.feedback;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface FeedbackContract {

    interface Presenter extends BaseContract.Presenter<View>{
        void feedback(String title, String content);

    }

    interface View extends BaseContract.View{
        void onGetFeedback(BaseResponse response);

    }
}
