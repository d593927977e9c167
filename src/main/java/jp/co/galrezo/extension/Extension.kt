/*
 * Kotlin extension helpers for Android views and dates. They render HTML or resource colours on
 * TextViews, set up endless single-line marquee scrolling, convert dp to pixels, block repeated
 * clicks for a delay, and format numbers and dates. Two of them are data-binding adapters, exposed
 * as "enableMarquee" and "isEnable".
 */
package jp.co.galrezo.extension

import android.content.res.Resources
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

/**
 * A null receiver does nothing; a null value clears the text, and any other value is parsed as
 * HTML in legacy mode.
 */
fun TextView?.setHtml(value: String?) {
    this?.apply {
        value.let {
            if (it == null) {
                text = ""
            } else {
                text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            }
        }
    }
}

fun TextView?.getHtml(): String? = null

/**
 * When the attribute is false, the view is left untouched; when true, the named argument selects
 * the overload below, with a fading edge of its default 40 dp.
 */
@BindingAdapter("enableMarquee")
fun TextView.enableMarquee(enable: Boolean = true) {
    if (enable) {
        enableMarquee(isFadeScrollbars = true)
    }
}

/**
 * TextViewエクステンション
 */
fun TextView.setTextColor(value: Int?) {
    this.apply {
        // The value is a colour resource ID resolved through the view's context; null keeps the
        // current colour.
        value?.let {
            setTextColor(ContextCompat.getColor(context, it))
        }
    }
}

fun TextView.enableMarquee(isFadeScrollbars: Boolean = false, fadingEdgeLengthInDp: Int = 40) {
    maxLines = 1
    ellipsize = TextUtils.TruncateAt.MARQUEE
    isSingleLine = true
    // Marquee scrolling only runs while the view is selected, and -1 on the repeat limit makes it
    // loop forever.
    isSelected = true
    isFocusable = true
    isFocusableInTouchMode = true
    marqueeRepeatLimit = -1
    setHorizontallyScrolling(true)
    if (isFadeScrollbars) {
        isHorizontalFadingEdgeEnabled = true
        setFadingEdgeLength(fadingEdgeLengthInDp.toPx())
    }
}

fun TextView.getTextColor(): Int? = null

/**
 * Uses the system display metrics and truncates the result; for example, 40 at density 2.0 gives
 * 80.
 */
fun Int.toPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
).toInt()

/**
 * View Extension
 */
@BindingAdapter("isEnable")
fun View.enableView(enable: Boolean) {
    isEnabled = enable
}


fun Int.asPaddingZero(): String {
    // For example, 5 becomes "05", while 123 stays "123".
    return String.format("%02d", this)
}

/**
 * Only a ParseException maps to null; an invalid pattern throws from the SimpleDateFormat
 * constructor.
 */
fun String.asCalendar(pattern: String): Calendar? {
    return try {
        val sdf = SimpleDateFormat(pattern)
        val cal = Calendar.getInstance()
        cal.time = sdf.parse(this)

        cal
    } catch (e: ParseException) {
        null
    }
}

fun View.setOnSafeClickListener(delayTime: Long = 400L, method: () -> Unit) {
    this.setOnClickListener {
        // Clicks are blocked before the action runs and restored after delayTime ms, so taps
        // within that window are dropped.
        this.isClickable = false
        method()
        this.postDelayed({ this.isClickable = true }, delayTime)
    }
}

fun LocalDate.minusMonth(month: Long, showLastDay: Boolean = false): String {
    // 表示形式(yyyyMMdd)
    val dtf = DateTimeFormatter.ofPattern("yyyyMMdd")
    // Going back one month from March 15 yields February 15, or February's last day when
    // showLastDay is true.
    return if (showLastDay) {
        // 指定月数の月末日を取得する
        minusMonths(month).let { it.withDayOfMonth(it.lengthOfMonth()) }.format(dtf)
    } else {
        this.minusMonths(month).format(dtf)
    }
}
