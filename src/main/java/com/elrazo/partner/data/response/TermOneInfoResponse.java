package com.elrazo.partner.data.response;

import java.util.List;

/*
机具查询
* */
public class TermOneInfoResponse extends BaseResponse {

    /**
     * devPrice : 1.00
     * devSsn : 0002
     * devCnt : 2
     * unitSsn : 46
     * devName : 固话
     * ownerCity : 510100
     * ownerProv : 510000
     */

    private List<QueryTerminalBean> devInfo;

    /**
     * Getter only, so devInfo stays null until deserialization sets it. Sample counts and prices
     * are strings.
     */
    public List<QueryTerminalBean> getDevInfo() {
        return devInfo;
    }
}
