/*
 * Fetches the station list from the JSON endpoint named by the json_endpoint string resource, in
 * two variants that differ only in which TobuApi property supplies the Observable. Each exec call
 * builds a fresh okhttp3 client and Retrofit instance, subscribes the given Observer at once, runs
 * the request on a new thread and delivers results on the Android main thread.
 */
package jp.co.galrezo.api

import android.content.Context

import java.util.concurrent.TimeUnit

import jp.co.galrezo.api.entity.MyStationListResponse
import jp.co.galrezo.tobupointapp.R

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object TobuApiUtil {

    /**
     * Every request passes through the interceptor, which adds a Content-Type header and a
     * separate charset header before proceeding; connect, read and write each time out after 40
     * seconds.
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
                    chain.proceed(request)
                }
        return OkHttpClient.Builder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(requestInterceptor)
                .build()
    }


    private fun create(context: Context): TobuApi {
        // Retrofit 2 rejects a base URL whose path does not end in "/", so one is appended to the
        // resource value.
        val retrofit = Retrofit.Builder()
                .client(okHttpClient())
                .baseUrl(context.getString(R.string.json_endpoint) + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
        return retrofit.create(TobuApi::class.java)
    }

    /**
     * This subscribes immediately, so the returned Subscription is the caller's only handle for
     * stopping delivery to the Observer, for example when a screen closes.
     */
    fun execGetMyStationList(context: Context, observer: Observer<MyStationListResponse>): Subscription {
        val api = create(context)
        return api.myStationList
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun execGetMyStationListNew(context: Context, observer: Observer<MyStationListResponse>): Subscription {
        val api = create(context)
        return api.myStationListNew
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
