package custom.campaign.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import custom.campaign.data.CustomCampaignCategory

/**
 * One CustomCampaignListFragment page per category. The list is held, not copied, so the owner
 * refills it in place and calls notifyDataSetChanged.
 */
class CustomCampaignListPagerAdapter(
    fragment: Fragment,
    private val categoryList: List<CustomCampaignCategory>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categoryList.size

    override fun getItemId(position: Int): Long = stableId(categoryList[position])

    override fun containsItem(itemId: Long): Boolean = categoryList.any { stableId(it) == itemId }

    private fun stableId(category: CustomCampaignCategory): Long = category.categoryId.hashCode().toLong()

    override fun createFragment(position: Int): Fragment {
        val category = categoryList[position]
        return CustomCampaignListFragment.newInstance(category.categoryId, category.categoryName)
    }

    fun getPageTitle(position: Int): CharSequence = categoryList[position].categoryName
}
