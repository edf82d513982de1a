/*
 * Pairs the message screen's view and presenter: the presenter's NoticeList requests the notices
 * of one message type, and the view receives the result in onGetNoticeList.
 */
package com.elrazo.partner.presentation.screen.message;

import com.elrazo.partner.data.response.NoticeListResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface MessageContaract {
    interface View extends BaseContract.View {
        void onGetNoticeList(NoticeListResponse response);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void NoticeList(String msgType);
    }
}
