/*
 * Maps a coupon category element from XML via Simple XML, with strict = false so unknown child
 * elements are ignored and every mapped element optional, and carries the same three values
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order and types.
 */
package com.lv.imanara.core.maapi.result.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * クーポン カテゴリ
 */
@Root(name = "category", strict = false)
public class CouponCategory implements Parcelable, Serializable {

    /**
     * カテゴリID
     */
    @Element(name = "category_id", required = false)
    public String categoryId;
    /**
     * カテゴリー名
     */
    @Element(name = "category_name", required = false)
    public String categoryName;
    /**
     * 表示順
     */
    @Element(name = "category_order", required = false)
    public int categoryOrder;


    /**
     * Writes id, name, then order; the Parcel constructor reads them back in this exact order, so
     * reordering either side alone corrupts the copy.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeInt(this.categoryOrder);
    }

    public CouponCategory() {
    }

    protected CouponCategory(Parcel in) {
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.categoryOrder = in.readInt();
    }

    public static final Parcelable.Creator<CouponCategory> CREATOR = new Parcelable.Creator<CouponCategory>() {
        public CouponCategory createFromParcel(Parcel source) {
            return new CouponCategory(source);
        }

        public CouponCategory[] newArray(int size) {
            return new CouponCategory[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }
}
