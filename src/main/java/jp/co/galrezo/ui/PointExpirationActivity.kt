/*
 * Loads the member's expiring point lots once on creation and fills the whole screen from that
 * single response: the total and the nearest end date above, and the rows in an
 * AdapterPointExpiration. The subscription is kept so that a new fetch or onDestroy cancels the
 * request still in flight. The adapter is given both the full list and the rows to show, which are
 * the first FIRST_ROWS lots plus a LoadMorePoint marker when there are more.
 */
package jp.co.galrezo.ui

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.MADateTimeUtil

import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.LoadMorePoint
import jp.co.galrezo.api.entity.PointHistoryExpiring
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityPointExpirationBinding
import jp.co.galrezo.ui.adapter.AdapterPointExpiration
import jp.co.galrezo.util.LoginUtil

import rx.Subscription

/**
 * The member's points that expire soon (opened from the point history): the total, the nearest
 * end date and each lot; the first lots show with a load-more row that brings in the rest.
 */
class PointExpirationActivity : MAActivity() {

    private lateinit var binding: ActivityPointExpirationBinding
    private val adapter = AdapterPointExpiration(onLoadMore = {})
    private var subscription: Subscription? = null

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_point_expiration)
        binding.toolbarTitle.text = getString(R.string.title_point_expiration)
        binding.rcvPointExpiration.adapter = adapter
        fetch()
    }

    private fun fetch() {
        binding.progress.visibility = View.VISIBLE
        // Dropping any earlier request keeps two responses from filling the same views.
        subscription?.unsubscribe()
        subscription = PointInfinityApiImpl.fetchPointBalanceExpiringSoon(this, LoginUtil.memberNo, LoginUtil.secret)
            .subscribe({ response ->
                binding.progress.visibility = View.GONE
                // When errorHandle returns true the method stops here; the progress is already
                // hidden and the list, total and date keep their earlier contents.
                if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) {
                    return@subscribe
                }
                val list = response.historyPointBalance.orEmpty()
                binding.noHistoryText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                binding.rltTotalPoint.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                // A lot without a balance counts as 0, so a response of only such lots shows a
                // total of 0.
                binding.tvTotalPoint.text = list.sumOf { it.pointBalance ?: 0 }.toString()
                // The nearest end date is the smallest date string among dated lots; with no dated
                // lot the date text is left unchanged.
                list.filter { it.date != null }.minByOrNull { it.date!! }?.let {
                    binding.tvPointUseUntilDate.text =
                        MADateTimeUtil.convertToJSTyyyyMMddWithSlash(MADateTimeUtil.convertFromJSTyyyyMMdd(it.date))
                }
                val all: List<PointHistoryExpiring> = list
                adapter.pointBalancesOrigin = all
                // For example, 12 lots give 10 rows plus the load-more row (11 rows), while
                // exactly 10 lots show all 10 with no load-more row.
                adapter.pointBalances = if (list.size > FIRST_ROWS) all.take(FIRST_ROWS) + LoadMorePoint else all
                adapter.notifyDataSetChanged()
            }, {
                // A failed request shows the empty text but does not clear the list or the total.
                binding.progress.visibility = View.GONE
                binding.noHistoryText.visibility = View.VISIBLE
            })
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }

    companion object {
        private const val FIRST_ROWS = 10
    }
}
