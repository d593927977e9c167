/*
 * Holds the fixed catalog of menu shortcuts as EditModel values and lets callers map a stored id
 * back to its bundled drawable. Each entry pairs a local icon resource, and usually a remote image
 * path, with either a web target (urlPath plus linkType) or an in-app screen (nativeScreenId plus
 * nativeScreenIdentify); menuNumType takes the values 1, 2 or 3 across the entries. The lists are
 * read-only and built once, when the object is first touched, so every caller sees the same
 * instances. getImageResId is the only logic here: it searches favoriteItems, then
 * otherFavoriteItems, then seeMoreItem.
 */
package jp.co.galrezo.ui.favorites

import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.ui.favorites.adapter.EditModel

/**
 * Ids are unique within and across favoriteItems and otherFavoriteItems, and ids 23, 24 and 25
 * belong to seeMoreItem, emptyItem and defaultItem. In every entry that sets both fields,
 * orderIconId equals id. Id 8 sits in otherFavoriteItems between 13 and 14, so a position in a
 * list does not follow the id. notLoggedInItems holds separate copies of ids 3, 4, 5, 7 and 8 that
 * differ in places: id 4 has viewType 4 rather than 1, and id 8 has linkType "outer" rather than
 * "inner". A change to one copy must therefore be repeated in the other list if both should stay
 * alike. Entries 14 to 22, 26 and 27 carry no imagePath and rely on imageId alone.
 */
object FavoriteData {

    // お気に入りメニュー
    val favoriteItems = listOf<EditModel>(
        EditModel( //発車時刻案内
            imageId = R.drawable.ic_departure,
            orderIconId = 1,
            id = 1,
            text = "発車時刻案内",
            imagePath = "https://img-store.example/setting_file/img/btn_departure.png",
            urlPath = "https://transfer.navitime.biz/tobupoint/smart/diagram/LatestTimetable?",
            linkType = "stations",
            menuNumType = 1
        ),
        EditModel( // マイ駅登録
            imageId = R.drawable.ic_mystation,
            orderIconId = 2,
            id = 2,
            nativeScreenId = "inner",
            text = "マイ駅登録",
            imagePath = "https://img-store.example/setting_file/img/btn_mystation.png",
            nativeScreenIdentify= "transMyStationSetting",
            menuNumType = 1
        ),
        EditModel( // 列車走行位置
            imageId = R.drawable.ic_position,
            orderIconId = 3,
            id = 3,
            viewType = 1,
            urlPath = "https://pages.rail-service.example/html/operation/select.html",
            text = "列車走行位置",
            imagePath = "https://img-store.example/setting_file/img/btn_position.png",
            linkType = "trainposition",
            menuNumType = 1
        ),
        EditModel( // 運行情報
            imageId = R.drawable.ic_operations,
            orderIconId = 4,
            id = 4,
            viewType = 1,
            text = "運行情報",
            imagePath = "https://img-store.example/setting_file/img/btn_operations.png",
            linkType = "outer",
            urlPath = "https://www.rail-company.example/service_status/",
            menuNumType = 1
        ),
        EditModel( // 乗換運賃案内
            imageId = R.drawable.ic_transfer,
            orderIconId = 5,
            id = 5,
            viewType = 1,
            text = "乗換運賃案内",
            imagePath = "https://img-store.example/setting_file/img/btn_transfer.png",
            urlPath = "https://transfer.navitime.biz/tobupoint/smart/top/Top",
            linkType = "inner",
            menuNumType = 1
        ),
        EditModel( //路線通知設定
            imageId = R.drawable.ic_notice,
            orderIconId = 6,
            id = 6,
            nativeScreenId = "inner",
            text = "路線通知設定",
            imagePath = "https://img-store.example/setting_file/img/btn_push.png",
            nativeScreenIdentify= "transLinePushSetting",
            menuNumType = 1
        ),
        EditModel( // TOBUMALL
            imageId = R.drawable.ic_tobumall,
            orderIconId = 7,
            id = 7,
            viewType = 1,
            text = "TOBU MALL",
            imagePath = "https://img-store.example/setting_file/img/btn_tobumall.png",
            urlPath = "https://shop-mall.example/shop/default.aspx",
            linkType = "inner",
            menuNumType = 1
        ),
    )

