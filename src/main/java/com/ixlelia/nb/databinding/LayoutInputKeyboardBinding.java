package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlelia.nb.R;

public class LayoutInputKeyboardBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot in the array that mapBindings returns. Slot 0 is the tagged root,
        // so these slots start at 1, and the array size passed below must be one more than the
        // highest slot, here 4.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rv_keys, 2);
        sViewsWithIds.put(R.id.view_header, 3);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rvKeys;

    @NonNull
    public final View viewHeader;

    public LayoutInputKeyboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ivClose = (ImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared. The other three views
        // were found by id.
        this.root.setTag(null);
        rvKeys = (RecyclerView) bindings[2];
        viewHeader = (View) bindings[3];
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled, and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock. There are no view properties to update.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutInputKeyboardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_input_keyboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutInputKeyboardBinding(bindingComponent, view);
    }
}
