/*
 * Forwards each global layout pass of the observed view tree to its SoftInputResizer, which then
 * recomputes the content height.
 */
package com.ixlelia.nb.widgets;

import android.view.ViewTreeObserver;

/* package */class GlobalLayoutRelay implements ViewTreeObserver.OnGlobalLayoutListener {
  final SoftInputResizer owner;

  GlobalLayoutRelay(final SoftInputResizer owner) {
    this.owner = owner;
  }

  @Override
  public void onGlobalLayout() {
    owner.adjustContentHeight();
  }
}
