/*
 * Keeps the logged-in member's credentials: three values stored encrypted in SharedPreferences are
 * decrypted on first read and held in memory until clearCache or logout. Login state is a single
 * boolean preference, and attemptLogin branches on it. Logged-in callers go straight to the target
 * screen. Others are sent to LoginActivity with the target carried as an intent extra, which
 * proceedLogin reads back after sign-in. Logout removes stored keys, the in-memory and image
 * caches, and member attributes, and only logout then returns to the top screen.
 */
package jp.co.galrezo.util

import android.content.Intent

import com.bumptech.glide.Glide
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.module.stamp.StampCardActivity
import com.lv.imanara.module.stamp.StampRallyActivity

import java.util.HashMap

import jp.co.galrezo.filter.coupon.CommonCouponActivity
import jp.co.galrezo.ui.HomeActivity
import jp.co.galrezo.ui.LoginActivity
import jp.co.galrezo.ui.member.MemberInfoActivity

import kotlin.jvm.JvmStatic

/** === LoginUtil ===
 *  ログイン、及びログアウト時に必要なメソッドを提供する
 */
object LoginUtil {

    // 会員No. ログイン時のみ使用
    private var cacheMemberNo: String? = null

    // 会員Noに対するパスワード ログイン時のみ使用
    private var cacheSecret: String? = null

    // 会員Noに対するメールアドレス ログイン時のみ使用
    private var cacheMailAddress: String? = null

    // 会員ランク
    var rankCd: String? = null

    // 次会員ランク
    var nextRankCd: String? = null

    // 次会員ランクまでの進捗率
    var nextRankRate: String? = null

    /**
     * ログイン時に渡すパラメーターENUM
     */
    enum class LoginProceed {
        /**
         * Entries travel between screens as a Serializable extra under login_proceed; SCRATCH is
         * the one value afterLoginTransition ignores, being routed to transitionScratch instead.
         */
        TOP, /** Top画面に戻る */
        COUPON, /** クーポン画面に戻る */
        STAMP_CARD, /** スタンプカード画面に戻る */
        STAMP_RALLY, /** スタンプラリー画面に戻る */
        MY_PAGE, /** マイページ画面に戻る */
        SCRATCH /** スクラッチに進む */
    }

    /**
     * ログイン状態を取得する
     * @return ログイン状態
     */
    fun isLogin(): Boolean = SharedPreferencesUtil.getBoolean("login_proceed_flg", false)

    /**
     * 会員Noを取得する
     * @return 会員No
     */
    fun getMemberNo(): String {
        // Decrypts only while the cache is null or empty, so a decrypted empty string is retried
        // on every call; if nothing is decrypted the method returns an empty string, never null.
        if (cacheMemberNo.isNullOrEmpty()) SharedPreferencesUtil.getString("tobupo_member_encrypt")?.let {
            cacheMemberNo = KeyStoreUtil.decrypt(it)
        }
        return cacheMemberNo ?: ""
    }

    /**
     * 会員Noに対するパスワードを取得する
     * @return パスワード
     */
    fun getSecret(): String {
        if (cacheSecret.isNullOrEmpty()) SharedPreferencesUtil.getString("tobupo_pw_encrypt")?.let {
            cacheSecret = KeyStoreUtil.decrypt(it)
        }
        return cacheSecret ?: ""
    }

    /**
     * 会員Noに対するメールアドレスを取得する
     * @return メールアドレス
     */
    fun getAuthId(): String {
        if (cacheMailAddress.isNullOrEmpty()) SharedPreferencesUtil.getString("tobupo_mail_encrypt")?.let {
            cacheMailAddress = KeyStoreUtil.decrypt(it)
        }
        return cacheMailAddress ?: ""
    }

    // Callers read these as properties too; each is the same value as its getter above.
    @get:JvmName("memberNoValue") val memberNo: String get() = getMemberNo()
    /**
     * JvmName is required: the default getter for secret would compile to getSecret() and clash
     * with the function of that name; the same holds for memberNo and authId.
     */
    @get:JvmName("secretValue") val secret: String get() = getSecret()
    @get:JvmName("authIdValue") val authId: String get() = getAuthId()

    /**
     * 各メンバー変数を保持しているキャッシュを削除する
     */
    fun clearCache() {
        // Only the in-memory copies go; the encrypted preferences stay, so the next getter call
        // decrypts them again.
        cacheMailAddress = null
        cacheMemberNo = null
        cacheSecret = null
    }

