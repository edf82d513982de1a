/*
 * Casts the response to clazz; null passes through, and an object of another type throws
 * ClassCastException.
 */
package com.elrazo.partner.presentation.utils;

/**
 * 应答类型检查：确认转换器交来的对象就是该接口声明的应答类型，原样返回。
 */
public class ParseUtil {

    public static <T> T parse(Object response, Class<T> clazz) {
        return clazz.cast(response);
    }
}
