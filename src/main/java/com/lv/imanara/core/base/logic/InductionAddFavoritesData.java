package com.lv.imanara.core.base.logic;

import androidx.databinding.BaseObservable;

/**
 * お気に入り誘導ダイアログの店舗一行分の表示データ
 */
public class InductionAddFavoritesData extends BaseObservable {

    private final String shopName;
    private String shopDistance;

    public InductionAddFavoritesData(String shopName, String shopDistance) {
        this.shopName = shopName;
        this.shopDistance = shopDistance;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopDistance() {
        return shopDistance;
    }

    /**
     * The row binding rebinds on any change of this object, so the whole row is refreshed.
     */
    public void setShopDistance(String shopDistance) {
        this.shopDistance = shopDistance;
        notifyChange();
    }
}
