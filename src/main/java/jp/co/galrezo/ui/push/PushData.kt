/*
 * Holds the fixed list of rail lines a user can pick for push notifications. Each entry carries a
 * list position, a display label and a value that is sent when settings are saved, and the
 * settings screen builds one row from each entry.
 */
package jp.co.galrezo.ui.push

object PushData {

    // 路線定義
    enum class TobuLines(val order: Int, val line: String,val apiValue:String) {
        LINE_NIKKOSEN(0, "日光線特急","nikko_express"),
        LINE_ISEZAKISEN(1, "伊勢崎線特急","isesaki_express"),
        LINE_SLDL(2, "ＳＬ・ＤＬ","sl_dl"),
        LINE_THLINER(3, "ＴＨライナー","th_liner"),
        LINE_SKYTHREE(4, "東武スカイツリーライン〜久喜・南栗橋","skytree_line"),
        LINE_KUKI(5, "伊勢崎線　久喜　以北エリア","isezaki_line"),
        LINE_MINAMIKURI(6, "日光線　南栗橋　以北エリア","nikko_line"),
        LINE_KAMEDO(7, "亀戸線・大師線","kameido_daishi_line"),
        LINE_ABANPARK(8, "東武アーバンパークライン","urbanpark_line"),
        LINE_TJLINER(9, "ＴＪライナー","tj_liner"),
        LINE_TOUZYOU(10, "東上本線","tojo_line"),
        LINE_OGOSESEN(11, "越生線","ogose_line");

        companion object {
            /**
             * Returns the entry whose order matches, and throws NoSuchElementException if none
             * does. For example, getLine(12) throws because the orders only run from 0 to 11.
             */
            @JvmStatic
            fun getLine(order: Int) =
                values().first { it.order == order }
        }
    }

}
