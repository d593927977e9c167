/*
 * Shows a timetable web page for one of the user's saved stations inside an embedded web view,
 * with a spinner for choosing among those stations. Creation first loads the saved station list
 * from cache. Entries found only under an older key are converted by matching them against a
 * station list fetched from the API, and only then are the toolbar, web view and spinner built.
 * Choosing a station appends direction, node and railroad parameters to the "url" intent extra,
 * loads it, and caches the choice so the next launch can preselect it. A nested web view client
 * sends tel, mailto and intent links to other apps, hides the page after load errors and answers
 * HTTP auth challenges, while lifecycle and back-key overrides pause, resume and navigate the web
 * view.
 */
package jp.co.galrezo.ui.timetable

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.google.gson.reflect.TypeToken
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.logic.MAToast
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.cipher.CreateMd5
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.core.model.view.component.HTML5WebView

import java.net.URISyntaxException
import java.util.Locale

import jp.co.galrezo.api.TobuApiUtil
import jp.co.galrezo.api.entity.MyStationListResponse
import jp.co.galrezo.model.MyStation
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityTimetableBinding
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util

import rx.Observer

/**
 * 時刻表画面
 */
class TimeTableActivity : MAActivity() {
    /**
     * Set first in onCreateCalled; every later binding!! access depends on that having run.
     */
    private var binding: ActivityTimetableBinding? = null
    /**
     * WebView
     */
    private var mWebView: HTML5WebView? = null
    /**
     * Order matches the spinner items, so a spinner position can index this list directly in
     * onItemSelected.
     */
    private var mMyStationList: MutableList<MyStation> = mutableListOf()

    /**
     * エラーフラグ
     */
    private var mErrorReceived: Boolean = false

    /**
     * GET パラメータ送信時に用いるメソッド文字列定数
     */
    private val HTTP_METHOD_GET = "GET"

    /**
     * POST パラメータ送信時に用いるメソッド文字列定数
     */
    private val HTTP_METHOD_POST = "POST"

