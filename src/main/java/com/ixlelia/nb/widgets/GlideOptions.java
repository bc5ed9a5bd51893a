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
public final class GlideOptions extends RequestOptions implements Cloneable {

  /**
   * Every method casts the base result to this subclass; the cast holds only while the base
   * returns this instance or a copy of it.
   */
  @CheckResult @NonNull @Override
  public final GlideOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    // Example: 0.5 decodes at half the target size, so a 200px view loads 100px.
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult @NonNull @Override
  public final GlideOptions skipMemoryCache(boolean skipMemoryCache) {
    // true skips the memory cache only; diskCacheStrategy still governs disk use.
    return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @CheckResult @NonNull @Override
  public final GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult @NonNull @Override
  public final GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @CheckResult @NonNull @Override
  public final GlideOptions placeholder(@DrawableRes int placeholderId) {
    // The argument is a drawable resource id, shown while the load is in progress.
    return (GlideOptions) super.placeholder(placeholderId);
  }

  @CheckResult @NonNull @Override
  public final GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    // true makes the load fail, not fetch, when nothing is cached.
    return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @CheckResult @NonNull @Override
  public final GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @CheckResult @NonNull @Override
  public final GlideOptions signature(@NonNull Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  @CheckResult @Override
  public final GlideOptions clone() {
    // Object.clone keeps the runtime class, so the copy is still a GlideOptions and the cast
    // holds.
    return (GlideOptions) super.clone();
  }

  @CheckResult @NonNull @Override
  public final <T> GlideOptions set(@NonNull Option<T> option, @NonNull T value) {
    // The value type must match the Option's type parameter, which is checked at compile time.
    return (GlideOptions) super.set(option, value);
  }

  @CheckResult @NonNull @Override
  public final GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @CheckResult @NonNull @Override
  public final GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @CheckResult @NonNull @Override
  public final GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @CheckResult @NonNull @Override
  public final GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @CheckResult @NonNull @Override
  public final GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @CheckResult @NonNull @Override
  public final GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  /**
   * Merges another options object into this one; the builders use it to turn plain options into
   * this subclass.
   */
  @CheckResult @NonNull @Override
  public final GlideOptions apply(@NonNull RequestOptions other) {
    return (GlideOptions) super.apply(other);
  }

  /**
   * No CheckResult here, so an ignored return value raises no warning.
   */
  @NonNull @Override
  public final GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  /**
   * Like optionalCenterCrop, this has no CheckResult annotation.
   */
  @NonNull @Override
  public final GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }
}
