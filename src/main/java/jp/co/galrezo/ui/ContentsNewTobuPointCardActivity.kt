/*
 * Shows which of three point card tiers the logged-in member owns, reloading the data each time
 * the screen resumes. getCardInfo requests the owned cards and passes the result to
 * onFetchOwnedCard, or any failure to onError. For each tier "01", "02" and "03", the first card
 * that passes isDisplayConditionMatched marks its view selected and shows the card's last four
 * digits. The one subscription field is cancelled on pause and before each new request, so only
 * the latest request can update the views.
 */
package jp.co.galrezo.ui

import android.os.Bundle
import android.view.View
import com.lv.imanara.core.base.logic.MAActivity
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.OwnedCardsResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityContentsNewTobuPointCardBinding
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util
import rx.Subscription

/**
 * 東武ポイントカードの保有状況を表示する画面
 */
class ContentsNewTobuPointCardActivity : MAActivity() {
    private var tobuPointCardNumber: String? = null
    /**
     * Kept so onPause and a repeated getCardInfo can cancel a request that is still pending.
     */
    private var attachedCardSubscription: Subscription? = null

    private lateinit var binding: ActivityContentsNewTobuPointCardBinding

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = ActivityContentsNewTobuPointCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitleTextColor()

        addTabBar()
        //タイトルをツールバーへ表示する
        binding.toolBar.setTitle(getString(R.string.title_contents_tobu_point_card))
    }

    override fun onResume() {
        super.onResume()

        // Fetching here rather than in onCreateCalled refreshes card state every time the user
        // returns to the screen.
        getCardInfo()
    }

    override fun onPause() {
        super.onPause()

        attachedCardSubscription?.unsubscribe()
    }

    private fun getCardInfo() {
        showIndicator(true)

        // Cancels the previous request first, so an older response cannot overwrite views after a
        // newer fetch starts.
        attachedCardSubscription?.unsubscribe()

        attachedCardSubscription = PointInfinityApiImpl.fetchOwnedCards(this, LoginUtil.memberNo, LoginUtil.secret).subscribe({
            onFetchOwnedCard(it)
        }, {
            onError(it)
        })
    }

    private fun onFetchOwnedCard(ownedCardsResponse: OwnedCardsResponse) {
        // エラー応答の処理
        if (ResponseCode.errorHandle(this, ownedCardsResponse.status, ownedCardsResponse.detailCd, ownedCardsResponse.errorName)) {
            hideLoading()
            return
        }

        // A null list leaves every tier unselected, and each tier uses only its first matching
        // entry.
        ownedCardsResponse.cardInfoList?.let { cardInfoList ->
            cardInfoList.firstOrNull {
                isDisplayConditionMatched(it, "01")
            }
                ?.run {
                    binding.cardTobuStandard.isSelected = true
                    binding.cardTobuStandardNo.visibility = View.VISIBLE

                    // For example, cardNo "1234567890" gives "7890", which is formatted into the
                    // string resource; a null cardNo sets empty text.
                    binding.cardTobuStandardNo.text = cardNo?.let { getString(R.string.contents_tobu_point_card_no, it.takeLast(4)) } ?: ""
                }
        }

        ownedCardsResponse.cardInfoList?.let { cardInfoList ->
            cardInfoList.firstOrNull {
                isDisplayConditionMatched(it, "02")
            }
                ?.run {
                    binding.cardTobuGold.isSelected = true
                    binding.cardTobuGoldNo.visibility = View.VISIBLE

                    binding.cardTobuGoldNo.text = cardNo?.let { getString(R.string.contents_tobu_point_card_no, it.takeLast(4)) }
                }
        }

        ownedCardsResponse.cardInfoList?.let { cardInfoList ->
            cardInfoList.firstOrNull {
                isDisplayConditionMatched(it, "03")
            }
                ?.run {
                    binding.cardTobuPlatinum.isSelected = true
                    binding.cardTobuPlatinumNo.visibility = View.VISIBLE

                    binding.cardTobuPlatinumNo.text = cardNo?.let { getString(R.string.contents_tobu_point_card_no, it.takeLast(4)) }
                }
        }

        showIndicator(false)
    }

    /**
     * True only when all five checks pass, so a card whose oyaCardNo differs from its own cardNo
     * is never shown, whatever its type.
     */
    private fun isDisplayConditionMatched(cardInfo: OwnedCardsResponse.CardInfo, cardType: String): Boolean = cardInfo.run {
        listOf("0", "4").contains(cardStatus) &&
                listOf("01", "02").contains(shohinType) &&
                "0101" == cardKbn &&
                this.cardType == cardType &&
                oyaCardNo == cardNo
    }

    /**
     * Every failure gets the same handling: the throwable is not inspected, the indicator is
     * hidden and the network error dialog is shown.
     */
    private fun onError(throwable: Throwable) {
        showIndicator(false)
        Util.showNetworkErrorDialog(this)
    }

    /**
     * The bar and its surrounding layout always change together, either both visible or both gone.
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
}
