/*
 * Each public function builds a fresh PointInfinityApi through create, replaces null credentials
 * with empty strings, and adds the build-time merchant and kind ids. It then wraps the call with
 * onMainThread. Each subscription runs its request on a newly created thread and hands results and
 * errors back to the main looper. The only state shared across calls is the lazily built
 * OkHttpClient.
 */
package jp.co.galrezo.api

import android.content.Context

import com.mobprofs.retrofit.converters.SimpleXmlConverter
import com.squareup.okhttp.OkHttpClient

import java.util.concurrent.TimeUnit

import jp.co.galrezo.CardType
import jp.co.galrezo.api.entity.AuthenticationResponse
import jp.co.galrezo.api.entity.CardAttachedResponse
import jp.co.galrezo.api.entity.ExchangeRateResponse
import jp.co.galrezo.api.entity.MemberInfoInquiryResponse
import jp.co.galrezo.api.entity.MileBalanceInquiryResponse
import jp.co.galrezo.api.entity.MilesHistoryResponse
import jp.co.galrezo.api.entity.OwnedCardsResponse
import jp.co.galrezo.api.entity.ParameterInqueryResponse
import jp.co.galrezo.api.entity.PhoneNumberAuthenticationResponse
import jp.co.galrezo.api.entity.PointBalanceExpiringSoonResponse
import jp.co.galrezo.api.entity.PointBalanceInquiryResponse
import jp.co.galrezo.api.entity.PointHistoryResponse
import jp.co.galrezo.api.entity.QrMemberTokenResponse
import jp.co.galrezo.api.entity.RankInquiryNewResponse
import jp.co.galrezo.api.entity.SMSAuthenticationInfoResponse
import jp.co.galrezo.api.entity.SMSCodeAuthenticationResponse
import jp.co.galrezo.api.entity.SMSCodeIssuanceResponse
import jp.co.galrezo.api.entity.StatusAuthenticationResponse
import jp.co.galrezo.api.entity.TobuCardAttachedResponse
import jp.co.galrezo.api.entity.UseMilesResponse
import jp.co.galrezo.tobupointapp.BuildConfig
import jp.co.galrezo.tobupointapp.R

import retrofit.RestAdapter
import retrofit.client.OkClient

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The point-service client. The base URL is the string resource api_endpoint, except for the
 * fetchNewRank overload that is handed an endpoint. Merchant IDs, the currency and the other
 * kbn values come from BuildConfig. Every Observable does its request off the main thread and
 * delivers on the main thread.
 */
object PointInfinityApiImpl {

    /**
     * Shared by every adapter, so all requests use one connection pool. A stalled connect or read
     * fails the Observable after 30 seconds.
     */
    private val client: OkHttpClient by lazy {
        // The client is built on the first request and reused afterwards. The setters are OkHttp
        // 2's mutable configuration, applied once here.
        OkHttpClient().apply {
            setConnectTimeout(30, TimeUnit.SECONDS)
            setReadTimeout(30, TimeUnit.SECONDS)
        }
    }

    /**
     * A new RestAdapter and interface proxy are made for every call. Only the client underneath is
     * shared, so changing the endpoint per call costs no new connection pool. SimpleXmlConverter
     * means every response type must be a Simple XML entity, such as MemberInfoInquiryResponse.
     */
    private fun create(endpoint: String): PointInfinityApi {
        // Request bodies carry passwords, so they are not logged
        return RestAdapter.Builder()
            .setEndpoint(endpoint)
            .setConverter(SimpleXmlConverter())
            .setClient(OkClient(client))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .build()
            .create(PointInfinityApi::class.java)
    }

    /**
     * The endpoint string is looked up from the context's resources on every call, not cached.
     */
    private fun create(context: Context): PointInfinityApi = create(context.getString(R.string.api_endpoint))

    /**
     * Schedulers.newThread gives each subscription its own thread. observeOn moves onNext, onError
     * and onCompleted to the main thread, so subscribers may update views there but must not
     * block.
     */
    private fun <T> Observable<T>.onMainThread(): Observable<T> =
        subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Login with the login ID (mail address) and password.
     */
    fun authenticate(context: Context, authId: String, secret: String): Observable<AuthenticationResponse> =
        create(context).authenticate(authId, secret).onMainThread()

