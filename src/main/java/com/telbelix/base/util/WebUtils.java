/*
 * Loads HTML text or a URL into a WebView and can configure the view first. The configuration
 * turns on JavaScript and file access, sets mixed content to compatibility mode from API 21, and
 * installs a client that keeps link clicks in the same view.
 */
package com.telbelix.base.util;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebUtils extends BaseUtils {


    /**
     * 加载WebView文本内容
     */
    public static void loadWebText(WebView webView, String content, boolean forInit) {
        if (forInit) {
            initWebView(webView);
        }
        webView.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", null);
    }

    /**
     * 加载WebView地址
     */
    public static void loadWebUrl(WebView webView, String url, boolean forInit) {
        if (forInit) {
            initWebView(webView);
        }
        webView.loadUrl(url);
    }

    private static void initWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links are reloaded here. Because every URL returns true, any
                // other scheme is consumed and nothing opens.
                if (url.toLowerCase().startsWith("http")) {
                    webView.loadUrl(url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }
}
