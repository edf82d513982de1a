/*
 * Pairs each of the presenter's three requests with view callbacks: a success callback that gets
 * the parsed info, and a failure callback that gets the server message.
 */
package com.elrazo.partner.view.share.share

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.DevelopCodeUrlResponse
import com.elrazo.partner.model.data.home.ShareMouldResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse

interface MaterialShareContract {

    interface Presenter:MvpPresenter<View> {
        fun getOfficeInfo()
        fun getDevelopCodeUrl()
        fun getShareMould()
    }

    interface View: MvpView {
        fun onShareMouldSuccess(info: ShareMouldResponse.ShareMouldInfo)
        fun onShareMouldFail(msg: String?)
        fun onDevelopCodeUrlSuccess(info: DevelopCodeUrlResponse.DevelopCodeUrlInfo)
        fun onOfficeInfoSuccess(info: OfficeInfoResponse.OfficeInfo)
        /**
         * Unlike the other failure callbacks, this one takes a non-null message.
         */
        fun onOfficeInfoFail(msg: String)
        fun onDevelopCodeUrlFail(msg: String?)
    }
}
