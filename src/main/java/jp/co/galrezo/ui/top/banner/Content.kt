/*
 * Gson model of a banner's link: a type string, web view parameters and a GaEvent.
 */
package jp.co.galrezo.ui.top.banner

import com.google.gson.annotations.SerializedName

data class Content(
	@SerializedName("type")
	val type: String? = null,
	@SerializedName("webParam")
	val webParam: WebParam? = null,
	@SerializedName("gaEvent")
	val gaEvent: GaEvent? = null
)
