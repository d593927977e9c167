/*
 * Declares, for Retrofit 1 with RxJava, the requests the app sends to one server path,
 * /platformapi, and the result type each reply is converted into. Each form-encoded method posts
 * an act string naming the server action, a User-Agent header and ten shared client fields, then
 * its own fields. Retrofit builds the request from the parameter annotations when the returned
 * Observable is subscribed, and each new subscription posts again. The one multipart method,
 * uploadReceipt, puts its act in the query string and sends files as parts. Null object arguments
 * leave their key out of the request, while int arguments are always sent.
 */
package com.lv.imanara.core.maapi;

import com.lv.imanara.core.maapi.result.MaBaasApiAppInfoResult;
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult;
import com.lv.imanara.core.maapi.result.MaBaasApiBrandListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiCheckInResult;
import com.lv.imanara.core.maapi.result.MaBaasApiCommercialResult;
import com.lv.imanara.core.maapi.result.MaBaasApiCommonCouponViewIncResult;
import com.lv.imanara.core.maapi.result.MaBaasApiCouponCountResult;
import com.lv.imanara.core.maapi.result.MaBaasApiDownloadCommonCouponResult;
import com.lv.imanara.core.maapi.result.MaBaasApiExchangeCommonCouponResult;
import com.lv.imanara.core.maapi.result.MaBaasApiExchangeStampPrizeResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGeoCodingListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetCategoryBenefitSearchShopResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetCommonResourceResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetContactCodeResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetCouponDownloadIncrementResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryTotalResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointPrizeListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopAccountUserCodeResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopBenefitResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetStampCardResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetStampRallyCardResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualBenefitResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualCouponResult;
import com.lv.imanara.core.maapi.result.MaBaasApiLocationResult;
import com.lv.imanara.core.maapi.result.MaBaasApiMemberInfoFavoriteShopResult;
import com.lv.imanara.core.maapi.result.MaBaasApiMemberInfoMultiListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiMemberInfoResult;
import com.lv.imanara.core.maapi.result.MaBaasApiMenuL1Result;
import com.lv.imanara.core.maapi.result.MaBaasApiMenuL2Result;
import com.lv.imanara.core.maapi.result.MaBaasApiMenuL3Result;
import com.lv.imanara.core.maapi.result.MaBaasApiMenuL4Result;
import com.lv.imanara.core.maapi.result.MaBaasApiMunicipalityListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiNewShopListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiOpenPushMessageResult;
import com.lv.imanara.core.maapi.result.MaBaasApiPointPrizeExchangeResult;
import com.lv.imanara.core.maapi.result.MaBaasApiPublishCouponResult;
import com.lv.imanara.core.maapi.result.MaBaasApiPushHistoryResult;
import com.lv.imanara.core.maapi.result.MaBaasApiRewriteInstallIdResult;
import com.lv.imanara.core.maapi.result.MaBaasApiSaveLocationResult;
import com.lv.imanara.core.maapi.result.MaBaasApiShopDetailResult;
import com.lv.imanara.core.maapi.result.MaBaasApiShopListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiTokenRegisterResult;
import com.lv.imanara.core.maapi.result.MaBaasApiUploadReceiptResult;
import com.lv.imanara.core.maapi.result.MaBaasApiVersionResult;
import com.lv.imanara.core.maapi.result.MaBaasApiViewClickCommercialResult;

import java.util.HashMap;
import java.util.List;

import jp.co.galrezo.api.maapi.MaBaasApiBenefitCategoryResult;
import jp.co.galrezo.api.maapi.MaBaasApiBenefitViewIncResult;
import jp.co.galrezo.api.maapi.MaBaasApiCouponCategoryResult;
import jp.co.galrezo.api.maapi.MaBaasApiExchangeStampPrizePointResult;
import jp.co.galrezo.api.maapi.MaBaasApiGetTOBUApiStatusResult;
import jp.co.galrezo.api.maapi.MaBaasApiGetTOBURepeatMileResult;
import jp.co.galrezo.collection.model.result.MaBaasApiGetCollectionCardListResult;
import jp.co.galrezo.collection.model.result.MaBaasApiGetMemberSettingCollectionCardResult;
import jp.co.galrezo.collection.model.result.MaBaasApiPublishCollectionCardResult;
import jp.co.galrezo.collection.model.result.MaBaasApiSetMemberSettingCollectionCardResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.mime.TypedFile;

import rx.Observable;

