// Stand-in for the Baidu OCR SDK's OcrRequestParams (com.baidu.ocr): a photo to recognise and its
// request options.
package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OcrRequestParams {

    private final Map<String, Object> params = new HashMap<>();
    private File imageFile;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void putParam(String key, boolean value) {
        params.put(key, value);
    }
}
