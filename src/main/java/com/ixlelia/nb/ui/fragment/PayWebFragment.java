/*
 * Shows a web page in the fragment's WebView, taking the page title, URL and a hide-back flag from
 * the arguments. initViews runs in a fixed order: it attaches the soft-input resizer, reads the
 * arguments, then configures the toolbar and WebView from them, and only then loads the URL with
 * the HTTP manager's headers. The left toolbar button steps back through the WebView history and
 * finishes the activity once there is nothing left to go back to.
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
import com.ixlelia.nb.widgets.SoftInputResizer;

public class PayWebFragment extends BaseFragment<WebFragmentBinding> implements View.OnClickListener {

    private String title;
    private String url;
    /**
     * When true, both the close and left toolbar views are hidden instead of showing the default
     * left close.
     */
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
        initArguments();
        initTitleBar();
        initWebView();
        loadUrl();
    }

    private void initArguments() {

        Bundle bundle = getArguments();
        title = bundle.getString("page_title");
        url = bundle.getString("url");
        hideBack = bundle.getBoolean("isHideBack", false);
    }

    private void initTitleBar() {
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitleWithListener(title, this);
        }
        if (hideBack){
            binding.toolbar.tvClose.setVisibility(View.GONE);
            binding.toolbar.tvLeft.setVisibility(View.GONE);
        }else {
            toolbar.showDefaultLeftClose();
        }
    }

    private void initWebView() {
        WebViewUtils.setupWebView(binding.webView);
        binding.webView.setWebViewClient(new PayWebViewClient(this));
        // The chrome client gets the toolbar only when no title argument was given; otherwise it
        // gets null.
        binding.webView.setWebChromeClient(new CustomWebChromeClient(binding.progressBar, TextUtils.isEmpty(title) ? toolbar : null));
    }

    private void loadUrl() {
        binding.webView.loadUrl(url, HttpManager.getHeaders());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                if (binding.webView.canGoBack()){
                    binding.webView.goBack();
                }else {
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }

}
