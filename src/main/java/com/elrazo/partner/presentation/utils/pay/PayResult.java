/*
 * Keeps only the resultStatus value from the raw result; every other segment is ignored.
 */
package com.elrazo.partner.presentation.utils.pay;

/**
 * 支付宝同步返回结果（"resultStatus={9000};memo={...};result={...}"）的解析。
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                // Takes the text between the first '{' and the last '}', so "resultStatus={9000}"
                // gives "9000". A null input or no matching segment leaves the status null.
                resultStatus = resultParam.substring(resultParam.indexOf("{") + 1, resultParam.lastIndexOf("}"));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
