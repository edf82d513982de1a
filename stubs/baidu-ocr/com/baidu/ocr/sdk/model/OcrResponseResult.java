// Stand-in for the Baidu OCR SDK's OcrResponseResult (com.baidu.ocr): the answer of a general
// recognition (business licence). Never made by the stand-in.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult extends ResponseResult {
}
