/*
 * Presenter for the follow screen. Its injected constructor stores a HomeInteractor, and it
 * declares no methods beyond those inherited from BasePresenter.
 */
package com.elrazo.partner.presentation.screen.my.follow;

import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import javax.inject.Inject;

public class MyFollowPresenter extends BasePresenter<MyFollowContract.View> implements MyFollowContract.Presenter {

    HomeInteractor homeInteractor;

    @Inject
    public MyFollowPresenter(HomeInteractor homeInteractor){
        this.homeInteractor = homeInteractor;
    }
}
