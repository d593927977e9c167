// Stand-in for the Nautilus (LocationValue MA2) SDK's campaign module, which no registry serves.
// It asks the campaign API of the project's server replacement (stubs/server) over HTTP, off the
// main thread, and posts each result to the listener on the main looper.
//
// The API (base = NautilusApp.baseUrl; member = the manage code given to NautilusIdentify,
// left out while there is none; list-valued parameters are comma-separated):
//   GET  {base}/campaign/categories
//        -> {"categories": [{"category_id": 1, "category_name": "..."}]}
//   GET  {base}/campaign/list?type=common|private|favorite_shop&campaign_id=..&category_id=..&member=..
//        (campaign_id = the caller's idList, category_id = its categoryIdList; each only when given)
//        -> {"campaigns": [campaign, ...]}
//   GET  {base}/campaign/count?type=common|private|favorite_shop&member=..
//        -> {"count": 3}
//   POST {base}/campaign/entry   JSON body {"campaign_id": 601, "member": "..."}
//        -> any 2xx reply means entered
// A campaign object maps onto NautilusCampaignInfo:
//   campaign_id (int)              -> campaignId
//   type ("common"|"private"|"favorite_shop"; default: the type asked for) -> campaignType
//   title (string)                 -> campaignTitle
//   text (string; HTML allowed)    -> campaignText
//   notice_text (string or null)   -> noticeText
//   images [{"path": url, "aspect_ratio": width/height}] or null -> campaignImageList
//   category_ids [int] or null     -> categoryIdList
//   sort_no (int or null)          -> sortNo (larger first)
//   entry_datetime                 -> entryDatetime (null/absent: this member has not entered)
//   publish_start_datetime (required), publish_end_datetime, use_start_datetime,
//   use_end_datetime               -> the same-named *Datetime fields
// Date-times are strings "yyyy-MM-dd'T'HH:mm:ssZ", e.g. "2026-12-16T10:00:00+0900" (the app parses
// them with that pattern). A non-2xx reply reaches onApiProcessFailure with a
// NautilusCampaignApiError (HTTP status, and the reply's "error" field when it is JSON); a failed
// connection or an unreadable reply reaches onFailure. Every reply's Date header sets
// NautilusServerTime.
package com.locationvalue.ma2.campaign

import android.os.Handler
import android.os.Looper
import com.locationvalue.ma2.core.NautilusApp
import com.locationvalue.ma2.core.datetime.NautilusZonedDateTime
import com.locationvalue.ma2.identify.NautilusIdentify
import com.locationvalue.ma2.server_time.NautilusServerTime
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

enum class NautilusCampaignType {
    COMMON, PRIVATE, FAVORITE_SHOP;

    val apiName: String get() = name.lowercase()
}

class NautilusCampaignCategory(val categoryId: Int, val categoryName: String) : Serializable

class NautilusCampaignImage(val imagePath: String, val aspectRatio: Float) : Serializable

class NautilusCampaignInfo(
    val campaignId: Int,
    val campaignType: NautilusCampaignType,
    val campaignTitle: String,
    val campaignText: String,
    val noticeText: String?,
    val campaignImageList: List<NautilusCampaignImage>?,
    val categoryIdList: List<Int>?,
    val sortNo: Int?,
    val entryDatetime: NautilusZonedDateTime?,
    val publishStartDatetime: NautilusZonedDateTime,
    val publishEndDatetime: NautilusZonedDateTime?,
    val useStartDatetime: NautilusZonedDateTime?,
    val useEndDatetime: NautilusZonedDateTime?,
) : Serializable

class NautilusCampaignApiError(val statusCode: Int, val errorCode: String?) {
    override fun toString() = "NautilusCampaignApiError($statusCode, $errorCode)"
}

interface NautilusGetCampaignCategoryListResponseListener {
    fun onSuccess(categoryList: List<NautilusCampaignCategory>?)
    fun onApiProcessFailure(error: NautilusCampaignApiError)
    fun onFailure(exception: Exception)
}

interface NautilusGetCommonCampaignListResponseListener {
    fun onSuccess(campaignList: List<NautilusCampaignInfo>?)
    fun onApiProcessFailure(error: NautilusCampaignApiError)
    fun onFailure(exception: Exception)
}

interface NautilusGetPrivateCampaignListResponseListener {
    fun onSuccess(campaignList: List<NautilusCampaignInfo>?)
    fun onApiProcessFailure(error: NautilusCampaignApiError)
    fun onFailure(exception: Exception)
}

