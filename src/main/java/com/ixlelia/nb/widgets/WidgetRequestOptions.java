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
public final class WidgetRequestOptions extends com.bumptech.glide.request.e implements Cloneable {

  /**
   * Each override of a short-named base method forwards to the matching named method below, so
   * calls through the base type also return this subclass.
   */
  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e a(@NonNull DownsampleStrategy downsampleStrategy) {
    return downsample(downsampleStrategy);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e ao(@DrawableRes int placeholderId) {
    return placeholderRes(placeholderId);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e B(boolean isMemoryCacheable) {
    return skipMemory(isMemoryCacheable);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e b(@NonNull Priority priority) {
    return priority(priority);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e C(boolean onlyRetrieveFromCache) {
    return onlyRetrieve(onlyRetrieveFromCache);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e b(@NonNull com.bumptech.glide.load.engine.k diskCacheStrategy) {
    return diskCacheStrategy(diskCacheStrategy);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e d(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e h(int width, int height) {
    return override(width, height);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e j(@NonNull com.bumptech.glide.load.c option) {
    return encoder(option);
  }

  /**
   * Copies go through cloneOptions so the copy is cast back to this subclass.
   */
  @CheckResult @Override
  public com.bumptech.glide.request.e hZ() {
    return cloneOptions();
  }

  /**
   * Same copy as hZ, returned as Object for the Cloneable contract.
   */
  @CheckResult @Override
  public Object clone() {
    return cloneOptions();
  }

  @NonNull
  @CheckResult @Override
  public <T> com.bumptech.glide.request.e b(@NonNull com.bumptech.glide.load.d<T> option, @NonNull T value) {
    return option(option, value);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e A(@NonNull Class<?> resourceClass) {
    return resourceClass(resourceClass);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e ic() {
    return centerCropTransform();
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e ie() {
    return fitCenterTransform();
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e if_() {
    return circleCropTransform();
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e a(@NonNull com.bumptech.glide.load.i<Bitmap> transformation) {
    return transform(transformation);
  }

  @NonNull
  @CheckResult @Override
  public com.bumptech.glide.request.e c(@NonNull com.bumptech.glide.request.e other) {
    return applyRequest(other);
  }

  /**
   * Unlike the other overrides, the optional transforms carry no CheckResult annotation.
   */
  @NonNull
  @Override
  public com.bumptech.glide.request.e ig() {
    return optionalCenterCropTransform();
  }

  @NonNull
  @Override
  public com.bumptech.glide.request.e ih() {
    return optionalFitCenterTransform();
  }

  /**
   * Every named method casts the base result to this subclass; the cast holds only while the base
   * returns this instance or a copy of it.
   */
  @CheckResult @NonNull
  public final WidgetRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (WidgetRequestOptions) super.d(sizeMultiplier);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions skipMemory(boolean skipMemoryCache) {
    return (WidgetRequestOptions) super.B(skipMemoryCache);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.k strategy) {
    return (WidgetRequestOptions) super.b(strategy);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions priority(@NonNull Priority priority) {
    return (WidgetRequestOptions) super.b(priority);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions placeholderRes(@DrawableRes int placeholderId) {
    return (WidgetRequestOptions) super.ao(placeholderId);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions onlyRetrieve(boolean onlyRetrieveFromCache) {
    return (WidgetRequestOptions) super.C(onlyRetrieveFromCache);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions override(int width, int height) {
    return (WidgetRequestOptions) super.h(width, height);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions encoder(@NonNull com.bumptech.glide.load.c option) {
    return (WidgetRequestOptions) super.j(option);
  }

  @CheckResult
  public final WidgetRequestOptions cloneOptions() {
    return (WidgetRequestOptions) super.hZ();
  }

  @CheckResult @NonNull
  public final <T> WidgetRequestOptions option(@NonNull com.bumptech.glide.load.d<T> option, @NonNull T value) {
    return (WidgetRequestOptions) super.b(option, value);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions resourceClass(@NonNull Class<?> resourceClass) {
    return (WidgetRequestOptions) super.A(resourceClass);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (WidgetRequestOptions) super.a(strategy);
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions centerCropTransform() {
    return (WidgetRequestOptions) super.ic();
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions fitCenterTransform() {
    return (WidgetRequestOptions) super.ie();
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions circleCropTransform() {
    return (WidgetRequestOptions) super.if_();
  }

  @CheckResult @NonNull
  public final WidgetRequestOptions transform(@NonNull com.bumptech.glide.load.i<Bitmap> transformation) {
    return (WidgetRequestOptions) super.a(transformation);
  }

  /**
   * Merges another options object into this one; the builders use it to turn plain options into
   * this subclass.
   */
  @CheckResult @NonNull
  public final WidgetRequestOptions applyRequest(@NonNull com.bumptech.glide.request.e other) {
    return (WidgetRequestOptions) super.c(other);
  }

  /**
   * No CheckResult here, so an ignored return value raises no warning.
   */
  @NonNull
  public final WidgetRequestOptions optionalCenterCropTransform() {
    return (WidgetRequestOptions) super.ig();
  }

  @NonNull
  public final WidgetRequestOptions optionalFitCenterTransform() {
    return (WidgetRequestOptions) super.ih();
  }
}
