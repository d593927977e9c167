/*
 * Shows campaign lists by category in a ViewPager with tabs, backed by a view model held in a
 * store owner obtained from CustomCampaignListViewModelStoreOwner.getInstance() rather than in
 * this fragment. When the view is created, the pager adapter is built over the mutable
 * listCategoryList, initView styles the views, observeViewModel starts collecting the load-result
 * and loading flows, and fetchData asks the view model for the list. Each non-null load result
 * replaces the list's contents in place and refreshes the adapter. The options menu opens a bottom
 * sheet of filterable categories, and onFiltered passes the chosen ones back to the view model.
 */
package custom.campaign.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import custom.campaign.config.CustomModuleAppsConfig
import custom.campaign.data.CustomCampaignCategory
import custom.campaign.utils.CustomCampaignUtils
import custom.campaign.utils.CustomDrawableUtils
import custom.campaign.viewmodel.CustomCampaignListViewModel
import custom.campaign.viewmodel.CustomCampaignListViewModelStoreOwner
import jp.co.galrezo.filter.FilterCategory
import jp.co.galrezo.filter.ModalBottomSheetFragment
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.CustomFragmentCampaignBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CustomCampaignFragment : Fragment() {

  private var _binding: CustomFragmentCampaignBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
   * IllegalStateException.
   */
  private val binding get() = checkNotNull(_binding)

  /**
   * The ownerProducer scopes this view model to the returned store owner, so its state is kept
   * when this fragment is destroyed and recreated.
   */
  private val viewModel:CustomCampaignListViewModel by viewModels(ownerProducer = { CustomCampaignListViewModelStoreOwner.getInstance() })

  internal lateinit var pagerAdapter: CustomCampaignListPagerAdapter
  /**
   * The adapter keeps a reference to this list, so it is cleared and refilled rather than
   * reassigned, letting notifyDataSetChanged see the new contents.
   */
  internal val listCategoryList = mutableListOf<CustomCampaignCategory>()

  /**
   * The error view and the pager are shown one at a time, never both.
   */
  internal fun setErrorViewVisibility(visible: Boolean){
    binding.errorMessageView.root.visibility = if(visible) View.VISIBLE else View.GONE
    binding.viewpager.visibility = if(visible) View.GONE else View.VISIBLE
  }

  internal fun setProgressVisibility(visible: Boolean){
    binding.progressLayout.visibility = if(visible) View.VISIBLE else View.GONE
  }


  /**
   * Runs in the view lifecycle scope, so collection stops at onDestroyView before the binding is
   * cleared. Each collect suspends until its flow ends, so each flow gets its own child coroutine
   * and neither blocks the other.
   */
  private fun observeViewModel(): Job = viewLifecycleOwner.lifecycleScope.launch {
    launch { viewModel.loadCategoryListResult.collect { loadResult ->
      loadResult?.let {result ->
        listCategoryList.clear()
        listCategoryList.addAll(viewModel.categoryList)
        pagerAdapter.notifyDataSetChanged()
        setErrorViewVisibility(!result)
      }
    } }
    launch { viewModel.loading.collect { loading ->
      setProgressVisibility(loading)
    } }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
    setHasOptionsMenu(true)
    _binding = CustomFragmentCampaignBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must be created before initView, which sets it on the pager and asks it for tab titles.
    pagerAdapter = CustomCampaignListPagerAdapter(this, listCategoryList)

    initView()
    observeViewModel()

    fetchData()
  }


  private fun initView() = binding.run{
    with(viewpager){
      adapter = pagerAdapter
      val pos = currentItem
    }

    titleTextView.text = "キャンペーン"

    errorMessageView.run{
      messageTextView.text = "キャンペーンの取得に失敗しました。\n電波の良いところで再取得してください。"
      reloadButton.background = CustomDrawableUtils.makeGradientDrawable(
        CustomModuleAppsConfig.CAMPAIGN_FOUNDATION_COLOR,
        CustomCampaignUtils.convertDp2Px(requireContext(), 40f),
        Pair(CustomCampaignUtils.convertDp2Px(requireContext(), 1.5f).toInt(), CustomModuleAppsConfig.CAMPAIGN_PRIMARY_COLOR)
      )
      reloadButton.text = "再取得"
      reloadButton.setOnClickListener {
        fetchData()
      }
      errorMessageView.root.visibility = View.GONE
    }

    tabs.tabMode = TabLayout.MODE_SCROLLABLE
    tabs.tabGravity = TabLayout.GRAVITY_FILL
    // The mediator builds one tab per adapter page and takes each tab's text from getPageTitle.
    TabLayoutMediator(tabs, viewpager) { tab, position ->
      tab.text = pagerAdapter.getPageTitle(position)
    }.attach()
    // The selected tab is drawn bold and the tab losing selection goes back to normal. Reselecting
    // changes nothing.
    tabs.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
      override fun onTabSelected(tab: TabLayout.Tab) {
        val boldTypeface: Typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTabTypeface(tab, boldTypeface)
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {
        val normalTypeface: Typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        setTabTypeface(tab, normalTypeface)
      }

      override fun onTabReselected(tab: TabLayout.Tab?) {

      }

    })
    tabs.setTabTextColors(
      CustomModuleAppsConfig.CAMPAIGN_TAB_TEXT_COLOR,
      CustomModuleAppsConfig.CAMPAIGN_TAB_SELECTED_TEXT_COLOR
    )

    tabs.setSelectedTabIndicatorColor(CustomModuleAppsConfig.CAMPAIGN_PRIMARY_COLOR)

    // Swiping between pages is disabled.
    viewpager.isUserInputEnabled = false


    tabs.visibility = View.GONE

    setupToolbar()
  }

  private fun setupToolbar(){
    binding.toolBar.title = ""
    (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolBar)
    (requireActivity() as AppCompatActivity).supportActionBar?.run{
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
    }
    binding.toolBar.setNavigationOnClickListener {
      // The toolbar's up arrow uses the activity's back handling.
      requireActivity().onBackPressed()
    }
  }

  //タブ内のTextViewの書体を変更する
  private fun setTabTypeface(tab: TabLayout.Tab?, typef: Typeface) {
    // Only direct TextView children of the tab view are restyled. A null tab, or a view that is
    // not a ViewGroup, is left unchanged.
    val view: View? = tab?.view
    if (view is ViewGroup) {
      view.children.forEach {
        val tabTextView = it
        if (tabTextView is TextView) {
          tabTextView.typeface = typef
        }
      }

    }
  }

  /**
   * Called on first view creation and from the reload button. The result comes back only through
   * the flows collected in observeViewModel.
   */
  private fun fetchData(){
    viewModel.getCampaignList()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.menu_category_search, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if(item.itemId == R.id.category_search){
      // Keeps categories that are in their entry period, in displayed order. Id -1 is then
      // dropped, but index still counts from before the drop: for [(-1), (3), (5)], id 3 gets
      // index 1 and id 5 gets index 2.
      val rawFilterCategories = viewModel.categoriesInEntryPeriod().map { it.categoryId }
        .let { filterIds ->
          listCategoryList.filter { category ->
            category.categoryId in filterIds
          }
        }
      val filterCategories = rawFilterCategories.mapIndexedNotNull { index, category ->
        if(category.categoryId == -1) null else {
          FilterCategory(
            category.categoryId.toString(),
            category.categoryName,
            index,
            viewModel.filterCategoryList.value?.any{it.categoryId == category.categoryId} ?: false
          )
        }
      }

      val dialogFragment = ModalBottomSheetFragment.newInstance(
        ArrayList(filterCategories)
      )

      dialogFragment.showDialog(requireActivity().supportFragmentManager)
      // Returning true marks the menu item as handled.
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  fun onFiltered(categories: List<FilterCategory>) {
    viewModel.onFilterClick(categories)
  }

  companion object {
    @JvmStatic fun newInstance() = CustomCampaignFragment()
  }
}
