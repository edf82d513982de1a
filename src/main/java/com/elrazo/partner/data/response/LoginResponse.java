/*
 * Response holding five string values returned after login, with plain getters and setters and no
 * logic.
 */
package com.elrazo.partner.data.response;

public class LoginResponse extends BaseResponse {

    private String partnerId;
    private String regMobileNo;
    /**
     * Both vfy flags are kept as text and nothing in this class turns them into booleans, so any
     * check of them must compare the strings themselves.
     */
    private String vfyIdcardFlag;
    private String vfySetlCardFlag;
    /**
     * Stored unparsed, with no format check, so callers receive exactly the text that was
     * assigned.
     */
    private String regPromoIndate;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getRegMobileNo() {
        return regMobileNo;
    }

    public void setRegMobileNo(String regMobileNo) {
        this.regMobileNo = regMobileNo;
    }

    public String getVfyIdcardFlag() {
        return vfyIdcardFlag;
    }

    public void setVfyIdcardFlag(String vfyIdcardFlag) {
        this.vfyIdcardFlag = vfyIdcardFlag;
    }

    public String getVfySetlCardFlag() {
        return vfySetlCardFlag;
    }

    public void setVfySetlCardFlag(String vfySetlCardFlag) {
        this.vfySetlCardFlag = vfySetlCardFlag;
    }

    public String getRegPromoIndate() {
        return regPromoIndate;
    }

    public void setRegPromoIndate(String regPromoIndate) {
        this.regPromoIndate = regPromoIndate;
    }
}
