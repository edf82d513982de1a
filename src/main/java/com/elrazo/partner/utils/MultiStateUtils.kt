/*
 * Switches a MultiStateView between its content, empty, loading and error states. Every method
 * ignores a null view, so callers can pass a view that may not be bound yet.
 */
package com.elrazo.partner.utils

import com.kennyc.view.MultiStateView

/**
 * 描述: 切换 MultiStateView 的状态（内容 / 空 / 加载中 / 错误）
 */
object MultiStateUtils {

    fun showContent(view: MultiStateView?) {
        view?.viewState = MultiStateView.ViewState.CONTENT
    }

    fun showEmpty(view: MultiStateView?) {
        view?.viewState = MultiStateView.ViewState.EMPTY
    }

    fun toLoading(view: MultiStateView?) {
        view?.viewState = MultiStateView.ViewState.LOADING
    }

    fun showError(view: MultiStateView?) {
        view?.viewState = MultiStateView.ViewState.ERROR
    }
}
