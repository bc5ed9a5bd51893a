package com.ixlelia.nb.vo;

/**
 * Home banner: image url, title and the page it opens (reurl).
 */
public class BannerVo {

    private String url;
    private String title;
    /**
     * Any field stays null when the response omits it.
     */
    private String reurl;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getReurl() {
        return reurl;
    }
}
