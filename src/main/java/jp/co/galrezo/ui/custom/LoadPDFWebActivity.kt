/*
 * Opens a screen that shows a remote PDF by loading it through an online document viewer inside a
 * WebView. Callers start it with startPDFActivity, which puts the URL in an intent extra, and
 * onCreateCalled reads that extra back, sets up the WebView and loads the viewer only for URLs
 * ending in ".pdf". The WebView client reloads any page that finishes with an empty title.
 */
package jp.co.galrezo.ui.custom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.lv.imanara.core.base.logic.MAActivity

import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityLoadPdfWebBinding

/**
 * Activity display PDF in web view
 */
class LoadPDFWebActivity : MAActivity() {

    companion object {
        private const val TITLE = "pointcard.example"
        /**
         * Intent extra key, written by startPDFActivity and read back in onCreateCalled, so both
         * must use this same constant.
         */
        private const val PDF_URL_EXTRA = "PDF_URL_EXTRA"
        private const val DOC_URL = "https://docs.google.com/gview?embedded=true&url="
        /**
         * The suffix test is case-sensitive, so a URL ending in ".PDF" is not loaded.
         */
        private const val END_PDF = ".pdf"

        /**
         * Start this Activity
         * @param context activity context
         * @param url     url pdf file
         */
        fun startPDFActivity(context: Context, url: String) {
            val intent = Intent(context, LoadPDFWebActivity::class.java)
            intent.putExtra(PDF_URL_EXTRA, url)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityLoadPdfWebBinding

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        // The binding is assigned here, before any use of the title or webview views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_load_pdf_web)

        enableToolbarUpButton(true)
        setToolbarTitleTextColor()
        binding.title.text = TITLE

        val webView = binding.webview
        webView.settings.apply {
            javaScriptEnabled = true
            displayZoomControls = true
            builtInZoomControls = true
        }
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                val title = view?.title
                if (title == "") {
                    // An empty title is treated as a failed load, so try again
                    view?.reload()
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)

            }
        }

        val url = intent.extras?.getString(PDF_URL_EXTRA)
        if (url?.endsWith(END_PDF) == true) {
            // The PDF URL is appended as-is after the viewer prefix.
            binding.webview.loadUrl("$DOC_URL$url")
        }
    }
}
