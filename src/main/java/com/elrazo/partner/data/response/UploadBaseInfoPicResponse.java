/*
 * Adds one string field, imgArchType, to the base response, stored and returned unchanged by its
 * accessors.
 */
package com.elrazo.partner.data.response;

public class UploadBaseInfoPicResponse extends BaseResponse {


    private String imgArchType;

    public String getImgArchType() {
        return imgArchType;
    }

    public void setImgArchType(String imgArchType) {
        this.imgArchType = imgArchType;
    }
}
