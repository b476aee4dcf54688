package com.obroto.lib.common.view.widget

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * A WebView with a thin progress bar along its top while a page loads. Web links (http, https)
 * open inside it; links of other schemes (the app's own ilife798://, other apps) go to the app
 * that handles them. The host forwards its pause, resume and destroy.
 */
open class ProgressWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    /** Told the page title once it is known. */
    var onTitle: ((String?) -> Unit)? = null

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
    }

    init {
        addView(progressBar, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (3 * resources.displayMetrics.density).toInt()))
        setupSettings()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visibility = if (newProgress >= 100) GONE else VISIBLE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                onTitle?.invoke(title)
            }
        }
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                openOutside(request?.url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupSettings() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
    }

    /** True when [uri] is not a web link and was handed to another app (or to nobody). */
    private fun openOutside(uri: Uri?): Boolean {
        val scheme = uri?.scheme ?: return false
        if (scheme == "http" || scheme == "https") return false
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No app takes the link: the page stays where it is.
        }
        return true
    }

    fun loadHtml(html: String) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    fun loadContent(url: String) = loadUrl(url)

    fun pause() = onPause()

    fun resume() = onResume()

    fun release() {
        stopLoading()
        (parent as? ViewGroup)?.removeView(this)
        removeAllViews()
        destroy()
    }

    fun onHostPause() = pause()

    fun onHostResume() = resume()

    fun onHostDestroy() = release()
}
