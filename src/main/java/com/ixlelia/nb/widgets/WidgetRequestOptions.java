package com.ixlelia.nb.widgets;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request options whose setters return this subclass, so calls can be chained without casts.
 */
public final class WidgetRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

  /**
   * Each override of a differently named base method forwards to the matching named method below, so
   * calls through the base type also return this subclass.
   */
  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.RequestOptions placeholder(@DrawableRes int placeholderId) {
    return placeholderRes(placeholderId);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.RequestOptions skipMemoryCache(boolean isMemoryCacheable) {
    return skipMemory(isMemoryCacheable);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.RequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return onlyRetrieve(onlyRetrieveFromCache);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.RequestOptions signature(@NonNull com.bumptech.glide.load.Key option) {
    return encoder(option);
  }

  /**
   * Copies go through cloneOptions so the copy is cast back to this subclass.
   */
  @CheckResult @Override
  public Object clone() {
    return cloneOptions();
  }

  @NonNull
  @CheckResult @Override
  public <T> com.bumptech.glide.request.RequestOptions set(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
    return option(option, value);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.RequestOptions decode(@NonNull Class<?> resourceClass) {
    return resourceClass(resourceClass);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.RequestOptions centerCrop() {
    return centerCropTransform();
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.RequestOptions fitCenter() {
    return fitCenterTransform();
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.RequestOptions circleCrop() {
    return circleCropTransform();
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.RequestOptions apply(@NonNull com.bumptech.glide.request.RequestOptions other) {
    return applyRequest(other);
  }

  /**
   * Unlike the other overrides, the optional transforms carry no CheckResult annotation.
   */
  @NonNull
  @Override
  public com.bumptech.glide.request.RequestOptions optionalCenterCrop() {
    return optionalCenterCropTransform();
  }

  @NonNull
  @Override
  public com.bumptech.glide.request.RequestOptions optionalFitCenter() {
    return optionalFitCenterTransform();
  }

  /**
   * Every named method casts the base result to this subclass; the cast holds only while the base
   * returns this instance or a copy of it.
   */
  @CheckResult @NonNull
  public final WidgetRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (WidgetRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions skipMemory(boolean skipMemoryCache) {
    return (WidgetRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    return (WidgetRequestOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions priority(@NonNull Priority priority) {
    return (WidgetRequestOptions) super.priority(priority);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions placeholderRes(@DrawableRes int placeholderId) {
    return (WidgetRequestOptions) super.placeholder(placeholderId);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions onlyRetrieve(boolean onlyRetrieveFromCache) {
    return (WidgetRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions override(int width, int height) {
    return (WidgetRequestOptions) super.override(width, height);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions encoder(@NonNull com.bumptech.glide.load.Key option) {
    return (WidgetRequestOptions) super.signature(option);
  }

  @CheckResult
  public final WidgetRequestOptions cloneOptions() {
    return (WidgetRequestOptions) super.clone();
  }

  @CheckResult @NonNull
  public final <T> WidgetRequestOptions option(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
    return (WidgetRequestOptions) super.set(option, value);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions resourceClass(@NonNull Class<?> resourceClass) {
    return (WidgetRequestOptions) super.decode(resourceClass);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (WidgetRequestOptions) super.downsample(strategy);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions centerCropTransform() {
    return (WidgetRequestOptions) super.centerCrop();
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions fitCenterTransform() {
    return (WidgetRequestOptions) super.fitCenter();
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions circleCropTransform() {
    return (WidgetRequestOptions) super.circleCrop();
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (WidgetRequestOptions) super.transform(transformation);
  }

  /**
   * Merges another options object into this one; the builders use it to turn plain options into
   * this subclass.
   */
  @CheckResult @NonNull
  public final WidgetRequestOptions applyRequest(@NonNull com.bumptech.glide.request.RequestOptions other) {
    return (WidgetRequestOptions) super.apply(other);
  }

  /**
   * No CheckResult here, so an ignored return value raises no warning.
   */
  @NonNull
  public final WidgetRequestOptions optionalCenterCropTransform() {
    return (WidgetRequestOptions) super.optionalCenterCrop();
  }

  @NonNull
  public final WidgetRequestOptions optionalFitCenterTransform() {
    return (WidgetRequestOptions) super.optionalFitCenter();
  }
}
