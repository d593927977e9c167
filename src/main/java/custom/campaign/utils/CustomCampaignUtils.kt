/*
 * Static helpers for campaign screens: text for entry deadlines and plain timestamps, an entry
 * confirmation dialog, an error dialog and dp-to-px conversion. formatValidLimit asks
 * getValidLimit which end date-time to show, parses its dateTimeString with PATTERN_ISO_8601, then
 * reformats it with the caller's pattern. The helpers keep no shared state.
 */
package custom.campaign.utils

import android.app.AlertDialog
import android.content.Context

import androidx.fragment.app.FragmentManager

import com.locationvalue.ma2.core.datetime.NautilusZonedDateTime
import com.locationvalue.ma2.view.NautilusErrorDialogFragment

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomCampaignUtils {
	companion object {
		/**
		 * The Z letter matches an RFC 822 offset such as +0900.
		 */
		const val PATTERN_ISO_8601: String = "yyyy-MM-dd'T'HH:mm:ssZ"

		/**
		 * エントリー期限を文字列へフォーマットする
		 */
		fun formatValidLimit(
			useEndDateTime: NautilusZonedDateTime?,
			publishEndDateTime: NautilusZonedDateTime?,
			format: String,
			noLimitString: String
		): String {
			// When both end date-times are null, the chain yields null and noLimitString is
			// returned.
			return getValidLimit(
				useEndDateTime, publishEndDateTime
			)?.let {
				// A null parse result becomes the current time; text that cannot be parsed makes
				// parse throw ParseException.
				SimpleDateFormat(PATTERN_ISO_8601, Locale.JAPAN).parse(it.dateTimeString) ?: Date()
			}?.let {
				// Locale.JAPAN makes an E in the pattern render a Japanese weekday name.
				SimpleDateFormat(format, Locale.JAPAN).format(it)
			} ?: noLimitString
		}

		/**
		 * 有効期限を取得する
		 */
		@Suppress("SameParameterValue")
		private fun getValidLimit(
			useEndDateTime: NautilusZonedDateTime?,
			publishEndDateTime: NautilusZonedDateTime?,
		): NautilusZonedDateTime? {
			// useEndDateTime wins whenever it is set; the result is null only when both are null.
			return useEndDateTime ?: publishEndDateTime
		}

		/**
		 * Dateを「yyyy/MM/dd HH:mm」形式の文字列に変換する
		 */
		fun formatDateWithYYYYMMddHHmm(date: Date): String {
			// Uses the device locale, whereas formatValidLimit uses Locale.JAPAN.
			val format = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
			return format.format(date)
		}

		/**
		 * キャンペーンエントリー確認ダイアログ表示
		 */
		fun showCampaignEntryDialog(context: Context, positiveBtnHandler: () -> Unit) {
			AlertDialog.Builder(context)
				.setMessage("キャンペーンにエントリーしますか？\n※エントリーされた場合、注意事項および規約に同意いただいたものとみなします。")
				.setNegativeButton("キャンセル") { di, _ ->
					di.dismiss()
				}
				.setPositiveButton("はい") { di, _ ->
					di.dismiss()
					// The handler runs only for the positive button, after the dialog is
					// dismissed; cancel just closes it.
					positiveBtnHandler()
				}
				.show()
		}

		/**
		 * エラーダイアログ表示
		 */
		fun showErrorDialog(fragmentManager: FragmentManager, message: String) {
			val dialogFragment = NautilusErrorDialogFragment.newInstance(
				title = "", message = message, okButtonName = "OK"
			)
			dialogFragment.show(fragmentManager, "CAMPAIGN_ERROR_DIALOG")
		}

		/**
		 * DPからPXに変換
		 */
		fun convertDp2Px(context: Context, dp: Float): Float {
			// For example, 10dp at density 2.0 gives 20px.
			return dp * context.resources.displayMetrics.density
		}
	}
}
