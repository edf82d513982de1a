/*
 * Holds one micro-merchant record as a flat set of String fields: area, province and city codes,
 * merchant and rate details, bank card and settlement data, identity document data and photo
 * fields. Every field but one has a getter and a setter. Nothing here computes or validates.
 * Values go in through setters or direct field writes and come out unchanged, so any format rules
 * live in the code that fills the object. Because it is Serializable and holds only String fields,
 * standard Java serialization can write an instance whole.
 */
package com.elrazo.partner.model.data.report;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or renaming a field changes that value, and bytes written with the old shape then fail
 * to deserialize with InvalidClassException.
 */
public class MicroMerchantsInfo implements Serializable{

    /**
     * Every field but merChannelCode is public, so callers may read and write these fields
     * directly as well as through the accessors. Both routes reach the same storage, and an unset
     * field reads as null.
     */
    public String areaCode;
    public String provCode;
    public String mcc;
    public String mercName;
    public String rateCode;
    public String saleId;
    /**
     * Unlike its neighbours this field is private, so outside code reaches it only through
     * getMerChannelCode and setMerChannelCode. Default serialization still writes it because it is
     * not transient.
     */
    private String merChannelCode;
    public String cityCode;
    public String addrDetail;
    public String phone;
    /**
     * Kept apart from phone, and no code here derives one from the other. A caller that changes
     * one must set the other itself if the two are meant to match.
     */
    public String phoneShow;
    public String policyFlag;
    public String bankName;
    public String bankCode;
    public String bankNameBranch;
    public String bankCodeBranch;
    public String bankCardProvCode;
    public String bankCardCityCode;
    /**
     * Unlike bankCardProvCode and bankCardCityCode beside it, this field has no getter or setter,
     * so it can only be read or set through the public field.
     */
    public String bankCardAreaCode;
    public String bankcardID;
    public String bankcardValidityPeroid;
    public String accNum;
    public String verifyDebitCardNum;
    public String verifyDebitPhoneYL;
    public String products;
    /**
     * This flag, policyFlag and depositFlag are plain Strings rather than booleans. The class
     * therefore accepts any text or null, and the callers fix what each value means.
     */
    public String isOpenD1;
    public String idCardNum;
    public String legalcardValidityPeroid;
    /**
     * The name starts with a capital letter, so its accessors are getIdentityNumber and
     * setIdentityNumber. It is stored separately from idCardNum, and nothing links the two.
     */
    public String IdentityNumber;
    public String legalcardValidityPeroidBegin;
    public String bizScope;
    public String customMccType;
    public String mccType;
    public String profitType;
    public String cardPositivePhoto;
    public String cardNegativePhoto;
    public String cardHandHoldPhoto;
    public String settleWay;
    public String settleName;
    public String depositFlag;
    public String terminalNo;


