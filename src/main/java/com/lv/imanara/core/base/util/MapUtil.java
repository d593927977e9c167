/*
 * Derives the initial map zoom from the configured default span.
 */
package com.lv.imanara.core.base.util;

import com.lv.imanara.core.base.manager.ModuleSettingManager;

/**
 * 地図.
 */
public class MapUtil {

    /** 赤道の長さ(km). ズームレベル0で地図の幅がこの長さになる. */
    private static final double EARTH_CIRCUMFERENCE_KM = 40075.0;

    /**
     * 店舗検索設定の既定の表示幅(shop_search_map_default_span_longtitude, km)が地図の幅に収まるズームレベル.
     */
    public static float getDefaultZoomLevel() {
        double spanKm = ModuleSettingManager.getInstance().getShopCouponSearchSetting()
                .getDouble("shop_search_map_default_span_longtitude");
        // Each zoom step halves the visible width, so zoom = log2(circumference / span). A 10 km
        // span gives log2(4007.5), about 11.97.
        return (float) (Math.log(EARTH_CIRCUMFERENCE_KM / spanKm) / Math.log(2));
    }
}
