/*
 * Stores the settlement step of a micro-merchant draft in a local LitePal table: each private
 * field maps to a column, and the getters and setters touch only the in-memory object. Changes
 * reach the database only when the caller invokes an inherited method such as save or update.
 * MicroMerchantBasic and MicroMerchantProduct keep the other steps in their own tables, and no
 * field here links the three rows.
 */
package com.elrazo.partner.model.data.report.micro;

import org.litepal.crud.LitePalSupport;

/**
 * 小微商户结算信息（本地草稿）
 */
public class MicroMerchantAccount extends LitePalSupport {
    /**
     * LitePal maps columns by field name, so renaming a field points it at a different column, and
     * values saved under the old name are not read back into it.
     */
    private String settleName;
    private String accNum;
    private String phoneShow;
    private String cardPositivePhoto;
    private String cardNegativePhoto;
    private String cardHandHoldPhoto;
    private String frontOfBankCardPhoto;
    private String reverseBankCardPhoto;
    private String doorHeadPhoto;
    private String businessPremisesPhoto;

    public String getSettleName() {
        return settleName;
    }

    public String getAccNum() {
        return accNum;
    }

    public String getPhoneShow() {
        return phoneShow;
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

    public String getFrontOfBankCardPhoto() {
        return frontOfBankCardPhoto;
    }

    public String getReverseBankCardPhoto() {
        return reverseBankCardPhoto;
    }

    public String getDoorHeadPhoto() {
        return doorHeadPhoto;
    }

    public String getBusinessPremisesPhoto() {
        return businessPremisesPhoto;
    }

    /**
     * Changes only the object in memory. LitePal's update skips fields left at their default, so
     * setting this to null and then calling update keeps the stored name; setToDefault is needed
     * to clear the column.
     */
    public void setSettleName(String settleName) {
        this.settleName = settleName;
    }

    public void setAccNum(String accNum) {
        this.accNum = accNum;
    }

    public void setPhoneShow(String phoneShow) {
        this.phoneShow = phoneShow;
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

    public void setFrontOfBankCardPhoto(String frontOfBankCardPhoto) {
        this.frontOfBankCardPhoto = frontOfBankCardPhoto;
    }

    public void setReverseBankCardPhoto(String reverseBankCardPhoto) {
        this.reverseBankCardPhoto = reverseBankCardPhoto;
    }

    public void setDoorHeadPhoto(String doorHeadPhoto) {
        this.doorHeadPhoto = doorHeadPhoto;
    }

    public void setBusinessPremisesPhoto(String businessPremisesPhoto) {
        this.businessPremisesPhoto = businessPremisesPhoto;
    }
}
