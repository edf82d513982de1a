/*
 * Plain holder for one grade entry, pairing a pointLevel with its levelLabel; both are kept as
 * strings and never parsed or validated here.
 */
package com.elrazo.partner.data.response;

public class IntegralArchiteBean {
    private String pointLevel;
    private String levelLabel;

    public String getPointLevel() {
        return pointLevel;
    }

    public void setPointLevel(String pointLevel) {
        this.pointLevel = pointLevel;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }
}
