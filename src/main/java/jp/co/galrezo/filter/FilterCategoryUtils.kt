/*
 * Helpers over filter lists that test for no selection and build comma-separated ID strings. The
 * JvmName gives Java callers a fixed class name.
 */
@file:JvmName("FilterCategoryManagerKt")

package jp.co.galrezo.filter

/**
 * True for null, empty, or all-unselected lists.
 */
fun isFilterUnselected(filterCategories: List<FilterCategory>?): Boolean =
    filterCategories.isNullOrEmpty() || filterCategories.none { it.isSelected }

fun joinToCategoryIds(categories: List<FilterCategory>): String = categories.filter {
    it.isSelected
}.joinToString(separator = ",") { it.categoryId }

fun convertFavoriteShopIds(favoriteList: List<String>): String =
    favoriteList.joinToString(
        separator = ","
    ) { it.drop(2) } // 先頭2文字のプレフィックスを削除する
