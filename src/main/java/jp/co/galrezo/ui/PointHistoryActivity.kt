/*
 * Shows a two-page pager of point history and mile history under a tab bar, and can open on the
 * mile page when the launching intent asks for it. Selecting a tab sets the toolbar title from the
 * tab position and bolds that tab's label, while the tab being left goes back to normal weight.
 * The pager's adapter supplies both the page fragments and the tab titles, which
 * setupWithViewPager copies into the tab bar.
 */
package jp.co.galrezo.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.lv.imanara.core.base.logic.MAActivity
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityPointHistoryBinding

class PointHistoryActivity : MAActivity() {

    companion object {
        /**
         * Intent extra holding a PageType name; only the value "TOBUPO_MILES" changes the starting
         * page.
         */
        const val INTENT_KEY_CURRENT_PAGE = "current_page"
    }

    lateinit var binding: ActivityPointHistoryBinding

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        // binding is assigned before anything else because the rest of setup and
        // enableToolbarUpButton read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_point_history)
        addTabBar()

        val adapter = PointHistoryPagerAdapter(supportFragmentManager)

        binding.viewPager.apply {
            this.adapter = adapter
            (intent.getStringExtra(INTENT_KEY_CURRENT_PAGE))?.let {
                // A missing extra or any other name leaves the pager on page 0, the point history.
                if (PageType.TOBUPO_MILES.name == it) {
                    currentItem = 1
                }
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // These span objects are kept for the listener's whole life because removeSpan only
            // removes the exact object that was attached earlier.
            private val normal = StyleSpan(Typeface.NORMAL)
            private val bold = StyleSpan(Typeface.BOLD)

            override fun onTabSelected(tab: TabLayout.Tab?) {

                // A null tab or an unexpected position falls back to the point title.
                binding.toolbarTitle.text = when (tab?.position) {
                    0 -> getString(R.string.point_history_title)
                    1 -> getString(R.string.mile_history_title)
                    else -> getString(R.string.point_history_title)
                }

                // Bold selected tab
                tab?.let {
                    val text = it.text ?: return@let
                    // An existing SpannableString is changed in place so the span set on it
                    // earlier can be swapped; plain text is wrapped first.
                    val builder = if (text is SpannableString) {
                        text
                    } else {
                        SpannableString(text)
                    }
                    builder.removeSpan(normal)
                    builder.setSpan(bold, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it.text = builder
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Unbold unselected tab
                tab?.let {
                    val text = it.text ?: return@let
                    val builder = if (text is SpannableString) {
                        text
                    } else {
                        SpannableString(text)
                    }
                    builder.removeSpan(bold)
                    builder.setSpan(normal, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it.text = builder
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) { }
        })

        // Tab titles come from the adapter's getPageTitle, so the two PageType titles label the
        // tabs.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Besides the base behaviour, this swaps in the app's back icon and makes tapping it close the
     * activity.
     */
    override fun enableToolbarUpButton(visible: Boolean) {
        super.enableToolbarUpButton(visible)
        binding.toolBar.setNavigationIcon(R.drawable.header_back)
        binding.toolBar.setNavigationOnClickListener { finish() }
    }

    private inner class PointHistoryPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        /**
         * Position 1 is the mile page and every other position is the point page, matching the
         * count of 2 below.
         */
        override fun getItem(position: Int): Fragment =
            if (position == 1) MileHistoryFragment() else PointHistoryFragment()

        override fun getPageTitle(position: Int): CharSequence? =
            if (position == 0) PageType.TOBU_POINT.title else PageType.TOBUPO_MILES.title

        override fun getCount(): Int = 2
    }

    /**
     * title labels the tabs, and name is the value compared with the intent extra.
     */
    enum class PageType(val title: String) {
        TOBU_POINT("ポイント"),
        TOBUPO_MILES("マイル")
    }
}
