package com.ixlelia.nb.widgets;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class WidgetRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

  /**
   * Each override forwards to the named method below so chained calls keep the builder's own type.
   */
  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.RequestBuilder apply(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
    return applyOptions(requestOptions);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.RequestBuilder<TranscodeType> listener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> targetListener) {
    return requestListener(targetListener);
  }

  @CheckResult @Override
  public Object clone() {
    return cloneBuilder();
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.RequestBuilder load(@Nullable Object model) {
    return loadModel(model);
  }

  WidgetRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Reuses the current options if they are already this subclass; otherwise copies them into a new
   * one first so the placeholder can be set without losing earlier settings.
   */
  @CheckResult
  @NonNull
  public WidgetRequestBuilder<TranscodeType> placeholderRes(@DrawableRes int placeholderId) {
    if (getMutableOptions() instanceof WidgetRequestOptions) {
      // The result is stored back into requestOptions, so the change sticks even if the caller ignores the
      // returned builder.
      requestOptions = ((WidgetRequestOptions) getMutableOptions()).placeholderRes(placeholderId);
    } else {
      requestOptions = new WidgetRequestOptions().applyRequest(requestOptions).placeholderRes(placeholderId);
    }
    return this;
  }

  @CheckResult
  @NonNull
  public WidgetRequestBuilder<TranscodeType> onlyRetrieveBuilder(boolean onlyRetrieveFromCache) {
    // Same copy-or-reuse rule as placeholderRes, for the cache-only flag.
    if (getMutableOptions() instanceof WidgetRequestOptions) {
      requestOptions = ((WidgetRequestOptions) getMutableOptions()).onlyRetrieve(onlyRetrieveFromCache);
    } else {
      requestOptions = new WidgetRequestOptions().applyRequest(requestOptions).onlyRetrieve(onlyRetrieveFromCache);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public WidgetRequestBuilder<TranscodeType> applyOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
    // The casts rely on the base methods returning this builder or a copy of it.
    return (WidgetRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @CheckResult
  @NonNull
  public WidgetRequestBuilder<TranscodeType> requestListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> targetListener) {
    return (WidgetRequestBuilder<TranscodeType>) super.listener(targetListener);
  }

  @NonNull
  @CheckResult
  public WidgetRequestBuilder<TranscodeType> loadModel(@Nullable Object model) {
    return (WidgetRequestBuilder<TranscodeType>) super.load(model);
  }

  @CheckResult
  public WidgetRequestBuilder<TranscodeType> cloneBuilder() {
    return (WidgetRequestBuilder<TranscodeType>) super.clone();
  }
}
