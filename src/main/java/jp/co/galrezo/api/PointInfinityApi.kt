/*
 * Declares a Retrofit service for a point and mile membership back end. Each method is one
 * form-encoded POST to an "ifNNNN.do" path and returns an RxJava Observable of a typed response
 * entity. All 22 methods send the same Content-Type header from the companion constant, and many
 * repeat the same default merchant group and merchant IDs. For ten of them, only the member number
 * and password are required. Defaults are Kotlin default arguments and are evaluated on every
 * call, so the CID from the User singleton and the history date window are read fresh for each
 * request.
 */
package jp.co.galrezo.api

import com.lv.imanara.core.model.actor.User
import java.time.LocalDate
import java.time.format.DateTimeFormatter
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
import jp.co.galrezo.api.entity.QrMemberInquiryResponse
import jp.co.galrezo.api.entity.QrMemberTokenResponse
import jp.co.galrezo.api.entity.RankInquiryNewResponse
import jp.co.galrezo.api.entity.SMSAuthenticationInfoResponse
import jp.co.galrezo.api.entity.SMSCodeAuthenticationResponse
import jp.co.galrezo.api.entity.SMSCodeIssuanceResponse
import jp.co.galrezo.api.entity.StatusAuthenticationResponse
import jp.co.galrezo.api.entity.TobuCardAttachedResponse
import jp.co.galrezo.api.entity.TobuPointMemberInfoResponse
import jp.co.galrezo.api.entity.UseMilesResponse
import jp.co.galrezo.extension.minusMonth
import retrofit.http.Field
import retrofit.http.FormUrlEncoded
import retrofit.http.Headers
import retrofit.http.POST
import rx.Observable

/**
 * Retrofit builds the implementation from these annotations. Each Observable issues its HTTP
 * request when it is subscribed, not when the method is called.
 */
interface PointInfinityApi {

