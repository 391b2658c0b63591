package com.obsarex.xbqcore.ui.setting

import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.obsarex.xbqcore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private val page = "http://127.0.0.1:18080/help.html"

    private fun start(title: String, url: String?): WebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("title", title).putExtra("url", url).putExtra("companyName", "本公司")
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    private val WebActivity.web: WebView get() = findViewById(R.id.webview)

    private fun loaded(web: WebView) = shadowOf(web).lastLoadedUrl

    /** Title, page and the JS object; no url closes the screen. */
    @Test
    fun loadsUrlWithJsObject() {
        val activity = start("帮助", page)
        assertEquals("帮助", activity.findViewById<Toolbar>(R.id.web_toolbar).title)
        assertEquals(page, loaded(activity.web))
        val js = shadowOf(activity.web).getJavascriptInterface("DuanZiObject") as WebActivity.JsInterface
        assertEquals("多开分身", js.appName)
        assertEquals("本公司", js.companyName)

        assertTrue(start("帮助", null).isFinishing)
    }

    @Test
    fun privacyTitleLoadsFixedPage() {
        val web = start("隐私政策", page).web
        assertEquals("https://api.vendor.example/res/files/privacy/autoclick.html?n=多开分身&gs=本公司", loaded(web))
    }

    /** isWebUrl: links are always handled in place, but only http(s) ones (any case) are loaded. */
    @Test
    fun followsOnlyWebLinks() {
        val web = start("帮助", page).web
        val client = shadowOf(web).webViewClient
        var last = page
        for ((link, followed) in listOf(
            "HTTPS://127.0.0.1:18081/a" to true, "tel:10086" to false, "http://127.0.0.1:18080/b" to true,
            "intent://x#Intent;end" to false, "www.example.org/c" to false, null to false
        )) {
            assertTrue(client.shouldOverrideUrlLoading(web, link as String?))
            if (followed) last = link!!
            assertEquals(link, last, loaded(web))
        }
    }
}
