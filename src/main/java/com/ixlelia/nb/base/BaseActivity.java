package com.ixlelia.nb.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelia.nb.app.ActivityStack;

/**
 * Base of every screen: keeps itself in ActivityStack and can push views below the status bar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    public void applyStatusBarOffset(View view) {
        applyStatusBarOffset(view, false);
    }

    /**
     * Adds the status-bar height to the view's top padding; with growHeight the view's fixed
     * height grows by as much, so its content keeps its room.
     */
    public void applyStatusBarOffset(View view, boolean growHeight) {
        int statusBarHeight = getResources().getDimensionPixelSize(
                getResources().getIdentifier("status_bar_height", "dimen", "android"));
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
        if (growHeight) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
    }
}
