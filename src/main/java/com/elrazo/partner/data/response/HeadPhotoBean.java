package com.elrazo.partner.data.response;

/**
 * 可选头像：图片资源和是否选中（"1" 选中，"0" 未选）。
 */
public class HeadPhotoBean {
    private int photo;
    private String isSelect;

    public int getPhoto() {
        return photo;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
