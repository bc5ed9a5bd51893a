/*
 * Tracks changes to the fragment through bits in mDirtyFlags: setFragment sets bit 0x1,
 * invalidateAll sets 0x2, and each schedules a rebind. executeBindings later reads and clears the
 * bits under the same lock and gives the three clickable views one shared listener. The name,
 * bank-card, bank, phone and SMS-code views are found by id and exposed as public fields, but no
 * code in this class reads or writes them. The bind factory checks the root's tag before
 * construction, and the constructor queues the first bind.
 */
package com.ixlelia.nb.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.nb.R;
import com.ixlelia.nb.ui.fragment.info.BindBankCardFragment;

/**
 * Binds the bind-bank-card layout to a BindBankCardFragment, which receives clicks from the bind
 * button, the get-code text and the prompt text.
 */
public class BindBankCardBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Puts the five input and label views into slots 4 to 8 by id, since they carry no binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // View With IDs
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.et_bank_card, 5);
        sViewsWithIds.put(R.id.tv_bank, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.et_sms_code, 8);
    }

    /**
     * Builds a 9-slot array; slots 0 to 3 are tagged views whose tags are cleared once captured,
     * and slots 4 to 8 come from the id map.
     */
    public BindBankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
            mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mBtnBind = (Button) bindings[3];
        this.mBtnBind.setTag(null);
        this.mEtBankCard = (EditText) bindings[5];
        this.mEtPhone = (EditText) bindings[7];
        this.mEtSmsCode = (EditText) bindings[8];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTvPrompt = (TextView) bindings[1];
        this.mTvPrompt.setTag(null);
        this.mTvBank = (TextView) bindings[6];
        this.mTvGetSms = (TextView) bindings[2];
        this.mTvGetSms.setTag(null);
        this.mTvName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the pending bits with 0x2, which the 0x3 mask catches, so all three listeners are
     * reapplied on the next pass.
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
            setFragment((BindBankCardFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is set only after the field is assigned, so the pass that the rebind request
     * triggers sees the new fragment.
     */
    public void setFragment(@Nullable BindBankCardFragment Fragment) {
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
        // Snapshotting and zeroing the flags under the lock keeps concurrent setter calls from
        // being lost, since they mark bits for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BindBankCardFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read ((fragment))::onClick
                if (fragment != null) {
                    OnClickListenerImpl listener;
                    // A single listener instance is created on first need and reused afterwards,
                    // with only its target fragment replaced.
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
            // All three views share one listener, so the fragment must tell them apart by the View
            // it is passed; a null fragment removes all three listeners.
            this.mBtnBind.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.mTvPrompt.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.mTvGetSms.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final Button mBtnBind;
    @NonNull
    public final EditText mEtBankCard;
    @NonNull
    public final EditText mEtPhone;
    @NonNull
    public final EditText mEtSmsCode;
    @NonNull
    public final TextView mTvPrompt;
    @NonNull
    public final TextView mTvBank;
    @NonNull
    public final TextView mTvGetSms;
    @NonNull
    public final TextView mTvName;
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    @Nullable
    private BindBankCardFragment mFragment;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Forwards clicks to the held fragment; setFragment returns null for a null fragment so that
     * no listener is installed.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BindBankCardFragment value;
        public OnClickListenerImpl setFragment(BindBankCardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static BindBankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_bind_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindBankCardBinding(bindingComponent, view);
    }
}
