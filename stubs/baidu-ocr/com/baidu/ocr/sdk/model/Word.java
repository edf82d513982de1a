// Stand-in for the Baidu OCR SDK's Word (com.baidu.ocr): one recognised text field; toString() is
// its text.
package com.baidu.ocr.sdk.model;

public class Word {

    private String words;

    @Override
    public String toString() {
        return words;
    }
}