    /**
     * Getters return the stored reference unchanged. Because String is immutable, callers cannot
     * alter this object through the returned value.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public String getProvCode() {
        return provCode;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMercName() {
        return mercName;
    }

    public String getRateCode() {
        return rateCode;
    }

    public String getSaleId() {
        return saleId;
    }

    /**
     * 商户通道
     */
    public String getMerChannelCode() {
        return merChannelCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneShow() {
        return phoneShow;
    }

    public String getPolicyFlag() {
        return policyFlag;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankNameBranch() {
        return bankNameBranch;
    }

    public String getBankCodeBranch() {
        return bankCodeBranch;
    }

    public String getBankCardProvCode() {
        return bankCardProvCode;
    }

    public String getBankCardCityCode() {
        return bankCardCityCode;
    }

    public String getBankcardID() {
        return bankcardID;
    }

    public String getBankcardValidityPeroid() {
        return bankcardValidityPeroid;
    }

    public String getAccNum() {
        return accNum;
    }

    public String getVerifyDebitCardNum() {
        return verifyDebitCardNum;
    }

    public String getVerifyDebitPhoneYL() {
        return verifyDebitPhoneYL;
    }

    public String getProducts() {
        return products;
    }

    public String getIsOpenD1() {
        return isOpenD1;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getLegalcardValidityPeroid() {
        return legalcardValidityPeroid;
    }

    public String getIdentityNumber() {
        return IdentityNumber;
    }

    public String getLegalcardValidityPeroidBegin() {
        return legalcardValidityPeroidBegin;
    }

    public String getBizScope() {
        return bizScope;
    }

    public String getCustomMccType() {
        return customMccType;
    }

    public String getMccType() {
        return mccType;
    }

    public String getProfitType() {
        return profitType;
    }

    public String getCardPositivePhoto() {
        return cardPositivePhoto;
    }

    public String getCardNegativePhoto() {
        return cardNegativePhoto;
    }

    public String getCardHandHoldPhoto() {
        return cardHandHoldPhoto;
    }

    public String getSettleWay() {
        return settleWay;
    }

    public String getSettleName() {
        return settleName;
    }

    public String getDepositFlag() {
        return depositFlag;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    /**
     * Setters assign without checks, so null, empty or badly formatted values are stored as given
     * and the last call wins.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    public void setRateCode(String rateCode) {
        this.rateCode = rateCode;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public void setMerChannelCode(String merChannelCode) {
        this.merChannelCode = merChannelCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneShow(String phoneShow) {
        this.phoneShow = phoneShow;
    }

    public void setPolicyFlag(String policyFlag) {
        this.policyFlag = policyFlag;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankNameBranch(String bankNameBranch) {
        this.bankNameBranch = bankNameBranch;
    }

    public void setBankCodeBranch(String bankCodeBranch) {
        this.bankCodeBranch = bankCodeBranch;
    }

    public void setBankCardProvCode(String bankCardProvCode) {
        this.bankCardProvCode = bankCardProvCode;
    }

    public void setBankCardCityCode(String bankCardCityCode) {
        this.bankCardCityCode = bankCardCityCode;
    }

    public void setBankcardID(String bankcardID) {
        this.bankcardID = bankcardID;
    }

    public void setBankcardValidityPeroid(String bankcardValidityPeroid) {
        this.bankcardValidityPeroid = bankcardValidityPeroid;
    }

    public void setAccNum(String accNum) {
        this.accNum = accNum;
    }

    public void setVerifyDebitCardNum(String verifyDebitCardNum) {
        this.verifyDebitCardNum = verifyDebitCardNum;
    }

    public void setVerifyDebitPhoneYL(String verifyDebitPhoneYL) {
        this.verifyDebitPhoneYL = verifyDebitPhoneYL;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public void setIsOpenD1(String isOpenD1) {
        this.isOpenD1 = isOpenD1;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setLegalcardValidityPeroid(String legalcardValidityPeroid) {
        this.legalcardValidityPeroid = legalcardValidityPeroid;
    }

    /**
     * The assignment needs no this because the parameter identityNumber differs in case from the
     * field IdentityNumber. Renaming either one to match the other would make this line assign the
     * parameter to itself.
     */
    public void setIdentityNumber(String identityNumber) {
        IdentityNumber = identityNumber;
    }

    public void setLegalcardValidityPeroidBegin(String legalcardValidityPeroidBegin) {
        this.legalcardValidityPeroidBegin = legalcardValidityPeroidBegin;
    }

    public void setBizScope(String bizScope) {
        this.bizScope = bizScope;
    }

    public void setCustomMccType(String customMccType) {
        this.customMccType = customMccType;
    }

    public void setMccType(String mccType) {
        this.mccType = mccType;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    public void setCardPositivePhoto(String cardPositivePhoto) {
        this.cardPositivePhoto = cardPositivePhoto;
    }

    public void setCardNegativePhoto(String cardNegativePhoto) {
        this.cardNegativePhoto = cardNegativePhoto;
    }

    public void setCardHandHoldPhoto(String cardHandHoldPhoto) {
        this.cardHandHoldPhoto = cardHandHoldPhoto;
    }

    /**
     * settleWay and settleName are set independently. Nothing here keeps them consistent with each
     * other or with the bank card fields.
     */
    public void setSettleWay(String settleWay) {
        this.settleWay = settleWay;
    }

    public void setSettleName(String settleName) {
        this.settleName = settleName;
    }

    public void setDepositFlag(String depositFlag) {
        this.depositFlag = depositFlag;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }
}
