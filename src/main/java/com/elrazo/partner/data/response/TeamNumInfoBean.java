/*
 * Serializable team-member entry; level and leader flag are strings, so they are compared as text,
 * and each field is read-only and null when the response omits it.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;

/**
 * 团队成员：名字、头像、等级，leaderFlag 标出队长。
 */
public class TeamNumInfoBean implements Serializable {
    private String partnerName;
    private String imgUrl;
    private String partnerLevel;
    private String leaderFlag;

    public String getPartnerName() {
        return partnerName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPartnerLevel() {
        return partnerLevel;
    }

    public String getLeaderFlag() {
        return leaderFlag;
    }
}
