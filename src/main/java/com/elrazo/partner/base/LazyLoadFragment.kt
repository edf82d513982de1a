package com.elrazo.partner.base

import android.os.Bundle
import android.view.View

/**
 * 描述: 懒加载 Fragment。第一次对用户可见（且视图已创建）时调用 lazyLoad，之后再不可见时调用 onInvisible。
 * 加载框经由 onLoadStart / onLoadComplete，子类可按加载方式（首次、下拉、加载更多）改成自己的提示。
 */
abstract class LazyLoadFragment<M : MvpView, T : BasePresenter<M>> : BaseFragment<M, T>() {

    private var isViewReady = false

    private var isLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isLoaded = false
        initViews()
        super.onViewCreated(view, savedInstanceState)
        isViewReady = true
    }

    override fun onResume() {
        super.onResume()
        checkLoad()
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            checkLoad()
        } else if (isLoaded) {
            onInvisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            checkLoad()
        } else if (isLoaded) {
            onInvisible()
        }
    }

    @Suppress("DEPRECATION")
    private fun checkLoad() {
        if (isViewReady && !isLoaded && userVisibleHint && !isHidden && isResumed) {
            isLoaded = true
            lazyLoad()
        }
    }

    /**
     * 视图创建后、initData 之前调用
     */
    open fun initViews() {}

    /**
     * 第一次可见时加载数据
     */
    open fun lazyLoad() {}

    /**
     * 已加载过、又变为不可见时调用
     */
    open fun onInvisible() {}

    override fun showLoading() {
        onLoadStart()
    }

    override fun hideLoading() {
        onLoadComplete()
    }

    open fun onLoadStart() {
        super.showLoading()
    }

    open fun onLoadComplete() {
        super.hideLoading()
    }

    /**
     * 一次刷新结束（isFinish 为 true）或重新开始
     */
    open fun setRefreshFinish(isFinish: Boolean) {}
}
