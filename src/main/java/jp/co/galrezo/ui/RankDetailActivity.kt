/*
 * Shows the member's rank details screen, refreshing on every resume by requesting rank data for
 * the logged-in member and then filling in the shown rank, the rank end date, the points needed
 * for the next rank, the total points, and a side-by-side table of benefit rates for two ranks.
 * One Subscription field tracks the pending request. It is unsubscribed before each new request
 * and on pause, so a stale response stops being delivered once the screen leaves the foreground.
 * The progress overlay is turned on when a request starts and off on success, on a handled API
 * error, or on failure.
 */
package jp.co.galrezo.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.HashMap
import jp.co.galrezo.Rank
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.RankInquiryNewResponse
import jp.co.galrezo.extension.minusMonth
import jp.co.galrezo.extension.setTextColor as setTextColorResource
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityRankDetailBinding
import jp.co.galrezo.util.CardUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util
import jp.co.galrezo.util.format3DigitComma
import rx.Subscription

class RankDetailActivity : MAActivity() {

    /** ランク照会のサブスクリプション */
    private var attachedCardSubscription : Subscription? = null

    private lateinit var binding: ActivityRankDetailBinding

    /**
     * Compared with "true" in onFetchRank to hide the new-card banner. Any other value shows the
     * banner, including the text "null" that Kotlin's toString gives when the extra is absent.
     */
    private var customerNumberRegistrationStatus = ""

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        this.binding = ActivityRankDetailBinding.inflate(this.layoutInflater)
        setContentView(this.binding.root)
        this.setToolbarTitleTextColor()
        this.addTabBar()
        this.setLayout()
        customerNumberRegistrationStatus = intent?.getStringExtra("PARAM_KEY_CARD_REGISTERED").toString()
        this.binding.toolBar.setTitle(getString(R.string.title_rank_detail))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once, so returning to this screen always re-requests and
        // redraws the rank data.
        this.getCardInfo()
    }

    override fun onPause() {
        super.onPause()

        // Cancels an in-flight request so its callbacks stop reaching views while the screen is
        // paused. onResume starts a fresh one.
        this.attachedCardSubscription?.unsubscribe()
    }

    private fun setLayout() {
        // Each table row gets its resource colour at reduced opacity through getAlphaColor. The
        // same fifth/sixth colours are shared by the image, next-rank and next-rank-up rows.
        this.binding.imageFifthLine.setBackgroundColor(getAlphaColor(R.color.rank_detail_fifth_line_background_color))
        this.binding.imageSixthLine.setBackgroundColor(getAlphaColor(R.color.rank_detail_sixth_line_background_color))
        this.binding.nextRankThirdLine.setBackgroundColor(getAlphaColor(R.color.rank_detail_third_line_background_color))
        this.binding.nextRankFourthLine.setBackgroundColor(getAlphaColor(R.color.rank_detail_fourth_line_background_color))
        this.binding.nextRankFifthLine.setBackgroundColor(getAlphaColor(R.color.rank_detail_fifth_line_background_color))
        this.binding.nextRankSixthLine.setBackgroundColor(getAlphaColor(R.color.rank_detail_sixth_line_background_color))
        this.binding.nextRankUpThirdLine.setBackgroundColor(getAlphaColor(R.color.rank_detail_third_line_background_color))
        this.binding.nextRankUpFourthLine.setBackgroundColor(getAlphaColor(R.color.rank_detail_fourth_line_background_color))
        this.binding.nextRankUpFifthLine.setBackgroundColor(getAlphaColor(R.color.rank_detail_fifth_line_background_color))
        this.binding.nextRankUpSixthLine.setBackgroundColor(getAlphaColor(R.color.rank_detail_sixth_line_background_color))
    }

    /**
     * カードの情報を取得する
     */
    private fun getCardInfo() {
        this@RankDetailActivity.showIndicator(true)
        // Drops any earlier request first, so only the newest response can update the views.
        this.attachedCardSubscription?.unsubscribe()
        val obs = PointInfinityApiImpl.fetchNewRank(
            this,
            LoginUtil.memberNo,
            LoginUtil.secret
        )
        this.attachedCardSubscription = obs.subscribe(
            { this.onFetchRank(it) },
            { this.onError(it) }
        )
    }

    /**
     * ランク情報取得後、画面にランク情報を表示する
     */
    private fun onFetchRank(rankResponse: RankInquiryNewResponse) {
        // When errorHandle returns true, the method only hides the progress overlay and returns,
        // leaving every rank view as it was before this response.
        if (ResponseCode.errorHandle(this, rankResponse.status, rankResponse.detailCd, rankResponse.errorName)) {
            this.hideLoading()
            this@RankDetailActivity.showIndicator(false)
            return
        }

        this@RankDetailActivity.showIndicator(false)

        // Despite its name, this code drives the header image and title, and is the rank that
        // every branch below compares against VIP and REGULAR.
        val nextRankCd = CardUtil.getNewNextRankCd(rankResponse)
        this.binding.rankImage.setImageResource(Rank.getResource(nextRankCd))

        this.binding.rankText.setText(Rank.getName(nextRankCd))

        val rankListSize = rankResponse.rankList?.size ?: 0

        // VIP has no higher rank here, so the end date and both next-rank lines are hidden instead
        // of filled.
        if (nextRankCd != Rank.VIP.cd) {
            val newThisRankEndDate = CardUtil.getNewThisRankEndDate(rankResponse)

            if (newThisRankEndDate.isNotEmpty()) {
                val date = LocalDate.parse(newThisRankEndDate, DateTimeFormatter.ofPattern("yyyyMMdd"))
                // The substrings below expect an eight-character yyyyMMdd string from minusMonth.
                // For example, "20240930" becomes the arguments "2024", "09", "30".
                val dateStrOneMonthAgo = date.minusMonth(1, true)
                this.binding.endDate.text = getString(
                    R.string.rank_detail_rank_end_date,
                    dateStrOneMonthAgo.substring(0, 4),
                    dateStrOneMonthAgo.substring(4, 6),
                    dateStrOneMonthAgo.substring(6, 8)
                )
            } else {
                // Reached only when the end date is empty, so the label is cleared rather than
                // parsed, which would fail on an empty string.
                this.binding.endDate.text = newThisRankEndDate
            }

            val newNextRankPoint = CardUtil.getNewNextRankPoint(rankResponse)
            // With no rank list in the response, a fixed "1,000" is shown instead of the computed
            // value. Otherwise the value is comma-formatted.
            var nextRankStr = if (rankListSize > 0) {
                newNextRankPoint.format3DigitComma()
            } else {
                "1,000"
            }
            var nextRankText = SpannableStringBuilder(getString(R.string.rank_detail_next_rank_point, nextRankStr))
            // Both spans assume the formatted string starts with the number. For "1,000" (length
            // 5), bold covers indices 0–7 (the number plus two following characters) and 16dp
            // covers 0–5.
            nextRankText.setSpan(StyleSpan(Typeface.BOLD), 0, nextRankStr.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            nextRankText.setSpan(AbsoluteSizeSpan(16, true), 0, nextRankStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.binding.nextRankPoint.text = nextRankText

            // The same variables are reused for the next rank's name. The spans again assume the
            // name sits at the start of the formatted string.
            nextRankStr = Rank.getNextRank(nextRankCd).name
            nextRankText = SpannableStringBuilder(getString(R.string.rank_detail_next_rank_text, nextRankStr))
            nextRankText.setSpan(StyleSpan(Typeface.BOLD), 0, nextRankStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            nextRankText.setSpan(AbsoluteSizeSpan(16, true), 0, nextRankStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.binding.nextRank.text = nextRankText
        } else {
            this.binding.endDate.visibility = View.GONE
            this.binding.nextRankPoint.visibility = View.GONE
            this.binding.nextRank.visibility = View.GONE
        }

        // Uses the device's current date, so whether the evaluation-period frame appears follows
        // the phone's clock, visible only in March and September.
        val today = LocalDate.now()
        // 3月、9月時、ランク評価期間の表示
        if (today.monthValue == 3 || today.monthValue == 9) {
            this.binding.rankEvaluationPeriodFrame.visibility = View.VISIBLE
        } else {
            this.binding.rankEvaluationPeriodFrame.visibility = View.GONE
        }

        val newThisNextTotalPoint = CardUtil.getNewNextTotalPoint(rankResponse)
        // An empty or missing rank list shows "0" total points.
        val totalPointStr = if (rankListSize > 0) {
            newThisNextTotalPoint.format3DigitComma()
        } else {
            "0"
        }
        val totalPointText = getString(R.string.rank_detail_total_point_text, totalPointStr)
        // Finds where the number sits inside the localized sentence so the NORMAL style covers
        // only those characters. indexOf takes the first match.
        val totalPointStartIndex = totalPointText.indexOf(totalPointStr)
        val totalPointStyledText = SpannableStringBuilder(totalPointText)
        totalPointStyledText.setSpan(StyleSpan(Typeface.NORMAL), totalPointStartIndex, totalPointStartIndex + totalPointStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.binding.totalPoint.text = totalPointStyledText

        // The left comparison column first shows the current rank's rates. The VIP branch below
        // overwrites it with the previous rank.
        this.binding.nextRankTitleLower.text = Rank.getName(nextRankCd)
        this.binding.nextRankThirdLine.text =
            getSpannableStringBuilderAppendPercent(Rank.getPointExchangeRate(nextRankCd))
        this.binding.nextRankFourthLine.text =
            getSpannableStringBuilderAppendPercent(Rank.getTobuMallPointRate(nextRankCd))

        // For REGULAR, the fifth and sixth upper lines are set to a centred hyphen at full size
        // and then hidden with GONE, so they take no space.
        if (nextRankCd == Rank.REGULAR.cd) {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            this.binding.nextRankFifthUpperLine.text = this.getString(R.string.rank_detail_benefit_title_hyphen)
            this.binding.nextRankFifthUpperLine.gravity = Gravity.CENTER
            this.binding.nextRankFifthUpperLine.layoutParams = layoutParams
            this.binding.nextRankFifthUpperLine.visibility = View.GONE
            this.binding.nextRankSixthUpperLine.text = this.getString(R.string.rank_detail_benefit_title_hyphen)
            this.binding.nextRankSixthUpperLine.gravity = Gravity.CENTER
            this.binding.nextRankSixthUpperLine.layoutParams = layoutParams
            this.binding.nextRankSixthUpperLine.visibility = View.GONE
        }
        // For VIP, the left column shows the previous rank and the right column shows VIP itself,
        // with the frame drawn around the right side. Otherwise the left column is the current
        // rank, it is framed, and the right column shows the next rank's rates.
        if (nextRankCd == Rank.VIP.cd) {
            val prevRank = Rank.getPrevRank(nextRankCd)
            this.binding.nextRankTitleUpper.text = ""
            this.binding.nextRankTitleLower.text = Rank.getName(prevRank.cd)
            this.binding.nextRankThirdLine.text =
                getSpannableStringBuilderAppendPercent(Rank.getPointExchangeRate(prevRank.cd))
            this.binding.nextRankFourthLine.text =
                getSpannableStringBuilderAppendPercent(Rank.getTobuMallPointRate(prevRank.cd))
            this.binding.nextRankUpTitleUpper.text = ContextCompat.getString(
                this,
                R.string.rank_detail_benefit_next_rank_title_upper
            )
            this.binding.nextRankUpTitleUpper.setTextColorResource(R.color.black)
            this.binding.nextRankUpTitleUpper.setTypeface(null, Typeface.NORMAL)
            this.binding.nextRankUpTitleLower.text = Rank.getName(nextRankCd)
            this.binding.nextRankUpThirdLine.text =
                getSpannableStringBuilderAppendPercent(Rank.getPointExchangeRate(nextRankCd))
            this.binding.nextRankUpFourthLine.text =
                getSpannableStringBuilderAppendPercent(Rank.getTobuMallPointRate(nextRankCd))
            this.binding.rankUpFrame.foreground =
                ContextCompat.getDrawable(this, R.drawable.rank_detail_description_frame)
        } else {
            val nextRank = Rank.getNextRank(nextRankCd)
            this.binding.nextRankFrame.foreground =
                ContextCompat.getDrawable(this, R.drawable.rank_detail_description_frame)
            this.binding.nextRankUpTitleLower.text = nextRank.name
            this.binding.nextRankUpThirdLine.text =
                getSpannableStringBuilderAppendPercent(nextRank.pointExchangeRate)
            this.binding.nextRankUpFourthLine.text =
                getSpannableStringBuilderAppendPercent(nextRank.tobuMallPointRate)
        }

        // Set again on each successful fetch, and each set replaces the earlier listener, so
        // repeated resumes do not stack handlers.
        this.binding.btnRankDetail.setOnClickListener {
            val logic = Logic(this)
            logic.transTobuGuideRank(HashMap())
        }

        // The banner stays hidden only when the intent extra was exactly "true". Otherwise it is
        // shown and opens the card-join flow.
        if (this.customerNumberRegistrationStatus == "true") {
            this.binding.newCardBanner.visibility = View.GONE
        } else {
            // 新カードのお申し込みバナー表示
            this.binding.newCardBanner.visibility = View.VISIBLE
            this.binding.newCardBanner.setOnClickListener {
                val logic = Logic(this)
                logic.transTobuCardJoin(HashMap())
            }
        }
    }

    /**
     * Any failure from the request ends here: the overlay is hidden and a network error dialog is
     * shown, with the previous content left on screen.
     */
    private fun onError(t: Throwable) {
        this@RankDetailActivity.showIndicator(false)
        Util.showNetworkErrorDialog(this@RankDetailActivity)
    }

    /**
     * プログレスインジケータを表示・非表示
     */
    private fun showIndicator(isVisible: Boolean) {
        // The bar and its surrounding layout always change together, so the overlay is never half
        // shown.
        if (isVisible) {
            this.binding.progressBar.visibility = View.VISIBLE
            this.binding.progressLayout.visibility = View.VISIBLE
        } else {
            this.binding.progressBar.visibility = View.GONE
            this.binding.progressLayout.visibility = View.GONE
        }
    }

    /**
     * 透過度付きの色を取得する
     */
    private fun getAlphaColor(colorResource: Int): Int {
        val colorPrimary = ResourcesCompat.getColor(resources, colorResource, theme)
        // Alpha 51 of 255 is about 20% opacity, and the resource's RGB is kept while its own alpha
        // is dropped. For example, opaque 0xFFFF0000 becomes 0x33FF0000.
        return Color.argb(51, Color.red(colorPrimary), Color.green(colorPrimary), Color.blue(colorPrimary))
    }

    /**
     * 引数の文字列に" %"を後付けするSpannableStringBuilderを取得する
     */
    private fun getSpannableStringBuilderAppendPercent(percentStr: String): SpannableStringBuilder {
        // For example, "1.5" becomes "1.5 %". indexOf(" %") gives 3, so the 16dp size span covers
        // indices 3–5, and the number keeps the view's default size.
        val value = "$percentStr %"
        val valueText = SpannableStringBuilder(value)
        val startIdx = value.indexOf(" %")
        val endIdx = startIdx + 2
        valueText.setSpan(AbsoluteSizeSpan(16, true), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return valueText
    }
}
