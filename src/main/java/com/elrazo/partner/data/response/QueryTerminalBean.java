/*
 * Describes one terminal device row, with serial number, status, bind time, product, merchant
 * number and product description all held as strings. The only constructor takes all six values,
 * so there is no no-argument constructor. productDes has a getter but no setter, so after
 * construction it cannot be changed through this class.
 */
package com.elrazo.partner.data.response;

public class QueryTerminalBean {
    private String  devSn;//: (string, optional): 设备SN ,
    private String  devStatus; //设备状态
    private String bindTime;//: (string, optional): 绑定时间 ,
    private String product;//:(string, optional): 产品 ,
    private String mchtId;//: (string, optional): 商户号 ,
    private String productDes;//: (string, optional): 产品描述

    /**
     * All six parameters are String, so passing them in the wrong order still compiles and
     * silently swaps the values.
     */
    public QueryTerminalBean(String devSn, String devStatus, String bindTime, String product, String mchtId, String productDes) {
        this.devSn = devSn;
        this.devStatus = devStatus;
        this.bindTime = bindTime;
        this.product = product;
        this.mchtId = mchtId;
        this.productDes = productDes;
    }

    public String getProductDes() {
        return productDes;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public String getDevStatus() {
        return devStatus;
    }

    public void setDevStatus(String devStatus) {
        this.devStatus = devStatus;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }
}
