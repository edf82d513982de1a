package com.elrazo.partner.utils

/**
 * 描述: 百度 OCR 的应用 key
 */
object OtherUtils {

    fun getOcrApiKey(): String = "ocr_api_key"

    fun getOcrSecretKey(): String = "ocr_secret_key"
}
