/*
 * An immutable value for one coupon category tab (id, name and order) that can be passed between
 * components as a Parcelable. equals and hashCode both cover all three fields, so hash-based
 * collections and distinct treat matching categories as one.
 */
package com.lv.imanara.module.coupon.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * クーポン一覧のタブ（カテゴリ）。id・名前・並び順を持ち、タブのフラグメントへ Parcelable で渡される。
 * 同じ id・名前・並び順のカテゴリは等しい（CommonCouponRepository が distinct で重複を除く）。
 */
public class CommonCouponCategory implements Parcelable {

    private final String id;
    private final String name;
    private final int order;

    public CommonCouponCategory(String id, String name, int order) {
        this.id = id;
        this.name = name;
        this.order = order;
    }

    /**
     * Must read fields in the order writeToParcel writes them (id, name, then order). Changing one
     * side without the other corrupts the rebuilt object.
     */
    protected CommonCouponCategory(Parcel in) {
        id = in.readString();
        name = in.readString();
        order = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(order);
    }

    public static final Creator<CommonCouponCategory> CREATOR = new Creator<CommonCouponCategory>() {
        @Override
        public CommonCouponCategory createFromParcel(Parcel in) {
            return new CommonCouponCategory(in);
        }

        @Override
        public CommonCouponCategory[] newArray(int size) {
            return new CommonCouponCategory[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommonCouponCategory that = (CommonCouponCategory) o;
        // Two categories with the same id but a different name or order are not equal. For
        // example, ("1","A",0) and ("1","A",1) differ.
        return order == that.order && Objects.equals(id, that.id) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, which keeps the hashCode contract for hash-based
        // sets and maps.
        return Objects.hash(id, name, order);
    }

    @Override
    public String toString() {
        return "CommonCouponCategory{id='" + id + "', name='" + name + "', order=" + order + "}";
    }
}
