/*
 * Gson-mapped pair of optional strings; keys missing from the JSON stay null.
 */
package jp.co.galrezo.ui.top.banner

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("bannerSetId")
    val bannerSetId: String? = null,
    @SerializedName("openDateTime")
    val openDateTime: String? = null
)
