package jp.co.galrezo.api.entity

/**
 * Base type for point history entries of points that have a validity period (limited points).
 */
sealed class PointHistoryExpiring
