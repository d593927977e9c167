/*
 * Fetches three kinds of notices at the same time (push history, benefit notices of one category
 * and an SFMC inbox) and merges them into one list, newest first, shown in a RecyclerView. Each
 * fetch callback adds to the shared noticeList, stores the fetch time and the unread flag, then
 * calls compareList. compareList sorts the list and counts calls; on the third call it posts to a
 * main-looper Handler. That handler removes expired entries, builds the adapter and wires the
 * mark-all-read button. Read state is kept in PreferencesManager, keyed by benefitId, pushId or
 * the deliveryNo text.
 */
package jp.co.galrezo.ui

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualBenefitResult
import com.lv.imanara.core.maapi.result.MaBaasApiOpenPushMessageResult
import com.lv.imanara.core.maapi.result.MaBaasApiPushHistoryResult
import com.lv.imanara.core.maapi.result.entity.BenefitData
import com.lv.imanara.core.maapi.result.entity.PushHistory
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.module.benefits.BenefitsUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import jp.co.galrezo.api.TobuSFMCApiUtil
import jp.co.galrezo.api.entity.InBox
import jp.co.galrezo.api.entity.InBoxListResponse
import jp.co.galrezo.api.maapi.MaBaasApiBenefitViewIncResult
import jp.co.galrezo.model.NoticeHistory
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityNoticeListBinding
import jp.co.galrezo.util.SFMCUtil
import rx.Observer
import rx.Subscription

/**
 * お知らせ一覧画面
 */
class NoticeListActivity : MAActivity() {

    private lateinit var binding: ActivityNoticeListBinding

    /**
     * Stays null until the handler builds it, so the click callbacks reach it only through safe
     * calls.
     */
    var noticeListAdapter: NoticeListAdapter? = null
    /**
     * Shared by all three fetch callbacks and by the handler. Every entry built here has exactly
     * one non-null source object, which the benefit/push/inbox if-else chains below rely on to
     * pick the read-state key.
     */
    private val noticeList = ArrayList<NoticeHistory>()
    /**
     * Bound to the main looper, so the list is built on the UI thread after compareList has queued
     * a message, not inside compareList.
     */
    private lateinit var getNoticeListDataHandler: Handler

    /**
     * Raw lists from the last successful response of each source; here they are only iterated to
     * create NoticeHistory entries.
     */
    private var pushHistoryList: List<PushHistory>? = null
    private var pushHistoryListSubscription: Subscription? = null
    private var benefitsList: List<BenefitData>? = null
    private var sfmcInboxList: List<InBox>? = null
    private var sfmcInboxSubscription: Subscription? = null
    private var benefitsListSubscription: Subscription? = null
    private var benefitViewIncSubscription: Subscription? = null
    private var openPushMessageSubscription: Subscription? = null

    companion object {
        /**
         * Window ID passed as-is to every MaBaas request made by this screen.
         */
        private const val PUSH_BOX_WINDOW_ID = "BF01"
        //一覧を表示するまでに待つデータ取得の完了回数 (push, notice benefit, inbox)
        private const val DATE_GET_FULL_COUNT = 3
    }

    /**
     * Counts compareList calls and is never reset, so the handler gets a message only once, when
     * the count equals DATE_GET_FULL_COUNT exactly.
     */
    private var dataGettingCount = 0

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = ActivityNoticeListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitleTextColor()
        addTabBar()

        binding.toolBar.title = getString(R.string.notice_list_title)

        // The handler must be assigned before createNoticeList runs, because execSFMCInboxList can
        // call compareList synchronously, and compareList may send to it.
        getNoticeListDataHandler = object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                //期限切れのデータを一覧とローカル端末の保存データから削除する
                val allListIter = noticeList.iterator()
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // list is being walked.
                while(allListIter.hasNext()){
                    val data = allListIter.next()
                    if(isNeedDeleteData(data)){
                        deleteSavedData(data)
                        allListIter.remove()
                    }
                }

