/*
 * Groups a merchant's settlement fee settings as sixteen string fields: T0 and T1 settlement, each
 * split into credit (Cr) and debit (Dr) cards. Each combination has a base value, a rate, and the
 * lower and upper bounds of a qualifying range. The class only stores and returns these values; it
 * performs no arithmetic and no range checks. It is Serializable because SearchMerInfoBean holds
 * it as a field.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;

public class SetlRateInfo implements Serializable {

    /**
     * Field names follow the pattern settlement type, card type, then role. For example, t1DrTop
     * is the upper bound of the T1 debit range. Because all values are strings, nothing enforces
     * that Bottom is at most Top or that Rate falls inside that range.
     */
    private String t0CrBase;    //T0贷记费率基准
    private String t0CrBottom;  //T0贷记费率达标区间下限
    private String t0CrRate;    //T0贷记费率
    private String t0CrTop;     //T0贷记费率达标区间上限
    private String t0DrBase;    //T0借记费率基准
    private String t0DrBottom;  //T0借记费率达标区间下限
    private String t0DrRate;    //T0借记费率
    private String t0DrTop;     //T0借记费率达标区间上限
    private String t1CrBase;    //T1贷记费率基准
    private String t1CrBottom;  //T1贷记费率达标区间下限
    private String t1CrRate;    //T1贷记费率
    private String t1CrTop;     //T1贷记费率达标区间上限
    private String t1DrBase;    //T1借记手续费基准
    private String t1DrBottom;  //T1借记费率达标区间下限
    private String t1DrRate;    //T1借记费率
    private String t1DrTop;     //T1借记费率达标区间上限

    /**
     * Getters and setters are ordered T0 then T1, and debit before credit, unlike the field list.
     * Each pair reads or writes only its own field, so their order has no effect.
     */
    public String getT0DrRate() {
        return t0DrRate;
    }

    public void setT0DrRate(String t0DrRate) {
        this.t0DrRate = t0DrRate;
    }

    public String getT0DrTop() {
        return t0DrTop;
    }

    public void setT0DrTop(String t0DrTop) {
        this.t0DrTop = t0DrTop;
    }

    public String getT0DrBottom() {
        return t0DrBottom;
    }

    public void setT0DrBottom(String t0DrBottom) {
        this.t0DrBottom = t0DrBottom;
    }

    public String getT0DrBase() {
        return t0DrBase;
    }

    public void setT0DrBase(String t0DrBase) {
        this.t0DrBase = t0DrBase;
    }

    public String getT0CrRate() {
        return t0CrRate;
    }

    public void setT0CrRate(String t0CrRate) {
        this.t0CrRate = t0CrRate;
    }

    public String getT0CrTop() {
        return t0CrTop;
    }

    public void setT0CrTop(String t0CrTop) {
        this.t0CrTop = t0CrTop;
    }

    public String getT0CrBottom() {
        return t0CrBottom;
    }

    public void setT0CrBottom(String t0CrBottom) {
        this.t0CrBottom = t0CrBottom;
    }

    public String getT0CrBase() {
        return t0CrBase;
    }

    public void setT0CrBase(String t0CrBase) {
        this.t0CrBase = t0CrBase;
    }

    public String getT1DrRate() {
        return t1DrRate;
    }

    public void setT1DrRate(String t1DrRate) {
        this.t1DrRate = t1DrRate;
    }

    public String getT1DrTop() {
        return t1DrTop;
    }

    public void setT1DrTop(String t1DrTop) {
        this.t1DrTop = t1DrTop;
    }

    public String getT1DrBottom() {
        return t1DrBottom;
    }

    public void setT1DrBottom(String t1DrBottom) {
        this.t1DrBottom = t1DrBottom;
    }

    public String getT1DrBase() {
        return t1DrBase;
    }

    public void setT1DrBase(String t1DrBase) {
        this.t1DrBase = t1DrBase;
    }

    public String getT1CrRate() {
        return t1CrRate;
    }

    public void setT1CrRate(String t1CrRate) {
        this.t1CrRate = t1CrRate;
    }

    public String getT1CrTop() {
        return t1CrTop;
    }

    public void setT1CrTop(String t1CrTop) {
        this.t1CrTop = t1CrTop;
    }

    public String getT1CrBottom() {
        return t1CrBottom;
    }

    public void setT1CrBottom(String t1CrBottom) {
        this.t1CrBottom = t1CrBottom;
    }

    public String getT1CrBase() {
        return t1CrBase;
    }

    public void setT1CrBase(String t1CrBase) {
        this.t1CrBase = t1CrBase;
    }
}
