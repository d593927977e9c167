/*
 * Gson-mapped id and name pair; each stays null when its key is absent.
 */
package jp.co.galrezo.ui.top.station

import com.google.gson.annotations.SerializedName

data class Node(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)
