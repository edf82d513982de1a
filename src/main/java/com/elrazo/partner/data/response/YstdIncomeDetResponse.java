/*
 * Describes a detailed income breakdown: three summary amounts, each paired with a list of detail
 * rows in the same category. All amounts are strings stored and returned unchanged. Each list
 * setter keeps the caller's reference rather than a copy, so later changes to that list show
 * through the getter. The class and all three nested row types implement Serializable, so their
 * own fields can go through Java serialization as long as the list implementation used is itself
 * serializable.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here checks that a detail list adds up to its matching total; for example, a mchtPrftAmt
 * of "5.00" with rows of "2.00" and "1.00" is returned exactly as given.
 */
public class YstdIncomeDetResponse extends BaseResponse implements Serializable {


    /**
     * Function：升级所得补贴
     **/
    private String mchtPrftAmt;
    /**
     * Function：平台补贴
     **/
    private String partnerPrftAmt;
    /**
     * Function：其他渠道补贴
     **/
    private String otherPrftAmt;


    /**
     * Function : 升级所得补贴明细
     **/
    private List<MchtPrftDet> mchtPrftDet;
    /**
     * Function ：平台补贴明细
     **/
    private List<PartnerPrftDet> partnerPrftDet;
    /**
     * Function ：其他补贴渠道
     **/
    private List<OtherPrftDet> otherPrftDet;


    public String getMchtPrftAmt() {
        return mchtPrftAmt;
    }

    public void setMchtPrftAmt(String mchtPrftAmt) {
        this.mchtPrftAmt = mchtPrftAmt;
    }

    public String getPartnerPrftAmt() {
        return partnerPrftAmt;
    }

    public void setPartnerPrftAmt(String partnerPrftAmt) {
        this.partnerPrftAmt = partnerPrftAmt;
    }

    public String getOtherPrftAmt() {
        return otherPrftAmt;
    }

    public void setOtherPrftAmt(String otherPrftAmt) {
        this.otherPrftAmt = otherPrftAmt;
    }

    /**
     * Returns null when no list was set, so code iterating the rows has to guard for it; the same
     * holds for the other two list getters.
     */
    public List<MchtPrftDet> getMchtPrftDet() {
        return mchtPrftDet;
    }

    public void setMchtPrftDet(List<MchtPrftDet> mchtPrftDet) {
        this.mchtPrftDet = mchtPrftDet;
    }

    public List<PartnerPrftDet> getPartnerPrftDet() {
        return partnerPrftDet;
    }

    public void setPartnerPrftDet(List<PartnerPrftDet> partnerPrftDet) {
        this.partnerPrftDet = partnerPrftDet;
    }

    public List<OtherPrftDet> getOtherPrftDet() {
        return otherPrftDet;
    }

    public void setOtherPrftDet(List<OtherPrftDet> otherPrftDet) {
        this.otherPrftDet = otherPrftDet;
    }


    /**
     * One row per merchant, giving its identifier, name, traded amount and the profit earned from
     * it. Being static, it holds no hidden reference to an enclosing response and serializes on
     * its own.
     */
    public static class MchtPrftDet implements Serializable {

        /**
         * Function ： 商户ID(升级有效收单商户)
         **/
        private String mchtId;
        /**
         * Function ： 商户名称
         **/
        private String mchtName;

        /**
         * Function ： 管理交易金额
         **/
        private String tradeAmt;

        /**
         * Function ：管理交易所得补贴
         **/
        private String prftAmt;

        public String getMchtId() {
            return mchtId;
        }

        public void setMchtId(String mchtId) {
            this.mchtId = mchtId;
        }

        public String getMchtName() {
            return mchtName;
        }

        public void setMchtName(String mchtName) {
            this.mchtName = mchtName;
        }

        public String getTradeAmt() {
            return tradeAmt;
        }

        public void setTradeAmt(String tradeAmt) {
            this.tradeAmt = tradeAmt;
        }

        public String getPrftAmt() {
            return prftAmt;
        }

        public void setPrftAmt(String prftAmt) {
            this.prftAmt = prftAmt;
        }
    }

    /**
     * Same shape as MchtPrftDet, but keyed by a lower-level partner's id and name instead of a
     * merchant's.
     */
    public static class PartnerPrftDet implements Serializable {

        /**
         * Function ：下级partnerId(管理交易商户已关联平台)
         **/
        private String partnerId;
        /**
         * Function ：服务商名称
         **/
        private String partnerName;

        /**
         * Function ：直接下级针对直接下级服务商管理交易金额
         **/
        private String tradeAmt;

        /**
         * Function ： 管理交易所得补贴
         **/
        private String prftAmt;

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public String getTradeAmt() {
            return tradeAmt;
        }

        public void setTradeAmt(String tradeAmt) {
            this.tradeAmt = tradeAmt;
        }

        public String getPrftAmt() {
            return prftAmt;
        }

        public void setPrftAmt(String prftAmt) {
            this.prftAmt = prftAmt;
        }
    }

    /**
     * Carries only a name and an amount, with no identifier, so two rows with the same promoName
     * are neither merged nor told apart here.
     */
    public static class OtherPrftDet implements Serializable {

        private String promoName;

        /**
         * 渠道金额
         */
        private String prftAmt;

        public String getPromoName() {
            return promoName;
        }

        public void setPromoName(String promoName) {
            this.promoName = promoName;
        }

        public String getPrftAmt() {
            return prftAmt;
        }

        public void setPrftAmt(String prftAmt) {
            this.prftAmt = prftAmt;
        }
    }
}
