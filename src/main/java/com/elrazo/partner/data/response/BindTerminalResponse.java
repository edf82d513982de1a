/*
 * Adds one string field, devSn, to BaseResponse, with a getter and setter.
 */
package com.elrazo.partner.data.response;

/**
 * 终端绑定/解绑
 */

public class BindTerminalResponse extends BaseResponse {

    private String devSn;

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }
}