interface NautilusGetFavoriteShopCampaignListResponseListener {
    fun onSuccess(campaignList: List<NautilusCampaignInfo>?)
    fun onApiProcessFailure(error: NautilusCampaignApiError)
    fun onFailure(exception: Exception)
}

interface NautilusGetCommonCampaignCountResponseListener {
    fun onSuccess(count: Int)
    fun onApiProcessFailure(error: NautilusCampaignApiError)
    fun onFailure(exception: Exception)
}

interface NautilusGetPrivateCampaignCountResponseListener {
    fun onSuccess(count: Int)
    fun onApiProcessFailure(error: NautilusCampaignApiError)
    fun onFailure(exception: Exception)
}

interface NautilusGetFavoriteShopCampaignCountResponseListener {
    fun onSuccess(count: Int)
    fun onApiProcessFailure(error: NautilusCampaignApiError)
    fun onFailure(exception: Exception)
}

interface NautilusRegisterCampaignResponseListener {
    fun onSuccess()
    fun onApiProcessFailure(error: NautilusCampaignApiError)
    fun onFailure(exception: Exception)
}

/**
 * The list calls take eight filters in the SDK's order; this app passes only idList (first) and
 * categoryIdList (fourth) and always null for the others, which this stand-in ignores. The same
 * holds for the null second argument of registerCampaign and the first of the count calls.
 */
object NautilusCampaign {

    private val executor = Executors.newCachedThreadPool()

    fun getCampaignCategoryList(listener: NautilusGetCampaignCategoryListResponseListener) =
        request("GET", "/campaign/categories", emptyMap(), null,
            { json -> json.optJSONArray("categories")?.let { a -> objects(a).map(::category) } },
            listener::onSuccess, listener::onApiProcessFailure, listener::onFailure)

    fun getCommonCampaignList(
        idList: List<Int>?, p2: Any?, p3: Any?, categoryIdList: List<Int>?, p5: Any?, p6: Any?, p7: Any?, p8: Any?,
        listener: NautilusGetCommonCampaignListResponseListener,
    ) = list(NautilusCampaignType.COMMON, idList, categoryIdList, listener::onSuccess, listener::onApiProcessFailure, listener::onFailure)

    fun getPrivateCampaignList(
        idList: List<Int>?, p2: Any?, p3: Any?, categoryIdList: List<Int>?, p5: Any?, p6: Any?, p7: Any?, p8: Any?,
        listener: NautilusGetPrivateCampaignListResponseListener,
    ) = list(NautilusCampaignType.PRIVATE, idList, categoryIdList, listener::onSuccess, listener::onApiProcessFailure, listener::onFailure)

    fun getFavoriteShopCampaignList(
        idList: List<Int>?, p2: Any?, p3: Any?, categoryIdList: List<Int>?, p5: Any?, p6: Any?, p7: Any?, p8: Any?,
        listener: NautilusGetFavoriteShopCampaignListResponseListener,
    ) = list(NautilusCampaignType.FAVORITE_SHOP, idList, categoryIdList, listener::onSuccess, listener::onApiProcessFailure, listener::onFailure)

    fun getCommonCampaignCount(p1: Any?, listener: NautilusGetCommonCampaignCountResponseListener) =
        count(NautilusCampaignType.COMMON, listener::onSuccess, listener::onApiProcessFailure, listener::onFailure)

    fun getPrivateCampaignCount(p1: Any?, listener: NautilusGetPrivateCampaignCountResponseListener) =
        count(NautilusCampaignType.PRIVATE, listener::onSuccess, listener::onApiProcessFailure, listener::onFailure)

    fun getFavoriteShopCampaignCount(p1: Any?, listener: NautilusGetFavoriteShopCampaignCountResponseListener) =
        count(NautilusCampaignType.FAVORITE_SHOP, listener::onSuccess, listener::onApiProcessFailure, listener::onFailure)

    fun registerCampaign(campaignId: Int, p2: Any?, type: NautilusCampaignType, listener: NautilusRegisterCampaignResponseListener) {
        val body = JSONObject().put("campaign_id", campaignId).put("member", NautilusIdentify.manageCode ?: JSONObject.NULL)
        request("POST", "/campaign/entry", emptyMap(), body, { }, { listener.onSuccess() },
            listener::onApiProcessFailure, listener::onFailure)
    }

