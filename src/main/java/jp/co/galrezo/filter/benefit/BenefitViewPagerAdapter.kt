/*
 * Supplies one BenefitsListFragment page per BenefitCategory to a ViewPager. Each page gets its
 * index, its category, and its own copy of the filter categories, which is empty when there are
 * none. Returning POSITION_NONE makes every page rebuild after notifyDataSetChanged.
 */
package jp.co.galrezo.filter.benefit

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.lv.imanara.module.benefits.BenefitCategory

import jp.co.galrezo.filter.FilterCategory

// BenefitCategory をもとにタブ情報を作成するので、モジュールのクラスを引数に取る。

class BenefitViewPagerAdapter(
    fm: FragmentManager,
    private val benefitCategoryList: List<BenefitCategory>,
    private val categories: List<FilterCategory>?
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int) =
        BenefitsListFragment.newInstance(
            position,
            benefitCategoryList[position],
            if(categories == null) arrayListOf() else  ArrayList(categories)
        )

    override fun getCount() = benefitCategoryList.size

    override fun getPageTitle(position: Int) = benefitCategoryList[position].name

    override fun getItemPosition(`object`: Any) = POSITION_NONE
}
