/*
 * Pairs the getEncy request with the onEncy callback that receives the reference data.
 */
package com.elrazo.partner.presentation.screen.social.bible;

import com.elrazo.partner.data.response.EncyResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 展业宝典：机构和支付牌照等百科资料（u/Ency）。
 */
public interface SocialBibleContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void getEncy();
    }

    interface View extends BaseContract.View {
        void onEncy(EncyResponse response);
    }
}
