/*
 * Watches navigations in the payment WebView. A URL containing "fuiou/suc" posts PaySuccessEvent
 * and finishes the screen, and one containing "fuiou/fail" only finishes it. URLs with the alipays
 * platform scheme go to an external app through ACTION_VIEW when MiscUtils reports it installed.
 * Every other URL goes to CustomWebViewClient.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ixlelia.nb.callback.PaySuccessEvent;
import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.widgets.CustomWebViewClient;

import org.greenrobot.eventbus.EventBus;

class PayWebViewClient extends CustomWebViewClient {

    final PayWebFragment payFragment;

    PayWebViewClient(PayWebFragment fragment) {
        payFragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            // Matching uses contains, so a marker anywhere in the URL, query included, counts, and
            // the success check runs first.
            if (url.contains("fuiou/suc")) {
                EventBus.getDefault().post(new PaySuccessEvent());
                payFragment.activity.finish();
                return true;
            }
            if (url.contains("fuiou/fail")) {
                payFragment.activity.finish();
                return true;
            }
            // 拦截到了alipays系列scheme
            if (url.contains("alipays://platformapi")) {
                if (MiscUtils.isAlipayInstalled(payFragment.activity)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    payFragment.startActivity(intent);
                    payFragment.activity.finish();
                    return true;
                } else {
                    ToastUtil.showToast("请先安装支付宝APP");
                    payFragment.activity.finish();
                }
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
