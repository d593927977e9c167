/*
 * Gson serializes these five flags, false by default, under their annotated snake_case keys.
 */
package jp.co.galrezo.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class HighLoadFlagData(
    @SerializedName("abb_flag_rank") var abbFlagRank: Boolean = false,
    @SerializedName("abb_flag_barcord") var abbFlagBarcord: Boolean = false,
    @SerializedName("abb_flag_point") var abbFlagPoint: Boolean = false,
    @SerializedName("abb_flag_tobupomile") var abbFlagTobupomile: Boolean = false,
    @SerializedName("abb_flag_ma") var abbFlagMa: Boolean = false
) {
    /**
     * Builds a new Gson per call; HTML escaping is off so characters like < stay literal.
     */
    fun toJson(): String = GsonBuilder().disableHtmlEscaping().create().toJson(this)
}
