/*
 * Requests the member's first login date through TobuMemberApi on Retrofit 1, building a new
 * adapter and OkHttp 2 client on every call. Device and app fields come from the manager classes
 * and fixed literals, windowId and userAgent pass straight through, and the member number is sent
 * as the manage code. The Observable it returns runs the request on a new thread and delivers on
 * the Android main thread once the caller subscribes.
 */
package jp.co.galrezo.api

import android.os.Build

import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.cipher.CreateMd5
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import com.squareup.okhttp.OkHttpClient

import java.util.Locale
import java.util.concurrent.TimeUnit

import jp.co.galrezo.api.entity.FirstLoginDateResponse
import jp.co.galrezo.util.LoginUtil

import retrofit.RestAdapter
import retrofit.client.OkClient

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 *  MA BASS APIロジッククラス.
 */
object TobuMemberApiImpl {

    /**
     * 初回ログイン時間取得API : 初回ログイン時間取得接続string値
     */
    private const val GET_FIRST_LOGIN_DATE = "get_first_login_date"

    /**
     * 接続instance作成
     *
     * @return 接続instance
     */
    private fun create(): TobuMemberApi {
        // The endpoint comes from ModuleSettingManager.MA_BAAS_API_DOMAIN, and the interface's
        // "/platformapi" path is joined to it.
        val restAdapterBuilder: RestAdapter.Builder = RestAdapter.Builder()
                .setEndpoint(ModuleSettingManager.MA_BAAS_API_DOMAIN)
        // サーバーから帰ってきたデータをDOMにマッピングするconverterと指定(XML→DOM)
        val converter = SimpleXmlConverter()
        // The response body is parsed as XML, so FirstLoginDateResponse must carry the Simple XML
        // mapping that this converter expects.
        restAdapterBuilder.setConverter(converter)
        // Connect and read time out after 30 seconds; no write timeout is set here, so the
        // client's default applies.
        val okHttpClient = OkHttpClient()
        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS)
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS)
        restAdapterBuilder.setClient(OkClient(okHttpClient))
        restAdapterBuilder.setLogLevel(RestAdapter.LogLevel.FULL)
        val restAdapter: RestAdapter = restAdapterBuilder.build()
        return restAdapter.create(TobuMemberApi::class.java)
    }

    /**
     * 初回ログイン時間取得
     * @param windowId WindowID
     * @param userAgent UA
     */
    fun getFirstLoginDate(windowId: String, userAgent: String):Observable<FirstLoginDateResponse> {

        // The member number is read before the request is built and is sent in the a_manage_code
        // field, which the interface declares nullable.
        val memberNo = LoginUtil.getMemberNo()
        val api = create()
        // The arguments are matched by position to TobuMemberApi.getFirstLoginDate, so their order
        // must follow its parameter list. n_api_version is left out here, so the interface default
        // "2" is sent, and the null user token sits just before the member number.
        return api.getFirstLoginDate(
                GET_FIRST_LOGIN_DATE,
                "2",
                PreferencesManager.getInstallId(),
                Build.VERSION.RELEASE,
                "imei_disable_device",
                ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                "1.6.6",
                Locale.getDefault().toString(),
                CreateMd5.createDigest("imanara" + "imei_disable_device"),
                windowId, userAgent,
                null,
                memberNo
        )
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
    }
}
