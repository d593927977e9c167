/*
 * Loads a single campaign and sends its entry for the detail screen. getCampaign picks the
 * repository list call that matches the campaign type and narrows it to a one-element id list. It
 * then keeps the matching entry and publishes the call's result. campaignEntry publishes the
 * repository's entry outcome. Both calls raise and clear the shared loading flag around their
 * coroutine, which runs in viewModelScope and is cancelled when the model is cleared.
 */
package custom.campaign.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.locationvalue.ma2.campaign.NautilusCampaignType
import custom.campaign.data.CustomCampaign
import custom.campaign.repository.CustomCampaignRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CustomCampaignDetailViewModel : ViewModel() {

    // 表示中のキャンペーン（取得に成功し、該当があった時のみ）
    var selectedCampaign: CustomCampaign? = null
        private set

    // 取得結果：null未取得、true成功、false失敗
    private val _campaignLoadResult = MutableStateFlow<Boolean?>(null)
    val campaignLoadResult = _campaignLoadResult.asStateFlow()

    // エントリー結果：null未実行、true成功、false失敗
    private val _campaignEntryResult = MutableStateFlow<Boolean?>(null)
    val campaignEntryResult = _campaignEntryResult.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    val repository = CustomCampaignRepository()

    // キャンペーン種別に応じた一覧APIをIDで絞り込んで取得する
    fun getCampaign(campaignId: Int, campaignType: NautilusCampaignType) {
        viewModelScope.launch {
            _loading.value = true
            val idList = listOf(campaignId)
            // The when has no else branch, so adding a new NautilusCampaignType constant stops
            // this from compiling until it is handled here.
            val result = when (campaignType) {
                NautilusCampaignType.COMMON -> repository.getCommonCampaignList(idList = idList)
                NautilusCampaignType.PRIVATE -> repository.getPrivateCampaignList(idList = idList)
                NautilusCampaignType.FAVORITE_SHOP -> repository.getFavoriteShopCampaignList(idList = idList)
            }
            // The match is checked by id rather than taken as the first row. A successful call
            // that lists no such campaign still leaves selectedCampaign null while the load result
            // is true. It is assigned before the result is published, so an observer reacting to
            // the result already sees it.
            selectedCampaign = result.campaignList?.firstOrNull { it.campaign.campaignId == campaignId }
            _campaignLoadResult.value = result.result
            _loading.value = false
        }
    }

    // キャンペーンエントリー
    fun campaignEntry(campaignId: Int, campaignType: NautilusCampaignType) {
        viewModelScope.launch {
            _loading.value = true
            // The boolean from the repository is stored as it comes; observers see null only until
            // the first entry finishes.
            _campaignEntryResult.value = repository.entryCampaign(campaignId, campaignType)
            _loading.value = false
        }
    }
}
