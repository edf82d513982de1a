/*
 * Describes one partner in a ranking list: ID, name, rank, monthly trade amount and count, and an
 * image URL. Every field is a plain string with a getter and a setter.
 */
package com.elrazo.partner.data.response;

/**
最新排行 Bean 类
 */
public class SocialRankingBean {
    private String partnerId;           //合伙人编号
    private String partnerName;         //合伙人名称
    /**
     * The rank is held as text; compare it numerically, since "10" sorts before "9" as a string.
     */
    private String rankNum;             //合伙人当前周期的排名
    private String txnMMAmt;            //合伙人自己交易金额(月)
    private String txnMMCnt;            //合伙人自己交易笔数(月)
    /**
     * This field has no comment beside it; the class only stores and returns the value.
     */
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRankNum() {
        return rankNum;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getTxnMMCnt() {
        return txnMMCnt;
    }

    public void setTxnMMCnt(String txnMMCnt) {
        this.txnMMCnt = txnMMCnt;
    }

    public String getTxnMMAmt() {
        return txnMMAmt;
    }

    public void setTxnMMAmt(String txnMMAmt) {
        this.txnMMAmt = txnMMAmt;
    }
}
