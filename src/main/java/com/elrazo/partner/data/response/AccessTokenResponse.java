/*
 * Plain mutable holder for eight string fields, each with a matching getter and setter. Unlike the
 * other response classes it does not extend BaseResponse, so it carries none of that class's
 * members. Five of its field names, clt, os, sernbr, usrip and ver, match those in
 * CommonRequestBean.
 */
package com.elrazo.partner.data.response;

public class AccessTokenResponse {
    private String admin;
    private String clt;
    private String iss;
    private String os;
    private String sernbr;
    /**
     * ts is kept as a string like every other field, so any parsing of it is left to the caller.
     */
    private String ts;
    private String usrip;
    private String ver;

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getClt() {
        return clt;
    }

    public void setClt(String clt) {
        this.clt = clt;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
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

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getUsrip() {
        return usrip;
    }

    public void setUsrip(String usrip) {
        this.usrip = usrip;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
