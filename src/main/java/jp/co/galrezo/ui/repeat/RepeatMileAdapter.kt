/*
 * Binds each RepeatMileInfo to an item layout with four parts: a grant-rate badge, the amount
 * text, a disabled seek bar of useTimes against maxTimes with a count label moved along it, and a
 * line about the next tier. The adapter only reads the list it receives; the owner updates it by
 * mutating that list and calling notifyDataSetChanged. bindBase first sorts each entry into one
 * GrantRate, and that single value chooses the badge colours and text and the form of the bottom
 * line. Every styling choice is set explicitly on each bind, because a recycled holder would
 * otherwise keep the previous row's colours.
 */
package jp.co.galrezo.ui.repeat

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import jp.co.galrezo.api.entity.RepeatMileInfo
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ItemRepeatMileBinding

class RepeatMileAdapter(
    private val context: Context,
    private val repeatMileList: List<RepeatMileInfo>
) :
    RecyclerView.Adapter<RepeatMileAdapter.RepeatMileViewHolder>() {

    enum class GrantRate {
        /**
         * 未達成
         */
        FAILURE,

        /**
         * 未完了達成
         */
        PARTIAL_ACHIEVEMENT,

        /**
         * 完了達成
         */
        COMPLETE_ACHIEVEMENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatMileViewHolder =
        RepeatMileViewHolder(ItemRepeatMileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RepeatMileViewHolder, position: Int) {
        // Reads directly from the owner's list by position, so the list must not change size
        // without a matching notify call.
        holder.bind(repeatMileList[position])
    }

    override fun getItemCount(): Int = repeatMileList.size

    /**
     * Inner class so it can use the adapter's context for strings, colours and display density.
     */
    inner class RepeatMileViewHolder(private val binding: ItemRepeatMileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("StringFormatMatches")
        private fun bindBase(repeatMile: RepeatMileInfo) {

            // Branches are checked in order. A grantRate whose integer part is 0 (for example 0.5
            // gives 0) is FAILURE whatever the use count. Otherwise useTimes 3 with maxTimes 5 is
            // PARTIAL_ACHIEVEMENT, and 5 or more is COMPLETE_ACHIEVEMENT.
            val grantRate: GrantRate = when {
                repeatMile.grantRate.toInt() == 0 -> {
                    GrantRate.FAILURE
                }
                repeatMile.useTimes < repeatMile.maxTimes -> {
                    GrantRate.PARTIAL_ACHIEVEMENT
                }
                repeatMile.useTimes >= repeatMile.maxTimes -> {
                    GrantRate.COMPLETE_ACHIEVEMENT
                }
                else -> {
                    GrantRate.FAILURE
                }
            }

            // 利用額セクション
            binding.textYenSection.text =
                context.getString(
                    R.string.repeat_mile_yen_section_format,
                    repeatMile.useAmount.toString()
                )


            // Formats to one decimal place and then removes ".0", so 5.0 becomes "5" while 2.5
            // stays "2.5".
            val decfor = String.format("%.1f", repeatMile.grantRate)
            val grantRateRoundValue = decfor.replace(".0", "")
            // 付与率
            binding.textRepeatMileGrantRate.apply {
                // Each branch sets the outline, fill and text colour before returning the label,
                // so the badge fully overwrites any styling left by a recycled row.
                text = when (grantRate) {
                    GrantRate.PARTIAL_ACHIEVEMENT -> {
                        strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tobupo_pink_color))
                        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                        setTextColor(ContextCompat.getColor(context, R.color.tobupo_pink_color))

                        "${grantRateRoundValue}%付与"
                    }
                    // Filled pink with white text, the reverse of the partial style.
                    GrantRate.COMPLETE_ACHIEVEMENT -> {
                        strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tobupo_pink_color))
                        backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tobupo_pink_color))
                        setTextColor(ContextCompat.getColor(context, R.color.white))

                        "${grantRateRoundValue}%付与"
                    }
                    else -> {
                        // FAILURE uses its own colour and shows a fixed label instead of the rate.
                        strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.seek_bar_grant_rate_failure))
                        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                        setTextColor(ContextCompat.getColor(context, R.color.seek_bar_grant_rate_failure))

                        "未達成"
                    }
                }
                // 8dp on every side, converted to pixels by density; for example, density 2.0
                // gives 16px.
                setPaddingRelative(
                    (8 * context.resources.displayMetrics.density).toInt(),
                    (8 * context.resources.displayMetrics.density).toInt(),
                    (8 * context.resources.displayMetrics.density).toInt(),
                    (8 * context.resources.displayMetrics.density).toInt()
                )
            }

            // リピマイルシークバー
            // 上の最大値
            binding.textSeekbarRepeatMileMaxTimes.text =
                context.getString(
                    R.string.repeat_mile_max_times_format,
                    repeatMile.maxTimes.toString()
                )
            binding.seekbarRepeatMile.apply {
                // Disabled so that it only displays progress and cannot be dragged.
                isEnabled = false
                // Percentage of uses; for example, useTimes 3 of maxTimes 5 gives 60. Converting
                // to Double avoids integer division, which would give 0. With maxTimes 0, toInt
                // gives 0 when there are no uses and Int.MAX_VALUE otherwise.
                progress = (100 * (repeatMile.useTimes / repeatMile.maxTimes.toDouble())).toInt()
            }

            binding.textRepeatMileRideTimes.apply{
                text=context.getString(
                    R.string.repeat_mile_max_times_format,
                    repeatMile.useTimes.toString()
                )
                // Reads the progress set just above, so it must come after it: 9 raw pixels per
                // point, so progress 60 puts the label at x = 540, with no density scaling. The y
                // position is the seek bar's pivotY plus 20 pixels.
                this.x = (binding.seekbarRepeatMile.progress * 9).toFloat()
                this.y = binding.seekbarRepeatMile.pivotY + 20
            }
            // Remaining uses to the next tier, for example nextTimes 5 minus useTimes 3 gives 2,
            // placed into the resource format string.
            val remainNumber =
                String.format(
                    context.getString(
                        R.string.repeat_mile_number_remain_format,
                        repeatMile.nextTimes - repeatMile.useTimes
                    )
                )

            // Up to two decimals with trailing zeros dropped, so 1.50 gives "1.5" and 2.0 gives
            // "2".
            val remainRepeatRate =
                DecimalFormat("#.##").format(repeatMile.nextRate)

            // The default text is the remaining count, then the next rate, then "%付与". It is a var
            // because the complete branch replaces it entirely.
            var remainSection = SpannableString("$remainNumber${remainRepeatRate}%付与")

            // 月内記録の文字のステータスに応じて変更
            when (grantRate) {
                // Once maxTimes is reached there is no next tier, so the text is rebuilt from the
                // current rate and the whole string is coloured pink and made bold.
                GrantRate.COMPLETE_ACHIEVEMENT -> {
                    val completeAchievement =
                        context.getString(R.string.repeat_mile_number_remain_achievement,
                            grantRateRoundValue) + "%付与"
                    remainSection = SpannableString(completeAchievement)
                    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.tobupo_pink_color));
                    remainSection.setSpan(colorSpan, 0, remainSection.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    remainSection.setSpan(StyleSpan(Typeface.BOLD), 0, remainSection.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                else -> {
                    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.tobupo_pink_color));
                    // Colours the rate text that follows the remaining count plus the following "%"
                    // character, which is why the end index adds 1.
                    remainSection.setSpan(
                        colorSpan, remainNumber.length,
                        remainNumber.length + remainRepeatRate.length + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }
            }
            // Assigned after the when block so the view receives the text with its spans already
            // attached.
            binding.textPresentRepeatMileCondition.text=remainSection

        }

        /**
         * Called from onBindViewHolder; all the binding work is done in bindBase.
         */
        fun bind(repeatMile: RepeatMileInfo) {
            bindBase(repeatMile)
        }
    }
}
