/*
 * Holds the home screen's banner list and its list of borrow order strings. Each getter returns a
 * fresh empty list when the field is null, so items added to that returned list are not kept.
 */
package com.ixlelia.nb.vo;

import java.util.ArrayList;
import java.util.List;

public class HomeInfoVo {
    private List<BannerVo> bannerList;
    private List<String> borrowOrderList;

    public List<BannerVo> getBannerList() {
        return bannerList == null ? new ArrayList<>() : bannerList;
    }

    public void setBannerList(List<BannerVo> bannerList) {
        this.bannerList = bannerList;
    }

    public List<String> getBorrowOrderList() {
        return borrowOrderList == null ? new ArrayList<>() : borrowOrderList;
    }

    public void setBorrowOrderList(List<String> borrowOrderList) {
        this.borrowOrderList = borrowOrderList;
    }

}