public interface MaBaasApi {
    /**
     * End Point
     */
    String API_BASE = "/platformapi";
    /**
     * Field ACT
     */
    String ACT = "act";
    /**
     * The ACT_ strings are the values sent in the act field. No form method fixes its own act, so
     * the action is decided only by the string the caller passes as the first argument. A value
     * belonging to another action still posts, and the reply is converted into the calling
     * method's result type. Within this interface only ACT_UPLOAD_RECEIPT is referenced.
     */
    String ACT_APP_INFO = "app_info";
    /**
     * The value sent is the literal get_available_benefit_category_list, not the constant's
     * shorter name, so search captured requests for the literal.
     */
    String ACT_BENEFIT_CATEGORY = "get_available_benefit_category_list";
    String ACT_BENEFIT_VIEW_INC = "benefit_view_inc";
    String ACT_BRAND_LIST = "brand_list";
    String ACT_CHECK_IN = "check_in";
    String ACT_COMMERCIAL = "commercial";
    String ACT_COMMON_COUPON_VIEW_INC = "common_coupon_view_inc";
    /**
     * The coupon counterpart of the benefit category action; its literal also carries the
     * get_available_ prefix that the constant name drops.
     */
    String ACT_COUPON_CATEGORY = "get_available_coupon_category_list";
    String ACT_COUPON_COUNT = "coupon_count";
    /**
     * The value sent is the abbreviated coupon_view_dl_inc, so look for that literal in captured
     * requests rather than for the constant's name.
     */
    String ACT_COUPON_VIEW_DOWNLOAD_INCREMENT = "coupon_view_dl_inc";
    String ACT_DOWNLOAD_COMMON_COUPON = "download_common_coupon";
    String ACT_EXCHANGE_COMMON_COUPON = "exchange_common_coupon";
    /**
     * This literal and the one below differ only by the word point. exchangeStampPrizePoint and
     * exchangeStampPrize declare different result types, and nothing here ties either act value to
     * either method.
     */
    String ACT_STAMP_PRIZE_POINT_EXCHANGE = "stamp_prize_point_exchange";
    String ACT_STAMP_PRIZE_EXCHANGE = "stamp_prize_exchange";
    String ACT_GEOCODING_LIST = "geocoding_list";
    String ACT_GET_CATEGORY_BENEFIT_SEARCH_SHOP = "get_category_benefit_search_shop";
    String ACT_GET_COLLECTION_CARD_LIST = "get_collection_card_list";
    String ACT_GET_COMMON_RESOURCE = "get_common_resource";
    /**
     * The literal ends in _cd, matching the getContactCd method name, while its result type spells
     * the word out as ContactCode.
     */
    String ACT_GET_CONTACT_CD = "get_contact_cd";
    String ACT_GET_FAVORITE_SHOP_COUPON = "get_favorite_shop_coupon";
    String ACT_GET_MEMBER_SETTING_COLLECTION_CARD = "get_member_setting_collection_card";
    String ACT_GET_POINT_HISTORY_LIST = "get_point_history_list";
    String ACT_GET_POINT_PRIZE_LIST = "get_point_prize_list";
    String ACT_GET_POINT_HISTORY_TOTAL = "get_point_history_total";
    String ACT_GET_SHOP_BENEFIT = "get_shop_benefit";
    /**
     * The literal ends in user_cd although the constant and the getShopAccountUserCode method
     * spell the word out as code.
     */
    String ACT_GET_SHOP_ACCOUNT_USER_CODE = "get_shop_account_user_cd";
    String ACT_GET_STAMP_CARD = "get_stamp_card";
    String ACT_GET_STAMP_RALLY_CARD = "get_stamp_rally_card";
    String ACT_GET_TOBU_API_STATUS = "get_tobu_api_status";
    String ACT_GET_TOBU_REPEAT_MILE = "get_tobu_repeat_mile";
    String ACT_GET_USER_INDIVIDUAL_COUPON = "get_user_individual_coupon";
    String ACT_GET_USER_INDIVIDUAL_BENEFIT = "get_user_individual_benefit";
    /**
     * Three individual-benefit actions follow, a plain category one and two multi-category ones.
     * The benefit variants share MaBaasApiGetUserIndividualBenefitResult through the three
     * getUserIndividual*Benefit methods.
     */
    String ACT_GET_USER_INDIVIDUAL_CATEGORY_BENEFIT = "get_user_individual_category_benefit";
    String ACT_GET_USER_INDIVIDUAL_MULTI_CATEGORY_BENEFIT = "get_user_individual_multi_category_benefit";
    /**
     * This multi-category coupon action shares MaBaasApiGetUserIndividualCouponResult with
     * getUserIndividualCoupon and getFavoriteShopCoupon.
     */
    String ACT_GET_USER_INDIVIDUAL_MULTI_CATEGORY_COUPON = "get_user_individual_multi_category_coupon";
    /**
     * The value sent is gps_only_check_in. It shares MaBaasApiCheckInResult with the plain
     * check_in action through gpsCheckIn and checkIn.
     */
    String ACT_GPS_CHECK_IN = "gps_only_check_in";
    String ACT_LOCATION = "location";
    String ACT_MEMBER_INFO = "member_info";
    String ACT_MEMBER_INFO_FAVORITE_SHOP = "member_info_favorite_shop";
    String ACT_MEMBER_INFO_MULTI_LIST = "member_info_multi_list";
    /**
     * Four menu levels follow, menu_l1 to menu_l4. Each deeper method takes one id keyed to the
     * level above it.
     */
    String ACT_MENU_L1 = "menu_l1";
    String ACT_MENU_L2 = "menu_l2";
    String ACT_MENU_L3 = "menu_l3";
    String ACT_MENU_L4 = "menu_l4";
    String ACT_MUNICIPALITY_LIST = "municipality_list";
    String ACT_NEW_SHOP_LIST = "new_shop_list";
    String ACT_OPEN_PUSH_MESSAGE = "open_push_message";
    String ACT_POINT_PRIZE_EXCHANGE = "point_prize_exchange";
    String ACT_PUBLISH_COLLECTION_CARD = "publish_collection_card";
    String ACT_PUBLISH_COUPON = "publish_coupon";
    String ACT_PUSH_HISTORY = "push_history";
    String ACT_REWRITE_INSTALL_ID = "rewrite_install_id";
    String ACT_SAVE_LOCATION = "save_location";
    String ACT_SET_MEMBER_SETTING_COLLECTION_CARD = "set_member_setting_collection_card";
    String ACT_SHOP_DETAIL = "shop_detail";
    String ACT_SHOP_LIST = "shop_list";
    /**
     * The literal is tobu_collection_card_migrate. The only method here that returns the bare
     * MaBaasApiBaseResult, collectionCardMigrate, has an unusual parameter order.
     */
    String ACT_TOBU_COLLECTION_MIGRATE = "tobu_collection_card_migrate";
    /**
     * The literal is token_regist, spelled as it stands. Correcting the spelling would change the
     * action the server receives.
     */
    String ACT_TOKEN_REGISTER = "token_regist";
    String ACT_UPLOAD_RECEIPT = "upload_receipt";
    String ACT_VERSION = "version";
    /**
     * The value sent is the abbreviated view_click_cm.
     */
    String ACT_VIEW_CLICK_COMMERCIAL = "view_click_cm";

