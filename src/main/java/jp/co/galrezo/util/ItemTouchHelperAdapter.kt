package jp.co.galrezo.util

/**
 * Implementers get both positions of a single move. Nothing here limits their range or order.
 */
interface ItemTouchHelperAdapter {
    // Called when an item is moved from one position to another
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