    /**
     * A null member number or password is sent as an empty string, so the server, not the client,
     * rejects it.
     */
    fun fetchMemberBarcodeToken(context: Context, memberNo: String?, secret: String?): Observable<QrMemberTokenResponse> =
        create(context).fetchMemberBarcodeToken(memberNo.orEmpty(), secret.orEmpty(), BuildConfig.SEISEI_KBN).onMainThread()

    /**
     * The arguments are positional. The merchant ids go in the order three-group, two-group,
     * group, merchant, and they must stay aligned with the interface's parameter order.
     */
    fun fetchPointBalance(context: Context, memberNo: String?, secret: String?): Observable<PointBalanceInquiryResponse> =
        create(context).fetchPointBalance(
            memberNo.orEmpty(), secret.orEmpty(), BuildConfig.CURRENCY_ID,
            BuildConfig.KMT3G_ID, BuildConfig.KMT2G_ID, BuildConfig.KMTG_ID, BuildConfig.KMT_ID
        ).onMainThread()

    /**
     * It sends exactly the same arguments as fetchPointBalance; only the interface method, and so
     * the request, differs.
     */
    fun fetchPointBalanceExpiringSoon(context: Context, memberNo: String?, secret: String?): Observable<PointBalanceExpiringSoonResponse> =
        create(context).fetchPointBalanceExpiringSoon(
            memberNo.orEmpty(), secret.orEmpty(), BuildConfig.CURRENCY_ID,
            BuildConfig.KMT3G_ID, BuildConfig.KMT2G_ID, BuildConfig.KMTG_ID, BuildConfig.KMT_ID
        ).onMainThread()

    /**
     * Unlike the balance calls, no currency id is sent, only the four merchant ids.
     */
    fun fetchMemberInfo(context: Context, memberNo: String?, password: String?): Observable<MemberInfoInquiryResponse> =
        create(context).fetchMemberInfo(
            memberNo.orEmpty(), password.orEmpty(),
            BuildConfig.KMT3G_ID, BuildConfig.KMT2G_ID, BuildConfig.KMTG_ID, BuildConfig.KMT_ID
        ).onMainThread()

    /**
     * Same shape as fetchMemberInfo: credentials plus the four merchant ids, with no currency.
     */
    fun fetchMileBalance(context: Context, memberNo: String?, secret: String?): Observable<MileBalanceInquiryResponse> =
        create(context).fetchMileBalance(
            memberNo.orEmpty(), secret.orEmpty(),
            BuildConfig.KMT3G_ID, BuildConfig.KMT2G_ID, BuildConfig.KMTG_ID, BuildConfig.KMT_ID
        ).onMainThread()

    /**
     * Same credential and merchant-id arguments as fetchMileBalance.
     */
    fun fetchOwnedCards(context: Context, memberNo: String?, secret: String?): Observable<OwnedCardsResponse> =
        create(context).fetchOwnedCards(
            memberNo.orEmpty(), secret.orEmpty(),
            BuildConfig.KMT3G_ID, BuildConfig.KMT2G_ID, BuildConfig.KMTG_ID, BuildConfig.KMT_ID
        ).onMainThread()

    /**
     * It resolves the resource endpoint and delegates, so both overloads share one request path.
     */
    fun fetchNewRank(context: Context, memberNo: String?, password: String?): Observable<RankInquiryNewResponse> =
        fetchNewRank(context.getString(R.string.api_endpoint), memberNo, password)

    /**
     * Rank of this and the last period, from the given base URL.
     */
    fun fetchNewRank(endpoint: String, memberNo: String?, password: String?): Observable<RankInquiryNewResponse> =
        create(endpoint).fetchNewRank(
            memberNo.orEmpty(), password.orEmpty(),
            BuildConfig.KMT3G_ID, BuildConfig.KMT2G_ID, BuildConfig.KMTG_ID, BuildConfig.KMT_ID,
            BuildConfig.CURRENCY_ID, BuildConfig.SANSYO_KBN
        ).onMainThread()

