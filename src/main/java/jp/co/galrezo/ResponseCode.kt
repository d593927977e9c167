/*
 * Maps status codes from API responses to the app's reaction: a dialog, a silent pass, a logout,
 * or one re-authentication followed by a replay of the failed call. Each public handler takes the
 * status code of a response and returns false when the caller should go on using the response, and
 * true when the handler has already dealt with the outcome and the caller should stop. Handlers
 * differ in which codes they accept and which message strings they pick, and any code they do not
 * list falls through to a generic error dialog. On AUTH_ERROR the handlers that take proceedApi
 * run retryCertification, which authenticates again asynchronously and replays the call at most
 * once before logging out.
 */
package jp.co.galrezo

import androidx.appcompat.app.AlertDialog
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.util.KeyStoreUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util

/**
 * Holds no state of its own; handlers build and show dialogs directly on the given activity, so
 * callers must run them where UI work is allowed.
 */
object ResponseCode {

    /**
     * Public, like the two SMS codes below, so callers can compare status codes themselves; the
     * other codes are matched only inside this object.
     */
    const val SUCCESS = "000"
    /**
     * The API_ERROR branches log only when the detail code differs from this value, and a null
     * detail code also differs and is logged.
     */
    private const val DETAIL_SUCCESS = "0000"
    private const val PHONE_NUMBER_AUTH_API_ERROR = "136"
    private const val PHONE_NUMBER_AUTH_STATUS_UNREGISTERED = "137"
    const val SMS_UNAUTHENTICATED_ERROR = "130"
    const val SMS_INFO_UNREGISTERED = "131"
    private const val API_ERROR = "050"
    private const val SERVER_ERROR = "099"
    private const val NON_MEMBER = "001"
    private const val AUTH_ERROR = "002"
    private const val SMS_AUTH_ERROR = "132"
    private const val SMS_CODE_EXPIRED_ERROR = "133"
    private const val STATUS_AUTH_NOT_AUTHENTICATED = "138"
    private const val STATUS_AUTH_NOT_COMPLETED = "139"
    private const val STATUS_AUTH_ERROR = "140"
    private const val ALREADY_REGISTERED_LINKED_CREDIT_CARD_ERROR = "084"
    private const val ALREADY_REGISTERED_LINKED_CARD_ERROR = "087"
    private const val CARD_NOT_REGISTERED_ERROR = "029"
    private const val INVALID_CARD_ERROR = "031"
    private const val PASMO_SOURCE_ERROR = "085"
    private const val PASMO_IDI_CHECK_ERROR = "110"
    private const val LINKING_CARD_AUTHENTICATION_ERROR = "089"
    private const val SOURCE_AND_TARGET_MEMBERS_MASMATCH_ERROR = "100"
    private const val CHILD_CREDIT_CARD_SWITCHING_ERROR = "092"
    private const val SOURCE_CARD_SWITCHING_ERROR = "096"
    private const val SOURCE_AND_TARGET_MEMBERS_MATCH_ERROR = "109"
    private const val POINT_APPER_LIMIT_OVER = "111"
    private const val POINT_USE_LIMIT_OVER = "113"
    private const val BALANCE_DEFICIT_ERROR = "010"
    private const val APP_CARD_LIMIT_ERROR = "107"
    private const val LINKED_CARD_RANK_INTEGRATION_ERROR = "116"
    private const val LINKED_CARD_YEAR_END_RESPONSE_ERROR = "117"

    /**
     * Checks the status of a login call. SUCCESS and the two SMS codes return false without a
     * dialog, leaving the caller to branch on them. NON_MEMBER and AUTH_ERROR both show
     * login_invalid, while SERVER_ERROR and every unknown code show g_servererror and return true.
     */
    fun loginAuth(activity: MAActivity, statusCd: String): Boolean
    {
        when (statusCd) {
            SUCCESS -> {
                return false
            }
            NON_MEMBER -> {
                Util.showDialog(activity, R.string.login_invalid)
                return true
            }
            AUTH_ERROR -> {
                Util.showDialog(activity, R.string.login_invalid)
                return true
            }
            SERVER_ERROR -> {
                Util.showDialog(activity, R.string.g_servererror)
                return true
            }
            SMS_UNAUTHENTICATED_ERROR -> {
                return false
            }
            SMS_INFO_UNREGISTERED -> {
                return false
            }
            else -> {
                Util.showDialog(activity, R.string.g_servererror)
                return true
            }
        }
    }

