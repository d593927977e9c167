/*
 * Fragment that lists mile history from the Point Infinity API and, when history exists, shows a
 * notice for miles expiring within 30 days. onResume starts the history request; its response is
 * checked for error status, mapped into PointHistory rows and submitted to the adapter, and only
 * then is the mile balance request chained. onPause cancels both subscriptions, so each resume
 * fetches again, and onError swaps the list for an error message and shows a network error dialog.
 */
package jp.co.galrezo.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil

import jp.co.galrezo.JiyuDetailCode
import jp.co.galrezo.Operation
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.MileBalanceInquiryResponse
import jp.co.galrezo.api.entity.MilesHistoryResponse
import jp.co.galrezo.model.PointHistory
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.FragmentMileHistoryBinding
import jp.co.galrezo.util.CardUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util
import jp.co.galrezo.util.format3DigitComma
import jp.co.galrezo.util.within30Days

import rx.Subscription

class MileHistoryFragment : Fragment() {

    lateinit var binding: FragmentMileHistoryBinding
    lateinit var adapter: PointHistoryListAdapter
    /**
     * Held so onPause can cancel an in-flight history request; the balance request below is
     * tracked the same way.
     */
    private var historySubscription: Subscription? = null
    private var milesSubscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mile_history, container, false)
        adapter = PointHistoryListAdapter()
        binding.recycler.adapter = adapter
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // isRetry is false here because this is the first attempt, not a re-login retry.
        execPointInfinity(false)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops callbacks from reaching the views after the fragment pauses;
        // onResume starts a fresh fetch.
        historySubscription?.unsubscribe()
        milesSubscription?.unsubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops references that onPause has already unsubscribed; onResume assigns new ones.
        historySubscription = null
        milesSubscription = null
    }

    /**
     * ポイントインフィニティのマイル履歴照会APIを実行する。
     */
    internal fun execPointInfinity(isRetry: Boolean) {
        // Without a login there is no member number or secret to send, so nothing is fetched and
        // the views keep their current state.
        if (!LoginUtil.isLogin()) {
            return
        }

        val context: Context = requireContext()
        val ret = PointInfinityApiImpl.fetchMileHistory(context, LoginUtil.memberNo, LoginUtil.secret)
        historySubscription = ret.subscribe({ response ->
            milesHistoryFetch(response, isRetry)
        }, { e ->
            onError(e)
        })
    }

    private fun milesHistoryFetch(response: MilesHistoryResponse, isRetry: Boolean) {
        val activity = getActivity() as MAActivity
        // Returns true on an error status, and then no list is built; the lambda lets the handler
        // rerun the fetch with the retry flag it chooses, and isRetry is passed along.
        if (ResponseCode.errorHandleWithReLogin(activity, response.status, { execPointInfinity(it) }, isRetry)) {
            return
        }

        // A null historyList yields a null list, which the empty check below treats the same as no
        // records.
        val list = response.historyList?.map {
            // Row text depends on the operation from jiyuCd: CONTENT_01 uses incentiveName,
            // CONTENT_10 picks a label by jiyuDetCd, CONTENT_20 and CONTENT_21 use fixed labels,
            // and any other or missing code gives an empty string.
            val content = if (!it.jiyuCd.isNullOrEmpty()) {
                when (Operation.getOperation(it.jiyuCd)) {
                    Operation.CONTENT_01 -> {
                        it.incentiveName
                    }
                    Operation.CONTENT_10 -> {
                        when (it.jiyuDetCd) {
                            JiyuDetailCode.PASMO.detailCd -> "PASMOへのチャージ申し込み"
                            JiyuDetailCode.TOBU_POINT.detailCd -> "TOBU POINTへ交換"
                            JiyuDetailCode.MOBILE_PASMO.detailCd -> "モバイルPASMOへチャージ"
                            else -> ""
                        }
                    }
                    Operation.CONTENT_20 -> {
                        "会員統合マイル獲得"
                    }
                    Operation.CONTENT_21 -> {
                        "会員統合マイル利用"
                    }
                    else -> ""
                }
            } else ""

            // 表示内容生成
            PointHistory(
                    it.dealDate,
                    it.torihikiKbn,
                    Operation.getOperation(it.jiyuCd)?.operation,
                    it.addPoint ?: 0L,
                    it.usePoint ?: 0L,
                    content,
                    PointHistoryActivity.PageType.TOBUPO_MILES,
                    null,
                    null,
                    null)
        }

        // Empty or null list: the recycler and expiry notice are hidden, a no-history message is
        // shown, and the balance request is never made.
        if (list.isNullOrEmpty()) {
            binding.recycler.visibility = View.GONE
            binding.revocationText.visibility = View.GONE
            binding.noHistoryText.visibility = View.VISIBLE
            binding.noHistoryText.text = getActivity()?.getText(R.string.no_history_result)
        } else {
            adapter.addHeaderAndSubmitList(list)
            binding.recycler.visibility = View.VISIBLE
            binding.noHistoryText.visibility = View.GONE

            // 会員統合マイル照会を行う
            val context: Context = requireContext()
            // The balance is requested only after history rows are shown, and its result drives
            // only the expiry notice.
            val ret = PointInfinityApiImpl.fetchMileBalance(context, LoginUtil.memberNo, LoginUtil.secret)
            milesSubscription = ret.subscribe({
                onFetchMileBalance(it)
            }, { e ->
                onError(e)
            })
        }
    }

    internal fun onFetchMileBalance(response: MileBalanceInquiryResponse) {
        val activity = getActivity() as MAActivity
        // レスポンスコードエラーハンドリング
        if (ResponseCode.errorHandle(activity, response.status, response.detailCd, response.errorName)) {
            return
        }

        // 1. マイル情報
        val mile = CardUtil.lastMileInfo(response)
        // lastMileInfo returning null means there is no mile record to warn about.
        if (mile == null) {
            // 取消：マイル情報なし
            binding.revocationText.visibility = View.GONE
        } else {
            // マイル有効期限をDateTime型に変換します（失敗時はnull）
            val josyaPtYukoKigen = MADateTimeUtil.convertFromJSTyyyyMMdd(mile.josyaPtYukoKigen)
            // The notice appears only when the expiry date parses and within30Days holds; an
            // unparsable date gives null and hides it.
            if (josyaPtYukoKigen != null && josyaPtYukoKigen.within30Days()) {
                val date = MADateTimeUtil.convertToJSTyyyyMMddWithSlash(josyaPtYukoKigen)
                // The slashed date and the formatted balance fill the revocation_text format
                // string; a null josyaPtZndk passes null as that argument.
                binding.revocationText.text = getString(R.string.revocation_text, date, mile.josyaPtZndk?.format3DigitComma())
                binding.revocationText.visibility = View.VISIBLE
            } else {
                // 有効期限が30日以内でない、または変換失敗
                binding.revocationText.visibility = View.GONE
            }
        }
    }

    private fun onError(t: Throwable) {
        // Both requests end here on failure, so a failed balance fetch also hides a history list
        // already on screen behind the error message.
        Util.showNetworkErrorDialog(getActivity() as MAActivity)
        binding.recycler.visibility = View.GONE
        binding.revocationText.visibility = View.GONE
        binding.noHistoryText.visibility = View.VISIBLE
        binding.noHistoryText.text = getActivity()?.getText(R.string.error_history_result)
        // Only the message is logged; the stack trace is not.
        LogUtil.d("[MileHistoryFragment] " + t.message)
    }
}
