/*
 * Presenter for the income detail screen that only stores the injected income interactor and
 * preferences, adding no methods beyond those inherited from BasePresenter.
 */
package com.elrazo.partner.presentation.screen.income.detail;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InComeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import javax.inject.Inject;

public class IncomeDetailPresenter extends BasePresenter<IncomeDetailContract.View> implements  IncomeDetailContract.Presenter{

    Preferences preferences;
    InComeInteractor inComeInteractor;

    /**
     * Dagger builds the presenter through this constructor, as IncomeDetailPresenter_Factory does
     * with its interactor and preferences providers.
     */
    @Inject
    public IncomeDetailPresenter(InComeInteractor inComeInteractor, Preferences preferences){
        this.inComeInteractor = inComeInteractor;
        this.preferences = preferences;
    }

}
