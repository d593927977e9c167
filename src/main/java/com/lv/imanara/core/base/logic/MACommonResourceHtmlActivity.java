/*
 * Base activity that fills a WebView with a local HTML page and then feeds that page JSON messages
 * from native code. onCreateCalled builds the layout and WebView, lets the subclass add template
 * keywords, adds OS and environment keywords, reads html/<runtime simple class name>.html from
 * local storage, runs it through the mustache converter and loads it. Native callers queue JSON
 * strings through executeJavaScriptFunction. A combineLatest subscription flushes the queue into
 * the page only after onJsReady and a queued message have each been signalled, so messages sent
 * before the page is ready stay in the queue. The lifecycle callbacks pause, resume and destroy
 * the WebView and end the subscription.
 */
package com.lv.imanara.core.base.logic;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.webkit.WebViewAssetLoader;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lv.imanara.core.base.device.LocalStorage;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.AssetUtil;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MustacheConverter;
import com.lv.imanara.core.model.actor.User;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.galrezo.tobupointapp.R;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * HTMLとJS処理を使った画面の雛形
 */
public abstract class MACommonResourceHtmlActivity extends MAActivity {

    private static final String TAG = MACommonResourceHtmlActivity.class.getSimpleName();

    private static final String LOAD_DATA_ENCODING = "base64";
    private static final String MIME_TYPE = "text/html";

    // 文字列のマスタッシュ変換を行うためのオブジェクト
    private final MustacheConverter mMustacheConverter = new MustacheConverter();

    // WebView
    private WebView mWebView;

    // JavaScriptを実行可能かどうか
    private boolean jsReady = false;

    // JavaScriptの実行スケジューラー
    private Subscription nativeToJSMessageSubscription;

    // ネイティブからJSへのメッセージを格納するキュー
    private final ArrayList<MessageForWebView> messageQueue = new ArrayList<>();

    // フローののイベントリスナー実体
    private JsReadyListener mjsReadyListener;
    /**
     * Set only by the Observable.create lambda when the subscription in onCreateCalled starts;
     * until then it is null, so executeJavaScriptFunction only queues.
     */
    private NativeMessageListener mNativeMessageListener;

    private String jsonTrace;


    /**
     * Order matters here: subclass keywords from onAddingKeywords must exist before
     * loadHtmlIntoWebView runs the mustache conversion. The combined subscription is created last,
     * so both listener fields stay null until this method ends.
     */
    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        LogUtil.d("MACommonResourceHtmlActivity onCreateCalled: " + this.getClass().getName());

        setContentView(R.layout.activity_base_html);
        setToolbarTitleTextColor();
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        addTabBar();


        // WebView
        // html5はWebViewにより表現が変わるため実機でのテストが必要
        mWebView = (WebView) findViewById(R.id.topWebView);

        // 初期化
        setupWebView(mWebView);

        // サブクラスで固有のキーワード設定を行う
        onAddingKeywords();

        // 処理
        loadHtmlIntoWebView(mWebView);

