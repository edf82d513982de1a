/*
 * Adds one string field, regMobileNo, to BaseResponse, with a plain getter and setter.
 */
package com.elrazo.partner.data.response;

/**
 * 获取验证码
 */

public class GetCodeResponse extends BaseResponse{

    private String regMobileNo;

    public String getRegMobileNo() {
        return regMobileNo;
    }

    public void setRegMobileNo(String regMobileNo) {
        this.regMobileNo = regMobileNo;
    }
}
