/*
 * MVP contract for the edit-address screen: the view reports modify and delete outcomes and
 * exposes the form values that the presenter reads to build requests.
 */
package com.elrazo.partner.view.order.activity.modifyAddress

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo

interface ModifyAddressContract {
    interface View:MvpView{
        fun onModifySuccess(info: VerifyCodeInfo)

        fun onModifyError(msg: String?)

        fun onDeleteSuccess(info: VerifyCodeInfo)

        fun onDeleteError(msg: String?)

        /**
         * Each getter may return null, which validation treats like a blank value.
         */
        fun getAddrId(): String?

        fun getLinkName(): String?

        fun getPhone(): String?

        fun getProvinceCode(): String?

        fun getCityCode(): String?

        fun getCountryCode(): String?

        fun getAddr(): String?


    }

    interface Presenter:MvpPresenter<View>{
        fun submitModify()

        fun submitDelete()
    }
}
