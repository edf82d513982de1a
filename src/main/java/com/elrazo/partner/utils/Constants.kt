/*
 * Holds process-wide values shared between screens: a scan-to-pay request code, the province and
 * city picks, and a withdrawal flag. The mutable fields keep their last value until a screen
 * overwrites them or the process ends.
 */
package com.elrazo.partner.utils

/**
 * 描述: 全局共享的常量与状态
 */
object Constants {

    /**
     * 扫码收款的 startActivityForResult 请求码
     */
    object scanToPay {
        const val requestCode = 0x0101
    }

    /**
     * 省市区逐级选择时记下的结果
     */
    object ProvinceCityCountry {
        var cityParentCode = ""
        var provinceCode = ""
        var provinceName = ""
        var provinceGbCode = ""
        var cityCode = ""
        var cityName = ""
        var cityGbCode = ""
    }

    /**
     * 是否由提现流程进入（绑卡后回到提现）
     */
    var withdrawal = false
}
