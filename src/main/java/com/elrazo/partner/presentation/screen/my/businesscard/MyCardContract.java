/*
 * Pairs the card screen's single request, reporting a share by type, with the single view callback
 * that receives its response.
 */
package com.elrazo.partner.presentation.screen.my.businesscard;

import com.elrazo.partner.data.response.SharedTypeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 我的名片：分享后登记一次分享（tsk/HotspotSharing）。
 */
public interface MyCardContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void getSharedType(String shareType);
    }

    interface View extends BaseContract.View {
        void getSharedTyped(SharedTypeResponse response);
    }
}
