/*
 * Gson result reading the same benefit key as the benefit category result, but into a read-only
 * list.
 */
package jp.co.galrezo.api.maapi

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import java.io.Serializable
import jp.co.galrezo.filter.FilterCategory

data class MaBaasApiCouponCategoryResult(
    @SerializedName("benefit")
    val couponCategoryList: List<FilterCategory>? = null
) : MaBaasApiBaseResult(), Serializable
