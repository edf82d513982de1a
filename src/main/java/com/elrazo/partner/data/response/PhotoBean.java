/*
 * Groups the photos for a store and its legal representative, with one string per photo: store
 * views, lease, ID cards, bank cards, licences, shop front, premises and POS device. Each field
 * has a plain getter and setter. Nothing ties the fields together or requires any of them to be
 * set, so any photo that was not supplied reads as null. Unlike PaymentLicBean, this class does
 * not implement Serializable.
 */
package com.elrazo.partner.data.response;

public class PhotoBean {
    /**
     * Store views A, B and C are separate slots; supplying fewer photos simply leaves the later
     * slots null.
     */
    private String businessPlaceA;    //门店实景图A
    private String businessPlaceB;    //    门店实景图B
    private String businessPlaceC;    //    门店实景图C
    private String businessLease;    //    门店租赁合同
    private String businessWitness;    //    拍照证明
    /**
     * innet_idcard_front and innet_idcard_back use snake_case, unlike idCardFront and idCardBack.
     * Their getters keep the underscore, as in getInnet_idcard_front, so any code that maps by
     * property name sees these exact spellings.
     */
    private String innet_idcard_front;
    private String innet_idcard_back;
    /**
     * This pair is separate from the innet_idcard pair, and nothing copies one pair into the
     * other, so callers must set the same pair they later read.
     */
    private String idCardFront;    //    法人证件正面照
    private String idCardBack; //    法人证件反面照
    private String idCardHand;  //手持证件照
    /**
     * One of several bank-card fields, along with busBankCard_front, busBankCard_back, indBankCard
     * and indCreBankCard; each is stored independently of the others.
     */
    private String bankCard;  //银行卡照

    /**
     * individualLicense, businessLicense and buslic are three separate licence fields; setting one
     * leaves the others null.
     */
    private String individualLicense;    //**个体户营业执照**
    private String businessLicense;    //**小微营业执照**
    private String businessHeadDoor;    //**门头照**
    private String businessPremise;    //**经营场所照**
    private String businessPos;    //**POS机正面照**

    /**
     * Front and back are two fields, and their getters keep the underscore, as in
     * getBusBankCard_back.
     */
    private String busBankCard_front; //    银行卡（正）
    private String busBankCard_back; //    银行卡（反）
    private String buslic; //    营业执照
    private String indBankCard;
    private String indCreBankCard;

    public String getBusinessPlaceA() {
        return businessPlaceA;
    }

    public void setBusinessPlaceA(String businessPlaceA) {
        this.businessPlaceA = businessPlaceA;
    }

    public String getBusinessPlaceB() {
        return businessPlaceB;
    }

    public void setBusinessPlaceB(String businessPlaceB) {
        this.businessPlaceB = businessPlaceB;
    }

    public String getBusinessPlaceC() {
        return businessPlaceC;
    }

    public void setBusinessPlaceC(String businessPlaceC) {
        this.businessPlaceC = businessPlaceC;
    }

    public String getBusinessLease() {
        return businessLease;
    }

    public void setBusinessLease(String businessLease) {
        this.businessLease = businessLease;
    }

    public String getBusinessWitness() {
        return businessWitness;
    }

    public void setBusinessWitness(String businessWitness) {
        this.businessWitness = businessWitness;
    }

    public String getInnet_idcard_front() {
        return innet_idcard_front;
    }

    public void setInnet_idcard_front(String innet_idcard_front) {
        this.innet_idcard_front = innet_idcard_front;
    }

    public String getInnet_idcard_back() {
        return innet_idcard_back;
    }

    public void setInnet_idcard_back(String innet_idcard_back) {
        this.innet_idcard_back = innet_idcard_back;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getIdCardHand() {
        return idCardHand;
    }

    public void setIdCardHand(String idCardHand) {
        this.idCardHand = idCardHand;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getIndividualLicense() {
        return individualLicense;
    }

    public void setIndividualLicense(String individualLicense) {
        this.individualLicense = individualLicense;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getBusinessHeadDoor() {
        return businessHeadDoor;
    }

    public void setBusinessHeadDoor(String businessHeadDoor) {
        this.businessHeadDoor = businessHeadDoor;
    }

    public String getBusinessPremise() {
        return businessPremise;
    }

    public void setBusinessPremise(String businessPremise) {
        this.businessPremise = businessPremise;
    }

    public String getBusinessPos() {
        return businessPos;
    }

    public void setBusinessPos(String businessPos) {
        this.businessPos = businessPos;
    }

    public String getBusBankCard_front() {
        return busBankCard_front;
    }

    public void setBusBankCard_front(String busBankCard_front) {
        this.busBankCard_front = busBankCard_front;
    }

    public String getBusBankCard_back() {
        return busBankCard_back;
    }

    public void setBusBankCard_back(String busBankCard_back) {
        this.busBankCard_back = busBankCard_back;
    }

    public String getBuslic() {
        return buslic;
    }

    public void setBuslic(String buslic) {
        this.buslic = buslic;
    }

    public String getIndBankCard() {
        return indBankCard;
    }

    public void setIndBankCard(String indBankCard) {
        this.indBankCard = indBankCard;
    }

    public String getIndCreBankCard() {
        return indCreBankCard;
    }

    public void setIndCreBankCard(String indCreBankCard) {
        this.indCreBankCard = indCreBankCard;
    }
}
