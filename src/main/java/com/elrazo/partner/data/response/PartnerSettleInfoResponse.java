/*
 * Carries a partner's settlement account details as plain strings on top of BaseResponse: ID
 * number, account name, account number, bank number, bank name and reserved mobile number. Each
 * field has a matching getter and setter that do no checking or formatting. Values such as the
 * account number keep any leading zeros or spaces they were stored with, because none is held as a
 * number.
 */
package com.elrazo.partner.data.response;

public class PartnerSettleInfoResponse extends BaseResponse {
    private String idNbr;//	证件号
    private String setlAccountName;//	收款账户名
    private String setlAccountNo;//	收款银行账号
    private String recvBankNo;//	收款银行行号
    private String recvBankName;//	收款银行
    private String accMobileNo;//	预留手机号

    public String getIdNbr() {
        return idNbr;
    }

    public void setIdNbr(String idNbr) {
        this.idNbr = idNbr;
    }

    public String getSetlAccountName() {
        return setlAccountName;
    }

    public void setSetlAccountName(String setlAccountName) {
        this.setlAccountName = setlAccountName;
    }

    public String getSetlAccountNo() {
        return setlAccountNo;
    }

    public void setSetlAccountNo(String setlAccountNo) {
        this.setlAccountNo = setlAccountNo;
    }

    public String getRecvBankNo() {
        return recvBankNo;
    }

    public void setRecvBankNo(String recvBankNo) {
        this.recvBankNo = recvBankNo;
    }

    public String getRecvBankName() {
        return recvBankName;
    }

    public void setRecvBankName(String recvBankName) {
        this.recvBankName = recvBankName;
    }

    public String getAccMobileNo() {
        return accMobileNo;
    }

    public void setAccMobileNo(String accMobileNo) {
        this.accMobileNo = accMobileNo;
    }
}