    /**
     * Sends only the three lookup keys. No member number, password or merchant IDs are sent. The
     * response type's spelling is used as it stands.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if1017.do")
    fun fetchParameter(
        @Field("SUB_SYSTEM_ID") subSystemId: String,
        @Field("CATEGORY") category: String,
        @Field("PARAMETER_NAME") parameterName: String
    ) : Observable<ParameterInqueryResponse>

    /**
     * Needs only the member number and password. Unlike most calls here, it sends no merchant IDs.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if1031.do")
    fun fetchMemberBarcodeToken(
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("SEISEI_KBN") generationKbn: String = "1" // 画像設定区分 1:必須
    ) : Observable<QrMemberTokenResponse>

    /**
     * Takes the same credentials as fetchMemberBarcodeToken but posts to a different path, and
     * also sends BAR_CODE_KBN.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if1002.do")
    fun fetchMemberBarcode(
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("SEISEI_KBN") generationKbn: String = "1", // 画像設定区分 1:必須 2:必須ではない
        @Field("BAR_CODE_KBN") barcodeKbn: String = "0" // 画像作成区分: 0:作成しない
    ) : Observable<QrMemberInquiryResponse>

    /**
     * Sends a transaction ID and the SMS phone number along with the credentials. Its merchant
     * fields use the YOUKYU_ prefixed names, but they default to the same values that the KMT*_
     * fields use elsewhere. The cid default reads User.getInstance().cid at call time, so a cid
     * changed on the singleton is picked up by the next call.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if1025.do")
    fun authenticateStatus(
        @Field("TRAN_ID") transactionId: String,
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("SMS_TELNO") userTelNumber: String,
        @Field("CID") cid: String = User.getInstance().cid,
        @Field("YOUKYU_KMT3G_ID") merchant3GroupId: String = "10079551",
        @Field("YOUKYU_KMT2G_ID") merchant2GroupId: String = "10079551",
        @Field("YOUKYU_KMTG_ID") merchantGroupId: String = "10079551",
        @Field("YOUKYU_KMT_ID") merchantId: String = "10079560"
    ) : Observable<StatusAuthenticationResponse>

    /**
     * Keyed by CARD_NO instead of KAIIN_NO. The merchant fields are declared in the reverse order
     * of most other methods. Form fields follow parameter order, but the keys and values are the
     * same.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if1027.do")
    fun fetchPointInfinityMemberNo(
        @Field("CARD_NO") cardNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("KMT_ID") merchantId: String = "10079560",
        @Field("KMTG_ID") merchantGroupId: String = "10079551",
        @Field("KMT2G_ID") merchant2GroupId: String = "10079551",
        @Field("KMT3G_ID") merchant3GroupId: String = "10079551"
    ) : Observable<TobuPointMemberInfoResponse>

    /**
     * Sends the member number, password and the usual four merchant ID defaults, with no currency
     * field.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if0100.do")
    fun fetchMemberInfo(
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("KMT3G_ID") merchant3GroupId: String = "10079551",
        @Field("KMT2G_ID") merchant2GroupId: String = "10079551",
        @Field("KMTG_ID") merchantGroupId: String = "10079551",
        @Field("KMT_ID") merchantId: String = "10079560"
    ) : Observable<MemberInfoInquiryResponse>

    /**
     * Has the same field set and defaults as fetchMemberInfo; only the path and response type
     * differ.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if1012.do")
    fun fetchMileBalance(
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("KMT3G_ID") merchant3GroupId: String = "10079551",
        @Field("KMT2G_ID") merchant2GroupId: String = "10079551",
        @Field("KMTG_ID") merchantGroupId: String = "10079551",
        @Field("KMT_ID") merchantId: String = "10079560"
    ) : Observable<MileBalanceInquiryResponse>

    /**
     * Sends the member number alone, with no password or merchant IDs.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if1018.do")
    fun fetchExchangeRate(
        @Field("KAIIN_NO") memberNo: String
    ) : Observable<ExchangeRateResponse>

    /**
     * With no optional arguments, this asks for 100 rows, page 1, newest first. The window runs
     * from getTorihikiBiFrom (about six months before today) at 000000 to today, formatted as
     * yyyyMMdd, at 235959. Both ends are computed when the call is made, so a long-lived caller
     * always gets a window relative to the moment of each request. Int fields are written as their
     * decimal strings.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if0400.do")
    fun fetchPointHistory(
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("TUKA_ID") currencyId: String = "00000001", // ポイント
        @Field("KMT3G_ID") merchant3GroupId: String = "10079551",
        @Field("KMT2G_ID") merchant2GroupId: String = "10079551",
        @Field("KMTG_ID") merchantGroupId: String = "10079551",
        @Field("KMT_ID") merchantId: String = "10079560",
        @Field("KENSU") count: Int = 100,
        @Field("SORT_JOKEN") sort: Int = 1, // 検索条件1：新しい順
        @Field("PAGE_NUM") pageNum: Int = 1,
        @Field("TORIHIKI_BI_FROM") dealDateFrom: String = getTorihikiBiFrom(),
        @Field("TORIHIKI_TIME_FROM") dealTimeFrom: String = "000000",
        @Field("TORIHIKI_BI_TO") dealDateTo: String = getTorihikiBiTo(),
        @Field("TORIHIKI_TIME_TO") dealTimeTo: String = "235959"
    ) : Observable<PointHistoryResponse>

    /**
     * Uses the same date window, row count, sort and page defaults as fetchPointHistory, but has
     * no TUKA_ID field and lists the fields in a different order. The key names match, so a change
     * to one history call's window may need the same change here.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if1014.do")
    fun fetchMileHistory(
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("KMT3G_ID") merchant3GroupId: String = "10079551",
        @Field("KMT2G_ID") merchant2GroupId: String = "10079551",
        @Field("KMTG_ID") merchantGroupId: String = "10079551",
        @Field("KMT_ID") merchantId: String = "10079560",
        @Field("TORIHIKI_BI_FROM") dealDateFrom: String = getTorihikiBiFrom(),
        @Field("TORIHIKI_TIME_FROM") dealTimeFrom: String = "000000",
        @Field("TORIHIKI_BI_TO") dealDateTo: String = getTorihikiBiTo(),
        @Field("TORIHIKI_TIME_TO") dealTimeTo: String = "235959",
        @Field("KENSU") count: Int = 100,
        @Field("SORT_JOKEN") sort: Int = 1, // 検索条件1：新しい順
        @Field("PAGE_NUM") pageNum: Int = 1
    ) : Observable<MilesHistoryResponse>

    /**
     * Has the same fields and defaults as fetchPointBalance, including the currency ID; only the
     * path and response type differ.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if0190.do")
    fun fetchPointBalanceExpiringSoon(
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("TUKA_ID") currencyId: String = "00000001", // ポイント
        @Field("KMT3G_ID") merchant3GroupId: String = "10079551",
        @Field("KMT2G_ID") merchant2GroupId: String = "10079551",
        @Field("KMTG_ID") merchantGroupId: String = "10079551",
        @Field("KMT_ID") merchantId: String = "10079560"
    ) : Observable<PointBalanceExpiringSoonResponse>

    /**
     * SYORI_KBN has no default, so every caller must choose the processing type. Like
     * authenticateStatus, it uses the YOUKYU_ merchant field names and reads the cid from the User
     * singleton at call time.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if2013.do")
    fun registerSMSAuthenticationInfo(
        @Field("SYORI_KBN") processingType: String,
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("NINSYO_CD") authCode: String,
        @Field("CID") cid: String = User.getInstance().cid,
        @Field("YOUKYU_KMT3G_ID") requestMerchant3GroupId: String = "10079551",
        @Field("YOUKYU_KMT2G_ID") requestMerchant2GroupId: String = "10079551",
        @Field("YOUKYU_KMTG_ID") requestMerchantGroupId: String = "10079551",
        @Field("YOUKYU_KMT_ID") requestMerchantId: String = "10079560"
    ) : Observable<SMSAuthenticationInfoResponse>

    /**
     * smsAuthPhoneNumber comes after parameters that have defaults. A Kotlin caller that leaves
     * the merchant IDs at their defaults must therefore pass the phone number as a named argument.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if2012.do")
    fun issueSMSCode(
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("KMT3G_ID") merchant3GroupId: String = "10079551",
        @Field("KMT2G_ID") merchant2GroupId: String = "10079551",
        @Field("KMTG_ID") merchantGroupId: String = "10079551",
        @Field("KMT_ID") merchantId: String = "10079560",
        @Field("SMS_NINSYO_TEL") smsAuthPhoneNumber: String
    ) : Observable<SMSCodeIssuanceResponse>

    /**
     * Sends only the member number, the code and the cid, with no password or merchant IDs.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if2011.do")
    fun authenticateSMSCode(
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_CD") authCode: String,
        @Field("CID") cid: String = User.getInstance().cid
    ) : Observable<SMSCodeAuthenticationResponse>

    /**
     * Sends the credentials, the default currency ID and the four merchant IDs. It shares its
     * field set with fetchPointBalanceExpiringSoon.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if0000.do")
    fun fetchPointBalance(
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("TUKA_ID") currencyId: String = "00000001", // ポイント
        @Field("KMT3G_ID") merchant3GroupId: String = "10079551",
        @Field("KMT2G_ID") merchant2GroupId: String = "10079551",
        @Field("KMTG_ID") merchantGroupId: String = "10079551",
        @Field("KMT_ID") merchantId: String = "10079560"
    ) : Observable<PointBalanceInquiryResponse>

    /**
     * userTelNumber comes after the defaulted merchant IDs, so it must be passed by name when
     * those are omitted. The cid default comes last and is read from the User singleton per call.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if1022.do")
    fun authenticatePhoneNumber(
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("KMT3G_ID") merchant3GroupId: String = "10079551",
        @Field("KMT2G_ID") merchant2GroupId: String = "10079551",
        @Field("KMTG_ID") merchantGroupId: String = "10079551",
        @Field("KMT_ID") merchantId: String = "10079560",
        @Field("SMS_TELNO") userTelNumber: String,
        @Field("CID") cid: String = User.getInstance().cid
    ) : Observable<PhoneNumberAuthenticationResponse>

    /**
     * No parameter has a default. Every merchant ID, denpyoNo, the transaction date and time, the
     * amount and both reason codes must be supplied. riyoPt is a Long, and Retrofit writes it as
     * its decimal string.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if1013.do")
    fun useMilePoint(
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("KMT3G_ID") merchant3GroupId: String,
        @Field("KMT2G_ID") merchant2GroupId: String,
        @Field("KMTG_ID") merchantGroupId: String,
        @Field("KMT_ID") merchantId: String,
        @Field("DENPYO_NO") denpyoNo: String,
        @Field("TORIHIKI_BI") dealDate: String,
        @Field("TORIHIKI_TIME") dealTime: String,
        @Field("RIYO_PT") riyoPt: Long,
        @Field("JIYU_CD") jiyuCd: String,
        @Field("JIYU_DET_CD") jiyuDetCd: String
    ): Observable<UseMilesResponse>

    /**
     * Adds TUKA_ID and SANSYO_KBN to the usual credentials and merchant defaults. Its merchant
     * fields come before the currency field, unlike the other point calls.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if1036.do")
    fun fetchNewRank(
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("KMT3G_ID") merchant3GroupId: String = "10079551",
        @Field("KMT2G_ID") merchant2GroupId: String = "10079551",
        @Field("KMTG_ID") merchantGroupId: String = "10079551",
        @Field("KMT_ID") merchantId: String = "10079560",
        @Field("TUKA_ID") currencyId: String = "00000001", // ポイント
        @Field("SANSYO_KBN") sansyoKbn: String = "1" // 当期・前期
    ): Observable<RankInquiryNewResponse>

    /**
     * Sends the credentials and the standard merchant ID defaults, with no currency or paging
     * fields.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if0170.do")
    fun fetchOwnedCards(
        @Field("KAIIN_NO") memberNo: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("KMT3G_ID") merchant3GroupId: String = "10079551",
        @Field("KMT2G_ID") merchant2GroupId: String = "10079551",
        @Field("KMTG_ID") merchantGroupId: String = "10079551",
        @Field("KMT_ID") merchantId: String = "10079560"
    ): Observable<OwnedCardsResponse>

    /**
     * Identifies the target with HIMODUKESAKI_KAIIN_NO rather than KAIIN_NO. attachedCardNo is
     * nullable and defaults to null, and Retrofit leaves null field values out of the form body,
     * so HIMODUKE_CARD_NO is only sent when a card number is given. authPassword and operatorId
     * come after defaulted parameters, so callers that skip the defaults must name them.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if0140.do")
    fun attachedCard(
        @Field("HIMODUKESAKI_KAIIN_NO") attachedMemberNo: String,
        @Field("HIMODUKE_KBN") attachedKbn: String = "1", // 被付加区分:1 = ICカード
        @Field("HIMODUKE_CARD_NO") attachedCardNo: String? = null,
        @Field("HIMODUKE_CARD_KBN") attachedCardKbn: String = "0201", // 被付加カード区分
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("OPERATER_ID") operatorId: String
    ) : Observable<CardAttachedResponse>

    /**
     * All six fields are required and none has a default. No merchant IDs are sent, and the
     * operator ID travels with the credentials.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if1035.do")
    fun tobuAttachedCard(
        @Field("KAIIN_TOUGOU_KBN") kaiinTougouKbn: String, // 会員統合区分
        @Field("TOUGOUMOTO_CARD_NO") tougouMotoCardNo: String, // 統合もとカードNo
        @Field("TOUGOUSAKI_CARD_NO") tougouSakiCardNo: String, // 統合さきカードNo
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("YOBIDASHIMOTO_FLG") yobidashiMotoFlg: String, // 呼び出し元
        @Field("OPERATER_ID") operatorId: String
    ): Observable<TobuCardAttachedResponse>

    /**
     * Logs in with NINSYO_ID instead of a member number, plus the password and the cid read from
     * the User singleton when the call is made.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/if0160.do")
    fun authenticate(
        @Field("NINSYO_ID") authId: String,
        @Field("NINSYO_PASSWD") authPassword: String,
        @Field("CID") cid: String = User.getInstance().cid
    ) : Observable<AuthenticationResponse>

    // 約6ヶ月前の日付
    private fun getTorihikiBiFrom(): String = LocalDate.now().minusMonth(6)

    // 本日の日付
    private fun getTorihikiBiTo(): String = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"))

    /**
     * The header value must be a compile-time constant to be used as an annotation argument. A
     * private const val in the companion is visible to the interface's annotations without being
     * exposed to callers.
     */
    companion object {

        // Every method repeats this header, which sets the charset to UTF-8 on the form body.
        // Editing it changes the Content-Type of all 22 requests at once.
        private const val CONTENT_TYPE = "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"

    }


}