                val recyclerView = binding.noticeListRecyclerview
                //レイアウトマネージャーの設定
                recyclerView.layoutManager = LinearLayoutManager(this@NoticeListActivity)
                recyclerView.addItemDecoration(
                    DividerItemDecoration(
                        this@NoticeListActivity,
                        LinearLayoutManager(this@NoticeListActivity).orientation
                    )
                )
                // noticeList itself is handed to the adapter, and later read-state changes are
                // followed by notifyDataSetChanged instead of a new list.
                noticeListAdapter = NoticeListAdapter(
                    noticeList,
                    object : NoticeListAdapter.OnItemClickListener {
                        override fun onClick(item: NoticeHistory) {
                            // Checks benefit first, then push, then inbox, the same order used in
                            // every other chain in this class.
                            if (item.benefitData != null) {
                                onClickBenefitData(item.benefitData!!)
                                // Each onClick helper stores the read flag before this refresh, so
                                // rows rebind with the new state.
                                noticeListAdapter?.notifyDataSetChanged()
                            } else if (item.pushHistory != null) {
                                onClickPushHistory(item.pushHistory!!)
                                noticeListAdapter?.notifyDataSetChanged()
                            } else if (item.sfmcInbox != null) {
                                onClickSFMCInbox(item.sfmcInbox!!)
                                noticeListAdapter?.notifyDataSetChanged()
                            }
                            //既読状態が変わったので未読の有無を保存し直す
                            saveUnreadFlg()
                        }
                    })
                //Adapterの設定
                recyclerView.adapter = noticeListAdapter

