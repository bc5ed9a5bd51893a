/*
 * Acts on the sesame credit authorisation status. A status of "1" opens the success web page in
 * ContainerFullActivity and closes the current activity. A status of "0" with a non-empty authUrl
 * hands the URL to the Alipay app through an ACTION_VIEW intent, or shows a toast when that app is
 * missing.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixlelia.nb.app.App;
import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.ui.activity.ContainerFullActivity;
import com.ixlelia.nb.util.EmptyChecker;
import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.vo.ZhimaVo;

class SesameAuthSubscriber extends HttpSubscriber {
    final SesameFragment sesameFragment;

    SesameAuthSubscriber(SesameFragment fragment, Context context) {
        super(context);
        sesameFragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        handleAuthResult((ZhimaVo) data);
    }

    protected void handleAuthResult(ZhimaVo vo) {
        // Only the strings "1" and "0" are handled; any other status does nothing.
        switch (vo.getIsAuth()) {
            case "1":
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "芝麻信用认证");
                bundle.putString("page_name", "WebPageFragment");
                // The page address is the configured API host with zm/zmSuccess appended directly,
                // with no separator added.
                bundle.putString("url", App.getConfig().getApiHost() + "zm/zmSuccess");
                sesameFragment.openActivity(ContainerFullActivity.class, bundle);
                // finish is skipped when the fragment has no activity.
                if (sesameFragment.activity != null) {
                    sesameFragment.activity.finish();
                }
                break;
            case "0":
                String authUrl = vo.getAuthUrl();
                if (!EmptyChecker.isNullOrEmpty(authUrl)) {
                    if (MiscUtils.isAlipayInstalled(sesameFragment.activity)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(authUrl));
                        sesameFragment.startActivity(intent);
                        // Returning here skips the install toast. An empty authUrl skips both the
                        // intent and the toast.
                        return;
                    }
                    ToastUtil.showToast("您尚未安装支付宝App，请前往应用市场下载");
                }
                break;
        }
    }

    @Override
    protected void onFailure(String msg) {
        super.onFailure(msg);
    }
}