    private fun list(
        type: NautilusCampaignType, idList: List<Int>?, categoryIdList: List<Int>?,
        onSuccess: (List<NautilusCampaignInfo>?) -> Unit, onApiError: (NautilusCampaignApiError) -> Unit, onFailure: (Exception) -> Unit,
    ) = request("GET", "/campaign/list",
        mapOf("type" to type.apiName, "campaign_id" to idList?.joinToString(","),
            "category_id" to categoryIdList?.joinToString(","), "member" to NautilusIdentify.manageCode),
        null, { json -> json.optJSONArray("campaigns")?.let { a -> objects(a).map { info(it, type) } } },
        onSuccess, onApiError, onFailure)

    private fun count(
        type: NautilusCampaignType,
        onSuccess: (Int) -> Unit, onApiError: (NautilusCampaignApiError) -> Unit, onFailure: (Exception) -> Unit,
    ) = request("GET", "/campaign/count", mapOf("type" to type.apiName, "member" to NautilusIdentify.manageCode),
        null, { json -> json.getInt("count") }, onSuccess, onApiError, onFailure)

    private fun <T> request(
        method: String, path: String, query: Map<String, String?>, body: JSONObject?, parse: (JSONObject) -> T,
        onSuccess: (T) -> Unit, onApiError: (NautilusCampaignApiError) -> Unit, onFailure: (Exception) -> Unit,
    ) {
        val main = Handler(Looper.getMainLooper())
        executor.execute {
            try {
                val base = NautilusApp.baseUrl ?: throw IllegalStateException("NautilusApp.baseUrl is not set")
                val params = query.filterValues { it != null }
                    .map { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.joinToString("&")
                val url = URL(base.trimEnd('/') + path + if (params.isEmpty()) "" else "?$params")
                val sent = System.currentTimeMillis()
                val conn = url.openConnection() as HttpURLConnection
                try {
                    conn.requestMethod = method
                    conn.connectTimeout = 10000
                    conn.readTimeout = 10000
                    conn.setRequestProperty("Accept", "application/json")
                    if (body != null) {
                        conn.doOutput = true
                        conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                        conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                    }
                    val status = conn.responseCode
                    NautilusServerTime.update(conn, sent, System.currentTimeMillis())
                    val stream = if (status in 200..299) conn.inputStream else conn.errorStream
                    val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
                    if (status !in 200..299) {
                        val code = runCatching { JSONObject(text).optString("error") }.getOrNull()
                        main.post { onApiError(NautilusCampaignApiError(status, code)) }
                        return@execute
                    }
                    val result = parse(if (text.isBlank()) JSONObject() else JSONObject(text))
                    main.post { onSuccess(result) }
                } finally {
                    conn.disconnect()
                }
            } catch (e: Exception) {
                main.post { onFailure(e) }
            }
        }
    }

    private fun objects(array: JSONArray) = (0 until array.length()).map { array.getJSONObject(it) }

    private fun text(o: JSONObject, key: String): String? = if (o.isNull(key)) null else o.getString(key)

    private fun date(o: JSONObject, key: String) = text(o, key)?.let { NautilusZonedDateTime(it) }

    private fun category(o: JSONObject) = NautilusCampaignCategory(o.getInt("category_id"), o.getString("category_name"))

    private fun info(o: JSONObject, type: NautilusCampaignType) = NautilusCampaignInfo(
        campaignId = o.getInt("campaign_id"),
        campaignType = NautilusCampaignType.values().firstOrNull { it.apiName == text(o, "type") } ?: type,
        campaignTitle = text(o, "title") ?: "",
        campaignText = text(o, "text") ?: "",
        noticeText = text(o, "notice_text"),
        campaignImageList = o.optJSONArray("images")?.let { a ->
            objects(a).map { NautilusCampaignImage(it.getString("path"), it.getDouble("aspect_ratio").toFloat()) }
        },
        categoryIdList = o.optJSONArray("category_ids")?.let { a -> (0 until a.length()).map { a.getInt(it) } },
        sortNo = if (o.isNull("sort_no")) null else o.getInt("sort_no"),
        entryDatetime = date(o, "entry_datetime"),
        publishStartDatetime = NautilusZonedDateTime(o.getString("publish_start_datetime")),
        publishEndDatetime = date(o, "publish_end_datetime"),
        useStartDatetime = date(o, "use_start_datetime"),
        useEndDatetime = date(o, "use_end_datetime"),
    )
}
