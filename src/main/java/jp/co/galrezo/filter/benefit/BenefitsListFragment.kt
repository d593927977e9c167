/*
 * Shows a scrolling list of benefit entries for one benefit category. It loads the list through
 * FilterBenefitCategoryRepository and loads further pages through BenefitRepositoryImpl.
 * newInstance stores the arguments, and onCreateView reads them and either fetches the list
 * (favorite-shop category, or campaign category filtered by filterCategories) or reuses the list
 * this instance already holds. setUpAdapter then wires the adapter, layout manager and
 * endless-scroll listener. The initial load, swipe refresh and load-more callbacks all rewrite the
 * shared benefitDataList and adapter, while firstVisibleItemPosition is captured on pause or save
 * and restored when the view returns. The host must be an MAActivity implementing both listener
 * interfaces checked in onAttach.
 */
package jp.co.galrezo.filter.benefit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.lv.imanara.core.base.logic.EndlessScrollListener
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import com.lv.imanara.core.maapi.result.entity.BenefitData
import com.lv.imanara.module.benefits.BenefitCategory
import com.lv.imanara.module.benefits.BenefitRepository
import com.lv.imanara.module.benefits.BenefitRepositoryImpl
import com.lv.imanara.module.benefits.BenefitsListRecyclerViewAdapter
import custom.campaign.repository.CustomCampaignRepository
import custom.campaign.view.CustomCampaignButtonAdapter
import custom.campaign.view.CustomCampaignListActivity
import jp.co.galrezo.filter.FilterCategory
import jp.co.galrezo.filter.OnFetchFilterCategoryListener
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.FragmentBenefitslistBinding
import jp.co.galrezo.util.LoginUtil
import kotlinx.coroutines.launch

class BenefitsListFragment : Fragment() {

    /**
     * Set from the host in onAttach, handed to every adapter built by setUpAdapter so row
     * interactions reach the host, and cleared in onDetach.
     */
    private var interactionListener: com.lv.imanara.module.benefits.BenefitsListFragment.OnListFragmentInteractionListener? = null
    /**
     * Set from the host in onAttach; receives the filter categories when the category search item
     * is tapped.
     */
    private var categoryListener: OnFetchFilterCategoryListener? = null
    /**
     * Indefinite "Loading" bar shown during load-more; dismissed when loading finishes and in
     * onPause, and dropped in onDetach.
     */
    var snackbar: Snackbar? = null
    /**
     * Rebuilt by each setUpAdapter call; refresh and load-more callbacks push new data into
     * whichever instance is current.
     */
    lateinit var adapter: BenefitsListRecyclerViewAdapter
    lateinit var binding: FragmentBenefitslistBinding
    lateinit var benefitCategory: BenefitCategory
    private lateinit var filterCategories : List<FilterCategory>
    private lateinit var repository : FilterBenefitCategoryRepository
    private var entryButtonAdapter: CustomCampaignButtonAdapter? = null

