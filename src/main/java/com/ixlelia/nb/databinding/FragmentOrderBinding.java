/*
 * Binds the order fragment's layout: a root LinearLayout with a title TextView, a TabLayout and a
 * ViewPager, each found by id. The constructor maps four slots, clears the root's lookup tag,
 * records the binding on the root and marks it dirty. An OrderFragment can be handed in through
 * setVariable or its setter, but executeBindings only resets the flags and writes nothing to the
 * views.
 */
package com.ixlelia.nb.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.order.OrderFragment;

public class FragmentOrderBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private OrderFragment orderFragment;

    private long dirtyFlags = -1L;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager viewPager;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from these ids, and slot 0 is the root.
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tab_layout, 2);
        viewsWithIds.put(R.id.view_pager, 3);
    }

    public FragmentOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 stands for invalidate-all, and hasPendingBindings reports true until
            // executeBindings resets the flags to 0.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 routes to setOrderFragment; any other id returns false, telling the caller the
        // value was not taken.
        if (5 == variableId) {
            setOrderFragment((OrderFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderFragment(@Nullable OrderFragment orderFragment) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.orderFragment = orderFragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and zeroed under the same lock the setters use, so a change made
            // after this point is kept for the next pass.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one this layout sets on its root.
        if (!"layout/fragment_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderBinding(bindingComponent, view);
    }
}
