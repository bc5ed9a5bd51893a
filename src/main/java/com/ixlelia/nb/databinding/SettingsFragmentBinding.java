/*
 * Connects the settings layout to a fragment for click handling and exposes the pay text view for
 * direct access. Dirty bit 1 marks a new fragment, and bit 2, set by invalidateAll, marks
 * everything. executeBindings snapshots and clears the bits under the lock. When either bit is
 * set, it points one reused listener at the fragment, or uses null when there is none, and assigns
 * the result to all three clickable views in the same pass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.SettingsFragment;

/**
 * Binds the settings layout. One listener forwards clicks from the logout button and both password rows
 * to the fragment.
 */
public class SettingsFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button logoutButton;
    @NonNull
    public final LinearLayout loginPwdLayout;
    @NonNull
    public final LinearLayout payPwdLayout;
    @NonNull
    public final TextView payTextView;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Allocated lazily the first time a fragment is bound, then retargeted on later passes.
     */
    private OnClickListenerImpl clickHandler;
    @Nullable
    private SettingsFragment fragment;
    private long mDirtyFlags = -1L;

    static {
        // The pay text view is found by its view id in slot 4 and has nothing bound.
        sViewsWithIds.put(R.id.tv_pay, 4);
    }

    public SettingsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, the two password rows and the logout button come from binding
        // tags, and slot 4 comes from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.logoutButton = (Button) bindings[3];
        this.logoutButton.setTag(null);
        this.loginPwdLayout = (LinearLayout) bindings[1];
        this.loginPwdLayout.setTag(null);
        this.payPwdLayout = (LinearLayout) bindings[2];
        this.payPwdLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payTextView = (TextView) bindings[4];  // android:id="@+id/tv_pay"
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone triggers a full pass, since 2 & 0x3 = 2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 5, the fragment, is accepted; any other id reports false.
            if (5 == variableId) {
                setFragment((SettingsFragment) variable);
            } else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setFragment(@Nullable SettingsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Setting bit 1 from 0 gives 1, and 1 & 0x3 = 1, so the three listeners are
            // reassigned.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and reset under one lock, so a setter called mid-pass keeps its
            // bit for the next rebind.
            mDirtyFlags = 0;
        }

        SettingsFragment fragment = this.fragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Without a fragment no handler is created or retargeted, and the local listener
                // stays null.
                if (fragment != null) {

                    if (this.clickHandler == null) {
                        this.clickHandler = new OnClickListenerImpl();
                    }
                    // Returns the same handler instance, now forwarding to the new fragment.
                    fragmentOnClickAndroidViewViewOnClickListener = this.clickHandler.setFragment(fragment);
                }
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one listener. With a null fragment this clears whatever
            // listener they had.
            this.logoutButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.loginPwdLayout.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.payPwdLayout.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private SettingsFragment fragment;

        public OnClickListenerImpl setFragment(SettingsFragment fragment) {
            this.fragment = fragment;
            // A null fragment yields a null listener, so views end up with no click handling
            // rather than a handler with nothing to forward to.
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view through, so one fragment method sees clicks from the logout
            // button and both password rows.
            this.fragment.onClick(view);
        }
    }

    @NonNull
    public static SettingsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string, otherwise a RuntimeException naming the
        // found tag is thrown.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsFragmentBinding(bindingComponent, view);
    }

}
