package com.elrazo.arch;

/**
 * 表示层基类：持有视图，视图销毁时解除。
 */
public abstract class BaseMVPPresenter<V extends BaseMVPContract.View> implements BaseMVPContract.Presenter<V> {

    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public V getView() {
        return view;
    }

    @Override
    public void onPresenterCreated() {
    }
}
