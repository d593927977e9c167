/*
 * Loads campaign categories and three campaign lists from the repository, groups the campaigns by
 * category id, and exposes the outcome through flows for the screen. getCampaignList does a full
 * load in parallel and rebuilds categoryList and campaignMap. refreshCampaignList replaces the
 * map's entries from a new fetch and depends on categoryList from an earlier full load.
 * onFilterClick keeps only categories that categoriesInEntryPeriod derives from the ALL_CATEGORY
 * entry of campaignMap, so filtering has effect only after a successful full load. Every loader
 * sets loading to true while it runs and back to false when it ends.
 */
package custom.campaign.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.locationvalue.ma2.campaign.NautilusCampaignType
import custom.campaign.data.CustomCampaign
import custom.campaign.data.CustomCampaignCategory
import custom.campaign.repository.CampaignListResult
import custom.campaign.repository.CategoryListResult
import custom.campaign.repository.CustomCampaignRepository
import jp.co.galrezo.filter.FilterCategory
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class CustomCampaignListViewModel : ViewModel() {

    private companion object {
        /**
         * Id of the "すべて" category that getCampaignList adds, and the campaignMap key for the
         * unfiltered sorted list.
         */
        private const val ALL_CATEGORY = -1
    }

    // campaignのカテゴリー情報をもつ一覧
    val categoryList = ArrayList<CustomCampaignCategory>()

    // キーCategoryId, バリューCampaign
    val campaignMap = ArrayMap<Int, List<CustomCampaign>>()

    /**
     * With replay 1, an extra buffer of 1 and DROP_OLDEST, emit never suspends, and a collector
     * that arrives late still receives the latest result.
     */
    private val _loadCampaignListResult = MutableSharedFlow<Pair<Boolean, Int?>>(1, 1, BufferOverflow.DROP_OLDEST)

    // ロード結果
    // first : 結果
    // second : 取得したキャンペーンのカテゴリID
    val loadCampaignListResult = _loadCampaignListResult.asSharedFlow()

    // カテゴリー情報をロード
    // Falseの時はエラー画面
    private val _loadCategoryListResult = MutableSharedFlow<Boolean>(1, 1, BufferOverflow.DROP_OLDEST)
    val loadCategoryListResult = _loadCategoryListResult.asSharedFlow()

    // エントリー結果：true次画面に遷移、false:エラー画面(何も対応しない)
    private val _campaignEntryResult = MutableStateFlow<Boolean?>(null)
    val campaignEntryResult = _campaignEntryResult.asStateFlow()


    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    // 選択されたカテゴリー情報
    private val _filterCategoryList = MutableStateFlow<List<CustomCampaignCategory>?>(null)
    val filterCategoryList = _filterCategoryList.asStateFlow()

    /**
     * combine emits only once both flows have a value; filterCategoryList starts at null, so
     * nothing is emitted until the first load result.
     */
    val displayCampaignListResult = combine(loadCampaignListResult, filterCategoryList) { result, filterCategoryList ->
        result to filterCategoryList
    }

    val repository = CustomCampaignRepository()

    // 再ロード
    fun getCampaignList() {
        viewModelScope.launch {
            _loading.value = true

            // Each child launch writes one of these variables, and joinAll below waits for all of
            // them before they are read.
            var categoryResult: CategoryListResult? = null
            var commonResult: CampaignListResult? = null
            var privateResult: CampaignListResult? = null
            var favoriteShopResult: CampaignListResult? = null
            val deferreds = mutableListOf<Job>()

            deferreds += launch {
                categoryResult = repository.getCampaignCategoryList()
            }
            deferreds += launch {
                commonResult = repository.getCommonCampaignList()
            }
            deferreds += launch {
                privateResult = repository.getPrivateCampaignList()
            }
            deferreds += launch {
                favoriteShopResult = repository.getFavoriteShopCampaignList()
            }
            deferreds.joinAll()

            // The old data is cleared before the outcome is checked, so after a failed load both
            // collections stay empty.
            categoryList.clear()
            campaignMap.clear()

            // すべて成功
            val result = categoryResult?.result == true &&
                commonResult?.result == true &&
                privateResult?.result == true &&
                favoriteShopResult?.result == true
            if (result) {
                categoryResult?.categoryList?.also { list ->
                    categoryList.addAll(list.map { CustomCampaignCategory(it) })
                }
                // Inserted at index 0 after the fetched categories, so "all" is always first, and
                // formatCampaignList gives it the full list.
                categoryList.add(0, CustomCampaignCategory(categoryId = ALL_CATEGORY, categoryName = "すべて"))

                // これより下の処理はすべての取得が成功した際のみ実行する
                formatCampaignList(
                    commonCampaign = commonResult!!,
                    privateCampaign = privateResult!!,
                    favoriteShopCampaign = favoriteShopResult!!,
                    categoryId = null
                )
            }

            // A null second value marks a full load rather than a refresh of one category.
            _loadCampaignListResult.emit(result to null)
            _loadCategoryListResult.emit(result)

            _loading.value = false
        }
    }

    // 各タブ更新時に使う
    // 引数:カテゴリーID(指定しないときはすべてを取得)
    fun refreshCampaignList(categoryId: Int?) {
        viewModelScope.launch {
            _loading.value = true

            // categoryIdがnullまたは-1の時は"すべて"のカテゴリーなのでnullを渡す
            val category = if (categoryId == null || categoryId == ALL_CATEGORY) null else listOf(categoryId)

            var commonResult: CampaignListResult? = null
            var privateResult: CampaignListResult? = null
            var favoriteShopResult: CampaignListResult? = null
            val deferreds = mutableListOf<Job>()

            deferreds += launch {
                commonResult = repository.getCommonCampaignList(categoryIdList = category)
            }
            deferreds += launch {
                privateResult = repository.getPrivateCampaignList(categoryIdList = category)
            }
            deferreds += launch {
                favoriteShopResult = repository.getFavoriteShopCampaignList(categoryIdList = category)
            }
            deferreds.joinAll()

            // すべて成功
            val result = commonResult?.result == true &&
                privateResult?.result == true &&
                favoriteShopResult?.result == true
            // On failure, the existing entries in campaignMap and categoryList are kept unchanged.
            if (result) {
                // カテゴリーはそのままで,再取得した結果だけをセットする
                // これより下の処理はすべて成功した際のみ実行する
                formatCampaignList(
                    commonCampaign = commonResult!!,
                    privateCampaign = privateResult!!,
                    favoriteShopCampaign = favoriteShopResult!!,
                    categoryId = categoryId
                )
            }

            // The second value is the id as received, not the mapped list sent to the repository.
            _loadCampaignListResult.emit(result to categoryId)
            _loading.value = false
        }
    }

    // キャンペーンエントリー
    fun campaignEntry(campaignId: Int, type: NautilusCampaignType) {
        viewModelScope.launch {
            _loading.value = true
            // StateFlow drops a value equal to its current one, so resetCampaignEntryResult must
            // set null before a repeated identical result can be observed again.
            _campaignEntryResult.emit(repository.entryCampaign(campaignId, type))
            _loading.value = false
        }
    }

    fun resetCampaignEntryResult() {
        _campaignEntryResult.value = null
    }

    // サイドバーで選択されたカテゴリーIDをセットしてStateFlowを更新する
    // 引数のlistのisSelectedがtrueのものが選択されたカテゴリー
    fun onFilterClick(list: List<FilterCategory>) {
        // Ids of categories that have at least one campaign in its publish period.
        val displayCategories = categoriesInEntryPeriod().map { customCampaignCategory -> customCampaignCategory.categoryId }

        // 公開期間中のキャンペーンが持つカテゴリが選択された時だけ選択状態にする
        // 上で表示されているカテゴリしか選択されないので取得API再読み込みなどのやり直しも必要ない
        _filterCategoryList.value = list
            .filter { it.isSelected && displayCategories.contains(it.categoryId.toInt()) }
            .map { CustomCampaignCategory(categoryId = it.categoryId.toInt(), categoryName = it.categoryName) }
    }

    fun categoriesInEntryPeriod(): List<CustomCampaignCategory> {
        // Only the ALL_CATEGORY entry is read; if it is missing, no category qualifies and an
        // empty list is returned.
        val campaigns = campaignMap[ALL_CATEGORY] // 取得したすべてのキャンペーン一覧
        val categories = campaigns
            ?.filter { customCampaign -> customCampaign.isInPublishPeriod() } // 公開期間中のキャンペーンのみに絞り込む
            ?.mapNotNull { customCampaign -> customCampaign.campaign.categoryIdList } // 絞り込んだキャンペーンが持つカテゴリのリストに変更する
            ?.flatten() // カテゴリIDのリストが複数の配列に入っているためフラットな配列に変更する
            ?.distinct() // カテゴリIDの配列から重複を取り除く
            ?: emptyList()

        // The result keeps the order of categoryList, not the order of the collected ids.
        return categoryList.filter { customCampaignCategory ->
            customCampaignCategory.categoryId in categories
        }
    }

    // sortNo、公開開始時刻の降順で並び替え、CustomCampaignとしてListにメンバーに保存する
    // 引数categoryIdがnullのときは全てのカテゴリでのリストを作成。
    // （初回ロード時に使う）
    // categoryIdが指定されているときはcategoryIdに対応するリストのみ作成する。
    private fun formatCampaignList(
        commonCampaign: CampaignListResult,
        privateCampaign: CampaignListResult,
        favoriteShopCampaign: CampaignListResult,
        categoryId: Int?
    ) {
        // 取得したキャンペーンリスト
        val campaignList = mutableListOf<CustomCampaign>()
        commonCampaign.campaignList?.also { campaignList.addAll(it) }
        privateCampaign.campaignList?.also { campaignList.addAll(it) }
        favoriteShopCampaign.campaignList?.also { campaignList.addAll(it) }

        // sortNoの降順のリスト、sortNoがnullのものはリストの一番下にする
        val sortedCampaignList = campaignList.sortedWith(
            compareByDescending<CustomCampaign> {
                it.campaign.sortNo
            }.thenByDescending {
                // Ties are broken by comparing the date strings in reverse text order, so the
                // later start comes first only if the strings sort that way.
                it.campaign.publishStartDatetime.dateTimeString
            }
        )
        // With an id given, only that key is replaced, and the list is not filtered here, because
        // the fetch was already restricted by category.
        if (categoryId != null) {
            campaignMap[categoryId] = sortedCampaignList
        } else {
            categoryList.forEach {
                val campaignListInCategory = if (it.categoryId == ALL_CATEGORY) {
                    // 「すべて」のカテゴリの場合はsortedCampaignListを割り当てる
                    sortedCampaignList
                } else {
                    // A campaign with a null categoryIdList appears only under "all", and a
                    // campaign with several ids appears in each matching list.
                    sortedCampaignList.filter { campaign ->
                        campaign.campaign.categoryIdList?.contains(it.categoryId) ?: false
                    }
                }
                campaignMap[it.categoryId] = campaignListInCategory
            }
        }
    }
}
