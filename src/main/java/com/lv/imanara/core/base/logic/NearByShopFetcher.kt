package com.lv.imanara.core.base.logic

import com.lv.imanara.core.base.manager.ShopSearchConditionUtil
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.core.module.data.LVLocation

class NearByShopFetcher(private val activity: MAActivity) {

    private var mNearByShopSearchExecutor: ShopSearchExecutor? = null

    fun searchShops(listener: NearByShopSearchListener) {
        val lat = User.getInstance().currentLocation.lat
        val lon = User.getInstance().currentLocation.lon
        // The executor stays in a field so the running search keeps a reference here; each call
        // replaces the previous one.
        mNearByShopSearchExecutor = ShopSearchExecutor(activity).apply {
            // A null shop list is passed on as an empty list, so listeners never see null. The
            // second callback value is ignored.
            fetch(
                geo = LVLocation(lat, lon),
                searchRadius = 10000,
                searchCondition = ShopSearchConditionUtil.getCurrentShopSearchCondition(),
                category = 0,
                tag = 0,
                excludeShops = null,
                excludeShopIds = null,
                currentTime = System.currentTimeMillis()
            ) { shops, _ ->
                listener.onSearchFinished(shops ?: emptyList())
            }
        }
    }
}
