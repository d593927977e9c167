/*
 * Fills a RecyclerView with the current month's repeat-mile entries, using a list the activity
 * owns and shares with RepeatMileAdapter. onCreateCalled builds a year-month key, sets up the list
 * and calls requestRepeatMileData. That method's Observer replaces, sorts and redraws the shared
 * list, and switches the progress overlay and the empty-state view. mTobuRepeatMileSubscription
 * and mPendingTargetDate track the one request in flight between the lifecycle callbacks.
 */
package jp.co.galrezo.ui.repeat

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import jp.co.galrezo.api.entity.RepeatMileInfo
import jp.co.galrezo.api.maapi.MaBaasApiGetTOBURepeatMileResult
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityRepeatMileBinding
import jp.co.galrezo.util.Util
import org.joda.time.LocalDate
import rx.Observer
import rx.Subscription

/**
 * Lists this month's repeat-mile entries. Data is requested from onCreateCalled, and again on
 * restart if that request had not finished when the screen stopped.
 */
class RepeatMileActivity : MAActivity() {

    /**
     * The adapter holds this same list object, so it is only changed in place (clear, addAll,
     * sortBy) and then followed by notifyDataSetChanged; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private val mRepeatMileList: MutableList<RepeatMileInfo> = mutableListOf()
    private var mRepeatMileAdapter: RepeatMileAdapter? = null
    private lateinit var binding: ActivityRepeatMileBinding

    private var mTobuRepeatMileSubscription: Subscription? = null
    /**
     * Key of the request in flight: set before the call and cleared only in onCompleted or
     * onError, so a non-null value after onStop means that request was cancelled before it
     * finished.
     */
    private var mPendingTargetDate: String? = null

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_repeat_mile)

        setToolbarTitleTextColor()

        addTabBar()

        mRepeatMileAdapter = RepeatMileAdapter(this, mRepeatMileList)

        val today = LocalDate.now()
        binding.textRepeatTargetDate.text = String.format(
            getString(R.string.repeat_mile_target_date, today.year, today.monthOfYear)
        )
        // Year followed by the month padded to two digits, so month 3 becomes "03" and a
        // four-digit year gives a six-character key; this string, not a recomputed one, is what
        // onRestart resends.
        val day = today.year.toString() + today.monthOfYear.toString().padStart(2, '0')

        binding.toolBar.title = getString(R.string.title_activity_repeat_mile)

        binding.recyclerRepeatMile.apply {

            adapter = mRepeatMileAdapter
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false

            // The extra LinearLayoutManager only supplies its default vertical orientation for the
            // divider.
            val dividerItemDecoration = DividerItemDecoration(
                context, LinearLayoutManager(context).orientation
            )
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(
                context,
                R.drawable.list_divider
            )?.let { drawable ->
                dividerItemDecoration.setDrawable(drawable)
            }
            addItemDecoration(dividerItemDecoration)
        }

        requestRepeatMileData(day)

    }

    private fun requestRepeatMileData(targetDate: String) {

        // Dropping the previous subscription first ensures only one observer writes to
        // mRepeatMileList at a time.
        mTobuRepeatMileSubscription?.unsubscribe()

        // Recorded before the call so that cancelling in onStop still leaves the key for
        // onRestart.
        mPendingTargetDate = targetDate
        showIndicator(true)

        mTobuRepeatMileSubscription = MaBaasApiUtil.execGetTOBURepeatMile(
            "RM01",
            userAgent,
            targetDate,
            object : Observer<MaBaasApiGetTOBURepeatMileResult> {
                override fun onCompleted() {
                    LogUtil.d("execGetTOBURepeatMile onCompleted")
                    mPendingTargetDate = null

                    showIndicator(false)

                    // Runs after onNext, so an empty or missing result shows the no-data view and
                    // makes the container background transparent.
                    if (mRepeatMileList.size == 0) {
                        binding.repeatmileConstraint.setBackgroundColor(Color.TRANSPARENT)
                        binding.noRepeatMileDataView.visibility = View.VISIBLE
                    } else {
                        binding.noRepeatMileDataView.visibility = View.GONE
                    }
                }

                override fun onError(e: Throwable?) {
                    LogUtil.d("execGetTOBURepeatMile onError : $e")
                    // Because the key is cleared on failure as well, onRestart does not retry a
                    // failed request; only the dialog is shown.
                    mPendingTargetDate = null

                    showIndicator(false)

                    e?.printStackTrace()

                    Util.showNetworkErrorDialog(this@RepeatMileActivity)

                }

                override fun onNext(result: MaBaasApiGetTOBURepeatMileResult?) {
                    LogUtil.d("execGetTOBURepeatMile onNext : ${result?.repeatMileInfo?.size}}")

                    // A null result or a null list leaves the previously shown entries untouched.
                    result?.repeatMileInfo?.let { list ->
                        with(mRepeatMileList) {
                            clear()
                            addAll(list)
                            // 昇順に並び替え
                            if (this.size > 1) {
                                sortBy { it.useAmount }
                            }
                            mRepeatMileAdapter?.notifyDataSetChanged()
                        }
                    }

                    // Hides the overlay as soon as data arrives, before onCompleted runs.
                    showIndicator(false)
                }

            }
        ) { e ->
            e as Throwable
        }

    }

    /**
     * The progress bar and its surrounding layout are always shown or hidden together.
     */
    private fun showIndicator(isVisible: Boolean) {
        if (isVisible) {
            binding.progressBar.visibility = View.VISIBLE
            binding.progressLayout.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.progressLayout.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()

        // Unsubscribing leaves mPendingTargetDate as it is, which is how onRestart knows the
        // request was cut short.
        mTobuRepeatMileSubscription?.unsubscribe()
    }

    override fun onRestart() {
        super.onRestart()
        mPendingTargetDate?.let { requestRepeatMileData(it) }
    }
}
