package com.obroto.lib.common.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.databinding.ActivityWebBinding
import com.obroto.lib.common.interfaces.WebAppInterface
import com.obroto.lib.coremodel.data.enums.WebViewActivityType

/**
 * Shows a web page under a title bar. Back goes back through the page's history first, then
 * closes; the close button closes at once and shows as soon as there is history (or from the
 * start when asked).
 */
class WebActivity : BindingActivity<ActivityWebBinding>(), View.OnClickListener {

    override fun inflateBinding(inflater: LayoutInflater): ActivityWebBinding = ActivityWebBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra(TITLE_KEY)
        val url = intent.getStringExtra(URL_KEY).orEmpty()
        val ticket = intent.getStringExtra(TICKET_KEY)
        binding.mTvTitle.text = title
        binding.mIvBack.setOnClickListener(this)
        binding.mTvClose.setOnClickListener(this)
        binding.mTvClose.visibility = if (intent.getBooleanExtra(CLOSE_KEY, false)) View.VISIBLE else View.GONE
        val web = binding.mPWeb
        if (title.isNullOrEmpty()) web.onTitle = { binding.mTvTitle.text = it }
        if (intent.getBooleanExtra(JS_KEY, false)) web.addJavascriptInterface(WebAppInterface(this), JS_NAME)
        if (ticket.isNullOrEmpty()) web.loadUrl(url) else web.loadUrl(url, mapOf("ticket" to ticket))
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.mIvBack -> goBack()
            binding.mTvClose -> finish()
        }
    }

    private fun goBack() {
        val web = binding.mPWeb
        if (web.canGoBack()) {
            web.goBack()
            binding.mTvClose.visibility = View.VISIBLE
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        if (binding.mPWeb.canGoBack()) goBack() else super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        binding.mPWeb.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.mPWeb.resume()
    }

    override fun onDestroy() {
        binding.mPWeb.release()
        super.onDestroy()
    }

    companion object {
        private const val TITLE_KEY = "TITLE_KEY"
        private const val URL_KEY = "URL_KEY"
        private const val TYPE_KEY = "TYPE_KEY"
        private const val JS_KEY = "JS_KEY"
        private const val CLOSE_KEY = "CLOSE_KEY"
        private const val TICKET_KEY = "TICKET_KEY"
        /** The name the page calls the bridge by (window.android.jumpPage(..)). */
        const val JS_NAME = "android"

        /**
         * webType is the WebViewActivityType the page was opened as and jsBridge whether it wants
         * the app's JS bridge, WebAppInterface (both go along as extras); showClose shows the close
         * button from the start; ticket goes with the first request as the "ticket" header.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            title: String?,
            url: String?,
            webType: Int = WebViewActivityType.DEFAULT.value,
            jsBridge: Boolean = false,
            showClose: Boolean = false,
            ticket: String? = null
        ) {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra(TITLE_KEY, title)
                .putExtra(URL_KEY, url)
                .putExtra(TYPE_KEY, webType)
                .putExtra(JS_KEY, jsBridge)
                .putExtra(CLOSE_KEY, showClose)
                .putExtra(TICKET_KEY, ticket)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
