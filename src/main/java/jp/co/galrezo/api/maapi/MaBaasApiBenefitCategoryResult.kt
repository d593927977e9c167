/*
 * Gson result whose JSON benefit array becomes a list of FilterCategory, alongside the inherited
 * base result fields.
 */
package jp.co.galrezo.api.maapi

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import java.io.Serializable
import jp.co.galrezo.filter.FilterCategory

data class MaBaasApiBenefitCategoryResult(
    @SerializedName("benefit")
    var filterCategoryList: List<FilterCategory>? = null
) : MaBaasApiBaseResult(), Serializable
