/*
 * Keeps only the terminal number of a micro-merchant draft as a LitePal column, null until set.
 */
package com.elrazo.partner.model.data.report.micro;

import org.litepal.crud.LitePalSupport;

/**
 * 小微商户产品信息（本地草稿）
 */
public class MicroMerchantProduct extends LitePalSupport {
    private String terminalNo;

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }
}
