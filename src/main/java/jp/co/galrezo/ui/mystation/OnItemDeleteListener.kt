package jp.co.galrezo.ui.mystation

/**
 * The position may be out of range, and the receiver must check it.
 */
interface OnItemDeleteListener {
    /**
     * on station delete
     *
     * @param position position of the item to delete
     */
    fun onItemDelete(position: Int)
}
