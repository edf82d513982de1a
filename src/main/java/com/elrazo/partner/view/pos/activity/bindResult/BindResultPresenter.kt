package com.elrazo.partner.view.pos.activity.bindResult

import com.elrazo.partner.base.BasePresenter

class BindResultPresenter : BasePresenter<BindResultContract.View>(), BindResultContract.Presenter {
    override fun requestData(showToast: Boolean) {
        val params = this.params
        // The !! throws if the view is detached or buildRequestParams returns null.
        executeRequest(repository().queryOfficeAccount(view()?.buildRequestParams(params)!!), showToast)
    }


}
