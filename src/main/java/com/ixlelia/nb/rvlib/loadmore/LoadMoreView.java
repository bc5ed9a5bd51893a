package com.ixlelia.nb.rvlib.loadmore;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Footer row of a list that loads more pages; shows the state of the last load.
 */
public abstract class LoadMoreView extends FrameLayout {

    public LoadMoreView(Context context) {
        super(context);
    }

    public abstract void onReset();

    public abstract void onLoading();

    public abstract void onLoadComplete();

    public abstract void onNoMoreData();
}
