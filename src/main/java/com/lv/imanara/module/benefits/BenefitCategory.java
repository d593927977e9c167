/*
 * Holds one tab's values, which never change after construction. writeToParcel and the Parcel
 * constructor have to agree on field order and types (string id, string name, int order). Changing
 * one without the other shifts the values read back.
 */
package com.lv.imanara.module.benefits;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * お得な情報一覧のタブ（カテゴリ）。id・タブ名・並び順を持ち、タブのフラグメントへ Parcelable で渡される。
 * id が CATEGORY_ID_SHOP_BENEFIT のタブは、お気に入り店舗の特典を表示する。
 */
public class BenefitCategory implements Parcelable {

    public static final String CATEGORY_ID_SHOP_BENEFIT = "CATEGORY_ID_SHOP_BENEFIT";

    private final String id;
    private final String name;
    private final int order;

    public BenefitCategory(String id, String name, int order) {
        this.id = id;
        this.name = name;
        this.order = order;
    }

    protected BenefitCategory(Parcel in) {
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

    /**
     * Calling equals on the constant means a null id yields false instead of throwing.
     */
    public boolean isShopBenefitCategory() {
        return CATEGORY_ID_SHOP_BENEFIT.equals(id);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(order);
    }

    /**
     * Parcelable requires a public static field named CREATOR, which the platform uses to rebuild
     * instances.
     */
    public static final Creator<BenefitCategory> CREATOR = new Creator<BenefitCategory>() {
        @Override
        public BenefitCategory createFromParcel(Parcel in) {
            return new BenefitCategory(in);
        }

        @Override
        public BenefitCategory[] newArray(int size) {
            return new BenefitCategory[size];
        }
    };
}
