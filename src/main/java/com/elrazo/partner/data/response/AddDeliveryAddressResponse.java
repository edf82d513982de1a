/*
 * Extends BaseResponse with one string field, recvMobileNo, readable and writable through its
 * getter and setter.
 */
package com.elrazo.partner.data.response;

public class AddDeliveryAddressResponse extends BaseResponse {

    private String recvMobileNo;

    public String getRecvMobileNo() {
        return recvMobileNo;
    }

    public void setRecvMobileNo(String recvMobileNo) {
        this.recvMobileNo = recvMobileNo;
    }
}