    /**
     * 各種ログアウト処理
     * (注意) 画面遷移等の処理は行わない
     * @param activity MAActivity
     */
    private fun logoutProcess(activity: MAActivity) {

        // 各種端末内に保持している情報を削除
        SharedPreferencesUtil.remove("tobupo_member_encrypt")
        SharedPreferencesUtil.remove("tobupo_pw_encrypt")
        SharedPreferencesUtil.remove("tobupo_mail_encrypt")
        // 認証済み電話番号
        SharedPreferencesUtil.remove("tobupo_sms_auth_flag")
        // SharedPreferencesUtilの削除
        SharedPreferencesUtil.remove("login_proceed_flg")
        SharedPreferencesUtil.remove("send_manage_code_flg")
        SharedPreferencesUtil.remove("collection_card_result")
        SharedPreferencesUtil.remove("selected_image_url")
        SharedPreferencesUtil.remove("selected_image_id")
        SharedPreferencesUtil.remove("new_collection_card")
        SharedPreferencesUtil.remove("server_update_time")
        SharedPreferencesUtil.remove("key_daily_play_game_")

        // 画像キャッシュクリア
        Glide.get(activity).apply {
            // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
            // split; the disk clear finishes asynchronously, after this method returns.
            clearMemory()
            Thread(Runnable {
                clearDiskCache()
            }).start()
        }

        // キャッシュクリア
        cacheMemberNo = null
        cacheSecret = null
        cacheMailAddress = null
        // Unlike clearCache, this also resets rankCd.
        rankCd = null

        // Pasmo ID
        CardUtil.clearPasmoId()
        // 独自コード項目をクリア
        MemberAttributeManager.setValue("attribute_manage_code", null)

        // 会員属性クリア
        User.getInstance().updateServerMemberAttribute(activity, null)

        // 独自コード送信する
        PreferencesManager.setShouldSetManageCode(true)
    }

    /**
     * ログアウト処理2
     * 各種ログアウト処理を行う。(Top画面に遷移しない)
     * @param activity MAActivity
     */
    fun logoutDoNotTransTop(activity: MAActivity) {
        logoutProcess(activity)
    }

    /**
     * ログアウト処理
     * 各種ログアウト処理を行う。(Top画面に遷移する)
     * @param activity MAActivity
     */
    fun logout(activity: MAActivity) {
        logoutProcess(activity)
        // Navigation happens only after all local state is cleared, so the top screen starts in
        // the logged-out state.
        Logic(activity).transTop(HashMap())
    }

    /**
     * ログイン処理
     * @param activity MAActivity
     * @param loginProceed ログイン後の遷移先
     */
    @JvmStatic
    fun attemptLogin(activity: MAActivity, loginProceed: LoginProceed?) {
        // ログイン済みの場合は遷移処理を実施
        if (isLogin()) {
            afterLoginTransition(activity, loginProceed)
        }
        // 未ログイン時はログイン画面へ遷移
        else LoginActivity::class.java.let {
            activity.startActivity(Intent(activity, it).apply {
                // CLEAR_TOP reuses an existing LoginActivity in the task and closes activities
                // above it instead of stacking another login screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("login_proceed", loginProceed)
            })
        }
    }

    /**
     * ログイン処理
     * @param activity MAActivity
     * @param loginProceed ログイン後の遷移先
     * @param isVisibleBackButton 戻るボタンを表示するか
     */
    @JvmStatic
    fun attemptLogin(activity: MAActivity, loginProceed: LoginProceed?, isVisibleBackButton: Boolean) {
        // ログイン済みの場合は遷移処理を実施
        if (isLogin()) {
            // This overload ignores loginProceed when already logged in and always opens the
            // scratch screen; loginProceed matters only on the LoginActivity path.
            transitionScratch(activity, isVisibleBackButton)
        } else LoginActivity::class.java.let {
            activity.startActivity(Intent(activity, it).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("login_proceed", loginProceed)
                putExtra("reflection_parameter", isVisibleBackButton)
            })
        }
    }

    /**
     * ログイン後の処理
     * @param activity MAActivity
     * @param intent Intent
     */
    fun proceedLogin(activity: MAActivity, intent: Intent) {
        // Precondition: the intent must carry a LoginProceed under login_proceed; the non-null
        // cast throws if it is missing.
        val loginProceed = intent.getSerializableExtra("login_proceed") as LoginProceed
        // スクラッチ以外は遷移先へ遷移
        if (loginProceed != LoginProceed.SCRATCH) {
            afterLoginTransition(activity, loginProceed)
            // The login screen is closed only on this branch; the scratch branch leaves it on the
            // back stack.
            activity.finish()
        } else {
            // Defaults to true when the extra is absent, e.g. a SCRATCH target sent by the
            // two-argument attemptLogin, which never sets reflection_parameter.
            val frontVisibleFlg = intent.getBooleanExtra("reflection_parameter", true)
            transitionScratch(activity, frontVisibleFlg)
        }
    }

    /**
     * ログイン後の遷移処理
     * @param loginProceed ログイン後の遷移先
     */
    private fun afterLoginTransition(activity: MAActivity, loginProceed: LoginProceed?) {
        // Maps each target to an activity class; SCRATCH and null fall to else and start no
        // activity.
        when (loginProceed) {
            LoginProceed.TOP -> {
                navigate(activity, HomeActivity::class.java)
            }
            LoginProceed.COUPON -> {
                navigate(activity, CommonCouponActivity::class.java)
            }
            LoginProceed.STAMP_CARD -> {
                navigate(activity, StampCardActivity::class.java)
            }
            LoginProceed.STAMP_RALLY -> {
                navigate(activity, StampRallyActivity::class.java)
            }
            LoginProceed.MY_PAGE -> {
                navigate(activity, MemberInfoActivity::class.java)
            }
            else -> Unit
        }
    }

    /**
     * 画面遷移ヘルパー
     * @param activity MAActivity
     */
    private fun <T> navigate(activity: MAActivity, clazz: Class<T>) {
        Logic(activity).initTransIntent(HashMap(), clazz, true)
    }

    /**
     *  スクラッチ画面への遷移
     *  @param enableButton バックボタン
     */
    private fun transitionScratch(activity: MAActivity, enableButton: Boolean) {
        Logic(activity).execScratch(enableButton)
    }
}