        // JS -> Native 順序関係なくjsReadyとnativeMessageを観測して必ずJS実行される
        nativeToJSMessageSubscription = Observable.combineLatest(
                // JsReady
                Observable.create(subscriber -> mjsReadyListener = () -> subscriber.onNext(true)),
                // NativeMessage
                Observable.create(subscriber -> mNativeMessageListener = () -> subscriber.onNext(true)),
                (jsReady, nativeMessage) -> true
        ).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean ready) {
                // combineLatest emits only after both the JS-ready source and the native-message
                // source have emitted once; from then on every further onJsReady or queued message
                // triggers another flush, which returns early unless jsReady is set and the queue
                // holds something.
                flushMessagesToWebView();
            }
        });
    }

    /**
     * Restores the WebView's saved state and history from the bundle; getWebView finds the view by
     * the same id that mWebView was loaded from.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        final WebView webView = getWebView();
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // pauseTimers()と対になって、タイマー処理を再開する
        if(mWebView != null) {
            // Undoes onPause and pauseTimers; resumeTimers acts on every WebView in the process,
            // not only this one.
            mWebView.onResume();
            mWebView.resumeTimers();
        }
        // Once the page has reported ready, calling onJsReady again re-emits on the JS-ready
        // source, so messages queued while the activity was paused are flushed.
        if (jsReady) {
            onJsReady();
        }

        // 会員属性を取りに行く
        addMemberAttributeJsonString();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // WebViewのタイマー処理を停止する
        if (mWebView != null) {
            // pauseTimers stops layout, parsing and JavaScript timers for all WebViews in the
            // process; onResume reverses it.
            mWebView.pauseTimers();
            mWebView.onPause();
        }

        CoreUtil.backToUserSetBrightness();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mWebView != null) {
            mWebView.destroy();
        }

        // Ends the subscription created in onCreateCalled, after the WebView itself has been
        // destroyed.
        if (nativeToJSMessageSubscription != null) nativeToJSMessageSubscription.unsubscribe();
    }

    /**
     * サブクラスで固有のキーワードを追加する
     */
    protected abstract void onAddingKeywords();

    protected void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    protected void setToolbarVisible(boolean visibleFlg) {

        if (visibleFlg) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void enableToolbarUpButton(boolean flag) {
        super.enableToolbarUpButton(flag);
        // Up navigation walks back through the WebView history first and finishes the activity
        // only when there is no earlier page.
        if (flag) {
            ((Toolbar) findViewById(R.id.tool_bar)).setNavigationOnClickListener(
                    v -> {
                        if (mWebView.canGoBack()) {
                            // WebViewをBackする
                            mWebView.goBack();
                        } else {
                            // Activityをfinishする
                            finish();
                        }
                    }
            );
        }
    }

    /**
     * HTMLへ渡すキーワードを追加する
     *
     * @param key
     * @param value
     */
    protected void addKeyword(String key, String value) {
        // A keyword only takes effect on the next loadHtmlIntoWebView, because the conversion runs
        // once, when the HTML is read.
        mMustacheConverter.addKeyword(key, value);
    }

    /**
     * @param list キーワードリスト
     */
    public void addList(Object list) {
        mMustacheConverter.addList(list);
    }

    protected void clearKeyWord() {
        mMustacheConverter.clear();
    }

    /**
     * Configures the view before any load: background color, long-press suppression, a loader for
     * local files, JavaScript and DOM storage, and optional remote debugging.
     */
    private void setupWebView(WebView webView) {
        webView.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView shows no default
                // selection or context menu.
                return true;
            }
        });

        final File internalFolder = getFilesDir();

        final File imageCacheFolder = new File(getCacheDir(), "image_manager_disk_cache");
        final File htmlInternalFolder = new File(internalFolder, "html");
        LogUtil.d(TAG, htmlInternalFolder.getAbsolutePath());


        // Requests whose path starts with /html/, /cache/image_manager_disk_cache/ or /files/ on
        // the loader's domain are served from files/html, the image cache folder and the files
        // directory. For example, /html/img/a.png maps to files/html/img/a.png. For any other URL
        // the loader returns null, and the WebView fetches it normally.
        final WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/html/", new WebViewAssetLoader.InternalStoragePathHandler(this, htmlInternalFolder))
                .addPathHandler("/cache/image_manager_disk_cache/", new WebViewAssetLoader.InternalStoragePathHandler(this, imageCacheFolder))
                .addPathHandler("/files/", new WebViewAssetLoader.InternalStoragePathHandler(this, internalFolder))
                .build();

        webView.setWebViewClient(new MAWebViewClient(this) {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return assetLoader.shouldInterceptRequest(request.getUrl());
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Remote debugging is switched on only when the resource string is exactly "true"; the
        // setting is static and covers every WebView in the app.
        if ("true".equals(getString(R.string.webview_set_web_contents_debugging_enabled))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }


    /**
     * ローカルストレージからHTMLファイルをロードする。
     * @param webView 対象となるWebView
     */
    private void loadHtmlIntoWebView(final WebView webView) {

        // OSやESL環境などのキーワード設定を行う
        addOSAndEnvironmentKeywords();

        try {
            // The file name comes from the runtime subclass, so a subclass named FooActivity loads
            // html/FooActivity.html. Only an IOException shows the toast; a missing file is just
            // logged inside loadFileFromLocalStorage, and nothing is loaded.
            loadFileFromLocalStorage(webView, getClass().getSimpleName() + ".html");
        } catch (IOException e) {

            // HTMLの取得に失敗した場合、エラー表示する
            Toast.makeText(this, "HTMLファイルを表示できません", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * assetsフォルダに格納されたHTMLをロードする
     *
     * @param webView
     * @param className
     */
    private void loadFileFromAssets(final WebView webView, String className) throws IOException {

        // ロード対象となるアセットファイルのファイルパスを取得する
        final String filepath = "html/" + className;
        String assetFileString = AssetUtil.getAssetsFile(this, filepath);

        // loadDataWithBaseURL で使用するBaseURLを作成
        String baseUrl = LocalStorage.getLocalStorageURIPathToHTML();

        // マスタッシュ変換を実行
        assetFileString = mMustacheConverter.convert2(assetFileString);

        // データ読込
        webView.loadDataWithBaseURL(baseUrl, assetFileString, MACommonResourceHtmlActivity.MIME_TYPE, LOAD_DATA_ENCODING, null);
    }

    /**
     * ローカルストレージにあるHTMLファイルをロードする
     *
     * @param webView
     * @param className
     */
    private void loadFileFromLocalStorage(final WebView webView, String className) throws IOException {
        // ロード対象となるファイルのファイルパスを取得する
        final String filepath = "html/" + className;

        if (!LocalStorage.exists(this, filepath)) {
            // ローカルストレージにHTMLが存在しない場合はログに出力する
            final String msg = "ローカルストレージに存在しない" + filepath;
            LogUtil.e(TAG, msg);
            return;
        }

        // ローカルストレージよりHTMLの取得
        String assetFileString = LocalStorage.readFile(this, filepath);

        // マスタッシュ変換を実行
        assetFileString = mMustacheConverter.convert2(assetFileString);

        // loadDataWithBaseURL で使用するBaseURLを作成
        String baseUrl = LocalStorage.getLocalStorageURIPathToHTML();
        LogUtil.d(TAG,"loadFileFromLocalStorage" + " baseUrl:" + baseUrl + " data:\n" + assetFileString);

        // データ読込
        webView.loadDataWithBaseURL(baseUrl, assetFileString, MACommonResourceHtmlActivity.MIME_TYPE, LOAD_DATA_ENCODING, null);
    }

    protected WebView getWebView() {
        return findViewById(R.id.topWebView);
    }

    /**
     * Adds the OS and environment keywords again and reloads the same file, using whatever
     * keywords the converter holds at that moment.
     */
    protected void reload() {
        loadHtmlIntoWebView(mWebView);
    }

    /**
     * Queues {"member_attribute": value} for the page, to be sent when the ready and message
     * signals allow a flush. Because onResume calls this, the page receives the attributes each
     * time the activity comes back to the foreground.
     */
    protected void addMemberAttributeJsonString() {
        executeJavaScriptFunction("member_attribute", User.getInstance().getMemberAttributeJsonString(getApplicationContext()));
    }

    /**
     * Keywords the HTML templates can use to tell the platform and environment apart. The iOS keys
     * get fixed false and empty values, so both platforms' keys always resolve. AndroidAPILevel is
     * SDK_INT as decimal text; for example, 33 becomes "33".
     */
    private void addOSAndEnvironmentKeywords() {
        // OS情報
        addKeyword("OS", "android");

        addKeyword("iOS", "false");

        addKeyword("Android", "true");

        addKeyword("AndroidOSVersion", Build.VERSION.RELEASE);

        addKeyword("AndroidAPILevel", Integer.toString(Build.VERSION.SDK_INT));

        // iOS固有の値のため空文字をセットする
        addKeyword("iOSVersion", "");

        // ネイティブのViewコンポーネント名のセット
        addKeyword("ViewComponent", "WebView");

        // ESL環境情報
        String envOfLvSystem = getString(R.string.environment_lv_system);
        addKeyword("LVEnvironment", envOfLvSystem);
        String envOfExtSystem = getString(R.string.environment_external_system);
        addKeyword("ExtEnvironment", envOfExtSystem);

        // Core側のバージョン
        String core_version_code = "1.29.0";
        addKeyword("CoreVersion", core_version_code);
    }

    /**
     * ブラウザ画面からJS関数を呼び出す
     *
     * @param key ブラウザ画面のJS関数
     * @param value 取得
     */
    protected void executeJavaScriptFunction(String key, Object value) {
        // Wraps one key and value in a single-entry map, so ("a", "x") becomes the JSON {"a":"x"}.
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        executeJavaScriptFunction(params);
    }


    /**
     * ブラウザ画面からJS関数を呼び出す
     *
     * @param params ブラウザ画面で定義されたJS関数と、その引数
     */
    protected void executeJavaScriptFunction(Map<String, Object> params) {
        // serializeNulls keeps null values, so ("a", null) sends {"a":null} rather than an empty
        // {}.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String jsonData = gson.toJson(params);
        LogUtil.d("MACommonResourceHtmlActivity executeJavaScriptFunction JSON Data:" + jsonData);

        // The message is queued even when no listener exists yet. The listener call only signals
        // the subscription; the actual send happens in flushMessagesToWebView.
        messageQueue.add(new MessageForWebView(jsonData));
        if (mNativeMessageListener != null) {
            mNativeMessageListener.onNativeMessage();
        }
    }

    /**
     * JSON文字列を直接渡してネイティブからJSを実行する時は、パラメータのマップの取得が必要ない
     * @param json
     */
    public void executeJavaScriptFunction(final String json){
        LogUtil.d("MACommonResourceHtmlActivity executeJavaScriptFunction JSON Data:" + json);
        // Skips Gson and puts the string verbatim into the javascript: URL, so it must already be
        // a valid JavaScript expression.
        messageQueue.add(new MessageForWebView(json));
        if (mNativeMessageListener != null) {
            mNativeMessageListener.onNativeMessage();
        }
    }

    /**
     * synchronized keeps two flushes on this activity from running at once. Each message is loaded
     * as a URL such as javascript:updateAsync.setData({"a":1});. While jsReady is false, the
     * method returns and leaves the queue untouched.
     */
    private synchronized void flushMessagesToWebView() {
        LogUtil.d("MACommonResourceHtmlActivity flushMessagesToWebView: messageQueue.size(): " + messageQueue.size());
        if (!jsReady || messageQueue.isEmpty()) return;
        for (MessageForWebView message : messageQueue) {
            try {
                if (mWebView != null) {
                    final String formatted = String.format("javascript:updateAsync.setData(%s);", message.message);
                    LogUtil.d("MACommonResourceHtmlActivity flushMessagesToWebView formatted:" + formatted);
                    mWebView.loadUrl(formatted);
                }
            } catch (Exception exception) {
                // A failing message is logged, and the loop moves on to the next one.
                LogUtil.d("MACommonResourceHtmlActivity flushMessagesToWebView error:" + exception);
            }
        }
        // Cleared after the loop even for messages that failed or were skipped because mWebView
        // was null, so none of them is retried.
        messageQueue.clear();
    }

    public void onWebViewLoadFinished(final WebView webView, String url) {
        LogUtil.d("MACommonResourceHtmlActivity onWebViewLoadFinished");
    }

    /**
     * jsReady is set before signalling, so the flush the listener triggers passes its readiness
     * check. It is never reset, so every later call triggers another flush.
     */
    public void onJsReady() {
        LogUtil.d("MACommonResourceHtmlActivity onJsReady");
        jsReady = true;
        if (mjsReadyListener != null) mjsReadyListener.onJSReady();
    }

    /**
     * Implemented only by the lambda in onCreateCalled, which forwards each call into the
     * combineLatest source.
     */
    private interface JsReadyListener {
        void onJSReady();
    }

    private interface NativeMessageListener {
        void onNativeMessage();
    }
}
