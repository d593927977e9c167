/*
 * Binds each CustomCampaign to a campaign card in a RecyclerView. ItemViewHolder.onBind styles the
 * buttons, sizes and loads the image, fills the title and deadline, then sets the status button
 * and overlay from data.status. Clicks go back to the IOClickCampaignButtonListener given to the
 * adapter: the status button to onUseButtonClick, the card and detail button to
 * onDetailButtonClick. Because holders are recycled, onBind sets the image, texts, visibility,
 * enabled state and listeners again on every call.
 */
package custom.campaign.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import custom.campaign.config.CustomModuleAppsConfig
import custom.campaign.data.CustomCampaign
import custom.campaign.data.CustomCampaign.CampaignStatus
import custom.campaign.utils.CustomCampaignUtils
import custom.campaign.utils.CustomDrawableUtils

import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.CustomViewholderItemCampaignBinding

class CampaignItemAdapter(
	val context: Context,
	private var listData: List<CustomCampaign> = arrayListOf(),
	private val listener: IOClickCampaignButtonListener
) : RecyclerView.Adapter<CampaignItemAdapter.ItemViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
		val binding = CustomViewholderItemCampaignBinding.inflate(
			LayoutInflater.from(parent.context), parent, false
		)
		return ItemViewHolder(binding)
	}

	override fun getItemCount(): Int {
		return listData.size
	}

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		// position indexes listData directly, so it must stay below getItemCount.
		holder.onBind(context, listData[position], listener)
	}

	class ItemViewHolder(private val itemBinding: CustomViewholderItemCampaignBinding) :
		RecyclerView.ViewHolder(itemBinding.root) {
		fun onBind(context: Context, data: CustomCampaign, listener: IOClickCampaignButtonListener) {
			// A 10dp corner radius, converted to px at the current density.
			itemBinding.rootView.radius = CustomCampaignUtils.convertDp2Px(context, 10F)
			setViewColors(context)
			val cs = ConstraintSet()
			// Cloning the current constraints means only the image ratio changes when the set is
			// applied below.
			cs.clone(itemBinding.cTPrentView)

			// Only the first image is shown; a null or empty image list takes the placeholder
			// branch.
			data.campaign.campaignImageList?.takeIf { it.isNotEmpty() }?.let { campaignImages ->
				// image
				campaignImages.first().apply {
					// The ratio follows the image, e.g. aspectRatio 1.5 gives 1.5:1 width to
					// height.
					cs.setDimensionRatio(R.id.image, "h,${this.aspectRatio}:1")
					// Clearing cancels any load still pending from this recycled view's previous
					// item, so an old image cannot land over the new one.
					Glide.with(context).clear(itemBinding.image)
					Glide.with(context).load(this.imagePath)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(itemBinding.image)
				}
			} ?: run {
				cs.setDimensionRatio(R.id.image, "840:630")
				// Cancels any pending load so it cannot replace the placeholder.
				Glide.with(context).clear(itemBinding.image)
				itemBinding.image.setImageResource(R.drawable.img_no_img)
			}
			// The ratio changes made above take effect only once the set is applied here.
			cs.applyTo(itemBinding.cTPrentView)
			// Content
			itemBinding.txtTitle.text = data.campaign.campaignTitle
			// An empty noLimitString lets the next line hide the row when neither end date-time
			// exists.
			itemBinding.txtDateTime.text = CustomCampaignUtils.formatValidLimit(
				data.campaign.useEndDatetime,
				data.campaign.publishEndDatetime,
				"エントリー期限 : yyyy年MM月dd日(E) HH:mm",
				""
			)
			itemBinding.txtDateTime.visibility = if (itemBinding.txtDateTime.text.isEmpty()) View.GONE else View.VISIBLE

			// got status
			when (data.status) {
				CampaignStatus.ENTRY_AVAILABLE -> {
					itemBinding.btnStatus.text = "エントリーする"
					itemBinding.detailOverlayUsed.visibility = View.INVISIBLE
					itemBinding.txtNote.visibility = View.VISIBLE
					// Only this status keeps the button enabled and the note visible; the overlay
					// is INVISIBLE, so it still takes up its space.
					itemBinding.btnStatus.isEnabled = true
				}

				CampaignStatus.ENTRY_COMPLETED -> {
					itemBinding.btnStatus.text = "エントリー済み"
					itemBinding.imageStatusUse.setImageResource(R.drawable.entry_1)
					itemBinding.detailOverlayUsed.visibility = View.VISIBLE
					itemBinding.txtNote.visibility = View.GONE
					itemBinding.btnStatus.isEnabled = false
				}

				CampaignStatus.ENTRY_ENDED -> {
					// After the entry period, a non-null entryDatetime shows the card as entered
					// rather than ended.
					when (data.campaign.entryDatetime) {
						// 未エントリー
						null -> {
							itemBinding.btnStatus.text = "エントリー終了"
							itemBinding.imageStatusUse.setImageResource(R.drawable.entry_2)
						}
						// エントリー済み
						else -> {
							itemBinding.btnStatus.text = "エントリー済み"
							itemBinding.imageStatusUse.setImageResource(R.drawable.entry_1)
						}
					}
					itemBinding.detailOverlayUsed.visibility = View.VISIBLE
					itemBinding.txtNote.visibility = View.GONE
					itemBinding.btnStatus.isEnabled = false
				}

				CampaignStatus.ENTRY_NOT_STATED -> {
					itemBinding.btnStatus.text = "エントリー開始前"
					itemBinding.imageStatusUse.setImageResource(R.drawable.entry_3)
					itemBinding.detailOverlayUsed.visibility = View.VISIBLE
					itemBinding.txtNote.visibility = View.GONE
					itemBinding.btnStatus.isEnabled = false
				}
			}
			// The status button is disabled for every status but ENTRY_AVAILABLE, so only that
			// status delivers this click.
			itemBinding.btnStatus.setOnClickListener {
				listener.onUseButtonClick(data)
			}
			// Tapping the card and tapping the detail button lead to the same callback.
			itemBinding.cTPrentView.setOnClickListener {
				listener.onDetailButtonClick(data)
			}
			itemBinding.btnDetail.setOnClickListener {
				listener.onDetailButtonClick(data)
			}
		}

		/**
		 * ボタンの色設定
		 */
		private fun setViewColors(context: Context) {
			// Rebuilt on every bind: the enabled state uses the primary color and the disabled
			// state the disable color, both with a 40dp radius; the text color list follows the
			// same enabled state.
			itemBinding.btnStatus.background = CustomDrawableUtils.makeStateListDrawable(
				CustomDrawableUtils.makeGradientDrawable(CustomModuleAppsConfig.CAMPAIGN_PRIMARY_COLOR, CustomCampaignUtils.convertDp2Px(context, 40F)),
				CustomDrawableUtils.makeGradientDrawable(CustomModuleAppsConfig.CAMPAIGN_DISABLE_COLOR, CustomCampaignUtils.convertDp2Px(context, 40F))
			)
			itemBinding.btnStatus.setTextColor(
				CustomDrawableUtils.makeColorStateList(
					CustomModuleAppsConfig.CAMPAIGN_ON_PRIMARY_COLOR, CustomModuleAppsConfig.CAMPAIGN_ON_DISABLE_COLOR
				)
			)
			// Outlined style with a 1.5dp stroke cut to whole px, e.g. density 3.0 gives 4.5, then
			// 4px.
			itemBinding.btnDetail.background = CustomDrawableUtils.makeGradientDrawable(
				CustomModuleAppsConfig.CAMPAIGN_FOUNDATION_COLOR,
				CustomCampaignUtils.convertDp2Px(context, 40F),
				Pair(CustomCampaignUtils.convertDp2Px(context, 1.5F).toInt(), CustomModuleAppsConfig.CAMPAIGN_PRIMARY_COLOR)
			)
			itemBinding.btnDetail.setTextColor(CustomModuleAppsConfig.CAMPAIGN_PRIMARY_COLOR)
		}
	}
}
