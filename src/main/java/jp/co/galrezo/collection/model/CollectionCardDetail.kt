/*
 * Holds one card image: either a remote url or a bundled drawable resource, plus a title,
 * timestamps and an isDownLoad flag that controls caching when the image loads. It can be passed
 * as Parcelable, with writeToParcel and CREATOR using the same field order, or as Serializable.
 * getCacheType turns the flag into a Glide disk cache strategy, and isDefaultCard tells
 * bundled-image cards apart from remote ones.
 */
package jp.co.galrezo.collection.model

import android.os.Parcel
import android.os.Parcelable

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil

import java.io.Serializable

import org.joda.time.DateTime

data class CollectionCardDetail(
    var imageId: String? = null,
    var url: String? = null,
    var title: String? = null,
    var updateDateTime: String? = null,
    var grantedDateTime: String? = null,
    var imageResId: Int = 0,
    var isDownLoad: Boolean = false
) : Serializable, Parcelable {
    /**
     * A non-numeric imageId yields 0 instead of an exception.
     */
    fun getId() = try {
        imageId!!.toLong()
    } catch (e: NumberFormatException) {
        0L
    }

    fun getGrantedDateTime(): DateTime? = grantedDateTime?.run {
        MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(this)
    }

    fun getCacheType(): DiskCacheStrategy {
        // NONE means Glide neither reads nor writes the disk cache. ALL caches both the source and
        // the transformed image.
        return if (isDownLoad) {
            LogUtil.d("[checkDownLoadFlag] DiskCacheStrategy.NONE")
            DiskCacheStrategy.NONE
        } else {
            LogUtil.d("[checkDownLoadFlag] DiskCacheStrategy.ALL")
            DiskCacheStrategy.ALL
        }
    }

    /**
     * Example: url "" with imageResId 5 is a default card. A non-empty url makes the card remote
     * even if a resource id is set. With no url and imageResId 0, the card counts as neither, so
     * binding sends a null url to Glide.
     */
    fun isDefaultCard() = (url == null || url!!.isEmpty()) && imageResId > 0

    override fun describeContents(): Int = 0

    /**
     * This write order must match the read order in createFromParcel. The Boolean is stored as the
     * int 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageId)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(updateDateTime)
        parcel.writeString(grantedDateTime)
        parcel.writeInt(imageResId)
        parcel.writeInt(if (isDownLoad) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionCardDetail> {
            override fun createFromParcel(parcel: Parcel): CollectionCardDetail {
                return CollectionCardDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CollectionCardDetail?> = arrayOfNulls(size)
        }
    }
}
