/*
 * Adds a tie-breaker to another comparator: when the base comparator reports equality, coupons are
 * ordered by releaseDate, newest first.
 */
package jp.co.galrezo.ui

import com.lv.imanara.core.maapi.result.entity.CommonCoupon

import java.util.Comparator

import kotlin.comparisons.compareValues

@Suppress("TYPE_INFERENCE_ONLY_INPUT_TYPES_WARNING")
class CouponReleaseDateComparator<T : Any?>(private val baseComparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val comparisonResult = baseComparator.compare(a, b)
        // The arguments to compareValues are swapped, so on a tie the later releaseDate sorts
        // first; the CommonCoupon casts run only on ties.
        return if (comparisonResult == 0)
            compareValues((b as CommonCoupon).releaseDate, (a as CommonCoupon).releaseDate)
        else
            comparisonResult
    }
}
