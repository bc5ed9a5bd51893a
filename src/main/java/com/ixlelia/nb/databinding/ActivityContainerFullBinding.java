/*
 * Binds a layout whose only mapped view is a FrameLayout root, exposed as container. The layout
 * declares no variables, so the binding's work ends at finding the root, storing this binding on
 * it and scheduling one empty binding pass. bind() rejects any view whose tag does not match this
 * layout.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ActivityContainerFullBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final FrameLayout container;

    private long mDirtyFlags = -1L;

    public ActivityContainerFullBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and fills a one-slot array. No ids are registered, so
        // the root lands in slot 0 through its layout tag.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        container = (FrameLayout) bindings[0];
        // Clears the layout tag once the view has been mapped.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityContainerFullBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views that were not inflated from this layout carry a different tag and fail here.
        if (!"layout/activity_container_full_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContainerFullBinding(bindingComponent, view);
    }
}
