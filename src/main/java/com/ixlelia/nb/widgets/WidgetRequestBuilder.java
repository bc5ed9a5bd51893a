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

public class WidgetRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  WidgetRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Reuses the current options if they are already this subclass; otherwise copies them into a new
   * one first so the placeholder can be set without losing earlier settings.
   */
  @CheckResult
  @NonNull
  public WidgetRequestBuilder<TranscodeType> placeholder(@DrawableRes int placeholderId) {
    if (getMutableOptions() instanceof WidgetRequestOptions) {
      // The result is stored back into requestOptions, so the change sticks even if the caller ignores the
      // returned builder.
      requestOptions = ((WidgetRequestOptions) getMutableOptions()).placeholder(placeholderId);
    } else {
      requestOptions = new WidgetRequestOptions().apply(requestOptions).placeholder(placeholderId);
    }
    return this;
  }

  @CheckResult
  @NonNull
  public WidgetRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    // Same copy-or-reuse rule as placeholder, for the cache-only flag.
    if (getMutableOptions() instanceof WidgetRequestOptions) {
      requestOptions = ((WidgetRequestOptions) getMutableOptions()).onlyRetrieveFromCache(onlyRetrieveFromCache);
    } else {
      requestOptions = new WidgetRequestOptions().apply(requestOptions).onlyRetrieveFromCache(onlyRetrieveFromCache);
    }
    return this;
  }

  @NonNull
  @CheckResult
  @Override
  public WidgetRequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
    // The casts rely on the base methods returning this builder or a copy of it.
    return (WidgetRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @CheckResult
  @NonNull
  @Override
  public WidgetRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> targetListener) {
    return (WidgetRequestBuilder<TranscodeType>) super.listener(targetListener);
  }

  @NonNull
  @CheckResult
  @Override
  public WidgetRequestBuilder<TranscodeType> load(@Nullable Object model) {
    return (WidgetRequestBuilder<TranscodeType>) super.load(model);
  }

  @CheckResult
  @Override
  public WidgetRequestBuilder<TranscodeType> clone() {
    return (WidgetRequestBuilder<TranscodeType>) super.clone();
  }
}
