package custom.campaign.repository

import com.locationvalue.ma2.campaign.NautilusCampaignCategory

/**
 * カテゴリ一覧の取得結果を保持するクラス
 */
class CategoryListResult(
	val result: Boolean, val categoryList: List<NautilusCampaignCategory>?
)
