/*
 * Wraps a download result in BaseResponse: nullable code, message and url.
 */
package com.elrazo.partner.model.data.common

import com.elrazo.partner.model.data.base.BaseResponse

class DownloadResponse:BaseResponse<DownloadResponse.DownloadInfo>(){
    data class DownloadInfo(val code:String?,val msg:String?,val url:String?)
}
