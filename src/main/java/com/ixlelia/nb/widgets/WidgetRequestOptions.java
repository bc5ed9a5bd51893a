package com.ixlelia.nb.widgets;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose setters return this subclass, so calls can be chained without casts.
 */
public final class WidgetRequestOptions extends RequestOptions implements Cloneable {

  /**
   * Every method casts the base result to this subclass; the cast holds only while the base
   * returns this instance or a copy of it.
   */
  @CheckResult @NonNull @Override
  public final WidgetRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (WidgetRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult @NonNull @Override
  public final WidgetRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (WidgetRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @CheckResult @NonNull @Override
  public final WidgetRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (WidgetRequestOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult @NonNull @Override
  public final WidgetRequestOptions priority(@NonNull Priority priority) {
    return (WidgetRequestOptions) super.priority(priority);
  }

  @CheckResult @NonNull @Override
  public final WidgetRequestOptions placeholder(@DrawableRes int placeholderId) {
    return (WidgetRequestOptions) super.placeholder(placeholderId);
  }

  @CheckResult @NonNull @Override
  public final WidgetRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return (WidgetRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @CheckResult @NonNull @Override
  public final WidgetRequestOptions override(int width, int height) {
    return (WidgetRequestOptions) super.override(width, height);
  }

  @CheckResult @NonNull @Override
  public final WidgetRequestOptions signature(@NonNull Key signature) {
    return (WidgetRequestOptions) super.signature(signature);
  }

  @CheckResult @Override
  public final WidgetRequestOptions clone() {
    return (WidgetRequestOptions) super.clone();
  }

  @CheckResult @NonNull @Override
  public final <T> WidgetRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
    return (WidgetRequestOptions) super.set(option, value);
  }

  @CheckResult @NonNull @Override
  public final WidgetRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (WidgetRequestOptions) super.decode(resourceClass);
  }

  @CheckResult @NonNull @Override
  public final WidgetRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (WidgetRequestOptions) super.downsample(strategy);
  }

  @CheckResult @NonNull @Override
  public final WidgetRequestOptions centerCrop() {
    return (WidgetRequestOptions) super.centerCrop();
  }

  @CheckResult @NonNull @Override
  public final WidgetRequestOptions fitCenter() {
    return (WidgetRequestOptions) super.fitCenter();
  }

  @CheckResult @NonNull @Override
  public final WidgetRequestOptions circleCrop() {
    return (WidgetRequestOptions) super.circleCrop();
  }

  @CheckResult @NonNull @Override
  public final WidgetRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (WidgetRequestOptions) super.transform(transformation);
  }

  /**
   * Merges another options object into this one; the builders use it to turn plain options into
   * this subclass.
   */
  @CheckResult @NonNull @Override
  public final WidgetRequestOptions apply(@NonNull RequestOptions other) {
    return (WidgetRequestOptions) super.apply(other);
  }

  /**
   * No CheckResult here, so an ignored return value raises no warning.
   */
  @NonNull @Override
  public final WidgetRequestOptions optionalCenterCrop() {
    return (WidgetRequestOptions) super.optionalCenterCrop();
  }

  @NonNull @Override
  public final WidgetRequestOptions optionalFitCenter() {
    return (WidgetRequestOptions) super.optionalFitCenter();
  }
}
