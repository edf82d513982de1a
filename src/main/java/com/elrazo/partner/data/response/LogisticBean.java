/*
 * One step of a tracking history: a route description, a scan type and scan time, and the
 * dspchName, dspchMobileNo and recvName values. All are stored as strings without parsing.
 */
package com.elrazo.partner.data.response;

public class LogisticBean {
    private String routeDesc;
    private String scanType;
    /**
     * scanTime is plain text, so sorting or comparing entries by time requires parsing it first;
     * string order only matches time order when every value shares one fixed-width format.
     */
    private String scanTime;
    private String dspchName;
    private String dspchMobileNo;
    private String recvName;

    public String getRouteDesc() {
        return routeDesc;
    }

    public void setRouteDesc(String routeDesc) {
        this.routeDesc = routeDesc;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public String getDspchName() {
        return dspchName;
    }

    public void setDspchName(String dspchName) {
        this.dspchName = dspchName;
    }

    public String getDspchMobileNo() {
        return dspchMobileNo;
    }

    public void setDspchMobileNo(String dspchMobileNo) {
        this.dspchMobileNo = dspchMobileNo;
    }

    public String getRecvName() {
        return recvName;
    }

    public void setRecvName(String recvName) {
        this.recvName = recvName;
    }
}
