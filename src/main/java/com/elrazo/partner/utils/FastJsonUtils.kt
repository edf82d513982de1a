/*
 * Parses JSON text into the given class with fastjson; parse errors aren't caught and reach the
 * caller.
 */
package com.elrazo.partner.utils

import com.alibaba.fastjson.JSON

/**
 * 描述: JSON 转对象
 */
object FastJsonUtils {

    fun <T> parseObject(json: String?, clazz: Class<T>): T = JSON.parseObject(json, clazz)
}
