/*
 * Response listing MergeAccTxnInfo records, each holding a type, an amount, an addnDdtn value and
 * a time as strings.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

public class MergeAccountDetResponse extends BaseResponse {

    private List<MergeAccTxnInfo> mergeAccTxnInfo;

    public List<MergeAccTxnInfo> getMergeAccTxnInfo() {
        return mergeAccTxnInfo;
    }

    /**
     * Exposes only getters, so values cannot be set through this class's own API; as a
     * Serializable with only String fields, an instance can be written whole to an
     * ObjectOutputStream.
     */
    public static class MergeAccTxnInfo implements Serializable {
        private String txnType;
        private String txnAmt;
        private String addnDdtn;
        private String txnTime;

        public String getTxnType() {
            return txnType;
        }

        public String getTxnAmt() {
            return txnAmt;
        }

        public String getAddnDdtn() {
            return addnDdtn;
        }

        public String getTxnTime() {
            return txnTime;
        }
    }
}
