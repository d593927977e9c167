/*
 * Supplies one CommonCouponListFragment page per coupon tab category. Each page gets its own
 * ArrayList copy of the filter categories, made when the page is built. POSITION_NONE makes all
 * pages rebuild on notifyDataSetChanged.
 */
package jp.co.galrezo.filter.coupon

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.lv.imanara.module.coupon.common.CommonCouponCategory

import jp.co.galrezo.filter.FilterCategory

class CommonCouponPagerAdapter(
    fm: FragmentManager,
    behavior: Int,
    private val couponCategoryList: List<CommonCouponCategory>,
    private val filterCategories:List<FilterCategory>
) : FragmentStatePagerAdapter(fm, behavior) {

    override fun getItem(position: Int) =
        CommonCouponListFragment.newInstance(
            couponCategoryList[position],
            ArrayList<FilterCategory>(filterCategories )
        )

    override fun getCount() = couponCategoryList.size

    override fun getPageTitle(position: Int) = couponCategoryList[position].name

    override fun getItemPosition(`object`: Any) = POSITION_NONE
}
