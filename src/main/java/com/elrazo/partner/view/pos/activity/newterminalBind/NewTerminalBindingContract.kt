/*
 * Declares the contract between the terminal swap screen and its presenter. The view supplies the
 * merchant code and the old and new terminal codes through getters, and receives the outcome
 * through onSwapSuccess or onSwapFailure, while the presenter exposes only submit.
 */
package com.elrazo.partner.view.pos.activity.newterminalBind

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.pos.MerTerminalSwapResponse

interface NewTerminalBindingContract {
    interface View : MvpView {

        /**
         * 获取商户编号
         */
        fun getMerCode(): String

        /**
         * 获取旧的终端号
         */
        fun  getTerminalCode(): String

        /**
         * 提交终端变更成功
         */
        fun onSwapSuccess(swapInfo: MerTerminalSwapResponse.MerTerminalSwapInfo, prompt: Boolean)

        /**
         * 获取新的终端号
         */
        fun getNewTerminalCode(): String

        /**
         * 提交终端变更失败
         */
        fun onSwapFailure(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        /**
         * 提交终端变更
         */
        fun submit(prompt: Boolean)
    }
}
