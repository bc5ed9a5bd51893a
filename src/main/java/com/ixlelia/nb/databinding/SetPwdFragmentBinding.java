/*
 * Wires the set-password layout's clicks to a fragment and exposes the password field for direct
 * use. setFragment and invalidateAll each set a dirty bit and request a rebind. executeBindings
 * then reads the bits once, points a single lazily created listener at the current fragment, and
 * installs it on both clickable views. A null fragment leaves both views with a null listener.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.SetPwdFragment;

/**
 * Binds the set-password layout. The fragment is the only variable, and one shared listener routes
 * clicks from the action button and the clear image to it.
 */
public class SetPwdFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button actionButton;
    @NonNull
    public final EditText pwdEditText;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Created on the first pass that has a fragment and reused after that, so each rebind
     * retargets it instead of allocating a new one.
     */
    private OnClickListenerImpl clickHandler;
    @Nullable
    private SetPwdFragment fragment;
    /**
     * Bit 1 marks a new fragment and bit 2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // The password field is found by its view id in slot 3 and gets no bound value or
        // listener.
        sViewsWithIds.put(R.id.et_pwd, 3);
    }

    public SetPwdFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        this.pwdEditText = (EditText) bindings[3];  // android:id="@+id/et_pwd"
        this.clearImage = (ImageView) bindings[1];
        this.clearImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];  // <LinearLayout>
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Variable id 5 carries the fragment; any other id returns false.
        if (5 == variableId) {
            setFragment((SetPwdFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable SetPwdFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // With the flags at 0 this gives 1, and 1 & 0x3 is nonzero, so both listeners are
            // reassigned on the next pass.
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
            // Clearing happens inside the same lock as the read, so a concurrent setter's bit
            // survives for the following pass.
            mDirtyFlags = 0;
        }

        SetPwdFragment fragment = this.fragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                if (this.clickHandler == null) {
                    this.clickHandler = new OnClickListenerImpl();
                }
                // For a non-null fragment setFragment returns the handler itself, so the local
                // holds the shared instance.
                fragmentOnClickAndroidViewViewOnClickListener = this.clickHandler.setFragment(fragment);
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {
            // Both views get the same listener. When the fragment is null, the local is still null
            // here, which removes any listener set earlier.
            this.actionButton.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.clearImage.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private SetPwdFragment fragment;

        public OnClickListenerImpl setFragment(SetPwdFragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment lets the caller install no listener instead of
            // one with nothing to forward to.
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view unchanged, so the fragment's single onClick receives
            // clicks from every view this listener is set on.
            this.fragment.onClick(view);
        }
    }

    @NonNull
    public static SetPwdFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag string.
        if (!"layout/fragment_set_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetPwdFragmentBinding(bindingComponent, view);
    }

}
