package com.ixlelia.nb.widgets;

import android.content.Context;
import android.widget.ImageView;

import com.ixlelia.nb.util.ImageUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * 图片加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageUtils.loadImage(context, imageView, path);
    }
}
