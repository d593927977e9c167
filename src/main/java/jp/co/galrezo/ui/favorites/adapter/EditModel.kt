/*
 * Holds one favorite menu entry, with snake_case fields filled by the primary constructor. A
 * secondary constructor takes the same data under meaning-based names and also sets viewType and
 * menuNumType. Those two fields sit outside the primary constructor, so data-class equals,
 * hashCode, copy and toString ignore them.
 */
package jp.co.galrezo.ui.favorites.adapter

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
) {
    /**
     * Two entries that differ only in these fields compare equal, which matters for the
     * defaultItem check in the adapter.
     */
    var viewType: Int? = null
    var menuNumType: Int? = null

    // FavoriteData's fixed menus name the fields by their meaning; each is stored in the field Logic reads.
    constructor(imageId: Int? = null, orderIconId: Int? = null, id: Int? = null, viewType: Int? = null,
                text: String? = null, imagePath: String? = null, urlPath: String? = null, linkType: String? = null,
                nativeScreenId: String = "web", nativeScreenIdentify: String? = null, menuNumType: Int) :
            this(imageId = imageId, order = orderIconId, id = id, type = nativeScreenId, title = text, icon_url = imagePath,
                target_url = urlPath, browser = linkType, screen_id = nativeScreenIdentify) {
        this.viewType = viewType
        this.menuNumType = menuNumType
    }
}
