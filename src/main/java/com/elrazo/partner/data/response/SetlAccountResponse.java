/*
 * Settlement-account submit result in the common envelope; products is one string as received, not
 * a parsed list, and every field is read-only.
 */
package com.elrazo.partner.data.response;

/**
 * 结算账户提交结果：带回商户号、商户名和开通的产品。
 */
public class SetlAccountResponse extends BaseResponse {

    private String mchtId;
    private String mchtName;
    private String products;

    public String getMchtId() {
        return mchtId;
    }

    public String getMchtName() {
        return mchtName;
    }

    public String getProducts() {
        return products;
    }
}
