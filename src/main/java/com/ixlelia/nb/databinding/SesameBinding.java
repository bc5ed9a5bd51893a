/*
 * Maps the sesame layout's confirm button, title and prompt into typed fields and routes confirm
 * clicks to the current SesameFragment. setFragment() ORs in 0x1 and invalidateAll() assigns 0x2
 * under the object lock before requesting a rebind. executeBindings() takes and clears the flags.
 * When the 0x3 mask matches, it attaches the shared listener, or clears it when no fragment is
 * set.
 */
package com.ixlelia.nb.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.info.SesameFragment;

public class SesameBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Title and prompt are found by id into slots 2 and 3; slot 1, the confirm button, comes
        // from a binding tag.
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_use_prompt, 3);
    }

    @NonNull
    public final Button confirmButton;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView promptText;

    @Nullable
    private SesameFragment fragment;
    private OnClickListenerImpl clickHandler;
    private long dirtyFlags = -1;

    public SesameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3; the casts below must match the layout's view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        // Found by id, so their tags are left in place.
        this.promptText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in the 0x3 mask used in executeBindings().
            dirtyFlags = 0x2L;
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
        // Id 5 is the fragment; other ids return false, and a wrong-typed object under id 5 makes
        // the cast throw ClassCastException.
        if (5 == variableId) {
            setFragment((SesameFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setFragment(@Nullable SesameFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Taken under the same lock executeBindings() uses to read and clear the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // A setFragment() call during this pass sets a fresh bit and gets its own rebind.
            this.dirtyFlags = 0;
        }
        SesameFragment fragment = this.fragment;

        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        // Example: flags 0x1 after setFragment() give 0x1 & 0x3 = 1, so the listener is rebuilt;
        // flags 0 skip this and the assignment below.
        if ((dirtyFlags & 0x3L) != 0) {

            if (fragment != null) {
                // read fragment::onClick
                if (clickHandler == null) {
                    clickHandler = new OnClickListenerImpl();
                }
                // Returns the reused handler for a non-null fragment; otherwise the local stays
                // null and the button's listener is cleared.
                fragmentOnClickAndroidViewViewOnClickListener = clickHandler.setFragment(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static SesameBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_sesame_0".equals(view.getTag())) {
            // A null or mismatched tag throws before any cast.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SesameBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {

        private SesameFragment fragment;

        public OnClickListenerImpl setFragment(SesameFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onClick(view);
        }
    }


}
