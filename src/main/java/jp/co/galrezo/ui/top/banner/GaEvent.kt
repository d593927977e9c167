/*
 * Gson model holding an optional tap string for a banner link.
 */
package jp.co.galrezo.ui.top.banner

import com.google.gson.annotations.SerializedName

data class GaEvent(
	@SerializedName("tap")
	val tap: String? = null
)
