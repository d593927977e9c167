/*
 * Orders EditModel items by ascending order value; an element that is not an EditModel fails the
 * cast with ClassCastException.
 */
package jp.co.galrezo.ui

import java.util.Comparator

import jp.co.galrezo.ui.favorites.adapter.EditModel

import kotlin.comparisons.compareValues

@Suppress("TYPE_INFERENCE_ONLY_INPUT_TYPES_WARNING")
class ButtonsOrderComparator <T: Any?> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as EditModel).order, (b as EditModel).order)
}