    /**
     * Only the member number is sent; no password or merchant ids.
     */
    fun fetchExchangeRate(context: Context, memberNo: String?): Observable<ExchangeRateResponse> =
        create(context).fetchExchangeRate(memberNo.orEmpty()).onMainThread()

    /**
     * The last six months, newest first, as the interface's defaults give them.
     */
    fun fetchPointHistory(context: Context, memberNo: String?, secret: String?): Observable<PointHistoryResponse> =
        create(context).fetchPointHistory(
            memberNo = memberNo.orEmpty(),
            authPassword = secret.orEmpty(),
            currencyId = BuildConfig.CURRENCY_ID,
            merchant3GroupId = BuildConfig.KMT3G_ID,
            merchant2GroupId = BuildConfig.KMT2G_ID,
            merchantGroupId = BuildConfig.KMTG_ID,
            merchantId = BuildConfig.KMT_ID
        ).onMainThread()

    /**
     * Named arguments are used, so any interface parameters not given here take their declared
     * defaults. Unlike fetchPointHistory, no currency id is passed.
     */
    fun fetchMileHistory(context: Context, memberNo: String?, secret: String?): Observable<MilesHistoryResponse> =
        create(context).fetchMileHistory(
            memberNo = memberNo.orEmpty(),
            authPassword = secret.orEmpty(),
            merchant3GroupId = BuildConfig.KMT3G_ID,
            merchant2GroupId = BuildConfig.KMT2G_ID,
            merchantGroupId = BuildConfig.KMTG_ID,
            merchantId = BuildConfig.KMT_ID
        ).onMainThread()

    /**
     * All three values are passed through as given, with no BuildConfig ids added.
     */
    fun fetchParameter(context: Context, subSystemId: String, category: String, parameterName: String): Observable<ParameterInqueryResponse> =
        create(context).fetchParameter(subSystemId, category, parameterName).onMainThread()

    /**
     * Uses miles: the merchant IDs are the mile-use ones. jiyuDetCd tells a point exchange from a
     * PASMO charge, so cardType itself is not sent.
     */
    fun useMilePoint(
        context: Context,
        memberNo: String?,
        secret: String?,
        cardType: CardType,
        denpyoNo: String,
        dealDate: String,
        dealTime: String,
        usePoint: Long,
        jiyuCd: String,
        jiyuDetCd: String
    ): Observable<UseMilesResponse> =
        create(context).useMilePoint(
            memberNo.orEmpty(), secret.orEmpty(),
            BuildConfig.USE_MILES_KMT3G_ID, BuildConfig.USE_MILES_KMT2G_ID,
            BuildConfig.USE_MILES_KMTG_ID, BuildConfig.USE_MILES_KMT_ID,
            denpyoNo, dealDate, dealTime, usePoint, jiyuCd, jiyuDetCd
        ).onMainThread()

    /**
     * Links a card to the member, or with attachedKbn "2" unlinks it. With the defaults it is the
     * app card (BuildConfig.CARD_KBN), whose number the service assigns.
     */
    fun attachedCard(
        context: Context,
        memberNo: String?,
        secret: String?,
        operatorId: String?,
        attachedKbn: String = "1",
        attachedCardNo: String? = null,
        attachedCardKbn: String = BuildConfig.CARD_KBN
    ): Observable<CardAttachedResponse> =
        create(context).attachedCard(
            attachedMemberNo = memberNo.orEmpty(),
            attachedKbn = attachedKbn,
            attachedCardNo = attachedCardNo,
            attachedCardKbn = attachedCardKbn,
            authPassword = secret.orEmpty(),
            operatorId = operatorId.orEmpty()
        ).onMainThread()