    /**
     * Index of the first fully visible row, counted across the whole recycler adapter including
     * the entry button row when present.
     */
    private var firstVisibleItemPosition: Int = 0
    /**
     * Section number from the arguments, appended to the cache key, so section 2 caches under
     * "STATE_BENEFIT_DATA_LIST2".
     */
    private var selectionNumber:Int = 0
    /**
     * Null means not loaded yet; onCreateView fetches only while it is null, so a view rebuilt on
     * the same instance reuses the held list.
     */
    var benefitDataList: List<BenefitData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_category_search, menu)
        // Category search is hidden for the favorite-shop category, whose fetch in onCreateView
        // does not use filterCategories.
        menu.findItem(R.id.category_search).isVisible = !benefitCategory.isShopBenefitCategory()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.category_search) {
            val listener = categoryListener
            // With no categories from the arguments the repository fetches them and reports to the
            // host listener; otherwise a fresh ArrayList copy is passed directly. If the host
            // listener is null, nothing happens.
            if (filterCategories.isEmpty()) {
                listener?.let { repository.fetchFilterCategory(it) }
            } else {
                listener?.onSuccess(ArrayList(filterCategories))
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtil.d("BenefitsListFragment onSaveInstanceState called")
        outState.putParcelable(STATE_BENEFIT_CATEGORY, benefitCategory)
        // Also caches the list as JSON in shared preferences under the section-keyed name.
        SharedPreferencesUtil.saveCacheByJson(STATE_BENEFIT_DATA_LIST + selectionNumber, benefitDataList)
        (binding.recycler.layoutManager as? LinearLayoutManager)?.let { firstVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition() }
        outState.putInt(STATE_RECYCLER_CURRENT, firstVisibleItemPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // レコードの再表示
        firstVisibleItemPosition = savedInstanceState?.getInt(STATE_RECYCLER_CURRENT) ?: firstVisibleItemPosition
        binding.recycler.scrollToPosition(firstVisibleItemPosition)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_benefitslist, container, false)
        // A missing section number falls back to 0.
        selectionNumber = (arguments?.getInt(ARG_SECTION_NUMBER) ?: 0)
        filterCategories = arguments?.getParcelableArrayList(ARG_FILTER_CATEGORY) ?: emptyList()
        // The category is mandatory; creating the fragment without newInstance fails here.
        benefitCategory = arguments?.getParcelable(ARG_BENEFIT_CATEGORY) ?: throw IllegalArgumentException("args: benefit_category")

        // Casting requires the host to be an MAActivity; any other host throws ClassCastException.
        repository = FilterBenefitCategoryRepository.getInstance(activity as MAActivity)
        val listener = object : FilterBenefitCategoryRepository.OnFetchFilteredListener{
            // A null result is stored as an empty list, so later null checks on benefitDataList
            // only mean "not loaded".
            override fun onSuccess(benefit_list: List<BenefitData>?) {
                benefitDataList = benefit_list ?: emptyList()
                setUpAdapter()
            }
            // On failure the list is shown empty, and MaBaasApiUtil handles the error against the
            // host activity.
            override fun onError(result: MaBaasApiBaseResult?) {
                benefitDataList = emptyList()
                setUpAdapter()
                MaBaasApiUtil.checkApiFailure(result, activity, null)
            }
        }
        // Non-null means this instance already loaded data before its view was destroyed, so the
        // adapter is rebuilt without a network call.
        if(benefitDataList == null){
            if (benefitCategory.isShopBenefitCategory()) {
                repository.getFavoriteShopBenefitList(listener)
            } else {
                repository.getCampaignBenefitList(filterCategories, listener)
            }
        } else {
            setUpAdapter()
        }
        // swipe to refresh
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner stops at once rather than when the reload completes.
            if(binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
            // Refresh all benefit information
            val reload_listener = object : FilterBenefitCategoryRepository.OnFetchFilteredListener{
                // Refresh keeps the existing adapter, layout manager and scroll listener and only
                // swaps the whole data list.
                override fun onSuccess(benefit_list: List<BenefitData>?) {
                    benefitDataList = benefit_list ?: emptyList()
                    adapter.setBenefitDataList(benefitDataList)
                    adapter.notifyDataSetChanged()
                }
                override fun onError(result: MaBaasApiBaseResult?) {
                    benefitDataList = emptyList()
                    adapter.setBenefitDataList(benefitDataList)
                    adapter.notifyDataSetChanged()
                    MaBaasApiUtil.checkApiFailure(result, activity, null)
                }
            }
            if (benefitCategory.isShopBenefitCategory()) {
                repository.getFavoriteShopBenefitList(reload_listener)
            } else {
                repository.getCampaignBenefitList(filterCategories, reload_listener)
            }

            // Rechecks on every refresh whether the campaign entry button should be visible.
            setupEntryCampaignButton()
        }
        savedInstanceState?.let { firstVisibleItemPosition = it.getInt(STATE_RECYCLER_CURRENT) }
        binding.recycler.scrollToPosition(firstVisibleItemPosition)
        binding.root.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND))
        return binding.root
    }

    /**
     * 画面遷移したときに前回の位置にスクロールしなおす
     */
    override fun onResume() {
        super.onResume()
        // Returns to the row recorded in onPause after navigating back to this screen.
        binding.recycler.scrollToPosition(firstVisibleItemPosition)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is com.lv.imanara.module.benefits.BenefitsListFragment.OnListFragmentInteractionListener) {
            interactionListener = context
        } else {
            // A host lacking either interface fails at attach time rather than at first use.
            throw ClassCastException("must implement OnListFragmentInteractionListener")
        }
        if (context is OnFetchFilterCategoryListener) {
            categoryListener = context
        } else {
            throw ClassCastException("must implement OnFetchFilterCategoryListener")
        }

        currentOrientation = resources.configuration.orientation
    }

    override fun onPause() {
        super.onPause()
        // Calls cancel on the shared BenefitRepositoryImpl instance, the same one load-more uses,
        // before recording the scroll position.
        val benefitModuleRepository: BenefitRepository = BenefitRepositoryImpl.getInstance(activity as? MAActivity)
        benefitModuleRepository.cancel()
        (binding.recycler.layoutManager as? LinearLayoutManager)?.let { firstVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition() }
        snackbar?.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
        snackbar = null
    }

    /**
     * ListAdapterを再度初期化する
     * */
    private fun setUpAdapter(){
        adapter = BenefitsListRecyclerViewAdapter(benefitCategory, benefitDataList, interactionListener, true)

        // エントリーボタンアダプターを準備
        val entryAdapter = CustomCampaignButtonAdapter {
            startActivity(CustomCampaignListActivity.createIntent(requireContext()))
        }
        entryButtonAdapter = entryAdapter
        // The shop category shows benefit rows only. Other categories put the entry button adapter
        // first, so benefit rows start at position 1.
        binding.recycler.adapter = if (benefitCategory.isShopBenefitCategory()) {
            adapter
        } else {
            ConcatAdapter(entryAdapter, adapter)
        }
        // Each rebuild gets a fresh layout manager, and old listeners are cleared first, so
        // exactly one EndlessScrollListener is bound to the current manager.
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context).also {
            binding.recycler.clearOnScrollListeners()
            binding.recycler.addOnScrollListener(createScrollListener(it))
        }
        setupEntryCampaignButton()
    }

    private var currentOrientation:Int = 0
    /**
     * 追加読み込み処理用EndlessScrollListener
     */
    private fun createScrollListener(
        linearLayoutManager: LinearLayoutManager
    ): EndlessScrollListener {
        return object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                LogUtil.d("BenefitListFragment onLoadMore current_page:$current_page")
                // Each load-more makes a new snackbar and stores it, so the completion callback
                // and onPause dismiss the latest one.
                snackbar = Snackbar.make(binding.recycler, "Loading", Snackbar.LENGTH_INDEFINITE)
                if (snackbar != null && !snackbar!!.isShown) {
                    snackbar!!.show()
                }
                // データ追加処理
                val listener = BenefitRepository.OnAddFinishListener { result ->
                    if (result) {
                        val repository = BenefitRepositoryImpl.getInstance(activity as MAActivity)
                        benefitDataList = repository.getListByCategory(benefitCategory)
                        adapter.setBenefitDataList(benefitDataList)
                        adapter.notifyDataSetChanged()
                    }
                    if (snackbar != null) {
                        snackbar!!.dismiss()
                    }
                }
                val repository = BenefitRepositoryImpl.getInstance(activity as MAActivity)
                // Requires the host to be an MAActivity, as does the result callback.
                repository.executeAddNext(benefitCategory, listener, activity as MAActivity)
            }
        }
    }

    private fun setupEntryCampaignButton() {
        // The shop category has no entry button in its adapter, so there is nothing to update.
        if (benefitCategory.isShopBenefitCategory()) {
            return
        }
        // Runs on the fragment's lifecycle scope. The campaign count is requested only when logged
        // in, and the button shows only for a count above zero: 0 hides it, 3 shows it. A null
        // entryButtonAdapter means setUpAdapter has not run yet.
        lifecycleScope.launch {
            entryButtonAdapter?.setVisible(
                if (LoginUtil.isLogin()) {
                    CustomCampaignRepository().getAllCampaignCount() > 0
                } else {
                    false
                }
            )
        }
    }

    companion object {
        /**
         * Argument keys written by newInstance and read back in onCreateView.
         */
        private const val ARG_SECTION_NUMBER = "section_number"
        private const val ARG_BENEFIT_CATEGORY = "benefit_category"
        private const val ARG_FILTER_CATEGORY = "filter_category"
        /**
         * Keys for saved instance state and the shared-preferences cache; the cache key gets the
         * section number appended.
         */
        private const val STATE_BENEFIT_DATA_LIST = "STATE_BENEFIT_DATA_LIST"
        private const val STATE_RECYCLER_CURRENT = "STATE_RECYCLER_CURRENT"
        private const val STATE_BENEFIT_CATEGORY = "STATE_BENEFIT_CATEGORY"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        fun newInstance(position: Int, benefitCategory: BenefitCategory, filterCategories: ArrayList<FilterCategory>?): Fragment {
            // filterCategories may be null; onCreateView then substitutes an empty list.
            val fragment = BenefitsListFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, position)
            args.putParcelable(ARG_BENEFIT_CATEGORY, benefitCategory)
            args.putParcelableArrayList(ARG_FILTER_CATEGORY, filterCategories)
            fragment.arguments = args
            return fragment
        }
    }
}
