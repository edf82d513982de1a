/*
 * Innermost tier of the trade search result: a name with its own count and amount for one date,
 * both numbers held as int.
 */
package com.elrazo.partner.data.response;

public class MyTradSearchDetail {
    // 按日流水details
    private String name;
    private int txnDDCnt;
    /**
     * Reads 0 when never set.
     */
    private int txnDDAmt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTxnDDCnt() {
        return txnDDCnt;
    }

    public void setTxnDDCnt(int txnDDCnt) {
        this.txnDDCnt = txnDDCnt;
    }

    public int getTxnDDAmt() {
        return txnDDAmt;
    }

    public void setTxnDDAmt(int txnDDAmt) {
        this.txnDDAmt = txnDDAmt;
    }
}
