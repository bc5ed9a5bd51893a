/*
 * Connects the address-book layout to an AddressBookFragment, which gets clicks from the submit
 * button; the title and prompt text views are only found and exposed. setFragment and
 * invalidateAll mark dirty bits and request a rebind, and executeBindings later consumes the bits
 * under a lock and installs or removes the listener. The bind factory checks the root's tag before
 * the object is built, and the constructor asks for the first bind.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.info.AddressBookFragment;

public class AddressBookBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the title and prompt text views, which have no binding tag, slots 2 and 3 so
     * mapBindings finds them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // View With IDs
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_use_prompt, 3);
    }

    /**
     * Fills a 4-slot array from the view tree; slots 0 and 1 are tagged views whose tags are
     * cleared after capture, and invalidateAll queues the first bind.
     */
    public AddressBookBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
            mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mBtnSubmit = (Button) bindings[1];
        this.mBtnSubmit.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTvTitle = (TextView) bindings[2];
        this.mTvUsePrompt = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x2, which the 0x3 mask in executeBindings covers, forcing the
     * listener to be reapplied.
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
            setFragment((AddressBookFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The reference is stored before bit 0x1 is set and before the rebind is requested, so the
     * pending pass reads the new fragment.
     */
    public void setFragment(@Nullable AddressBookFragment Fragment) {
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
        // Clearing the flags inside the lock lets a concurrent setter mark a fresh bit that the
        // next pass will handle.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AddressBookFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        // Either bit passes: 0x1 from setFragment or 0x2 from invalidateAll; with no bits set the
        // method does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                // read ((fragment))::onClick
                if (fragment != null) {
                    OnClickListenerImpl listener;
                    // The listener is built once and then reused, being re-pointed at whichever
                    // fragment is current.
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
            // A null fragment leaves the local null, which removes the button's click listener.
            this.mBtnSubmit.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final Button mBtnSubmit;
    @NonNull
    public final TextView mTvTitle;
    @NonNull
    public final TextView mTvUsePrompt;
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    @Nullable
    private AddressBookFragment mFragment;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Delegates clicks to the held fragment; setFragment returns null for a null argument so the
     * caller installs no listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AddressBookFragment value;
        public OnClickListenerImpl setFragment(AddressBookFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static AddressBookBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_address_book_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressBookBinding(bindingComponent, view);
    }
}
