/*
 * Stops any page load that reports an SSL certificate error rather than proceeding.
 */
package com.ixlelia.nb.widgets;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 自定义 WebViewClient
 */
public class CustomWebViewClient extends WebViewClient {

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                   SslError sslError) {
        sslErrorHandler.cancel(); // 证书出错时取消加载
    }
}
