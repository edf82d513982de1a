/*
 * Response that carries a single mchtId string, null when the value is absent.
 */
package com.elrazo.partner.data.response;

public class MchtJoinResponse extends BaseResponse {
    private String mchtId;

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }
}
