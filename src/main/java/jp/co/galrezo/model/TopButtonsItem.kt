package jp.co.galrezo.model

import com.google.gson.annotations.SerializedName

/** Data class for top menu */
data class TopButtonsItem(
    @SerializedName("order")
    var order: Int,

    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("image_path")
    var imagePath: String? = ""
)
