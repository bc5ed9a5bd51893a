package com.ixlelia.nb.widgets;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class WidgetRequestBuilder<TranscodeType> extends com.bumptech.glide.h<TranscodeType> implements Cloneable {

  /**
   * Each override forwards to the named method below so chained calls keep the builder's own type.
   */
  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.h a(@NonNull com.bumptech.glide.request.e requestOptions) {
    return applyOptions(requestOptions);
  }

  @CheckResult
  @NonNull
  @Override
  public com.bumptech.glide.h<TranscodeType> a(@Nullable com.bumptech.glide.request.d<TranscodeType> targetListener) {
    return requestListener(targetListener);
  }

  @CheckResult @Override
  public Object clone() {
    return cloneBuilder();
  }

  @CheckResult @Override
  public com.bumptech.glide.h eu() {
    return cloneBuilder();
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.h l(@Nullable Object model) {
    return loadModel(model);
  }

  WidgetRequestBuilder(@NonNull com.bumptech.glide.e glide, @NonNull com.bumptech.glide.j requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Reuses the current options if they are already this subclass; otherwise copies them into a new
   * one first so the placeholder can be set without losing earlier settings.
   */
  @CheckResult
  @NonNull
  public WidgetRequestBuilder<TranscodeType> placeholderRes(@DrawableRes int placeholderId) {
    if (et() instanceof WidgetRequestOptions) {
      // The result is stored back into me, so the change sticks even if the caller ignores the
      // returned builder.
      me = ((WidgetRequestOptions) et()).placeholderRes(placeholderId);
    } else {
      me = new WidgetRequestOptions().applyRequest(me).placeholderRes(placeholderId);
    }
    return this;
  }

  @CheckResult
  @NonNull
  public WidgetRequestBuilder<TranscodeType> onlyRetrieveBuilder(boolean onlyRetrieveFromCache) {
    // Same copy-or-reuse rule as placeholderRes, for the cache-only flag.
    if (et() instanceof WidgetRequestOptions) {
      me = ((WidgetRequestOptions) et()).onlyRetrieve(onlyRetrieveFromCache);
    } else {
      me = new WidgetRequestOptions().applyRequest(me).onlyRetrieve(onlyRetrieveFromCache);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public WidgetRequestBuilder<TranscodeType> applyOptions(@NonNull com.bumptech.glide.request.e requestOptions) {
    // The casts rely on the base methods returning this builder or a copy of it.
    return (WidgetRequestBuilder<TranscodeType>) super.a(requestOptions);
  }

  @CheckResult
  @NonNull
  public WidgetRequestBuilder<TranscodeType> requestListener(@Nullable com.bumptech.glide.request.d<TranscodeType> targetListener) {
    return (WidgetRequestBuilder<TranscodeType>) super.a(targetListener);
  }

  @NonNull
  @CheckResult
  public WidgetRequestBuilder<TranscodeType> loadModel(@Nullable Object model) {
    return (WidgetRequestBuilder<TranscodeType>) super.l(model);
  }

  @CheckResult
  public WidgetRequestBuilder<TranscodeType> cloneBuilder() {
    return (WidgetRequestBuilder<TranscodeType>) super.eu();
  }
}
