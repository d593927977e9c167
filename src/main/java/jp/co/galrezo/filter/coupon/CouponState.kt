/*
 * Holds one coupon's id and countdown start time in milliseconds, which Gson writes and reads
 * under the names couponId and startTimeMillis when the manager saves and loads its state. The
 * Parcel constructor must read the id before the time, in the same order that writeToParcel writes
 * them.
 */
package jp.co.galrezo.filter.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CouponState(@SerializedName("couponId") val couponId: String?, @SerializedName("startTimeMillis") val startTimeMillis: Long) :  Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponId)
        parcel.writeLong(startTimeMillis)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponState> {
        override fun createFromParcel(parcel: Parcel): CouponState {
            return CouponState(parcel)
        }

        override fun newArray(size: Int): Array<CouponState?> {
            return arrayOfNulls(size)
        }
    }
}
