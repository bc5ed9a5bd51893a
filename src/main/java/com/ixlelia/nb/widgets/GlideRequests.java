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

/**
 * A RequestManager that hands out GlideRequest builders and always keeps its options as
 * GlideOptions.
 */
public class GlideRequests extends RequestManager {

  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Built directly rather than through the base so every typed request uses GlideRequest.
   */
  @Override
  @CheckResult
  @NonNull
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Bitmap> asBitmap() {
    // The cast holds because the base asBitmap builds through as(), which is overridden above.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Object model) {
    // The base load goes through asDrawable, so this also returns a GlideRequest.
    return (GlideRequest<Drawable>) super.load(model);
  }

  // Always stores options as GlideOptions so the builders can chain them.
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // Plain options are copied into a new GlideOptions before storing, so later casts in
    // the builders hold.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      // apply copies every setting from toSet into the new instance, so nothing set on the plain
      // options is lost.
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
