/*
 * Category parsed by Gson with snake_case JSON names and passable via Parcel or Serializable;
 * isSelected holds local UI selection, defaulting to false.
 */
package jp.co.galrezo.filter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class FilterCategory(
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("category_order")
    val categoryOrder: Int,
    var isSelected: Boolean = false
) : Serializable, Parcelable
