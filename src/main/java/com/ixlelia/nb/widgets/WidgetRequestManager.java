package com.ixlelia.nb.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class WidgetRequestManager extends RequestManager {

  public WidgetRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Built directly rather than through the base so every typed request uses WidgetRequestBuilder.
   */
  @Override
  @CheckResult
  @NonNull
  public <ResourceType> WidgetRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    return new WidgetRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  @CheckResult
  @NonNull
  public WidgetRequestBuilder<Bitmap> asBitmap() {
    return (WidgetRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  @CheckResult
  @NonNull
  public WidgetRequestBuilder<Drawable> asDrawable() {
    return (WidgetRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  @CheckResult
  @NonNull
  public WidgetRequestBuilder<Drawable> load(@Nullable Object model) {
    return (WidgetRequestBuilder<Drawable>) super.load(model);
  }

  // Always stores options as WidgetRequestOptions so the builders can chain them.
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // Plain options are copied into a new WidgetRequestOptions before storing, so later casts in
    // the builders hold.
    if (toSet instanceof WidgetRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new WidgetRequestOptions().apply(toSet));
    }
  }
}
