/*
 * Runs the CustomMa2Api calls for callers that hold only a Context. Each exec method builds a REST
 * adapter from string resources and creates the API proxy. It reads the API key and user agent,
 * then subscribes the caller's Observer. Network work runs on a new thread, and results are
 * delivered on the Android main thread.
 */
package com.lv.imanara.custom.core.api

import android.content.Context

import com.google.gson.GsonBuilder
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.custom.core.api.request.RegisterDeviceRequest
import com.lv.imanara.custom.core.api.request.RegisterPushTargetKeyRequest
import com.lv.imanara.custom.core.api.request.RegisterTokenRequest

import jp.co.galrezo.tobupointapp.R

import retrofit.RestAdapter
import retrofit.client.Response
import retrofit.converter.GsonConverter

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CustomMa2ApiUtil {
    companion object {
        /**
         * The endpoint comes from a string resource, and request logging is turned off. The error
         * handler returns the RetrofitError unchanged, so failures reach the Observer's onError as
         * is. A new adapter is built on every call; none is cached.
         */
        private fun getRestAdapter(context: Context): RestAdapter {

            val restAdapter = RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.custom_ma2_endpoint))
                .setConverter(GsonConverter(GsonBuilder().create()))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setErrorHandler { cause -> cause }
                .build()
            return restAdapter
        }


        /**
         * Posts a device registration. subscribeOn(newThread) keeps the network call off the
         * caller's thread, and observeOn(mainThread) lets the Observer touch UI safely. The
         * returned Subscription lets the caller unsubscribe, for example when a screen closes, so
         * callbacks stop arriving.
         */
        fun execRegisterDebive(context: Context,
                               param: RegisterDeviceRequest,
                               result: Observer<Response>): Subscription {
            val api: CustomMa2Api = getRestAdapter(context).create(CustomMa2Api::class.java)
            val apiKey = context.getString(R.string.custom_ma2_api_key)
            val userAgent = CoreUtil.getUserAgent(context)
            val subscription: Subscription = api.postRegisterDevice(apiKey, userAgent, param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result)
            return subscription
        }

        /**
         * Same threading and header handling as execRegisterDebive, but it posts a token
         * registration body.
         */
        fun execRegisterToken(context: Context,
                              param: RegisterTokenRequest,
                              result: Observer<Response>): Subscription {
            val api: CustomMa2Api = getRestAdapter(context).create(CustomMa2Api::class.java)
            val apiKey = context.getString(R.string.custom_ma2_api_key)
            val userAgent = CoreUtil.getUserAgent(context)
            val subscription: Subscription = api.postRegisterToken(apiKey, userAgent, param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result)
            return subscription
        }

        fun execRegisterPushTargetKey(context: Context,
                                      param: RegisterPushTargetKeyRequest,
                                      result: Observer<Response>): Subscription {
            val api: CustomMa2Api = getRestAdapter(context).create(CustomMa2Api::class.java)
            val apiKey = context.getString(R.string.custom_ma2_api_key)
            val userAgent = CoreUtil.getUserAgent(context)
            val subscription: Subscription = api.postRegisterPushTargetKey(apiKey, userAgent, param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result)
            return subscription
        }
    }
}
