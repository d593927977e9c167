/*
 * Wraps one optional string that Gson reads from the "url" key.
 */
package jp.co.galrezo.ui.top.banner

import com.google.gson.annotations.SerializedName

data class Url(
    @SerializedName("url")
    val url: String? = null
)
