/*
 * Holds one purchase line of three strings and makes it Parcelable so it can be passed between
 * Android components inside a Parcel. writeToParcel and the Parcel constructor work as a pair:
 * values are written and read back by position, so both must keep the same field order. CREATOR is
 * the static entry point Android uses to rebuild single instances and arrays.
 */
package com.elrazo.partner.data.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodPurchInfo implements Parcelable {
    private String devGoodsKind;
    private String goodsId;
    private String devGoodsCount;

    public GoodPurchInfo() {
    }

    public GoodPurchInfo(String devGoodsKind, String goodsId, String devGoodsCount) {
        this.devGoodsKind = devGoodsKind;
        this.goodsId = goodsId;
        this.devGoodsCount = devGoodsCount;
    }

    public String getDevGoodsKind() {
        return devGoodsKind;
    }

    public void setDevGoodsKind(String devGoodsKind) {
        this.devGoodsKind = devGoodsKind;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDevGoodsCount() {
        return devGoodsCount;
    }

    public void setDevGoodsCount(String devGoodsCount) {
        this.devGoodsCount = devGoodsCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes kind, id and count in that order; adding or reordering a field here without the same
     * change in the Parcel constructor shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.devGoodsKind);
        dest.writeString(this.goodsId);
        dest.writeString(this.devGoodsCount);
    }

    protected GoodPurchInfo(Parcel in) {
        this.devGoodsKind = in.readString();
        this.goodsId = in.readString();
        this.devGoodsCount = in.readString();
    }

    public static final Parcelable.Creator<GoodPurchInfo> CREATOR = new Parcelable.Creator<GoodPurchInfo>() {
        @Override
        public GoodPurchInfo createFromParcel(Parcel source) {
            return new GoodPurchInfo(source);
        }

        @Override
        public GoodPurchInfo[] newArray(int size) {
            return new GoodPurchInfo[size];
        }
    };
}
