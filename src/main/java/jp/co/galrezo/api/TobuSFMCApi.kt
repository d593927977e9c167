/*
 * Retrofit interface for two endpoints, both returning RxJava Observables: a GET that fetches an
 * inbox list by key, and a form POST that registers an info object.
 */
package jp.co.galrezo.api

import jp.co.galrezo.api.entity.InBoxListResponse
import jp.co.galrezo.api.entity.RegisterInfoForAppResult
import jp.co.galrezo.api.entity.SFMCInfo

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import rx.Observable

interface TobuSFMCApi {
    @GET("/informationList")
    fun getInboxList(@Query("key") key : String): Observable<InBoxListResponse>

    /**
     * Retrofit rejects Field parameters unless the method is marked FormUrlEncoded.
     */
    @FormUrlEncoded
    @POST("/register_info_for_app")
    fun registerInfoForApp(@Field("key") apiKey : String,
                           @Field("info") info: SFMCInfo): Observable<RegisterInfoForAppResult>
}
