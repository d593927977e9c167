/*
 * Shows one category's campaigns in a list, using a view model whose store owner comes from a
 * shared holder. newInstance stores the category id and name as arguments, onCreate reads them
 * back, and onViewCreated builds the adapter over a list the fragment owns before it starts
 * observing. While the view is started, three coroutines collect list results, entry results and
 * the loading flag. List results are filtered for this category and passed to updateDataTab, which
 * refills the list in place and switches between the recycler and the message view.
 */
package custom.campaign.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import custom.campaign.config.CustomModuleAppsConfig
import custom.campaign.data.CustomCampaign
import custom.campaign.utils.CustomCampaignUtils
import custom.campaign.utils.CustomDrawableUtils
import custom.campaign.viewmodel.CustomCampaignListViewModel
import custom.campaign.viewmodel.CustomCampaignListViewModelStoreOwner
import jp.co.galrezo.tobupointapp.databinding.CustomFragmentCampaignListBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CustomCampaignListFragment : Fragment() {
    private var _binding: CustomFragmentCampaignListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * The store owner is taken from CustomCampaignListViewModelStoreOwner, not from this fragment,
     * so fragments that get the same owner share one view model and its state.
     */
    private val viewModel: CustomCampaignListViewModel by viewModels(
        ownerProducer = { CustomCampaignListViewModelStoreOwner.getInstance() }
    )

    /**
     * The adapter is given this exact instance, so updateDataTab must change its contents and
     * never replace it.
     */
    private val campaignEntryList: MutableList<CustomCampaign> = ArrayList()
    private lateinit var adapter: CampaignItemAdapter
    /**
     * Stays -1 only when there are no arguments; Bundle.getInt returns 0 when the key is missing.
     */
    private var categoryId = -1
    private var categoryName = ""

    companion object {
        private const val ARG_CATEGORY_ID = "categoryId"
        private const val ARG_CATEGORY_NAME = "categoryName"
        @JvmStatic
        fun newInstance(categoryId: Int, categoryName: String): CustomCampaignListFragment {
            val fragment = CustomCampaignListFragment()
            val args = Bundle()
            args.putInt(ARG_CATEGORY_ID, categoryId)
            args.putString(ARG_CATEGORY_NAME, categoryName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Uses the view lifecycle's scope, so the collectors stop when the view is destroyed and never
     * reach a null binding. repeatOnLifecycle cancels them on stop and starts them again on each
     * start.
     */
    private fun observeViewModel(): Job {
        return viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 観察のコルーチンを起動
                launch {
                    viewModel.displayCampaignListResult.collect { data ->
                        if (data.first != null) {
                            // A result tagged with another category's id is ignored here. A null
                            // tag means the result applies to every fragment.
                            if (data.first!!.second != null && data.first!!.second != categoryId) return@collect
                            val apiResult = data.first!!.first
                            val currentList =
                                viewModel.campaignMap[categoryId] ?: emptyList()

                            // If the entry list in data.second is null or empty, every campaign is
                            // kept. Otherwise a campaign is kept when any of its category ids
                            // matches an entry. For example, with entries for id 3, a campaign
                            // with ids [1, 3] is kept, [2] is dropped, and a null id list is
                            // dropped. Inside the inner lambda, categoryId is the campaign's id
                            // and hides the fragment field.
                            val filteredList =
                                currentList.filter { campaign ->
                                    data.second.isNullOrEmpty() || (campaign.campaign.categoryIdList
                                        ?.any { categoryId ->
                                            data.second?.any { categoryEntry -> categoryEntry.categoryId == categoryId }
                                                ?: false
                                        } ?: false)
                                }
                            updateDataTab(
                                apiResult = apiResult,
                                campaignEntryList = filteredList,
                            )
                        }
                    }
                }

                launch {
                    viewModel.campaignEntryResult.collect { data ->
                        if (data != null) {
                            if (data) {
                                // Passing null, not this fragment's id, asks for a refresh that is
                                // not limited to one category.
                                viewModel.refreshCampaignList(null)
                            } else {
                                CustomCampaignUtils.showErrorDialog(
                                    parentFragmentManager,
                                    "キャンペーンのエントリー時にエラーが発生しました。お手数ですが、電波環境をご確認いただき、再度エントリーしてください。",
                                )
                            }
                            // Runs after both branches, so the result is reset whether the entry
                            // succeeded or failed.
                            viewModel.resetCampaignEntryResult()
                        }

                    }
                }

                launch {
                    viewModel.loading.collect { isLoading ->
                        if (isLoading) showLoading() else hideLoading()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments set by newInstance are kept by the framework, so the category is restored when
        // the fragment is recreated.
        arguments?.let {
            categoryId = it.getInt(ARG_CATEGORY_ID)
            categoryName = it.getString(ARG_CATEGORY_NAME) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CustomFragmentCampaignListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held until the fragment
        // itself goes away.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before observeViewModel, because updateDataTab uses the lateinit adapter.
        adapter = CampaignItemAdapter(
            requireActivity(),
            campaignEntryList,
            object : IOClickCampaignButtonListener {
                override fun onUseButtonClick(data: CustomCampaign) {
                    // The entry request comes from the block handed to the dialog, not straight
                    // from the click.
                    CustomCampaignUtils.showCampaignEntryDialog(requireContext()) {
                        viewModel.campaignEntry(
                            data.campaign.campaignId,
                            data.campaign.campaignType
                        )
                    }
                }

                override fun onDetailButtonClick(data: CustomCampaign) {
                    val intent = CustomCampaignDetailActivity.createIntent(
                        requireContext(),
                        data.campaign.campaignId,
                        data.campaign.campaignType,
                    )
                    startActivity(intent)
                }
            }
        )
        binding.recycler.adapter = adapter

        binding.errorMessageView.messageTextView.text = "現在行っているキャンペーンはありません。"

        binding.errorMessageView.reloadButton.setOnClickListener {
            refreshData()
        }
        // The dp values are converted to pixels first, and the Pair's first value is truncated to
        // Int.
        binding.errorMessageView.reloadButton.background =
            CustomDrawableUtils.makeGradientDrawable(
                CustomModuleAppsConfig.CAMPAIGN_FOUNDATION_COLOR,
                CustomCampaignUtils.convertDp2Px(requireContext(), 40f),
                Pair(
                    CustomCampaignUtils.convertDp2Px(requireContext(), 1.5f).toInt(),
                    CustomModuleAppsConfig.CAMPAIGN_PRIMARY_COLOR
                )
            )

        binding.errorMessageView.reloadButton.text = "再取得"

        binding.swipeRefresh.setOnRefreshListener {
            refreshData()
        }

        // The returned Job is not kept. Cancellation comes from the view lifecycle scope alone.
        observeViewModel()
    }

    private fun refreshData() {
        // Both the reload button and pull-to-refresh come here, limited to this fragment's
        // category.
        viewModel.refreshCampaignList(categoryId)
    }

    internal fun showLoading() {
        binding.progressLayout.visibility = View.VISIBLE
    }

    internal fun hideLoading() {
        binding.progressLayout.visibility = View.GONE
        // Also stops the swipe spinner, so a pull-to-refresh ends when loading finishes.
        binding.swipeRefresh.isRefreshing = false
    }

    internal fun updateDataTab(apiResult: Boolean, campaignEntryList: List<CustomCampaign>) {
        binding.recycler.visibility = View.VISIBLE
        if (apiResult) {
            binding.errorMessageView.root.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE
            // Clears and refills the shared list, then notifies the adapter, so the adapter always
            // sees the same instance.
            this.campaignEntryList.clear()
            this.campaignEntryList.addAll(campaignEntryList)
            adapter.notifyDataSetChanged()

            // A successful result with no campaigns shows the message view in place of an empty
            // recycler.
            if (this.campaignEntryList.isEmpty()) {
                binding.errorMessageView.root.visibility = View.VISIBLE
                binding.errorMessageView.messageTextView.text = "現在行っているキャンペーンはありません。"
                binding.recycler.visibility = View.GONE
            } else {
                binding.errorMessageView.root.visibility = View.GONE
                binding.recycler.visibility = View.VISIBLE
            }
        } else {
            // On failure the previous list contents are left as they are and only hidden behind
            // the error message.
            binding.errorMessageView.root.visibility = View.VISIBLE
            binding.errorMessageView.messageTextView.text =
                "キャンペーンの取得に失敗しました。\n電波の良いところで再取得してください。"
            binding.recycler.visibility = View.GONE
        }
    }

}
