/*
 * Gson model of one banner: an id, an image holder and link content, all nullable.
 */
package jp.co.galrezo.ui.top.banner

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("image")
    val image: Url? = null,
    @SerializedName("link")
    val link: Content? = null
)
