/*
 * Serializable response that groups four parts: a list of PaymentLicBean, one InstType, a list of
 * MchtCtgyBean and a list of PosReplyBean. The three lists have getters and setters. instInfo has
 * only a getter, so it can be read but not replaced through this class.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

public class EncyResponse extends BaseResponse implements Serializable {

    private List<PaymentLicBean> paymentLicInfo;

    private InstType instInfo;

    private List<MchtCtgyBean> mchtCtgyCodeInfo;

    private List<PosReplyBean> posReplyCodeInfo;

    public InstType getInstInfo() {
        return instInfo;
    }

    public List<MchtCtgyBean> getMchtCtgyCodeInfo() {
        return mchtCtgyCodeInfo;
    }

    public void setMchtCtgyCodeInfo(List<MchtCtgyBean> mchtCtgyCodeInfo) {
        this.mchtCtgyCodeInfo = mchtCtgyCodeInfo;
    }

    public List<PosReplyBean> getPosReplyCodeInfo() {
        return posReplyCodeInfo;
    }

    public void setPosReplyCodeInfo(List<PosReplyBean> posReplyCodeInfo) {
        this.posReplyCodeInfo = posReplyCodeInfo;
    }

    public List<PaymentLicBean> getPaymentLicInfo() {
        return paymentLicInfo;
    }

    public void setPaymentLicInfo(List<PaymentLicBean> paymentLicInfo) {
        this.paymentLicInfo = paymentLicInfo;
    }

    /**
     * Holds three read-only strings, instNo, instName and instType. Each is null when absent from
     * the data.
     */
    public static class InstType{

        private String instNo;

        private String instName;

        private String instType;

        public String getInstNo() {
            return instNo;
        }

        public String getInstName() {
            return instName;
        }

        public String getInstType() {
            return instType;
        }

    }

}
