// Stand-in for Glide 4's RequestOptions: the options of a load. Only the placeholder changes a load
// here; there is no cache, priority queue, resizing or transformation for the other settings to
// change, so they are accepted and have no effect.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class RequestOptions implements Cloneable {
    private Integer placeholderId;

    public final int getPlaceholderId() {
        return placeholderId == null ? 0 : placeholderId;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions priority(Priority priority) {
        return this;
    }

    public RequestOptions onlyRetrieveFromCache(boolean flag) {
        return this;
    }

    public RequestOptions override(int width, int height) {
        return this;
    }

    public RequestOptions signature(Key signature) {
        return this;
    }

    public <T> RequestOptions set(Option<T> option, T value) {
        return this;
    }

    public RequestOptions decode(Class<?> resourceClass) {
        return this;
    }

    public RequestOptions downsample(DownsampleStrategy strategy) {
        return this;
    }

    public RequestOptions centerCrop() {
        return this;
    }

    public RequestOptions fitCenter() {
        return this;
    }

    public RequestOptions circleCrop() {
        return this;
    }

    public RequestOptions optionalCenterCrop() {
        return this;
    }

    public RequestOptions optionalFitCenter() {
        return this;
    }

    public RequestOptions transform(Transformation<Bitmap> transformation) {
        return this;
    }

    /** Takes the placeholder set on {@code other}, if it sets one. */
    public RequestOptions apply(RequestOptions other) {
        if (other.placeholderId != null) {
            placeholderId = other.placeholderId;
        }
        return this;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
