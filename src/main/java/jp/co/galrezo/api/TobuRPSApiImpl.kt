/*
 * Makes four lottery requests to the same /platformapi endpoint; they differ in the act constant
 * and, for all but the list call, in the lottery id sent. The list, interval and execute calls go
 * through TobuRPSApi on Retrofit 2 with Gson and ask for JSON through the output field. The access
 * count goes through TobuRPSApiXml on Retrofit 1 and is parsed as XML. Every call builds a new API
 * instance. The Retrofit 2 path also builds a new okhttp3 client each time, while the XML path
 * reuses one lazily created OkHttp 2 client. Each method returns an Observable that runs on a new
 * thread and delivers on the Android main thread.
 */
package jp.co.galrezo.api

import android.os.Build

import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.cipher.CreateMd5
import com.mobprofs.retrofit.converters.SimpleXmlConverter

import java.util.Locale
import java.util.concurrent.TimeUnit

import jp.co.galrezo.api.entity.LotteryIntervalResponse
import jp.co.galrezo.api.entity.LotteryResponse
import jp.co.galrezo.api.entity.ResultLotteryResponse
import jp.co.galrezo.api.maapi.MaBaasApiRpsCountResult
import jp.co.galrezo.util.LoginUtil

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit.RestAdapter
import retrofit.client.OkClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 *  MA BASS RPS APIロジッククラス.
 */
object TobuRPSApiImpl {

    /**
     * 出力形式(JSON)指定
     */
    private const val PARAM_JSON: String = "json"

