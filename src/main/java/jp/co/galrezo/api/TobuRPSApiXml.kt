package jp.co.galrezo.api

import jp.co.galrezo.api.maapi.MaBaasApiRpsCountResult

import retrofit.http.Field
import retrofit.http.FormUrlEncoded
import retrofit.http.Header
import retrofit.http.Headers
import retrofit.http.POST

import rx.Observable

interface TobuRPSApiXml {

    companion object {
        /**
         * リクエストのContent-Typeヘッダー
         */
        private const val CONTENT_TYPE = "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"

    }

    /**
     * 抽選アクセス回数取得API
     *
     * @param act アクション名
     * @param platform プラットフォーム情報
     * @param installId アプリのインストールID
     * @param osVersion 端末のOSバージョン
     * @param careerUid キャリアUID
     * @param shopAccountAppId TOBUのアプリID
     * @param appVersion TOBUのアプリバージョン
     * @param appLocale ロケール
     * @param checkCode セキュリティ用の生成MD5値
     * @param windowId ウィンドウID
     * @param userAgent ユーザエージェント
     * @param userToken ユーザートークン
     * @param kaiinNo 会員番号
     * @param aManageCode 管理コード
     * @param nShopAccountAppId アプリID
     * @param lotteryId 抽選ID
     * @param version MA BaaSのAPIバージョン
     * @return 抽選アクセス回数レスポンス
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/platformapi")
    fun getLotteryAccessCount(
            @Field("act") act: String,
            @Field("n_platform") platform: String,
            @Field("a_install_id") installId: String,
            @Field("a_os_version") osVersion: String,
            @Field("a_career_uid") careerUid: String,
            @Field("a_shop_account_app_id") shopAccountAppId: String,
            @Field("a_app_version") appVersion: String,
            @Field("a_app_locale") appLocale: String?,
            @Field("a_check_code") checkCode: String,
            @Field("a_window_id") windowId: String?,
            @Header("User-Agent") userAgent: String,
            @Field("a_user_token") userToken: String?,
            @Field("n_kaiin_no") kaiinNo: String?,
            @Field("a_manage_code") aManageCode: String?,
            @Field("n_shop_account_app_id") nShopAccountAppId: String?,
            @Field("n_lottery_id") lotteryId: String?,
            @Field("n_api_version") version: String? = "2"): Observable<MaBaasApiRpsCountResult>
}
