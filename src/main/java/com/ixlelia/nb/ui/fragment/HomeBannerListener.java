/*
 * Opens the link behind a tapped home banner in a full-screen WebPageFragment container, reading
 * from the banner list that HomeFragment holds.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixlelia.nb.ui.activity.ContainerFullActivity;
import com.youth.banner.listener.OnBannerListener;

class HomeBannerListener implements OnBannerListener {
    final HomeFragment fragment;

    HomeBannerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(int position) {
        // A banner with a null or empty reurl ignores the tap. Position indexes
        // fragment.bannerList, the same list HomeInfoSubscriber turns into the banner images, so
        // the two stay aligned.
        if (!TextUtils.isEmpty(fragment.bannerList.get(position).getReurl())) {
            Bundle bundle = new Bundle();
            bundle.putString("page_title", fragment.bannerList.get(position).getTitle());
            bundle.putString("page_name", "WebPageFragment");
            bundle.putString("url", fragment.bannerList.get(position).getReurl());
            fragment.openActivity(ContainerFullActivity.class, bundle);
        }
    }
}
