package custom.campaign.repository

import custom.campaign.data.CustomCampaign

/**
 * キャンペーン一覧の取得結果を保持するクラス
 */
class CampaignListResult(
	val result: Boolean, val campaignList: List<CustomCampaign>?
)