    /**
     * Handles calls that can be replayed with a single Boolean retry flag. On AUTH_ERROR it starts
     * re-authentication and returns true at once, before the asynchronous result arrives, so any
     * replay happens later through proceedApi. Callers pass isRetry false on the first attempt;
     * because the replay gets true, a second AUTH_ERROR ends in logout.
     */
    fun errorHandleWithReLogin(activity: MAActivity, statusCd: String, proceedApi: (Boolean) -> Unit, isRetry: Boolean): Boolean
    {
        when (statusCd) {
            SUCCESS -> {
                return false
            }
            API_ERROR -> {
                Util.showDialog(activity, R.string.g_servererror)
                return true
            }
            SERVER_ERROR -> {
                Util.showDialog(activity, R.string.g_servererror)
                return true
            }
            AUTH_ERROR -> {
                retryCertification(activity, proceedApi, isRetry)
                return true
            }
            else -> {
                // Any code not matched above, including an empty string, shows g_servererror and
                // stops the caller.
                Util.showDialog(activity, R.string.g_servererror)
                return true
            }
        }
    }

    /**
     * Same flow for calls that carry a point amount and a CardType; both values are handed back
     * unchanged to proceedApi on replay. Codes 111 and 010 both show the point-shortage message
     * and 113 shows the pasmo_exchange message, each through showChargeErrorDialog instead of the
     * generic dialog.
     */
    fun errorHandleWithReLogin(activity: MAActivity, statusCd: String, proceedApi: (Long, CardType, Boolean) -> Unit, point: Long, cardType: CardType, isRetry: Boolean): Boolean
    {
        when (statusCd) {
            SUCCESS -> {
                return false
            }
            API_ERROR -> {
                Util.showDialog(activity, R.string.g_servererror)
                return true
            }
            SERVER_ERROR -> {
                Util.showDialog(activity, R.string.g_servererror)
                return true
            }
            AUTH_ERROR -> {
                retryCertification(activity, proceedApi, point, cardType, isRetry)
                return true
            }
            POINT_APPER_LIMIT_OVER -> {
                Util.showChargeErrorDialog(activity, R.string.exchange_miles_dialog_point_shortage_error)
                return true
            }
            POINT_USE_LIMIT_OVER -> {
                Util.showChargeErrorDialog(activity, R.string.pasmo_exchange_two_times_more_error)
                return true
            }
            BALANCE_DEFICIT_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.exchange_miles_dialog_point_shortage_error)
                return true
            }
            else -> {
                Util.showDialog(activity, R.string.g_servererror)
                return true
            }
        }
    }

    /**
     * Handler without re-login. APP_CARD_LIMIT_ERROR returns false like SUCCESS, so the caller
     * continues and must handle that code itself. Any other code shows g_servererror and returns
     * true, including AUTH_ERROR, which here triggers no re-authentication.
     */
    fun errorHandle(activity: MAActivity, statusCd: String, detailCd: String?, errorMsg: String?): Boolean
    {
        when (statusCd) {
            SUCCESS -> {
                return false
            }
            API_ERROR -> {
                Util.showDialog(activity, R.string.g_servererror )

                // Runs after the dialog has been shown, so logging never delays the message to the
                // user.
                if (detailCd != DETAIL_SUCCESS) {
                    LogUtil.d("[ApiError] errorHandle detailCd: $detailCd errorMsg: $errorMsg")
                }
                return true
            }
            APP_CARD_LIMIT_ERROR -> {
                return false
            }
            else -> {
                Util.showDialog(activity, R.string.g_servererror )
                return true
            }
        }
    }

    /**
     * Same as errorHandle, plus codes 116 and 117, which both show the card-registration
     * maintenance message instead of the generic server error.
     */
    fun cancellationOfCardRegistrationErrorHandle(activity: MAActivity, statusCd: String, detailCd: String?, errorMsg: String?): Boolean
    {
        when (statusCd) {
            SUCCESS -> {
                return false
            }
            API_ERROR -> {
                Util.showDialog(activity, R.string.g_servererror )

                if (detailCd != DETAIL_SUCCESS) {
                    LogUtil.d("[ApiError] errorHandle detailCd: $detailCd errorMsg: $errorMsg")
                }
                return true
            }
            APP_CARD_LIMIT_ERROR -> {
                return false
            }
            LINKED_CARD_YEAR_END_RESPONSE_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.system_maintenance_of_card_registration_function)
                return true
            }
            LINKED_CARD_RANK_INTEGRATION_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.system_maintenance_of_card_registration_function)
                return true
            }
            else -> {
                Util.showDialog(activity, R.string.g_servererror)
                return true
            }
        }
    }

    /**
     * Handles the result of an SMS code check. The two SMS-specific codes use their own
     * non-cancelable dialogs, so the user must press OK to dismiss them.
     */
    fun smsAuthErrorHandle(activity: MAActivity, statusCd: String, detailCd: String?, errorMsg: String?): Boolean
    {
        when (statusCd) {
            SUCCESS -> {
                return false
            }
            API_ERROR -> {
                Util.showDialog(activity, R.string.g_servererror )

                if (detailCd != DETAIL_SUCCESS) {
                    LogUtil.d("[ApiError] errorHandle detailCd: $detailCd errorMsg: $errorMsg")
                }
                return true
            }
            SMS_AUTH_ERROR -> {
                // For an invalid code, OK only closes the dialog and the current activity stays
                // open.
                AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.dialog_title_error))
                    .setMessage(activity.getString(R.string.sms_invalid))
                    .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                        dialog.cancel()
                    }
                    .setCancelable(false).show()
                return true
            }
            SMS_CODE_EXPIRED_ERROR -> {
                AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.dialog_title_error))
                    .setMessage(activity.getString(R.string.sms_timeout))
                    .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                        activity.finish()
                        dialog.cancel()
                    }
                    .setCancelable(false).show()
                return true
            }
            else -> {
                Util.showDialog(activity, R.string.g_servererror )
                return true
            }
        }
    }

    /**
     * Authenticates again with the stored auth id and secret. If authentication succeeds and
     * isRetry is false, it re-saves the returned member number in encrypted form and replays the
     * call with proceedApi(true). If isRetry is true it logs out instead, which caps the replay at
     * one. AUTH_ERROR logs out, and any other status shows g_servererror.
     */
    private fun retryCertification(activity: MAActivity, proceedApi: (Boolean) -> Unit, isRetry: Boolean)
    {
        PointInfinityApiImpl.authenticate(activity, LoginUtil.getAuthId(), LoginUtil.getSecret()).subscribe({ authenticationResponse ->
            when (authenticationResponse.status) {
                SUCCESS -> {
                    // isRetry true means this re-authentication was itself started by a call that
                    // had already been replayed once.
                    if (isRetry) {
                        // 一回リトライした状態で再度リトライの場合はエラー、トップへ
                        LoginUtil.logout(activity)
                    } else {
                        // 会員番号を暗号化して再保存
                        authenticationResponse.memberNo?.let {
                            // The member number is saved only when it is non-null; a null memberNo
                            // skips the save, but the call is still replayed.
                            SharedPreferencesUtil.setString("tobupo_member_encrypt", KeyStoreUtil.encrypt(activity, it))
                        }
                        // The caller receives true as isRetry, so its next AUTH_ERROR reaches the
                        // logout branch above.
                        proceedApi(true)
                    }
                }
                AUTH_ERROR -> {
                    LoginUtil.logout(activity)
                }
                else -> {
                    Util.showDialog(activity, R.string.g_servererror)
                }
            }
        },{
            // Runs when the authenticate stream signals an error; this path shows g_timeout and
            // neither retries nor logs out.
            Util.showDialog(activity, R.string.g_timeout)
        })
    }

    /**
     * Same as the Boolean overload, but it replays with the original point and cardType, so the
     * repeated call uses identical inputs.
     */
    private fun retryCertification(activity: MAActivity, proceedApi: (Long, CardType, Boolean) -> Unit, point: Long, cardType: CardType, isRetry: Boolean)
    {
        PointInfinityApiImpl.authenticate(activity, LoginUtil.getAuthId(), LoginUtil.getSecret()).subscribe({ authenticationResponse ->
            when (authenticationResponse.status) {
                SUCCESS -> {
                    if (isRetry) {
                        // 一回リトライした状態で再度リトライの場合はエラー、トップへ
                        LoginUtil.logout(activity)
                    } else {
                        // 会員番号を暗号化して再保存
                        authenticationResponse.memberNo?.let {
                            SharedPreferencesUtil.setString("tobupo_member_encrypt", KeyStoreUtil.encrypt(activity, it))
                        }
                        proceedApi(point, cardType, true)
                    }
                }
                AUTH_ERROR -> {
                    LoginUtil.logout(activity)
                }
                else -> {
                    Util.showDialog(activity, R.string.g_servererror)
                }
            }
        },{
            Util.showDialog(activity, R.string.g_timeout)
        })
    }

    /**
     * Handles card registration. Several distinct codes share one of three messages (wrong number,
     * duplicate, switching), and 116 and 117 show the maintenance message. AUTH_ERROR goes through
     * the same single re-authentication path as errorHandleWithReLogin.
     */
    fun registerTobuPointCardErrorHandle(activity: MAActivity, statusCd: String, proceedApi: (Boolean) -> Unit, isRetry: Boolean): Boolean
    {
        when (statusCd) {
            SUCCESS -> {
                return false
            }
            AUTH_ERROR -> {
                retryCertification(activity, proceedApi, isRetry)
                return true
            }
            CARD_NOT_REGISTERED_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.register_tobu_point_card_wrong_number_error)
                return true
            }
            INVALID_CARD_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.register_tobu_point_card_wrong_number_error)
                return true
            }
            ALREADY_REGISTERED_LINKED_CREDIT_CARD_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.register_tobu_point_card_duplicate_error)
                return true
            }
            ALREADY_REGISTERED_LINKED_CARD_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.register_tobu_point_card_duplicate_error)
                return true
            }
            LINKING_CARD_AUTHENTICATION_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.register_tobu_point_card_wrong_number_error)
                return true
            }
            CHILD_CREDIT_CARD_SWITCHING_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.register_tobu_point_card_wrong_number_error)
                return true
            }
            SOURCE_CARD_SWITCHING_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.register_tobu_point_card_switching_error)
                return true
            }
            SOURCE_AND_TARGET_MEMBERS_MATCH_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.register_tobu_point_card_duplicate_error)
                return true
            }
            LINKED_CARD_RANK_INTEGRATION_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.system_maintenance_of_card_registration_function)
                return true
            }
            LINKED_CARD_YEAR_END_RESPONSE_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.system_maintenance_of_card_registration_function)
                return true
            }
            else -> {
                // Unlisted codes, including NON_MEMBER and SERVER_ERROR, get the generic dialog
                // rather than a card-specific message.
                Util.showDialog(activity, R.string.g_servererror)
                return true
            }
        }
    }

    /**
     * Handles PASMO card registration with the same structure. INVALID_CARD_ERROR, 110 and 100
     * count as wrong-number cases, and 085 and 087 count as duplicates, each using the pasmo
     * message strings.
     */
    fun registerPasmoCardErrorHandle(activity: MAActivity, statusCd: String, proceedApi: (Boolean) -> Unit, isRetry: Boolean): Boolean
    {
        when (statusCd) {
            SUCCESS -> {
                return false
            }
            AUTH_ERROR -> {
                retryCertification(activity, proceedApi, isRetry)
                return true
            }
            INVALID_CARD_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.register_pasmo_card_wrong_number_error)
                return true
            }
            PASMO_SOURCE_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.register_pasmo_card_duplicate_error)
                return true
            }
            ALREADY_REGISTERED_LINKED_CARD_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.register_pasmo_card_duplicate_error)
                return true
            }
            PASMO_IDI_CHECK_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.register_pasmo_card_wrong_number_error)
                return true
            }
            SOURCE_AND_TARGET_MEMBERS_MASMATCH_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.register_pasmo_card_wrong_number_error)
                return true
            }
            LINKED_CARD_RANK_INTEGRATION_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.system_maintenance_of_card_registration_function)
                return true
            }
            LINKED_CARD_YEAR_END_RESPONSE_ERROR -> {
                Util.showChargeErrorDialog(activity, R.string.system_maintenance_of_card_registration_function)
                return true
            }
            else -> {
                Util.showDialog(activity, R.string.g_servererror)
                return true
            }
        }
    }


    /**
     * Handles the phone-number authentication call. API_ERROR and unknown codes use
     * serverErrorNew, which shows the status and detail codes to the user, while 136 and 137 share
     * one call_error dialog.
     */
    fun phoneNumberAuthenticationErrorHandle(activity: MAActivity, statusCd: String, detailCd: String?, errorMsg: String?): Boolean
    {
        when (statusCd) {
            /** 正常 */
            SUCCESS -> {
                return false
            }

            /** 何らかの理由で、(認証APIコール)に失敗 */
            API_ERROR -> {
                // The coded dialog is shown before logging, in the same order as the other
                // API_ERROR branches.
                serverErrorNew(activity, statusCd, detailCd)

                if (detailCd != DETAIL_SUCCESS) {
                    LogUtil.d("[ApiError] errorHandle detailCd: $detailCd errorMsg: $errorMsg")
                }
                return true
            }

            /** 認証不可
             認証APIサーバーエラー
             認証未登録データ */
            PHONE_NUMBER_AUTH_API_ERROR, PHONE_NUMBER_AUTH_STATUS_UNREGISTERED -> {
                // Both codes show the same call_error dialog that STATUS_AUTH_ERROR uses in
                // authenticationStatusErrorHandle, and OK only closes it.
                AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.call_error_title))
                    .setMessage(activity.getString(R.string.call_error_massage))
                    .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                        dialog.cancel()
                    }
                    .setCancelable(false)
                    .show()
                return true
            }


            else -> {
                // Unknown codes also show their status and detail codes, which lets the user
                // report the exact values.
                serverErrorNew(activity, statusCd, detailCd)
                return true
            }
        }
    }


    // 認証状況取得API
    fun authenticationStatusErrorHandle(activity: MAActivity, statusCd: String, detailCd: String?, errorMsg: String?): Boolean
    {
        // Here 137 is grouped with API_ERROR, unlike in phoneNumberAuthenticationErrorHandle, so
        // an unregistered status shows the coded server-error dialog instead of call_error. Code
        // 138 behaves the same way, while 139 and 140 each have a dedicated non-cancelable dialog.
        // Every branch except SUCCESS returns true.
        when (statusCd) {
            /** 正常 */
            SUCCESS -> {
                return false
            }

            /** 何らかの理由で、(認証APIコール)に失敗
             認証未登録データ */
            API_ERROR, PHONE_NUMBER_AUTH_STATUS_UNREGISTERED -> {
                serverErrorNew(activity, statusCd, detailCd)

                if (detailCd != DETAIL_SUCCESS) {
                    LogUtil.d("[ApiError] errorHandle detailCd: $detailCd errorMsg: $errorMsg")
                }
                return true
            }

            /**  未認証
             */
            STATUS_AUTH_NOT_AUTHENTICATED -> {
                serverErrorNew(activity, statusCd, detailCd)

                if (detailCd != DETAIL_SUCCESS) {
                    LogUtil.d("[ApiError] errorHandle detailCd: $detailCd errorMsg: $errorMsg")
                }
                return true
            }

            /** 未完了
             音声認証が完了していない可能性がある */
            STATUS_AUTH_NOT_COMPLETED -> {
                // OK only closes the dialog and leaves the current screen in place.
                AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.call_not_end_title))
                    .setMessage(activity.getString(R.string.call_not_end_massage))
                    .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                        dialog.cancel()
                    }
                    .setCancelable(false)
                    .show()
                return true
            }

            /** 認証異常 */
            STATUS_AUTH_ERROR -> {
                AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.call_error_title))
                    .setMessage(activity.getString(R.string.call_error_massage))
                    .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                        dialog.cancel()
                    }
                    .setCancelable(false)
                    .show()
                return true
            }

            else -> {
                // Any status not listed above, including AUTH_ERROR, ends here with no
                // re-authentication.
                serverErrorNew(activity, statusCd, detailCd)
                return true
            }
        }
    }


    /**
     * Shows a non-cancelable error dialog whose message is g_servererror_new_massage formatted
     * with statusCd and then detailCd. detailCd may be null and is passed to String.format
     * unchanged. OK only closes the dialog.
     */
    private fun serverErrorNew(activity: MAActivity, statusCd: String, detailCd: String?) {
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.g_servererror_new_title))
            .setMessage(String.format(activity.getString(R.string.g_servererror_new_massage), statusCd, detailCd) )
            .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                dialog.cancel()
            }
            .setCancelable(false)
            .show()
    }
}
