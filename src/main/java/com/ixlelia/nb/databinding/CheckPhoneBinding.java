/*
 * Connects the phone-check layout to a CheckPhoneFragment, which receives clicks from the next
 * button and the clear icon; the phone input is found by id and exposed without any binding.
 * setFragment and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings
 * later clears the bits under the same lock and installs or removes the shared listener. The bind
 * factory checks the root's tag before construction, and the constructor queues the first bind.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.CheckPhoneFragment;

public class CheckPhoneBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the phone field is mapped by id, into slot 3, because it carries no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // View With IDs
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 3);
    }

    /**
     * Builds a 4-slot array; the root, the icon and the button occupy tagged slots 0 to 2 and have
     * their tags cleared after capture.
     */
    public CheckPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
            mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mBtnNext = (Button) bindings[2];
        this.mBtnNext.setTag(null);
        this.mEtPhone = (EditText) bindings[3];
        this.mIvClear = (ImageView) bindings[1];
        this.mIvClear.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets just bit 0x2, which lies within the 0x3 mask, so the next pass reapplies both
     * listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((CheckPhoneFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 after storing the reference, then requests a rebind, so several calls before
     * the pass cost only one executeBindings.
     */
    public void setFragment(@Nullable CheckPhoneFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock so that a setter running mid-pass sets
        // bits that a later pass will handle.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CheckPhoneFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read ((fragment))::onClick
                if (fragment != null) {
                    OnClickListenerImpl listener;
                    // Allocates the listener once and reuses it on every later pass, changing only
                    // the fragment it points to.
                    if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                        listener = new OnClickListenerImpl();
                        mFragmentOnClickAndroidViewViewOnClickListener = listener;
                    } else {
                        listener = mFragmentOnClickAndroidViewViewOnClickListener;
                    }
                    fragmentOnClickAndroidViewViewOnClickListener = listener.setFragment(fragment);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener, so the fragment receives the clicked View; a null
            // fragment leaves the local null and removes both listeners.
            this.mBtnNext.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.mIvClear.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final Button mBtnNext;
    @NonNull
    public final EditText mEtPhone;
    @NonNull
    public final ImageView mIvClear;
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    @Nullable
    private CheckPhoneFragment mFragment;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Delegates each click to the stored fragment; setFragment returns null for a null argument so
     * that no listener is attached.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CheckPhoneFragment value;
        public OnClickListenerImpl setFragment(CheckPhoneFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static CheckPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_check_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckPhoneBinding(bindingComponent, view);
    }
}
