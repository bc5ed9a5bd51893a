// Stand-in for Glide 4's RequestBuilder (the 4.8 shape): into(ImageView) shows the placeholder,
// then opens the model off the main thread (a resource id, File or path, Uri, or an http(s) URL
// through the registry's GlideUrl factory), decodes it with BitmapFactory and hands the result
// to the listener and the view on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder<TranscodeType> implements Cloneable {
    private final Glide glide;
    private final Class<TranscodeType> transcodeClass;
    private final Context context;
    protected RequestOptions requestOptions;
    private Object model;
    private RequestListener<TranscodeType> requestListener;

    protected RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.transcodeClass = transcodeClass;
        this.context = context;
        requestOptions = (RequestOptions) requestManager.requestOptions.clone();
    }

    protected RequestOptions getMutableOptions() {
        return requestOptions;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        requestOptions = getMutableOptions().apply(options);
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        requestListener = listener;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    @Override
    public Object clone() {
        try {
            RequestBuilder<?> copy = (RequestBuilder<?>) super.clone();
            copy.requestOptions = (RequestOptions) requestOptions.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Unlike Glide, which requires the main thread and a non-null view here, this stub checks
     * neither.
     */
    public Target<TranscodeType> into(ImageView view) {
        ImageViewTarget<TranscodeType> target = new ImageViewTarget<>(view);
        int placeholderId = requestOptions.getPlaceholderId();
        Drawable placeholder = placeholderId == 0 ? null : context.getDrawable(placeholderId);
        Object model = this.model;
        RequestListener<TranscodeType> listener = requestListener;
        glide.targets.put(view, target);
        target.onLoadStarted(placeholder);
        if (model == null) {
            onFailed(target, listener, null, new GlideException("Received null model"), placeholder);
            return target;
        }
        glide.executor.execute(() -> {
            try {
                TranscodeType resource = decode(model);
                // A GlideUrl model counts as LOCAL here because this stub's GlideUrl has no
                // toString; Glide reports network data as REMOTE.
                DataSource source = String.valueOf(model).matches("(?i)https?://.*") ? DataSource.REMOTE : DataSource.LOCAL;
                glide.mainHandler.post(() -> onReady(target, listener, model, resource, source));
            } catch (Exception e) {
                GlideException failure = e instanceof GlideException ? (GlideException) e
                        : new GlideException("Failed to load " + model, e);
                glide.mainHandler.post(() -> onFailed(target, listener, model, failure, placeholder));
            }
        });
        return target;
    }

    /**
     * Decodes at full size, while Glide by default downsamples to the target's size.
     */
    private TranscodeType decode(Object model) throws IOException, GlideException {
        Object resource;
        if (model instanceof Integer) {
            int id = (Integer) model;
            resource = transcodeClass == Bitmap.class
                    ? BitmapFactory.decodeResource(context.getResources(), id) : context.getDrawable(id);
        } else {
            Bitmap bitmap;
            try (InputStream in = open(model)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            resource = bitmap == null || transcodeClass == Bitmap.class
                    ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
        }
        if (!transcodeClass.isInstance(resource)) {
            throw new GlideException("Failed to decode " + model + " as " + transcodeClass.getSimpleName());
        }
        return transcodeClass.cast(resource);
    }

    private InputStream open(Object model) throws IOException, GlideException {
        if (model instanceof GlideUrl) {
            ModelLoaderFactory<GlideUrl, InputStream> factory = glide.registry.factoryFor(GlideUrl.class, InputStream.class);
            if (factory == null) {
                throw new GlideException("No loader registered for " + model);
            }
            return factory.open((GlideUrl) model);
        }
        if (model instanceof File) {
            return new FileInputStream((File) model);
        }
        if (model instanceof Uri) {
            String scheme = ((Uri) model).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                return open(new GlideUrl(model.toString()));
            }
            InputStream in = context.getContentResolver().openInputStream((Uri) model);
            if (in == null) {
                throw new GlideException("No data for " + model);
            }
            return in;
        }
        if (model instanceof String) {
            String path = (String) model;
            return path.contains("://") ? open(Uri.parse(path)) : new FileInputStream(path);
        }
        throw new GlideException("Unsupported model " + model.getClass().getName());
    }

    private void onReady(ImageViewTarget<TranscodeType> target, RequestListener<TranscodeType> listener,
                         Object model, TranscodeType resource, DataSource source) {
        if (glide.targets.get(target.view) != target) {
            return;
        }
        glide.targets.remove(target.view);
        if (listener == null || !listener.onResourceReady(resource, model, target, source, true)) {
            target.onResourceReady(resource);
        }
    }

    private void onFailed(ImageViewTarget<TranscodeType> target, RequestListener<TranscodeType> listener,
                          Object model, GlideException e, Drawable placeholder) {
        if (glide.targets.get(target.view) != target) {
            return;
        }
        glide.targets.remove(target.view);
        Log.w("Glide", "Load failed for " + model, e);
        if (listener == null || !listener.onLoadFailed(e, model, target, true)) {
            target.onLoadFailed(placeholder);
        }
    }

    private static final class ImageViewTarget<R> implements Target<R> {
        final ImageView view;

        ImageViewTarget(ImageView view) {
            this.view = view;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            view.setImageDrawable(errorDrawable);
        }

        @Override
        public void onResourceReady(R resource) {
            if (resource instanceof Bitmap) {
                view.setImageBitmap((Bitmap) resource);
            } else {
                view.setImageDrawable((Drawable) resource);
            }
        }
    }
}
