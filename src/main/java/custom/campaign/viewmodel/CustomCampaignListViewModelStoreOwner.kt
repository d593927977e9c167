package custom.campaign.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * One store for the whole process, so the campaign tab fragments and the detail screen get the
 * same CustomCampaignListViewModel.
 */
class CustomCampaignListViewModelStoreOwner private constructor() : ViewModelStoreOwner {

    override val viewModelStore = ViewModelStore()

    companion object {
        private var instance: CustomCampaignListViewModelStoreOwner? = null

        @JvmStatic
        fun getInstance(): CustomCampaignListViewModelStoreOwner =
            instance ?: CustomCampaignListViewModelStoreOwner().also { instance = it }
    }
}
