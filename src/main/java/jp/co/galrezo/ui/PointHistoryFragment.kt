/*
 * Shows the logged-in member's point history as a date-grouped list, plus a flag for whether any
 * points are expiring soon. Each onResume starts a history request. The response is checked by
 * ResponseCode, mapped into PointHistory rows and handed to PointHistoryListAdapter. Only after a
 * successful history response does a second request set the expiring-soon binding flag. Requests
 * are kept as Subscription fields so onStop can cancel them, and every handler writes to binding,
 * so none may run before onCreateView.
 */
package jp.co.galrezo.ui

import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import jp.co.galrezo.Operation
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.PointHistoryResponse
import jp.co.galrezo.model.PointHistory
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.FragmentPointHistoryBinding
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util
import rx.Subscription

class PointHistoryFragment : Fragment() {

    /**
     * Assigned in onCreateView; every handler below reads it, so they all depend on the view
     * having been created first.
     */
    lateinit var binding: FragmentPointHistoryBinding

    /**
     * Held so onStop can cancel pending requests and their callbacks stop touching the view.
     */
    private var historySubscription: Subscription? = null
    private var memberSubscription: Subscription? = null
    private var fetchPointExpiringSoon: Subscription? = null

    private var historyList: List<PointHistory>? = null

    private lateinit var adapter: PointHistoryListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_point_history, container, false)
        adapter = PointHistoryListAdapter()
        binding.recycler.adapter = adapter
        // The expiration row opens PointExpirationActivity; the row's visibility is driven by the
        // isHavePointExpiration flag set in checkHavePointExpiration.
        binding.lnRevocation.setOnClickListener {
            startActivity(Intent(activity, PointExpirationActivity::class.java))
        }
        return binding.root

    }

    override fun onResume() {
        super.onResume()
        // false marks a first attempt; the flag travels into ResponseCode.errorHandleWithReLogin
        // together with this method as a callback.
        execPointInfinity(false)

    }

    override fun onStop() {
        super.onStop()
        historySubscription?.unsubscribe()
        memberSubscription?.unsubscribe()
        fetchPointExpiringSoon?.unsubscribe()
    }

    fun execPointInfinity(isRetry: Boolean) {
        // ログイン中の場合のみ、処理を行う
        if (LoginUtil.isLogin()) {
            // The spinner stays visible until pointHistoryFetch or onError hides it; when logged
            // out nothing runs and the current list is left as is.
            binding.progress.visibility = View.VISIBLE
            val obs =
                PointInfinityApiImpl.fetchPointHistory(requireContext(), LoginUtil.memberNo, LoginUtil.secret)
            historySubscription = obs.subscribe({ pointHistoryFetch(it, isRetry) }, { onError(it) })
        }
    }

    private fun pointHistoryFetch(response: PointHistoryResponse, isRetry: Boolean) {
        binding.progress.visibility = View.GONE

        // A true result ends handling here, after the spinner is hidden but before the list or the
        // expiration flag is touched.
        if (ResponseCode.errorHandleWithReLogin(
                activity as MAActivity,
                response.status,
                ::execPointInfinity,
                isRetry
            )
        ) {
            // エラーがある場合はリターン
            return
        }

        historyList = response.historyList?.map {
            // An entry with a non-empty receptionNo and operationContent "10" gets a fixed label;
            // any other entry takes its label from Operation, and an unknown code becomes an empty
            // string.
            val operation = if (!it.receptionNo.isNullOrEmpty() && "10" == it.operationContent) {
                "ポイント交換"
            } else {
                Operation.getOperation(it.operationContent)?.operation
            }
            // Null add or use points become 0 and the merchant name is trimmed; every row is
            // tagged TOBU_POINT.
            PointHistory(
                it.dealDate,
                it.dealKbn,
                operation ?: "",
                it.addPoint ?: 0L,
                it.usePoint ?: 0L,
                it.merchantName?.trim(),
                PointHistoryActivity.PageType.TOBU_POINT,
                it.cardKbn,
                it.jiyuCd,
                it.ptShukeiKbn
            )
        }
        // Both a missing history list and an empty one show the no-history text instead of the
        // recycler.
        if (historyList.isNullOrEmpty()) {
            binding.recycler.visibility = View.GONE
            binding.noHistoryText.visibility = View.VISIBLE
            binding.noHistoryText.text = activity?.getText(R.string.no_history_result)
        } else {
            historyList?.let {
                adapter.addHeaderAndSubmitList(it)
                binding.recycler.visibility = View.VISIBLE
                binding.noHistoryText.visibility = View.GONE
            }
        }
        // Runs only on the success path, so a failed history request never updates the expiration
        // flag.
        checkHavePointExpiration()
    }

    private fun onError(t: Throwable) {
        binding.progress.visibility = View.GONE
        // On a request error the list is replaced by the error text and a network dialog is shown.
        Util.showNetworkErrorDialog(activity as MAActivity)
        binding.recycler.visibility = View.GONE
        binding.noHistoryText.visibility = View.VISIBLE
        binding.noHistoryText.text = activity?.getText(R.string.error_history_result)
        LogUtil.d("[PointHistoryFragment] " + t.message)
    }

    private fun checkHavePointExpiration() {
        (activity as? MAActivity)?.let {
            // The earlier request is cancelled first so that only the latest response can set the
            // flag.
            fetchPointExpiringSoon?.unsubscribe()
            val obs = PointInfinityApiImpl.fetchPointBalanceExpiringSoon(it, LoginUtil.memberNo, LoginUtil.secret)
            fetchPointExpiringSoon = obs.subscribe({ response ->
                if (ResponseCode.errorHandle(it, response.status, response.detailCd, response.errorName)) {
                    return@subscribe
                }
                // A null balance list counts as empty, so the flag becomes false.
                val list = response.historyPointBalance ?: ArrayList()
                binding.isHavePointExpiration = list.isNotEmpty()
                binding.executePendingBindings()
            }, { })
        }
    }
}
