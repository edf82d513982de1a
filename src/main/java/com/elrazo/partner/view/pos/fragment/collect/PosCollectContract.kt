/*
 * Defines the contract between the POS collection screen and its presenter. The presenter pulls
 * the amount, device serial and coordinates from the view and submits them. It then calls back
 * into the view to show a message, show a verification prompt or start the terminal payment.
 */
package com.elrazo.partner.view.pos.fragment.collect

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.pos.MobilePosPayResponse

interface PosCollectContract {
    interface View : MvpView {
        /**
         * 显示警告信息
         */
        fun showMessage(msg :String?)
        /**
         * 获取交易金额
         */
        fun getAmount() :String?

        /**
         * 获取设备SN
         */
        fun getDeviceSn():String?

        /**
         *  获取Pos上送经度
         */
        fun getLongitude() :String?

        /**
         *  获取Pos上送纬度
         */
        fun getLatitude() :String?


        /**
         * 手动鉴权提示
         */
        fun showVerifyRequired(info: MobilePosPayResponse.MobilePosPayInfo)


        /**
         * POS交易流程
         */
        fun startPay(info: MobilePosPayResponse.MobilePosPayInfo)
    }

    /**
     * 协议继承于基类协议
     */
    interface Presenter : MvpPresenter<View> {

        /**
         * 提交POS交易
         */
        fun submitPay()

    }
}
