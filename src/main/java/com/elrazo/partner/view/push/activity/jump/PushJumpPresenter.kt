/*
 * Marks a pushed message as read by sending its id as a signed parameter through
 * repository.verifyCode8, passing showLoading on to request.
 */
package com.elrazo.partner.view.push.activity.jump

import com.elrazo.partner.base.BasePresenter

/**
 * @description 推送跳转模块
 */
class PushJumpPresenter : BasePresenter<PushJumpContract.View>(), PushJumpContract.Presenter {

    /**
     * 消息已读接口
     */
    override fun markMessageRead(showLoading: Boolean, msgId: String) {
        val params = params
        params["msgId"] = msgId
        request(repository.verifyCode8(view?.addSignedParams(params)!!), showLoading)
    }
}
