/*
 * Extends the base response with a list of account transaction rows, exposed only through getters.
 * Neither class has setters, so the private fields can be filled only from within the classes or
 * by reflection, such as a field-based JSON mapper. Otherwise the list and every row field stay
 * null.
 */
package com.elrazo.partner.data.response;

import java.util.List;

public class VasAccountDetResponse extends BaseResponse {


    /**
     * Function：增值账户交易信息
     **/
    private List<VasAccTxnInfo> vasAccTxnInfo;


    public List<VasAccTxnInfo> getVasAccTxnInfo() {
        return vasAccTxnInfo;
    }

    /**
     * Static, so a row can be created without an enclosing response instance.
     */
    public static class VasAccTxnInfo {

        /**
         * Function: 增减标识
         */
        private String addnDdtn;
        /**
         * Function:交易类型
         */
        private String txnType;
        /**
         * Function:交易金额
         */
        private String txnAmt;
        /**
         * Function:交易时间
         */
        private String txnTime;

        /**
         * 增减标识
         *
         * @return
         */
        public String getAddnDdtn() {
            return addnDdtn;
        }

        /**
         * 交易类型
         *
         * @return
         */
        public String getTxnType() {
            return txnType;
        }

        /**
         * 交易金额
         *
         * @return
         */
        public String getTxnAmt() {
            return txnAmt;
        }

        /**
         * 交易时间
         *
         * @return
         */
        public String getTxnTime() {
            return txnTime;
        }


    }

}
