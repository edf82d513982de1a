package com.elrazo.partner.utils

/**
 * Map 工具
 */
object MapUtils {

    /**
     * 按键名升序拼成 key1=value1&key2=value2 作为签名原文；值为 null 的键不参与。
     */
    fun sortAndJoin(params: Map<String, String?>): String =
            params.filterValues { it != null }.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
}
