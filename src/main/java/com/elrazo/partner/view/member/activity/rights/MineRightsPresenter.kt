/*
 * Fetches office info and member rights with the signed base params. Each reply with code "0000"
 * goes to its view method; any other code sends its message instead. The presenter does not chain
 * the two requests; the activity calls requestMemberRights once office info arrives.
 */
package com.elrazo.partner.view.member.activity.rights

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.member.MemberRightsResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse

class MineRightsPresenter : BasePresenter<MineRightsContract.View>(), MineRightsContract.Presenter {

    override fun requestOfficeInfo() {
        request(repository.officeInfo(view!!.addSignedParams(params)))
    }

    override fun requestMemberRights() {
        request(repository.memberRights(view!!.addSignedParams(params)))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is OfficeInfoResponse -> response.data?.let {
                // A reply with no data skips both branches, so the view hears nothing.
                if (it.code == "0000") {
                    view?.showOfficeInfo(it)
                } else {
                    view?.showMessage(it.msg)
                }
            }
            is MemberRightsResponse -> response.data?.let {
                if (it.code == "0000") {
                    view?.showMemberRights(it)
                } else {
                    view?.showMessage(it.msg)
                }
            }
        }
    }
}
