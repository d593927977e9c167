/*
 * Collects app-wide helpers: URL rewriting that attaches the member manage code read from
 * MemberAttributeManager, a send of that code to the server that is skipped once a stored flag is
 * set, date checks driven by an NTP clock with a device-clock fallback, and a family of
 * AlertDialog builders. appendManageCodeToUrl is the entry point for URLs. It either appends the
 * code after a trailing ap= parameter or hands survey URLs to isSpecificUrl and
 * appendManageCodeToSpecificUrl, which recheck the URL and the code themselves. isThisYear reads
 * the current day through nptDateTime, which uses nowMillis. The object keeps no state of its own;
 * the code and the sent flag live in MemberAttributeManager and SharedPreferencesUtil.
 */
package jp.co.galrezo.util

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.locationvalue.lvntpclient.LvNtpClient
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.model.actor.User

import jp.co.galrezo.filter.coupon.CouponCountDownDetailHelper
import jp.co.galrezo.filter.coupon.FilterCouponCategoryRepository
import jp.co.galrezo.tobupointapp.R

import org.joda.time.DateTime

object Util {

    /**
     * URL リクエストパラメータに最新の管理コードがセットされているかを確認します。
     * セットされていればそのままの URL を、セットされていなければ管理コードを URL に付与して、その URL を返します。
     *
     * 条件：
     * - 特定の URL に一致する
     * - ap パラメータが設定されている
     *
     * @param url 確認する URL
     * @return 管理コードリクエストがセットされている URL
     */
    @JvmStatic
    fun appendManageCodeToUrl(url: String?): String?{
        // Both branches below need a non-blank code and URL; a blank code falls through to the
        // survey check.
        val manageCode = MemberAttributeManager.getValue("attribute_manage_code")
        if (!manageCode.isNullOrBlank() && !url.isNullOrBlank()) {
            // Matches http or https, a www or stg subdomain of one fixed host, an optional port,
            // then anything up to a URL that ends with an empty ap= value. The code is then
            // written as that value, e.g. a URL ending in ?x=1&ap= ends in ?x=1&ap=<code>.
            val regex = Regex("^https?://(www|stg)\\.member-portal\\.example(?::\\d+)?[/?#].*ap=$")
            if (regex.containsMatchIn(url)) {
                return url + manageCode
            }
        }
        // Reached when the code is blank or the URL is not an ap= URL. A survey URL gets its id
        // parameter only when there is a code.
        if(url !=null && isSpecificUrl(url)){
            return appendManageCodeToSpecificUrl(url)
        }
        return url
    }

