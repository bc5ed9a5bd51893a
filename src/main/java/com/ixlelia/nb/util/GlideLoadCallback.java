/*
 * Glide request listener that ImageLoader attaches to each fragment load. It calls the optional
 * callback's onConfirm once the image is ready, and on failure it does nothing itself.
 */
package com.ixlelia.nb.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixlelia.nb.callback.SimpleCallback;

final class GlideLoadCallback implements RequestListener<Drawable> {
    final SimpleCallback callback;

    GlideLoadCallback(final SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its normal failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (callback != null) {
            callback.onConfirm();
        }
        // Returning false leaves it to Glide to set the drawable on the target.
        return false;
    }
}
