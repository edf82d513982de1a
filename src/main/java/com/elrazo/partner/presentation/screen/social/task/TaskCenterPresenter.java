/*
 * Runs both task-center requests through SocialInteractor with params from signedParams,
 * subscribing on io and observing on the main thread. Each success hides the progress dialog and
 * then calls the matching view callback; failures go to showRequestError. The two methods share
 * only the injected preferences and interactor.
 */
package com.elrazo.partner.presentation.screen.social.task;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SocialInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 取任务列表、领取完成任务的积分奖励。
 */
public class TaskCenterPresenter extends BasePresenter<TaskCenterContract.View> implements TaskCenterContract.Presenter {

    Preferences preferences;
    SocialInteractor socialInteractor;

    @Inject
    public TaskCenterPresenter(Preferences preferences, SocialInteractor socialInteractor) {
        this.preferences = preferences;
        this.socialInteractor = socialInteractor;
    }

    @Override
    public void getTokenTask() {
        // Sends only the signed base params built from the preferences. The lifecycle transformer
        // requires a view to be attached when this is called.
        socialInteractor.getTokenTask(signedParams(preferences))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onTokenTask(response);
                }, this::showRequestError);
    }

    @Override
    public void getTaskReward(String taskSsn) {
        // Adds the single pair taskSsn to the signed params; the value passes through unchanged.
        socialInteractor.getTaskReward(signedParams(preferences, "taskSsn", taskSsn))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onTaskReward(response);
                }, this::showRequestError);
    }
}