    /**
     * 抽選リスト(GET)取得
     * @param windowId WindowID
     * @param userAgent UA
     */
    fun getRPSList(windowId: String, userAgent: String): Observable<LotteryResponse> {

        // The manage code is read from member attributes and sent as a_manage_code, and the member
        // number goes in n_kaiin_no. SHOP_ACCOUNT_APP_ID is sent twice, as a_shop_account_app_id
        // and as n_shop_account_app_id.
        val manageCode = MemberAttributeManager.getValue("attribute_manage_code")
        val api = create()
        // PARAM_JSON in the output field asks for a JSON body, which is what the Gson converter in
        // create() can parse. The null user token has no value to send.
        return api.getRPSList(
                ACT_GET_LOTTERY_LIST,
                "2",
                PreferencesManager.getInstallId(),
                Build.VERSION.RELEASE,
                "imei_disable_device",
                ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                "1.6.6",
                Locale.getDefault().toString(),
                CreateMd5.createDigest("imanara" + "imei_disable_device"),
                windowId, userAgent, null,
                LoginUtil.getMemberNo(), manageCode, ModuleSettingManager.SHOP_ACCOUNT_APP_ID, PARAM_JSON)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * 抽選インターバルチェックAPI
     * @param windowId WindowID
     * @param userAgent UA
     * @param lotteryId 抽選ID
     */
    fun checkRPSInterval(windowId: String, userAgent: String, lotteryId: String): Observable<LotteryIntervalResponse> {

        val manageCode = MemberAttributeManager.getValue("attribute_manage_code")
        val api = create()
        // The fields are the same as in getRPSList, with lotteryId placed just before output. The
        // arguments are matched by position, so swapping two of the nullable String arguments
        // would still compile.
        return api.checkRPSInterval(
                ACT_CHECK_LOTTERY_INTERVAL
                , "2"
                , PreferencesManager.getInstallId()
                , Build.VERSION.RELEASE
                , "imei_disable_device"
                , ModuleSettingManager.SHOP_ACCOUNT_APP_ID
                , "1.6.6"
                , Locale.getDefault().toString()
                , CreateMd5.createDigest("imanara" + "imei_disable_device")
                , windowId
                , userAgent
                , null
                , LoginUtil.getMemberNo()
                , manageCode
                , ModuleSettingManager.SHOP_ACCOUNT_APP_ID
                , lotteryId
                , PARAM_JSON)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 抽選実行API
     * @param windowId WindowID
     * @param userAgent UA
     * @param lotteryId 抽選ID
     */
    fun executeRPS(windowId: String, userAgent: String, lotteryId: String): Observable<ResultLotteryResponse> {

        val manageCode = MemberAttributeManager.getValue("attribute_manage_code")
        val api = create()
        // The interface declares one more parameter, n_api_version, than is passed here, so its
        // default "2" is sent with every lottery execution.
        return api.executeRPS(
                ACT_EXECUTE_LOTTERY
                , "2"
                , PreferencesManager.getInstallId()
                , Build.VERSION.RELEASE
                , "imei_disable_device"
                , ModuleSettingManager.SHOP_ACCOUNT_APP_ID
                , "1.6.6"
                , Locale.getDefault().toString()
                , CreateMd5.createDigest("imanara" + "imei_disable_device")
                , windowId
                , userAgent
                , null
                , LoginUtil.getMemberNo()
                , manageCode
                , ModuleSettingManager.SHOP_ACCOUNT_APP_ID
                , lotteryId
                , PARAM_JSON)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getLotteryAccessCount(windowId: String, userAgent: String,lotteryId: String): Observable<MaBaasApiRpsCountResult> {
        val manageCode = MemberAttributeManager.getValue("attribute_manage_code")
        // The access count uses the Retrofit 1 XML interface because MaBaasApiRpsCountResult is
        // parsed by SimpleXmlConverter. No output field is sent, so JSON is not requested.
        val api = createXml()
        // lotteryId is the last argument passed, and n_api_version falls back to the interface
        // default "2".
        return api.getLotteryAccessCount(
                ACT_GET_LOTTERY_ACCESS_COUNT,
                "2",
                PreferencesManager.getInstallId(),
                Build.VERSION.RELEASE,
                "imei_disable_device",
                ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                "1.6.6",
                Locale.getDefault().toString(),
                CreateMd5.createDigest("imanara" + "imei_disable_device"),
                windowId, userAgent, null,
                LoginUtil.getMemberNo(), manageCode, ModuleSettingManager.SHOP_ACCOUNT_APP_ID, lotteryId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * A single OkHttp 2 client is created on the first createXml call and shared after that.
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one.
     * Connect and read time out after 30 seconds.
     */
    private val client: com.squareup.okhttp.OkHttpClient by lazy {
        val okHttpClient = com.squareup.okhttp.OkHttpClient()
        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS)
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS)
        okHttpClient
    }

    /**
     * Builds a new okhttp3 client on each create() call, with 40-second connect, read and write
     * timeouts, longer than the XML path's 30 seconds. It also has an interceptor that adds
     * Content-Type and charset headers to every request.
     */
    private fun okHttpClient(): OkHttpClient {
        val requestInterceptor =
                Interceptor { chain ->
                    val original = chain.request()

                    // Request customization: add request headers
                    val requestBuilder = original.newBuilder()
                            .addHeader("Content-Type", "application/x-www-form-urlencoded")
                            .addHeader("charset", "UTF-8")

                    val request = requestBuilder.build()
                    // The rebuilt request is passed on down the chain, and the response comes back
                    // unchanged.
                    chain.proceed(request)
                }
        return OkHttpClient.Builder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(requestInterceptor)
                .build()
    }


    /**
     * 接続instance作成
     *
     * @return 接続instance
     */
    private fun create(): TobuRPSApi {

        // Retrofit 2 requires the base URL path to end in "/", so MA_BAAS_API_DOMAIN must satisfy
        // that or build() throws. The leading slash in "/platformapi" resolves from the host root.
        val retrofit = Retrofit.Builder()
                .client(okHttpClient())
                .baseUrl(ModuleSettingManager.MA_BAAS_API_DOMAIN)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
        return retrofit.create(TobuRPSApi::class.java)
    }



    /**
     * 接続instance作成
     *
     * @return 接続instance
     */
    private fun createXml(): TobuRPSApiXml {
        val restAdapterBuilder: RestAdapter.Builder = RestAdapter.Builder()
                .setEndpoint(ModuleSettingManager.MA_BAAS_API_DOMAIN)
        // サーバーから帰ってきたデータをDOMにマッピングするconverterと指定(XML→DOM)
        val converter = SimpleXmlConverter()
        restAdapterBuilder.setConverter(converter)
        // Reuses the shared lazy client, so repeated access-count calls do not create new OkHttp 2
        // clients.
        restAdapterBuilder.setClient(OkClient(client))
        // FULL makes Retrofit 1 log the headers and bodies of both requests and responses.
        restAdapterBuilder.setLogLevel(RestAdapter.LogLevel.FULL)
        val restAdapter: RestAdapter = restAdapterBuilder.build()
        return restAdapter.create(TobuRPSApiXml::class.java)
    }

    /**
     * 抽選リスト取得API : 抽選リスト取得接続string値
     */
    private const val ACT_GET_LOTTERY_LIST = "get_lottery_list"

    /**
     * 抽選インターバルチェックAPI : 抽選インターバルチェック接続string値
     */
    private const val ACT_CHECK_LOTTERY_INTERVAL = "check_lottery_interval"

    /**
     * 抽選実行API : 抽選実行接続string値
     */
    private const val ACT_EXECUTE_LOTTERY = "execute_lottery"

    /**
     * 抽選アクセス回数取得API : 抽選アクセス回数取得接続string値
     */
    private const val ACT_GET_LOTTERY_ACCESS_COUNT = "get_lottery_access_count"


}
