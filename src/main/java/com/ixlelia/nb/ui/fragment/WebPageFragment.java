/*
 * Shows a web page under the app toolbar. initViews reads title, url and isHideBack from the
 * arguments, sets up the toolbar, configures the WebView and loads the URL with HttpManager's
 * headers. This order matters because each step uses fields the step before it filled. The left
 * toolbar button steps back through WebView history and finishes the activity when no history is
 * left.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.LayoutToolbarBinding;
import com.ixlelia.nb.databinding.WebFragmentBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.util.WebViewUtils;
import com.ixlelia.nb.widgets.CustomWebChromeClient;
import com.ixlelia.nb.widgets.CustomWebViewClient;
import com.ixlelia.nb.widgets.SoftInputResizer;

/**
 * Web page fragment for browsing web pages.
 * Displays content in a WebView with custom back button handling and toolbar integration.
 */
public class WebPageFragment extends BaseFragment<WebFragmentBinding> implements View.OnClickListener {

    private String title;
    private String url;
    private boolean hideBack;

    @Override
    protected LayoutToolbarBinding provideToolbarBinding() {
        return binding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initViews() {
        SoftInputResizer.assistActivity(activity);
        readArguments();
        initTitleBar();
        setupWebView();
        loadUrl();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // The arguments bundle is required; a null bundle throws NullPointerException here.
        title = arguments.getString("page_title");
        url = arguments.getString("url");
        // isHideBack defaults to false, so the back controls show unless a caller asks otherwise.
        hideBack = arguments.getBoolean("isHideBack", false);
    }

    private void initTitleBar() {
        if (!TextUtils.isEmpty(title)) {
            // The fragment registers itself as the toolbar listener only when a title is present.
            toolbar.setTitleWithListener(title, this);
        }

        if (hideBack) {
            // Both tvClose and tvLeft are hidden, leaving no toolbar control to leave the page.
            binding.toolbar.tvClose.setVisibility(View.GONE);
            binding.toolbar.tvLeft.setVisibility(View.GONE);
        } else {
            toolbar.showDefaultLeftClose();
        }
    }

    private void setupWebView() {
        WebViewUtils.setupWebView(binding.webView);

        binding.webView.setWebViewClient(new CustomWebViewClient());
        // An empty title passes the toolbar to CustomWebChromeClient; otherwise null is passed
        // along with the progress bar.
        binding.webView.setWebChromeClient(
                new CustomWebChromeClient(binding.progressBar,
                        TextUtils.isEmpty(title) ? toolbar : null)
        );
    }

    private void loadUrl() {
        binding.webView.loadUrl(url, HttpManager.getHeaders());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // For example, after two links are followed, two taps go back through history and
                // a third finishes the activity.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    activity.finish();
                }
                break;
        }
    }
}
