/*
 * Callback pair for a category fetch: a failure, or the fetched list, which may be null.
 */
package jp.co.galrezo.filter

interface OnFetchFilterCategoryListener {
    fun onError(t: Throwable)
    fun onSuccess(filterCategories: ArrayList<FilterCategory>?)
}
