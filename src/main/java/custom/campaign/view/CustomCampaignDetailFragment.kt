/*
 * Shows one campaign's details and lets the user enter it. The companion factory stores the
 * campaign id and type in fields, and onCreate passes them to the detail view model's getCampaign.
 * onViewCreated then starts collectors on that view model's load, entry and loading flows, which
 * call displayData or show error dialogs. displayData lays out the image, the texts and a block
 * that depends on the campaign's status, and when entry is open it wires the entry button to a
 * confirmation dialog that calls campaignEntry. A successful entry redraws the campaign and asks
 * the shared list view model to refresh, and finish() leaves the screen.
 */
package custom.campaign.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.locationvalue.ma2.campaign.NautilusCampaignType
import com.locationvalue.ma2.server_time.NautilusServerTime
import com.locationvalue.ma2.view.browser.NautilusLinkMovementMethod
import com.locationvalue.ma2.view.browser.URLBrowseType
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import custom.campaign.config.CustomModuleAppsConfig
import custom.campaign.data.CustomCampaign
import custom.campaign.utils.CustomCampaignUtils
import custom.campaign.utils.CustomDrawableUtils
import custom.campaign.viewmodel.CustomCampaignDetailViewModel
import custom.campaign.viewmodel.CustomCampaignListViewModel
import custom.campaign.viewmodel.CustomCampaignListViewModelStoreOwner
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.CustomFragmentCampaignDetailBinding
import kotlinx.coroutines.launch

class CustomCampaignDetailFragment : Fragment() {

    companion object {
        /**
         * Sets the id and type directly on the new fragment's fields. Both must be non-null by
         * onCreate, or fetchData shows the load error dialog instead of loading.
         */
        fun create(campaignId: Int, campaignType: NautilusCampaignType): CustomCampaignDetailFragment {
            return CustomCampaignDetailFragment().apply {
                this.campaignId = campaignId
                this.campaignType = campaignType
            }
        }
    }

    private var _binding: CustomFragmentCampaignDetailBinding? = null
    /**
     * Non-null view binding that is valid only between onCreateView and onDestroyView, because the
     * getter throws a NullPointerException once _binding is cleared.
     */
    private val binding get() = _binding!!

    /**
     * Resolved from the store returned by CustomCampaignListViewModelStoreOwner.getInstance()
     * rather than from this fragment. Any other screen that uses that owner gets the same instance
     * and sees the refresh triggered after an entry.
     */
    private val listViewModel: CustomCampaignListViewModel by viewModels(
        ownerProducer = { CustomCampaignListViewModelStoreOwner.getInstance() }
    )
    private val detailViewModel: CustomCampaignDetailViewModel by viewModels()

    private var campaignId: Int? = null
    private var campaignType: NautilusCampaignType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = CustomFragmentCampaignDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts here, before any view exists; results are only rendered once
        // observeViewModel runs in onViewCreated.
        fetchData(
            campaignId = campaignId,
            campaignType = campaignType
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { finish() }
        binding.toolbarTitleTextView.text = "キャンペーン詳細"
        binding.btnEntry.text = "エントリーする"
        binding.txtNoticeHeadline.text = "注意事項"
        binding.txtDateTime.text =  "エントリー期限 : "
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The collectors run in the view lifecycle scope, which is cancelled when the view is
        // destroyed, so they stop together with the binding.
        _binding = null
    }

