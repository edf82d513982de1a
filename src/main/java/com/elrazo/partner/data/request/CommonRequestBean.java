/*
 * Mutable, Java-serializable holder for five string fields, each with a plain getter and setter
 * and no validation. Every field stays null until it is set.
 */
package com.elrazo.partner.data.request;

import java.io.Serializable;

public class CommonRequestBean implements Serializable {

    /**
     * Shares the names clt, os, sernbr, usrip and ver with AccessTokenResponse, though the two
     * classes are not related by type.
     */
    private String ver;
    /**客户端类型*/
    private String clt;
    /**操作系统类型*/
    private String os;
    /**序列号*/
    private String sernbr;
    /**登录ip*/
    private String usrip;

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getClt() {
        return clt;
    }

    public void setClt(String clt) {
        this.clt = clt;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getSernbr() {
        return sernbr;
    }

    public void setSernbr(String sernbr) {
        this.sernbr = sernbr;
    }

    public String getUsrip() {
        return usrip;
    }

    public void setUsrip(String usrip) {
        this.usrip = usrip;
    }
}