    /**
     * Field HTTP-HEADER
     */
    String USER_AGENT = "User-Agent";

    /**
     * Field
     */
    String N_PLATFORM = "n_platform";
    /**
     * n_platform travels as the text "2", not as a number. nPlatform is a String on every method,
     * so this constant can be passed unchanged.
     */
    String VALUE_PLATFORM_ANDROID = "2";

    /**
     * Only some methods declare an n_api_version field: collectionCardMigrate,
     * getCouponCategoryList, exchangeStampPrizePoint, getFavoriteShopCoupon,
     * getUserIndividualCoupon, getUserIndividualMultiCategoryCoupon and publishCollectionCard. The
     * others never post this key, so sending it elsewhere requires a new parameter.
     */
    String FIELD_N_API_VERSION = "n_api_version";
    /**
     * This has the same text, "2", as VALUE_PLATFORM_ANDROID but is a separate constant, so
     * changing one leaves the other as it is.
     */
    String VALUE_N_API_VERSION_VALUE = "2";


    /**
     * a_install_id comes last among the shared fields in nearly every form method, but third in
     * collectionCardMigrate, right after act and n_platform. rewriteInstallId carries no other id
     * field besides it.
     */
    String A_INSTALL_ID = "a_install_id";

    String A_OS_VERSION = "a_os_version";

    /**
     * Every method declares a_user_token. A null token drops the pair from the body, while an
     * empty string posts a_user_token= with no value.
     */
    String A_USER_TOKEN = "a_user_token";

    String A_CAREER_UID = "a_career_uid";
    /**
     * A fixed literal available for the a_career_uid field. No annotation here refers to it, so it
     * reaches the server only if a caller passes it as aCareerUid.
     */
    String VALUE_CAREER_UID_FIXED = "imei_disable_device";

    /**
     * collectionCardMigrate also posts a separate key, n_shop_account_app_id, next to this one.
     * The two are distinct fields in the same body and are filled from different arguments.
     */
    String A_SHOP_ACCOUNT_APP_ID = "a_shop_account_app_id";

    /**
     * a_app_version is a client-version field. It is unrelated to the a_zip_file_version,
     * a_setting_version and a_literal_version keys posted by version and getCommonResource.
     */
    String A_APP_VERSION = "a_app_version";

    String A_APP_LOCALE = "a_app_locale";

    /**
     * a_check_code is opaque to this interface. Each method forwards the caller's aCheckCode
     * string without touching it.
     */
    String A_CHECK_CODE = "a_check_code";
    /**
     * Named as a seed prefix for the check code. No declaration in this interface reads it, so it
     * affects requests only through how a caller builds aCheckCode.
     */
    String VALUE_CHECK_CODE_SEED_PREFIX = "imanara";

    /**
     * a_window_id is sent with every call like the other shared fields. Nothing here constrains
     * its format or checks it for null.
     */
    String A_WINDOW_ID = "a_window_id";

