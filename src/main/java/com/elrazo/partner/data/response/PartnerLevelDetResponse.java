package com.elrazo.partner.data.response;

/**
 * code (string, optional): 错误码 ,
 * msg (string, optional): 错误描述 ,
 * currPointVal (string, optional): 当前积分和 ,
 * currPointLevel (string, optional): 当前合伙人等级 ,
 * currLevelLabel (string, optional): 当前合伙人等级标签“新手”、“资深”等 ,
 * currImgUrl (string, optional): 当前合伙人等级未点亮图片路径 ,
 * upgradePointVal (string, optional): 升级条件当前积分和 ,
 * upgradePointLevel (string, optional): 待升级合伙人等级 ,
 * upgradeLevelLabel (string, optional): 待升级等级标签 ,
 * upgradeImgUrl (string, optional): 待升级合伙人等级未点亮图片路径
 */
public class PartnerLevelDetResponse extends BaseResponse {
    /**
     * Every field in this class is a String, and an absent one reads as null. The point values
     * must be parsed before they can be compared. Comparing them as text misorders numbers: "90"
     * sorts after "100".
     */
    private String currPointVal;    // (string, optional): 当前积分和 ,
    private String currPointLevel;// (string, optional): 当前合伙人等级 ,
    private String currLevelLabel;//    (string, optional): 当前合伙人等级标签“新手”、“资深”等 ,
    private String currImgUrl;//    (string, optional): 当前合伙人等级未点亮图片路径 ,
    /**
     * The upgrade* fields describe the next level, and the curr* fields describe the present one.
     * Keep each pair on the same side when you read them together.
     */
    private String upgradePointVal;//    (string, optional): 升级条件当前积分和 ,
    private String upgradePointLevel;//    (string, optional): 待升级合伙人等级 ,
    private String upgradeLevelLabel;//    (string, optional): 待升级等级标签 ,
    private String upgradeImgUrl;//    (string, optional): 待升级合伙人等级未点亮图片路径

    public String getCurrPointVal() {
        return currPointVal;
    }

    public void setCurrPointVal(String currPointVal) {
        this.currPointVal = currPointVal;
    }

    public String getCurrPointLevel() {
        return currPointLevel;
    }

    public void setCurrPointLevel(String currPointLevel) {
        this.currPointLevel = currPointLevel;
    }

    public String getCurrLevelLabel() {
        return currLevelLabel;
    }

    public void setCurrLevelLabel(String currLevelLabel) {
        this.currLevelLabel = currLevelLabel;
    }

    public String getCurrImgUrl() {
        return currImgUrl;
    }

    public void setCurrImgUrl(String currImgUrl) {
        this.currImgUrl = currImgUrl;
    }

    public String getUpgradePointVal() {
        return upgradePointVal;
    }

    public void setUpgradePointVal(String upgradePointVal) {
        this.upgradePointVal = upgradePointVal;
    }

    public String getUpgradePointLevel() {
        return upgradePointLevel;
    }

    public void setUpgradePointLevel(String upgradePointLevel) {
        this.upgradePointLevel = upgradePointLevel;
    }

    public String getUpgradeLevelLabel() {
        return upgradeLevelLabel;
    }

    public void setUpgradeLevelLabel(String upgradeLevelLabel) {
        this.upgradeLevelLabel = upgradeLevelLabel;
    }

    public String getUpgradeImgUrl() {
        return upgradeImgUrl;
    }

    public void setUpgradeImgUrl(String upgradeImgUrl) {
        this.upgradeImgUrl = upgradeImgUrl;
    }
}