    // ***************************************************************************************************************************
    //	外部から利用されるメソッド群(Callback およびPublicメソッド)
    // ***************************************************************************************************************************
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timetable)
        setToolbarTitleTextColor()
        addTabBar()
        // The list read here is replaced right away, because loadAndConvertSavedMyStationDataList
        // reads the same key again before any use.
        mMyStationList =
            (SharedPreferencesUtil.loadCacheByEntity(
                "SAVED_MY_STATION_DATA_LIST_230420",
                object : TypeToken<List<MyStation>>() {}
            )) as MutableList<MyStation>
        // onCreateCalledAfter runs from inside this call, either at once or later from the API
        // callback, so the web view and spinner do not exist until then.
        loadAndConvertSavedMyStationDataList(savedInstanceState)
    }

    private fun onCreateCalledAfter(savedInstanceState: Bundle?) {
        val toolBar = binding!!.toolBar
        binding!!.toolbarTitle.text = getString(R.string.title_activity_timetable)
        val menuUrl: String = getString(R.string.navitime_menu_url)
        // An empty menu URL resource hides the icon with INVISIBLE, which keeps its layout space;
        // otherwise a tap opens that URL through Logic.transWebContents with browse type "int".
        if (menuUrl.isNullOrEmpty()) {
            binding!!.ivMenu.visibility = View.INVISIBLE
        } else {
            binding!!.ivMenu.setOnClickListener {
                val args = HashMap<String, String>()
                args["PARAM_KEY_OUTSIDE_URL"] = getString(R.string.navitime_menu_url)
                args["PARAM_KEY_BROWSE_TYPE"] = "int"
                Logic(this).transWebContents(args)
            }
        }
        // WebViewGroup生成
        mWebView = HTML5WebView(this)
        mWebView!!.webViewClient = InternalBrowserWebViewClient()
        mWebView!!.setUserAgentPostfix(getString(R.string.app_identify_name) + "/1.6.6")
        // Downloads are handed to whichever activity handles ACTION_VIEW for the URL and MIME
        // type; if none exists, the failure is only logged.
        mWebView!!.setDownloadListener { url: String?, _, _, mimetype: String?, _ ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(url), mimetype)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                LogUtil.d("download activity not found: $e")
            }
        }
        // The view is detached from any current parent first, because Android throws when a view
        // that already has a parent is added to another one.
        val parent = mWebView!!.getParent()
        val vg = parent as? ViewGroup

        vg?.removeView(mWebView)
        binding!!.webviewParent.addView(mWebView)
        // With an unspecified orientation the page is always requested again from the intent, even
        // after recreation; with a fixed orientation a saved state from onSaveInstanceState is
        // restored instead.
        if (getString(R.string.screen_orientation_unspecified) == "true") {
            // ScreenOrientationが動的な場合(Intentデータで再通信)
            callInitialRequest(intent)
        } else if (savedInstanceState != null) {
            // ScreenOrientationが固定の場合(直前のWebView状態を再表示)
            mWebView!!.restoreState(savedInstanceState)
        } else {
            // ScreenOrientationが固定の場合(Intentデータで最新のWebView状態表示)
            callInitialRequest(intent)
        }
        // With no saved stations, the OK button opens the station setting screen and finishes this
        // activity; the return skips spinner setup, though the initial request above has already
        // been issued.
        if (mMyStationList.isEmpty()) {
            DialogUtil.showOKDialog(
                this, DialogUtil
                    .getStr("dlg_timetable_no_list"), {
                        dialog, _ ->
                    dialog.dismiss()
                    Logic(this).transMyStationSetting(HashMap())
                    finish()
                }, false
            )
            return
        }

        // onStationSelected always caches its entry with a null direction, so this branch is taken
        // only for a cached entry that still carries a direction.
        val latestStationData: MyStation? =
            SharedPreferencesUtil.loadCacheByEntity("SAVED_LATEST_STATION_DATA", MyStation::class.java) as? MyStation
        // 方向が指定済みの場合はスピナーを出さずにその駅の時刻表を表示
        if (latestStationData != null && latestStationData.directionSelected != null) {
            // The spinner is hidden and the cached station's timetable loads directly, using its
            // stored direction.
            binding!!.spinnerMyStation.visibility = View.GONE
            onStationSelected(latestStationData)
            return
        }
        binding!!.spinnerMyStation.visibility = View.VISIBLE
        // Spinner labels are each station's stationLineName, in list order.
        val stringList = mMyStationList.map {
            it.stationLineName
        }

        val spinner = binding!!.spinnerMyStation
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, stringList)
        adapter.setDropDownViewResource(R.layout.item_custom_spinner_item)
        spinner.setAdapter(adapter)

        // A match needs both stationId and stationLineId to equal the cached entry's values.
        val selectedStation = mMyStationList.find {
            (latestStationData?.stationId == it.stationId && latestStationData?.stationLineId == it.stationLineId)
        }
        selectedStation?.let {
            val index = mMyStationList.indexOf(it)
            // A found element always has an index of 0 or more, so for example index 3 selects
            // position 3 and index 0 selects the first item.
            spinner.setSelection(if (0 < index) index else 0)
        }

        // The listener is attached after setSelection; the spinner reports its current selection
        // once laid out, so the preselected or first station loads without a user tap.
        spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                onStationSelected(mMyStationList[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }

    /**
     * Builds the timetable URL by appending to the "url" extra verbatim, so the extra must already
     * end with a separator. For example, stationId 123, stationLineId 45 and a null direction
     * append "direction=up&nodeId=123&railroadId=45". Without the extra, nothing is loaded or
     * saved.
     */
    private fun onStationSelected(myStation: MyStation) {
        val formatUrl = intent.getStringExtra("url")
        formatUrl?.let {
            val format = StringBuilder(formatUrl)
            format.append(
                "direction=" + (myStation.directionSelected ?: "up")
            )
            format.append("&nodeId=" + myStation.stationId)
            format.append("&railroadId=" + myStation.stationLineId)
            LogUtil.d("Time Table URL : $format")
            mWebView?.loadUrl(format.toString())
            // directionをnullにして保存
            myStation.directionSelected = null
            SharedPreferencesUtil.saveCacheByJson("SAVED_LATEST_STATION_DATA", myStation)
        }
    }

    /**
     * Fills mMyStationList from the new cache key, or else converts entries stored under the old
     * key, and in every path ends by calling onCreateCalledAfter.
     */
    private fun loadAndConvertSavedMyStationDataList(savedInstanceState: Bundle?) {
        mMyStationList =
            (SharedPreferencesUtil.loadCacheByEntity(
                "SAVED_MY_STATION_DATA_LIST_230420",
                object : TypeToken<List<MyStation>>() {}
            )) as MutableList<MyStation>
        // Data under the new key needs no conversion, so setup continues at once.
        if (mMyStationList.isNotEmpty()) {
            onCreateCalledAfter(savedInstanceState)
            return
        }
        // 旧キーで保存されたマイ駅データを読み込み、APIの駅情報で変換して新キーに保存する
        mMyStationList =
            SharedPreferencesUtil.loadCacheByEntity(
                "SAVED_MY_STATION_DATA_LIST",
                object : TypeToken<List<MyStation>>() {}
            ) as MutableList<MyStation>
        // Nothing is stored under either key, so setup continues with an empty list and shows the
        // no-list dialog.
        if (mMyStationList.isEmpty()) {
            onCreateCalledAfter(savedInstanceState)
            return
        }
        // Maps "lineId_stationId" to the entry's position. For example, line "L1" and station "S9"
        // at position 2 give "L1_S9" → 2. With duplicate keys the later position overwrites the
        // earlier one, so only that entry is replaced.
        val mapForMatching: MutableMap<String, Int> = mutableMapOf()
        var index = 0
        mMyStationList.forEach {
            mapForMatching[it.stationLineId + "_" + it.stationId] = index
            index++
        }
        // The request is asynchronous; setup continues from onError or onNext, never from
        // onCompleted.
        TobuApiUtil.execGetMyStationList(this, object : Observer<MyStationListResponse> {
            override fun onCompleted() {
                LogUtil.d("execGetMyStationList onCompleted")
            }

            override fun onError(e: Throwable?) {
                LogUtil.d("execGetMyStationList onError : ${e}")
                e?.printStackTrace()
                // On failure the old-key entries stay unconverted and nothing is saved under the
                // new key, so conversion is tried again on the next launch.
                Util.showNetworkErrorDialog(this@TimeTableActivity)
                onCreateCalledAfter(savedInstanceState)
            }

            override fun onNext(response: MyStationListResponse?) {
                LogUtil.d("execGetMyStationList onNext : " + response?.size.toString())
                if (response != null) {
                    response.forEach { line ->
                        line.stations.forEach { station ->

                            if (mapForMatching.containsKey(station.stationLineId + "_" + station.stationId)) {
                                // The display name is stationNameShow, falling back to stationName
                                // when that is null or empty.
                                var shortStationName = station.stationNameShow
                                if (shortStationName.isNullOrEmpty()) {
                                    shortStationName = station.stationName
                                }
                                mapForMatching[station.stationLineId + "_" + station.stationId]?.also {
                                    // A matched station replaces the old entry at the same
                                    // position with API data and the line's name; old entries with
                                    // no match in the response stay unchanged.
                                    val stationInfo = MyStation(
                                        station.stationId,
                                        station.stationOrder,
                                        station.stationName,
                                        station.stationLineId,
                                        shortStationName,
                                        station.number,
                                        true,
                                        line.lineName,
                                        station.color,
                                    )
                                    mMyStationList[it] = stationInfo
                                }
                            }
                        }
                    }
                }
                // distinct() keeps the first of any equal MyStation values, in order, for the
                // saved copy only; mMyStationList keeps any duplicates for this session.
                SharedPreferencesUtil.saveCacheByJson(
                    "SAVED_MY_STATION_DATA_LIST_230420",
                    mMyStationList.distinct()
                )
                onCreateCalledAfter(savedInstanceState)
            }
        })
    }

    /**
     * Activityが再生成指定されていない場合もしくは前回画面遷移時の保存情報無しの場合Intent内に保存されたInformationを参照してオンライン通信を行う
     *
     * @param intent
     */
    private fun callInitialRequest(intent: Intent) {
        // ***************************
        // HtmlContentのダウンロード
        // ***************************
        execInitialRequest(
            mWebView,
            intent.getStringExtra("url"),
            if (intent.getBooleanExtra("appendCID", false)) true else false,
            if (intent.getBooleanExtra("appendImanaraID", false)) true else false,
            if (intent.getBooleanExtra("appendScratchIDs", false)) true else false
        )
    }

    /**
     * 指定URLにCustom条件付きでアクセスする
     *
     * @param view
     * @param urlString  アクセス対象URL
     * @param appendCID  CID情報を付与して通信を行う
     * @param appendImanaraID  ImanaraID情報を付与して通信を行う
     * @param appendScratchIDs true=スクラッチIDを付加して通信, false=スクラッチIDを付加しないで通信
     */
    private fun execInitialRequest(
        view: WebView?,
        urlString: String?, appendCID: Boolean,
        appendImanaraID: Boolean, appendScratchIDs: Boolean
    ) {

        // A missing URL leaves the web view empty.
        if (urlString == null) {
            return
        }
        // Priority: scratch IDs win over everything; then CID plus ImanaraID, CID alone, and
        // ImanaraID alone. With no flags set, the URL is loaded by GET unchanged.
        var connectType = HTTP_METHOD_GET
        val postString = StringBuilder()

        // The scratch parameter set goes out as a query string, not a POST body, and adds install,
        // app, platform, OS, locale, check-code, manage-code and member-number values.
        if (appendScratchIDs) {
            connectType = HTTP_METHOD_GET
            postString.append("a_install_id=").append(PreferencesManager.getInstallId())
            postString.append("&n_shop_account_app_id=").append(getString(R.string.shop_account_app_id))
            postString.append("&n_platform=").append(2)
            postString.append("&a_os_version=").append(Build.VERSION.RELEASE)

            postString.append("&a_user_token=").append("")
            postString.append("&a_career_uid=").append("imei_disable_device")
            postString.append("&a_shop_account_app_id=")
                .append(ModuleSettingManager.SHOP_ACCOUNT_APP_ID)
            postString.append("&a_app_version=").append("1.6.6")
            postString.append("&a_app_locale=").append(Locale.getDefault().toString())
            postString.append("&a_check_code=").append(CreateMd5.createDigest("imanara" + "imei_disable_device"))
            postString.append("&a_manage_code=")
                .append(MemberAttributeManager.getValue("attribute_manage_code"))
            postString.append("&n_kaiin_no=").append(LoginUtil.getMemberNo())
        } else if (appendImanaraID && appendCID) {
            // Any combination that includes the CID is posted in the body. For example, appendCID
            // alone posts "<cid parameter name>=<cid>".
            connectType = HTTP_METHOD_POST
            postString.append(getCIDKeyValue()).append("&").append(getImanaraIDKeyValue())
        } else if (appendCID) {
            connectType = HTTP_METHOD_POST
            postString.append(getCIDKeyValue())
        } else if (appendImanaraID) {
            connectType = HTTP_METHOD_GET
            postString.append(getImanaraIDKeyValue())
        }
        val postStringBuilt = postString.toString()
        // The parameter string is appended directly after the URL with no added "?" or "&", so the
        // caller's URL must end with the right separator.
        if (connectType == HTTP_METHOD_GET) {
            val getUrl = StringBuilder()
            getUrl.append(urlString).append(postStringBuilt)
            LogUtil.d("GET URL: $getUrl")
            view?.loadUrl(getUrl.toString())
            return
        }

        if (connectType == HTTP_METHOD_POST) {
            LogUtil.d("POST URL: " + urlString)
            LogUtil.d("POST Parameters: $postStringBuilt")
            // The body is the same key=value string, sent as UTF-8 bytes.
            view?.postUrl(urlString, postStringBuilt.toByteArray(charset("UTF-8")))
            return
        }
    }

    /**
     * WebView(WebViewGroup)へ送信するCID情報を生成
     *
     * @return CIDが取得できればCIDを, 取得できなければBlankを値とするパラメータ文字列
     */
    private fun getCIDKeyValue(): String {
        val cidTmp = StringBuilder()
        cidTmp.append(getString(R.string.cid_request_parameter_name))
        cidTmp.append("=")
        val cid = User.getInstance().getCID()
        if (cid != null) {
            cidTmp.append(cid)
        } else {
            cidTmp.append("")
        }
        return cidTmp.toString()
    }

    //--------------------------------------------------------------------------------------------
    // Pregress Control
    //--------------------------------------------------------------------------------------------

    /**
     * プログレス表示開始(WebView読み込み時の表示)
     */
    private fun startProgress() {
        LogUtil.e("プログレス_START")
        binding!!.progressLayout.visibility = View.VISIBLE
    }

    private fun finishProgress() {
        binding!!.progressLayout.visibility = View.GONE
    }

    //--------------------------------------------------------------------------------------------
    // Create Param
    //--------------------------------------------------------------------------------------------

    /**
     * WebView(WebViewGroup)へ送信するImanaraID情報を生成
     *
     * @return 生成されたImanaraID
     */
    private fun getImanaraIDKeyValue(): String {
        val imanaraIDTmp = StringBuilder()
        imanaraIDTmp.append(getString(R.string.imanara_id_request_parameter_name))
        imanaraIDTmp.append("=")
        val imanaraId = User.getInstance().getImanaraId()
        // A non-empty key array from resources turns the ID into CreateMd5.createImanaraIdCipher
        // output; an empty array sends the ID unchanged.
        val keys: IntArray = resources.getIntArray(R.array.imanara_id_crypt_key_array)
        val cryptedImanaraId = if (0 < keys.size) CreateMd5.createImanaraIdCipher(
            imanaraId,
            keys
        ) else imanaraId
        imanaraIDTmp.append(cryptedImanaraId)
        return imanaraIDTmp.toString()
    }

    /**
     * 保存済みの認証情報があればそれで認証し, なければBasic認証ダイアログを表示する
     *
     * @param view
     * @param handler
     * @param host
     * @param realm
     */
    private fun showBasicAuthenticationDialog(
        view: WebView?,
        handler: HttpAuthHandler?, host: String?, realm: String?
    ) {
        // Saved credentials are used only when the handler permits them, a view exists, and the
        // stored array has exactly two entries, both non-null; any other case opens the dialog.
        var savedUsernamePasswordArray: Array<String?>? = null
        if (handler != null && handler.useHttpAuthUsernamePassword() && view != null) {
            savedUsernamePasswordArray = view.getHttpAuthUsernamePassword(host, realm)
        }

        var username: String? = null
        var password: String? = null
        if (savedUsernamePasswordArray != null && 2 == savedUsernamePasswordArray.size) {
            username = savedUsernamePasswordArray[0]
            password = savedUsernamePasswordArray[1]
        }
        if (username == null || password == null) {
            // ユーザ名もしくはパスワードが何れかが保持されていない場合、Basic認証とみなしてユーザに問い合わせ
            DialogUtil.showHttpAuthDialog(this, view, handler, host, realm, null, null, null)
            return
        }
        handler?.proceed(username, password)
    }


    // ***************************************************************************************************************************
    //	WebViewClient, WebChromeViewClient(WebView View描画関連処理)
    // ***************************************************************************************************************************
    /**
     * WebViewClient
     */
    private inner class InternalBrowserWebViewClient : WebViewClient() {
        /**
         * Returning true stops the web view from loading the URL itself; file: URLs are dropped
         * without any action.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            LogUtil.d("shouldOverrideUrlLoading: URL: $url")
            if (url.startsWith("file:")) {
                return true
            }
            if (url.startsWith("tel:") || url.startsWith("mailto:")) {
                // tel:またはmailto:から始まる場合
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    LogUtil.d("activity not found: $e")
                }
                return true
            } else if (url.startsWith("intent:")) {
                val intent: Intent
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    return true
                }
                // Adding the browsable category and clearing component and selector limits the
                // parsed intent to activities that accept browsable links, rather than a component
                // named in the URL.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.setComponent(null)
                intent.setSelector(null)

                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // アプリがインストールされていない場合Google playへ誘導する
                    val packageName = intent.getPackage()
                    if (packageName != null) {
                        val packageUrl = Uri.parse("market://details?id=" + packageName)
                        val marketIntent = Intent(Intent.ACTION_VIEW, packageUrl)
                        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            startActivity(marketIntent)
                        } catch (ex: ActivityNotFoundException) {
                            LogUtil.d("market activity not found: $ex")
                        }
                    }
                } finally {
                    // 何れの場合もブラウザで表示しない
                    if (mWebView != null) {
                        // In every outcome the intent URL is stopped and the view steps back one
                        // history entry, so the page is never left on it.
                        mWebView!!.stopLoading()
                        if (mWebView!!.canGoBack()) {
                            mWebView!!.goBack()
                        }
                    }
                }
                return true
            }
            // 通常はfalseを返すことで何もしない
            return false
        }

        override fun onReceivedError(
            view: WebView?, errorCode: Int, description: String, failingUrl: String
        ) {
            LogUtil.d("onReceivedError errorCode:$errorCode description:$description failingUrl:$failingUrl")
            // Only records the failure; the page is hidden later, in onPageFinished.
            mErrorReceived = true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            LogUtil.d("onPageStarted url:$url")
            mErrorReceived = false
            if (mWebView != null) {
                // The view is shown again because an earlier failed load may have hidden it.
                mWebView!!.visibility = View.VISIBLE
            }
            startProgress()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            LogUtil.d("onPageFinished url:$url")

            // A failed load hides the web view and shows a long toast; the progress layout is
            // hidden in both cases.
            if (mErrorReceived) {
                if (mWebView != null) {
                    // WebView非表示
                    mWebView!!.visibility = View.GONE
                }
                // エラートースト表示
                MAToast.makeText(view.getContext(), "通信できませんでした", Toast.LENGTH_LONG)
                    .show()
            }
            finishProgress()
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?, handler: HttpAuthHandler?,
            host: String?, realm: String?
        ) {
            // HTTP auth challenges go straight to showBasicAuthenticationDialog.
            showBasicAuthenticationDialog(view, handler, host, realm)
        }
    }

    /**
     * Restarts the web view and its JavaScript timers paused in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (mWebView != null) {
            mWebView!!.onResume()
            mWebView!!.resumeTimers()
        }
    }

    /**
     * Pausing stops the current load, clears the cache including disk files, pauses timers and
     * closes any full-screen custom view.
     */
    override fun onPause() {
        super.onPause()
        LogUtil.d("WebServiceActivity onPause called")
        if (mWebView != null) {
            mWebView!!.stopLoading()
            mWebView!!.clearCache(true)
            mWebView!!.pauseTimers()
            mWebView!!.hideCustomView()
            mWebView!!.onPause()
        }
    }

    /**
     * Any page still loading is stopped when the activity is no longer visible.
     */
    override fun onStop() {
        super.onStop()

        // 通信中キャンセル
        if (mWebView != null) {
            mWebView!!.stopLoading()
        }

        CookieManager.getInstance()
    }


    // ***************************************************************************************************************************
    //	WebViewController(端末キーを押されたりした場合、ページ戻りする)
    // ***************************************************************************************************************************
    /**
     * 画面のキーが押され時の動作
     *
     * @param keyCode
     * @param event
     * @return boolean 処理後戻り値
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 戻るキー押下時
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes a full-screen custom view first, then steps back in page history, and
            // otherwise finishes the activity; the back key is always consumed.
            if (mWebView != null && mWebView!!.inCustomView()) {
                mWebView!!.hideCustomView()
                return true
            }
            if (mWebView != null && mWebView!!.canGoBack()) {
                mWebView!!.goBack()
                return true
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //--------------------------------------------------------------------------------------------
    // ScreenOrientationの制御
    //--------------------------------------------------------------------------------------------

    /**
     * Activity再表示のためInstanceState情報をwebviewに保持
     *
     * @param outState
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The web view history saved here is what onCreateCalledAfter restores when the
        // orientation is fixed.
        super.onSaveInstanceState(outState)
        if (mWebView != null) {
            mWebView!!.saveState(outState)
        }
    }
}
