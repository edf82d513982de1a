/*
 * Holds one detail image entry of a product, made up of an image URL, a link and a display index,
 * all stored as strings over the BaseResponse fields.
 */
package com.elrazo.partner.data.response;

/*
* 商品详情图片
* */
public class ShoppingDetailsResponse extends BaseResponse {
    /**
     * detImgIdx : 1
     * detImgUrl : https://test.example/spmnphone/imgs/79a19045bd941b9d30930cca0b96698dd2af276d.png
     */

    private String detImgLink;  //活动链接
    private String detImgUrl;   //活动图片
    /**
     * The index is a string. Sorting entries by it as text would put "10" before "2", so it must
     * be parsed before ordering.
     */
    private String detImgIdx;   //活动顺序

    public String getDetImgLink() {
        return detImgLink;
    }

    public void setDetImgLink(String detImgLink) {
        this.detImgLink = detImgLink;
    }

    public String getDetImgUrl() {
        return detImgUrl;
    }

    public void setDetImgUrl(String detImgUrl) {
        this.detImgUrl = detImgUrl;
    }

    public String getDetImgIdx() {
        return detImgIdx;
    }

    public void setDetImgIdx(String detImgIdx) {
        this.detImgIdx = detImgIdx;
    }
}
