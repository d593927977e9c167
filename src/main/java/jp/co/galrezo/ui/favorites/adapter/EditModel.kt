package jp.co.galrezo.ui.favorites.adapter

/**
 * Every property has a default, so EditModel() needs no arguments. Equality compares all
 * properties.
 */
data class EditModel(
    var name: String? = null,
    var imageId: Int? = null,
    var order:Int? = null,
    var id: Int? = null,
    var type: String = "web",
    var start_date: String? = null,
    var end_date: String? = null,
    var flg_logout: Int = 0,// ログアウト状態フラグ
    var title: String? = null,
    var icon_url: String? = null,
    var icon_updated: String? = null,
    var target_url: String? = null,
    var browser: String? = null,
    var screen_id: String? = null,
    var and_scheme: String? = null,
    var and_store_url: String? = null,
    var dataVersion: Int = 0
)
