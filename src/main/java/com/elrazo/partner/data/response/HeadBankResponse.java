package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * 总行列表。
 */
public class HeadBankResponse extends BaseResponse {

    private List<BankInfo> bankInfo;

    public List<BankInfo> getBankInfo() {
        return bankInfo;
    }

    public static class BankInfo implements Serializable {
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
