/*
 * Wraps each request to the member backend in a static method that builds a Retrofit 1
 * RestAdapter, creates a MaBaasApi proxy and passes a fixed block of device and app values
 * followed by the caller's arguments. Requests run on a new thread and deliver on the Android main
 * thread. There MABaasApiCommonResponseAction first stores a server-issued install id in
 * PreferencesManager when none is saved yet, so later calls send it. Several methods then rewrite
 * URLs in the result through Util.appendManageCodeToUrl. Methods returning Subscription send the
 * request at once and hand the result to the caller's Observer, while those returning Observable
 * send nothing until subscribed. Most bodies are parsed as XML; the collection-card, new-shop-list
 * and category-list calls use a snake_case Gson converter instead.
 */
package com.lv.imanara.core.maapi;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lv.imanara.core.base.logic.ErrorCode;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.cipher.CreateMd5;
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
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.lv.imanara.core.maapi.result.entity.CouponPublishShop;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.maapi.result.entity.StampCard;
import com.lv.imanara.core.maapi.result.entity.StampRally;
import com.mobprofs.retrofit.converters.SimpleXmlConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
import jp.co.galrezo.util.LoginUtil;
import jp.co.galrezo.util.Util;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedFile;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds only static members and no fields, so there is nothing to initialise. The state the calls
 * share lives in PreferencesManager, MemberAttributeManager, LoginUtil and ModuleSettingManager,
 * and it is read afresh on every request.
 */
public class MaBaasApiUtil {

    /**
     * Creates a fresh XML-parsing adapter on every request instead of caching one, so settings
     * such as MA_BAAS_API_DOMAIN are read each time. Retrofit calls the given ErrorHandler when a
     * request fails, and whatever Throwable it returns is what the observer's onError receives.
     * The lambda e -> e used by several methods passes the RetrofitError through unchanged.
     */
    private static RestAdapter getRestAdapter(ErrorHandler errorHandler) {
        // NONE keeps Retrofit from writing requests and responses to the log. Those carry the
        // install id, member numbers and profile fields sent by the wrappers below, so a more
        // verbose level would put them in logcat.
        RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;
        return new RestAdapter.Builder()
                .setEndpoint(ModuleSettingManager.MA_BAAS_API_DOMAIN)
                .setConverter(new SimpleXmlConverter())
                .setLogLevel(logLevel)
                .setErrorHandler(errorHandler)
                .build();
    }

    /**
     * Mirrors getRestAdapter with the same converter, log level and error handler. The only
     * difference is a fixed endpoint in place of the configured domain.
     */
    private static RestAdapter getRestAdapter2(ErrorHandler errorHandler) {
        RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;
        return new RestAdapter.Builder()
                .setEndpoint("http://203.0.113.15:5014")
                .setConverter(new SimpleXmlConverter())
                .setLogLevel(logLevel)
                .setErrorHandler(errorHandler)
                .build();
    }

    /**
     * JSON counterpart of getRestAdapter, used by the new-shop-list, collection-card and
     * category-list wrappers, whose result classes are read with Gson instead of Simple XML.
     * Requests go to the same configured domain; only response parsing differs.
     */
    private static RestAdapter getRestJsonAdapter(ErrorHandler errorHandler) {
        RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;
        // LOWER_CASE_WITH_UNDERSCORES maps Java field names to snake_case keys, so a result field
        // named commonCouponId is filled from the JSON key common_coupon_id. Renaming a field in a
        // result class quietly changes which key it reads.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        // With Gson, a key missing from the JSON leaves that field at its Java default (null, 0 or
        // false) and raises no error. The observer therefore has to tell absent data from real
        // zeros itself.
        return new RestAdapter.Builder()
                .setEndpoint(ModuleSettingManager.MA_BAAS_API_DOMAIN)
                .setConverter(new GsonConverter(gson))
                .setLogLevel(logLevel)
                .setErrorHandler(errorHandler)
                .build();
    }

