/*
 * Presenter for the onboarding type screen. It keeps its injected MerchantInteractor and
 * Preferences and adds no methods of its own, so the activity does all the navigation.
 */
package com.elrazo.partner.presentation.screen.merchant.innet;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.MerchantInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import javax.inject.Inject;

public class CaseInNetWayPresenter extends BasePresenter<CaseInNetWayContract.View>
        implements CaseInNetWayContract.Presenter {

    /**
     * Held from the constructor but not used by any code in this class.
     */
    MerchantInteractor merchantInteractor;
    Preferences preferences;

    @Inject
    public CaseInNetWayPresenter(MerchantInteractor merchantInteractor, Preferences preferences) {
        this.merchantInteractor = merchantInteractor;
        this.preferences = preferences;
    }


}
