/*
 * A single detail row: a name plus an int count and an int amount, both 0 until set. It sits
 * inside FenRunSearchBean's prftDDDet list and does not extend BaseResponse.
 */
package com.elrazo.partner.data.response;

public class FenRunSearchDetail {

    private String name;
    private int txnDDCnt;
    private int prftDDAmt;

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

    public int getPrftDDAmt() {
        return prftDDAmt;
    }

    public void setPrftDDAmt(int prftDDAmt) {
        this.prftDDAmt = prftDDAmt;
    }
}
