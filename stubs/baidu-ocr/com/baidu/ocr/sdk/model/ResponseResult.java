// Stand-in for the Baidu OCR SDK's ResponseResult (com.baidu.ocr): the raw JSON of an answer. The
// stand-in recognises nothing, so no answer is ever made.
package com.baidu.ocr.sdk.model;

public class ResponseResult {

    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
