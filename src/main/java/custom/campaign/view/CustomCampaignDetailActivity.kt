/*
 * Callers build the launch intent with createIntent, which stores the campaign id and its
 * NautilusCampaignType as extras. onCreateCalled inflates the layout, and on a fresh start it
 * reads both extras back and places a new detail fragment in fragment_container_view.
 */
package custom.campaign.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.locationvalue.ma2.campaign.NautilusCampaignType
import com.lv.imanara.core.base.logic.MAActivity
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.CustomActivityCampaignDetailBinding

/**
 * Hosts CustomCampaignDetailFragment for the campaign named in the intent.
 */
class CustomCampaignDetailActivity : MAActivity() {

    companion object {
        /**
         * Both keys are used by createIntent to write and by onCreateCalled to read, so renaming
         * one without the other makes the read miss.
         */
        private const val EXTRA_CAMPAIGN_ID = "campaign_id"
        private const val EXTRA_CAMPAIGN_TYPE = "campaign_type"

        @JvmStatic
        fun createIntent(context: Context, campaignId: Int, campaignType: NautilusCampaignType): Intent =
            Intent(context, CustomCampaignDetailActivity::class.java)
                .putExtra(EXTRA_CAMPAIGN_ID, campaignId)
                .putExtra(EXTRA_CAMPAIGN_TYPE, campaignType)
    }

    private lateinit var binding: CustomActivityCampaignDetailBinding

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = CustomActivityCampaignDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After recreation the fragment manager restores the fragment it already holds; replacing
        // it again would discard that fragment's saved state.
        if (savedInstanceState == null) {
            // A missing id extra becomes 0.
            val campaignId = intent.getIntExtra(EXTRA_CAMPAIGN_ID, 0)
            // The cast does not accept null, so an intent without the type extra throws here.
            val campaignType = intent.getSerializableExtra(EXTRA_CAMPAIGN_TYPE) as NautilusCampaignType
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, CustomCampaignDetailFragment.create(campaignId, campaignType))
                .commit()
        }
    }
}
