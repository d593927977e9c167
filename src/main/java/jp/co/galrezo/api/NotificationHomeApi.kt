/*
 * Declares two GET requests whose paths are appended to the endpoint chosen in HomeApiUtil; one
 * returns XML, the other JSON.
 */
package jp.co.galrezo.api

import jp.co.galrezo.api.maapi.ApiGetNotificationHomeResult
import jp.co.galrezo.ui.top.banner.BannerTopResponse

import retrofit.http.GET

import rx.Observable

interface NotificationHomeApi {

    @GET("/trainop.xml")
    fun getNotificationHome(): Observable<ApiGetNotificationHomeResult>

    @GET("/tobupointapp.json")
    fun getBannerHome(): Observable<BannerTopResponse>
}
