/*
 * Holds a period's partner ranking: the current user's name and own position, plus a list of
 * ranked SocialRankingBean entries. All values are kept as strings without parsing.
 */
package com.elrazo.partner.data.response;

import java.util.List;

/**
 * 查询周期分润排行
 */
public class SocialRankResponse extends BaseResponse {

    private String hhrName;             //合伙人姓名
    private String indexSelf;           //当前用户的排名

    /**
     * The list is returned as stored; the class neither sorts it nor checks that rankNum values
     * are in sequence.
     */
    private List<SocialRankingBean> rankingInfo;

    public String getHhrName() {
        return hhrName;
    }

    public void setHhrName(String hhrName) {
        this.hhrName = hhrName;
    }

    public String getIndexSelf() {
        return indexSelf;
    }

    public void setIndexSelf(String indexSelf) {
        this.indexSelf = indexSelf;
    }

    public List<SocialRankingBean> getRankingInfo() {
        return rankingInfo;
    }

    public void setRankingInfo(List<SocialRankingBean> rankingInfo) {
        this.rankingInfo = rankingInfo;
    }
}
