package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;

public class OrderProgressAxisTextBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // There is no footer line or date-time view, so the ids take slots 1 to 3 and the array
        // holds 4.
        sViewsWithIds.put(R.id.v_axis_header, 1);
        sViewsWithIds.put(R.id.iv_axis, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView ivAxis;

    @NonNull
    public final TextView tvContent;
    @NonNull
    private final LinearLayout container;
    @NonNull
    public final View vAxisHeader;

    public OrderProgressAxisTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ivAxis = (ImageView) bindings[2];
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        tvContent = (TextView) bindings[3];
        vAxisHeader = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no variable to track, value 1 alone marks the full rebind here.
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
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags under the lock. There are no view properties to update.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static OrderProgressAxisTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_order_progress_axis_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderProgressAxisTextBinding(bindingComponent, view);
    }
}
