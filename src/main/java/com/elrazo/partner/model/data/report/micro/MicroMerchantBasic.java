/*
 * Stores the basic-info step of a micro-merchant draft as one LitePal row: the class name gives
 * the table and each private field gives a column. Every value is a String that stays null until
 * set, and nothing is written until save or update is called. Bank-card number and validity are
 * kept here, while the settlement account number lives in MicroMerchantAccount.
 */
package com.elrazo.partner.model.data.report.micro;

import org.litepal.crud.LitePalSupport;

/**
 * 小微商户基础信息（本地草稿）
 */
public class MicroMerchantBasic extends LitePalSupport {
    private String mercName;
    private String phone;
    private String idCardNum;
    /**
     * The bank card has a single validity field, bankcardValidityPeroid, unlike the legal-person
     * card, which keeps both a Begin and a plain validity field.
     */
    private String bankcardID;
    private String legalcardValidityPeroidBegin;
    private String legalcardValidityPeroid;
    private String bankcardValidityPeroid;
    private String bizScope;
    /**
     * mccType, mcc and customMccType are three independent strings, and the class stores whatever
     * combination the caller sets.
     */
    private String mccType;
    private String mcc;
    private String customMccType;
    /**
     * The province, city and area codes are separate columns, so a draft can hold a partial
     * address selection.
     */
    private String provCode;
    private String cityCode;
    private String areaCode;
    private String addrDetail;
    private String saleId;

    /**
     * Reads only the in-memory value; after LitePal loads a row whose column was never written, it
     * returns null.
     */
    public String getMercName() {
        return mercName;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getBankcardID() {
        return bankcardID;
    }

    public String getLegalcardValidityPeroidBegin() {
        return legalcardValidityPeroidBegin;
    }

    public String getLegalcardValidityPeroid() {
        return legalcardValidityPeroid;
    }

    public String getBankcardValidityPeroid() {
        return bankcardValidityPeroid;
    }

    public String getBizScope() {
        return bizScope;
    }

    public String getMccType() {
        return mccType;
    }

    public String getMcc() {
        return mcc;
    }

    public String getCustomMccType() {
        return customMccType;
    }

    public String getProvCode() {
        return provCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public String getSaleId() {
        return saleId;
    }

    /**
     * Sets only the field in memory. Clearing a value with null and then calling update leaves the
     * old column text in place, because LitePal's update skips default values unless setToDefault
     * names the field.
     */
    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setBankcardID(String bankcardID) {
        this.bankcardID = bankcardID;
    }

    public void setLegalcardValidityPeroidBegin(String legalcardValidityPeroidBegin) {
        this.legalcardValidityPeroidBegin = legalcardValidityPeroidBegin;
    }

    public void setLegalcardValidityPeroid(String legalcardValidityPeroid) {
        this.legalcardValidityPeroid = legalcardValidityPeroid;
    }

    public void setBankcardValidityPeroid(String bankcardValidityPeroid) {
        this.bankcardValidityPeroid = bankcardValidityPeroid;
    }

    public void setBizScope(String bizScope) {
        this.bizScope = bizScope;
    }

    public void setMccType(String mccType) {
        this.mccType = mccType;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setCustomMccType(String customMccType) {
        this.customMccType = customMccType;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }
}
