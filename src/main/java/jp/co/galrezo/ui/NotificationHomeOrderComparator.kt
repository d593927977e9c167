/*
 * Sorts NotificationHome items in ascending order of their order value.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.model.NotificationHome

class NotificationHomeOrderComparator : Comparator<NotificationHome> {
    override fun compare(first: NotificationHome, second: NotificationHome): Int {
        // If order is nullable, compareValues puts nulls before every non-null value.
        return compareValues(first.order, second.order)
    }
}
