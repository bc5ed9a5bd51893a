/*
 * Binds the success screen: a fragment receives confirm-button clicks through one reused listener,
 * while the title and message views are exposed for callers to fill directly. An included toolbar
 * binding is chained in: invalidateAll and hasPendingBindings reach into it, and every
 * executeBindings pass ends by running it. Bit 2 marks a new fragment and bit 4 a full invalidate;
 * the mask 0x6 catches either.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.SuccessFragment;

public class SuccessFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView messageTextView;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Created the first time a non-null fragment is bound, then retargeted on later passes.
     */
    private OnClickListenerImpl clickHandler;
    @Nullable
    private SuccessFragment fragment;
    /**
     * Starts at -1, with every bit set, until the constructor sets it to 4.
     */
    private long mDirtyFlags = -1L;

    static {
        // The toolbar is included directly in the root view in slot 0, and its binding goes into
        // slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        // The title (slot 3) and message (slot 4) are found by view id and get no bound values.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
    }

    public SuccessFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes a local field count of 1, as the other layouts with the included toolbar do.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];  // <LinearLayout>
        this.rootLayout.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[2];  // <include layout="@layout/layout_toolbar"/>
            // Links the toolbar binding as a child of this one.
            setContainedBinding(this.toolbar);
        this.messageTextView = (TextView) bindings[4];  // android:id="@+id/tv_message"
        this.titleTextView = (TextView) bindings[3];  // android:id="@+id/tv_title"
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 & 0x6 = 4, so a full pass reassigns the confirm listener.
            mDirtyFlags = 4;
        }
            // Dirtying the toolbar as well means the next pass refreshes it too.
            this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Reports pending work if only the toolbar has some.
            if (this.toolbar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is handled; any other id returns false.
        if (5 == variableId) {
            setFragment((SuccessFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable SuccessFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // From 0 this gives 2, and 2 & 0x6 = 2, so the confirm button's listener is reassigned
            // on the next pass.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step keeps a concurrent setter's bit for
            // the following pass.
            mDirtyFlags = 0;
        }

        SuccessFragment fragment = this.fragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // Without a fragment no handler is touched, and the local listener stays null.
                if (fragment != null) {
                    // read fragment::onClick(view)

                    if (this.clickHandler == null) {
                        this.clickHandler = new OnClickListenerImpl();
                    }
                    fragmentOnClickAndroidViewViewOnClickListener = this.clickHandler.setFragment(fragment);
                }
        }


        if ((dirtyFlags & 0x6L) != 0) {

            // With a null fragment this removes any listener the confirm button had.
            this.confirmButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
            // Always runs, so pending toolbar bindings are executed whenever this screen rebinds.
            executeBindingsOn(this.toolbar);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private SuccessFragment fragment;

        public OnClickListenerImpl setFragment(SuccessFragment fragment) {
            this.fragment = fragment;
            // Returns null for a null fragment so that no listener is installed.
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Hands the clicked view to the fragment's onClick.
            this.fragment.onClick(view);
        }
    }

    @NonNull
    public static SuccessFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag string.
        if (!"layout/fragment_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuccessFragmentBinding(bindingComponent, view);
    }

}
