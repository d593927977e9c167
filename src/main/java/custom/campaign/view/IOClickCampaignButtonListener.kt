package custom.campaign.view

import custom.campaign.data.CustomCampaign

/**
 * Receives the taps on a campaign row: the entry (use) button and the detail button or the row
 * itself.
 */
interface IOClickCampaignButtonListener {
    fun onUseButtonClick(data: CustomCampaign)
    fun onDetailButtonClick(data: CustomCampaign)
}
