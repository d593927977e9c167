/*
 * Retrofit 1 interface for three JSON POST calls: device registration, push target key
 * registration and token registration. Each call sends an API key header and a user-agent header
 * along with a request body. Each returns an RxJava Observable of the raw Response, which the
 * caller subscribes to. The paths and header names are private compile-time constants, so the
 * annotations can use them.
 */
package com.lv.imanara.custom.core.api

import com.lv.imanara.custom.core.api.request.RegisterDeviceRequest
import com.lv.imanara.custom.core.api.request.RegisterPushTargetKeyRequest
import com.lv.imanara.custom.core.api.request.RegisterTokenRequest

import retrofit.client.Response
import retrofit.http.Body
import retrofit.http.Header
import retrofit.http.Headers
import retrofit.http.POST

import rx.Observable

interface CustomMa2Api {
    @Headers(
        "Content-Type: application/json",
        "accept: application/json"
    )
    @POST(API_POST_REGISTER_DEVICE)
    fun postRegisterDevice(@Header(HEADER_KEY_API_KEY) apiKey: String,
                           @Header(HEADER_KEY_USER_AGENT) userAgent: String,
                           @Body param: RegisterDeviceRequest): Observable<Response>

    /**
     * Sends no explicit Content-Type or accept header; the body is still serialized by the
     * adapter's Gson converter.
     */
    @POST(API_POST_REGISTER_PUSH_TARGET_KEY)
    fun postRegisterPushTargetKey(@Header(HEADER_KEY_API_KEY) apiKey: String,
                                  @Header(HEADER_KEY_USER_AGENT) userAgent: String,
                                  @Body param: RegisterPushTargetKeyRequest): Observable<Response>

    @POST(API_POST_REGISTER_TOKEN)
    fun postRegisterToken(@Header(HEADER_KEY_API_KEY) apiKey: String,
                          @Header(HEADER_KEY_USER_AGENT) userAgent: String,
                          @Body param: RegisterTokenRequest): Observable<Response>

    /**
     * Values must stay const so they remain usable inside annotation arguments.
     */
    companion object {
        private const val HEADER_ACCEPT = "accept: application/json"
        private const val HEADER_CONTENT_TYPE = "Content-Type: application/json"
        private const val HEADER_KEY_API_KEY = "a_api_key"
        private const val HEADER_KEY_USER_AGENT = "user-agent"

        private const val API_POST_REGISTER_DEVICE = "/api/register_device"
        private const val API_POST_REGISTER_PUSH_TARGET_KEY = "/api/regsiter_push_target_key"
        private const val API_POST_REGISTER_TOKEN = "/api/register_token"
    }
}
