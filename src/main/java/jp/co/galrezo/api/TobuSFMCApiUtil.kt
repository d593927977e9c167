/*
 * Runs the two SFMC API calls on a new background thread and delivers their results to the
 * caller's Observer on the Android main thread. Each exec call builds a fresh OkHttp client and
 * Retrofit instance through create, which reads the base URL from a string resource, so nothing is
 * reused between calls. Callers keep the returned Subscription to unsubscribe before the Observer
 * goes away.
 */
package jp.co.galrezo.api

import android.content.Context

import java.util.concurrent.TimeUnit

import jp.co.galrezo.api.entity.InBoxListResponse
import jp.co.galrezo.api.entity.RegisterInfoForAppResult
import jp.co.galrezo.api.entity.SFMCInfo
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.util.SFMCUtil

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object TobuSFMCApiUtil {

    private fun okHttpClient(): OkHttpClient  {

        // Rebuilds every outgoing request with added form-encoding and charset headers, then
        // passes the copy down the chain.
        val interceptor = Interceptor { chain ->
                val original = chain.request()
                original.newBuilder().apply {
                    addHeader("Content-Type", "application/x-www-form-urlencoded")
                    addHeader("charset", "UTF-8")
                }.build().let { request ->
                    return@Interceptor chain.proceed(request)
                }
            }

        // Forty-second limits apply separately to connecting, reading and writing.
        return OkHttpClient.Builder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build()

    }


    private fun create(context: Context): TobuSFMCApi {

        return  Retrofit.Builder()
                .client(okHttpClient())
                .baseUrl(context.getString(R.string.api_sfmc_endpoint))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(TobuSFMCApi::class.java)
    }

    fun execGetInboxList(context: Context, observer: Observer<InBoxListResponse>): Subscription{
        // The key comes from SFMCUtil rather than from the caller, unlike registration, which
        // takes apiKey as an argument.
        return create(context).getInboxList(SFMCUtil.getSFMCApiKey())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun execRegisterInfoForApp(context: Context, apiKey : String, info : SFMCInfo, observer: Observer<RegisterInfoForAppResult>): Subscription{
        return create(context).registerInfoForApp(apiKey, info)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

}
