/*
 * As an IOException subtype it can be thrown where I/O errors are allowed and caught apart from
 * others.
 */
package com.elrazo.partner.domain.exception;

import java.io.IOException;

/**
 * 没有网络、请求超时或域名无法解析；表示层提示"网络出问题了"。
 */
public class NoNetworkException extends IOException {

    public NoNetworkException() {
        super();
    }

    public NoNetworkException(String message) {
        super(message);
    }
}
