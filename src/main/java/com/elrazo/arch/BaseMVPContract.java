package com.elrazo.arch;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * 基础 MVP 契约：视图提供生命周期绑定，表示层持有视图。
 */
public interface BaseMVPContract {

    interface View {
        <T> LifecycleTransformer<T> getRxLifeCycle();
    }

    interface Presenter<V extends View> {
        void attachView(V view);

        void detachView();

        V getView();

        /**
         * 视图创建完成、表示层已挂上视图之后调用一次。
         */
        void onPresenterCreated();
    }
}
