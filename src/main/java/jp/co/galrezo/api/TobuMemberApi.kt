/*
 * Declares the Retrofit 1 form-encoded POST to /platformapi that asks for the first login date,
 * with the action name carried in the act field. Most arguments become form fields, but userAgent
 * goes into the User-Agent header instead. The user token and manage code may be null, and
 * n_api_version takes "2" when a Kotlin caller leaves it out.
 */
package jp.co.galrezo.api

import jp.co.galrezo.api.entity.FirstLoginDateResponse

import retrofit.http.Field
import retrofit.http.FormUrlEncoded
import retrofit.http.Header
import retrofit.http.Headers
import retrofit.http.POST

import rx.Observable

interface TobuMemberApi {

    companion object {
        private const val CONTENT_TYPE = "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"
    }

    /**
     * 初回ログイン日時を取得する.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/platformapi")
    fun getFirstLoginDate(
            @Field("act") act: String,
            @Field("n_platform") platform: String,
            @Field("a_install_id") installId: String,
            @Field("a_os_version") osVersion: String,
            @Field("a_career_uid") careerUid: String,
            @Field("a_shop_account_app_id") shopAccountAppId: String,
            @Field("a_app_version") appVersion: String,
            @Field("a_app_locale") appLocale: String,
            @Field("a_check_code") checkCode: String,
            @Field("a_window_id") windowId: String,
            @Header("User-Agent") userAgent: String,
            @Field("a_user_token") userToken: String?,
            @Field(value = "a_manage_code") aManageCode: String?,
            @Field("n_api_version") version: String? = "2"
    ): Observable<FirstLoginDateResponse>

}
