/*
 * Open and generic so each response type fixes T; every field is mutable and starts null.
 */
package com.elrazo.partner.model.data.base

import java.io.Serializable

/**
 * 接口返回的外层结构：code/msg 为整体结果，data 为各接口自己的数据（其中通常也带 code/msg）。
 */
open class BaseResponse<T> : Serializable {
    var code: String? = null
    var msg: String? = null
    var data: T? = null
}
