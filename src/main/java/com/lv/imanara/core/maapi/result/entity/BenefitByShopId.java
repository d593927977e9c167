/*
 * Holds one shop id taken from a benefit XML element and carries it across Android Parcels or Java
 * serialization; equality and hashing rest on that id alone.
 */
package com.lv.imanara.core.maapi.result.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "benefit", strict = false)
public class BenefitByShopId implements Parcelable, Serializable {

    @Element(name = "shop_id", required = false)
    public String shopId;

    /**
     * Reads back the single string that writeToParcel writes, so a null shopId comes back as null.
     */
    protected BenefitByShopId(final Parcel in) {
        shopId = in.readString();
    }

    public BenefitByShopId() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(shopId);
    }

    public static final Creator<BenefitByShopId> CREATOR = new Creator<BenefitByShopId>() {
        @Override
        public BenefitByShopId createFromParcel(final Parcel in) {
            return new BenefitByShopId(in);
        }

        @Override
        public BenefitByShopId[] newArray(final int size) {
            return new BenefitByShopId[size];
        }
    };

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        final BenefitByShopId that = (BenefitByShopId)o;
        // Objects.equals lets two instances whose ids are both null compare equal.
        return Objects.equals(shopId, that.shopId);
    }

    @Override
    public int hashCode() {
        // Gives 0 for a null id, which keeps it consistent with equals.
        return shopId != null ? shopId.hashCode() : 0;
    }
}
