/*
 * Passes a WebView's page title to a TitleBarController and mirrors load progress on a
 * ProgressBar.
 */
package com.ixlelia.nb.widgets;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ixlelia.nb.util.TitleBarController;

/**
 * 自定义WebChromeClient，控制标题
 */
public class CustomWebChromeClient extends WebChromeClient {

    private TitleBarController titleCallback;
    private ProgressBar progressBar;

    public CustomWebChromeClient(ProgressBar progressBar,
                                 TitleBarController controller){
        this.progressBar = progressBar;
        this.titleCallback = controller;
    }

    @Override
    public void onReceivedTitle(WebView view,
                                String title) {
        super.onReceivedTitle(view, title);
        // Empty titles are skipped so the bar keeps its previous text; a null controller disables
        // title updates.
        if (titleCallback != null && !TextUtils.isEmpty(title)) {
            titleCallback.setTitle(title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar hides once loading reaches 100 and reappears with the current value for any
        // lower progress, so the bar passed in must not be null.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }

    }
}
