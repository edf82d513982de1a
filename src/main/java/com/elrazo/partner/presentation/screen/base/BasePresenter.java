package com.elrazo.partner.presentation.screen.base;

import com.elrazo.arch.BaseMVPPresenter;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class BasePresenter<V extends BaseContract.View> extends BaseMVPPresenter<V> implements BaseContract.Presenter<V> {

    /**
     * Subscribes on the IO scheduler and delivers results on the Android main thread. Apply it
     * with compose before subscribing so view updates run on the UI thread.
     */
    public <T> SingleTransformer<T, T> getIOToMainTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
