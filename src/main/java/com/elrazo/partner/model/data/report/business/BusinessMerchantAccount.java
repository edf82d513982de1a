/*
 * Stores a merchant's settlement account as a LitePal entity: account number and name, account
 * type, card phone, identity document data and several image fields. Extending LitePalSupport lets
 * each instance be saved, updated or deleted through the LitePal API, with the private fields as
 * its columns. The accessors here only change the in-memory copy until such a call runs.
 */
package com.elrazo.partner.model.data.report.business;

import org.litepal.crud.LitePalSupport;

public class BusinessMerchantAccount extends LitePalSupport {

    /**
     * All fields are private Strings that stay null until set. Values are stored unchecked, so
     * formats are up to the code that fills them.
     */
    private String accNum;
    private String accName;
    private String accountType;
    private String bankcardPhone;
    private String isLegalSettle;
    private String imgBankcard;
    private String imgOpenAccPermission;
    private String imgNonCorporateAuthorization;
    /**
     * The begin and end of the identity card validity are two independent Strings, and no check
     * here keeps the begin before the end.
     */
    private String idCardValidityPeroidBegin;
    private String idCardValidityPeroid;
    private String idCardNum;

    public String getAccNum() {
        return accNum;
    }

    public String getAccName() {
        return accName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBankcardPhone() {
        return bankcardPhone;
    }

    public String getIsLegalSettle() {
        return isLegalSettle;
    }

    public String getImgBankcard() {
        return imgBankcard;
    }

    public String getImgOpenAccPermission() {
        return imgOpenAccPermission;
    }

    public String getImgNonCorporateAuthorization() {
        return imgNonCorporateAuthorization;
    }

    public String getIdCardValidityPeroidBegin() {
        return idCardValidityPeroidBegin;
    }

    public String getIdCardValidityPeroid() {
        return idCardValidityPeroid;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    /**
     * Setters only update this object. A later save or update call from LitePalSupport is needed
     * for the change to reach the database.
     */
    public void setAccNum(String accNum) {
        this.accNum = accNum;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setBankcardPhone(String bankcardPhone) {
        this.bankcardPhone = bankcardPhone;
    }

    public void setIsLegalSettle(String isLegalSettle) {
        this.isLegalSettle = isLegalSettle;
    }

    public void setImgBankcard(String imgBankcard) {
        this.imgBankcard = imgBankcard;
    }

    public void setImgOpenAccPermission(String imgOpenAccPermission) {
        this.imgOpenAccPermission = imgOpenAccPermission;
    }

    public void setImgNonCorporateAuthorization(String imgNonCorporateAuthorization) {
        this.imgNonCorporateAuthorization = imgNonCorporateAuthorization;
    }

    public void setIdCardValidityPeroidBegin(String idCardValidityPeroidBegin) {
        this.idCardValidityPeroidBegin = idCardValidityPeroidBegin;
    }

    public void setIdCardValidityPeroid(String idCardValidityPeroid) {
        this.idCardValidityPeroid = idCardValidityPeroid;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }
}
