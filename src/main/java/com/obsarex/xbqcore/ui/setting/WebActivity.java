/*
 * Opens a web page inside the app, taking the URL and toolbar title from the launching intent and
 * finishing at once when no URL is given. A title equal to 隐私政策 replaces the given URL with a
 * privacy page built from the app name and the COMPANY_NAME metadata. The WebView runs JavaScript
 * and exposes the app and company names to page scripts through JsInterface. It keeps http and
 * https navigation inside the same view.
 */
package com.obsarex.xbqcore.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obsarex.xbqcore.R;
import com.obsarex.xbqcore.base.BaseActivity;
import com.obsarex.xbqcore.base.EmptyViewModel;
import com.obsarex.xbqcore.databinding.XbqActivityWebBinding;
import com.obsarex.xbqcore.utils.PublicUtils;

public class WebActivity extends BaseActivity<XbqActivityWebBinding, EmptyViewModel> {
    /**
     * Read from the intent in initView before initWebview runs, because initWebview passes it to
     * JsInterface.
     */
    private String companyName;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        companyName = intent.getStringExtra("companyName");
        // A null or empty url ends the screen before the toolbar or WebView is set up. The URL
        // must be present even for the privacy title, whose own URL then replaces it.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        setSupportActionBar(viewBinding.webToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewBinding.webToolbar.setNavigationOnClickListener(view -> onBackPressed());

        if ("隐私政策".equals(title)) {
            String urlA = "https://api.vendor.example/res/files/privacy/autoclick.html?n=" + PublicUtils.getAppName() + "&gs=" + PublicUtils.metadata("COMPANY_NAME");
            initWebview(urlA);
        } else {
            initWebview(url);
        }
        setTitle(title);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.xbq_activity_web;
    }

    void initWebview(String url) {
        viewBinding.webview.setHorizontalScrollBarEnabled(false);
        viewBinding.webview.setVerticalScrollBarEnabled(false);

        // 开启js支持
        WebSettings settings = viewBinding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // Page scripts reach the JsInterface methods through the global name DuanZiObject. Only
        // methods marked @JavascriptInterface can be called from them.
        viewBinding.webview.addJavascriptInterface(new JsInterface(this, PublicUtils.getAppName(), companyName), "DuanZiObject");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // Cached copies are used whenever present, even if expired. The network is used only when
        // nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // 链接在当前WebView内打开
        viewBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                // Returning true for every URL means the WebView never navigates on its own. http
                // and https links are loaded here in this same view, and any other scheme, such as
                // tel or mailto, is dropped.
                return true;
            }
        });
        viewBinding.webview.loadUrl(url);
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        // The scheme check ignores case, so an HTTPS scheme also passes. A URL with no scheme
        // gives a null scheme, and both comparisons then return false.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }


    @Override
    protected void initObservers() {

    }

    /**
     * Holds the values captured at construction and returns them unchanged each time a page script
     * calls getAppName or getCompanyName.
     */
    public static class JsInterface {
        private Context mContext;
        private String appName;
        private String companyName;

        public JsInterface(Context context, String appName, String companyName) {
            mContext = context;
            this.appName = appName;
            this.companyName = companyName;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompanyName() {
            return companyName;
        }
    }
}
