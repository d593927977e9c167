/*
 * Gson-mapped settings made of two optional strings and two flags; flag keys missing from the JSON
 * keep their false default.
 */
package jp.co.galrezo.ui.top.banner

import com.google.gson.annotations.SerializedName

data class WebParam(
    @SerializedName("href")
    val href: String? = null,
    @SerializedName("backForwardBtn")
    val backForwardBtn: Boolean? = false,
    @SerializedName("webViewTitle")
    val webViewTitle: String? = null,
    @SerializedName("withCid")
    val withCid: Boolean? = false
)
