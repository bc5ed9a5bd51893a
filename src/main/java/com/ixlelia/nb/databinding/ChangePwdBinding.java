/*
 * Only the fragment is bound; mDirtyFlags records that it changed (0x1) or that a full refresh was
 * asked for (0x2), and each of these requests a rebind. executeBindings then consumes the bits
 * under the same lock and gives the confirm button, both clear icons and the forgot-password text
 * one shared listener, or removes it from all of them. The two password fields are found by id and
 * exposed, with no binding applied to them. The bind factory checks the root's tag first, and the
 * constructor queues the first bind.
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
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.ChangePwdFragment;

/**
 * Binds the change-password layout to a ChangePwdFragment, which handles the confirm button, both
 * password clear icons and the forgot-password text.
 */
public class ChangePwdBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns the old and new password fields slots 5 and 6, which mapBindings fills by id because
     * those fields carry no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // View With IDs
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_old_pwd, 5);
        sViewsWithIds.put(R.id.et_new_pwd, 6);
    }

    /**
     * Fills a 7-slot array; the tagged root, button, icons and text in slots 0 to 4 have their
     * tags cleared after capture.
     */
    public ChangePwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
            mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mBtnConfirm = (Button) bindings[4];
        this.mBtnConfirm.setTag(null);
        this.mEtNewPwd = (EditText) bindings[6];
        this.mEtOldPwd = (EditText) bindings[5];
        this.mIvNewClear = (ImageView) bindings[2];
        this.mIvNewClear.setTag(null);
        this.mIvOldClear = (ImageView) bindings[1];
        this.mIvOldClear.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTvForgotPwd = (TextView) bindings[3];
        this.mTvForgotPwd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets pending bits to 0x2 alone, which the 0x3 mask covers, forcing all four listeners to
     * be applied again.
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
            setFragment((ChangePwdFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment, sets bit 0x1 and requests a rebind; calls made before the pass runs
     * collapse into one pass that uses the latest fragment.
     */
    public void setFragment(@Nullable ChangePwdFragment Fragment) {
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
        // Taking and zeroing the flags in one locked step lets changes that arrive during the pass
        // set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ChangePwdFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read ((fragment))::onClick
                if (fragment != null) {
                    OnClickListenerImpl listener;
                    // Creates the listener on first use and reuses it afterwards, re-targeting it
                    // at the current fragment.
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
            // The four views share one listener, so the fragment receives the clicked View to tell
            // them apart; a null fragment clears every one of them.
            this.mBtnConfirm.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.mIvNewClear.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.mIvOldClear.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.mTvForgotPwd.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final Button mBtnConfirm;
    @NonNull
    public final EditText mEtNewPwd;
    @NonNull
    public final EditText mEtOldPwd;
    @NonNull
    public final ImageView mIvNewClear;
    @NonNull
    public final ImageView mIvOldClear;
    @NonNull
    public final TextView mTvForgotPwd;
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    @Nullable
    private ChangePwdFragment mFragment;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Relays clicks to the held fragment; returning null for a null fragment stops the caller from
     * installing a listener whose onClick would dereference null.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ChangePwdFragment value;
        public OnClickListenerImpl setFragment(ChangePwdFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static ChangePwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_change_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangePwdBinding(bindingComponent, view);
    }
}
