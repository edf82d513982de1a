/*
 * Carries a single string code for the profit-sharing mode over the BaseResponse fields; any value
 * other than the two listed is passed through unchecked.
 */
package com.elrazo.partner.data.response;

public class SharedTypeResponse extends BaseResponse {

    private String shareType;//0：自我分成 1：下级分成

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}
