/*
 * Data-binding adapters that style the TextViews of a point-history row: the amount's colour and
 * signed text, a slash-separated date, an operation label and the unit label. dealKbn selects the
 * amount: "0" uses addPoint and the other values use usePoint. A negative amount is treated as a
 * cancellation, which flips the sign, the colour and the label. A null argument leaves the view
 * untouched.
 */
package jp.co.galrezo.util

import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.lv.imanara.core.base.util.LogUtil

import jp.co.galrezo.model.PointHistory
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.ui.PointHistoryActivity

@BindingAdapter(value = ["historyColor"])
fun TextView.setHistoryColor(pointHistory: PointHistory?) {
    pointHistory?.let {
        // A negative earning takes the usage colour and a negative usage takes the earning colour,
        // so cancellations read as the opposite movement. Values other than "0" and "1" fall back
        // to the main text colour.
        val color = when (pointHistory.dealKbn) {
            "0" -> {
                // 獲得
                if (pointHistory.addPoint < 0) {
                    R.color.tobupo_blue_color
                } else {
                    R.color.tobupo_pink_color
                }
            }
            "1" -> {
                // 利用
                if (pointHistory.usePoint < 0) {
                    R.color.tobupo_pink_color
                } else {
                    R.color.tobupo_blue_color
                }
            }
            else -> {
                R.color.main_text_color
            }
        }
        setTextColor(ContextCompat.getColor(context, color))
    }
}

@BindingAdapter(value = ["pointFormatted"])
fun TextView.setPointFormatted(pointHistory: PointHistory?) {
    pointHistory?.let {
        // Unlike the colour adapter, any dealKbn other than "0" is formatted as a usage here.
        val text = when (pointHistory.dealKbn) {
            "0" -> { // 獲得
                when {
                    pointHistory.addPoint < 0 -> {
                        // マイナス獲得
                        pointHistory.addPoint.format3DigitComma()
                    }
                    // Zero gets no sign, and a negative earning keeps the minus from its
                    // formatting.
                    pointHistory.addPoint.toInt() == 0 -> {
                        // 0獲得
                        pointHistory.addPoint.format3DigitComma()
                    }
                    else -> {
                        // プラス獲得
                        "+" + pointHistory.addPoint.format3DigitComma()
                    }
                }
            }
            else -> {
                // 利用
                when {
                    // A negative usage is a cancellation, so any "-" in the formatted text is
                    // replaced by "+".
                    pointHistory.usePoint < 0 -> {
                        // マイナス利用
                        pointHistory.usePoint.format3DigitComma().replace("-", "+")
                    }
                    // Zero usage is shown without a sign; a positive usage gets "-" in front.
                    pointHistory.usePoint.toInt() == 0 -> {
                        // 0利用
                        pointHistory.usePoint.format3DigitComma()
                    }
                    else -> {
                        // プラス利用
                        "-" + pointHistory.usePoint.format3DigitComma()
                    }
                }
            }
        }
        LogUtil.d("[setPointFormatted] point: $text")
        setText(text)
    }
}

@BindingAdapter(value = ["dateFormatted"])
fun TextView.setDateFormatted(date: String?) {
    date?.let {
        // Any length other than 8 returns early and leaves the existing text.
        if (date.length != 8) return

        // The first four, next two and last two characters are joined with slashes, so "12345678"
        // becomes "1234/56/78".
        val formattedDate = date.slice(0..3) + "/" + date.slice(4..5) + "/" + date.slice(6..7)
        setText(formattedDate)
    }
}

@BindingAdapter(value = ["operationText"])
fun TextView.setOperationText(pointHistory: PointHistory?) {
    pointHistory?.let {
        // Adds the 取消 marker when the amount for this dealKbn is negative, which matches the sign
        // rules of the other adapters.
        val operationText = if (pointHistory.dealKbn == "1" && pointHistory.usePoint < 0)
            "${pointHistory.reasonOperation} 取消 " else if (pointHistory.dealKbn == "0" && pointHistory.addPoint < 0)
            "${pointHistory.reasonOperation} 取消 " else pointHistory.reasonOperation
        setText(operationText)
    }
}

@BindingAdapter(value = ["unitText"])
fun TextView.setUnitText(pointHistory: PointHistory?) {
    pointHistory?.let {
        // The miles page shows "マイル" at 13sp; every other page shows "pt" at 16sp.
        this.setText(if (pointHistory.pageType == PointHistoryActivity.PageType.TOBUPO_MILES) "マイル" else "pt")
        this.textSize = if (pointHistory.pageType == PointHistoryActivity.PageType.TOBUPO_MILES) 13f else 16f
    }
}
