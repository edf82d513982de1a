/*
 * Defines the calls between the address picker screen and its presenter: the view supplies request
 * inputs through getters and receives list, empty and error results.
 */
package com.elrazo.partner.view.mine.activity.area

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.AddrAreaResponse

interface AddrAreaContract {
    interface View: MvpView{
        /**
         * isEnd true means no further page should be requested.
         */
        fun showAreaList(info: AddrAreaResponse.AddrAreaInfo,  isEnd: Boolean)
        fun showError(msg: String?)
        fun showEmpty()
        fun getAreaCode2(): String?
        fun getToken2(): String?
        fun getOfficeCode3():String?
        fun getComeFrom():String?
        fun getPage():Int
    }

    interface Presenter : MvpPresenter<View> {
        fun loadData(isFinish:Boolean)
    }
}
