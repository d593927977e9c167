/*
 * Builds ready-to-subscribe requests for registering, deleting and listing parent-child relations
 * by filling every FamilyRelationApi field the caller does not supply. Each public method creates
 * a fresh Retrofit adapter against the current MA_BAAS_API_DOMAIN, sharing one lazily built
 * OkHttpClient, then passes fixed device and app values, stored ids and the caller's arguments in
 * the interface's parameter order. The returned Observable sends nothing until subscribed; the
 * request then runs on a new thread and results arrive on the Android main thread.
 */
package jp.co.galrezo.api

import android.os.Build

import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.cipher.CreateMd5
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import com.squareup.okhttp.OkHttpClient

import java.util.Locale
import java.util.concurrent.TimeUnit

import jp.co.galrezo.api.entity.ChildRelationResponse
import jp.co.galrezo.util.LoginUtil

import retrofit.RestAdapter
import retrofit.client.OkClient

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object FamilyRelationApiImpl {

    /**
     * Built on first use and shared by every adapter so its connection pool is reused; connecting
     * and reading each give up after 30 seconds, which surfaces as an error on the Observable.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient().apply {
            setConnectTimeout(30, TimeUnit.SECONDS)
            setReadTimeout(30, TimeUnit.SECONDS)
        }
    }

    /**
     * A new adapter is built per call, so a change to MA_BAAS_API_DOMAIN takes effect on the next
     * request; replies are parsed as XML.
     */
    private fun create(): FamilyRelationApi {
        // Request bodies carry passwords, so they are not logged
        return RestAdapter.Builder()
            .setEndpoint(ModuleSettingManager.MA_BAAS_API_DOMAIN)
            .setConverter(SimpleXmlConverter())
            .setClient(OkClient(client))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .build()
            .create(FamilyRelationApi::class.java)
    }

    /**
     * Sent as e_btn_kind; register and delete both use ACT_PARENT_CHILD_RELATION, so this value
     * alone separates the two operations.
     */
    private const val KIND_REGISTER = "regist"
    private const val KIND_DELETE = "delete"

    private const val ACT_PARENT_CHILD_RELATION = "parent_child_relation"
    private const val ACT_GET_PARENT_CHILD_RELATION_LIST = "get_parent_child_relation_list"

    private const val BRANCH_NO = "1"

    fun registerChildRelation(
        windowId: String,
        userAgent: String,
        parentMemberId: String?,
        childMemberId: String?,
        childBirth: String?,
        childPassword: String?,
        parentPassword: String?
    ): Observable<MaBaasApiBaseResult> {
        // The manage code comes from the stored member attributes and the member number from
        // LoginUtil, both read when this method runs rather than when the Observable is
        // subscribed.
        val attribute = MemberAttributeManager.getValue("attribute_manage_code")
        // The check code is an MD5 digest of a fixed string, so it is identical on every call, and
        // the same shop app id goes out under both a_shop_account_app_id and n_shop_account_app_id
        // while the user token is always null. Keep parentPassword before childPassword here even
        // though this method's own parameters list them the other way round, because the interface
        // expects that order.
        return create().registerFamilyRelation(
            ACT_PARENT_CHILD_RELATION,
            "2",
            PreferencesManager.getInstallId(),
            Build.VERSION.RELEASE,
            "imei_disable_device",
            ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
            "1.6.6",
            Locale.getDefault().toString(),
            CreateMd5.createDigest("imanaraimei_disable_device"),
            windowId,
            userAgent,
            null,
            LoginUtil.getMemberNo(),
            attribute,
            ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
            parentMemberId,
            childMemberId,
            childBirth,
            BRANCH_NO,
            parentPassword,
            childPassword,
            KIND_REGISTER
        )
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Omits the child's birthday and password, and passes window id and user agent through as
     * nullable because the delete call accepts null for both.
     */
    fun deleteChildRelation(
        windowId: String?,
        userAgent: String?,
        parentMemberId: String?,
        childMemberId: String?,
        parentPassword: String?
    ): Observable<MaBaasApiBaseResult> {
        val attribute = MemberAttributeManager.getValue("attribute_manage_code")
        return create().deleteFamilyRelation(
            ACT_PARENT_CHILD_RELATION,
            "2",
            PreferencesManager.getInstallId(),
            Build.VERSION.RELEASE,
            "imei_disable_device",
            ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
            "1.6.6",
            Locale.getDefault().toString(),
            CreateMd5.createDigest("imanaraimei_disable_device"),
            windowId,
            userAgent,
            null,
            LoginUtil.getMemberNo(),
            attribute,
            ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
            parentMemberId,
            childMemberId,
            BRANCH_NO,
            parentPassword,
            KIND_DELETE
        )
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the other two calls it reads no member number or manage code, and it answers with a
     * ChildRelationResponse instead of the base result.
     */
    fun getChildRelation(
        windowId: String,
        userAgent: String,
        parentMemberId: String
    ): Observable<ChildRelationResponse> {
        return create().getChildRelation(
            ACT_GET_PARENT_CHILD_RELATION_LIST,
            "2",
            PreferencesManager.getInstallId(),
            Build.VERSION.RELEASE,
            "imei_disable_device",
            ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
            "1.6.6",
            Locale.getDefault().toString(),
            CreateMd5.createDigest("imanaraimei_disable_device"),
            windowId,
            userAgent,
            null,
            ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
            parentMemberId
        )
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
    }

}
