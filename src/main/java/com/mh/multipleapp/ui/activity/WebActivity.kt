/*
 * Opens a page in a WebView from a URL and title passed as intent extras, and exposes this
 * activity to the page's JavaScript under the name android. The page can call appName and
 * companyName, which return the app label and the COMPANY_NAME metadata entry.
 */
package com.mh.multipleapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface

import com.api.common.categories.getAppName
import com.api.common.categories.metaData
import com.api.common.categories.showWhiteBack
import com.mh.multipleapp.databinding.ActivityWebBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebActivity : Hilt_WebActivity<ActivityWebBinding>() {
    companion object {
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        fun startActivity(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            // NEW_TASK lets callers start this screen from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(binding: ActivityWebBinding, savedInstanceState: Bundle?): Boolean {
        if (intent == null) {
            finish()
            return false
        }
        showWhiteBack()
        setTitle(intent.getStringExtra(EXTRA_TITLE))
        binding.web.settings.javaScriptEnabled = true
        binding.web.settings.defaultTextEncodingName = "utf-8"
        binding.web.addJavascriptInterface(this, "android")
        // The URL extra is required: the !! throws if the activity is started without it.
        binding.web.loadUrl(intent.getStringExtra(EXTRA_URL)!!)
        return super.initView(binding, savedInstanceState)
    }

    /**
     * The page calls methods marked JavascriptInterface on a WebView background thread rather than
     * the UI thread, so these methods touch no views.
     */
    @JavascriptInterface
    fun appName(): String {
        return getAppName(applicationContext)
    }

    @JavascriptInterface
    fun companyName(): String {
        return metaData(applicationContext, "COMPANY_NAME", getAppName(this))
    }

    override fun loadData() {

    }
}
