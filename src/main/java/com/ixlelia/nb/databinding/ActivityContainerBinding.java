/*
 * Binds the container activity's layout, a root LinearLayout holding an included toolbar layout
 * and a FrameLayout found by id. The constructor maps the views into a three-slot array, registers
 * the toolbar's own binding as a child and marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings first handle this binding's own flags, which are guarded
 * by synchronizing on the instance, and then pass on to that child. No variables are stored or
 * bound here.
 */
package com.ixlelia.nb.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixlelia.nb.R;

public class ActivityContainerBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final FrameLayout container;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final LayoutToolbarBinding toolbarBinding;

    /**
     * Starts at -1, meaning every bit is dirty, until invalidateAll in the constructor narrows
     * it.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 0, the root, includes layout_toolbar, whose binding goes into slot 1, so three
        // slots cover the root, the toolbar and the container.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        // The container reaches slot 2 through its id rather than through a binding tag.
        viewsWithIds.put(R.id.container, 2);
    }

    public ActivityContainerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Makes the toolbar binding a child of this one, so its pending work is run by this
        // binding's passes below.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 is the only flag this class sets, and any nonzero value counts as a
            // pending rebind.
            dirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and returns true without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The included toolbar's pending bindings are applied in the same pass.
        executeBindingsOn(toolbarBinding);
    }
    @NonNull
    public static ActivityContainerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including none, throws.
        if (!"layout/activity_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContainerBinding(bindingComponent, view);
    }
}
