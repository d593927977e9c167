/*
 * Gson reply for banners: optional metadata and an optional banner list.
 */
package jp.co.galrezo.ui.top.banner

import com.google.gson.annotations.SerializedName

data class BannerTopResponse(
	@SerializedName("meta")
	val meta: Meta? = null,
	@SerializedName("contents")
	val contents: List<Banner>? = null
)
