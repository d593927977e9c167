/*
 * Starts a shop search around the user's current location and hands the result to a
 * NearByShopSearchListener. searchShops reads latitude and longitude from the User singleton, then
 * builds and keeps a ShopSearchExecutor. Its fetch callback passes on the shop list, turning a
 * null list into an empty one.
 */
package com.lv.imanara.core.base.logic

import com.lv.imanara.core.base.manager.ShopSearchConditionUtil
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.core.module.data.LVLocation

class NearByShopFetcher(private val activity: MAActivity) {

    private var mNearByShopSearchExecutor: ShopSearchExecutor? = null

    fun searchShops(listener: NearByShopSearchListener) {
        val lat = User.getInstance().currentLocation.lat
        val lon = User.getInstance().currentLocation.lon
        // The executor is kept in a field, so each call replaces the reference from the previous
        // search.
        mNearByShopSearchExecutor = ShopSearchExecutor(activity).apply {
            fetch(
                LVLocation(lat, lon),
                10000,
                ShopSearchConditionUtil.getCurrentShopSearchCondition(),
                0,
                0,
                null,
                null,
                System.currentTimeMillis()
            ) { shops, _ ->
                listener.onSearchFinished(shops ?: emptyList())
            }
        }
    }
}
