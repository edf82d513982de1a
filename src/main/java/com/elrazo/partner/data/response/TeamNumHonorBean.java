/*
 * Serializable honor-board entry with only a display name and an image URL string, both read-only
 * and null when absent.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;

/**
 * 团队荣誉榜上的成员。
 */
public class TeamNumHonorBean implements Serializable {
    private String partnerName;
    private String imgUrl;

    public String getPartnerName() {
        return partnerName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
