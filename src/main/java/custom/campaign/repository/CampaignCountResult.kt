package custom.campaign.repository

/**
 * キャンペーン件数の取得結果を保持するクラス
 */
class CampaignCountResult(
	val result: Boolean, val count: Int?
)
