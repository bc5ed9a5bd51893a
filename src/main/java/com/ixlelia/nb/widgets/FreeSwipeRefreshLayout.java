/*
 * A SwipeRefreshLayout whose refresh spinner uses the app's theme color.
 */
package com.ixlelia.nb.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.ixlelia.nb.R;

/**
 * 自动处理刷新时状态颜色
 */
public class FreeSwipeRefreshLayout extends SwipeRefreshLayout {

    public FreeSwipeRefreshLayout(@NonNull Context context) {
        // Delegating keeps code-created and XML-inflated instances on the same color setup.
        this(context, null);
    }

    public FreeSwipeRefreshLayout(@NonNull Context context,
                                  @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.theme_color);
    }
}