    // その他お気に入り項目
    val otherFavoriteItems = listOf(
        EditModel( // 遅延証明書
            imageId = R.drawable.ic_delay,
            orderIconId = 9,
            id = 9,
            text = "遅延証明書",
            imagePath = "https://img-store.example/setting_file/img/btn_delay.png",
            urlPath = "https://www.rail-company.example/railway/useful/delay/",
            linkType = "outer",
            menuNumType = 1
        ),
        EditModel( // 鉄道情報メニュー
            imageId = R.drawable.ic_operations_menu,
            orderIconId = 10,
            id = 10,
            text = "鉄道情報メニュー",
            imagePath = "https://img-store.example/setting_file/img/btn_railway_info.png",
            urlPath = "https://transfer.navitime.biz/blt-storage/sp/html/tobupoint/menu.html",
            linkType = "trainposition",
            menuNumType = 1
        ),
        EditModel( // トブチケ！
            imageId = R.drawable.ic_tobucard,
            orderIconId = 11,
            id = 11,
            text = "トブチケ！",
            imagePath = "https://img-store.example/setting_file/img/btn_ticketless.png",
            urlPath = "https://ticket-shop.example/shop/default.aspx?utm_source=app&utm_medium=templateicon&utm_campaign=ticketapp",
            linkType = "outer",
            menuNumType = 2
        ),
        EditModel( // 会員情報確認
            imageId = R.drawable.ic_mypage,
            orderIconId = 12,
            id = 12,
            text = "会員情報確認",
            imagePath = "https://img-store.example/setting_file/img/btn_mypage.png",
            urlPath = "https://history.point-club.example/mypage/PISM010_00",
            linkType = "inner",
            menuNumType = 1
        ),
        EditModel( // リピートマイル
            imageId = R.drawable.ic_repeatmile,
            orderIconId = 13,
            id = 13,
            text = "リピートマイル",
            imagePath = "https://img-store.example/setting_file/img/btn_repeatmile.png",
            nativeScreenId = "inner",
            nativeScreenIdentify= "transRepeatMile",
            menuNumType = 1
        ),
        EditModel( // 時刻表
            imageId = R.drawable.ic_timetable,
            orderIconId = 8,
            id = 8,
            viewType = 1,
            text = "時刻表",
            imagePath = "https://img-store.example/setting_file/img/btn_timetable.png",
            urlPath = "https://transfer.navitime.biz/tobupoint/smart/top/Top?window=diagram",
            linkType = "inner",
            menuNumType = 1
        ),
        EditModel( // 店舗検索
            imageId = R.drawable.ic_storesearch,
            orderIconId = 14,
            id = 14,
            text = "店舗検索",
            nativeScreenId = "inner",
            nativeScreenIdentify= "transMap",
            menuNumType = 1
        ),
        EditModel( // ゲーム
            imageId = R.drawable.ic_osanpo,
            orderIconId = 15,
            id = 15,
            text = "ゲーム",
            nativeScreenId = "inner",
            nativeScreenIdentify= "transGame",
            menuNumType = 1
        ),
        EditModel( // スタンプラリー
            imageId = R.drawable.ic_stamprally,
            orderIconId = 16,
            id = 16,
            text = "スタンプラリー",
            nativeScreenId = "inner",
            nativeScreenIdentify= "transStampRally",
            menuNumType = 1
        ),
        EditModel( // スタンプカード
            imageId = R.drawable.ic_stampcard,
            orderIconId = 17,
            id = 17,
            text = "スタンプカード",
            nativeScreenId = "inner",
            nativeScreenIdentify= "transStampCard",
            menuNumType = 1
        ),
        EditModel( // きせかえ券面
            imageId = R.drawable.ic_changecard,
            orderIconId = 18,
            id = 18,
            text = "きせかえ券面",
            nativeScreenId = "inner",
            nativeScreenIdentify= "transCollectionCard",
            menuNumType = 1
        ),
        EditModel( // ポイントへ交換
            imageId = R.drawable.ic_changepoint,
            orderIconId = 19,
            id = 19,
            text = "ポイントへ交換",
            nativeScreenId = "inner",
            nativeScreenIdentify= "transChargePointTOBU",
            menuNumType = 1
        ),
        EditModel( // PASMOチャージ（セブン銀行）
            imageId = R.drawable.ic_atm,
            orderIconId = 20,
            id = 20,
            text = "PASMOチャージ（セブン銀行）",
            nativeScreenId = "inner",
            nativeScreenIdentify= "transChargePointPASMO",
            menuNumType = 1
        ),
        EditModel( // PASMOチャージ（モバイル）
            imageId = R.drawable.ic_pasmo,
            orderIconId = 21,
            id = 21,
            text = "PASMOチャージ（モバイル）",
            nativeScreenId = "inner",
            nativeScreenIdentify= "transChargePointApp",
            menuNumType = 1
        ),
        EditModel( // 特急券インターネット購入
            imageId = R.drawable.ic_ticketless,
            orderIconId = 22,
            id = 22,
            text = "特急券インターネット購入",
            urlPath = "https://www.express-booking.example/guest/",
            linkType = "https://www.express-booking.example/guest/",
            menuNumType = 2
        ),
        EditModel( // 会員ランク
            imageId = R.drawable.ic_rank,
            orderIconId = 26,
            id = 26,
            text = "会員ランク",
            nativeScreenId = "inner",
            nativeScreenIdentify= "transRankDetail",
            menuNumType = 3
        ),
        EditModel( // 東武カードアプリ
            imageId = R.drawable.ic_tobucardapp,
            orderIconId = 27,
            id = 27,
            text = "東武カードアプリ",
            nativeScreenId = "inner",
            nativeScreenIdentify= "transTobuCardApp",
            menuNumType = 3
        )
    )

