/*
 * Response carrying a list of BranchBanks entries, each with three read-only string fields.
 * Neither level has setters, so values cannot be written through this class's methods, and an
 * absent list reads as null.
 */
package com.elrazo.partner.data.response;

import java.util.List;

/**
 * 支行银行查询
 */

public class BranchBankListResponse extends BaseResponse {

    private List<BranchBanks> branchBanks;

    public List<BranchBanks> getBranchBanks() {
        return branchBanks;
    }

    public static class BranchBanks {

        private String bankId;
        private String bankName;
        private String bankAbbr;

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankAbbr() {
            return bankAbbr;
        }
    }
}
