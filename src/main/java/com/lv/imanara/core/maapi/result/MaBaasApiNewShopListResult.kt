/*
 * Holds the tagged shop list from a new-shop API response, which Gson reads from the JSON key
 * "shop".
 */
package com.lv.imanara.core.maapi.result

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.maapi.result.entity.TaggedShop

class MaBaasApiNewShopListResult(
    @SerializedName("shop")
    val shops: List<TaggedShop> = emptyList()
) : MaBaasApiBaseResult()
