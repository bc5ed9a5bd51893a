package com.ixlelia.nb.rvlib.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Load-more footer showing its state as one centred line of text.
 */
public class DefaultLoadMoreView extends LoadMoreView {

    private final TextView textView;

    public DefaultLoadMoreView(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13);
        textView.setPadding(0, padding, 0, padding);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        onReset();
    }

    @Override
    public void onReset() {
        textView.setText("上拉加载更多");
    }

    @Override
    public void onLoading() {
        textView.setText("正在加载...");
    }

    @Override
    public void onLoadComplete() {
        textView.setText("加载完成");
    }

    @Override
    public void onNoMoreData() {
        textView.setText("没有更多数据了");
    }
}
