/*
 * Plain holder of seven string values for one notice, each with a getter and setter; none of them
 * is parsed or validated.
 */
package com.elrazo.partner.data.response;

public class NoticeBean {
    private String stlIdCard;
    private String accName;
    /**
     * Kept as strings, so number-like values keep their exact text, including leading zeros that a
     * numeric type would drop.
     */
    private String mercNum;
    private String settleNum;
    private String refNum;
    /**
     * type is stored as free text, and nothing in this class restricts it to a fixed set of
     * values.
     */
    private String type;
    private String noticeId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRefNum() {
        return refNum;
    }

    public void setRefNum(String refNum) {
        this.refNum = refNum;
    }

    public String getSettleNum() {
        return settleNum;
    }

    public void setSettleNum(String settleNum) {
        this.settleNum = settleNum;
    }

    public String getMercNum() {
        return mercNum;
    }

    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getStlIdCard() {
        return stlIdCard;
    }

    public void setStlIdCard(String stlIdCard) {
        this.stlIdCard = stlIdCard;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}
