/*
 * Holds one partner's profile, balances, verification states, location codes and share links as a
 * response object built on BaseResponse. Most values stay as strings exactly as stored, while
 * currBalance and pointBalance are doubles. Callers read values through the getters. allBalance,
 * currVasBalance and sharingCrLink have no setter, so they can only be filled by code that writes
 * the fields directly. No method here checks, parses or relates one field to another, so each
 * getter returns whatever was last stored.
 */
package com.elrazo.partner.data.response;

/**
 * 合伙人信息
 */
public class PartnerInfoResponse extends BaseResponse {
    /**
     * Read through getAllBalance only: there is no setter, so this stays null unless it is
     * assigned by code that writes the field directly.
     */
    private String allBalance;//   (string, optional): 余额不含冻结金额 ,
    private String currVasBalance;//   (string, optional): 当前通卡分润备付金余额 ,
    private String couponCnt;//    (string, optional): 优惠券数量 ,
    private String sharingLink;//   (string, optional): M分享链接 ,
    private String personalLabel;//   (string, optional): 个性化名片标签 ,
    private String vldBalance;//   (string, optional): 账户余额 ,
    private String vldOutBalance;//   (string, optional): 可提现余额 ,
    /**
     * PartnerSettleInfoResponse also has an idNbr field. The two are separate fields, and nothing
     * here keeps them in step.
     */
    private String idNbr;//   (string, optional): 证件号 ,
    private String imgUrl;//   (string, optional): 头像图片 ,
    private String vfyIdcardDesc;//   (string, optional): 实名认证状态描述 ,
    private String vfySetlCardDesc;//   (string, optional): 结算卡认证状态描述 ,
    /**
     * Kept as a raw string. This class defines no values for on or off, so callers must compare
     * against whatever values the sender uses.
     */
    private String payPwdFlag;//   (string, optional): 是否开通提现密码 ,
    /**
     * Primitive double, so when nothing sets it, it reads as 0.0. An absent value can't be told
     * apart from a real zero, whereas the string balances stay null instead.
     */
    private double currBalance;//   账户余额 ,
    /**
     * Same default as currBalance: an unset value reads as 0.0, not null.
     */
    private double pointBalance;//   当前通卡积分余额 ,
    private String partnerName;//   (string, optional): 合伙人名称 ,
    private String partnerNickname;//   (string, optional): 合伙人昵称 ,
    private String partnerLevel;//   (string, optional): 合伙人等级 ,
    /**
     * State code that pairs with vfyIdcardDesc, just as vfySetlCardFlag pairs with
     * vfySetlCardDesc. Nothing here keeps a code and its text in step.
     */
    private String vfyIdcardFlag;//   (string, optional): 实名认证状态 ,
    private String vfySetlCardFlag;//   (string, optional): 结算卡认证状态 ,
    private String spreadCode;//   (string, optional): 推广码 ,
    private String regTime;//   (string, optional): 注册时间 ,
    /**
     * Province, city and district are three independent codes; no check ties a city to its
     * province or a district to its city.
     */
    private String provinceCode;//   (string, optional): 所在地-省 ,
    private String cityCode;//   (string, optional): 所在地-市 ,
    private String districtCode;//   (string, optional): 所在地-区 ,
    /**
     * Like allBalance and currVasBalance, this has a getter but no setter.
     */
    private String sharingCrLink; //推广页面地址


    public String getSharingCrLink() {
        return sharingCrLink;
    }

    public String getAllBalance() {
        return allBalance;
    }

    public String getCurrVasBalance() {
        return currVasBalance;
    }

    public String getCouponCnt() {
        return couponCnt;
    }

    public void setCouponCnt(String couponCnt) {
        this.couponCnt = couponCnt;
    }

    public String getSharingLink() {
        return sharingLink;
    }

    public void setSharingLink(String sharingLink) {
        this.sharingLink = sharingLink;
    }

    public String getPersonalLabel() {
        return personalLabel;
    }

    public void setPersonalLabel(String personalLabel) {
        this.personalLabel = personalLabel;
    }

    public String getVldBalance() {
        return vldBalance;
    }

    public void setVldBalance(String vldBalance) {
        this.vldBalance = vldBalance;
    }

    public String getVldOutBalance() {
        return vldOutBalance;
    }

    public void setVldOutBalance(String vldOutBalance) {
        this.vldOutBalance = vldOutBalance;
    }

    public String getIdNbr() {
        return idNbr;
    }

    public void setIdNbr(String idNbr) {
        this.idNbr = idNbr;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVfyIdcardDesc() {
        return vfyIdcardDesc;
    }

    public void setVfyIdcardDesc(String vfyIdcardDesc) {
        this.vfyIdcardDesc = vfyIdcardDesc;
    }

    public String getVfySetlCardDesc() {
        return vfySetlCardDesc;
    }

    public void setVfySetlCardDesc(String vfySetlCardDesc) {
        this.vfySetlCardDesc = vfySetlCardDesc;
    }

    public String getPayPwdFlag() {
        return payPwdFlag;
    }

    public void setPayPwdFlag(String payPwdFlag) {
        this.payPwdFlag = payPwdFlag;
    }

    public double getCurrBalance() {
        return currBalance;
    }

    /**
     * A double holds most decimal amounts only approximately: 0.1, for example, is stored as the
     * nearest binary value, so sums of balances can drift by tiny fractions.
     */
    public void setCurrBalance(double currBalance) {
        this.currBalance = currBalance;
    }

    public double getPointBalance() {
        return pointBalance;
    }

    public void setPointBalance(double pointBalance) {
        this.pointBalance = pointBalance;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPartnerNickname() {
        return partnerNickname;
    }

    public void setPartnerNickname(String partnerNickname) {
        this.partnerNickname = partnerNickname;
    }

    public String getPartnerLevel() {
        return partnerLevel;
    }

    public void setPartnerLevel(String partnerLevel) {
        this.partnerLevel = partnerLevel;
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

    public String getSpreadCode() {
        return spreadCode;
    }

    public void setSpreadCode(String spreadCode) {
        this.spreadCode = spreadCode;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }
}
