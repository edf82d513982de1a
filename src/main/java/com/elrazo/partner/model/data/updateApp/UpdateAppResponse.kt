/*
 * Typed response for an app update check; its payload carries device, version and build details
 * plus needUpdate, updType and packageUrl, all as non-null strings.
 */
package com.elrazo.partner.model.data.updateApp

import com.elrazo.partner.model.data.base.BaseResponse

class UpdateAppResponse : BaseResponse<UpdateAppResponse.UpdateAppResponseInfo>() {
    /**
     * Flags such as needUpdate are strings, so callers compare text rather than booleans.
     */
    data class UpdateAppResponseInfo(
        val code: String,
        val msg: String,
        val appCurrVer: String,
        val buildNbr: String,
        val desc: String,
        val devModel: String,
        val devName: String,
        val devType: String,
        val needUpdate: String,
        val officeCode: String,
        val packageUrl: String,
        val systemVer: String,
        val updType: String,
        val version: String,
        val versionName: String
    )
}
