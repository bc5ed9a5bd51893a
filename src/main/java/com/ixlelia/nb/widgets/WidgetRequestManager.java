package com.ixlelia.nb.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class WidgetRequestManager extends com.bumptech.glide.RequestManager {

  /**
   * Each override forwards to a named method so callers get WidgetRequestBuilder without casting.
   */
  @Override
  @CheckResult
  @NonNull
  public com.bumptech.glide.RequestBuilder as(@NonNull Class resourceClass) {
    return asType(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public com.bumptech.glide.RequestBuilder load(@Nullable Object model) {
    return loadDrawable(model);
  }

  public WidgetRequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle requestTracker, @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, requestTracker, treeNode, context);
  }

  /**
   * Built directly rather than through the base so every typed request uses the widget builder.
   */
  @CheckResult
  @NonNull
  public <ResourceType> WidgetRequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
    return new WidgetRequestBuilder<>(glide, this, resourceClass, context);
  }

  @CheckResult
  @NonNull
  public WidgetRequestBuilder<Bitmap> asBitmap() {
    return (WidgetRequestBuilder<Bitmap>) super.asBitmap();
  }

  @CheckResult
  @NonNull
  public WidgetRequestBuilder<Drawable> asDrawable() {
    return (WidgetRequestBuilder<Drawable>) super.asDrawable();
  }

  @CheckResult
  @NonNull
  public WidgetRequestBuilder<Drawable> loadDrawable(@Nullable Object model) {
    return (WidgetRequestBuilder<Drawable>) super.load(model);
  }

  // Always stores options as WidgetRequestOptions so the builders can chain them.
  @Override
  protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions toSet) {
    // Plain options are copied into a new WidgetRequestOptions before storing, so later casts in
    // the builders hold.
    if (toSet instanceof WidgetRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new WidgetRequestOptions().applyRequest(toSet));
    }
  }
}
