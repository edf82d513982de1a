/*
 * Defines the MVP pair for the common statistics screen. The view supplies a type string through
 * getType and receives either AllStatisticsInfo or a text message, while the presenter's loadData
 * takes a boolean flag.
 */
package com.elrazo.partner.view.statistical.fragment.common

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.statistical.AllStatisticsResponse

/**
 * 类描述：公用
 */
interface CommonStatisticalContract {
    interface View : MvpView {
        fun showStatistics(info: AllStatisticsResponse.AllStatisticsInfo)
        fun showMessage(msg :String)
        fun getType(): String?
    }

    interface Presenter : MvpPresenter<View> {
        fun loadData(isSaveData:Boolean)
    }
}
