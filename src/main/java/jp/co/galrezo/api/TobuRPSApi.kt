package jp.co.galrezo.api

import jp.co.galrezo.api.entity.LotteryIntervalResponse
import jp.co.galrezo.api.entity.LotteryResponse
import jp.co.galrezo.api.entity.ResultLotteryResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

import rx.Observable

interface TobuRPSApi {

    /**
     * 抽選リスト取得API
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
     * @param userAgent ユーザーエージェント
     * @param userToken ユーザートークン
     * @param kaiinNo 会員番号
     * @param aManageCode 管理コード
     * @param nShopAccountAppId TOBUのアプリID
     * @param output 出力形式(JSON形式)
     * @return RPSリストレスポンス
     */
    @FormUrlEncoded
    @POST("/platformapi")
    fun getRPSList(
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
            @Field("output") output: String): Observable<LotteryResponse>


    /**
     * 抽選インターバルチェックAPI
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
     * @param userAgent ユーザーエージェント
     * @param userToken ユーザートークン
     * @param kaiinNo 会員番号
     * @param aManageCode 管理コード
     * @param nShopAccountAppId TOBUのアプリID
     * @param lotteryId 抽選ID
     * @param output 出力形式(JSON形式)
     * @return 抽選インターバルレスポンス
     */
    @FormUrlEncoded
    @POST("/platformapi")
    fun checkRPSInterval(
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
            @Field("output") output: String): Observable<LotteryIntervalResponse>


    /**
     * 抽選実行API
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
     * @param userAgent ユーザーエージェント
     * @param userToken ユーザートークン
     * @param kaiinNo 会員番号
     * @param aManageCode 管理コード
     * @param nShopAccountAppId TOBUのアプリID
     * @param lotteryId 抽選ID
     * @param output 出力形式(JSON形式)
     * @param version MA BaaSのAPIバージョン
     * @return 抽選結果レスポンス
     */
    @FormUrlEncoded
    @POST("/platformapi")
    fun executeRPS(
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
            @Field("output") output: String,
            @Field("n_api_version") version: String? = "2"): Observable<ResultLotteryResponse>
}
