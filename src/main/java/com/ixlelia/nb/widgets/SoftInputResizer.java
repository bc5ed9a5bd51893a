/*
 * Shrinks the activity's content view to the visible window height while the soft keyboard covers
 * part of the screen, and restores it afterwards. The constructor registers a GlobalLayoutRelay,
 * so every layout pass calls adjustContentHeight. That method compares the visible frame height
 * with the root view height and rewrites the content view's layout height. Nothing else keeps a
 * reference to the instance.
 */
package com.ixlelia.nb.widgets;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * SoftInputResizer
 * Resizes the activity's content view to the visible window height while the soft keyboard is shown.
 * Usage: "SoftInputResizer.assistActivity(this);"
 */
public class SoftInputResizer {
  private Activity mActivity;
  private       View      contentView;// activity main content view
  private FrameLayout.LayoutParams contentParams;
  private int       lastVisibleHeight;// last activity visible height

  public static void assistActivity(Activity activity) {
    // The instance is kept alive only by the layout listener that the constructor registers.
    new SoftInputResizer(activity);
  }

  private SoftInputResizer(Activity activity) {
    mActivity = activity;
    // The first child of the content frame is the view that gets resized. Its layout params are
    // cast to FrameLayout.LayoutParams because its parent is that FrameLayout.
    contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
    contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    contentView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new GlobalLayoutRelay(this));
  }

  final void adjustContentHeight() {
    int visibleHeight = computeVisibleHeight();
    // whether adjust visible height.
    if (visibleHeight == lastVisibleHeight) return;
    int rootViewHeight = contentView.getRootView().getHeight();
    int heightDifference = rootViewHeight - visibleHeight;
    // keyboard showing
    if (heightDifference > (rootViewHeight / 4)) {
      contentParams.height = rootViewHeight - heightDifference;
    } else {
      contentParams.height = rootViewHeight;
    }
    contentView.requestLayout();
    lastVisibleHeight = visibleHeight;
  }

  private int computeVisibleHeight() {
    Rect rect = new Rect();
    //getWindowVisibleDisplayFrame 用来获取这个窗口显示的区域。会减除顶部的状态栏和底部的导航栏，所以我们能得到顶部状态栏的高度和底部导航栏的高度
    contentView.getWindowVisibleDisplayFrame(rect);
    // With a translucent status bar, the content extends under it, so the height is measured from
    // the screen top as rect.bottom.
    return isTranslucentStatus(mActivity) ? rect.bottom : rect.bottom - rect.top;
  }

  private boolean isTranslucentStatus(Activity activity) {
    return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
  }
}
