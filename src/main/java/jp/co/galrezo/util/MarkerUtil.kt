/*
 * Chooses the map pin drawable for a shop from three flags (in a campaign, non-blank mobileAccess,
 * non-blank copy) plus the caller's selected state.
 */
package jp.co.galrezo.util

import com.lv.imanara.core.maapi.result.entity.Shop

import jp.co.galrezo.tobupointapp.R

object MarkerUtil {

    /**
     * 指定したShopオブジェクトがキャンペーン中かどうかを表す
     */
    fun inCampaign(shop: Shop): Boolean = shop.inCampaign

    /**
     * マーカーがタマルの箇所は、mobileAccessに値がある
     */
    fun isTamaru(shop: Shop): Boolean = !shop.mobileAccess.isNullOrBlank()

    /**
     * マーカーがツカエルの箇所は、copyに値がある
     */
    fun isTsukaeru(shop: Shop): Boolean = !shop.copy.isNullOrBlank()

    /**
     * マーカーのdrawable resource IDを取得する。
     *
     * Pinの種類
     * マーカー
     * キャンペーン中のマーカー
     * 選択されたマーカー
     * キャンペーン中でかつ選択されたマーカー
     *
     * 上記のパターンに、それぞれタマル、ツカエルに従った見た目が加わる。
     */
    fun getMarkerResourceId(shop: Shop, selected: Boolean): Int {
        // Checked from most to least specific: both fields set, then mobileAccess only, then copy
        // only, then neither; reordering would hide the combined pins. Example: non-blank
        // mobileAccess, blank copy, inCampaign true, selected false gives map_pin_tamaru_campaign.
        return if (isTamaru(shop) && isTsukaeru(shop)) {
            when {
                // Campaign plus selected must come before either alone, since a when picks its
                // first true branch.
                inCampaign(shop) && selected -> R.drawable.map_pin_tamatsuka_campaign_selected
                inCampaign(shop) -> R.drawable.map_pin_tamatsuka_campaign
                selected -> R.drawable.map_pin_tamatsuka_selected
                else -> R.drawable.map_pin_tamatsuka
            }
        } else if (isTamaru(shop)) {
            when {
                inCampaign(shop) && selected -> R.drawable.map_pin_tamaru_campaign_selected
                inCampaign(shop) -> R.drawable.map_pin_tamaru_campaign
                selected -> R.drawable.map_pin_tamaru_selected
                else -> R.drawable.map_pin_tamaru
            }
        } else if (isTsukaeru(shop)) {
            when {
                inCampaign(shop) && selected -> R.drawable.map_pin_tsukaeru_campaign_selected
                inCampaign(shop) -> R.drawable.map_pin_tsukaeru_campaign
                selected -> R.drawable.map_pin_tsukaeru_selected
                else -> R.drawable.map_pin_tsukaeru
            }
        } else {
            when {
                inCampaign(shop) && selected -> R.drawable.map_pin_campaign_selected
                inCampaign(shop) -> R.drawable.map_pin_campaign
                selected -> R.drawable.map_pin_selected
                else -> R.drawable.map_pin
            }
        }
    }
}
