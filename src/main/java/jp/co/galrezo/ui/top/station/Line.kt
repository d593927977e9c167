/*
 * Gson-mapped id, name and color strings; only color is a var, so it can be changed after parsing.
 */
package jp.co.galrezo.ui.top.station

import com.google.gson.annotations.SerializedName

data class Line(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("color")
    var color: String? = null
)
