/*
 * A list row is either a header with a nullable date or one point history entry.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.model.PointHistory

sealed class HistoryItem {
    data class Header(val date: String?) : HistoryItem()
    data class PointHistoryItem(val pointHistory: PointHistory) : HistoryItem()
}
