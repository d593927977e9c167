/*
 * Holds the point card screen's state as a Gson-mapped model: the top-level item nests card
 * balances, barcode data, coupons and buttons, and its JSON keys come from each @SerializedName.
 * The login flag and rank defaults are read from shared preferences and LoginUtil when an instance
 * is built, not when it is used. toJson turns the whole tree back into one JSON string.
 */
package jp.co.galrezo.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import jp.co.galrezo.util.LoginUtil

/**
 * Default values are evaluated on each construction, so every instance gets its own empty lists
 * and nested objects and none are shared between cards. isLogin copies the stored
 * "login_proceed_flg" value at that moment and does not follow later changes to it.
 */
data class PointCardItem(
    /**
     * ログイン状態
     */
    @SerializedName("login_flag")
    var isLogin: Boolean = SharedPreferencesUtil.getBoolean("login_proceed_flg", false),
    /**
     * デフォルトメンバーズカードの表示
     */
    @SerializedName("show_default_card")
    var isShowDefaultCard: Boolean = false,
    /**
     * デフォルトメンバーズカードタイプ
     */
    @SerializedName("default_card_type")
    var defaultCardType: String? = null,
    /**
     * 画像なしカードの表示
     */
    @SerializedName("show_noimage_card")
    var isShowNoImageCard: Boolean = false,
    /**
     * クーポン情報
     */
    @SerializedName("coupon_list")
    var couponList: List<TopCouponItem> = mutableListOf(),
    /**
     * スタンプラリーフラグ
     */
    @SerializedName("stamp_rally_flag")
    var hasStampRally: Boolean = false,
    /**
     * スタンプカードフラグ
     */
    @SerializedName("stamp_card_flag")
    var hasStampCard: Boolean = false,
    /**
     * pasmo未登録判定フラグ
     */
    @SerializedName("pasmo_unregistered_flag")
    var isPasmoUnregistered: Boolean = false,
    /**
     * バーコード情報
     */
    @SerializedName("barcode_info")
    var barcodeInfo: BarcodeInfo = BarcodeInfo(),
    /**
     * ポイントカード下のボタン
     */
    @SerializedName("buttons")
    var buttons: List<TopButtonsItem> = mutableListOf(),

    @SerializedName("highload_flag")
    var highloadFlag : HighLoadFlagData = HighLoadFlagData(),

    @SerializedName("card_info")
    var cardInfo: CardInfo = CardInfo()
) {
    /**
     * Each field is nullable but defaults to an empty string, so readers must handle both null and
     * "" as absent. rank instead takes LoginUtil.rankCd as it is when the object is built.
     */
    data class CardInfo(
        /**
         * ポイント残高
         */
        @SerializedName("point_balance")
        var pointBalance: String? = "",
        /**
         * ポイント失効日
         */
        @SerializedName("point_revocation_date")
        var pointRevocationDate: String? = "",
        /**
         * ポイント失効
         */
        @SerializedName("point_revocation")
        var pointRevocation: String? = "",
        /**
         * マイル残高
         */
        @SerializedName("mile_balance")
        var mileBalance: String? = "",
        /**
         * マイル失効日
         */
        @SerializedName("mile_revocation_date")
        var mileRevocationDate: String? = "",
        /**
         * マイル失効
         */
        @SerializedName("mile_revocation")
        var mileRevocation: String? = "",
        /**
         * ランク
         */
        @SerializedName("rank")
        var rank: String? = LoginUtil.rankCd,
        /**
         * カード画像パス
         */
        @SerializedName("card_image_path")
        var cardImagePath: String? = ""
    )

    /**
     * Both fields default to "" but may still hold null once set.
     */
    data class BarcodeInfo(
        /**
         * バーコードイメージパス
         */
        @SerializedName("barcode_encode_path")
        var barcodeEncodePath: String? = "",
        /**
         * アプリカード番号
         */
        @SerializedName("app_card_num")
        var appCardNumber: String? = ""
    )

    fun toJson(): String {
        return GsonBuilder().disableHtmlEscaping().create().toJson(this)
    }
}
