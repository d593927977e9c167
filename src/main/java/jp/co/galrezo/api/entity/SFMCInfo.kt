package jp.co.galrezo.api.entity

import com.google.gson.annotations.SerializedName

/**
 * 送信先情報オブジェクト
 */
data class SFMCInfo(
    /*
     * 利用駅
     */
    @SerializedName("my_station")
    var myStation: List<String>? = null,

    /*
     * 経路
     */
    @SerializedName("optin_route")
    var optionRoute: List<String>? = null,

    /*
     * 機種名
     */
    @SerializedName("device_info")
    var deviceInfo: String? = null,

    /*
     * OS情報
     */
    @SerializedName("os_info")
    var osInfo: String? = null
)
