/*
 * Presenter for the first bind-terminal screen. It keeps the constructor-injected
 * SalesManInteractor and Preferences and adds no behaviour of its own beyond BasePresenter.
 */
package com.elrazo.partner.presentation.screen.bindterminal;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SalesManInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import javax.inject.Inject;

public class BindTerminalFirstPresenter extends BasePresenter<BindTerminalFirstContract.View> implements BindTerminalFirstContract.Presenter {

    Preferences preferences;
    SalesManInteractor salesManInteractor;

    /**
     * Constructor injection lets the factory build the presenter with both dependencies in this
     * order.
     */
    @Inject
    public BindTerminalFirstPresenter(SalesManInteractor salesManInteractor, Preferences preferences) {
        this.salesManInteractor = salesManInteractor;
        this.preferences = preferences;
    }

}
