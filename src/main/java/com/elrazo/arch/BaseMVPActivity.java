package com.elrazo.arch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.subjects.PublishSubject;

/**
 * MVP 界面基类：设置布局、绑定视图、挂上表示层，再交给子类初始化。
 */
public abstract class BaseMVPActivity<V extends BaseMVPContract.View, P extends BaseMVPContract.Presenter<V>>
        extends AppCompatActivity implements BaseMVPContract.View {

    private final PublishSubject<Lifecycle.Event> lifecycleSubject = PublishSubject.create();

    protected P presenter;

    protected abstract int initLayoutId();

    protected abstract void initViewsAndEvents();

    protected abstract P initPresenter();

    /**
     * 状态栏样式，子类按需覆盖。
     */
    protected void setStatueBar() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutId());
        ButterKnife.bind(this);
        setStatueBar();
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        initViewsAndEvents();
        if (presenter != null) {
            presenter.onPresenterCreated();
        }
    }

    /**
     * 界面销毁时结束的流。
     */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
