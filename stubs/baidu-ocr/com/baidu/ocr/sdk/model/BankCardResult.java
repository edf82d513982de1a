// Stand-in for the Baidu OCR SDK's BankCardResult (com.baidu.ocr): the number read off a bank card.
// Never made by the stand-in, which recognises nothing.
package com.baidu.ocr.sdk.model;

public class BankCardResult extends ResponseResult {

    private String bankCardNumber;

    public String getBankCardNumber() {
        return bankCardNumber;
    }
}
