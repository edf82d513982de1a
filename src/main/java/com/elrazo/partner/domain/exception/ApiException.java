/*
 * Checked exception that pairs a server result code, kept in a mutable field, with the message
 * passed to Exception.
 */
package com.elrazo.partner.domain.exception;

public class ApiException extends Exception {
    private String rsp_code;

    public ApiException(String code, String msg) {
        super(msg);
        this.rsp_code = code;
    }


    public String getCode() {
        return rsp_code;
    }

    public void setCode(String code) {
        this.rsp_code = code;
    }
}