    /**
     * 特定のURLかどうかを判定します。
     *
     * @param url 判定するURL
     * @return 判定結果
     */
    @JvmStatic
    fun isSpecificUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // Uri.port is -1 only when the URL gives no explicit port, so https URLs with user info or
        // with any port, even 443, are rejected.
        if (uri.scheme != "https" || uri.encodedUserInfo != null || uri.port != -1) {
            return false
        }
        val host = uri.host
        // The host match is exact, so a subdomain of either survey host does not count.
        if (host != "questant.jp" && host != "enquete.cc") {
            return false
        }
        // Only paths beginning with /q/ qualify; a null path yields false.
        return uri.encodedPath?.startsWith("/q/") == true
    }

    /**
     * 特定のURLに最新の管理コードをセットします。リクエストパラメータ名は「id」です。
     *
     * @param url 管理コードをセットする URL
     * @return 管理コードがセットされている URL
     */
    @JvmStatic
    fun appendManageCodeToSpecificUrl(url: String): String {
        val manageCode = MemberAttributeManager.getValue("attribute_manage_code")
        // isSpecificUrl is rechecked here, so calling this directly with any other URL, or with a
        // blank code, returns the URL unchanged.
        if (isSpecificUrl(url) && !manageCode.isNullOrBlank()) {
            // An existing id= is detected only directly after ? or &, so a key such as pid= is not
            // treated as id. The lookbehind keeps the ? or & in place and every matching id value
            // is replaced, e.g. ?a=1&id=old becomes ?a=1&id=<code>.
            return if (Regex("[?&]id=").containsMatchIn(url)) {
                // URLにid=が含まれている場合、[^&]*で"&"以外の0文字以上の連続した文字列をマッチ
                // さらにこれを管理コードに置換
                url.replace("(?<=[?&])id=[^&]*".toRegex(), "id=$manageCode")
            } else {
                // "?"が含まれていればid=の前に"&"そうでなければ"?"を
                url + (if (url.contains("?")) "&" else "?") + "id=" + manageCode
            }
        }
        return url
    }

    /**
     * 管理コードをサーバーに送信します。
     * 既に送信済みは SharedPreference の boolean 値で判定します。
     * MemberAttributeManager から現時点の管理コードを取得します。
     *
     * @param activity コールするアクティビティ
     */
    fun sendManageCode(activity: MAActivity) {
        // Returns before reading the code once the stored flag is true; this method does not set
        // that flag itself.
        if (SharedPreferencesUtil.getBoolean("send_manage_code_flg", false)) {
            return
        }
        // 管理コード更新
        val manageCode = MemberAttributeManager.getValue("attribute_manage_code")
        // A missing or empty code sends nothing.
        if (manageCode.isNullOrEmpty()) {
            return
        }

        val user = User.getInstance()
        // The request carries the activity's user agent and window id alongside the code.
        user.updateManageCode(manageCode, activity.userAgent, activity.windowId)
    }

    /**
     * 今年かどうかのチェック
     *
     * @param start チェックする開始日
     * @param end チェックする終了日
     * @return チェック結果(True:今年)
     */
    fun isThisYear(start: String?, end: String?): Boolean {

        // 終了日が永久の場合は対象外なのでfalseを返す
        if (end == "99991231") return false

        // A missing start or end is never in range.
        if (start.isNullOrEmpty() || end.isNullOrEmpty()) return false

        // 文字列から日付型に変換する [変換失敗時はnullが入る]
        val sDateTime = MADateTimeUtil.convertFromJSTyyyyMMdd(start)
        // Both dates parse to JST midnight, matching nptDateTime, so the comparisons below are
        // whole-day and inclusive at both ends: a start or end equal to today counts. Because the
        // sentinel end already returned false above, a failed parse of either date makes the final
        // fallback return true.
        val eDateTime = MADateTimeUtil.convertFromJSTyyyyMMdd(end)

        // yyyyMMdd形式でJSTに時間は0時0分0秒
        if (sDateTime != null && eDateTime != null) {
            // 現在日時を取得する
            val nowJSTDateTime = Util.nptDateTime()

            // 期間内に現在日時が含まれているか
            return (sDateTime.isBefore(nowJSTDateTime) || sDateTime.isEqual(nowJSTDateTime)) &&
                    (eDateTime.isAfter(nowJSTDateTime) || eDateTime.isEqual(nowJSTDateTime))
        }

        // 日付型が取得できない場合は終了日の値に合わせてreturn
        return end != "99991231"
    }

    /**
     * 現在日時を返します
     * 通信障害等で LvNtpClient#now が例外発生の場合は代替の日時を返します
     *
     * @return 現在日時 millis
     */
    @JvmStatic
    fun nowMillis(): Long {
        var nowMillis: Long
        try {
            // Any exception from the NTP client falls back to the device clock, so the result then
            // follows the device's own time setting.
            nowMillis = LvNtpClient.now()
        } catch (e: Exception) {
            LogUtil.d("getNowMillis LvNtpClient#now failed:" + e.message)
            nowMillis = DateTime.now().millis
        }
        return nowMillis
    }

    /**
     * NPTの現在日時を基に日付型を返却する
     *
     * @return 時間部分をゼロにした日付型
     */
    private fun nptDateTime(): DateTime {
        // Converts to JST and truncates to 00:00 so that it equals a yyyyMMdd date parsed for
        // today.
        val dateTime = DateTime(nowMillis(), MADateTimeUtil.DATE_TIME_ZONE_JST).withTimeAtStartOfDay()
        LogUtil.d("[Util] nptDateTime $dateTime")
        return dateTime
    }

    /**
     * クーポン詳細ダイアログを表示
     *
     * @param targetActivity: 呼び出し元のActivity
     * @param selectedCouponId: 選択したクーポンのID
     */
    @JvmStatic
    fun showCouponDetailDialog(
        targetActivity: MAActivity,
        selectedCouponId: String
    ) {
        // The repository's full coupon list is searched by commonCouponId; when ids repeat, the
        // first match is shown.
        val couponList =
            FilterCouponCategoryRepository.getInstance(targetActivity)
                .allCouponList

        // A null list, or no coupon with this id, skips the dialog.
        couponList?.firstOrNull { it.commonCouponId == selectedCouponId }?.let {
            CouponCountDownDetailHelper(targetActivity)
                .showCouponDetailDialog(
                    it
                )
        }
    }

    /**
     * The positive button runs the listener, and the negative button only cancels the dialog; the
     * message and both labels are string resource ids.
     */
    fun showDialog(
        context: Context,
        message: Int,
        positive: Int,
        negative: Int,
        listener: DialogInterface.OnClickListener
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setPositiveButton(positive, listener)
        builder.setNegativeButton(negative) { i, _ -> i.cancel() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Same as the resource-id overload, but the message is passed as text.
     */
    fun showDialog(
        context: Context,
        message: String,
        positive: Int,
        negative: Int,
        listener: DialogInterface.OnClickListener
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setPositiveButton(positive, listener)
        builder.setNegativeButton(negative) { i, _ -> i.cancel() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Only a negative button exists, and it runs the listener instead of cancelling. cancelable
     * controls whether back or outside taps can dismiss the dialog.
     */
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        negative: String,
        cancelable: Boolean = true,
        listener: DialogInterface.OnClickListener
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setNegativeButton(negative, listener)
        builder.setCancelable(cancelable)
        val alert = builder.create()
        alert.show()
    }

    /**
     * The given TextView replaces the message as the dialog body, with the same positive and
     * cancel buttons.
     */
    fun showDialog(
        context: Context,
        textView: TextView,
        positive: Int,
        negative: Int,
        listener: DialogInterface.OnClickListener
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setView(textView)
        builder.setPositiveButton(positive, listener)
        builder.setNegativeButton(negative) { i, _ -> i.cancel() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Shows a single close button that just cancels the dialog.
     */
    fun showDialog(context: Context, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setNegativeButton(R.string.dialog_close) { dialog, which -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Resource-id version of the close-only dialog.
     */
    fun showDialog(context: Context, message: Int) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setNegativeButton(R.string.dialog_close) { dialog, which -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    fun showDialog(context: Context, message: Int, callback: () -> Unit) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        // callback runs only from the close button, after cancel; a dismissal by back press
        // cancels without calling it.
        builder.setNegativeButton(R.string.dialog_close) { dialog, _ ->
            dialog.cancel()
            callback()
        }
        val alert = builder.create()
        alert.show()
    }


    /**
     * Text version of the callback dialog. With cancelable false, the close button is the only
     * user path to dismiss it, so the user cannot close it without the callback running.
     */
    fun showDialog(context: Context, message: String, cancelable: Boolean = true, callback: () -> Unit) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setCancelable(cancelable)
        builder.setNegativeButton(R.string.dialog_close) { dialog, _ ->
            dialog.cancel()
            callback()
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * The same close-only dialog with a fixed error title.
     */
    fun showChargeErrorDialog(context: Context, message: Int) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.exchange_miles_dialog_error_title)
        builder.setMessage(message)
        builder.setNegativeButton(R.string.dialog_close) { dialog, which -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Shows the timeout message through the resource-id close-only overload.
     */
    fun showNetworkErrorDialog(activity: MAActivity) {
        showDialog(activity, R.string.g_timeout)
    }

    /**
     * AlertDialogを作成して返す
     *
     * @param context コンテキスト
     * @param message メッセージ
     * @param positive ポジティブボタンの文言
     * @param positiveListener ポジティブボタンタップ時の処理
     * @return アラートダイアログ
     */
    fun buildDialog(context: Context,
                    message: Int,
                    positive: Int,
                    positiveListener: DialogInterface.OnClickListener): AlertDialog {
        // The dialog is created but not shown; the caller must call show().
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setPositiveButton(positive, positiveListener)
        // Not cancelable, so the user can close it only with the positive button, after its
        // listener runs.
        builder.setCancelable(false)
        return builder.create()
    }

    /**
     * Activity のリロード処理、自Activity が ReloadListener の場合に実行する
     *
     * @param activity 実行するActivity
     */
    @JvmStatic
    fun refresh(activity: MAActivity) {
        // Activities that do not implement ReloadListener are left as they are.
        if (activity is ReloadListener) {
            activity.onReload()
        }
    }
}
