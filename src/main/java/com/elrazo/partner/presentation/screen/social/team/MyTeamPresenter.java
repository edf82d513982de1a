/*
 * Sends the team screen's three requests through SocialInteractor and hands the results back to
 * the attached view. Each method builds signed parameters from the stored Preferences plus its own
 * arguments, runs the call on the IO scheduler, delivers on the Android main thread and passes the
 * stream through the view's getRxLifeCycle transformer. A view must be attached before any method
 * is called, because getView() is dereferenced while the chain is being built.
 */
package com.elrazo.partner.presentation.screen.social.team;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SocialInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 我的战队：u/TeamOverview 概况，u/TeamMember 成员（失败码交给界面），tsk/HotspotSharing 分享登记。
 */
public class MyTeamPresenter extends BasePresenter<MyTeamContract.View> implements MyTeamContract.Presenter {

    SocialInteractor socialInteractor;
    Preferences preferences;

    @Inject
    public MyTeamPresenter(SocialInteractor socialInteractor, Preferences preferences) {
        this.socialInteractor = socialInteractor;
        this.preferences = preferences;
    }

    @Override
    public void TeamOverview() {
        socialInteractor.TeamOverview(signedParams(preferences))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> getView().onGetTeamOverview(response), this::showRequestError);
    }

    @Override
    public void getTeamNum(String partnerId, String regMobileNo) {
        // Only this request hides the progress dialog on success and routes failures through the
        // two-argument showRequestError, so the view gets the code and message in
        // getTeamNumFailed; the other two requests use the default handler.
        socialInteractor.getTeamNum(signedParams(preferences, "partnerId", partnerId, "regMobileNo", regMobileNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().getTeamNumed(response);
                }, e -> showRequestError(e, (code, msg) -> getView().getTeamNumFailed(code, msg)));
    }

    @Override
    public void getSharedType(String partnerId, String regMobileNo, String shareType) {
        socialInteractor.getSharedType(signedParams(preferences, "partnerId", partnerId, "regMobileNo", regMobileNo, "shareType", shareType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> getView().getSharedTyped(response), this::showRequestError);
    }
}
