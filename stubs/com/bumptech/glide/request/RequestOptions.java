// Stand-in for Glide 4's RequestOptions: the options of a load. Only the placeholder changes a
// load here; the other settings are kept as given.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.HashMap;
import java.util.Map;

public class RequestOptions implements Cloneable {
    private static final String PLACEHOLDER = "placeholder";
    private static final String TRANSFORM = "transform";

    private Map<Object, Object> values = new HashMap<>();

    public RequestOptions() {
    }

    private RequestOptions put(Object key, Object value) {
        values.put(key, value);
        return this;
    }

    public final int getPlaceholderId() {
        Object id = values.get(PLACEHOLDER);
        return id == null ? 0 : (Integer) id;
    }

    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        return put("sizeMultiplier", sizeMultiplier);
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        return put("skipMemoryCache", skip);
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return put("diskCacheStrategy", strategy);
    }

    public RequestOptions priority(Priority priority) {
        return put("priority", priority);
    }

    public RequestOptions placeholder(int resourceId) {
        return put(PLACEHOLDER, resourceId);
    }

    public RequestOptions onlyRetrieveFromCache(boolean flag) {
        return put("onlyRetrieveFromCache", flag);
    }

    public RequestOptions override(int width, int height) {
        return put("override", new int[]{width, height});
    }

    public RequestOptions signature(Key signature) {
        return put("signature", signature);
    }

    public <T> RequestOptions set(Option<T> option, T value) {
        return put(option, value);
    }

    public RequestOptions decode(Class<?> resourceClass) {
        return put("decode", resourceClass);
    }

    public RequestOptions downsample(DownsampleStrategy strategy) {
        return put("downsample", strategy);
    }

    public RequestOptions centerCrop() {
        return put(TRANSFORM, "centerCrop");
    }

    public RequestOptions fitCenter() {
        return put(TRANSFORM, "fitCenter");
    }

    public RequestOptions circleCrop() {
        return put(TRANSFORM, "circleCrop");
    }

    public RequestOptions optionalCenterCrop() {
        return put(TRANSFORM, "optionalCenterCrop");
    }

    public RequestOptions optionalFitCenter() {
        return put(TRANSFORM, "optionalFitCenter");
    }

    public RequestOptions transform(Transformation<Bitmap> transformation) {
        return put(TRANSFORM, transformation);
    }

    /** Copies every setting made on {@code other} into these options. */
    public RequestOptions apply(RequestOptions other) {
        values.putAll(other.values);
        return this;
    }

    @Override
    public Object clone() {
        try {
            RequestOptions copy = (RequestOptions) super.clone();
            copy.values = new HashMap<>(values);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
