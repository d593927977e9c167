/*
 * Receives all categories, with their isSelected flags, when the sheet's search button is pressed.
 */
package jp.co.galrezo.filter

interface OnCategorySelectedListener {
    fun onFiltered(checkedList: List<FilterCategory>)
}
