/*
 * Pay-password query response for the home page; BaseResponse is typed directly on
 * HomePayPasswdQueryItem, while HomePayPasswdQueryInfo wraps one such item together with code and
 * msg.
 */
package com.elrazo.partner.model.data.home.home

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * 首页支付密码查询数据
 */
class HomePayPasswdQuery : BaseResponse<HomePayPasswdQuery.HomePayPasswdQueryItem>() {
    data class HomePayPasswdQueryInfo(
        val code: String?,
        val msg: String?,
        val homePayPasswdQueryItem: HomePayPasswdQueryItem
    )

    /**
     * checkAmount is the only non-nullable field here.
     */
    data class HomePayPasswdQueryItem(
        val msg: String?,
        val code: String?,
        val checkAmount: String,
        val modifyLastDate: String?,/*修改日期*/
        val passwdFlag: String?,
        val payPasswdMAX: String?,
        val payPasswdStatus: String?,//支付密码状态
        val smsAmount: String?,
    )

}
