/*
 * Callback for a tap on a list row, given that row's position.
 */
package jp.co.galrezo.ui.top

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
