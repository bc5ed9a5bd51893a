/*
 * Fills HomeFragment's home screen from one reply. It stops the refresh indicator, stores the
 * banners, feeds the order list to the rolling view and updates the banner with image URLs built
 * in list order.
 */
package com.ixlelia.nb.ui.fragment;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.BannerVo;
import com.ixlelia.nb.vo.HomeInfoVo;

import java.util.ArrayList;
import java.util.List;

class HomeInfoSubscriber extends HttpSubscriber {
    final HomeFragment fragment;

    HomeInfoSubscriber(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        onHomeInfoLoaded((HomeInfoVo) data);
    }

    protected void onHomeInfoLoaded(HomeInfoVo data) {
        fragment.binding.refreshLayout.setRefreshing(false);
        // bannerList is stored before the images are built, so HomeBannerListener can look up a
        // click by the same index as the image shown.
        fragment.bannerList = data.getBannerList();
        fragment.binding.rollView.setLines(data.getBorrowOrderList());
        List<String> images = new ArrayList<>();
        for (BannerVo vo : fragment.bannerList) {
            images.add(vo.getUrl());
        }
        fragment.binding.banner.update(images);
    }

    @Override
    protected void onFailure(String message) {
        // The indicator is stopped on failure as well, so it does not keep spinning after an
        // error.
        super.onFailure(message);
        fragment.binding.refreshLayout.setRefreshing(false);
    }
}
