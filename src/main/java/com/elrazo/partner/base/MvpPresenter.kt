package com.elrazo.partner.base

interface MvpPresenter<V : MvpView> {

    fun attachView(view: V)

    fun detachView()
}
