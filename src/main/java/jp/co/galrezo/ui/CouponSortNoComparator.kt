/*
 * Orders CommonCoupon items by ascending sortNo; an element of any other type fails the cast.
 */
package jp.co.galrezo.ui

import com.lv.imanara.core.maapi.result.entity.CommonCoupon

import java.util.Comparator

import kotlin.comparisons.compareValues

@Suppress("TYPE_INFERENCE_ONLY_INPUT_TYPES_WARNING")
class CouponSortNoComparator<T : Any?> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as CommonCoupon).sortNo, (b as CommonCoupon).sortNo)
}
