/*
 * Shows the app name and version, fetches service info as soon as the views are set up, and
 * handles two taps. The service row opens serviceUrl in a view intent, and the feedback link opens
 * FeedbackFragment inside ContainerActivity. The click handler reads serviceUrl, which is the
 * field this page's state hangs on.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.AboutUsBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.util.MiscUtils;

public class AboutUsFragment extends BaseFragment<AboutUsBinding> implements View.OnClickListener {
    /**
     * Package-visible and not assigned in this class; while it is null or empty, a tap on the
     * service row does nothing.
     */
    String serviceUrl;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected void initViews() {
        binding.setFragment(this);
        // Joins the app name, a space, a V and the version name; a version name of 1.2.0 gives the
        // app name followed by " V1.2.0".
        binding.mTvVersion.setText(getActivity().getResources()
                .getString(R.string.app_name) + " V" + MiscUtils.getAppVersionName(activity));

        requestServiceInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_service:
                if (!TextUtils.isEmpty(serviceUrl)) {
                    openUrl(serviceUrl);
                }
                break;
            case R.id.tv_feedback:
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "意见反馈");
                bundle.putString("page_name", "FeedbackFragment");
                openActivity(ContainerActivity.class, bundle);
                break;
        }
    }

    private void requestServiceInfo() {
        HttpManager.getApi().serviceInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new AboutUsSubscriber(this, activity));
    }

    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
