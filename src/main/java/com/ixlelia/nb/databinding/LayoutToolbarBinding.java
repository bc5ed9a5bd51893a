package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.widgets.DrawableCenterTextView;

public class LayoutToolbarBinding extends ViewDataBinding {


    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers follow the order listed here, not the field order below: left is 1,
        // close 2, title 3 and right 4.
        sViewsWithIds.put(R.id.tv_left, 1);
        sViewsWithIds.put(R.id.tv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final DrawableCenterTextView tvClose;

    @NonNull
    public final DrawableCenterTextView tvLeft;

    @NonNull
    public final DrawableCenterTextView tvRight;

    @NonNull
    public final TextView tvTitle;

    public LayoutToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        toolbar = (Toolbar) bindings[0];
        toolbar.setTag(null);
        // Each cast must match the slot mapping above. A view of another type under one of these
        // ids would throw ClassCastException here.
        tvClose = (DrawableCenterTextView) bindings[2];
        tvLeft = (DrawableCenterTextView) bindings[1];
        tvRight = (DrawableCenterTextView) bindings[4];
        tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first binding pass resets the flags.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock. Nothing is pushed to the views.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutToolbarBinding(bindingComponent, view);
    }
}
