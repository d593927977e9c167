/*
 * Singleton holding ID lists for benefit categories, coupon categories and shop search tags. Each
 * list is read from a comma-separated string resource on first access and then cached.
 */
package jp.co.galrezo.filter

import android.content.Context
import jp.co.galrezo.tobupointapp.R

class FilterCategoryManager private constructor(val context: Context) {

    /**
     * 特典：リソース定義のカテゴリID
     */
    val benefitCategoryIds by lazy {
        // split does not trim, so spaces around commas stay inside the IDs.
        context.getString(R.string.related_benefit_category_id_list).split(",")
    }

    /**
     * クーポン：リソース定義のカテゴリID
     */
    val couponCategoryIds by lazy {
        context.getString(R.string.related_coupon_category_id_list).split(",")
    }

    /**
     * お店：リソース定義の検索タグID
     */
    val shopTagIds by lazy {
        context.getString(R.string.related_shop_search_tag_id_list).split(",")
    }

    companion object {

        /**
         * Holds the application context, so no activity is retained.
         */
        private var instance: FilterCategoryManager? = null

        fun getInstance(context: Context): FilterCategoryManager {
            // Only the application context of the first call is kept; later arguments are ignored.
            return instance ?: FilterCategoryManager(context.applicationContext).also {
                instance = it
            }
        }
    }
}
