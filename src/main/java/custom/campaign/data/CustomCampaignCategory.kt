/*
 * Holds an immutable category id and name, either copied from a NautilusCampaignCategory or given
 * directly.
 */
package custom.campaign.data

import com.locationvalue.ma2.campaign.NautilusCampaignCategory

class CustomCampaignCategory {

    val categoryId: Int
    val categoryName: String

    constructor(category: NautilusCampaignCategory){
        categoryId = category.categoryId
        categoryName = category.categoryName
    }

    /**
     * Builds entries that have no NautilusCampaignCategory behind them, such as the CATEGORY_ALL
     * pair.
     */
    constructor(categoryId: Int, categoryName: String){
        this.categoryId = categoryId
        this.categoryName = categoryName
    }

    companion object {
        // 「すべて」カテゴリ: 通常はあり得ないカテゴリIDで定義して問題ない
        const val CATEGORY_ALL_ID = -1
        const val CATEGORY_ALL_NAME = "すべて"
    }
}
