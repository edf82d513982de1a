/*
 * Adds one string field, pointVal, to BaseResponse. Because it is a string, any numeric use must
 * parse it first.
 */
package com.elrazo.partner.data.response;

/**
 * 签到
 */

public class CheckinResponse extends BaseResponse {

    private String pointVal;

    public String getPointVal() {
        return pointVal;
    }

    public void setPointVal(String pointVal) {
        this.pointVal = pointVal;
    }
}
