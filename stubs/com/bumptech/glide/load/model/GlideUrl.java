// Stand-in for Glide 4's GlideUrl: an http(s) address to load.
package com.bumptech.glide.load.model;

/**
 * Lacks Glide's toString, which returns the URL; messages show class@hash instead.
 */
public class GlideUrl {
    private final String url;

    public GlideUrl(String url) {
        this.url = url;
    }

    public String toStringUrl() {
        return url;
    }
}
