/*
 * Singleton PointHistoryExpiring instance that adds no members of its own.
 */
package jp.co.galrezo.api.entity

object LoadMorePoint: PointHistoryExpiring() {
}
