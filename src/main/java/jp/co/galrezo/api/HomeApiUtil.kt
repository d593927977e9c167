/*
 * Gives the home screen two requests, one for notifications read as XML and one for banners read
 * as JSON, each run on a new thread with results delivered on the main thread. Both builders
 * produce the same NotificationHomeApi type, but each uses its own endpoint string resource and
 * converter, so each method only works through the builder paired with it.
 */
package jp.co.galrezo.api

import android.content.Context

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import com.squareup.okhttp.OkHttpClient

import java.util.concurrent.TimeUnit

import jp.co.galrezo.api.maapi.ApiGetNotificationHomeResult
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.ui.top.banner.BannerTopResponse

import retrofit.RestAdapter
import retrofit.client.OkClient
import retrofit.converter.GsonConverter

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object HomeApiUtil {

    private val client: OkHttpClient by lazy {
        OkHttpClient().apply {
            setConnectTimeout(30, TimeUnit.SECONDS)
            setReadTimeout(30, TimeUnit.SECONDS)
        }
    }

    /**
     * Maps camelCase Kotlin properties to snake_case JSON keys, so for example a property named
     * bannerUrl is read from the key banner_url.
     */
    val gson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

    /**
     * FULL logging writes request and response headers and bodies to the log.
     */
    private fun create(context: Context): NotificationHomeApi {
        return RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.api_xml_noti))
                .setConverter(SimpleXmlConverter())
                .setClient(OkClient(client))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build()
                .create(NotificationHomeApi::class.java)
    }

    private fun createJson(context: Context): NotificationHomeApi {
        return RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.api_banner_top))
                .setConverter(GsonConverter(gson))
                .setClient(OkClient(client))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build()
                .create(NotificationHomeApi::class.java)
    }

    /**
     * Goes through the JSON builder because the banner path returns a .json document that the XML
     * converter could not read.
     */
    fun getBannerHome(context: Context): Observable<BannerTopResponse> {
        return createJson(context).getBannerHome()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getNotificationHome(context: Context): Observable<ApiGetNotificationHomeResult> {
        return create(context).getNotificationHome()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
