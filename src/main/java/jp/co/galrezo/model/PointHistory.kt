/*
 * An immutable row of point history; added and used points default to 0, and pageType ties the row
 * to a PointHistoryActivity page.
 */
package jp.co.galrezo.model

import jp.co.galrezo.ui.PointHistoryActivity

data class PointHistory(
        val dealDate: String?,
        val dealKbn: String?,
        val reasonOperation: String?,
        val addPoint: Long = 0L,
        val usePoint: Long = 0L,
        val shopName: String?,
        val pageType: PointHistoryActivity.PageType,
        val cardKbn: String?,
        val jiyuCd: String?,
        val ptShukeiKbn: String?)
