/*
 * Wraps an inbox list reply with the SFMCCommonResponse result and status fields, defaulting the
 * list to empty.
 */
package jp.co.galrezo.api.entity

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class InBoxListResponse(
    @SerializedName("result")
    override val result: String,
    @SerializedName("status_code")
    override val statusCode: Int,
    @SerializedName("list")
    var list: ArrayList<InBox> = arrayListOf(),
    @SerializedName("errMessage")
    val errMessage: String
): SFMCCommonResponse {
    /**
     * Private no-arg constructor supplying empty, blank and zero defaults.
     */
    private constructor() : this("", 0, arrayListOf(), "")
}
