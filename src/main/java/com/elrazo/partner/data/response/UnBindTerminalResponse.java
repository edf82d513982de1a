/*
 * Adds one string field, devSn, to the base response, stored and returned unchanged.
 */
package com.elrazo.partner.data.response;

public class UnBindTerminalResponse extends BaseResponse {

    private String devSn;

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }
}