    /**
     * Three independent child coroutines, one per flow, all cancelled together with the view
     * lifecycle scope.
     */
    private fun observeViewModel() = viewLifecycleOwner.lifecycleScope.launch {
        launch {
            detailViewModel.campaignLoadResult.collect { result ->
                when (result) {
                    true -> {
                        when (detailViewModel.selectedCampaign) {
                            null -> showLoadErrorDialog()
                            else -> {
                                displayData(data = detailViewModel.selectedCampaign!!)
                            }
                        }
                    }
                    false -> showLoadErrorDialog()
                    else -> {}
                }
            }
        }
        launch {
            detailViewModel.campaignEntryResult.collect { result ->
                when (result ) {
                    true -> {
                        // Stamps the in-memory campaign with the current server time before
                        // redrawing, so the detail updates without another load.
                        detailViewModel.selectedCampaign?.let {
                            it.setUseDate(NautilusServerTime.now())
                            displayData(data = it)
                        }
                        // Called whether or not a campaign is selected, so the shared list
                        // reflects the entry either way.
                        listViewModel.refreshCampaignList(null)
                    }
                    false -> {
                        CustomCampaignUtils.showErrorDialog(fragmentManager = parentFragmentManager, "キャンペーンのエントリー時にエラーが発生しました。お手数ですが、電波環境をご確認いただき、再度エントリーしてください。")
                    }
                    else -> {}
                }
            }
        }
        launch {
            detailViewModel.loading.collect { isLoading ->
                binding.progressLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
    }
    private fun fetchData(campaignId: Int?, campaignType: NautilusCampaignType?) {
        when {
            // If either value is missing, nothing can be requested, so the user only gets the
            // error dialog, whose button leaves the screen.
            campaignType == null || campaignId == null -> showLoadErrorDialog()
            else -> {
                detailViewModel.getCampaign(campaignId, campaignType)
            }
        }
    }

    internal fun displayData(data: CustomCampaign)  {
        val constraint = ConstraintSet()
        // Copies the image container's constraints so the ratio change below touches only
        // image_item; applyTo writes them back.
        constraint.clone(binding.viewImage)
        when {
            data.campaign.campaignImageList.isNullOrEmpty() -> {
                // The fallback ratio 840:630 reduces to 4:3 and is paired with the placeholder
                // image.
                constraint.setDimensionRatio(R.id.image_item, "840:630")
                binding.imageItem.setImageResource(R.drawable.img_no_img)
            }
            else -> {
                // Only the first image in the list is shown.
                val image = data.campaign.campaignImageList!!.first()
                // The h, prefix makes the height follow the width. For example, an aspectRatio of
                // 1.5 on a view 300 px wide gives a height of 200 px.
                constraint.setDimensionRatio(R.id.image_item, "h,${image.aspectRatio}:1")
                // Clears any earlier request on this view so a redraw does not show the previous
                // image; Glide.with(this) ties the load to this fragment's lifecycle.
                Glide.with(this).clear(binding.imageItem)
                Glide.with(this)
                    .load(image.imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imageItem)
            }
        }
        constraint.applyTo(binding.viewImage)
        setViewColors()
        binding.txtTitle.text = data.campaign.campaignTitle
        (data.campaign.noticeText ?: "").let {
            binding.txtNotice.text = it
            binding.layoutNotice.visibility = when(it.isEmpty()) {
                true -> View.GONE
                false -> View.VISIBLE
            }

        }
        data.campaign.campaignText.let {
            // With MULTILINE, ^ matches at the start of any line, and DOT_MATCHES_ALL lets .*
            // cross line breaks. So "Hi\n<b>x</b>" is rendered as HTML, while "a < b > c" stays
            // plain text because no line starts with <.
            val regexHtml = "^<.*>.*.*".toRegex(setOf(RegexOption.MULTILINE, RegexOption.DOT_MATCHES_ALL))
            binding.txtDescription.apply {
                when {
                    regexHtml.containsMatchIn(it) -> {
                        linksClickable = true
                        text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        // Links in the HTML open through the custom link movement method in Chrome
                        // Custom Tabs mode; the plain-text branch clears the method, so link
                        // handling from an earlier redraw does not stay on the view.
                        movementMethod = NautilusLinkMovementMethod(URLBrowseType.CHROME_CUSTOM_TABS)
                    }
                    else -> {
                        linksClickable = false
                        text = it
                        movementMethod = null
                    }
                }
            }
        }
        // An empty noLimitString is passed, so if the formatter returns it, the row is hidden by
        // the check below.
        binding.txtDateTime.text = CustomCampaignUtils.formatValidLimit(
            useEndDateTime = data.campaign.useEndDatetime,
            publishEndDateTime = data.campaign.publishEndDatetime,
            format =  "エントリー期限 : yyyy年MM月dd日(E) HH:mm",
            noLimitString = "")
        binding.txtDateTime.visibility =  when(binding.txtDateTime.text.isEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        // Null when there is no entry date, which leaves the bottom date empty; its visibility is
        // set per status below.
        binding.txtDateTimeBottom.text = data.entryDatetime?.let { data.getDate(it) }?.let { CustomCampaignUtils.formatDateWithYYYYMMddHHmm(it) }
        // Each status sets only its own views, and views it leaves alone keep whatever the layout
        // or an earlier call gave them; the else branch changes nothing.
        when (data.status) {
            CustomCampaign.CampaignStatus.ENTRY_COMPLETED -> {
                binding.txtTitleStatus.text = "エントリー済"
                binding.txtMembershipNumberTitle.text = "エントリー会員番号"
                // Shows the card number stored under this preferences key as the entry membership
                // number.
                binding.txtMembershipNumber.text = SharedPreferencesUtil.getString("tobupo_app_card_no")
                binding.imageStatusUse.setImageResource(
                    R.drawable.entry_1
                )
                binding.btnEntry.visibility = View.INVISIBLE
                binding.detailOverlayUsed.visibility = View.VISIBLE
                binding.bottomStatus.visibility = View.VISIBLE
                binding.txtDateTimeBottom.visibility = View.VISIBLE
            }
            CustomCampaign.CampaignStatus.ENTRY_AVAILABLE -> {
                binding.detailOverlayUsed.visibility = View.INVISIBLE
                binding.btnEntry.visibility = View.VISIBLE
                binding.bottomStatus.visibility = View.INVISIBLE

                // Entry needs confirmation: only the positive button calls campaignEntry, and the
                // outcome arrives through the campaignEntryResult collector.
                binding.btnEntry.setOnClickListener {
                    CustomCampaignUtils. showCampaignEntryDialog(
                        context = requireContext(),
                        positiveBtnHandler = {
                            detailViewModel.campaignEntry(
                                campaignId = data.campaign.campaignId,
                                campaignType = data.campaign.campaignType
                            )
                        }
                    )
                }
            }
            CustomCampaign.CampaignStatus.ENTRY_ENDED -> {
                // An ended campaign that has an entry date is shown as entered, with the
                // membership number and bottom date. Without an entry date it shows the ended
                // badge, and the bottom date is hidden.
                when (data.campaign.entryDatetime) {
                    null -> {
                        binding.txtTitleStatus.text = "エントリー期間終了"
                        binding.imageStatusUse.setImageResource(
                            R.drawable.entry_2
                        )
                    }
                    else -> {
                        binding.txtTitleStatus.text = "エントリー済"
                        binding.txtMembershipNumberTitle.text = "エントリー会員番号"
                        binding.txtMembershipNumber.text = SharedPreferencesUtil.getString("tobupo_app_card_no")
                        binding.imageStatusUse.setImageResource(
                            R.drawable.entry_1
                        )
                    }
                }
                binding.detailOverlayUsed.visibility = View.VISIBLE
                binding.btnEntry.visibility = View.INVISIBLE
                binding.bottomStatus.visibility = View.VISIBLE
                when(data.campaign.entryDatetime) {
                    null -> { binding.txtDateTimeBottom.visibility = View.GONE }
                    else -> { binding.txtDateTimeBottom.visibility = View.VISIBLE}
                }
            }
            // Before the entry period starts, the overlay shows the not-started badge, with no
            // entry button and no bottom date.
            CustomCampaign.CampaignStatus.ENTRY_NOT_STATED -> {
                binding.txtTitleStatus.text = "エントリー期間開始前"
                binding.detailOverlayUsed.visibility = View.VISIBLE
                binding.imageStatusUse.setImageResource(
                    R.drawable.entry_3
                )
                binding.btnEntry.visibility = View.INVISIBLE
                binding.bottomStatus.visibility = View.VISIBLE
                binding.txtDateTimeBottom.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * The dialog is not cancelable, so its button is the only way out; the button dismisses the
     * dialog and leaves the screen through finish(). requireContext() throws if the fragment is
     * not attached.
     */
    internal fun showLoadErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage("キャンペーンの取得に失敗しました。電波の良いところで再度実行してください。")
            .setPositiveButton("はい") { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Gives the entry button a gradient background in the configured primary color, with a corner
     * radius computed from 40 dp by convertDp2Px, and sets its text to the on-primary color.
     */
    private fun setViewColors() {
        binding.btnEntry.background  = CustomDrawableUtils.makeGradientDrawable(
            backColor = CustomModuleAppsConfig.CAMPAIGN_PRIMARY_COLOR,
            radius = CustomCampaignUtils.convertDp2Px(
                context = requireContext(),
                dp = 40f
            )
        )
        binding.btnEntry.setTextColor(CustomModuleAppsConfig.CAMPAIGN_ON_PRIMARY_COLOR)
    }

    private fun finish() {
        // Pops this screen when the parent manager has back stack entries. Otherwise it finishes
        // the hosting activity, and it does nothing if the fragment has no activity.
        when(parentFragmentManager.backStackEntryCount > 0) {
            true -> parentFragmentManager.popBackStack()
            else -> activity?.finish()
        }
    }
}
