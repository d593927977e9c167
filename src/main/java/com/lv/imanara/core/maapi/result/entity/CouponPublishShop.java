/*
 * Maps a coupon's issuing shop from XML via Simple XML, ignoring unknown elements and allowing
 * either element to be absent, and passes the shop id and name between Android components as a
 * Parcelable.
 */
package com.lv.imanara.core.maapi.result.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * クーポン発行店舗
 */
@Root(name = "publish_shop", strict = false)
public class CouponPublishShop implements Parcelable, Serializable {

    /**
     * 店舗ID
     */
    @Element(name = "shop_id", required = false)
    public String shopId;
    /**
     * 店舗名
     */
    @Element(name = "shop_name", required = false)
    public String shopName;


    /**
     * Order here must match the Parcel constructor: id first, then name, both as strings, so a
     * null field round-trips as null.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
    }

    public CouponPublishShop() {
    }

    protected CouponPublishShop(Parcel in) {
        this.shopId = in.readString();
        this.shopName = in.readString();
    }

    public static final Parcelable.Creator<CouponPublishShop> CREATOR = new Parcelable.Creator<CouponPublishShop>() {
        public CouponPublishShop createFromParcel(Parcel source) {
            return new CouponPublishShop(source);
        }

        public CouponPublishShop[] newArray(int size) {
            return new CouponPublishShop[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }
}
