// Stand-in for youth Banner's OnBannerListener: told which image was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
