package com.elrazo.partner.data.response;

import java.io.Serializable;

/**
 * 所有接口应答的公共部分：message 里是应答码（"00000000" 为成功）和说明；提现应答另带到账金额。
 */
public class BaseResponse implements Serializable {

    private Message message;
    private String arrivalAmt;//	到账金额（分）

    public Message getMessage() {
        return message;
    }

    public String getArrivalAmt() {
        return arrivalAmt;
    }

    public static class Message implements Serializable {
        private String resCode;
        private String resMsg;

        public String getResCode() {
            return resCode;
        }

        public String getResMsg() {
            return resMsg;
        }
    }
}