    /**
     * Asks the server to migrate collection cards for the signed-in member. migrateCode and
     * publishTimingType come from the caller, for example
     * PublishTimingType.MANAGED_CODE_LINKAGE.getCode(), which is "1". The member number comes from
     * LoginUtil and the manage code from member attributes, so whatever those hold at call time is
     * what gets sent.
     */
    public static Subscription execCollectionCardMigrate(
            String migrateCode,
            String publishTimingType ,
            Observer<MaBaasApiBaseResult> observer, ErrorHandler errorHandler) {
        // A null observer returns null before anything is built or sent, so no request happens and
        // callers must be ready for a null Subscription.
        if (observer == null) return null;
        // Same early exit for a missing error handler. It is checked here, before getRestAdapter
        // passes the handler into the RestAdapter builder.
        if (errorHandler == null) return null;
        // Read once at call time; a manage code changed after this line does not affect the
        // request already being built.
        String manageCode = MemberAttributeManager.getValue("attribute_manage_code");
        // The argument order here differs from every other wrapper: the install id comes third and
        // the app id fifth, right after the OS release, then the placeholder device string,
        // "1.6.6", locale and digest. Then come the caller's migrate code and timing type, a null,
        // the member number, the manage code, the app id a second time and a final "2". All are
        // plain positional Strings, so the order must match MaBaasApi.collectionCardMigrate
        // exactly.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .collectionCardMigrate(
                        "tobu_collection_card_migrate",
                        "2",
                        PreferencesManager.getInstallId(),
                        Build.VERSION.RELEASE,
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "imei_disable_device",
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        migrateCode,
                        publishTimingType,
                        null,
                        LoginUtil.INSTANCE.getMemberNo(),
                        manageCode,
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,"2")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches shop details for the given shop ids in one request, tied to a commercial through
     * commercialId and commercialAssignNo. The result passes through the shared install-id step
     * and reaches the observer without further change.
     */
    public static Subscription execShopDetail(List<String> shopIdList, String commercialId, String commercialAssignNo, Observer<MaBaasApiShopDetailResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        // Fixed block used from here on: the command name, a first caller value, "2", the OS
        // release (for example "13"), null, the placeholder "imei_disable_device",
        // SHOP_ACCOUNT_APP_ID, "1.6.6", the default locale as text (for example "ja_JP"), an MD5
        // digest of a fixed string recomputed per call, a second caller value and the stored
        // install id. Here commercialAssignNo and commercialId fill the two caller slots, and
        // shopIdList is appended after the install id.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .shopDetail(
                        "shop_detail",
                        commercialAssignNo,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        commercialId,
                        PreferencesManager.getInstallId(),
                        shopIdList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Reports a view or click on a commercial, identified by commercialId together with its number
     * and assign number, at a given place and shop. commercialAssignNo sits in the first caller
     * slot and commercialNo in the second. commercialId, place and shopId are appended after the
     * install id.
     */
    public static Subscription execViewClickCommercial(String commercialId, String place, String shopId, String commercialNo, String commercialAssignNo, Observer<MaBaasApiViewClickCommercialResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        // subscribeOn(Schedulers.newThread()) gives each request its own new thread.
        // observeOn(AndroidSchedulers.mainThread()) moves everything after it to the UI thread, so
        // the install-id step, any map rewrite and the observer callbacks all run there and may
        // touch views. The returned Subscription is the handle for unsubscribing when the screen
        // goes away.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .viewClickCommercial(
                        "view_click_cm",
                        commercialAssignNo,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        commercialNo,
                        PreferencesManager.getInstallId(),
                        commercialId,
                        place,
                        shopId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Requests municipalities for target_prefecture. The two manage-code arguments fill the two
     * caller slots, municipality code first and prefecture code second, and the prefecture itself
     * is the only appended value.
     */
    public static Subscription execMunicipalityList(String target_prefecture, String prefecture_users_manage_code, String municipality_users_manage_code, Observer<MaBaasApiMunicipalityListResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        // Nothing follows the install-id step, so the parsed municipality list is delivered as the
        // server sent it.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .municipalityList(
                        "municipality_list",
                        municipality_users_manage_code,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        prefecture_users_manage_code,
                        PreferencesManager.getInstallId(),
                        target_prefecture)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Updates the member's favourite-shop setting for a list of shop ids using favoriteShopFlag.
     * manageCode and areaCode take the caller slots, and the shop list and flag are appended in
     * that order.
     */
    public static Subscription execMemberInfoFavoriteShop(List<String> shopIdList, String favoriteShopFlag, String areaCode, String manageCode, Observer<MaBaasApiMemberInfoFavoriteShopResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        // The flag string is forwarded as given; this method neither checks nor converts it, so
        // the caller must supply a value the server accepts.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .memberInfoFavoriteShop(
                        "member_info_favorite_shop",
                        manageCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        areaCode,
                        PreferencesManager.getInstallId(),
                        shopIdList,
                        favoriteShopFlag)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Submits the member profile form together with memberNo. memberNo fills the first caller slot
     * and recoveryQuestion the second, ahead of the install id. The remaining fields follow in the
     * order declared here, from password through recoveryCode.
     */
    public static Subscription execMemberInfo(String password, String birthDay, String sex, String lastName, String firstName, String kana, String phone, String address, String zip, String mail,
                                              String csCompanyId, String mailReceive, String tobuMailReceive, String agreementFlag, String passwordConfirm, String newMailAddress, String preMailAddress,
                                              String updatePassword, String preferentialAgreement, String familyStore, String certificationCode, String certificationTime, String recoveryCode, String recoveryQuestion,
                                              String memberNo,
                                              Observer<MaBaasApiMemberInfoResult> observer, ErrorHandler errorHandler) {
        // Braced form of the guard the shorter wrappers use: a null observer means nothing is sent
        // and null is returned.
        if (observer == null) {
            return null;
        }
        if (errorHandler == null) {
            return null;
        }
        // Every field is a plain String passed by position. Two neighbouring parameters swapped
        // here or at a call site still compile but send each value under the other's name, so keep
        // this list aligned with MaBaasApi.memberInfo when adding fields.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .memberInfo(
                        "member_info",
                        memberNo,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        recoveryQuestion,
                        PreferencesManager.getInstallId(),
                        password, birthDay, sex, lastName, firstName, kana, phone, address, zip, mail,
                        csCompanyId, mailReceive, tobuMailReceive, agreementFlag, passwordConfirm, newMailAddress, preMailAddress,
                        updatePassword, preferentialAgreement, familyStore, certificationCode, certificationTime, recoveryCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Sends a position report: latitude, longitude and altitude as strings, plus a resolved
     * address and a user-entered address. lastplaceFlag and intent_category take the caller slots,
     * so they travel ahead of the install id rather than with the coordinates.
     */
    public static Subscription execGetLocation(String latitude, String longitude, String altitude, String address, String user_address, String intent_category, String lastplaceFlag, Observer<MaBaasApiLocationResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        // Coordinates are neither validated nor formatted here; the strings go out exactly as the
        // caller built them, for example "35.6812" rather than a number.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getLocation(
                        "location",
                        lastplaceFlag,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        intent_category,
                        PreferencesManager.getInstallId(),
                        latitude,
                        longitude,
                        altitude,
                        address,
                        user_address)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Asks for the shop-account user code for the current tracking code. manageCode and
     * current_tracking_code are the two caller values, and nothing is appended after the install
     * id.
     */
    public static Subscription execGetShopAccountUserCode(String current_tracking_code, String manageCode, Observer<MaBaasApiGetShopAccountUserCodeResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getShopAccountUserCode(
                        "get_shop_account_user_cd",
                        manageCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        current_tracking_code,
                        PreferencesManager.getInstallId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Increments a coupon's view/download counter. couponCode is the first caller value and
     * commercialAssignNo the second; commercialId and shopId follow the install id.
     */
    public static Subscription execCouponViewDownloadIncrement(String commercialId, String shopId, String commercialAssignNo, String couponCode, Observer<MaBaasApiGetCouponDownloadIncrementResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .couponViewDownloadIncrement(
                        "coupon_view_dl_inc",
                        couponCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        commercialAssignNo,
                        PreferencesManager.getInstallId(),
                        commercialId,
                        shopId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Asks for the coupon count over numberOfDays for an area. areaCode is the first caller value
     * and numberOfDays the second. The day count is a String, so the caller formats it, e.g. "7".
     */
    public static Subscription execCouponCountApi(String numberOfDays, String areaCode, Observer<MaBaasApiCouponCountResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .couponCount(
                        "coupon_count",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        numberOfDays,
                        PreferencesManager.getInstallId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Asks for the brand list. scheduledDays takes the second caller slot and is the only value
     * besides the area code.
     */
    public static Subscription execBrandListApi(String scheduledDays, String areaCode, Observer<MaBaasApiBrandListResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .brandList(
                        "brand_list",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        scheduledDays,
                        PreferencesManager.getInstallId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Geocodes a free-text address. plural fills the second caller slot and the address is
     * appended after the install id.
     */
    public static Subscription execGeoCodingListApi(String address, String plural, String areaCode, Observer<MaBaasApiGeoCodingListResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .geoCodingList(
                        "geocoding_list",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        plural,
                        PreferencesManager.getInstallId(),
                        address)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Checks the app version for a target OS, line code and station code, with plural in the
     * second caller slot.
     */
    public static Subscription execVersionApi(String targetOs, String targetLineCode, String targetStationCode, String plural, String areaCode, Observer<MaBaasApiVersionResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        // Empty or null targets are replaced before sending: targetOs becomes "Z00",
        // targetLineCode "S00" and targetStationCode "L00". For example, passing null, "A12" and
        // "" sends "Z00", "A12" and "L00"; non-empty values pass through untouched.
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .version(
                        "version",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        plural,
                        PreferencesManager.getInstallId(),
                        TextUtils.isEmpty(targetOs)? "Z00": targetOs,
                        TextUtils.isEmpty(targetLineCode)? "S00": targetLineCode,
                        TextUtils.isEmpty(targetStationCode)? "L00": targetStationCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Registers a push player id for this install. plural is the second caller value and playerId
     * the only appended one.
     */
    public static Subscription execTokenRegisterApi(String playerId, String plural, String areaCode, Observer<MaBaasApiTokenRegisterResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .tokenRegister(
                        "token_regist",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        plural,
                        PreferencesManager.getInstallId(),
                        playerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches one commercial by commercialId for the given scheduledDays and area, then rewrites
     * its link before the observer sees it.
     */
    public static Subscription execCommercial(String commercialId, String scheduledDays, String areaCode, Observer<MaBaasApiCommercialResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .commercial(
                        "commercial",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        scheduledDays,
                        PreferencesManager.getInstallId(),
                        commercialId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .map(response -> {
                    // Runs on the main thread after doOnNext, so the install id is already saved.
                    // The value from Util.appendManageCodeToUrl replaces cmLink on the same object
                    // handed to the observer, so the raw server link is no longer available there.
                    response.cmLink = Util.appendManageCodeToUrl(response.cmLink);
                    return response;
                })
                .subscribe(observer);
    }

    /**
     * Sends prePlayerId alongside the currently stored install id. The shared response step stores
     * result.installId only when no install id is saved yet, so an id returned here does not
     * replace one already stored.
     */
    public static Subscription execRewriteInstallId(String prePlayerId, String areaCode, Observer<MaBaasApiRewriteInstallIdResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .rewriteInstallId(
                        "rewrite_install_id",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        prePlayerId,
                        PreferencesManager.getInstallId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches common resources for serviceType. The target OS, line and station get the same
     * "Z00", "S00" and "L00" defaults as execVersionApi when empty.
     */
    public static Subscription execGetCommonResource(String targetOs, String targetLineCode, String targetStationCode, String serviceType, String areaCode, Observer<MaBaasApiGetCommonResourceResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .getCommonResource(
                        "get_common_resource",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        serviceType,
                        PreferencesManager.getInstallId(),
                        TextUtils.isEmpty(targetOs)? "Z00": targetOs,
                        TextUtils.isEmpty(targetLineCode)? "S00": targetLineCode,
                        TextUtils.isEmpty(targetStationCode)? "L00": targetStationCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches the member info multi list. manageCode and memberNo take the two caller slots and
     * nothing follows the install id.
     */
    public static Subscription execMemberInfoMulti(String memberNo, String manageCode, Observer<MaBaasApiMemberInfoMultiListResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .memberInfoMultiList(
                        "member_info_multi_list",
                        manageCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches stamp cards of stampType. The caller's manageCode goes in the first caller slot
     * while the stored attribute_manage_code from MemberAttributeManager is appended last, so both
     * values are sent and they can differ.
     */
    public static Subscription execGetStampCard(String stampType, String manageCode, Observer<MaBaasApiGetStampCardResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .getStampCard(
                        "get_stamp_card",
                        manageCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        stampType,
                        PreferencesManager.getInstallId(),
                        MemberAttributeManager.getValue("attribute_manage_code"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .map(response -> {
                    // A response without a card list passes through untouched, which avoids a
                    // NullPointerException in the loop below. The observer then sees stampCardList
                    // as null, not empty.
                    if (response.stampCardList == null) {
                        return response;
                    }
                    // Each card is changed in place: its cardDescriptionUrl is replaced by the
                    // output of Util.appendManageCodeToUrl, so the observer only sees rewritten
                    // URLs.
                    for (StampCard card : response.stampCardList) {
                        card.cardDescriptionUrl = Util.appendManageCodeToUrl(card.cardDescriptionUrl);
                    }
                    return response;
                })
                .subscribe(observer);
    }

    /**
     * Same request shape as execGetStampCard, but it calls getStampRallyCard and rewrites each
     * rally's cardDescriptionUrl instead of each card's.
     */
    public static Subscription execGetStampRallyCard(String stampType, String manageCode, Observer<MaBaasApiGetStampRallyCardResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .getStampRallyCard(
                        "get_stamp_rally_card",
                        manageCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        stampType,
                        PreferencesManager.getInstallId(),
                        MemberAttributeManager.getValue("attribute_manage_code"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .map(response -> {
                    // No rally list means no rewrite; the response is delivered with
                    // stampRallyList still null.
                    if (response.stampRallyList == null) {
                        return response;
                    }
                    for (StampRally rally : response.stampRallyList) {
                        rally.cardDescriptionUrl = Util.appendManageCodeToUrl(rally.cardDescriptionUrl);
                    }
                    return response;
                })
                .subscribe(observer);
    }

    /**
     * Observable version of execGetStampRallyCard for callers that compose streams. Nothing is
     * sent until something subscribes, and each subscription sends a fresh request. No observer or
     * handler is passed in, so there is nothing to guard.
     */
    public static Observable<MaBaasApiGetStampRallyCardResult> getGetStampRallyCard(String stampType, String manageCode) {
        // e -> e hands the RetrofitError back unchanged, so subscribers' onError receives it
        // directly. Any wrapping of failures has to happen downstream.
        return getRestAdapter(e -> e)
                .create(MaBaasApi.class)
                .getStampRallyCard(
                        "get_stamp_rally_card",
                        manageCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        stampType,
                        PreferencesManager.getInstallId(),
                        MemberAttributeManager.getValue("attribute_manage_code"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .map(response -> {
                    // Mirrors the Subscription version so both paths deliver identical results.
                    if (response.stampRallyList == null) {
                        return response;
                    }
                    for (StampRally rally : response.stampRallyList) {
                        rally.cardDescriptionUrl = Util.appendManageCodeToUrl(rally.cardDescriptionUrl);
                    }
                    return response;
                });
    }

    /**
     * Overloads the Subscription-returning execGetStampCard with the same request and URL rewrite
     * but returns the unstarted Observable. Which overload runs depends only on whether an
     * observer and handler are passed.
     */
    public static Observable<MaBaasApiGetStampCardResult> execGetStampCard(String stampType, String manageCode) {
        return getRestAdapter(e -> e)
                .create(MaBaasApi.class)
                .getStampCard(
                        "get_stamp_card",
                        manageCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        stampType,
                        PreferencesManager.getInstallId(),
                        MemberAttributeManager.getValue("attribute_manage_code"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .map(response -> {
                    if (response.stampCardList == null) {
                        return response;
                    }
                    for (StampCard card : response.stampCardList) {
                        card.cardDescriptionUrl = Util.appendManageCodeToUrl(card.cardDescriptionUrl);
                    }
                    return response;
                });
    }
    /**
     * Records a GPS-only check-in at latitude and longitude in a city. It subscribes straight away
     * without first testing observer or errorHandler for null.
     */
    public static Subscription execGpsCheckIn(
            String latitude,
            String longitude,
            String city,
            String manageCode,
            String memberNo,
            Observer<MaBaasApiCheckInResult> observer,
            ErrorHandler errorHandler) {
        // memberNo and manageCode take the two caller slots; the coordinates, the city and the
        // stored attribute_manage_code follow. The result arrives as a MaBaasApiCheckInResult, the
        // same type execCheckIn uses.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .gpsCheckIn(
                        "gps_only_check_in",
                        memberNo,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        manageCode,
                        PreferencesManager.getInstallId(),
                        latitude,
                        longitude,
                        city,
                        MemberAttributeManager.getValue("attribute_manage_code"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Exchanges stamps on a card for points. pointAdjustment is an int, the only numeric value in
     * this request. userSession and pointCardNo fill the caller slots, and myCardNo and mySerialNo
     * identify the stamp card.
     */
    public static Subscription execExchangeStampPrizePoint(
            String myCardNo,
            String mySerialNo,
            int pointAdjustment,
            String pointCardNo,
            String userSession,
            Observer<MaBaasApiExchangeStampPrizePointResult> observer,
            ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        // After the card values come the stored attribute_manage_code, the member number from
        // LoginUtil and a fixed "2". The coupon list in the result is rewritten below before
        // delivery.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .exchangeStampPrizePoint(
                        "stamp_prize_point_exchange",
                        userSession,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        pointCardNo,
                        PreferencesManager.getInstallId(),
                        myCardNo,
                        mySerialNo,
                        pointAdjustment,
                        MemberAttributeManager.getValue("attribute_manage_code"),
                        LoginUtil.INSTANCE.getMemberNo(),
                        "2")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .map(response -> {
                    // An exchange that returns no coupons skips the rewrite, so commonCouponList
                    // may reach the observer as null.
                    if (response.commonCouponList == null) {
                        return response;
                    }
                    // Each coupon's url is replaced in place by the output of
                    // Util.appendManageCodeToUrl.
                    for (CommonCoupon coupon : response.commonCouponList) {
                        coupon.url = Util.appendManageCodeToUrl(coupon.url);
                    }
                    return response;
                })
                .subscribe(observer);
    }

    /**
     * Fetches the member's benefits in one benefit category, together with serialNo. areaCode and
     * memberNo take the caller slots; benefitCategoryCode, serialNo and the stored
     * attribute_manage_code follow.
     */
    public static Subscription execGetUserIndividualCategoryBenefit(
            String serialNo,
            String benefitCategoryCode,
            String memberNo,
            String areaCode,
            Observer<MaBaasApiGetUserIndividualBenefitResult> observer,
            ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getUserIndividualCategoryBenefit(
                        "get_user_individual_category_benefit",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        benefitCategoryCode,
                        serialNo,
                        MemberAttributeManager.getValue("attribute_manage_code")
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .map(response -> {
                    // No benefit list leaves the response unchanged; otherwise every BenefitData
                    // url is rewritten in place.
                    if (response.benefitDataList == null) {
                        return response;
                    }
                    for (BenefitData data : response.benefitDataList) {
                        data.url = Util.appendManageCodeToUrl(data.url);
                    }
                    return response;
                })
                .subscribe(observer);
    }

    /**
     * Performs a shop check-in described by the strings from face through signboard_color, plus
     * manageCode and memberNo.
     */
    public static Subscription execCheckIn(
            String face,
            String shopRegistration,
            String company_code,
            String shopName,
            String country,
            String zone,
            String resource,
            String service,
            String spot,
            String latitude,
            String longitude,
            String bc_label,
            String shop_name2,
            String signboard_color,
            String manageCode,
            String memberNo,
            Observer<MaBaasApiCheckInResult> observer,
            ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        // memberNo is the first caller value and manageCode the second. The shop descriptors are
        // sent in declaration order, then the stored attribute_manage_code. latitude and longitude
        // are strings here, unlike the int coordinates of the benefit requests.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .checkIn(
                        "check_in",
                        memberNo,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        manageCode,
                        PreferencesManager.getInstallId(),
                        face,
                        shopRegistration,
                        company_code,
                        shopName,
                        country,
                        zone,
                        resource,
                        service,
                        spot,
                        latitude,
                        longitude,
                        bc_label,
                        shop_name2,
                        signboard_color,
                        MemberAttributeManager.getValue("attribute_manage_code")
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Exchanges stamps for a prize, adjusting the stamp count by stampAdjustment. The argument
     * layout matches execExchangeStampPrizePoint except that no member number or trailing "2" is
     * appended.
     */
    public static Subscription execExchangeStampPrize(
            String myCardNo,
            String myCardSerialNo,
            int stampAdjustment,
            String pointCardNo,
            String userSession,
            Observer<MaBaasApiExchangeStampPrizeResult> observer,
            ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .exchangeStampPrize(
                        "stamp_prize_exchange",
                        userSession,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        pointCardNo,
                        PreferencesManager.getInstallId(),
                        myCardNo,
                        myCardSerialNo,
                        stampAdjustment,
                        MemberAttributeManager.getValue("attribute_manage_code"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .map(response -> {
                    // A prize result without coupons leaves commonCouponList null for the
                    // observer; otherwise each coupon's url is rewritten in place.
                    if (response.commonCouponList == null) {
                        return response;
                    }
                    for (CommonCoupon coupon : response.commonCouponList) {
                        coupon.url = Util.appendManageCodeToUrl(coupon.url);
                    }
                    return response;
                })
                .subscribe(observer);
    }

    /**
     * Fetches the member's individual coupons using shop, branch, brand, introduction-shop,
     * serial-number and coupon-number values. areaCode and serviceType fill the caller slots;
     * those values follow, then a fixed "3" and memberNo.
     */
    public static Subscription execGetUserIndividualCoupon(
            String shop_id,
            String branch_id,
            String brand_id,
            String brand_introduction_shop_id,
            String serialNo,
            String couponNos,
            String serviceType,
            String areaCode,
            String memberNo,
            Observer<MaBaasApiGetUserIndividualCouponResult> observer,
            ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        // The constant "3" sits between the filter values and memberNo; the Observable overload
        // below sends the same constant in the same position.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getUserIndividualCoupon(
                        "get_user_individual_coupon",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        serviceType,
                        PreferencesManager.getInstallId(),
                        shop_id,
                        branch_id,
                        brand_id,
                        brand_introduction_shop_id,
                        serialNo,
                        couponNos,
                        "3",
                        memberNo
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .map(response -> {
                    // When coupons come back, each url is rewritten; a missing list is passed on
                    // as null.
                    if (response.commonCouponList == null) {
                        return response;
                    }
                    for (CommonCoupon coupon : response.commonCouponList) {
                        coupon.url = Util.appendManageCodeToUrl(coupon.url);
                    }
                    return response;
                })
                .subscribe(observer);
    }

    /**
     * Smaller overload that fetches coupons by couponNos alone and returns an unstarted
     * Observable. memberNo fills the second caller slot, and the six positions the other overload
     * uses for shop, branch, brand, introduction shop, serial and coupon numbers are sent as null.
     * Then come "3" and couponNos. Unlike the Subscription overload, no URL rewrite is applied.
     */
    public static Observable<MaBaasApiGetUserIndividualCouponResult> execGetUserIndividualCoupon(
            String memberNo,
            String areaCode,
            String couponNos) {
        return getRestAdapter(e -> e)
                .create(MaBaasApi.class)
                .getUserIndividualCoupon(
                        "get_user_individual_coupon",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "3",
                        couponNos)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction());
    }


    /**
     * Downloads common coupons identified by couponNos for a service type and shop/brand context
     * on behalf of memberNo. couponNos is the first caller value and serialNo the second, so both
     * are sent ahead of the install id.
     */
    public static Subscription execDownloadCommonCoupon(
            String serviceType,
            String shop_id,
            String branch_id,
            String brand_id,
            String brand_introduction_shop_id,
            String serialNo,
            String couponNos,
            String memberNo,
            Observer<MaBaasApiDownloadCommonCouponResult> observer,
            ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        // The shop, branch, brand and introduction-shop ids follow serviceType after the install
        // id, with memberNo last. The result is delivered without any URL rewrite.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .downloadCommonCoupon(
                        "download_common_coupon",
                        couponNos,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        serialNo,
                        PreferencesManager.getInstallId(),
                        serviceType,
                        shop_id,
                        branch_id,
                        brand_id,
                        brand_introduction_shop_id,
                        memberNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Exchanges common coupons. Its parameters and their positions are the same as
     * execDownloadCommonCoupon; only the command and the MaBaasApi method differ.
     */
    public static Subscription execExchangeCommonCoupon(
            String serviceType,
            String shop_id,
            String branch_id,
            String brand_id,
            String brand_introduction_shop_id,
            String serialNo,
            String couponNos,
            String memberNo,
            Observer<MaBaasApiExchangeCommonCouponResult> observer,
            ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .exchangeCommonCoupon(
                        "exchange_common_coupon",
                        couponNos,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        serialNo,
                        PreferencesManager.getInstallId(),
                        serviceType,
                        shop_id,
                        branch_id,
                        brand_id,
                        brand_introduction_shop_id,
                        memberNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches individual benefits near a point, narrowed by category, brand, shop and branch
     * codes. latitude and longitude are ints here, so the caller converts real coordinates before
     * calling; this method sets no unit or scale.
     */
    public static Subscription execGetUserIndividualBenefit(
            String serialNo,
            int latitude,
            int longitude,
            String categoryCode,
            String brandCode,
            String shopCodes,
            String branchCode,
            String memberNo,
            String areaCode,
            Observer<MaBaasApiGetUserIndividualBenefitResult> observer,
            ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        // areaCode and memberNo take the caller slots. serialNo, the coordinates, the four codes
        // and the stored attribute_manage_code follow in that order.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getUserIndividualBenefit(
                        "get_user_individual_benefit",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        serialNo,
                        latitude,
                        longitude,
                        categoryCode,
                        brandCode,
                        shopCodes,
                        branchCode,
                        MemberAttributeManager.getValue("attribute_manage_code")
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .map(response -> {
                    // Every BenefitData url is rewritten unless the list is absent, in which case
                    // the response is returned as is.
                    if (response.benefitDataList == null) {
                        return response;
                    }
                    for (BenefitData data : response.benefitDataList) {
                        data.url = Util.appendManageCodeToUrl(data.url);
                    }
                    return response;
                })
                .subscribe(observer);
    }

    /**
     * Fetches shop benefits by country, zone, int coordinates and range for memberNo. The response
     * is delivered as parsed, with no URL rewrite.
     */
    public static Subscription execGetShopBenefit(
            String country,
            String zone,
            int latitude,
            int longitude,
            String range,
            String memberNo,
            String areaCode,
            Observer<MaBaasApiGetShopBenefitResult> observer,
            ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getShopBenefit(
                        "get_shop_benefit",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        country,
                        zone,
                        latitude,
                        longitude,
                        range
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }
    /**
     * Observable overload of execGetShopBenefit that still takes an ErrorHandler, so the caller
     * decides how failures surface. No request is sent until something subscribes.
     */
    public static Observable<MaBaasApiGetShopBenefitResult> execGetShopBenefit(
            String country,
            String zone,
            int latitude,
            int longitude,
            String range,
            String memberNo,
            String areaCode,
            ErrorHandler errorHandler) {
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getShopBenefit(
                        "get_shop_benefit",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        country,
                        zone,
                        latitude,
                        longitude,
                        range
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction());
    }
    /**
     * Observable form of execGetUserIndividualBenefit with the caller's ErrorHandler. Once
     * subscribed, it sends the same values and applies the same BenefitData url rewrite.
     */
    public static Observable<MaBaasApiGetUserIndividualBenefitResult> execGetUserIndividualBenefit(
            String serialNo,
            int latitude,
            int longitude,
            String categoryCode,
            String brandCode,
            String shopCodes,
            String branchCode,
            String memberNo,
            String areaCode,
            ErrorHandler errorHandler) {
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getUserIndividualBenefit(
                        "get_user_individual_benefit",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        serialNo,
                        latitude,
                        longitude,
                        categoryCode,
                        brandCode,
                        shopCodes,
                        branchCode,
                        MemberAttributeManager.getValue("attribute_manage_code")
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())

                .map(response -> {
                    if (response.benefitDataList == null) {
                        return response;
                    }
                    // Same in-place rewrite as the Subscription overload, so both paths yield
                    // identical urls.
                    for (BenefitData data : response.benefitDataList) {
                        data.url = Util.appendManageCodeToUrl(data.url);
                    }
                    return response;
                });
    }

    /**
     * Fetches the point prize list of prize_type; areaCode and prize_type are the only caller
     * values.
     */
    public static Subscription execGetPointPrizeList(String prize_type, String areaCode, Observer<MaBaasApiGetPointPrizeListResult> observer, ErrorHandler errorHandler) {
        if (observer == null) {
            return null;
        }
        if (errorHandler == null) {
            return null;
        }
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getPointPrizeList(
                        "get_point_prize_list",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        prize_type,
                        PreferencesManager.getInstallId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches the point history total. Its parameter is named prize_type and goes in the second
     * caller slot, the same layout as execGetPointPrizeList under a different command.
     */
    public static Subscription execGetPointHistoryTotal(String prize_type, String areaCode, Observer<MaBaasApiGetPointHistoryTotalResult> observer, ErrorHandler errorHandler) {
        if (observer == null) {
            return null;
        }
        if (errorHandler == null) {
            return null;
        }
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getPointHistoryTotal(
                        "get_point_history_total",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        prize_type,
                        PreferencesManager.getInstallId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches a contact code for user_link. Here plural takes the first caller slot and user_link
     * the second, the reverse of plural's position in the version and token calls.
     */
    public static Subscription execGetContactCd(String user_link, String plural, Observer<MaBaasApiGetContactCodeResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getContactCd(
                        "get_contact_cd",
                        plural,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        user_link,
                        PreferencesManager.getInstallId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Uploads receipt files, given as a map of names to TypedFile, for a commercial. No command
     * name is passed: the argument list opens with areaCode, and commercialId takes the slot
     * before the install id.
     */
    public static Subscription execUploadReceipt(
            HashMap<String, TypedFile> files,
            String commercialId,
            String areaCode,
            Observer<MaBaasApiUploadReceiptResult> observer,
            ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        // The files map is passed as given. TypedFile reads its file while the request body is
        // written on the background thread, so the files must still exist and be readable then.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .uploadReceipt(
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        commercialId,
                        PreferencesManager.getInstallId(),
                        files)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches one page of point history. point_history_type and page are ints appended after the
     * install id, and user_id fills the second caller slot.
     */
    public static Subscription execGetPointHistoryList(
            int point_history_type,
            int page,
            String user_id,
            String areaCode,
            Observer<MaBaasApiGetPointHistoryListResult> observer, ErrorHandler errorHandler) {
        if (observer == null) {
            return null;
        }
        if (errorHandler == null) {
            return null;
        }
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getPointHistoryList(
                        "get_point_history_list",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        user_id,
                        PreferencesManager.getInstallId(),
                        point_history_type,
                        page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Exchanges points for the prize prize_id of prize_type on behalf of user_id. Coupons in the
     * result have their urls rewritten before delivery.
     */
    public static Subscription execPointPrizeExchange(String user_id, int prize_id, String prize_type, String areaCode, Observer<MaBaasApiPointPrizeExchangeResult> observer, ErrorHandler errorHandler) {
        if (observer == null) {
            return null;
        }
        if (errorHandler == null) {
            return null;
        }
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .pointPrizeExchange(
                        "point_prize_exchange",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        prize_type,
                        PreferencesManager.getInstallId(),
                        user_id,
                        prize_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .map(response -> {
                    // A result with no coupons keeps its null list and skips the loop.
                    if (response.commonCouponList == null) {
                        return response;
                    }
                    for (CommonCoupon coupon : response.commonCouponList) {
                        coupon.url = Util.appendManageCodeToUrl(coupon.url);
                    }
                    return response;
                })
                .subscribe(observer);
    }

    /**
     * Saves location-notification settings. notificationType1 and notificationType2 are appended
     * after the install id, and manageCode fills the second caller slot.
     */
    public static Subscription execSaveLocation(String notificationType1, String notificationType2, String manageCode, String areaCode, Observer<MaBaasApiSaveLocationResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .saveLocation(
                        "save_location",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        manageCode,
                        PreferencesManager.getInstallId(),
                        notificationType1,
                        notificationType2)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches a page of push history. pageNo and pageSize are ints appended with messageKind after
     * the install id, and the user-link id fills the second caller slot.
     */
    public static Subscription execPushHistory(
            int pageNo,
            int pageSize,
            String messageKind,
            String tobuUserlinkId,
            String areaCode,
            Observer<MaBaasApiPushHistoryResult> observer, ErrorHandler errorHandler) {
        if (observer == null) {
            return null;
        }
        if (errorHandler == null) {
            return null;
        }
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .pushHistory(
                        "push_history",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        tobuUserlinkId,
                        PreferencesManager.getInstallId(),
                        pageNo,
                        pageSize,
                        messageKind)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches the shop list with category, type, brand and location filters plus two separate
     * paging cursors: today_shop_page with today_shop_last_node_id, and shop_close_page with
     * shop_close_last_node_id. Every parameter is forwarded in declaration order after memberNo
     * and the install id; shop_type and the two page numbers are ints.
     */
    public static Subscription execShopList(
            String big_category_codes,
            String middle_category_codes,
            int shop_type,
            String discount_type,
            String brand_category,
            String object_id,
            String add_code,
            String today_shop_last_node_id,
            int today_shop_page,
            int shop_close_page,
            String shop_close_last_node_id,
            String building_name,
            String now_open_flag,
            String ius_flag,
            String collaboration_flag,
            String favorite_shops_node_ids,
            String memberNo,
            String areaCode,
            Observer<MaBaasApiShopListResult> observer, ErrorHandler errorHandler) {
        if (observer == null) {
            return null;
        }
        if (errorHandler == null) {
            return null;
        }
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .shopList(
                        "shop_list",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        big_category_codes,
                        middle_category_codes,
                        shop_type,
                        discount_type,
                        brand_category,
                        object_id,
                        add_code,
                        today_shop_last_node_id,
                        today_shop_page,
                        shop_close_page,
                        shop_close_last_node_id,
                        building_name,
                        now_open_flag,
                        ius_flag,
                        collaboration_flag,
                        favorite_shops_node_ids)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * JSON counterpart of execShopList, returning an unstarted Observable parsed through
     * getRestJsonAdapter. After the install id it sends the category codes, shop_type,
     * brand_category, object_id, add_code, both paging cursors, building_name, now_open_flag and
     * ius_flag.
     */
    public static Observable<MaBaasApiNewShopListResult> execNewShopList(
            String big_category_codes,
            String middle_category_codes,
            int shop_type,
            String discount_type,
            String brand_category,
            String object_id,
            String add_code,
            String today_shop_last_node_id,
            int today_shop_page,
            int shop_close_page,
            String shop_close_last_node_id,
            String building_name,
            String now_open_flag,
            String ius_flag,
            String collaboration_flag,
            String memberNo,
            String areaCode,
            ErrorHandler handler) {
        // Fields in MaBaasApiNewShopListResult are matched to snake_case JSON keys by the Gson
        // policy set in getRestJsonAdapter.
        return getRestJsonAdapter(handler)
                .create(MaBaasApi.class)
                .newShopList(
                        "new_shop_list",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        big_category_codes,
                        middle_category_codes,
                        shop_type,
                        brand_category,
                        object_id,
                        add_code,
                        today_shop_last_node_id,
                        today_shop_page,
                        shop_close_page,
                        shop_close_last_node_id,
                        building_name,
                        now_open_flag,
                        ius_flag
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction());
    }

    /**
     * Fetches app info for the current tracking code. user_access_place fills the second caller
     * slot and current_tracking_code is appended.
     */
    public static Subscription execAppInfo(String current_tracking_code, String user_access_place, String areaCode, Observer<MaBaasApiAppInfoResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .appInfo(
                        "app_info",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        user_access_place,
                        PreferencesManager.getInstallId(),
                        current_tracking_code)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches the level-1 menu entries, with plural in the second caller slot and nothing
     * appended.
     */
    public static Subscription execMenuL1(String plural, String areaCode, Observer<MaBaasApiMenuL1Result> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .menuL1(
                        "menu_l1",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        plural,
                        PreferencesManager.getInstallId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches level-2 menu entries for idMenuL1, which is appended after the install id.
     */
    public static Subscription execMenuL2(String idMenuL1, String plural, String areaCode, Observer<MaBaasApiMenuL2Result> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .menuL2(
                        "menu_l2",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        plural,
                        PreferencesManager.getInstallId(),
                        idMenuL1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Same shape as execMenuL2, sending idMenuL2 under the menu_l3 command.
     */
    public static Subscription execMenuL3(String idMenuL2, String plural, String areaCode, Observer<MaBaasApiMenuL3Result> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .menuL3(
                        "menu_l3",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        plural,
                        PreferencesManager.getInstallId(),
                        idMenuL2)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Same shape again, sending idMenuL3 under the menu_l4 command.
     */
    public static Subscription execMenuL4(String idMenuL3, String plural, String areaCode, Observer<MaBaasApiMenuL4Result> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .menuL4(
                        "menu_l4",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        plural,
                        PreferencesManager.getInstallId(),
                        idMenuL3)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Reports that a push message was opened, sending the kind, message id, open time, open and
     * ice flags and a shop list, all as strings. It subscribes without first testing observer or
     * errorHandler.
     */
    public static Subscription execOpenPushMessage(
            String push_notification_kind,
            String message_id,
            String open_time,
            String open_flag,
            String ice_flag,
            String shop_list,
            String memberNo,
            String areaCode,
            Observer<MaBaasApiOpenPushMessageResult> observer, ErrorHandler errorHandler) {
        // memberNo fills the second caller slot. open_time is sent as the caller formatted it;
        // this method imposes no date format.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .openPushMessage(
                        "open_push_message",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        push_notification_kind,
                        message_id,
                        open_time,
                        open_flag,
                        ice_flag,
                        shop_list)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Increments a view counter for common_coupon_id by increment_count, an int, with
     * increment_type. area_code is the first caller value and manageCode the second.
     */
    public static Subscription execCommonCouponViewInc(String manageCode, String area_code, String common_coupon_id, int increment_count, String increment_type, Observer<MaBaasApiCommonCouponViewIncResult> observer, ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .commonCouponViewInc(
                        "common_coupon_view_inc",
                        area_code,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        manageCode,
                        PreferencesManager.getInstallId(),
                        common_coupon_id,
                        increment_count,
                        increment_type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Lists collection cards through the JSON adapter. Here the first caller slot carries
     * apiVersion rather than an area code, manageCode takes the second, and publishTimingType is
     * appended.
     */
    public static Subscription execCollectionCardList(
            String manageCode,
            String apiVersion,
            String publishTimingType,
            Observer<MaBaasApiGetCollectionCardListResult> observer, ErrorHandler errorHandler) {
        return getRestJsonAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getCollectionCardList(
                        "get_collection_card_list",
                        apiVersion,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        manageCode,
                        PreferencesManager.getInstallId(),
                        publishTimingType
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }
    /**
     * Publishes a collection card for rallyIdx with a publish type, parent and child card ids and
     * child point values, all strings, followed by a fixed "2". apiVersion and manageCode fill the
     * caller slots as in execCollectionCardList.
     */
    public static Subscription execPublishCollectionCard(
            String manageCode,
            String apiVersion,
            String rallyIdx,
            String publishType,
            String parentCardId,
            String childCardId,
            String childPoint,
            String childPointCount,
            Observer<MaBaasApiPublishCollectionCardResult> observer,
            ErrorHandler errorHandler) {
        return getRestJsonAdapter(errorHandler)
                .create(MaBaasApi.class)
                .publishCollectionCard(
                        "publish_collection_card",
                        apiVersion,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        manageCode,
                        PreferencesManager.getInstallId(),
                        rallyIdx,
                        publishType,
                        parentCardId,
                        childCardId,
                        childPoint,
                        childPointCount,
                        "2"
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Sets the member's setting for one collection card, card_no, with favorite_flag, through the
     * JSON adapter.
     */
    public static Subscription execSetMemberSettingCollectionCard(
            String manageCode,
            String apiVersion,
            String card_no,
            String favorite_flag,
            Observer<MaBaasApiSetMemberSettingCollectionCardResult> observer,
            ErrorHandler errorHandler) {
        return getRestJsonAdapter(errorHandler)
                .create(MaBaasApi.class)
                .setMemberSettingCollectionCard(
                        "set_member_setting_collection_card",
                        apiVersion,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        manageCode,
                        PreferencesManager.getInstallId(),
                        card_no,
                        favorite_flag
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Reads the member's collection-card settings for publishTimingType, using the same layout as
     * execCollectionCardList under another command.
     */
    public static Subscription execGetMemberSettingCollectionCard(
            String manageCode,
            String apiVersion,
            String publishTimingType,
            Observer<MaBaasApiGetMemberSettingCollectionCardResult> observer,
            ErrorHandler errorHandler) {
        return getRestJsonAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getMemberSettingCollectionCard(
                        "get_member_setting_collection_card",
                        apiVersion,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        manageCode,
                        PreferencesManager.getInstallId(),
                        publishTimingType
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches coupons from the member's favourite shops in categoryCode and reshapes them for
     * display. Every coupon is tagged with a fixed favourites category, and coupons that share a
     * commonCouponId are merged into one entry whose favoriteShop list collects all their shops.
     * Returns an unstarted Observable; because of t -> t, failures reach onError as the raw
     * RetrofitError.
     */
    public static Observable<MaBaasApiGetUserIndividualCouponResult> execGetFavoriteShopCoupon(String manageCode, String areaCode, String categoryCode) {
        // manageCode fills the second caller slot. Of the six positions after the install id, only
        // the fourth carries categoryCode and the rest are null, and "3" comes last.
        return getRestAdapter(t -> t)
                .create(MaBaasApi.class)
                .getFavoriteShopCoupon(
                        "get_favorite_shop_coupon",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        manageCode,
                        PreferencesManager.getInstallId(),
                        null,
                        null,
                        null,
                        categoryCode,
                        null,
                        "3"
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .map(response -> {
                    // Without a coupon list nothing is merged, and the response is returned with
                    // the list null.
                    if (response.commonCouponList == null) {
                        return response;
                    }
                    // Merge coupons with the same id, collecting their shops
                    Map<String, CommonCoupon> map = new LinkedHashMap<>();
                    // Example: coupons A (id 10, shopId s1), B (id 10, no shopId, publish shops p2
                    // and p3) and C (id 11, shopId s4) become [A, C]. A gains s1, p2 and p3 in
                    // favoriteShop and C gains s4. LinkedHashMap keeps the order in which ids
                    // first appear, and it accepts a null commonCouponId as a key, so coupons with
                    // no id merge into one entry.
                    for (CommonCoupon coupon : response.commonCouponList) {
                        // The category fields are overwritten on every coupon, including ones
                        // later dropped as duplicates. All of these coupons therefore group under
                        // categoryId "20" with order 99, whatever the server sent.
                        coupon.categoryId = "20";
                        coupon.categoryName = "お気に入り店舗";
                        coupon.categoryOrder = 99;
                        // A new list per coupon, so the shops of one coupon never share a list
                        // object with another entry.
                        List<Shop> shopList = new ArrayList<>();
                        String shopId = coupon.shopId;
                        List<CouponPublishShop> publishShopList = coupon.publishShopList;
                        // A single shopId takes precedence: publishShopList is read only when
                        // shopId is null, and a coupon with neither contributes no shops. Each
                        // Shop copies the coupon's companyName, not a per-shop name.
                        if (shopId != null) {
                            Shop shop = new Shop();
                            shop.shopId = shopId;
                            shop.companyName = coupon.companyName;
                            shopList.add(shop);
                        } else if (publishShopList != null) {
                            // One Shop per publish shop, in list order, each taking that publish
                            // shop's id.
                            publishShopList.forEach(publishShop -> {
                                Shop shop = new Shop();
                                shop.shopId = publishShop.shopId;
                                shop.companyName = coupon.companyName;
                                shopList.add(shop);
                            });
                        }
                        // The shops are added to the coupon's own list first. This requires
                        // favoriteShop to be non-null on every parsed coupon, since addAll on null
                        // would throw.
                        coupon.favoriteShop.addAll(shopList);

                        // The first coupon seen for an id becomes the kept entry; later duplicates
                        // only contribute their shops.
                        if (!map.containsKey(coupon.commonCouponId)) {
                            map.put(coupon.commonCouponId, coupon);
                        } else {
                            // Appends the duplicate's shops to the kept coupon. The duplicate's
                            // own favoriteShop was also extended above, but the duplicate is then
                            // discarded.
                            map.get(coupon.commonCouponId).favoriteShop.addAll(shopList);
                        }
                    }
                    // The list is refilled in place rather than reassigned, so it must be mutable.
                    // The merged coupons appear in order of first appearance.
                    response.commonCouponList.clear();
                    response.commonCouponList.addAll(map.values());
                    return response;
                });
    }

    /**
     * Searches shops with benefits in categoryCode, with favoriteFlag appended after it. areaCode
     * and memberNo fill the caller slots.
     */
    public static Subscription execGetCategoryBenefitSearchShop(String memberNo,
                                                                      String areaCode,
                                                                      String categoryCode,
                                                                      String favoriteFlag,
                                                                      Observer<MaBaasApiGetCategoryBenefitSearchShopResult> observer,
                                                                      ErrorHandler errorHandler) {
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getCategoryBenefitSearchShop(
                        "get_category_benefit_search_shop",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        categoryCode,
                        favoriteFlag
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Fetches the benefit categories available to memberNo through the JSON adapter. The literal
     * "json" is sent as the last value after the install id.
     */
    public static Observable<MaBaasApiBenefitCategoryResult> execGetBenefitCategoryList(String memberNo, String areaCode, ErrorHandler errorHandler) {
        return getRestJsonAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getBenefitCategoryList(
                        "get_available_benefit_category_list",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        "json"
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction());
    }

    /**
     * Coupon counterpart of execGetBenefitCategoryList: the same layout with a fixed "3" placed
     * before "json".
     */
    public static Observable<MaBaasApiCouponCategoryResult> execGetCouponCategoryList(String memberNo, String areaCode, ErrorHandler errorHandler) {
        return getRestJsonAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getCouponCategoryList(
                        "get_available_coupon_category_list",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        "3",
                        "json"
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction());
    }

    /**
     * Multi-category version of execGetUserIndividualBenefit. The category, brand, shop and branch
     * codes are plural strings, and country, zone, detailedSearch and detailedSearchParam are
     * added before the stored attribute_manage_code. Returns an unstarted Observable whose
     * BenefitData urls are rewritten after the install-id step.
     */
    public static Observable<MaBaasApiGetUserIndividualBenefitResult> execGetUserIndividualMultiCategoryBenefit(
            String serialNo,
            int latitude,
            int longitude,
            String categoryCodes,
            String brandCodes,
            String shopCodes,
            String branchCodes,
            String country,
            String zone,
            String detailedSearch,
            String detailedSearchParam,
            String memberNo,
            String areaCode,
            ErrorHandler errorHandler) {
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getUserIndividualMultiCategoryBenefit(
                        "get_user_individual_multi_category_benefit",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        serialNo,
                        latitude,
                        longitude,
                        categoryCodes,
                        brandCodes,
                        shopCodes,
                        branchCodes,
                        country,
                        zone,
                        detailedSearch,
                        detailedSearchParam,
                        MemberAttributeManager.getValue("attribute_manage_code")
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .map(response -> {
                    if (response.benefitDataList == null) {
                        return response;
                    }
                    // Rewritten in place; the list order stays as the server sent it.
                    for (BenefitData data : response.benefitDataList) {
                        data.url = Util.appendManageCodeToUrl(data.url);
                    }
                    return response;
                });
    }

    /**
     * Multi-category coupon search returning an unstarted Observable with no URL rewrite. After
     * the install id come the short, middle and big categories, the company, brand and branch
     * codes, a fixed "3", coloringStationCode, couponNos, the stored attribute_manage_code,
     * areaName, the int coordinates and the search values from simpleSearch to reservationService.
     */
    public static Observable<MaBaasApiGetUserIndividualCouponResult> execGetUserIndividualMultiCategoryCoupon(
            String short_categories,
            String middle_categories,
            String big_categories,
            String company_codes,
            String brand_codes,
            String branch_codes,
            String coloringStationCode,
            String couponNos,
            String areaName,
            int latitude,
            int longitude,
            String simpleSearch,
            String detailedSearch,
            String massValue,
            String singleBrandSearch,
            String reservationService,
            String memberNo,
            String areaCode,
            ErrorHandler errorHandler) {
        // Many same-typed values travel by position here, so any change to the parameters of
        // MaBaasApi.getUserIndividualMultiCategoryCoupon must be mirrored in exactly the same
        // order.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getUserIndividualMultiCategoryCoupon(
                        "get_user_individual_multi_category_coupon",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        short_categories,
                        middle_categories,
                        big_categories,
                        company_codes,
                        brand_codes,
                        branch_codes,
                        "3",
                        coloringStationCode,
                        couponNos,
                        MemberAttributeManager.getValue("attribute_manage_code"),
                        areaName,
                        latitude,
                        longitude,
                        simpleSearch,
                        detailedSearch,
                        massValue,
                        singleBrandSearch,
                        reservationService
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction());
    }

    /**
     * Increments a benefit's view counter for a shop. incrementCount is a String here, unlike the
     * int count of execCommonCouponViewInc, so the caller formats it, e.g. "1".
     */
    public static Subscription execBenefitViewInc(
            String benefitId,
            String shopId,
            String incrementType,
            String incrementCount,
            String areaCode,
            String memberNo,
            Observer<MaBaasApiBenefitViewIncResult> observer,
            ErrorHandler errorHandler) {
        if (observer == null) return null;
        if (errorHandler == null) return null;
        // areaCode and memberNo fill the caller slots. benefitId, shopId, the stored
        // attribute_manage_code, incrementType and incrementCount follow.
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .benefitViewInc(
                        "benefit_view_inc",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId(),
                        benefitId,
                        shopId,
                        MemberAttributeManager.getValue("attribute_manage_code"),
                        incrementType,
                        incrementCount
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Requests an API status using only the fixed block, with areaCode and memberNo in the caller
     * slots and nothing appended. It subscribes without null checks.
     */
    public static Subscription execGetTOBUApiStatus(String memberNo, String areaCode, Observer<MaBaasApiGetTOBUApiStatusResult> observer, ErrorHandler errorHandler) {
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getTOBUApiStatus(
                        "get_tobu_api_status",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        memberNo,
                        PreferencesManager.getInstallId()
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Sorts a finished result for logging and, for the maintenance error code, can show the
     * maintenance dialog. A null result means no body arrived; "ok" is success; anything else is a
     * failure whose message is errorMsg or a fixed fallback text. It returns nothing and throws
     * nothing, so the caller still decides how to continue.
     */
    public static void checkApiFailure(MaBaasApiBaseResult apiResult, Activity baseActivity, CoordinatorLayout frameLayout, boolean isShowUnderMaintenance) {
        // A null result is only logged, with no dialog, whatever isShowUnderMaintenance says.
        if (apiResult == null) {
            LogUtil.d("MaBaasApiUtil#checkApiFailure: 通信できませんでした");
        } else {
            // Putting the literal first makes a null stat safe: it falls to the failure branch
            // instead of throwing.
            if ("ok".equals(apiResult.stat)) {
                LogUtil.d("MaBaasApiUtil#checkApiFailure: stat ok");
            } else {
                // The message is built only for the log lines. The dialog below receives
                // apiResult.errorMsg directly, so it never shows the fallback text.
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(apiResult.errorMsg)) {
                    sb.append(apiResult.errorMsg);
                } else {
                    sb.append("通信に失敗しました。");
                }

                // Maintenance is recognised only when errorCode equals the code of
                // ErrorCode.UNDER_MAINTENANCE; any other failure code is just logged.
                if (!TextUtils.isEmpty(apiResult.errorCode)
                        && ErrorCode.UNDER_MAINTENANCE.getCode().equals(apiResult.errorCode)) {
                    LogUtil.d("MaBaasApiUtil#checkApiFailure: " + sb.toString());
                    // Passing false logs the maintenance state without showing the dialog.
                    if (isShowUnderMaintenance) {
                        // メンテナンス画面の表示
                        DialogUtil.showUnderMaintenance(baseActivity, apiResult.errorMsg);
                    }
                } else {
                    LogUtil.d("MaBaasApiUtil#checkApiFailure: " + sb.toString());
                }
            }
        }
    }

    /**
     * Convenience overload that passes true, so a matching maintenance code always shows the
     * dialog.
     */
    public static void checkApiFailure(MaBaasApiBaseResult apiResult, Activity baseActivity, CoordinatorLayout frameLayout) {
        checkApiFailure(apiResult, baseActivity, frameLayout, true);
    }

    /**
     * Sends repeatMileStatus together with serialNo, which fills the second caller slot. The
     * stored attribute_manage_code is appended before the status.
     */
    public static Subscription execGetTOBURepeatMile(
            String serialNo,
            String areaCode,
            String repeatMileStatus,
            Observer<MaBaasApiGetTOBURepeatMileResult> observer,
            ErrorHandler errorHandler) {
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .getTOBURepeatMile(
                        "get_tobu_repeat_mile",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        serialNo,
                        PreferencesManager.getInstallId(),
                        MemberAttributeManager.getValue("attribute_manage_code"),
                        repeatMileStatus
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Sends the member_info command as execMemberInfo does, but through a different MaBaasApi
     * method with a different field set. memberNo is the first caller value and loginMemberNo the
     * second. The form fields follow in declaration order, from go_first_page_flag to addr1.
     */
    public static Subscription execMemberInfoTobu(String go_first_page_flag, String user_id, String password1, String password2, String checkExistFlag,
                                                  String transLastName, String last_name, String transFirstName, String first_name, String transLastNameKana, String last_name_kana,
                                                  String transFirstNameKana, String first_name_kana, String birthDay, String sex, String hanayaka_no, String mail1, String mail2,
                                                  String hanayaka_contact_code, String phone_number, String zip_code, String prefecture, String jiscode, String addr1,
                                                  String loginMemberNo,
                                                  String memberNo,
                                                  Observer<MaBaasApiMemberInfoResult> observer, ErrorHandler errorHandler) {
        if (observer == null) {
            return null;
        }
        if (errorHandler == null) {
            return null;
        }
        return getRestAdapter(errorHandler)
                .create(MaBaasApi.class)
                .memberInfoTobu(
                        "member_info",
                        memberNo,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        loginMemberNo,
                        PreferencesManager.getInstallId(),
                        go_first_page_flag, user_id, password1, password2, checkExistFlag,
                        transLastName, last_name, transFirstName, first_name,
                        transLastNameKana, last_name_kana, transFirstNameKana, first_name_kana,
                        birthDay, sex, hanayaka_no, mail1, mail2,
                        hanayaka_contact_code, phone_number, zip_code, prefecture, jiscode,
                        addr1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Publishes a coupon for a number plate and coupon number. manageCode fills the second caller
     * slot. After the install id come the stored attribute_manage_code, held in a local named
     * memberNo, then number_plate and couponNo.
     */
    public static Subscription execPublishCoupon(String number_plate, String couponNo, String manageCode,
                                                 String areaCode,
                                                 Observer<MaBaasApiPublishCouponResult> observer, ErrorHandler errorHandler) {
        if (observer == null) {
            return null;
        }
        if (errorHandler == null) {
            return null;
        }
        // Holds the attribute_manage_code member attribute, read once at call time; the variable's
        // name does not change which value is sent.
        String memberNo = MemberAttributeManager.getValue("attribute_manage_code");
        return getRestAdapter(errorHandler).create(MaBaasApi.class)
                .publishCoupon(
                        "publish_coupon",
                        areaCode,
                        "2",
                        Build.VERSION.RELEASE,
                        null,
                        "imei_disable_device",
                        ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                        "1.6.6",
                        Locale.getDefault().toString(),
                        CreateMd5.createDigest("imanaraimei_disable_device"),
                        manageCode,
                        PreferencesManager.getInstallId(),
                        memberNo,
                        number_plate,
                        couponNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MABaasApiCommonResponseAction())
                .subscribe(observer);
    }

    /**
     * Shared doOnNext step on every request in this class. It runs on the main thread before any
     * map or observer callback and seeds the stored install id from the first successful response,
     * so later requests send that id through PreferencesManager.getInstallId().
     */
    static class MABaasApiCommonResponseAction implements Action1<MaBaasApiBaseResult> {
        @Override
        public void call(MaBaasApiBaseResult result) {
            // A null result is ignored, so an empty body does not stop the chain at this step.
            if (result == null) {
                return;
            }
            // Failed results never touch the install id, even when they carry one.
            if ("ok".equals(result.stat)) {
                LogUtil.d("MABaasApiCommonResponseAction call: " + result.getClass().getName());
                // インストールIDの取得
                if (TextUtils.isEmpty(PreferencesManager.getInstallId())
                        && !TextUtils.isEmpty(result.installId)) {
                    // Writes only when nothing is stored and the response carries a non-empty id,
                    // so the first id wins. Because every call reaches this step on the main
                    // thread, two responses cannot race here; a later, different id is simply
                    // ignored.
                    PreferencesManager.setInstallId(result.installId);
                }
            }
        }
    }

    /**
     * Maps publish-timing choices to string codes of the kind the collection-card calls take as
     * publishTimingType: MANAGED_CODE_LINKAGE is "1" and CODE_SPECIFICATION is "5".
     */
    public enum PublishTimingType {
        MANAGED_CODE_LINKAGE("1"),
        CODE_SPECIFICATION("5");

        /**
         * Set once in the constructor and never reassigned.
         */
        private String publishCode;
        PublishTimingType(String publishCode) {
            this.publishCode = publishCode;
        }

        /**
         * Returns the wire code, for example "5" for CODE_SPECIFICATION, for use where a String
         * timing type is expected.
         */
        public String getCode() {
            return publishCode;
        }
    }
}
