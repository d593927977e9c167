/*
 * Declares the Retrofit interface for the family-relation calls, which all POST a form to the same
 * /platformapi path and differ in the act and e_btn_kind values and in the fields they send.
 * Registering and deleting share one act and are told apart by e_btn_kind, while listing uses its
 * own act and expects a ChildRelationResponse instead of the base result. Callers go through
 * FamilyRelationApiImpl, which fills the fixed device and app fields and picks the threads.
 */
package jp.co.galrezo.api

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult

import jp.co.galrezo.api.entity.ChildRelationResponse

import retrofit.http.Field
import retrofit.http.FormUrlEncoded
import retrofit.http.Header
import retrofit.http.Headers
import retrofit.http.POST

import rx.Observable

interface FamilyRelationApi {

    /**
     * Arguments are matched by position, and most are plain Strings, so swapping two of them in a
     * caller still compiles but sends each value under the other field name; Retrofit leaves out
     * any form field whose value is null.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/platformapi")
    fun registerFamilyRelation(
        @Field("act") parentChild: String,
        @Field("n_platform") nPlatform: String,
        @Field("a_install_id") installId: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_shop_account_app_id") versionId: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_app_locale") state: String,
        @Field("a_check_code") checkCodeCheck: String,
        @Field("a_window_id") windowId: String,
        @Header("User-Agent") user_gent: String,
        @Field("a_user_token") userToken: String?,
        @Field("n_kaiin_no") kaiin_no: String?,
        @Field("a_manage_code") manage_code: String?,
        @Field("n_shop_account_app_id") account_app_id: String,
        @Field("n_parent_member_id") parent_member_id: String?,
        @Field("n_child_member_id") child_member_id: String?,// 子供の会員番号
        @Field("n_child_birth") child_birth: String?,// 子供の誕生日
        @Field("n_branch_no") venueParentNo: String,
        @Field("a_parent_password") parentPassword: String?,// 親のパスワード
        @Field("a_child_password") childPassword: String?,// 子供のパスワード
        @Field("e_btn_kind") btn_kind: String
    ): Observable<MaBaasApiBaseResult>


    /**
     * Takes the same fields as registration minus the child's birthday and password, and here the
     * window id and User-Agent may be null.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/platformapi")
    fun deleteFamilyRelation(
        @Field("act") parentChild: String,
        @Field("n_platform") nPlatform: String,
        @Field("a_install_id") installId: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_shop_account_app_id") versionId: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_app_locale") state: String,
        @Field("a_check_code") checkCodeCheck: String,
        @Field("a_window_id") windowId: String?,
        @Header("User-Agent") user_gent: String?,
        @Field("a_user_token") userToken: String?,
        @Field("n_kaiin_no") kaiin_no: String?,
        @Field("a_manage_code") manage_code: String?,
        @Field("n_shop_account_app_id") account_app_id: String,
        @Field("n_parent_member_id") parent_member_id: String?,
        @Field("n_child_member_id") child_member_id: String?,// 子供の会員番号
        @Field("n_branch_no") venueParentNo: String,
        @Field("a_parent_password") parentPassword: String?,// 親のパスワード
        @Field("e_btn_kind") btn_kind: String
    ): Observable<MaBaasApiBaseResult>


    /**
     * Sends no member number or manage code, and the parent member id is required here, unlike in
     * the other two calls; the body is turned into ChildRelationResponse by whatever converter the
     * adapter was built with.
     */
    @FormUrlEncoded
    @Headers(CONTENT_TYPE)
    @POST("/platformapi")
    fun getChildRelation(
        @Field("act") parentChild: String,
        @Field("n_platform") nPlatform: String,
        @Field("a_install_id") installId: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_shop_account_app_id") versionId: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_app_locale") state: String,
        @Field("a_check_code") checkCodeCheck: String,
        @Field("a_window_id") windowId: String,
        @Header("User-Agent") user_gent: String,
        @Field("a_user_token") userToken: String?,
        @Field("n_shop_account_app_id") account_app_id: String,
        @Field("n_parent_member_id") parent_member_id: String
    ): Observable<ChildRelationResponse>

    /**
     * The header has to be a compile-time constant to be usable inside the annotations above,
     * which is why it is a const in the companion object.
     */
    companion object {
        private const val CONTENT_TYPE = "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"
    }
}