    // 空の項目
    val emptyItem = EditModel(id = 24, menuNumType = 1)

    // デフォルト
    val defaultItem = EditModel(
        id= 25,
        imageId = R.drawable.ic_favorite_item_default,
        menuNumType = 1
    )

    // 非ログイン項目
    val notLoggedInItems = listOf(
        EditModel( // 列車走行位置
            imageId = R.drawable.ic_position,
            orderIconId = 3,
            id = 3,
            viewType = 1,
            urlPath = "https://pages.rail-service.example/html/operation/select.html",
            text = "列車走行位置",
            imagePath = "https://img-store.example/setting_file/img/btn_position.png",
            linkType = "trainposition",
            menuNumType = 1
        ),
        EditModel( // 運行情報
            imageId = R.drawable.ic_operations,
            orderIconId = 4,
            id = 4,
            viewType = 4,
            text = "運行情報",
            imagePath = "https://img-store.example/setting_file/img/btn_operations.png",
            linkType = "outer",
            urlPath = "https://www.rail-company.example/service_status/",
            menuNumType = 1
        ),
        EditModel( // 乗換運賃案内
            imageId = R.drawable.ic_transfer,
            orderIconId = 5,
            id = 5,
            viewType = 1,
            text = "乗換運賃案内",
            imagePath = "https://img-store.example/setting_file/img/btn_transfer.png",
            urlPath = "https://transfer.navitime.biz/tobupoint/smart/top/Top",
            linkType = "inner",
            menuNumType = 1
        ),
        EditModel( // TOBUMALL
            imageId = R.drawable.ic_tobumall,
            orderIconId = 7,
            id = 7,
            viewType = 1,
            text = "TOBU MALL",
            imagePath = "https://img-store.example/setting_file/img/btn_tobumall.png",
            urlPath = "https://shop-mall.example/shop/default.aspx",
            linkType = "inner",
            menuNumType = 1
        ),
        EditModel( // 時刻表
            imageId = R.drawable.ic_timetable,
            orderIconId = 8,
            id = 8,
            viewType = 1,
            text = "時刻表",
            imagePath = "https://img-store.example/setting_file/img/btn_timetable.png",
            urlPath = "https://transfer.navitime.biz/tobupoint/smart/top/Top?window=diagram",
            linkType = "outer",
            menuNumType = 1
        ),
    )

    /**
     * Resolves a stored shortcut id to its bundled drawable, searching favoriteItems, then
     * otherFavoriteItems, then seeMoreItem, with the first match winning. Example: 8 misses
     * favoriteItems, matches the timetable entry in otherFavoriteItems and yields
     * R.drawable.ic_timetable, while 23 falls through both lists and yields ic_func_all. Ids 24
     * and 25 return null even though emptyItem and defaultItem use them, because neither is
     * searched. notLoggedInItems is not searched either, which loses nothing since its ids and
     * imageIds also appear in the main lists.
     */
    fun getImageResId(modelId: Int?): Int? {
        // A null id returns null at once instead of being compared against any entry.
        modelId ?: return null
        // The elvis chain moves on only when firstOrNull finds nothing, so a duplicate id added to
        // a later list would never be reached.
        val model = favoriteItems.firstOrNull { it.id == modelId }
            ?: otherFavoriteItems.firstOrNull { it.id == modelId }
            ?: if (seeMoreItem.id == modelId) seeMoreItem else null
        // Null when no source matched; otherwise whatever imageId the matched entry holds.
        return model?.imageId
    }

    /**
     * The "すべて" tile (id 23) opens the in-app screen named transRailwayContentsList and uses
     * viewType 0, while other entries that set viewType use 1 or 4. Object properties are
     * initialised in declaration order when the object first loads, before any outside call can
     * run. getImageResId, declared above, therefore finds this value set when called from outside.
     * A call placed in an initializer above this line would find it not yet assigned.
     */
    val seeMoreItem = EditModel( // メニュー一覧
        imageId = R.drawable.ic_func_all,
        orderIconId = 23,
        id = 23,
        viewType = 0,
        text = "すべて",
        nativeScreenId = "inner",
        nativeScreenIdentify= "transRailwayContentsList",
        menuNumType = 1
    )

    /**
     * String form of id 1, the 発車時刻案内 entry. Because EditModel ids are compared as Int in
     * getImageResId, a caller matching this constant against an id must convert one side, for
     * example comparing "1" with 1.toString().
     */
    const val TRAIN_TIME_TABLE_ID = "1"
    /**
     * String form of id 3, the 列車走行位置 entry, which appears in both favoriteItems and
     * notLoggedInItems. Renumbering that entry means updating this string to match.
     */
    const val TRAIN_POSITION_ID = "3"
}
