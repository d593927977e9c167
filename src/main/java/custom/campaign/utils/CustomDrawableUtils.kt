package custom.campaign.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

class CustomDrawableUtils {
	companion object {
		/**
		 * Generate GradientDrawable
		 * @param backColor Color
		 * @param radius Corner radius
		 * @param stroke Pair(Int width, Int color)
		 * @return Generated GradientDrawable
		 */
		fun makeGradientDrawable(
			backColor: Int,
			radius: Float? = null,
			stroke: Pair<Int, Int>? = null
		): GradientDrawable {
			val drawable = GradientDrawable()
			drawable.setColor(ColorStateList.valueOf(backColor))
			// Stroke is (width in px, color).
			if (stroke != null) drawable.setStroke(stroke.first, stroke.second)
			// Without a radius the corners stay square.
			if (radius != null) drawable.cornerRadius = radius
			return drawable
		}

		/**
		 * Customize create StateListDrawable
		 * State enable/disable
		 */
		fun makeStateListDrawable(enable: Drawable, disable: Drawable): StateListDrawable {
			return StateListDrawable().apply {
				// Order matters: the first matching state set wins, and -state_enabled matches
				// only when the view is disabled.
				addState(intArrayOf(android.R.attr.state_enabled), enable)
				addState(intArrayOf(-android.R.attr.state_enabled), disable)
			}
		}

		/**
		 * Customize create ColorStateList
		 * State enable/disable
		 */
		fun makeColorStateList(enable: Int, disable: Int): ColorStateList {
			// The state sets and colors pair up by index: enabled, then disabled.
			return ColorStateList(
				arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
				intArrayOf(enable, disable)
			)
		}
	}
}
