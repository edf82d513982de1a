/*
 * Response that carries a single idNbr string beside whatever BaseResponse holds; it is null until
 * set.
 */
package com.elrazo.partner.data.response;

/**
 * @desc  录入身份证
 */
public class InputBaseInfoResponse extends BaseResponse {
    private String idNbr;

    public String getIdNbr() {
        return idNbr;
    }

    public void setIdNbr(String idNbr) {
        this.idNbr = idNbr;
    }
}
