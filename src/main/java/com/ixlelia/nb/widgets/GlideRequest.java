package com.ixlelia.nb.widgets;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * A builder whose chained calls return GlideRequest, with placeholder and onlyRetrieveFromCache
 * available directly on the builder.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  /**
   * Package-private: GlideRequests.as creates it and passes itself as the request manager.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Reuses the current options if they are already this subclass; otherwise copies them into a new
   * one first so the placeholder can be set without losing earlier settings.
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int placeholderId) {
    if (getMutableOptions() instanceof GlideOptions) {
      // The result is stored back into requestOptions, so the change sticks even if the caller ignores the
      // returned builder.
      requestOptions = ((GlideOptions) getMutableOptions()).placeholder(placeholderId);
    } else {
      // New GlideOptions are applied from the current options first, so a cache or size setting
      // made earlier is kept.
      requestOptions = new GlideOptions().apply(requestOptions).placeholder(placeholderId);
    }
    return this;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    // Same copy-or-reuse rule as placeholder, for the cache-only flag.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).onlyRetrieveFromCache(onlyRetrieveFromCache);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).onlyRetrieveFromCache(onlyRetrieveFromCache);
    }
    return this;
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
    // The casts rely on the base methods returning this builder or a copy of it.
    return (GlideRequest<TranscodeType>) super.apply(requestOptions);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> targetListener) {
    return (GlideRequest<TranscodeType>) super.listener(targetListener);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    // Object.clone keeps the runtime class, so the copy is still a GlideRequest.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
