/*
 * Settings holder for ID card recognition: a save-image flag and a directory path. It is
 * Serializable, so it can be carried in an Intent or Bundle extra.
 */
package com.elrazo.partner.presentation.utils.scan;

import java.io.Serializable;

/**
 * 身份证识别的设置：是否保存证件图片、保存到哪个目录（相对外部存储）。
 */
public class IdCardInfoConfig implements Serializable {
    private boolean isSaveImage;
    private String strSaveImagePath;

    public boolean isSaveImage() {
        return isSaveImage;
    }

    public void setIsSaveImage(boolean isSaveImage) {
        this.isSaveImage = isSaveImage;
    }

    public void setStrSaveImagePath(String strSaveImagePath) {
        this.strSaveImagePath = strSaveImagePath;
    }
}
