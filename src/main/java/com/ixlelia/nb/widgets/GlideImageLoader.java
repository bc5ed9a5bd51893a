/*
 * Adapts the banner library's ImageLoader to the app's own ImageLoader.loadImage, passing the path
 * object through unchanged.
 */
package com.ixlelia.nb.widgets;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 图片加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        com.ixlelia.nb.util.ImageLoader.loadImage(context, imageView, path);
    }
}
