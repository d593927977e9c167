/*
 * Data binding adapters for history rows, each showing or hiding one label TextView based on codes
 * from a history record. The two operation adapters look up an Operation and take its label, then
 * pick a background and text color from the private when tables at the end. The other three show a
 * fixed label only for specific code combinations. Each adapter hides its view unless its
 * condition matches, so a view bound again for another record does not keep a label from the
 * previous one.
 */
package jp.co.galrezo.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import jp.co.galrezo.Operation
import jp.co.galrezo.model.PointHistory
import jp.co.galrezo.tobupointapp.R

@BindingAdapter("pointOperation")
fun TextView.setPointOperation(operation: String?) {
    // A null lookup result, for an unknown or null code, hides the view.
    val ope = Operation.getMainOperation(operation)
    if (ope != null) {
        this@setPointOperation.visibility = View.VISIBLE
        this@setPointOperation.text = ope.label
        this@setPointOperation.setBackgroundResource(getOperationBackground(ope))
        this@setPointOperation.setTextColor(ContextCompat.getColor(context, getOperationTextColor(ope)))
    } else {
        this@setPointOperation.visibility = View.GONE
    }
}

@BindingAdapter("pointOperationExtra")
fun TextView.setPointOperationExtra(operation: String?) {
    // Same flow as the main label, but with the extra lookup, labelExtra and the extra color
    // tables.
    val ope = Operation.getExtraOperation(operation)
    if (ope != null) {
        this@setPointOperationExtra.visibility = View.VISIBLE
        this@setPointOperationExtra.text = ope.labelExtra
        this@setPointOperationExtra.setBackgroundResource(getOperationExtraBackground(ope))
        this@setPointOperationExtra.setTextColor(ContextCompat.getColor(context, getOperationExtraTextColor(ope)))
    } else {
        this@setPointOperationExtra.visibility = View.GONE
    }
}

@BindingAdapter("pointOperationSum")
fun TextView.setPointOperationSum(ptShukeiKbn: String?) {
    // Hidden first, so only the codes 01, 02, 03 and 08 show the label; null or any other code
    // leaves it hidden.
    this@setPointOperationSum.visibility = View.GONE
    if (ptShukeiKbn != null) {
        when (ptShukeiKbn) {
            "01", "02", "03", "08" -> {
                this@setPointOperationSum.visibility = View.VISIBLE
                this@setPointOperationSum.text = "ランクアップ"
            }
        }
    }
}

@BindingAdapter("pointOperationPasmo")
fun TextView.setPointOperationPasmo(pointHistory: PointHistory) {
    // Shown only when jiyuCd is "01" and cardKbn is "0301"; a null value at either step leaves the
    // view hidden.
    this@setPointOperationPasmo.visibility = View.GONE
    pointHistory.jiyuCd?.let { jiyuCd ->
        if (jiyuCd == "01") {
            pointHistory.cardKbn?.let {
                if (it == "0301") {
                    this@setPointOperationPasmo.visibility = View.VISIBLE
                    this@setPointOperationPasmo.text = "PASMOご利用分"
                }
            }
        }
    }
}

@BindingAdapter("pointOperationTobuCard")
fun TextView.setPointOperationTobuCard(pointHistory: PointHistory) {
    // All three codes must match: jiyuCd "01", ptShukeiKbn "02" and cardKbn "0101" or "0102". For
    // example, jiyuCd "01" with ptShukeiKbn "03" stays hidden whatever the card code.
    this@setPointOperationTobuCard.visibility = View.GONE
    pointHistory.jiyuCd?.let { jiyuCd ->
        if (jiyuCd == "01") {
            pointHistory.ptShukeiKbn?.let { ptShukeiKbn ->
                if (ptShukeiKbn == "02") {
                    pointHistory.cardKbn?.let {
                        if (it == "0101" || it == "0102") {
                            this@setPointOperationTobuCard.visibility = View.VISIBLE
                            this@setPointOperationTobuCard.text = "東武カードご利用分"
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns a drawable resource id: the listed operations get bg_tv_operation_1 and all others
 * bg_tv_operation_2.
 */
private fun getOperationBackground(operation: Operation): Int =
    when (operation) {
        Operation.CONTENT_01,
        Operation.CONTENT_08,

        Operation.CONTENT_10_2,
        Operation.CONTENT_13,
        Operation.CONTENT_12,
        Operation.CONTENT_06,
        Operation.CONTENT_20,
        Operation.CONTENT_21 -> R.drawable.bg_tv_operation_1
        else -> R.drawable.bg_tv_operation_2
    }

/**
 * The extra label uses its own set: CONTENT_41 is included here, while CONTENT_01 and several
 * others from the main set are not.
 */
private fun getOperationExtraBackground(operation: Operation): Int =
    when (operation) {

        Operation.CONTENT_10_2,
        Operation.CONTENT_41,
        Operation.CONTENT_06 -> R.drawable.bg_tv_operation_1
        else -> R.drawable.bg_tv_operation_2
    }

private fun getOperationTextColor(operation: Operation): Int =
    when (operation) {
        Operation.CONTENT_01,
        Operation.CONTENT_08,

        Operation.CONTENT_10_2,
        Operation.CONTENT_13,
        Operation.CONTENT_12,

        Operation.CONTENT_06,
        Operation.CONTENT_20,
        Operation.CONTENT_21 -> R.color.tobupo_pink_color
        // CONTENT_10 gets its own color, apart from both the pink group and the default.
        Operation.CONTENT_10 -> R.color.main_background_color_light
        else -> R.color.tobu_point_main_text_color
    }

/**
 * The default here is main_background_color_light, unlike the main label's default text color.
 */
private fun getOperationExtraTextColor(operation: Operation): Int =
    when (operation) {
        Operation.CONTENT_10_2,
        Operation.CONTENT_41,
        Operation.CONTENT_06 -> R.color.tobupo_pink_color
        else -> R.color.main_background_color_light
    }
