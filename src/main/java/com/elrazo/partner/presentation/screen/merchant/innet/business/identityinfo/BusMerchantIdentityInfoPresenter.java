/*
 * Keeps the interactor and preferences passed to its constructor in fields and adds no behaviour
 * of its own beyond BasePresenter and the empty presenter contract.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.identityinfo;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import javax.inject.Inject;

public class BusMerchantIdentityInfoPresenter extends BasePresenter<BusMerchantIdentityInfoContract.View> implements BusMerchantIdentityInfoContract.Presenter {
    @Inject
    public BusMerchantIdentityInfoPresenter(InNetInteractor interactor, Preferences preferences) {
        inNetInteractor = interactor;
        this.preferences = preferences;
    }

    /**
     * Package-visible rather than private, so classes in this package can read or replace these
     * references after construction.
     */
    InNetInteractor inNetInteractor;
    Preferences preferences;

}
