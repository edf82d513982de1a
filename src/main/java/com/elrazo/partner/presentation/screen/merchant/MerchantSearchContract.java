/*
 * One search call covers two lookups chosen by a flag, and both report through the same callback.
 */
package com.elrazo.partner.presentation.screen.merchant;

import com.elrazo.partner.data.response.SearchMerInfoResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 商户查询：查我的商户（mt/MchtInfo），或查可绑终端的商户（mt/MchtInfo4Join）。
 */
public interface MerchantSearchContract {

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * forBind selects the bind-oriented lookup instead of the plain merchant search.
         */
        void searchMerchant(String keyword, boolean forBind);
    }

    interface View extends BaseContract.View {
        void onSearchMerInfo(SearchMerInfoResponse response);
    }
}
