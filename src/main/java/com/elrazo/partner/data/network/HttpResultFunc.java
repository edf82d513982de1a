/*
 * Maps any server response string to null through an androidx Function, ignoring its input.
 */
package com.elrazo.partner.data.network;

import androidx.arch.core.util.Function;

/**
 * 服务器返回数据的处理函数，当前直接返回 null
 */

public class HttpResultFunc implements Function<String, String> {
    @Override
    public String apply(String baseResponse) {
        return null;
    }
}
