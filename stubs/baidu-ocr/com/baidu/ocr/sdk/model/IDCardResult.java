// Stand-in for the Baidu OCR SDK's IDCardResult (com.baidu.ocr): the fields read off an ID card.
// Never made by the stand-in, which recognises nothing.
package com.baidu.ocr.sdk.model;

public class IDCardResult extends ResponseResult {

    private Word name;
    private Word gender;
    private Word idNumber;
    private Word signDate;

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getSignDate() {
        return signDate;
    }
}