                //すべて既読のボタンの処理
                binding.noticeListAllReadButton.setOnClickListener {
                    if (noticeList.isEmpty()) {
                        //データがない場合は何もしない
                        return@setOnClickListener
                    }
                    // Only entries still in the list after the expiry pruning are marked read.
                    for (info in noticeList) {
                        //表示データをすべて既読として保存する
                        if (info.benefitData != null) {
                            PreferencesManager.setAlreadyReadNotice(info.benefitData!!.benefitId)
                        } else if (info.pushHistory != null) {
                            PreferencesManager.setAlreadyReadNotice(info.pushHistory!!.pushId)
                        } else if (info.sfmcInbox != null) {
                            PreferencesManager.setAlreadyReadNotice("${info.sfmcInbox!!.deliveryNo}")
                        }
                    }
                    //変更したデータに基づき一覧を更新する
                    noticeListAdapter?.notifyDataSetChanged()
                    //未読があるかないかを保存する
                    saveUnreadFlg()
                }
            }
        }
        //表示データの作成部分を実行する
        createNoticeList()
    }

    /**
     * The view-count and open requests are cancelled on pause, and the list fetches on destroy;
     * cancelled observers get no further callbacks.
     * Fetches are started only from onCreateCalled, so this class does not restart them.
     */
    override fun onPause() {
        super.onPause()
        // These two requests only lead to navigation, so cancelling them stops navigation from a
        // paused screen.
        benefitViewIncSubscription?.unsubscribe()
        openPushMessageSubscription?.unsubscribe()
    }

    override fun onDestroy() {
        // The three list fetches are cancelled only here; until then a fetch started in
        // onCreateCalled keeps running.
        pushHistoryListSubscription?.unsubscribe()
        benefitsListSubscription?.unsubscribe()
        sfmcInboxSubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * 表示するデータの取得を開始する
     */
    private fun createNoticeList() {
        //通知・プッシュを取得する
        executePushHistoryList()

        //お知らせを取得する
        executeBenefitsList()

        //SFMC InBox取得
        execSFMCInboxList()

        //お知らせ画面の画面情報を送信する
        SFMCUtil.sendSfmcViewScreenEvent(this, "notice_list", null, null, null)
    }

    /**
     * Adds the push history rows for one fetch. Both onError and onNext end in compareList, so
     * this source adds exactly one to the completion count.
     */
    private fun executePushHistoryList() {

        //直前に何らかのSubscriptionが実行されていたら中断する
        pushHistoryListSubscription?.unsubscribe()

        pushHistoryListSubscription = MaBaasApiUtil.execPushHistory(
            10, 0, null, PUSH_BOX_WINDOW_ID, userAgent,
            object : Observer<MaBaasApiPushHistoryResult> {
                override fun onCompleted() {
                }

                // compareList is still called on failure; otherwise the count never reaches three
                // and the list is never shown.
                override fun onError(e: Throwable) {
                    MaBaasApiUtil.checkApiFailure(null, this@NoticeListActivity, null)
                    compareList()
                }

                override fun onNext(result: MaBaasApiPushHistoryResult?) {
                    // Success requires stat "ok". Each history becomes an entry with its message
                    // as the title and sendDate as the sort date.
                    if (result != null && "ok" == result.stat) {
                        pushHistoryList = result.pushHistoryList
                        pushHistoryList?.forEach {
                            noticeList.add(NoticeHistory(it.message, it.sendDate, it, null, null))
                        }
                        // Records the current JST time, formatted yyyyMMddHHmmss, as the last push
                        // history update.
                        savePushHistoryReadDateTime()
                        saveUnreadFlg()
                    } else {
                        MaBaasApiUtil.checkApiFailure(result, this@NoticeListActivity, null)
                    }
                    compareList()
                }
            },
            { cause -> cause }
        )
    }

    private fun executeBenefitsList() {

        //直前に何らかのSubscriptionが実行されていたら中断する
        benefitsListSubscription?.unsubscribe()

        // The category ID comes from a string resource, not from the server.
        val category = getString(R.string.benefit_category_id_notice)

        benefitsListSubscription = MaBaasApiUtil.execGetUserIndividualCategoryBenefit(
            category,
            null,
            PUSH_BOX_WINDOW_ID,
            userAgent,
            object : Observer<MaBaasApiGetUserIndividualBenefitResult> {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                    MaBaasApiUtil.checkApiFailure(null, this@NoticeListActivity, null)
                    compareList()
                }

                override fun onNext(result: MaBaasApiGetUserIndividualBenefitResult?) {
                    if (result != null && "ok" == result.stat) {
                        benefitsList = result.benefitDataList
                        benefitsList?.forEach {
                            // Benefit entries use benefitTitle as the title and releaseDay as the
                            // sort date.
                            noticeList.add(NoticeHistory(it.benefitTitle, it.releaseDay, null, it, null))
                        }
                        saveContentsReadDateTime()
                        saveUnreadFlg()
                    } else {
                        MaBaasApiUtil.checkApiFailure(result, this@NoticeListActivity, null)
                    }
                    compareList()
                }
            },
            { cause -> cause }
        )
    }

    private fun execSFMCInboxList() {
        // When the endpoint resource is empty, no inbox request is made: the inbox adds nothing
        // to noticeList and counts as done.
        if (getString(R.string.api_sfmc_endpoint).isEmpty()) {
            // Still counted, so the other two sources alone can reach DATE_GET_FULL_COUNT.
            compareList()
            return
        }

        //直前に何らかのSubscriptionが実行されていたら中断する
        sfmcInboxSubscription?.unsubscribe()

        sfmcInboxSubscription = TobuSFMCApiUtil.execGetInboxList(
            this,
            object : Observer<InBoxListResponse> {
                override fun onCompleted() {
                }

                // Error handling matches the other fetches: report the failure, then count this
                // source as done.
                override fun onError(e: Throwable) {
                    MaBaasApiUtil.checkApiFailure(null, this@NoticeListActivity, null)
                    compareList()
                }

                override fun onNext(result: InBoxListResponse?) {
                    if (result != null && "success" == result.result) {
                        sfmcInboxList = result.list
                        sfmcInboxList?.forEach {
                            // Items missing a title, delivery date or description are dropped
                            // without notice; the response as a whole still counts once.
                            if (!it.title.isNullOrEmpty() && !it.deliveryDate.isNullOrEmpty() && !it.description.isNullOrEmpty()) {
                                // Rewrites the yyyy/MM/dd delivery date into the yyyyMMddHHmmss
                                // pattern that isNeedDeleteData also uses for push sendDate.
                                val info = convertForDate(it)

                                noticeList.add(NoticeHistory(info.title!!, info.deliveryDate!!, null, null, info))
                            }
                        }
                        saveSFMCInboxReadDateTime()
                        saveUnreadFlg()
                    } else {
                        // A non-"success" result is only logged, unlike the other two sources,
                        // which report a failure through checkApiFailure.
                        LogUtil.d("SFMCInBox Failed")
                    }
                    compareList()
                }
            }
        )
    }

    /**
     * 取得できたデータを日付でソートをする
     */
    private fun compareList() {
        //日付をソートしたいのでその指定
        val comparator = Comparator { t1: NoticeHistory, t2: NoticeHistory ->
            //新しい日付が先頭に来るよう降順に並べる
            t2.noticeDate.compareTo(t1.noticeDate)
        }
        //ソートを実行する
        if (noticeList.isNotEmpty()) {
            // The whole list is sorted again on every call because entries arrive from three
            // sources in any order.
            Collections.sort(noticeList, comparator)
        }
        // 画面表示を更新するためのHandlerを実行
        //DATE_GET_FULL_COUNT回目の呼び出しで一覧を表示する
        dataGettingCount += 1
        // Example: push succeeds (count 1), benefits fail (count 2), inbox is skipped for an empty
        // endpoint (count 3), so the message is sent now. A fourth call would leave the count at 4
        // and send nothing.
        if (dataGettingCount == DATE_GET_FULL_COUNT) {
            getNoticeListDataHandler.sendEmptyMessage(0)
        }
    }

    /**
     * Benefits expire when closeDay is earlier than now minus one month, push entries when
     * sendDate is earlier than now minus one year; inbox entries never expire here. Formatting the
     * cutoff and parsing it again drops the milliseconds, so the comparison works to the second. A
     * date that fails to parse is caught and the entry is kept.
     */
    private fun isNeedDeleteData(info: NoticeHistory): Boolean {
        val benefitData = info.benefitData
        val pushHistory = info.pushHistory

        val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        if (benefitData != null) {
            val dateStr = benefitData.closeDay
            try {
                val closeDate = formatter.parse(dateStr)
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MONTH, -1)
                // Date.compareTo returns -1 only when closeDate is strictly earlier, so an entry
                // dated exactly at the cutoff is kept.
                if (closeDate!!.compareTo(formatter.parse(formatter.format(calendar.time))) == -1) {
                    return true
                }
            } catch (e: Exception) {
            }
        } else if (pushHistory != null) {
            val dateStr = pushHistory.sendDate
            try {
                val closeDate = formatter.parse(dateStr)
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.YEAR, -1)
                if (closeDate!!.compareTo(formatter.parse(formatter.format(calendar.time))) == -1) {
                    return true
                }
            } catch (e: Exception) {
            }
        }

        return false
    }

    /**
     * Uses the same key choice as the read state, so the stored history for a pruned entry is
     * removed with it.
     */
    private fun deleteSavedData(info: NoticeHistory) {
        val benefitData = info.benefitData
        val pushHistory = info.pushHistory
        val sfmcInbox = info.sfmcInbox

        if (benefitData != null) {
            // The string template makes a null deliveryNo into the key "null" in the inbox branch
            // below, the same as in the read-state calls.
            PreferencesManager.removedNoticeHistory(benefitData.benefitId)
        } else if (pushHistory != null) {
            PreferencesManager.removedNoticeHistory(pushHistory.pushId)
        } else if (sfmcInbox != null) {
            PreferencesManager.removedNoticeHistory("${sfmcInbox.deliveryNo}")
        }
    }

    /**
     * The item is marked read right away; the detail screen opens later from the view-count
     * callback.
     */
    internal fun onClickBenefitData(benefitData: BenefitData) {
        executeBenefitViewInc(benefitData)
        PreferencesManager.setAlreadyReadNotice(benefitData.benefitId)
    }

    private fun executeBenefitViewInc(benefitData: BenefitData) {

        //直前に何らかのSubscriptionが実行されていたら中断する
        benefitViewIncSubscription?.unsubscribe()

        benefitViewIncSubscription = MaBaasApiUtil.execBenefitViewInc(
            benefitData.benefitId,
            benefitData.benefitType,
            benefitData.shopId,
            "0",
            userAgent,
            PUSH_BOX_WINDOW_ID,
            object : Observer<MaBaasApiBenefitViewIncResult> {
                // seeDetail is called from onCompleted, onError and the error mapper, so the
                // detail screen opens whether or not the count request succeeds.
                override fun onCompleted() {
                    BenefitsUtil.seeDetail(this@NoticeListActivity, benefitData)
                }

                override fun onError(e: Throwable?) {
                    BenefitsUtil.seeDetail(this@NoticeListActivity, benefitData)
                }

                override fun onNext(maBaasApiBenefitViewIncResult: MaBaasApiBenefitViewIncResult?) {
                }
            },
            { cause ->
                BenefitsUtil.seeDetail(this@NoticeListActivity, benefitData)
                cause
            }
        )
    }

    /**
     * An item with no trans is neither opened nor marked read, so it stays unread.
     */
    internal fun onClickPushHistory(pushHistory: PushHistory) {
        //遷移先指定がなければ何もしない
        if (TextUtils.isEmpty(pushHistory.trans)) return
        executePushMessage(pushHistory)
        PreferencesManager.setAlreadyReadNotice(pushHistory.pushId)
    }

    private fun executePushMessage(pushHistory: PushHistory) {

        //直前に何らかのSubscriptionが実行されていたら中断する
        openPushMessageSubscription?.unsubscribe()

        // Sends the push ID, its ID type, the stored attribute_manage_code value and the user's
        // current latitude and longitude.
        openPushMessageSubscription = MaBaasApiUtil.execOpenPushMessage(
            pushHistory.pushId,
            pushHistory.pushIdType,
            MemberAttributeManager.getValue("attribute_manage_code"),
            User.getInstance().currentLocation.lat,
            User.getInstance().currentLocation.lon,
            "2",
            PUSH_BOX_WINDOW_ID,
            userAgent,
            object : Observer<MaBaasApiOpenPushMessageResult> {
                override fun onCompleted() {
                    // As with benefits, navigation to trans runs on completion, on error and in
                    // the mapper, so the server result does not block it.
                    Logic(this@NoticeListActivity).gcmCommandTranslate(
                        pushHistory.trans,
                        true,
                        false
                    )
                }

                override fun onError(e: Throwable) {
                    Logic(this@NoticeListActivity).gcmCommandTranslate(
                        pushHistory.trans,
                        true,
                        false
                    )
                }

                override fun onNext(maBaasApiOpenPushMessageResult: MaBaasApiOpenPushMessageResult?) {
                }
            },
            { cause ->
                Logic(this@NoticeListActivity).gcmCommandTranslate(
                    pushHistory.trans,
                    true,
                    false
                )
                cause
            }
        )
    }

    /**
     * Unlike the other two sources, this click sends no server request before navigating.
     */
    internal fun onClickSFMCInbox(sfmcInbox: InBox) {
        //webviewを立ち上げる
        val logic = Logic(this)
        val parameters = HashMap<String, String>()

        // The template turns a null url into the text "null" rather than leaving it null.
        parameters["PARAM_KEY_OUTSIDE_URL"] = "${sfmcInbox.url}"
        logic.transWebContents(parameters)

        PreferencesManager.setAlreadyReadNotice("${sfmcInbox.deliveryNo}")
    }

    /**
     * The three save methods store the same JST timestamp format under separate keys, one per
     * source, and run only after that source's successful response.
     */
    private fun savePushHistoryReadDateTime() {
        PreferencesManager.setLastPushHistoryUpdateDate(
            MADateTimeUtil.convertToJSTyyyyMMddHHmmss(MADateTimeUtil.nowJSTDateTime())
        )
    }

    private fun saveContentsReadDateTime() {
        PreferencesManager.setContentsLastUpdateDate(
            MADateTimeUtil.convertToJSTyyyyMMddHHmmss(MADateTimeUtil.nowJSTDateTime())
        )
    }

    private fun saveSFMCInboxReadDateTime() {
        PreferencesManager.setSFMCInboxUpdateDate(
            MADateTimeUtil.convertToJSTyyyyMMddHHmmss(MADateTimeUtil.nowJSTDateTime())
        )
    }

    /**
     * Called after each fetch, so until all three sources report, the stored flag covers only the
     * entries loaded so far. An empty list stores false.
     */
    internal fun saveUnreadFlg() {
        //未読があるかどうかを取得し、PreferenceManagerへ保存する
        //未読のデータがあればtrue,なければfalseを保存する
        var isExistUnreadPush = false
        // The loop stops at the first unread entry, since one is enough to set the flag.
        for (history in noticeList) {
            if (history.benefitData != null) {
                if (!PreferencesManager.isAlreadyReadNotice(history.benefitData!!.benefitId)) {
                    isExistUnreadPush = true
                    break
                }
            } else if (history.pushHistory != null) {
                if (!PreferencesManager.isAlreadyReadNotice(history.pushHistory!!.pushId)) {
                    isExistUnreadPush = true
                    break
                }
            } else if (history.sfmcInbox != null) {
                if (!PreferencesManager.isAlreadyReadNotice("${history.sfmcInbox!!.deliveryNo}")) {
                    isExistUnreadPush = true
                    break
                }
            }
        }

        PreferencesManager.setUnreadNotice(isExistUnreadPush)
    }

    /**
     * Returns a new InBox instead of changing the given one, copying every field except
     * deliveryDate. Parsing yyyy/MM/dd gives midnight, so the output ends in 000000 and inbox
     * items sort before any entry later on the same day.
     */
    private fun convertForDate(info: InBox): InBox {
        val outFormatter = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val calFormatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())

        val outDate = if (info.deliveryDate != null) {
            outFormatter.parse(info.deliveryDate!!)
        } else {
            null
        }

        val calDeliverDate = if (outDate != null) {
            calFormatter.format(outDate)
        } else {
            null
        }

        return InBox(
            info.deliveryNo,
            calDeliverDate,
            info.title,
            info.description,
            info.img,
            info.url,
            info.codeForCouponReceiving
        )
    }
}
