/*
 * Holds a terminal sequence number and a tels String as a LitePal entity, stored unchecked through
 * its setters and persisted by LitePalSupport calls.
 */
package com.elrazo.partner.model.data.report.business;

import org.litepal.crud.LitePalSupport;

public class BusinessMerchantProduct extends LitePalSupport {
    private String terminalSeqNum;
    private String tels;

    public String getTerminalSeqNum() {
        return terminalSeqNum;
    }

    public String getTels() {
        return tels;
    }

    public void setTerminalSeqNum(String terminalSeqNum) {
        this.terminalSeqNum = terminalSeqNum;
    }

    public void setTels(String tels) {
        this.tels = tels;
    }
}