    /**
     * Posts the shared block plus an output field and converts the reply to
     * MaBaasApiBenefitCategoryResult. Unlike getCouponCategoryList it sends no n_api_version, so
     * the two category lookups differ by one key. A null output leaves that key out of the body.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiBenefitCategoryResult> getBenefitCategoryList(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("output") String output);

    /**
     * This parameter order differs from every other form method: the User-Agent header is the
     * eleventh argument and a_install_id the third. Nearly all arguments are Strings, so a
     * positional call copied from a sibling method compiles but posts values under the wrong keys.
     * The body adds n_kaiin_no, a_manage_code, n_shop_account_app_id and n_api_version. The reply
     * is converted only to the base result type.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiBaseResult> collectionCardMigrate(
            @Field(ACT) String act,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Header(USER_AGENT) String userAgent,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field("n_kaiin_no") String nKaiinNo,
            @Field("a_manage_code") String aManageCode,
            @Field("n_shop_account_app_id") String nShopAccountAppId,
            @Field(FIELD_N_API_VERSION) String nApiVersion
    );

    /**
     * Sends nothing beyond act and the shared block, so identical caller state gives an identical
     * body. Each subscription to the returned Observable still posts a fresh request.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiBrandListResult> brandList(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId);

    /**
     * Adds n_last_updated as a String. A null value omits the field entirely, while an empty
     * string posts n_last_updated= with nothing after it.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiAppInfoResult> appInfo(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_last_updated") String nLastUpdated
    );

    /**
     * The form key p is bound to the parameter named command. The same key appears on
     * couponViewDownloadIncrement and viewClickCommercial. Latitude and longitude are posted as
     * text exactly as the caller formatted them, so "35.681236" arrives with six decimals and a
     * rounded "35.68" with two.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiLocationResult> getLocation(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("p") String command,
            @Field("a_shop_id") String aShopId,
            @Field("n_coupon_id") String nCouponId,
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon
    );

    /**
     * All five fields of its own are Strings, including n_benefit_type and n_transition_type, so
     * any numeric code must already be text. Any of them passed as null is absent from the body.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiBenefitViewIncResult> benefitViewInc(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_benefit_id") String nBenefitId,
            @Field("n_benefit_type") String nBenefitType,
            @Field("a_manage_code") String aManageCode,
            @Field("a_shop_id") String aShopId,
            @Field("n_transition_type") String nTransitionType
    );

    /**
     * Adds only n_override_id to the shared block. viewClickCommercial posts the same key
     * alongside p and n_cm_id.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiCommercialResult> commercial(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_override_id") String nOverrideId

    );

    /**
     * n_coupon_type is an int here but a String in downloadCommonCoupon and exchangeCommonCoupon.
     * As a primitive it is always posted, so 0 is sent as "0", while the String variants drop the
     * key when given null.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiCommonCouponViewIncResult> commonCouponViewInc(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_common_coupon_id") String nCommonCouponId,
            @Field("n_coupon_type") int nCouponType,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * Same shape as getBenefitCategoryList plus n_api_version, which comes before output. Both are
     * Strings, so swapping the two arguments compiles but posts each value under the other key.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiCouponCategoryResult> getCouponCategoryList(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field(FIELD_N_API_VERSION) String nApiVersion,
            @Field("output") String output);

    /**
     * Has no fields of its own. The returned MaBaasApiCouponCountResult can vary only with act and
     * the shared client fields.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiCouponCountResult> couponCount(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId
    );

    /**
     * Posts p, taken from the command argument, together with n_coupon_id. Nothing is sent until
     * the Observable is subscribed, and subscribing twice posts the request twice.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetCouponDownloadIncrementResult> couponViewDownloadIncrement(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("p") String command,
            @Field("n_coupon_id") String nCouponId
    );

    /**
     * Posts coupon id, coupon type, stamp-coupon exchange id, position and manage code, all as
     * Strings. Passing null for n_stamp_coupon_exchange_id leaves that key out rather than sending
     * a placeholder, and the same holds for the other five.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiDownloadCommonCouponResult> downloadCommonCoupon(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_common_coupon_id") String nCommonCouponId,
            @Field("n_coupon_type") String nCouponType,
            @Field("n_stamp_coupon_exchange_id") String nStampCouponExchangeId,
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * This exchange is keyed by n_common_coupon_download_id, not n_common_coupon_id, and adds
     * a_exchange_code. Passing the id from a different coupon field still compiles, because all of
     * them are Strings.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiExchangeCommonCouponResult> exchangeCommonCoupon(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_common_coupon_download_id") String nCommonCouponDownloadId,
            @Field("n_coupon_type") String nCouponType,
            @Field("a_exchange_code") String aExchangeCode,
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * n_prize_type is a primitive int, so it is always posted, while the stamp and prize ids are
     * Strings that drop out when null. exchangeStampPrizePoint repeats these fields and then
     * appends more.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiExchangeStampPrizeResult> exchangeStampPrize(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_stamp_id") String nStampId,
            @Field("n_prize_id") String nPrizeId,
            @Field("n_prize_type") int nPrizeType,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * The first sixteen arguments match exchangeStampPrize in the same order. This method then
     * appends n_kaiin_no and n_api_version and converts the reply into a different result type.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiExchangeStampPrizePointResult> exchangeStampPrizePoint(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_stamp_id") String nStampId,
            @Field("n_prize_id") String nPrizeId,
            @Field("n_prize_type") int nPrizeType,
            @Field("a_manage_code") String aManageCode,
            @Field("n_kaiin_no") String nKaiinNo,
            @Field(FIELD_N_API_VERSION) String nApiVersion
    );

    /**
     * Sends one free-text zh_address. Retrofit's form body URL-encodes names and values as UTF-8,
     * so spaces and non-ASCII characters in an address are percent-escaped rather than sent raw.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGeoCodingListResult> geoCodingList(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("zh_address") String zhAddress
    );

    /**
     * Shop ids and category ids each travel as a single String field, not as repeated keys.
     * Whatever list format the server reads must already be inside that string, unlike
     * memberInfoFavoriteShop and shopDetail, which take Lists.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetCategoryBenefitSearchShopResult> getCategoryBenefitSearchShop(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("ara_search_shop_ids") String araSearchShopIds,
            @Field("arn_category_ids") String arnCategoryIds
    );

    /**
     * Adds only a_manage_code. getMemberSettingCollectionCard, getStampCard and getStampRallyCard
     * have the identical parameter list, so only act and the declared result type tell these
     * requests apart.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetCollectionCardListResult> getCollectionCardList(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * Posts the same three version strings as version, in the same order. The reply is converted
     * into MaBaasApiGetCommonResourceResult instead of MaBaasApiVersionResult.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetCommonResourceResult> getCommonResource(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_zip_file_version") String aZipFileVersion,
            @Field("a_setting_version") String aSettingVersion,
            @Field("a_literal_version") String aLiteralVersion
    );

    /**
     * Has no fields beyond the shared block, so the reply can depend only on act and those fields.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetContactCodeResult> getContactCd(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId
    );

    /**
     * The key a_shop_id[] carries array brackets, but the parameter is a single String, so exactly
     * one value is posted, or none when null. memberInfoFavoriteShop's bracketed key takes a List
     * and repeats instead. The reply shares MaBaasApiGetUserIndividualCouponResult with the
     * individual-coupon calls.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetUserIndividualCouponResult> getFavoriteShopCoupon(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_shop_id[]") String aShopId,
            @Field("n_last_check_date") String nLastCheckDate,
            @Field("n_common_coupon_id") String nCommonCouponId,
            @Field("a_manage_code") String aManageCode,
            @Field("zh_searchword") String zhSearchword,
            @Field(FIELD_N_API_VERSION) String nApiVersion

    );

    /**
     * The widest coupon query. n_limit and n_offset are ints and always posted, with limit before
     * offset, while getPointHistoryList, newShopList and shopList take offset first. Passing 20
     * then 40 here posts n_limit=20 and n_offset=40; the same arguments in getPointHistoryList
     * post n_offset=20 and n_limit=40.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetUserIndividualCouponResult> getUserIndividualMultiCategoryCoupon(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_common_coupon_id") String nCommonCouponId,
            @Field("n_individual_coupon_id") String nIndividualCouponId,
            @Field("n_checkin_coupon_id") String nCheckinCouponId,
            @Field("n_checkin_private_coupon_id") String nCheckinPrivateCouponId,
            @Field("n_stamp_coupon_id") String nStampCouponId,
            @Field("n_coupon_type") String nCouponType,
            @Field(FIELD_N_API_VERSION) String nApiVersion,
            @Field("n_find_shop_account_id") String nFindShopAccountId,
            @Field("n_last_check_date") String nLastCheckDate,
            @Field("a_manage_code") String aManageCode,
            @Field("zh_searchword") String zhSearchword,
            @Field("n_limit") int nLimit,
            @Field("n_offset") int nOffset,
            @Field("arn_category_ids") String arnCategoryIds,
            @Field("n_point_coupon_id") String nPointCouponId,
            @Field("n_common_prize_id") String nCommonPrizeId,
            @Field("n_exchange_id") String nExchangeId,
            @Field("arn_exclude_coupon_type") String arnExcludeCouponType
    );

    /**
     * Same body shape as getCollectionCardList. setMemberSettingCollectionCard uses the same shape
     * plus n_selected_image_id.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetMemberSettingCollectionCardResult> getMemberSettingCollectionCard(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * Offset comes before limit here, the reverse of getShopBenefit and pushHistory. Both are
     * ints, so a swapped pair compiles silently and is always posted, for example 0 as "0".
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetPointHistoryListResult> getPointHistoryList(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_offset") int nOffset,
            @Field("n_limit") int nLimit
    );

    /**
     * Has only the shared block. Its point-total reply is independent of any paging, because no
     * offset or limit is sent.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetPointHistoryTotalResult> getPointHistoryTotal(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId
    );

    /**
     * Has only the shared block. Unlike the stamp-card calls, it does not send a_manage_code.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetPointPrizeListResult> getPointPrizeList(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId
    );

    /**
     * Has only the shared block. The reply is converted into
     * MaBaasApiGetShopAccountUserCodeResult, and the matching act literal ends in user_cd.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetShopAccountUserCodeResult> getShopAccountUserCode(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId
    );

    /**
     * a_shop_id is a plain key here, not the bracketed a_shop_id[] of getFavoriteShopCoupon. Limit
     * precedes offset, and both ints are always posted even when zero.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetShopBenefitResult> getShopBenefit(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_shop_id") String aShopId,
            @Field("n_last_check_date") String nLastCheckDate,
            @Field("n_limit") int nLimit,
            @Field("n_offset") int nOffset,
            @Field("n_benefit_id") String nBenefitId
    );

    /**
     * Adds only a_manage_code, like getStampRallyCard below. Only act and the result type separate
     * the two requests.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetStampCardResult> getStampCard(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * Adds only a_manage_code, identical in shape to getStampCard, and is converted into
     * MaBaasApiGetStampRallyCardResult.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetStampRallyCardResult> getStampRallyCard(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * Has only the shared block. The status reply arrives through the Observable like any other
     * call, so HTTP failures surface via onError, not as a status value.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetTOBUApiStatusResult> getTOBUApiStatus(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId
    );

    /**
     * n_target_month is a free String. No format is enforced here, so the caller's text goes out
     * as written.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetTOBURepeatMileResult> getTOBURepeatMile(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_manage_code") String aManageCode,
            @Field("n_target_month") String nTargetMonth
    );

    /**
     * One of three benefit queries sharing MaBaasApiGetUserIndividualBenefitResult. This one pages
     * with limit then offset and filters by one n_category_id. The multi-category variant replaces
     * n_category_id with the arn_category_ids string and adds search and date fields.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetUserIndividualBenefitResult> getUserIndividualBenefit(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_last_check_date") String nLastCheckDate,
            @Field("n_limit") int nLimit,
            @Field("n_offset") int nOffset,
            @Field("n_benefit_id") String nBenefitId,
            @Field("n_individual_id") String nIndividualId,
            @Field("n_benefit_type") String nBenefitType,
            @Field("n_category_id") String nCategoryId,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * The slimmest benefit query: last check date, category and manage code only. No n_limit or
     * n_offset is posted at all.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetUserIndividualBenefitResult> getUserIndividualCategoryBenefit(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_last_check_date") String nLastCheckDate,
            @Field("n_category_id") String nCategoryId,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * The first seven of its own fields, from n_common_coupon_id to n_api_version, match
     * getUserIndividualMultiCategoryCoupon in order. There, n_find_shop_account_id and
     * n_last_check_date come before a_manage_code, while here a_manage_code follows directly.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetUserIndividualCouponResult> getUserIndividualCoupon(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_common_coupon_id") String nCommonCouponId,
            @Field("n_individual_coupon_id") String nIndividualCouponId,
            @Field("n_checkin_coupon_id") String nCheckinCouponId,
            @Field("n_checkin_private_coupon_id") String nCheckinPrivateCouponId,
            @Field("n_stamp_coupon_id") String nStampCouponId,
            @Field("n_coupon_type") String nCouponType,
            @Field(FIELD_N_API_VERSION) String nApiVersion,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * Sends no n_category_id; categories go as the single arn_category_ids string, and shops as
     * ara_search_shop_ids. n_event_start_date and n_event_close_date are Strings, so their format
     * is whatever the caller supplies.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiGetUserIndividualBenefitResult> getUserIndividualMultiCategoryBenefit(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_last_check_date") String nLastCheckDate,
            @Field("n_limit") int nLimit,
            @Field("n_offset") int nOffset,
            @Field("n_benefit_id") String nBenefitId,
            @Field("n_individual_id") String nIndividualId,
            @Field("n_benefit_type") String nBenefitType,
            @Field("zh_searchword") String zhSearchword,
            @Field("ara_search_shop_ids") String araSearchShopIds,
            @Field("arn_category_ids") String arnCategoryIds,
            @Field("n_event_start_date") String nEventStartDate,
            @Field("n_event_close_date") String nEventCloseDate,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * Carries the most location context of any call: check-point, session and content ids, five
     * code slots, address, floor, lat, lon, altitude and an a_error string. All are Strings, so
     * unused slots can be passed as null and are then left out of the body.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiCheckInResult> checkIn(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_check_point_id") String aCheckPointId,
            @Field("a_session_id") String aSessionId,
            @Field("a_content_id") String aContentId,
            @Field("a_code1") String aCode1,
            @Field("a_code2") String aCode2,
            @Field("a_code3") String aCode3,
            @Field("a_code4") String aCode4,
            @Field("a_code5") String aCode5,
            @Field("a_address") String aAddress,
            @Field("a_floor") String aFloor,
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon,
            @Field("a_altitude") String aAltitude,
            @Field("a_error") String aError,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * A reduced form of checkIn with only lat, lon, a_acquire_type and a_manage_code. It is
     * converted into the same MaBaasApiCheckInResult, so handling written for checkIn replies
     * accepts this one too.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiCheckInResult> gpsCheckIn(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon,
            @Field("a_acquire_type") String aAcquireType,
            @Field("a_manage_code") String aManageCode
    );

    /**
     * Has thirty-five arguments, most of them profile Strings. The birth date goes as three
     * separate fields, year, month and day, each formatted by the caller. Ten free slots follow,
     * zh_opt1 to zh_opt10; any null slot is omitted rather than cleared.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiMemberInfoResult> memberInfo(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("zh_name") String zhName,
            @Field("n_gender") String nGender,
            @Field("n_birth_year") String nBirthYear,
            @Field("n_birth_month") String nBirthMonth,
            @Field("n_birth_day") String nBirthDay,
            @Field("n_blood_type") String nBloodType,
            @Field("n_job") String nJob,
            @Field("a_zip_code") String aZipCode,
            @Field("n_prefecture") String nPrefecture,
            @Field("a_manage_code") String aManageCode,
            @Field("a_municipality_id") String aMunicipalityId,
            @Field("n_brand_master_id") String nBrandMasterId,
            @Field("a_uuid") String aUuid,
            @Field("zh_opt1") String zhOpt1,
            @Field("zh_opt2") String zhOpt2,
            @Field("zh_opt3") String zhOpt3,
            @Field("zh_opt4") String zhOpt4,
            @Field("zh_opt5") String zhOpt5,
            @Field("zh_opt6") String zhOpt6,
            @Field("zh_opt7") String zhOpt7,
            @Field("zh_opt8") String zhOpt8,
            @Field("zh_opt9") String zhOpt9,
            @Field("zh_opt10") String zhOpt10
    );

    /**
     * Takes exactly memberInfo's thirty-five arguments in the same order and appends tobu_route.
     * The reply shares MaBaasApiMemberInfoResult, so callers can treat both replies alike.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiMemberInfoResult> memberInfoTobu(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("zh_name") String zhName,
            @Field("n_gender") String nGender,
            @Field("n_birth_year") String nBirthYear,
            @Field("n_birth_month") String nBirthMonth,
            @Field("n_birth_day") String nBirthDay,
            @Field("n_blood_type") String nBloodType,
            @Field("n_job") String nJob,
            @Field("a_zip_code") String aZipCode,
            @Field("n_prefecture") String nPrefecture,
            @Field("a_manage_code") String aManageCode,
            @Field("a_municipality_id") String aMunicipalityId,
            @Field("n_brand_master_id") String nBrandMasterId,
            @Field("a_uuid") String aUuid,
            @Field("zh_opt1") String zhOpt1,
            @Field("zh_opt2") String zhOpt2,
            @Field("zh_opt3") String zhOpt3,
            @Field("zh_opt4") String zhOpt4,
            @Field("zh_opt5") String zhOpt5,
            @Field("zh_opt6") String zhOpt6,
            @Field("zh_opt7") String zhOpt7,
            @Field("zh_opt8") String zhOpt8,
            @Field("zh_opt9") String zhOpt9,
            @Field("zh_opt10") String zhOpt10,
            @Field("tobu_route") String tobuRoute
    );

    /**
     * The List under a_favorite_shop_id[] is posted as one repeated pair per element. For example,
     * ["10","11"] becomes a_favorite_shop_id%5B%5D=10&a_favorite_shop_id%5B%5D=11 after encoding.
     * Null elements are skipped, and an empty list posts no pair for that key.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiMemberInfoFavoriteShopResult> memberInfoFavoriteShop(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_favorite_shop_id[]") List<String> aFavoriteShopId,
            @Field("a_mode") String aMode
    );

    /**
     * Has only the shared block, and the reply is converted into
     * MaBaasApiMemberInfoMultiListResult.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiMemberInfoMultiListResult> memberInfoMultiList(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId
    );

    /**
     * The top menu level takes no id. menuL2, menuL3 and menuL4 each add one id keyed to the level
     * above.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiMenuL1Result> menuL1(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId
    );

    /**
     * Adds n_app_l1_id. A null id leaves the key out, so the request then carries no level-1
     * filter at all.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiMenuL2Result> menuL2(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_app_l1_id") String nAppL1Id
    );

    /**
     * Adds n_app_l2_id, one level below menuL2.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiMenuL3Result> menuL3(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_app_l2_id") String nAppL2Id
    );

    /**
     * Adds n_app_l3_id, the deepest of the four menu calls.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiMenuL4Result> menuL4(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_app_l3_id") String nAppL3Id
    );

    /**
     * Adds n_pref_id as a String. The same key also appears on newShopList and shopList.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiMunicipalityListResult> municipalityList(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_pref_id") String nPrefId
    );

    /**
     * n_range, n_offset and n_limit are ints and always posted, with offset before limit. The
     * remaining filters, including a_shop_search_tag_id, a_shop_id and a_tsc_cd, are Strings that
     * are dropped when null.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiNewShopListResult> newShopList(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon,
            @Field("n_range") int nRange,
            @Field("n_pref_id") String nPrefId,
            @Field("n_business_id") String nBusinessId,
            @Field("n_brand_id") String nBrandId,
            @Field("zh_company_name") String zhCompanyName,
            @Field("n_offset") int nOffset,
            @Field("n_limit") int nLimit,
            @Field("n_municipality_id") String nMunicipalityId,
            @Field("a_shop_search_tag_id") String aShopSearchTagId,
            @Field("a_shop_id") String aShopId,
            @Field("a_tsc_cd") String aTscCd
    );


    /**
     * Posts the push id, id type, manage code, position and n_open_type, all as Strings. Null
     * position values omit a_lat and a_lon entirely.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiOpenPushMessageResult> openPushMessage(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_push_id") String nPushId,
            @Field("n_push_id_type") String nPushIdType,
            @Field("a_manage_code") String aManageCode,
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon,
            @Field("n_open_type") String nOpenType
    );

    /**
     * n_prize_type is an int and always posted. Unlike the stamp exchanges, this call sends no
     * a_manage_code or n_kaiin_no.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiPointPrizeExchangeResult> pointPrizeExchange(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_prize_id") String nPrizeId,
            @Field("n_prize_type") int nPrizeType
    );

    /**
     * Posts position, check-point id, n_checkin_target_type, n_kaiin_no and n_api_version with the
     * manage code. n_kaiin_no and n_api_version also appear together on collectionCardMigrate and
     * exchangeStampPrizePoint.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiPublishCollectionCardResult> publishCollectionCard(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_manage_code") String aManageCode,
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon,
            @Field("a_check_point_id") String aCheckPointId,
            @Field("n_checkin_target_type") String nCheckinTargetType,
            @Field("n_kaiin_no") String nKaiinNo,
            @Field(FIELD_N_API_VERSION) String nApiVersion
    );

    /**
     * Adds a_manage_code, n_publish_timing_type and a_publish_code, all Strings, in that order.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiPublishCouponResult> publishCoupon(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_manage_code") String aManageCode,
            @Field("n_publish_timing_type") String nPublishTimingType,
            @Field("a_publish_code") String aPublishCode
    );

    /**
     * Limit comes before offset, both ints always posted, followed by n_last_check_date.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiPushHistoryResult> pushHistory(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("n_limit") int nLimit,
            @Field("n_offset") int nOffset,
            @Field("n_last_check_date") String nLastCheckDate
    );

    /**
     * Sends only the shared block. The id it carries is the ordinary a_install_id field, since
     * there is no separate key for a replacement value.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiRewriteInstallIdResult> rewriteInstallId(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId
    );

    /**
     * Posts only a_lat and a_lon as text. If both are null, the body holds just act and the shared
     * fields.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiSaveLocationResult> saveLocation(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon
    );

    /**
     * Same shape as getMemberSettingCollectionCard plus n_selected_image_id.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiSetMemberSettingCollectionCardResult> setMemberSettingCollectionCard(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_manage_code") String aManageCode,
            @Field("n_selected_image_id") String nSelectedImageId
    );

    /**
     * The List under a_shop_id_array[] becomes one repeated pair per non-null element, so three
     * ids post three pairs. An empty list posts none.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiShopDetailResult> shopDetail(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_shop_id_array[]") List<String> aShopId
    );

    /**
     * n_shop_account_id, n_find_shop_account_id and n_find_shop_account_app_id are three separate
     * keys. n_range, n_offset and n_limit are ints, offset first, always posted;
     * n_disable_coupon_sort is a String and omitted when null.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiShopListResult> shopList(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_lat") String aLat,
            @Field("a_lon") String aLon,
            @Field("n_range") int nRange,
            @Field("n_shop_account_id") String nShopAccountId,
            @Field("n_pref_id") String nPrefId,
            @Field("n_business_id") String nBusinessId,
            @Field("n_brand_id") String nBrandId,
            @Field("zh_company_name") String zhCompanyName,
            @Field("n_offset") int nOffset,
            @Field("n_limit") int nLimit,
            @Field("n_municipality_id") String nMunicipalityId,
            @Field("n_disable_coupon_sort") String nDisableCouponSort,
            @Field("n_find_shop_account_id") String nFindShopAccountId,
            @Field("n_find_shop_account_app_id") String nFindShopAccountAppId,
            @Field("n_benefit_id") String nBenefitId,
            @Field("n_benefit_type") String nBenefitType
    );

    /**
     * Adds a_regist_code. Its act literal is spelled token_regist.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiTokenRegisterResult> tokenRegister(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_regist_code") String aRegistCode
    );

    /**
     * A multipart request with no act parameter: the path compiles to
     * /platformapi?act=upload_receipt, so the action is fixed. Shared fields go as String parts,
     * and null ones are skipped. Each PartMap entry becomes one part named by its key, carrying
     * that TypedFile's file name and MIME type. The User-Agent header comes first here.
     */
    @Multipart
    @POST(API_BASE + "?" + ACT + "=" + ACT_UPLOAD_RECEIPT)
    Observable<MaBaasApiUploadReceiptResult> uploadReceipt(
            @Header(USER_AGENT) String userAgent,
            @Part(N_PLATFORM) String nPlatform,
            @Part(A_OS_VERSION) String aOsVersion,
            @Part(A_USER_TOKEN) String aUserToken,
            @Part(A_CAREER_UID) String aCareerUid,
            @Part(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Part(A_APP_VERSION) String aAppVersion,
            @Part(A_APP_LOCALE) String aAppLocale,
            @Part(A_CHECK_CODE) String aCheckCode,
            @Part(A_WINDOW_ID) String aWindowId,
            @Part(A_INSTALL_ID) String aInstallId,
            @PartMap HashMap<String, TypedFile> files
    );

    /**
     * Posts the zip-file, setting and literal version strings in that order, the same as
     * getCommonResource. Null versions are left out of the body.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiVersionResult> version(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("a_zip_file_version") String aZipFileVersion,
            @Field("a_setting_version") String aSettingVersion,
            @Field("a_literal_version") String aLiteralVersion
    );

    /**
     * Posts p, from the command argument, then n_cm_id and n_override_id. The reply type differs
     * from commercial, which sends n_override_id alone.
     */
    @FormUrlEncoded
    @POST(API_BASE)
    Observable<MaBaasApiViewClickCommercialResult> viewClickCommercial(
            @Field(ACT) String act,
            @Header(USER_AGENT) String userAgent,
            @Field(N_PLATFORM) String nPlatform,
            @Field(A_OS_VERSION) String aOsVersion,
            @Field(A_USER_TOKEN) String aUserToken,
            @Field(A_CAREER_UID) String aCareerUid,
            @Field(A_SHOP_ACCOUNT_APP_ID) String aShopAccountAppId,
            @Field(A_APP_VERSION) String aAppVersion,
            @Field(A_APP_LOCALE) String aAppLocale,
            @Field(A_CHECK_CODE) String aCheckCode,
            @Field(A_WINDOW_ID) String aWindowId,
            @Field(A_INSTALL_ID) String aInstallId,
            @Field("p") String command,
            @Field("n_cm_id") String nCmId,
            @Field("n_override_id") String nOverrideId
    );
}