    /**
     * Merges the Tobu point card tougouMotoCardNo into the member's card tougouSakiCardNo.
     */
    fun tobuAttachedCard(
        context: Context,
        tougouSakiCardNo: String,
        tougouMotoCardNo: String,
        secret: String?,
        operatorId: String?
    ): Observable<TobuCardAttachedResponse> =
        create(context).tobuAttachedCard(
            BuildConfig.TOBU_POINT_CARD_HIMODUKE_KBN,
            tougouMotoCardNo,
            tougouSakiCardNo,
            secret.orEmpty(),
            BuildConfig.SHINKI_KBN,
            operatorId.orEmpty()
        ).onMainThread()

    /**
     * processingType "1" registers the phone number checked by the SMS code authCode, "2" looks
     * up the registered one.
     */
    fun registerSMSAuthPhoneNumber(
        context: Context,
        processingType: String,
        memberNo: String?,
        secret: String?,
        authCode: String
    ): Observable<SMSAuthenticationInfoResponse> =
        create(context).registerSMSAuthenticationInfo(
            processingType = processingType,
            memberNo = memberNo.orEmpty(),
            authPassword = secret.orEmpty(),
            authCode = authCode,
            requestMerchant3GroupId = BuildConfig.KMT3G_ID,
            requestMerchant2GroupId = BuildConfig.KMT2G_ID,
            requestMerchantGroupId = BuildConfig.KMTG_ID,
            requestMerchantId = BuildConfig.KMT_ID
        ).onMainThread()

    /**
     * This sends the same request as registerSMSAuthPhoneNumber with an empty authCode. The caller
     * supplies processingType.
     */
    fun fetchSMSAuthPhoneNumber(context: Context, processingType: String, memberNo: String?, secret: String?): Observable<SMSAuthenticationInfoResponse> =
        registerSMSAuthPhoneNumber(context, processingType, memberNo, secret, "")

    /**
     * Sends an SMS code to the phone number pass_word.
     */
    fun issueSMSCode(context: Context, context_num: String?, context_veri: String?, pass_word: String?): Observable<SMSCodeIssuanceResponse> =
        create(context).issueSMSCode(
            memberNo = context_num.orEmpty(),
            authPassword = context_veri.orEmpty(),
            merchant3GroupId = BuildConfig.KMT3G_ID,
            merchant2GroupId = BuildConfig.KMT2G_ID,
            merchantGroupId = BuildConfig.KMTG_ID,
            merchantId = BuildConfig.KMT_ID,
            smsAuthPhoneNumber = pass_word.orEmpty()
        ).onMainThread()

    /**
     * Only the member number and the code are sent; no password or merchant ids.
     */
    fun authenticateSMSCode(context: Context, memberNo: String?, authCode: String): Observable<SMSCodeAuthenticationResponse> =
        create(context).authenticateSMSCode(memberNo = memberNo.orEmpty(), authCode = authCode).onMainThread()

    /**
     * Starts the phone-call authentication of phone_number_native.
     */
    fun authenticatePhoneNumber(context: Context, context_num: String?, context_veri: String?, phone_number_native: String): Observable<PhoneNumberAuthenticationResponse> =
        create(context).authenticatePhoneNumber(
            memberNo = context_num.orEmpty(),
            authPassword = context_veri.orEmpty(),
            merchant3GroupId = BuildConfig.KMT3G_ID,
            merchant2GroupId = BuildConfig.KMT2G_ID,
            merchantGroupId = BuildConfig.KMTG_ID,
            merchantId = BuildConfig.KMT_ID,
            userTelNumber = phone_number_native
        ).onMainThread()

    /**
     * The phone number and transaction id are passed as given, with no null fallback, so the
     * caller must already hold both.
     */
    fun authenticateStatus(
        context: Context,
        transactionId: String,
        memberNo: String?,
        secret: String?,
        userTelNumber: String
    ): Observable<StatusAuthenticationResponse> =
        create(context).authenticateStatus(
            transactionId = transactionId,
            memberNo = memberNo.orEmpty(),
            authPassword = secret.orEmpty(),
            userTelNumber = userTelNumber,
            merchant3GroupId = BuildConfig.KMT3G_ID,
            merchant2GroupId = BuildConfig.KMT2G_ID,
            merchantGroupId = BuildConfig.KMTG_ID,
            merchantId = BuildConfig.KMT_ID
        ).onMainThread()
}
