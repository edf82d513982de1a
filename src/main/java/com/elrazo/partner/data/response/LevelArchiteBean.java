/*
 * Plain holder for one grade entry with a level, a rate and a trade amount interval, all as raw
 * strings. Nothing here parses the rate or splits the interval, so callers must handle their text
 * format.
 */
package com.elrazo.partner.data.response;

/**
 * <p>
 * 获取注册、增值的收益比例等级关系
 */

public class LevelArchiteBean {
    private String prftLevel;
    private String prftRate;
    private String tradeAmtInterval;

    public String getPrftLevel() {
        return prftLevel;
    }

    public void setPrftLevel(String prftLevel) {
        this.prftLevel = prftLevel;
    }

    public String getTradeAmtInterval() {
        return tradeAmtInterval;
    }

    public void setTradeAmtInterval(String tradeAmtInterval) {
        this.tradeAmtInterval = tradeAmtInterval;
    }

    public String getPrftRate() {
        return prftRate;
    }

    public void setPrftRate(String prftRate) {
        this.prftRate = prftRate;
    }
}
