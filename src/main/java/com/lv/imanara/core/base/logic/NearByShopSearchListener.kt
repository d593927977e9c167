/*
 * Callback contract that receives the shops found by NearByShopFetcher.
 */
package com.lv.imanara.core.base.logic

import com.lv.imanara.core.maapi.result.entity.Shop

interface NearByShopSearchListener {
    fun onSearchFinished(shops: List<Shop>)
}
